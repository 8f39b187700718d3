/*
 * Holds three nullable strings, a VM reference, a VM name and a host reference, as a JSON-mapped
 * value object. Jackson reads the property names from the shared constants. The fluent setters
 * return this so calls can chain, while the plain setters return nothing. Equality, hashing and
 * toString all cover the same three fields, so adding a field means updating each of them.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * VirtualMachineInfo
 */
@JsonPropertyOrder({
  // This order fixes the serialized field order, and reusing the constants keeps these names
  // matched to the getter annotations.
  VirtualMachineInfo.JSON_PROPERTY_VM_MOREF,
  VirtualMachineInfo.JSON_PROPERTY_VM_NAME,
  VirtualMachineInfo.JSON_PROPERTY_HOST_MOREF
})

public class VirtualMachineInfo {
  public static final String JSON_PROPERTY_VM_MOREF = "vmMoref";
  private String vmMoref;

  public static final String JSON_PROPERTY_VM_NAME = "vmName";
  private String vmName;

  public static final String JSON_PROPERTY_HOST_MOREF = "hostMoref";
  private String hostMoref;


  // Fluent form of setVmMoref, so new VirtualMachineInfo().vmMoref("a").vmName("b") sets both
  // fields in one expression.
  public VirtualMachineInfo vmMoref(String vmMoref) {
    this.vmMoref = vmMoref;
    return this;
  }

   /**
   * Get vmMoref
   * @return vmMoref
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VM_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVmMoref() {
    return vmMoref;
  }

  public void setVmMoref(String vmMoref) {
    this.vmMoref = vmMoref;
  }


  public VirtualMachineInfo vmName(String vmName) {
    this.vmName = vmName;
    return this;
  }

   /**
   * Get vmName
   * @return vmName
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VM_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVmName() {
    return vmName;
  }

  public void setVmName(String vmName) {
    this.vmName = vmName;
  }


  public VirtualMachineInfo hostMoref(String hostMoref) {
    this.hostMoref = hostMoref;
    return this;
  }

   /**
   * Get hostMoref
   * @return hostMoref
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_HOST_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostMoref() {
    return hostMoref;
  }

  public void setHostMoref(String hostMoref) {
    this.hostMoref = hostMoref;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // base instance, even with equal fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VirtualMachineInfo virtualMachineInfo = (VirtualMachineInfo) o;
    // Objects.equals treats two null fields as equal, so two empty instances compare equal.
    return Objects.equals(this.vmMoref, virtualMachineInfo.vmMoref) &&
        Objects.equals(this.vmName, virtualMachineInfo.vmName) &&
        Objects.equals(this.hostMoref, virtualMachineInfo.hostMoref);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects get equal hash codes.
    return Objects.hash(vmMoref, vmName, hostMoref);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VirtualMachineInfo {\n");
    sb.append("    vmMoref: ").append(toIndentedString(vmMoref)).append("\n");
    sb.append("    vmName: ").append(toIndentedString(vmName)).append("\n");
    sb.append("    hostMoref: ").append(toIndentedString(hostMoref)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      // Prints the word null for an unset field instead of throwing.
      return "null";
    }
    // Indents continuation lines, so "a\nb" becomes "a\n    b" and stays under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
