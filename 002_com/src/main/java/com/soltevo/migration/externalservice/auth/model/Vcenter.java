/*
 * Holds one vCenter record as a mutable bean that Jackson maps to and from JSON, using the
 * snake_case keys in the JSON_PROPERTY_ constants. Each field can be set through a chainable
 * method that returns this or through a plain setter, and read through a getter that carries its
 * JSON name and inclusion rule. equals, hashCode and toString all walk the same thirteen fields.
 * The nested StateEnum converts the state between its lowercase wire string and an enum constant.
 */
package com.soltevo.migration.externalservice.auth.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Fixes the order in which Jackson writes the keys, so serialized output lists the fields in this
 * order; a new property needs adding here as well as getting its own constant.
 */
@JsonPropertyOrder(value = { Vcenter.JSON_PROPERTY_HOSTNAME_OR_IP, Vcenter.JSON_PROPERTY_UUID, Vcenter.JSON_PROPERTY_PORT,
		Vcenter.JSON_PROPERTY_VCGUID, Vcenter.JSON_PROPERTY_CLOUD_ID, Vcenter.JSON_PROPERTY_VCENTER_VERSION,
		Vcenter.JSON_PROPERTY_STATE, Vcenter.JSON_PROPERTY_CREDENTIAL_ID, Vcenter.JSON_PROPERTY_CERTIFICATE_ID,
		Vcenter.JSON_PROPERTY_PLUGIN_VERSION, Vcenter.JSON_PROPERTY_PLUGIN_VERSION_DESIRED,
		Vcenter.JSON_PROPERTY_METADATA, Vcenter.JSON_PROPERTY_STATE_DETAILS })
public class Vcenter {
	// Each JSON_PROPERTY_ constant is used both by @JsonPropertyOrder and by its getter's
	// @JsonProperty, so changing a key here changes the wire name and keeps its position in the
	// order.
	public static final String JSON_PROPERTY_HOSTNAME_OR_IP = "hostname_or_ip";
	private String hostnameOrIp;

	public static final String JSON_PROPERTY_UUID = "uuid";
	private UUID uuid;

	public static final String JSON_PROPERTY_PORT = "port";
	// Stored as a String rather than a number, so a value such as "9443" passes through unparsed
	// and no range check happens on it.
	private String port;

	public static final String JSON_PROPERTY_VCGUID = "vcguid";
	// Because uuid, vcguid and the other id fields are typed as UUID, Jackson parses them from the
	// hyphenated text form and fails on malformed text instead of storing it.
	private UUID vcguid;

	public static final String JSON_PROPERTY_CLOUD_ID = "cloud_id";
	private UUID cloudId;

	public static final String JSON_PROPERTY_VCENTER_VERSION = "vcenter_version";
	private String vcenterVersion;

	public static final String JSON_PROPERTY_STATE = "state";
	private StateEnum state;

	public static final String JSON_PROPERTY_CREDENTIAL_ID = "credential_id";
	private UUID credentialId;

	public static final String JSON_PROPERTY_CERTIFICATE_ID = "certificate_id";
	private UUID certificateId;

	public static final String JSON_PROPERTY_PLUGIN_VERSION = "plugin_version";
	private String pluginVersion;

	public static final String JSON_PROPERTY_PLUGIN_VERSION_DESIRED = "plugin_version_desired";
	private String pluginVersionDesired;

	public static final String JSON_PROPERTY_METADATA = "metadata";
	private VcenterMetadata metadata;

	public static final String JSON_PROPERTY_STATE_DETAILS = "state_details";
	private VcenterStateDetails stateDetails;

	// Stores the value and returns this so calls can be chained, for example new
	// Vcenter().hostnameOrIp("h").uuid(id).port("443"). Each of the other chainable methods below
	// works the same way.
	public Vcenter hostnameOrIp(String hostnameOrIp) {
		this.hostnameOrIp = hostnameOrIp;
		return this;
	}

	/**
	 * value can be IP or FQDN
	 * 
	 * @return hostnameOrIp
	 **/
	@ApiModelProperty(example = "10.60.7.107", required = true, value = "value can be IP or FQDN")
	@JsonProperty(JSON_PROPERTY_HOSTNAME_OR_IP)
	@JsonInclude(value = JsonInclude.Include.ALWAYS)

	public String getHostnameOrIp() {
		// With Include.ALWAYS the hostname_or_ip key is written even when the value is null, so it
		// appears as null rather than being dropped; uuid and vcguid follow the same rule.
		return hostnameOrIp;
	}

	// Returns nothing, unlike the chainable form. Neither form validates its argument or checks it
	// for null.
	public void setHostnameOrIp(String hostnameOrIp) {
		this.hostnameOrIp = hostnameOrIp;
	}

	public Vcenter uuid(UUID uuid) {
		this.uuid = uuid;
		return this;
	}

	/**
	 * uuid of the vcenter
	 * 
	 * @return uuid
	 **/
	@ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", required = true, value = "uuid of the vcenter")
	@JsonProperty(JSON_PROPERTY_UUID)
	@JsonInclude(value = JsonInclude.Include.ALWAYS)

