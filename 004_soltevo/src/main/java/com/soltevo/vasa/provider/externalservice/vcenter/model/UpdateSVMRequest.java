/*
 * Request body carrying a list of SvmMigration entries and one vcguid string, serialized by
 * Jackson under the keys svm_details and vcguid. The list starts null and is created on the first
 * addSvmDetailsItem call. svmDetails(...) and setSvmDetails store the caller's list itself, so
 * later changes the caller makes to it show up here. Equality and hashing compare the list element
 * by element through SvmMigration.equals, together with vcguid.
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

/** UpdateSVMRequest */
@JsonPropertyOrder({
  UpdateSVMRequest.JSON_PROPERTY_SVM_DETAILS,
  UpdateSVMRequest.JSON_PROPERTY_VCGUID
})
public class UpdateSVMRequest {
  public static final String JSON_PROPERTY_SVM_DETAILS = "svm_details";
  // Left null rather than empty, so an untouched request and one given an empty list are not equal
  // and print differently (null versus []).
  private List<SvmMigration> svmDetails = null;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public UpdateSVMRequest svmDetails(List<SvmMigration> svmDetails) {

    this.svmDetails = svmDetails;
    return this;
  }

  public UpdateSVMRequest addSvmDetailsItem(SvmMigration svmDetailsItem) {
    // The ArrayList is created lazily. If the held list came from svmDetails(...) and is
    // unmodifiable, such as one from List.of, the add below throws UnsupportedOperationException.
    if (this.svmDetails == null) {
      this.svmDetails = new ArrayList<>();
    }
    // Null items are accepted and kept in the list.
    this.svmDetails.add(svmDetailsItem);
    return this;
  }

  /**
   * Get svmDetails
   *
   * @return svmDetails
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SVM_DETAILS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<SvmMigration> getSvmDetails() {
    return svmDetails;
  }

  public void setSvmDetails(List<SvmMigration> svmDetails) {
    this.svmDetails = svmDetails;
  }

  public UpdateSVMRequest vcguid(String vcguid) {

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
    UpdateSVMRequest updateSVMRequest = (UpdateSVMRequest) o;
    // List equality is order sensitive, so the same entries in a different order make two requests
    // unequal.
    return Objects.equals(this.svmDetails, updateSVMRequest.svmDetails)
        && Objects.equals(this.vcguid, updateSVMRequest.vcguid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(svmDetails, vcguid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateSVMRequest {\n");
    // The list prints through its own toString, which calls SvmMigration.toString for each entry;
    // toIndentedString then indents those nested lines.
    sb.append("    svmDetails: ").append(toIndentedString(svmDetails)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
