/*
 * JSON request body that names the privilege ids to check and, optionally, the morefs they apply
 * to. privilegeIds starts as an empty list and is marked required. morefs starts as null, so an
 * absent field stays distinct from an empty one. Fluent methods and add-item helpers build either
 * list.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class AuthBatchPrivilegesRequest {

	@JsonProperty("morefs")

	@Valid
	private List<String> morefs = null;

	@JsonProperty("privilege_ids")

	@Valid
	private List<String> privilegeIds = new ArrayList<>();

	/**
	 * Get morefs
	 * 
	 * @return morefs
	 */

	@ApiModelProperty(value = "")

	public List<String> getMorefs() {
		return morefs;
	}

	public void setMorefs(List<String> morefs) {
		this.morefs = morefs;
	}

	/**
	 * List of all privileges to check the access
	 * 
	 * @return privilegeIds
	 */
	@ApiModelProperty(example = "[\"netappOTV.datastore.view\",\"netappOTV.vcenter.manage\"]", required = true, value = "List of all privileges to check the access")
	@NotNull

	public List<String> getPrivilegeIds() {
		return privilegeIds;
	}

	public void setPrivilegeIds(List<String> privilegeIds) {
		this.privilegeIds = privilegeIds;
	}

	public AuthBatchPrivilegesRequest morefs(List<String> morefs) {
		this.morefs = morefs;
		return this;
	}

	/**
	 * Creates the list on first use, so items can be added to a new request without a setter call
	 * first.
	 */
	public AuthBatchPrivilegesRequest addMorefsItem(String morefsItem) {
		if (this.morefs == null) {
			this.morefs = new ArrayList<>();
		}
		this.morefs.add(morefsItem);
		return this;
	}

	public AuthBatchPrivilegesRequest privilegeIds(List<String> privilegeIds) {
		this.privilegeIds = privilegeIds;
		return this;
	}

	public AuthBatchPrivilegesRequest addPrivilegeIdsItem(String privilegeIdsItem) {
		// Has no null check, so it needs the non-null default or a list set later that accepts
		// additions.
		this.privilegeIds.add(privilegeIdsItem);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AuthBatchPrivilegesRequest authBatchPrivilegesRequest = (AuthBatchPrivilegesRequest) o;
		// A null morefs equals only another null morefs, not an empty list.
		return Objects.equals(this.morefs, authBatchPrivilegesRequest.morefs)
				&& Objects.equals(this.privilegeIds, authBatchPrivilegesRequest.privilegeIds);
	}

	@Override
	public int hashCode() {
		return Objects.hash(morefs, privilegeIds);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class AuthBatchPrivilegesRequest {\n");

		// An unset morefs prints as null here through toIndentedString.
		sb.append("    morefs: ").append(toIndentedString(morefs)).append("\n");
		sb.append("    privilegeIds: ").append(toIndentedString(privilegeIds)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}

}
