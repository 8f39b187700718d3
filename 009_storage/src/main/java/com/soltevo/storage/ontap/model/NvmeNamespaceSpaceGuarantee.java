package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Properties that request and report the space guarantee for the NVMe namespace. 
 **/

@Schema(description = "Properties that request and report the space guarantee for the NVMe namespace. ")

public class NvmeNamespaceSpaceGuarantee {

  /**
   * Boxed Boolean with three states: true, false, or null when not reported. Unboxing a null from
   * isRequested into a boolean throws NullPointerException. The fields carry the wire names, so
   * mapping does not depend on the is-prefixed getters.
   */
  @JsonProperty("requested")
  @SerializedName("requested")
  private Boolean requested = null;

  /**
   * Stored exactly as received. Nothing here checks it against requested, so reserved true with
   * requested false is kept as given.
   */
  @JsonProperty("reserved")
  @SerializedName("reserved")
  private Boolean reserved = null;

  /**
   * The requested space reservation policy for the NVMe namespace. If _true_, a space reservation is requested for the namespace; if _false_, the namespace is thin provisioned. Guaranteeing a space reservation request for a namespace requires that the volume in which the namespace resides also be space reserved and that the fractional reserve for the volume be 100%.<br/> The space reservation policy for an NVMe namespace is determined by ONTAP. 
   * @return requested
  **/
  
  @Schema(description = "The requested space reservation policy for the NVMe namespace. If _true_, a space reservation is requested for the namespace; if _false_, the namespace is thin provisioned. Guaranteeing a space reservation request for a namespace requires that the volume in which the namespace resides also be space reserved and that the fractional reserve for the volume be 100%.<br/> The space reservation policy for an NVMe namespace is determined by ONTAP. ")
  public Boolean isRequested() {
    return requested;
  }

  /**
   * Reports if the NVMe namespace is space guaranteed.<br/> This property is _true_ if a space guarantee is requested and the containing volume and aggregate support the request. This property is _false_ if a space guarantee is not requested or if a space guarantee is requested and either the containing volume and aggregate do not support the request. 
   * @return reserved
  **/
  
  @Schema(description = "Reports if the NVMe namespace is space guaranteed.<br/> This property is _true_ if a space guarantee is requested and the containing volume and aggregate support the request. This property is _false_ if a space guarantee is not requested or if a space guarantee is requested and either the containing volume and aggregate do not support the request. ")
  public Boolean isReserved() {
    return reserved;
  }

  /**
   * Null, false and true are three distinct values here, so a null field is never equal to false.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
     NvmeNamespaceSpaceGuarantee nvmeNamespaceSpaceGuarantee = (NvmeNamespaceSpaceGuarantee) o;
    return Objects.equals(this.requested, nvmeNamespaceSpaceGuarantee.requested) &&
        Objects.equals(this.reserved, nvmeNamespaceSpaceGuarantee.reserved);
  }

  @Override
  public int hashCode() {
    return Objects.hash(requested, reserved);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeNamespaceSpaceGuarantee {\n");
    
    sb.append("    requested: ").append(toIndentedString(requested)).append("\n");
    sb.append("    reserved: ").append(toIndentedString(reserved)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

/**
 * Apart from a deserializer, these two plain setters are the only way to fill the fields. They
 * have no fluent variants and no cross-check between the two values.
 */
public void setRequested(Boolean requested) {
	this.requested = requested;
}

public void setReserved(Boolean reserved) {
	this.reserved = reserved;
}

}
