/*
 * Spring Data MongoDB document in the APP_VASA_ProtocolEndpoint collection describing a protocol
 * endpoint. It carries a vCenter identifier, a type tag, a bound count, controller and FlexVol
 * ids, an NAA identifier, a path, an IP address, NFS version flags and a uuid. Only the Mongo id
 * is private; every other field is public and also has accessors, so state can change without
 * going through them.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_ProtocolEndpoint")
public class ProtocolEndpoint {

	/**
	 * The Mongo _id is separate from the public uuid field, so the two can differ.
	 */
	@Id
	private String id;
	public String vCenterIdentifier;
	/**
	 * Plain string field; nothing in this class restricts its values.
	 */
	public String dtype;
	/**
	 * Boxed Integer, so a missing count reads null rather than 0.
	 */
	public Integer boundCount;
	public String controllerId;
	public String flexvolUUID;
	public String naaIdentifier;
	public String path;
	public Boolean isProtocolEndpoint;
	public String version;
	public String ipAddress;
	public Boolean nfs3Enabled;
	public Boolean nfs4Enabled;
	public String uuid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The accessor keeps the field's lowercase "v", giving getvCenterIdentifier, which bean tools
	 * read as a property named vCenterIdentifier.
	 */
	public String getvCenterIdentifier() {
		return vCenterIdentifier;
	}

	public void setvCenterIdentifier(String vCenterIdentifier) {
		this.vCenterIdentifier = vCenterIdentifier;
	}

	public String getDtype() {
		return dtype;
	}

	public void setDtype(String dtype) {
		this.dtype = dtype;
	}

	public Integer getBoundCount() {
		return boundCount;
	}

	public void setBoundCount(Integer boundCount) {
		this.boundCount = boundCount;
	}

	public String getControllerId() {
		return controllerId;
	}

	public void setControllerId(String controllerId) {
		this.controllerId = controllerId;
	}

	public String getFlexvolUUID() {
		return flexvolUUID;
	}

	public void setFlexvolUUID(String flexvolUUID) {
		this.flexvolUUID = flexvolUUID;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setNaaIdentifier(String naaIdentifier) {
		this.naaIdentifier = naaIdentifier;
	}

	public String getNaaIdentifier() {
		return this.naaIdentifier;
	}

	/**
	 * The accessors drop the "is" prefix, so bean-based tools see a property named
	 * protocolEndpoint while the field itself is isProtocolEndpoint.
	 */
	public Boolean getProtocolEndpoint() {
		return isProtocolEndpoint;
	}

	public void setProtocolEndpoint(Boolean protocolEndpoint) {
		isProtocolEndpoint = protocolEndpoint;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Boolean getNfs3Enabled() {
		return nfs3Enabled;
	}

	public void setNfs3Enabled(Boolean nfs3Enabled) {
		this.nfs3Enabled = nfs3Enabled;
	}

	public Boolean getNfs4Enabled() {
		return nfs4Enabled;
	}

	public void setNfs4Enabled(Boolean nfs4Enabled) {
		this.nfs4Enabled = nfs4Enabled;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Unlike the other strings, controllerId prints without quotes, and the Boolean and count
	 * fields are likewise unquoted.
	 */
	@Override
	public String toString() {
		return "ProtocolEndpoint{" + "id='" + id + '\'' + ", vCenterIdentifier='" + vCenterIdentifier + '\''
				+ ", dtype='" + dtype + '\'' + ", boundCount=" + boundCount + ", controllerId=" + controllerId
				+ ", flexvolUUID='" + flexvolUUID + '\'' + ", naaIdentifier='" + naaIdentifier + '\'' + ", path='" + path
				+ '\'' + ", isProtocolEndpoint=" + isProtocolEndpoint + ", version='" + version + '\'' + ", ipAddress='"
				+ ipAddress + '\'' + ", nfs3Enabled=" + nfs3Enabled + ", nfs4Enabled=" + nfs4Enabled + ", uuid='" + uuid
				+ '\'' + '}';
	}
}
