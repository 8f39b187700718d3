/*
 * Models one entry of the bind response from the volume-management service. Each entry holds an
 * optional fault, a handle, the volume UUID, its info and its logical size. Jackson reads and
 * writes each property through its annotated getter and the matching setter, in the order fixed by
 * the class annotation. The fluent methods set a field and return the same instance, so a result
 * can be built in one chained expression. Equality, hashing and the text form all cover the same
 * five fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Serialization writes keys in this listed order, not in declaration or alphabetical order, so
 * reordering it changes the JSON text but not what a reader parses.
 */
@JsonPropertyOrder({ VVolHandleResult.JSON_PROPERTY_FAULT, VVolHandleResult.JSON_PROPERTY_VVOL_HANDLE,
		VVolHandleResult.JSON_PROPERTY_VVOL_UUID, VVolHandleResult.JSON_PROPERTY_VVOL_INFO,
		VVolHandleResult.JSON_PROPERTY_VVOL_LOGICAL_SIZE })
public class VVolHandleResult {
	public static final String JSON_PROPERTY_FAULT = "fault";
	// Typed as Object, so Jackson fills it with whatever JSON shape arrives: a map for an object,
	// a list for an array, or a plain string, number or boolean.
	private Object fault;

	public static final String JSON_PROPERTY_VVOL_HANDLE = "vvolHandle";
	private VVolHandle vvolHandle;

	public static final String JSON_PROPERTY_VVOL_UUID = "vvolUuid";
	private String vvolUuid;

	public static final String JSON_PROPERTY_VVOL_INFO = "vvolInfo";
	private VirtualVolumeInfo vvolInfo;

	public static final String JSON_PROPERTY_VVOL_LOGICAL_SIZE = "vvolLogicalSize";
	// A boxed Long, so a missing size stays null instead of becoming zero.
	private Long vvolLogicalSize;

	// Assigns and returns this, so calls chain, for example new
	// VVolHandleResult().vvolUuid(u).vvolLogicalSize(10L).
	public VVolHandleResult fault(Object fault) {
		this.fault = fault;
		return this;
	}

	// USE_DEFAULTS leaves null handling to the class and ObjectMapper settings, so a null fault is
	// written as null or left out depending on that configuration; the same holds for every getter
	// here.
	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_FAULT)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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

	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VVOL_HANDLE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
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

	@javax.annotation.Nullable
	@ApiModelProperty("")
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

	@javax.annotation.Nullable
	@ApiModelProperty("")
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

	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VVOL_LOGICAL_SIZE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public Long getVvolLogicalSize() {
		return vvolLogicalSize;
	}

	public void setVvolLogicalSize(Long vvolLogicalSize) {
		this.vvolLogicalSize = vvolLogicalSize;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a plain VVolHandleResult.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		VVolHandleResult vvolHandleResult = (VVolHandleResult) o;
		// Objects.equals treats two nulls as equal, so two freshly built results with no fields
		// set compare equal.
		return Objects.equals(this.fault, vvolHandleResult.fault)
				&& Objects.equals(this.vvolHandle, vvolHandleResult.vvolHandle)
				&& Objects.equals(this.vvolUuid, vvolHandleResult.vvolUuid)
				&& Objects.equals(this.vvolInfo, vvolHandleResult.vvolInfo)
				&& Objects.equals(this.vvolLogicalSize, vvolHandleResult.vvolLogicalSize);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal objects get equal hash codes as
		// hash-based collections require.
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
	private String toIndentedString(java.lang.Object o) {
		if (o == null) {
			return "null";
		}
		// Indents every line after the first so a nested object's multi-line text lines up under
		// its label: "a", a line break, "b" becomes "a", a line break, four spaces, "b".
		return o.toString().replace("\n", "\n    ");
	}

}
