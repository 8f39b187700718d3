/*
 * Jackson-mapped result record that pairs an optional fault with a VVolHandle, a uuid string, a
 * VirtualVolumeInfo and a logical size. All five are null until set. Chained methods return this
 * for building, and equals, hashCode and toString cover all five fields. Nested objects are
 * printed through toIndentedString.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;

/**
 * VVolHandleResult
 */

public class VVolHandleResult {
  /**
   * Declared as Object, so Jackson fills it with whatever the JSON holds (by default a map for a
   * JSON object), and equals then compares those structures.
   */
  @JsonProperty("fault")
  private Object fault = null;

  @JsonProperty("vvolHandle")
  private VVolHandle vvolHandle = null;

  @JsonProperty("vvolUuid")
  private String vvolUuid = null;

  @JsonProperty("vvolInfo")
  private VirtualVolumeInfo vvolInfo = null;

  /**
   * Long wrapper rather than long, so null means not set and stays distinct from a size of 0.
   */
  @JsonProperty("vvolLogicalSize")
  private Long vvolLogicalSize = null;

  /**
   * Returns this so a result can be built in one expression, e.g. new
   * VVolHandleResult().vvolUuid(id).vvolLogicalSize(1024L).
   */
  public VVolHandleResult fault(Object fault) {
    this.fault = fault;
    return this;
  }

   /**
   * Get fault
   * @return fault
  **/
  @ApiModelProperty(value = "")
  @Valid
  public Object getFault() {
    return fault;
  }

  public void setFault(Object fault) {
    this.fault = fault;
  }

  public VVolHandleResult vvolHandle(VVolHandle vvolHandle) {
    this.vvolHandle = vvolHandle;
    return this;
  }

   /**
   * Get vvolHandle
   * @return vvolHandle
  **/
  @ApiModelProperty(value = "")
  @Valid
  public VVolHandle getVvolHandle() {
    return vvolHandle;
  }

  public void setVvolHandle(VVolHandle vvolHandle) {
    this.vvolHandle = vvolHandle;
  }

  public VVolHandleResult vvolUuid(String vvolUuid) {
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

  public VVolHandleResult vvolInfo(VirtualVolumeInfo vvolInfo) {
    this.vvolInfo = vvolInfo;
    return this;
  }

   /**
   * Get vvolInfo
   * @return vvolInfo
  **/
  @ApiModelProperty(value = "")
  @Valid
  public VirtualVolumeInfo getVvolInfo() {
    return vvolInfo;
  }

  public void setVvolInfo(VirtualVolumeInfo vvolInfo) {
    this.vvolInfo = vvolInfo;
  }

  public VVolHandleResult vvolLogicalSize(Long vvolLogicalSize) {
    this.vvolLogicalSize = vvolLogicalSize;
    return this;
  }

   /**
   * Get vvolLogicalSize
   * @return vvolLogicalSize
  **/
  @ApiModelProperty(value = "")
  public Long getVvolLogicalSize() {
    return vvolLogicalSize;
  }

  public void setVvolLogicalSize(Long vvolLogicalSize) {
    this.vvolLogicalSize = vvolLogicalSize;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so instances of subclasses are never equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VVolHandleResult vvolHandleResult = (VVolHandleResult) o;
    return Objects.equals(this.fault, vvolHandleResult.fault) &&
        Objects.equals(this.vvolHandle, vvolHandleResult.vvolHandle) &&
        Objects.equals(this.vvolUuid, vvolHandleResult.vvolUuid) &&
        Objects.equals(this.vvolInfo, vvolHandleResult.vvolInfo) &&
        Objects.equals(this.vvolLogicalSize, vvolHandleResult.vvolLogicalSize);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal results hash alike.
    return Objects.hash(fault, vvolHandle, vvolUuid, vvolInfo, vvolLogicalSize);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VVolHandleResult {\n");
    
    sb.append("    fault: ").append(toIndentedString(fault)).append("\n");
    sb.append("    vvolHandle: ").append(toIndentedString(vvolHandle)).append("\n");
    sb.append("    vvolUuid: ").append(toIndentedString(vvolUuid)).append("\n");
    sb.append("    vvolInfo: ").append(toIndentedString(vvolInfo)).append("\n");
    sb.append("    vvolLogicalSize: ").append(toIndentedString(vvolLogicalSize)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Pushes each inner line of a nested object's text 4 spaces right, so a VVolHandle inside
    // prints its own fields 8 spaces deep.
    return o.toString().replace("\n", "\n    ");
  }

}
