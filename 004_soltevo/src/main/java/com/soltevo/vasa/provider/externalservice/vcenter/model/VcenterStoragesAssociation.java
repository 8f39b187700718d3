/*
 * Record with an id, a vcguid and a list of AssociatedStorage entries, mapped by Jackson to the
 * keys id, vcguid and storage_arrays_detail. Unlike the request and response classes beside it,
 * its list holds AssociatedStorage rather than VcenterSvms. Fields are set through chaining
 * methods that return this or through plain setters, and addStorageArraysDetailItem creates the
 * list lazily. Equality, hashing and toString use all three fields.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** VcenterStoragesAssociation */
@JsonPropertyOrder({
  // Sets the output key order: id, vcguid, then the detail list.
  VcenterStoragesAssociation.JSON_PROPERTY_ID,
  VcenterStoragesAssociation.JSON_PROPERTY_VCGUID,
  VcenterStoragesAssociation.JSON_PROPERTY_STORAGE_ARRAYS_DETAIL
})
public class VcenterStoragesAssociation {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public static final String JSON_PROPERTY_STORAGE_ARRAYS_DETAIL = "storage_arrays_detail";
  // Starts null, so an object built with only id and vcguid has no list at all, and
  // getStorageArraysDetail returns null rather than an empty list.
  private List<AssociatedStorage> storageArraysDetail = null;

  // No format check happens here: any string, including null or a value that is not a UUID, is
  // stored.
  public VcenterStoragesAssociation id(String id) {

    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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
  @Nullable
  @ApiModelProperty(example = "aeded9ad-6bbb-4c9e-b4c6-691250bfe2sd", value = "")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVcguid() {
    return vcguid;
  }

  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }

  // Stores the given list itself, not a copy, so a later change through either reference is seen
  // by both.
  public VcenterStoragesAssociation storageArraysDetail(
      List<AssociatedStorage> storageArraysDetail) {

    this.storageArraysDetail = storageArraysDetail;
    return this;
  }

  // Creates an ArrayList on the first call; later calls append to whatever list is held. For
  // example, three calls on a fresh object leave a list of size 3.
  public VcenterStoragesAssociation addStorageArraysDetailItem(
      AssociatedStorage storageArraysDetailItem) {
    if (this.storageArraysDetail == null) {
      this.storageArraysDetail = new ArrayList<>();
    }
    this.storageArraysDetail.add(storageArraysDetailItem);
    return this;
  }

  /**
   * Get storageArraysDetail
   *
   * @return storageArraysDetail
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAYS_DETAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<AssociatedStorage> getStorageArraysDetail() {
    return storageArraysDetail;
  }

  public void setStorageArraysDetail(List<AssociatedStorage> storageArraysDetail) {
    this.storageArraysDetail = storageArraysDetail;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcenterStoragesAssociation vcenterStoragesAssociation = (VcenterStoragesAssociation) o;
    // id takes part in equality, so two records with the same vcguid and list but different ids
    // are unequal.
    return Objects.equals(this.id, vcenterStoragesAssociation.id)
        && Objects.equals(this.vcguid, vcenterStoragesAssociation.vcguid)
        && Objects.equals(this.storageArraysDetail, vcenterStoragesAssociation.storageArraysDetail);
  }

  @Override
  public int hashCode() {
    // The hash covers the same three fields as equals, so changing any of them after the object is
    // added to a hash set changes its hash there.
    return Objects.hash(id, vcguid, storageArraysDetail);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcenterStoragesAssociation {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    // Each list entry prints through its own toString, and toIndentedString indents any newlines
    // it contains.
    sb.append("    storageArraysDetail: ")
        .append(toIndentedString(storageArraysDetail))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Replaces each newline with a newline plus four spaces, so nested entries stay indented under
    // storageArraysDetail.
    return o.toString().replace("\n", "\n    ");
  }
}
