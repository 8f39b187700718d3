/*
 * Carries a handle for one virtual volume, made of a volume UUID, a protocol endpoint in-band id
 * and a secondary id, and binds it to JSON with Jackson. Unlike the request models beside it, its
 * JSON names are camelCase: vvolUuid, peInbandId and vvolSecondaryId. It is filled by chained
 * builder calls, setters or deserialization, read through the annotated getters, and compared,
 * hashed and printed on all three fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * VVolHandle
 */
@JsonPropertyOrder({ VVolHandle.JSON_PROPERTY_VVOL_UUID, VVolHandle.JSON_PROPERTY_PE_INBAND_ID,
		VVolHandle.JSON_PROPERTY_VVOL_SECONDARY_ID })
public class VVolHandle {

	public static final String JSON_PROPERTY_VVOL_UUID = "vvolUuid";
	// Any of the three fields may be null; nothing here requires one to be set before the handle
	// is used or serialized.
	private String vvolUuid;

	public static final String JSON_PROPERTY_PE_INBAND_ID = "peInbandId";
	// Held as a nested object, so Jackson writes it as a nested JSON object under peInbandId.
	private ProtocolEndpointInbandId peInbandId;

	public static final String JSON_PROPERTY_VVOL_SECONDARY_ID = "vvolSecondaryId";
	private String vvolSecondaryId;

	// Assigns and returns this, letting a handle be built in one expression, e.g. new
	// VVolHandle().vvolUuid(u).vvolSecondaryId(s).
	public VVolHandle vvolUuid(String vvolUuid) {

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

	public VVolHandle peInbandId(ProtocolEndpointInbandId peInbandId) {

		this.peInbandId = peInbandId;
		return this;
	}

	/**
	 * Get peInbandId
	 * 
	 * @return peInbandId
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_PE_INBAND_ID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public ProtocolEndpointInbandId getPeInbandId() {
		// Returns the stored object itself, so changes made to it show in this handle.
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
	 * 
	 * @return vvolSecondaryId
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VVOL_SECONDARY_ID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getVvolSecondaryId() {
		return vvolSecondaryId;
	}

	public void setVvolSecondaryId(String vvolSecondaryId) {
		this.vvolSecondaryId = vvolSecondaryId;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		VVolHandle vvolHandle = (VVolHandle) o;
		// The nested in-band id is compared through its own equals, so two handles match only if
		// that type treats the two ids as equal.
		return Objects.equals(this.vvolUuid, vvolHandle.vvolUuid)
				&& Objects.equals(this.peInbandId, vvolHandle.peInbandId)
				&& Objects.equals(this.vvolSecondaryId, vvolHandle.vvolSecondaryId);
	}

	@Override
	public int hashCode() {
		// Depends on the nested id's hashCode as well, which must agree with its equals for
		// handles to work as map keys.
		return Objects.hash(vvolUuid, peInbandId, vvolSecondaryId);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class VVolHandle {\n");
		sb.append("    vvolUuid: ").append(toIndentedString(vvolUuid)).append("\n");
		// Prints the nested id's own toString, re-indented by toIndentedString so its lines sit
		// under this entry.
		sb.append("    peInbandId: ").append(toIndentedString(peInbandId)).append("\n");
		sb.append("    vvolSecondaryId: ").append(toIndentedString(vvolSecondaryId)).append("\n");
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
		// Null prints as the word null; other values have each line break followed by four spaces.
		return o.toString().replace("\n", "\n    ");
	}

}
