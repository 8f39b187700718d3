/*
 * Carries the three values of a VVol handle, a VVol UUID, a ProtocolEndpointInbandId and a
 * secondary id, as a mutable bean that Jackson binds to fixed JSON keys through the
 * JSON_PROPERTY_* constants. Each field has a fluent setter returning this plus a getter and
 * setter pair, and equals, hashCode and toString cover all three fields; nothing is validated and
 * any field may be null.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  VVolHandle.JSON_PROPERTY_VVOL_UUID,
  VVolHandle.JSON_PROPERTY_PE_INBAND_ID,
  VVolHandle.JSON_PROPERTY_VVOL_SECONDARY_ID
})
public class VVolHandle {
  public static final String JSON_PROPERTY_VVOL_UUID = "vvolUuid";
  private String vvolUuid;

  public static final String JSON_PROPERTY_PE_INBAND_ID = "peInbandId";
  private ProtocolEndpointInbandId peInbandId;

  public static final String JSON_PROPERTY_VVOL_SECONDARY_ID = "vvolSecondaryId";
  private String vvolSecondaryId;


  // Returns this so a handle can be built in one chain, e.g. new
  // VVolHandle().vvolUuid(u).vvolSecondaryId(s), which leaves peInbandId null.
  public VVolHandle vvolUuid(String vvolUuid) {

    this.vvolUuid = vvolUuid;
    return this;
  }

  /**
   * Get vvolUuid
   * @return vvolUuid
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVvolUuid() {
    return vvolUuid;
  }


  public void setVvolUuid(String vvolUuid) {
    this.vvolUuid = vvolUuid;
  }


  public VVolHandle peInbandId(ProtocolEndpointInbandId peInbandId) {

    // Stores the given object by reference, so later changes to it show in this handle and in its
    // hash.
    this.peInbandId = peInbandId;
    return this;
  }

  /**
   * Get peInbandId
   * @return peInbandId
   **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_PE_INBAND_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_SECONDARY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVvolSecondaryId() {
    return vvolSecondaryId;
  }


  public void setVvolSecondaryId(String vvolSecondaryId) {
    this.vvolSecondaryId = vvolSecondaryId;
  }


  // Equal only when the other object has exactly this class and all three fields match under
  // Objects.equals, with two nulls counted as a match.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VVolHandle vvolHandle = (VVolHandle) o;
    return Objects.equals(this.vvolUuid, vvolHandle.vvolUuid) &&
        Objects.equals(this.peInbandId, vvolHandle.peInbandId) &&
        Objects.equals(this.vvolSecondaryId, vvolHandle.vvolSecondaryId);
  }

  // Hashes the same three fields equals compares; changing a field while the handle is a key in a
  // hash-based collection leaves it under its old hash.
  @Override
  public int hashCode() {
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
   * except the first line.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the lines of the nested peInbandId output by four spaces so they line up under its
    // field; a null value prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
