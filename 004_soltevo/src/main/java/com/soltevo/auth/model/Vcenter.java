/*
 * Holds one vcenter record as a Jackson-mapped data object. Each private field is bound to a
 * snake_case JSON key and can be reached three ways: through a fluent method that sets it and
 * returns this, through a plain getter, and through a plain setter. The nested StateEnum converts
 * the state field to and from its lowercase JSON text. Bean Validation and Swagger annotations sit
 * on the getters, so the @NotNull checks only take effect when a validator is run on the object.
 * equals, hashCode and toString each cover the same thirteen fields, so any new field must be
 * added to all three.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Vcenter
 */
public class Vcenter {

	@JsonProperty("hostname_or_ip")
	private String hostnameOrIp;

	@JsonProperty("uuid")
	private UUID uuid;

	/**
	 * The port is kept as text, so a value such as "9443" is never parsed or range-checked here.
	 */
	@JsonProperty("port")
	private String port;

	/**
	 * Jackson parses the JSON string into a UUID, so a malformed value fails deserialization
	 * instead of being stored.
	 */
	@JsonProperty("vcguid")
	private UUID vcguid;

	@JsonProperty("cloud_id")
	private UUID cloudId;

	@JsonProperty("vcenter_version")
	private String vcenterVersion;

	/**
	 * state of the vcenter
	 */
	public enum StateEnum {
		/**
		 * Each constant is paired with the exact lowercase text used in JSON.
		 */
		PENDING("pending"), HEALTHY("healthy"), DISCONNECTED("disconnected"), DEGRADED("degraded"),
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
			// Returns the JSON text rather than the constant name, so Vcenter.toString shows
			// state: healthy.
			return String.valueOf(value);
		}

		@JsonCreator
		public static StateEnum fromValue(String value) {
			for (StateEnum b : StateEnum.values()) {
				// The match is exact and case-sensitive: "degraded" gives DEGRADED, while
				// "Degraded" or null matches nothing and falls through to the throw.
				if (b.value.equals(value)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + value + "'");
		}
	}

	@JsonProperty("state")
	private StateEnum state;

	@JsonProperty("credential_id")
	private UUID credentialId;

	@JsonProperty("certificate_id")
	private UUID certificateId;

	@JsonProperty("plugin_version")
	private String pluginVersion;

	/**
	 * Both plugin version fields are free text; nothing in this class compares the desired version
	 * with the current one.
	 */
	@JsonProperty("plugin_version_desired")
	private String pluginVersionDesired;

	@JsonProperty("metadata")
	private VcenterMetadata metadata;

	@JsonProperty("state_details")
	private VcenterStateDetails stateDetails;

	/**
	 * Fluent setters return this so calls can chain; for example, new
	 * Vcenter().hostnameOrIp("h").port("443") sets two fields in one expression.
	 */
	public Vcenter hostnameOrIp(String hostnameOrIp) {
		this.hostnameOrIp = hostnameOrIp;
		return this;
	}

	/**
	 * value can be IP or FQDN
	 * 
	 * @return hostnameOrIp
	 */
	@ApiModelProperty(example = "10.60.7.107", required = true, value = "value can be IP or FQDN")
	@NotNull
	public String getHostnameOrIp() {
		return hostnameOrIp;
	}

	/**
	 * Plain setters exist alongside the fluent ones so that bean-style binding can populate the
	 * object.
	 */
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
	 */
	@ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", required = true, value = "uuid of the vcenter")
	@NotNull

	@Valid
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
	 */
	@ApiModelProperty(example = "9443", value = "port of the vcenter (443 by default)")

	public String getPort() {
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
	 */
	@ApiModelProperty(example = "de57668f-27a4-485e-9f86-bb881c98c6f0", required = true, value = "")
	@NotNull

	@Valid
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
	 */
	@ApiModelProperty(example = "de57668f-27a4-485e-9f86-bb881c98c6f0", value = "string representing cloud_id")

	@Valid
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
	 */
	@ApiModelProperty(example = "7.0.1", value = "vcenter Version")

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
	 */
	@ApiModelProperty(value = "state of the vcenter")

	public StateEnum getState() {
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
	 */
	@ApiModelProperty(example = "beded9ad-6bbb-4c9e-b4c6-691250bfe2da", value = "credential uuid for the vcenter")

	@Valid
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
	 */
	@ApiModelProperty(example = "b2951d7a-0f46-4c2f-9fb2-667e0fe6f478", value = "server certificate id of the vcenter")

	@Valid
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
	 */
	@ApiModelProperty(example = "2021.05.15", value = "the current version of the plugin")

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
	 */
	@ApiModelProperty(example = "2021.05.15", value = "the desired version of the plugin")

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
	 */
	@ApiModelProperty(value = "")

	@Valid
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
	 */
	@ApiModelProperty(value = "")

	@Valid
	public VcenterStateDetails getStateDetails() {
		return stateDetails;
	}

	public void setStateDetails(VcenterStateDetails stateDetails) {
		this.stateDetails = stateDetails;
	}

	@Override
	public boolean equals(Object o) {
		// An identity check returns early, skipping the field comparisons when both references are
		// the same object.
		if (this == o) {
			return true;
		}
		// Comparing with getClass rather than instanceof means an instance of a subclass is never
		// equal to a plain Vcenter.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Vcenter vcenter = (Vcenter) o;
		// Objects.equals treats two null fields as equal, so two empty objects compare equal.
		return Objects.equals(this.hostnameOrIp, vcenter.hostnameOrIp) && Objects.equals(this.uuid, vcenter.uuid)
				&& Objects.equals(this.port, vcenter.port) && Objects.equals(this.vcguid, vcenter.vcguid)
				&& Objects.equals(this.cloudId, vcenter.cloudId)
				&& Objects.equals(this.vcenterVersion, vcenter.vcenterVersion)
				&& Objects.equals(this.state, vcenter.state) && Objects.equals(this.credentialId, vcenter.credentialId)
				&& Objects.equals(this.certificateId, vcenter.certificateId)
				&& Objects.equals(this.pluginVersion, vcenter.pluginVersion)
				&& Objects.equals(this.pluginVersionDesired, vcenter.pluginVersionDesired)
				&& Objects.equals(this.metadata, vcenter.metadata)
				&& Objects.equals(this.stateDetails, vcenter.stateDetails);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, which keeps the two consistent; because
		// every field is mutable, changing one after storing the object in a hash set or map
		// leaves it under the old hash.
		return Objects.hash(hostnameOrIp, uuid, port, vcguid, cloudId, vcenterVersion, state, credentialId,
				certificateId, pluginVersion, pluginVersionDesired, metadata, stateDetails);
	}

	@Override
	public String toString() {
		// Builds one line per field, and nested objects are indented through toIndentedString.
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
		// Returns the text "null" so that a missing field prints rather than throwing on
		// o.toString().
		if (o == null) {
			return "null";
		}
		// Indents every line after the first by four spaces, so a nested object's "class X {\n a:
		// 1\n}" lines up beneath its field label.
		return o.toString().replace("\n", "\n    ");
	}
}
