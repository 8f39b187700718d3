/*
 * Holds the outcome of a virtual-volume handle operation: a fault value, the resulting handle, a
 * volume UUID, the volume's description and its logical size, bound to JSON with Jackson. Jackson
 * writes the five properties in the fixed order fault, vvolHandle, vvolUuid, vvolInfo,
 * vvolLogicalSize, using camelCase names. Callers build or read it through the chained methods,
 * setters and annotated getters, and equals, hashCode and toString each cover all five fields.
 * Nothing here marks a result as failed or succeeded; that is left to whoever reads fault and the
 * other fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * VVolHandleResult
 */
@JsonPropertyOrder({ VVolHandleResult.JSON_PROPERTY_FAULT, VVolHandleResult.JSON_PROPERTY_VVOL_HANDLE,
		VVolHandleResult.JSON_PROPERTY_VVOL_UUID, VVolHandleResult.JSON_PROPERTY_VVOL_INFO,
		VVolHandleResult.JSON_PROPERTY_VVOL_LOGICAL_SIZE })
public class VVolHandleResult {

	public static final String JSON_PROPERTY_FAULT = "fault";
	// Typed as Object, so Jackson accepts any JSON value here and binds a JSON object to a Map, an
	// array to a List, and a string or number to the matching Java type.
	private Object fault;

	public static final String JSON_PROPERTY_VVOL_HANDLE = "vvolHandle";
	// A nested VVolHandle, written as a JSON object with its own vvolUuid, peInbandId and
	// vvolSecondaryId properties.
	private VVolHandle vvolHandle;

	public static final String JSON_PROPERTY_VVOL_UUID = "vvolUuid";
	// Stored apart from vvolHandle; no code here compares or copies one UUID into the other.
	private String vvolUuid;

	public static final String JSON_PROPERTY_VVOL_INFO = "vvolInfo";
	private VirtualVolumeInfo vvolInfo;

	public static final String JSON_PROPERTY_VVOL_LOGICAL_SIZE = "vvolLogicalSize";
	// Boxed so an absent size stays null rather than 0.
	private Long vvolLogicalSize;

	// Stores the fault as given and returns this; passing null clears it.
	public VVolHandleResult fault(Object fault) {

		this.fault = fault;
		return this;
	}

	/**
	 * Get fault
	 * 
	 * @return fault
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_FAULT)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Object getFault() {
		// Callers must check the runtime type of the value before casting, since any JSON shape
		// can land here.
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
	 * 
	 * @return vvolHandle
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VVOL_HANDLE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public VVolHandle getVvolHandle() {
		// Returns the nested handle itself, not a copy.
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
	 * 
	 * @return vvolUuid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VVOL_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
	 * 
	 * @return vvolInfo
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VVOL_INFO)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
	 * 
	 * @return vvolLogicalSize
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VVOL_LOGICAL_SIZE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Long getVvolLogicalSize() {
		return vvolLogicalSize;
	}

	// Any long, including zero or a negative value, is stored unchecked.
	public void setVvolLogicalSize(Long vvolLogicalSize) {
		this.vvolLogicalSize = vvolLogicalSize;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		VVolHandleResult vvolHandleResult = (VVolHandleResult) o;
		// All five fields must match; fault values compare by their own equals, so two Map faults
		// are equal when their entries are.
		return Objects.equals(this.fault, vvolHandleResult.fault)
				&& Objects.equals(this.vvolHandle, vvolHandleResult.vvolHandle)
				&& Objects.equals(this.vvolUuid, vvolHandleResult.vvolUuid)
				&& Objects.equals(this.vvolInfo, vvolHandleResult.vvolInfo)
				&& Objects.equals(this.vvolLogicalSize, vvolHandleResult.vvolLogicalSize);
	}

	@Override
	public int hashCode() {
		// Covers the same five fields as equals, including the nested handle and volume
		// description through their own hashCode methods.
		return Objects.hash(fault, vvolHandle, vvolUuid, vvolInfo, vvolLogicalSize);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class VVolHandleResult {\n");
		// Fault prints through its own toString, so a Map fault appears as its entries in braces.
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
	private String toIndentedString(java.lang.Object o) {
		if (o == null) {
			return "null";
		}
		// Re-indents every line after the first of a nested value, keeping a multi-line vvolHandle
		// block under its label.
		return o.toString().replace("\n", "\n    ");
	}

}
