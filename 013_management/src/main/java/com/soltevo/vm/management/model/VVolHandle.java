/*
 * Jackson-mapped value object with three nullable fields, each bound to a JSON key by its field
 * annotation. Fields are set through the chained methods, which return this, or through the plain
 * setters. equals and hashCode both cover all three fields. toString nests the text of peInbandId
 * with indentation.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;

/**
 * VVolHandle
 */

public class VVolHandle {
  @JsonProperty("vvolUuid")
  private String vvolUuid = null;

  @JsonProperty("peInbandId")
  private ProtocolEndpointInbandId peInbandId = null;

  @JsonProperty("vvolSecondaryId")
  private String vvolSecondaryId = null;

  /**
   * Fluent form of setVvolUuid that returns this so calls chain, e.g. new
   * VVolHandle().vvolUuid(a).vvolSecondaryId(b) leaves peInbandId null.
   */
  public VVolHandle vvolUuid(String vvolUuid) {
    this.vvolUuid = vvolUuid;
    return this;
  }

   /**
   * Get vvolUuid
   * @return vvolUuid
  **/
  @ApiModelProperty(value = "")
  public String getVvolUuid() {
    return vvolUuid;
  }

  public void setVvolUuid(String vvolUuid) {
    this.vvolUuid = vvolUuid;
  }

  public VVolHandle peInbandId(ProtocolEndpointInbandId peInbandId) {
    this.peInbandId = peInbandId;
    return this;
  }

   /**
   * Get peInbandId
   * @return peInbandId
  **/
  @ApiModelProperty(value = "")
  @Valid
  public ProtocolEndpointInbandId getPeInbandId() {
    return peInbandId;
  }

  public void setPeInbandId(ProtocolEndpointInbandId peInbandId) {
    this.peInbandId = peInbandId;
  }

  public VVolHandle vvolSecondaryId(String vvolSecondaryId) {
    this.vvolSecondaryId = vvolSecondaryId;
    return this;
  }

   /**
   * Get vvolSecondaryId
   * @return vvolSecondaryId
  **/
  @ApiModelProperty(value = "")
  public String getVvolSecondaryId() {
    return vvolSecondaryId;
  }

  public void setVvolSecondaryId(String vvolSecondaryId) {
    this.vvolSecondaryId = vvolSecondaryId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass is used rather than instanceof, so a subclass instance never equals a plain
    // VVolHandle; fields compare by Objects.equals, where null equals null.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VVolHandle vvolHandle = (VVolHandle) o;
    return Objects.equals(this.vvolUuid, vvolHandle.vvolUuid) &&
        Objects.equals(this.peInbandId, vvolHandle.peInbandId) &&
        Objects.equals(this.vvolSecondaryId, vvolHandle.vvolSecondaryId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the three fields equals compares, so equal handles always produce equal hash
    // codes.
    return Objects.hash(vvolUuid, peInbandId, vvolSecondaryId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VVolHandle {\n");
    
    sb.append("    vvolUuid: ").append(toIndentedString(vvolUuid)).append("\n");
    sb.append("    peInbandId: ").append(toIndentedString(peInbandId)).append("\n");
    sb.append("    vvolSecondaryId: ").append(toIndentedString(vvolSecondaryId)).append("\n");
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
    // Indents every line after the first so nested output lines up under its label, e.g. "class X
    // {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
