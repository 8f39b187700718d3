/*
 * Mutable data model that Jackson maps to and from a JSON object with five nullable properties:
 * fault, vvolHandle, vvolUuid, vvolInfo and vvolLogicalSize. Each property can be set through a
 * plain setter or through a fluent method that returns this, so calls can be chained. The getters
 * carry the Jackson and Swagger annotations that fix each property's JSON name. equals, hashCode
 * and toString all work over the same five fields, so a new field has to be added to each of them
 * and to the property-order list.
 */
package com.soltevo.provisioning.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * VVolHandleResult
 */

@JsonPropertyOrder({
  // Jackson writes the properties in the order of this list of JSON names, not in field order; a
  // property missing from the list is written after these five.
  VVolHandleResult.JSON_PROPERTY_FAULT,
  VVolHandleResult.JSON_PROPERTY_VVOL_HANDLE,
  VVolHandleResult.JSON_PROPERTY_VVOL_UUID,
  VVolHandleResult.JSON_PROPERTY_VVOL_INFO,
  VVolHandleResult.JSON_PROPERTY_VVOL_LOGICAL_SIZE
})

public class VVolHandleResult {
  // Typed as Object, so Jackson fills it with whatever JSON shape arrives, such as a Map for a
  // JSON object or a List for an array, and callers must check the runtime type before using it.
  public static final String JSON_PROPERTY_FAULT = "fault";
  private Object fault;

  public static final String JSON_PROPERTY_VVOL_HANDLE = "vvolHandle";
  private VVolHandle vvolHandle;

  public static final String JSON_PROPERTY_VVOL_UUID = "vvolUuid";
  private String vvolUuid;

  public static final String JSON_PROPERTY_VVOL_INFO = "vvolInfo";
  private VirtualVolumeInfo vvolInfo;

  public static final String JSON_PROPERTY_VVOL_LOGICAL_SIZE = "vvolLogicalSize";
  // Boxed Long, so an absent size stays null rather than becoming 0; unboxing it without a null
  // check throws NullPointerException.
  private Long vvolLogicalSize;

  public VVolHandleResult() { 
  }

  // Fluent setter that assigns the value and returns this, so a result can be built in one
  // expression as new VVolHandleResult().fault(f).vvolUuid(u).
  public VVolHandleResult fault(Object fault) {
    this.fault = fault;
    return this;
  }

   /**
   * Get fault
   * @return fault
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_FAULT)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_HANDLE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_UUID)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_INFO)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_LOGICAL_SIZE)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Long getVvolLogicalSize() {
    return vvolLogicalSize;
  }


  public void setVvolLogicalSize(Long vvolLogicalSize) {
    this.vvolLogicalSize = vvolLogicalSize;
  }


  // Only an object of exactly the same runtime class can be equal, so a subclass instance never
  // equals a VVolHandleResult; after that check, all five fields are compared with the null-safe
  // Objects.equals.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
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
    // Hashes the same five fields that equals compares, so equal objects get equal hash codes;
    // because every field is mutable, changing one after the object is stored as a HashMap key or
    // HashSet element makes it unfindable.
    return Objects.hash(fault, vvolHandle, vvolUuid, vvolInfo, vvolLogicalSize);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line, each indented four spaces;
    // toIndentedString re-indents nested models so their lines sit under their field.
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
    // A null value prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline; for example, a nested value printing "class X {\n    a:
    // 1\n}" shows a: 1 at eight spaces and its closing brace at four.
    return o.toString().replace("\n", "\n    ");
  }

}
