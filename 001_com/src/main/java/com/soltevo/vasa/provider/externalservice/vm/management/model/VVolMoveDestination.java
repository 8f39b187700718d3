/*
 * Describes the target of a virtual-volume move as a JSON object with snake_case keys such as
 * vc_guid and datastore_name, while the Java fields use camelCase. Each getter carries its
 * explicit JSON name, so the key does not depend on how the accessor is spelled, and the matching
 * setter is used when reading. The two GUID fields are java.util.UUID, so Jackson parses and
 * checks their text form. The volume UUID and the names are plain strings, with no format check.
 * Fluent methods set a field and return the instance for chaining, and equals, hashCode and
 * toString all cover the same six fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

/**
 * Fixes the serialized key order to this list.
 */
@JsonPropertyOrder({ VVolMoveDestination.JSON_PROPERTY_VC_GUID, VVolMoveDestination.JSON_PROPERTY_VM_UUID,
		VVolMoveDestination.JSON_PROPERTY_VM_NAME, VVolMoveDestination.JSON_PROPERTY_CONFIG_V_VOL_UUID,
		VVolMoveDestination.JSON_PROPERTY_V_VOL_NAME, VVolMoveDestination.JSON_PROPERTY_DATASTORE_NAME })
public class VVolMoveDestination {
	public static final String JSON_PROPERTY_VC_GUID = "vc_guid";
	// Jackson parses this from the hyphenated UUID text, and a string that is not a valid UUID
	// fails deserialization of the whole object; vmUuid behaves the same way.
	private UUID vcGuid;

	public static final String JSON_PROPERTY_VM_UUID = "vm_uuid";
	private UUID vmUuid;

	public static final String JSON_PROPERTY_VM_NAME = "vm_name";
	private String vmName;

	public static final String JSON_PROPERTY_CONFIG_V_VOL_UUID = "config_v_vol_uuid";
	// Kept as a String, unlike the two GUIDs, so any text is accepted and passed through
	// unchanged.
	private String configVVolUuid;

	public static final String JSON_PROPERTY_V_VOL_NAME = "v_vol_name";
	private String vVolName;

	public static final String JSON_PROPERTY_DATASTORE_NAME = "datastore_name";
	private String datastoreName;

	// Assigns and returns this, so a destination can be built in one chain, for example new
	// VVolMoveDestination().vmName(n).datastoreName(d).
	public VVolMoveDestination vcGuid(UUID vcGuid) {
		this.vcGuid = vcGuid;
		return this;
	}

	// USE_DEFAULTS defers null inclusion to the mapper settings, so a null GUID is written as null
	// or omitted depending on configuration.
	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VC_GUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public UUID getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(UUID vcGuid) {
		this.vcGuid = vcGuid;
	}

	public VVolMoveDestination vmUuid(UUID vmUuid) {
		this.vmUuid = vmUuid;
		return this;
	}

	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VM_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public UUID getVmUuid() {
		return vmUuid;
	}

	public void setVmUuid(UUID vmUuid) {
		this.vmUuid = vmUuid;
	}

	public VVolMoveDestination vmName(String vmName) {
		this.vmName = vmName;
		return this;
	}

	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_VM_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public String getVmName() {
		return vmName;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public VVolMoveDestination configVVolUuid(String configVVolUuid) {
		this.configVVolUuid = configVVolUuid;
		return this;
	}

	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_CONFIG_V_VOL_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public String getConfigVVolUuid() {
		return configVVolUuid;
	}

	public void setConfigVVolUuid(String configVVolUuid) {
		this.configVVolUuid = configVVolUuid;
	}

	public VVolMoveDestination vVolName(String vVolName) {
		this.vVolName = vVolName;
		return this;
	}

	// The accessor name keeps the field's lowercase v after get and set. The explicit JSON name
	// still fixes the key as v_vol_name.
	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_V_VOL_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public String getvVolName() {
		return vVolName;
	}

	public void setvVolName(String vVolName) {
		this.vVolName = vVolName;
	}

	public VVolMoveDestination datastoreName(String datastoreName) {
		this.datastoreName = datastoreName;
		return this;
	}

	@javax.annotation.Nullable
	@ApiModelProperty("")
	@JsonProperty(JSON_PROPERTY_DATASTORE_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
	public String getDatastoreName() {
		return datastoreName;
	}

	public void setDatastoreName(String datastoreName) {
		this.datastoreName = datastoreName;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// The getClass comparison means a subclass instance never equals a plain
		// VVolMoveDestination.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		VVolMoveDestination vvolMoveDestination = (VVolMoveDestination) o;
		// All six fields must match. Objects.equals is null-safe, and UUID values compare by their
		// bits, not by reference.
		return Objects.equals(this.vcGuid, vvolMoveDestination.vcGuid)
				&& Objects.equals(this.vmUuid, vvolMoveDestination.vmUuid)
				&& Objects.equals(this.vmName, vvolMoveDestination.vmName)
				&& Objects.equals(this.configVVolUuid, vvolMoveDestination.configVVolUuid)
				&& Objects.equals(this.vVolName, vvolMoveDestination.vVolName)
				&& Objects.equals(this.datastoreName, vvolMoveDestination.datastoreName);
	}

	@Override
	public int hashCode() {
		// Uses the same six fields as equals, so equal destinations always hash alike.
		return Objects.hash(vcGuid, vmUuid, vmName, configVVolUuid, vVolName, datastoreName);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class VVolMoveDestination {\n");
		sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
		sb.append("    vmUuid: ").append(toIndentedString(vmUuid)).append("\n");
		sb.append("    vmName: ").append(toIndentedString(vmName)).append("\n");
		sb.append("    configVVolUuid: ").append(toIndentedString(configVVolUuid)).append("\n");
		sb.append("    vVolName: ").append(toIndentedString(vVolName)).append("\n");
		sb.append("    datastoreName: ").append(toIndentedString(datastoreName)).append("\n");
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
		// A multi-line value gets four spaces after each line break, so its later lines stay
		// indented under the field label.
		return o.toString().replace("\n", "\n    ");
	}

}
