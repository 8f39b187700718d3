/*
 * Maps a storage backend record to the APP_SS_Storage_Backend MongoDB collection through Spring
 * Data. It keeps connection details (hostname and port), links to a storage, a parent and a parent
 * storage, and a credentials reference. It also holds nested status, metadata, privileges and
 * certificate objects. Every property is a plain field with a getter and setter, and no method
 * checks or derives a value.
 */
package com.soltevo.storage.mongo.model;

import com.soltevo.storage.model.SecurityCertificate;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_Storage_Backend")
public class StorageBackend {

	/**
	 * Spring Data maps this field to the document's _id, so saving an instance whose id is already
	 * stored replaces that document, and a null id lets one be assigned on insert.
	 */
	@Id
	private String id;
	private String name;
	private String hostname;
	private String storageID;
	private String parentID;
	private String parentStorageID;
	/**
	 * Holds only an identifier for the credentials; the credential values themselves are not part
	 * of this document.
	 */
	private String credentialsID;
	private String type;
	private StorageBackendStatus status;
	private MetaData metadata;
	private StoragePrivileges storagePrivileges;
	/**
	 * Boxed, so an unset port stays null instead of 0.
	 */
	private Long port;
	private SecurityCertificate securityCertificate;

	public Long getPort() {
		return port;
	}

	public void setPort(Long port) {
		this.port = port;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getStorageID() {
		return storageID;
	}

	public void setStorageID(String storageID) {
		this.storageID = storageID;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public String getParentStorageID()
	{
		return parentStorageID;
	}

	public void setParentStorageID(String parentStorageID)
	{
		this.parentStorageID = parentStorageID;
	}

	public String getCredentialsID() {
		return credentialsID;
	}

	public void setCredentialsID(String credentialsID) {
		this.credentialsID = credentialsID;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public MetaData getMetadata() { return metadata; }

	public void setMetadata(MetaData metadata) { this.metadata = metadata; }

	public StorageBackendStatus getStatus() { return status; }

	public void setStatus(StorageBackendStatus status) { this.status = status; }
	
	public StoragePrivileges getStoragePrivileges() {
		return storagePrivileges;
	}

	public void setStoragePrivileges(StoragePrivileges storagePrivileges) {
		this.storagePrivileges = storagePrivileges;
	}

	public SecurityCertificate getSecurityCertificate() {
		return securityCertificate;
	}

	public void setSecurityCertificate(SecurityCertificate securityCertificate) {
		this.securityCertificate = securityCertificate;
	}

	/**
	 * Output order differs from declaration order: port comes after metadata and before
	 * storagePrivileges. String fields are quoted, and nested objects print through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "StorageBackend{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", hostname='" + hostname + '\'' +
				", storageID='" + storageID + '\'' +
				", parentID='" + parentID + '\'' +
				", parentStorageID='" + parentStorageID + '\'' +
				", credentialsID='" + credentialsID + '\'' +
				", type='" + type + '\'' +
				", status=" + status +
				", metadata=" + metadata +
				", port=" + port +
				", storagePrivileges=" + storagePrivileges +
				", securityCertificate=" + securityCertificate +
				'}';
	}
}
