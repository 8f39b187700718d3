/*
 * JSON model for one virtual machine: its managed object reference, its display name and the
 * reference of its host. Values are set through chainable fluent methods or plain setters. equals
 * and hashCode cover all three fields, and toString renders an indented block.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * VirtualMachineInfo
 */

public class VirtualMachineInfo  {
  /**
   * None of the fields has an initializer, so each stays null until set, and toString then prints
   * "null".
   */
  @JsonProperty("vmMoref")
  private String vmMoref;

  @JsonProperty("vmName")
  private String vmName;

  @JsonProperty("hostMoref")
  private String hostMoref;

  public VirtualMachineInfo vmMoref(String vmMoref) {
    this.vmMoref = vmMoref;
    return this;
  }

  /**
   * Get vmMoref
   * @return vmMoref
  */
  @ApiModelProperty(value = "")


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
  */
  @ApiModelProperty(value = "")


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
  */
  @ApiModelProperty(value = "")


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
    // An exact class match is required, so a subclass never compares equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VirtualMachineInfo virtualMachineInfo = (VirtualMachineInfo) o;
    // All three fields must match, so the same vmMoref with a different vmName or hostMoref is
    // unequal.
    return Objects.equals(this.vmMoref, virtualMachineInfo.vmMoref) &&
        Objects.equals(this.vmName, virtualMachineInfo.vmName) &&
        Objects.equals(this.hostMoref, virtualMachineInfo.hostMoref);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal instances always hash alike.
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
      return "null";
    }
    // Example: "p\nq" becomes "p\n    q", which indents each line after the first by four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
