/*
 * Holds a five-property record: two strings, a ProtocolEndpointInbandId, a list of VvolMetadata
 * entries and a VvolFault. Jackson maps it to and from JSON under snake_case keys in the declared
 * order. Each property has a chaining setter, a plain setter and an annotated getter, and all of
 * them start as null with no checks on assignment. equals, hashCode and toString each cover all
 * five fields, so a new property must be added to each of them and to the order list.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  VvolHandle.JSON_PROPERTY_VVOL_UUID,
  VvolHandle.JSON_PROPERTY_PE_INBAND_ID,
  VvolHandle.JSON_PROPERTY_VVOL_SECONDARY_ID,
  VvolHandle.JSON_PROPERTY_METADATA,
  VvolHandle.JSON_PROPERTY_FAULT
})
public class VvolHandle   {
  public static final String JSON_PROPERTY_VVOL_UUID = "vvol_uuid";
  private String vvolUuid;

  public static final String JSON_PROPERTY_PE_INBAND_ID = "pe_inband_id";
  private ProtocolEndpointInbandId peInbandId;

  public static final String JSON_PROPERTY_VVOL_SECONDARY_ID = "vvol_secondary_id";
  private String vvolSecondaryId;

  public static final String JSON_PROPERTY_METADATA = "metadata";
  // Null until set, so an absent list differs from an empty one. addMetadataItem below creates the
  // list on first use.
  private List<VvolMetadata> metadata = null;

  public static final String JSON_PROPERTY_FAULT = "fault";
  private VvolFault fault;

  public VvolHandle vvolUuid(String vvolUuid) {
    this.vvolUuid = vvolUuid;
    return this;
  }

   /**
   * Get vvolUuid
   * @return vvolUuid
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_VVOL_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getVvolUuid() {
    return vvolUuid;
  }

  public void setVvolUuid(String vvolUuid) {
    this.vvolUuid = vvolUuid;
  }

  public VvolHandle peInbandId(ProtocolEndpointInbandId peInbandId) {
    this.peInbandId = peInbandId;
    return this;
  }

   /**
   * Get peInbandId
   * @return peInbandId
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_PE_INBAND_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public ProtocolEndpointInbandId getPeInbandId() {
    return peInbandId;
  }

  public void setPeInbandId(ProtocolEndpointInbandId peInbandId) {
    this.peInbandId = peInbandId;
  }

  public VvolHandle vvolSecondaryId(String vvolSecondaryId) {
    this.vvolSecondaryId = vvolSecondaryId;
    return this;
  }

   /**
   * Get vvolSecondaryId
   * @return vvolSecondaryId
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_VVOL_SECONDARY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public String getVvolSecondaryId() {
    return vvolSecondaryId;
  }

  public void setVvolSecondaryId(String vvolSecondaryId) {
    this.vvolSecondaryId = vvolSecondaryId;
  }

  public VvolHandle metadata(List<VvolMetadata> metadata) {
    this.metadata = metadata;
    return this;
  }

  // Creates an ArrayList when the field is null, then appends. A list passed in through metadata()
  // or setMetadata() is appended to directly, so it must accept add or this call throws.
  public VvolHandle addMetadataItem(VvolMetadata metadataItem) {
    if (this.metadata == null) {
      this.metadata = new ArrayList<VvolMetadata>();
    }
    this.metadata.add(metadataItem);
    return this;
  }

   /**
   * Get metadata
   * @return metadata
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_METADATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public List<VvolMetadata> getMetadata() {
    // Hands back the stored list itself, not a copy, so changes made through it alter this handle.
    return metadata;
  }

  public void setMetadata(List<VvolMetadata> metadata) {
    this.metadata = metadata;
  }

  public VvolHandle fault(VvolFault fault) {
    this.fault = fault;
    return this;
  }

   /**
   * Get fault
   * @return fault
  **/
  @Nullable
  @JsonProperty(JSON_PROPERTY_FAULT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(value = "")
  public VvolFault getFault() {
    return fault;
  }

  public void setFault(VvolFault fault) {
    this.fault = fault;
  }


  // Equal only for the exact same class with all five fields equal under Objects.equals. Two
  // handles whose fields are all null are equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VvolHandle vvolHandle = (VvolHandle) o;
    return Objects.equals(this.vvolUuid, vvolHandle.vvolUuid) &&
        Objects.equals(this.peInbandId, vvolHandle.peInbandId) &&
        Objects.equals(this.vvolSecondaryId, vvolHandle.vvolSecondaryId) &&
        Objects.equals(this.metadata, vvolHandle.metadata) &&
        Objects.equals(this.fault, vvolHandle.fault);
  }

  // Hashes the same five fields that equals compares, so equal handles hash alike. Changing a
  // field after storing the handle in a hash-based collection changes its hash.
  @Override
  public int hashCode() {
    return Objects.hash(vvolUuid, peInbandId, vvolSecondaryId, metadata, fault);
  }



  // Nested values such as peInbandId, metadata and fault are printed through toIndentedString, so
  // their own lines sit one level deeper.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VvolHandle {\n");

    sb.append("    vvolUuid: ").append(toIndentedString(vvolUuid)).append("\n");
    sb.append("    peInbandId: ").append(toIndentedString(peInbandId)).append("\n");
    sb.append("    vvolSecondaryId: ").append(toIndentedString(vvolSecondaryId)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    fault: ").append(toIndentedString(fault)).append("\n");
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
    // Adds four spaces after each newline so that a multi-line nested value sits under its field
    // name. A value with no newline comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
