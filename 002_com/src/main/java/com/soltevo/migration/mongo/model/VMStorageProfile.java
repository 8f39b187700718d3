/*
 * Maps one document of the APP_VASA_VM_STORAGE_PROFILE collection through Spring Data MongoDB.
 * uuid becomes the _id key, and every other field is stored under its own field name. The
 * accessors are plain get/set pairs with no checks, so callers own the lists they pass in and read
 * back.
 */
package com.soltevo.migration.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_VM_STORAGE_PROFILE")
public class VMStorageProfile {

	@Id
	private String uuid;

	private Long version;

	/**
	 * Reached through getDataElements and setDataElements, but the stored key still follows this
	 * field name, tuples, not the accessor name.
	 */
	private List<DataElement> tuples;

	/**
	 * Exposed as getVmwareProfileIDs and setVmwareProfileIDs, although it holds a single String.
	 */
	private String vmwareProfileID;

	private String friendlyName;

	private String vcGuid;

	private List<String> legacyProfileName;

	/**
	 * This field is public and defaults to false. A profile built by either constructor reads
	 * false until setScpMigration runs. Its accessors drop the is prefix.
	 */
	public Boolean isScpMigration = false;
	
	private Long legacyVmStorageProfileId;


	public Boolean getScpMigration() {
		return isScpMigration;
	}

	public void setScpMigration(Boolean scpMigration) {
		isScpMigration = scpMigration;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public List<DataElement> getDataElements() {
		return this.tuples;
	}

	public void setDataElements(List<DataElement> dataElements) {
		this.tuples = dataElements;
	}

	public String getVmwareProfileIDs() {
		return vmwareProfileID;
	}

	public void setVmwareProfileIDs(String vmwareProfileIDs) {
		this.vmwareProfileID = vmwareProfileIDs;
	}

	public String getFriendlyNames() {
		return this.friendlyName;
	}

	public void setFriendlyNames(String friendlyNames) {
		this.friendlyName = friendlyNames;
	}

	public Long getLegacyVmStorageProfileId() {
		return legacyVmStorageProfileId;
	}

	public void setLegacyVmStorageProfileId(Long legacyVmStorageProfileId) {
		this.legacyVmStorageProfileId = legacyVmStorageProfileId;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	@Override
	public String toString() {
		return "VMStorageProfile [uuid=" + uuid + ", version=" + version + ", tuples=" + tuples + ", vmwareProfileID="
				+ vmwareProfileID + ", friendlyName=" + friendlyName + ", vcGuid=" + vcGuid + ", legacyProfileName="
				+ legacyProfileName + ", isScpMigration=" + isScpMigration + ", legacyVmStorageProfileId="
				+ legacyVmStorageProfileId + "]";
	}

	public VMStorageProfile() {
	}

	/**
	 * Sets seven of the nine fields: legacyProfileName stays null and isScpMigration keeps its
	 * false default. The list argument is kept as is, so later changes the caller makes to it show
	 * through getDataElements.
	 */
	public VMStorageProfile(String uuid, Long version, List<DataElement> dataElements, String vmwareProfileIDs,
			String friendlyNames, String vcGuid,Long legacyVmStorageProfileId) {
		this.uuid = uuid;
		this.version = version;
		this.tuples = dataElements;
		this.vmwareProfileID = vmwareProfileIDs;
		this.friendlyName = friendlyNames;
		this.vcGuid = vcGuid;
		this.legacyVmStorageProfileId = legacyVmStorageProfileId;
	}

	public List<String> getLegacyProfileName() {
		return legacyProfileName;
	}

	public void setLegacyProfileName(List<String> legacyProfileName) {
		this.legacyProfileName = legacyProfileName;
	}
}