	public UUID getUuid() {
		return uuid;
	}

	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}

	public Vcenter port(String port) {
		this.port = port;
		return this;
	}

	/**
	 * port of the vcenter (443 by default)
	 * 
	 * @return port
	 **/
	@Nullable
	@ApiModelProperty(example = "9443", value = "port of the vcenter (443 by default)")
	@JsonProperty(JSON_PROPERTY_PORT)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getPort() {
		// USE_DEFAULTS leaves the decision to the class or mapper defaults, so whether a null port
		// is left out of the JSON depends on how the ObjectMapper is configured.
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public Vcenter vcguid(UUID vcguid) {
		this.vcguid = vcguid;
		return this;
	}

	/**
	 * Get vcguid
	 * 
	 * @return vcguid
	 **/
	@ApiModelProperty(example = "de57668f-27a4-485e-9f86-bb881c98c6f0", required = true, value = "")
	@JsonProperty(JSON_PROPERTY_VCGUID)
	@JsonInclude(value = JsonInclude.Include.ALWAYS)

	public UUID getVcguid() {
		return vcguid;
	}

	public void setVcguid(UUID vcguid) {
		this.vcguid = vcguid;
	}

	public Vcenter cloudId(UUID cloudId) {
		this.cloudId = cloudId;
		return this;
	}

	/**
	 * string representing cloud_id
	 * 
	 * @return cloudId
	 **/
	@Nullable
	@ApiModelProperty(example = "de57668f-27a4-485e-9f86-bb881c98c6f0", value = "string representing cloud_id")
	@JsonProperty(JSON_PROPERTY_CLOUD_ID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public UUID getCloudId() {
		return cloudId;
	}

	public void setCloudId(UUID cloudId) {
		this.cloudId = cloudId;
	}

	public Vcenter vcenterVersion(String vcenterVersion) {
		this.vcenterVersion = vcenterVersion;
		return this;
	}

	/**
	 * vcenter Version
	 * 
	 * @return vcenterVersion
	 **/
	@Nullable
	@ApiModelProperty(example = "7.0.1", value = "vcenter Version")
	@JsonProperty(JSON_PROPERTY_VCENTER_VERSION)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getVcenterVersion() {
		return vcenterVersion;
	}

	public void setVcenterVersion(String vcenterVersion) {
		this.vcenterVersion = vcenterVersion;
	}

	public Vcenter state(StateEnum state) {
		this.state = state;
		return this;
	}

	/**
	 * state of the vcenter
	 * 
	 * @return state
	 **/
	@Nullable
	@ApiModelProperty(value = "state of the vcenter")
	@JsonProperty(JSON_PROPERTY_STATE)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public StateEnum getState() {
		// Returns null when no state was set or the JSON had no state key; a state string that is
		// present but not recognised instead makes StateEnum.fromValue throw.
		return state;
	}

	public void setState(StateEnum state) {
		this.state = state;
	}

	public Vcenter credentialId(UUID credentialId) {
		this.credentialId = credentialId;
		return this;
	}

	/**
	 * credential uuid for the vcenter
	 * 
	 * @return credentialId
	 **/
	@Nullable
	@ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", value = "credential uuid for the vcenter")
	@JsonProperty(JSON_PROPERTY_CREDENTIAL_ID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public UUID getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(UUID credentialId) {
		this.credentialId = credentialId;
	}

	public Vcenter certificateId(UUID certificateId) {
		this.certificateId = certificateId;
		return this;
	}

	/**
	 * server certificate id of the vcenter
	 * 
	 * @return certificateId
	 **/
	@Nullable
	@ApiModelProperty(example = "b2951d7a-0f46-4c2f-9fb2-667e0fe6f478", value = "server certificate id of the vcenter")
	@JsonProperty(JSON_PROPERTY_CERTIFICATE_ID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public UUID getCertificateId() {
		return certificateId;
	}

	public void setCertificateId(UUID certificateId) {
		this.certificateId = certificateId;
	}

	public Vcenter pluginVersion(String pluginVersion) {
		this.pluginVersion = pluginVersion;
		return this;
	}

	/**
	 * the current version of the plugin
	 * 
	 * @return pluginVersion
	 **/
	@Nullable
	@ApiModelProperty(example = "2021.05.15", value = "the current version of the plugin")
	@JsonProperty(JSON_PROPERTY_PLUGIN_VERSION)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getPluginVersion() {
		return pluginVersion;
	}

	public void setPluginVersion(String pluginVersion) {
		this.pluginVersion = pluginVersion;
	}

	public Vcenter pluginVersionDesired(String pluginVersionDesired) {
		this.pluginVersionDesired = pluginVersionDesired;
		return this;
	}

	/**
	 * the desired version of the plugin
	 * 
	 * @return pluginVersionDesired
	 **/
	@Nullable
	@ApiModelProperty(example = "2021.05.15", value = "the desired version of the plugin")
	@JsonProperty(JSON_PROPERTY_PLUGIN_VERSION_DESIRED)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getPluginVersionDesired() {
		return pluginVersionDesired;
	}

	public void setPluginVersionDesired(String pluginVersionDesired) {
		this.pluginVersionDesired = pluginVersionDesired;
	}

	public Vcenter metadata(VcenterMetadata metadata) {
		this.metadata = metadata;
		return this;
	}

	/**
	 * Get metadata
	 * 
	 * @return metadata
	 **/
	@Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_METADATA)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public VcenterMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(VcenterMetadata metadata) {
		this.metadata = metadata;
	}

	public Vcenter stateDetails(VcenterStateDetails stateDetails) {
		this.stateDetails = stateDetails;
		return this;
	}

	/**
	 * Get stateDetails
	 * 
	 * @return stateDetails
	 **/
	@Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_STATE_DETAILS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public VcenterStateDetails getStateDetails() {
		return stateDetails;
	}

	public void setStateDetails(VcenterStateDetails stateDetails) {
		this.stateDetails = stateDetails;
	}

	// Compares all thirteen fields with Objects.equals, so two nulls count as equal; metadata and
	// stateDetails are compared through their own equals.
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a Vcenter is never equal to an
		// instance of a subclass, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Vcenter vcenter = (Vcenter) o;
		return Objects.equals(this.hostnameOrIp, vcenter.hostnameOrIp) && Objects.equals(this.uuid, vcenter.uuid)
				&& Objects.equals(this.port, vcenter.port) && Objects.equals(this.vcguid, vcenter.vcguid)
				&& Objects.equals(this.cloudId, vcenter.cloudId)
				&& Objects.equals(this.vcenterVersion, vcenter.vcenterVersion)
				&& Objects.equals(this.state, vcenter.state)
				&& Objects.equals(this.credentialId, vcenter.credentialId)
				&& Objects.equals(this.certificateId, vcenter.certificateId)
				&& Objects.equals(this.pluginVersion, vcenter.pluginVersion)
				&& Objects.equals(this.pluginVersionDesired, vcenter.pluginVersionDesired)
				&& Objects.equals(this.metadata, vcenter.metadata)
				&& Objects.equals(this.stateDetails, vcenter.stateDetails);
	}

	// Hashes exactly the fields that equals compares, so equal objects get equal hashes; adding a
	// field means updating both methods.
	@Override
	public int hashCode() {
		return Objects.hash(hostnameOrIp, uuid, port, vcguid, cloudId, vcenterVersion, state, credentialId,
				certificateId, pluginVersion, pluginVersionDesired, metadata, stateDetails);
	}

	// Builds a multi-line debug form with one "name: value" line per field. Nested objects go
	// through toIndentedString so that their own lines stay indented under this block.
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class Vcenter {\n");
		sb.append("    hostnameOrIp: ").append(toIndentedString(hostnameOrIp)).append("\n");
		sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
		sb.append("    port: ").append(toIndentedString(port)).append("\n");
		sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
		sb.append("    cloudId: ").append(toIndentedString(cloudId)).append("\n");
		sb.append("    vcenterVersion: ").append(toIndentedString(vcenterVersion)).append("\n");
		sb.append("    state: ").append(toIndentedString(state)).append("\n");
		sb.append("    credentialId: ").append(toIndentedString(credentialId)).append("\n");
		sb.append("    certificateId: ").append(toIndentedString(certificateId)).append("\n");
		sb.append("    pluginVersion: ").append(toIndentedString(pluginVersion)).append("\n");
		sb.append("    pluginVersionDesired: ").append(toIndentedString(pluginVersionDesired)).append("\n");
		sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
		sb.append("    stateDetails: ").append(toIndentedString(stateDetails)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as the text null instead of causing an exception when toString is
		// called.
		if (o == null) {
			return "null";
		}
		// Puts four spaces after every newline, so a nested block such as "class X {\n    a: 1\n}"
		// gains one level of indent on each later line, while its first line stays beside the
		// label.
		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * state of the vcenter
	 */
	public enum StateEnum {
		/**
		 * Each constant carries its lowercase wire string; for example, HEALTHY is read from and
		 * written as "healthy".
		 */
		PENDING("pending"),

		HEALTHY("healthy"),

		DISCONNECTED("disconnected"),

		DEGRADED("degraded"),

		UNKNOWN("unknown");

		private String value;

		StateEnum(String value) {
			this.value = value;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			// Returns the same string as getValue, so log output shows "healthy" and not HEALTHY.
			return String.valueOf(value);
		}

		/**
		 * Jackson calls this when reading a state string. The loop checks each constant for an
		 * exact, case-sensitive match, so "healthy" gives HEALTHY but "Healthy" matches nothing.
		 */
		@JsonCreator
		public static StateEnum fromValue(String value) {
			for (StateEnum b : StateEnum.values()) {
				if (b.value.equals(value)) {
					return b;
				}
			}
			// Reached for any input that matches no constant, including null, because
			// b.value.equals(null) is false; as a result the whole Vcenter fails to deserialize.
			throw new IllegalArgumentException("Unexpected value '" + value + "'");
		}
	}

}
