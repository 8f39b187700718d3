/*
 * Links one storage object to one datastore capability profile by their uuid strings, with a
 * version number, stored in the APP_VASA_DatastoreProfileMap collection.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_DatastoreProfileMap")
public class DatastoreProfileMap {

	/**
	 * Mongo's _id, kept apart from uuid, which is an ordinary field.
	 */
	@Id
	private String id;
	
	private String uuid;

	private Long version;
	/**
	 * Both link fields are plain strings and nothing here checks that the uuids exist, so a map
	 * entry can point at a deleted object or profile.
	 */
	private String storageObjectUuid;
	private String datastoreCapabilityProfileUuid;
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
	public Long getVersion() {
		return version;
	}
	public void setVersion(Long version) {
		this.version = version;
	}
	public String getStorageObjectUuid() {
		return storageObjectUuid;
	}
	public void setStorageObjectUuid(String storageObjectUuid) {
		this.storageObjectUuid = storageObjectUuid;
	}
	public String getDatastoreCapabilityProfileUuid() {
		return datastoreCapabilityProfileUuid;
	}
	public void setDatastoreCapabilityProfileUuid(
			String datastoreCapabilityProfileUuid) {
		this.datastoreCapabilityProfileUuid = datastoreCapabilityProfileUuid;
	}
	/**
	 * Wraps strings in single quotes, so a null uuid prints as uuid='null' and looks the same as
	 * the four-letter string null.
	 */
	@Override
	public String toString() {
		return "DatastoreProfileMap{" +
			"id='" + id + '\'' +
			", uuid='" + uuid + '\'' +
			", version=" + version +
			", storageObjectUuid='" + storageObjectUuid + '\'' +
			", datastoreCapabilityProfileUuid='" + datastoreCapabilityProfileUuid + '\'' +
			'}';
	}
}
