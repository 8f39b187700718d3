/*
 * Response body pairing a list of VcenterSvms, read and written under the key storage_arrays, with
 * a vcguid string; Jackson handles both through the annotated getters. The list holds the same
 * VcenterSvms type that the association request sends under svms, so an entry read here fits
 * straight into a request. The list is null until it is set or until addStorageArraysItem creates
 * it. Equality, hashing and the text form use both fields.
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

/** VcenterStorageArrayAssociationResponse */
@JsonPropertyOrder({
  VcenterStorageArrayAssociationResponse.JSON_PROPERTY_STORAGE_ARRAYS,
  VcenterStorageArrayAssociationResponse.JSON_PROPERTY_VCGUID
})
public class VcenterStorageArrayAssociationResponse {
  public static final String JSON_PROPERTY_STORAGE_ARRAYS = "storage_arrays";
  // Stays null when a parsed body lacks this key, so callers must handle a null list.
  private List<VcenterSvms> storageArrays = null;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public VcenterStorageArrayAssociationResponse storageArrays(List<VcenterSvms> storageArrays) {

    this.storageArrays = storageArrays;
    return this;
  }

  // Creates the ArrayList on the first call, then appends; entries keep the order in which they
  // were added.
  public VcenterStorageArrayAssociationResponse addStorageArraysItem(VcenterSvms storageArraysItem) {
    if (this.storageArrays == null) {
      this.storageArrays = new ArrayList<>();
    }
    this.storageArrays.add(storageArraysItem);
    return this;
  }

  /**
   * Get storageArrays
   *
   * @return storageArrays
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAYS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcenterSvms> getStorageArrays() {
    return storageArrays;
  }

  public void setStorageArrays(List<VcenterSvms> storageArrays) {
    this.storageArrays = storageArrays;
  }

  // Returns this for chaining, in the same way as storageArrays(...).
  public VcenterStorageArrayAssociationResponse vcguid(String vcguid) {

    this.vcguid = vcguid;
    return this;
  }

  /**
   * Get vcguid
   *
   * @return vcguid
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVcguid() {
    return vcguid;
  }

  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcenterStorageArrayAssociationResponse vcenterStorageArrayAssociationResponse =
        (VcenterStorageArrayAssociationResponse) o;
    // Both must match: the list, compared entry by entry in order, and vcguid.
    return Objects.equals(this.storageArrays, vcenterStorageArrayAssociationResponse.storageArrays)
        && Objects.equals(this.vcguid, vcenterStorageArrayAssociationResponse.vcguid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(storageArrays, vcguid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcenterStorageArrayAssociationResponse {\n");
    // The list text comes from each VcenterSvms.toString, and toIndentedString shifts the newlines
    // in that text four spaces right.
    sb.append("    storageArrays: ").append(toIndentedString(storageArrays)).append("\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For example, the entry text "class VcenterSvms {\n}" becomes "class VcenterSvms {\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
