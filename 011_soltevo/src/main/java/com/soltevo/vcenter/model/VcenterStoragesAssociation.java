/*
 * JSON model that ties an association id and a vcguid to a list of AssociatedStorage entries. Each
 * fluent method sets one field and returns this, so calls can be chained, while the plain getters
 * and setters serve Jackson and other bean tools. equals and hashCode use all three fields, and
 * toString prints a multi-line block that indents nested objects.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

/**
 * VcenterStoragesAssociation
 */
public class VcenterStoragesAssociation {
	@JsonProperty("id")
	private String id = null;

	@JsonProperty("vcguid")
	private String vcguid = null;

	@JsonProperty("storage_arrays_detail")
	@Valid
	private List<AssociatedStorage> storageArraysDetail = null;

	public VcenterStoragesAssociation id(String id) {
		this.id = id;
		return this;
	}

	/**
	 * Get id
	 * 
	 * @return id
	 */
	@ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", value = "")

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public VcenterStoragesAssociation vcguid(String vcguid) {
		this.vcguid = vcguid;
		return this;
	}

	/**
	 * Get vcguid
	 * 
	 * @return vcguid
	 */
	@ApiModelProperty(example = "aeded9ad-6bbb-4c9e-b4c6-691250bfe2sd", value = "")

	public String getVcguid() {
		return vcguid;
	}

	public void setVcguid(String vcguid) {
		this.vcguid = vcguid;
	}

	public VcenterStoragesAssociation storageArraysDetail(List<AssociatedStorage> storageArraysDetail) {
		this.storageArraysDetail = storageArraysDetail;
		return this;
	}

	/**
	 * The list is created on the first add, so a null list becomes a one-item ArrayList. If a list
	 * was passed in earlier, the item goes into that same list object.
	 */
	public VcenterStoragesAssociation addStorageArraysDetailItem(AssociatedStorage storageArraysDetailItem) {
		if (this.storageArraysDetail == null) {
			this.storageArraysDetail = new ArrayList<AssociatedStorage>();
		}
		this.storageArraysDetail.add(storageArraysDetailItem);
		return this;
	}

	/**
	 * Get storageArraysDetail
	 * 
	 * @return storageArraysDetail
	 */
	@Valid
	@ApiModelProperty(value = "")

	public List<AssociatedStorage> getStorageArraysDetail() {
		return storageArraysDetail;
	}

	public void setStorageArraysDetail(List<AssociatedStorage> storageArraysDetail) {
		this.storageArraysDetail = storageArraysDetail;
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		if (this == obj) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a subclass instance is never equal
		// to a plain instance.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		VcenterStoragesAssociation vcenterStoragesAssociation = (VcenterStoragesAssociation) obj;
		// List equality is element by element and in order, so the same storages in a different
		// order are unequal.
		return Objects.equals(this.id, vcenterStoragesAssociation.id)
				&& Objects.equals(this.vcguid, vcenterStoragesAssociation.vcguid)
				&& Objects.equals(this.storageArraysDetail, vcenterStoragesAssociation.storageArraysDetail);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, vcguid, storageArraysDetail);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class VcenterStoragesAssociation {\n");

		sb.append("    id: ").append(toIndentedString(id)).append("\n");
		sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
		sb.append("    storageArraysDetail: ").append(toIndentedString(storageArraysDetail)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		if (o == null) {
			return "null";
		}
		// Example: a nested value "a\nb" becomes "a\n    b", so its later lines sit four spaces
		// in, under the field label.
		return o.toString().replace("\n", "\n    ");
	}
}
