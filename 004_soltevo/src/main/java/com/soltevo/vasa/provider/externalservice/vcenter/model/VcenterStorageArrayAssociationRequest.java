/*
 * Request body holding one list of VcenterSvms under the JSON key svms, serialized by Jackson. The
 * list stays null until svms(...), setSvms or addSvmsItem sets it; the add method creates an
 * ArrayList on first use and appends to it afterwards. Equality, hashing and toString all rest on
 * that single list.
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

/** VcenterStorageArrayAssociationRequest */
@JsonPropertyOrder({VcenterStorageArrayAssociationRequest.JSON_PROPERTY_SVMS})
public class VcenterStorageArrayAssociationRequest {
  public static final String JSON_PROPERTY_SVMS = "svms";
  // Null rather than empty until set, so getSvms returns null on a new instance and callers must
  // check before iterating.
  private List<VcenterSvms> svms = null;

  public VcenterStorageArrayAssociationRequest svms(List<VcenterSvms> svms) {

    this.svms = svms;
    return this;
  }

  // Appends to the stored list; when that list was passed in through svms(...), the caller's list
  // changes too.
  public VcenterStorageArrayAssociationRequest addSvmsItem(VcenterSvms svmsItem) {
    if (this.svms == null) {
      this.svms = new ArrayList<>();
    }
    this.svms.add(svmsItem);
    return this;
  }

  /**
   * Get svms
   *
   * @return svms
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VcenterSvms> getSvms() {
    return svms;
  }

  public void setSvms(List<VcenterSvms> svms) {
    this.svms = svms;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcenterStorageArrayAssociationRequest vcenterStorageArrayAssociationRequest =
        (VcenterStorageArrayAssociationRequest) o;
    // The list comparison is order sensitive, and two null lists count as equal.
    return Objects.equals(this.svms, vcenterStorageArrayAssociationRequest.svms);
  }

  @Override
  public int hashCode() {
    // Objects.hash with one value wraps it in an array, so the result differs from svms.hashCode()
    // but stays consistent with equals.
    return Objects.hash(svms);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcenterStorageArrayAssociationRequest {\n");
    sb.append("    svms: ").append(toIndentedString(svms)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
