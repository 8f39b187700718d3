/*
 * Maps one document of the APP_VASA_ISCSI_ProtocolEndpoints collection, tying an endpoint's NAA
 * identifier, path, version and uuid to a volume, a storage array and a vCenter GUID. Most fields
 * are public and also have bean accessors, so reading or writing either way has the same effect.
 * Only volumeUuid carries a validation constraint.
 */
package com.soltevo.migration.mongo.model;

import javax.validation.constraints.NotNull;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_ISCSI_ProtocolEndpoints")
public class ProtocolEndpoint {

	/**
	 * Left null by the constructor, so Spring Data assigns a generated ObjectId on first insert.
	 */
	@Id
	private String id;

	public String vcguid;

	public String storageArrayUuid;

	@NotNull
	public String volumeUuid;

	public String naaIdentifier;

	public String path;

	public String version;

	public String uuid;

	public ProtocolEndpoint () {
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVcguid() {
		return vcguid;
	}

	public void setVcguid(String vcguid) {
		this.vcguid = vcguid;
	}

	public String getStorageArrayUuid() {
		return storageArrayUuid;
	}

	/**
	 * The parameter is named controllerId, but its value is stored in storageArrayUuid.
	 */
	public void setStorageArrayUuid(String controllerId) {
		this.storageArrayUuid = controllerId;
	}

	public String getVolumeUuid() {
		return volumeUuid;
	}

	public void setVolumeUuid(String volumeUuid) {
		this.volumeUuid = volumeUuid;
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
		return naaIdentifier;
	}

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		return "ProtocolEndpoint{" +
				"id='" + id + '\'' +
				", vcguid='" + vcguid + '\'' +
				", storageArrayUuid=" + storageArrayUuid +
				", volumeUuid='" + volumeUuid + '\'' +
				", naaIdentifier='" + naaIdentifier + '\'' +
				", path='" + path + '\'' +
				", version='" + version + '\'' +
				", uuid='" + uuid + '\'' +
				'}';
	}
}
