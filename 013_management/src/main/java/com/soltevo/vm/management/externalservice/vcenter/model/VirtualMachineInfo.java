/*
 * Holds three nullable strings, vmMoref, vmName and hostMoref, as a Jackson-mapped data object.
 * Each field has a fluent method that stores the value and returns the same instance so calls can
 * be chained, and a plain setter that does the same without returning. Equality, hashing and the
 * printed form all use exactly these three fields, so two instances with the same values are
 * interchangeable as map or set keys.
 */
package com.soltevo.vm.management.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the JSON field order to vmMoref, vmName, hostMoref, which is also the order used by
 * equals, hashCode and toString.
 */
@JsonPropertyOrder({ VirtualMachineInfo.JSON_PROPERTY_VM_MOREF, VirtualMachineInfo.JSON_PROPERTY_VM_NAME,
		VirtualMachineInfo.JSON_PROPERTY_HOST_MOREF })
public class VirtualMachineInfo {
	public static final String JSON_PROPERTY_VM_MOREF = "vmMoref";
	private String vmMoref;

	public static final String JSON_PROPERTY_VM_NAME = "vmName";
	private String vmName;

	public static final String JSON_PROPERTY_HOST_MOREF = "hostMoref";
	private String hostMoref;

	// Stores the value and returns this, so new
	// VirtualMachineInfo().vmMoref(a).vmName(b).hostMoref(c) builds a full instance in one
	// expression.
	public VirtualMachineInfo vmMoref(String vmMoref) {

		this.vmMoref = vmMoref;
		return this;
	}

	/**
	 * Get vmMoref
	 * 
	 * @return vmMoref
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VM_MOREF)
	@JsonInclude(JsonInclude.Include.USE_DEFAULTS)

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
	 * 
	 * @return vmName
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VM_NAME)
	@JsonInclude(JsonInclude.Include.USE_DEFAULTS)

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
	 * 
	 * @return hostMoref
	 **/
	@Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_HOST_MOREF)
	@JsonInclude(JsonInclude.Include.USE_DEFAULTS)

	public String getHostMoref() {
		return hostMoref;
	}

	public void setHostMoref(String hostMoref) {
		this.hostMoref = hostMoref;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// VirtualMachineInfo, even when all fields match.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		VirtualMachineInfo virtualMachineInfo = (VirtualMachineInfo) o;
		// Objects.equals treats two nulls as equal, so two instances with no fields set compare
		// equal.
		return Objects.equals(this.vmMoref, virtualMachineInfo.vmMoref)
				&& Objects.equals(this.vmName, virtualMachineInfo.vmName)
				&& Objects.equals(this.hostMoref, virtualMachineInfo.hostMoref);
	}

	@Override
	public int hashCode() {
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
	private String toIndentedString(Object o) {
		if (o == null) {
			return "null";
		}
		// Indents every line after the first by four spaces, so a value "a\nb" prints as "a\n
		// b" and stays under its field label; a null value prints as the text null.
		return o.toString().replace("\n", "\n    ");
	}
}
