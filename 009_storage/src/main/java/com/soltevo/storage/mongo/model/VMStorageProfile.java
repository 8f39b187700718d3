/*
 * Stores a VM storage profile as a MongoDB document in the APP_VASA_VM_STORAGE_PROFILE collection,
 * keyed by uuid. It keeps the profile's tuples, a numeric version, several identifier strings and
 * a list of legacy profile names. All values are set through accessors without checks, and lists
 * are held by the reference passed in.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_VM_STORAGE_PROFILE")
public class VMStorageProfile {

	@Id
	private String uuid;
	/**
	 * A plain Long with no annotation, so nothing in this class changes it on save; callers set it
	 * themselves.
	 */
	private Long version;
	private List<DataElement> tuples;
	private String vmwareProfileID;
	private String friendlyName;
	private String vcGuid;
	private List<String> legacyProfileName;
	/**
	 * Public and defaulted to false, so it can be read or written directly as well as through
	 * getIsScpMigration/setIsScpMigration. The setter accepts null, which replaces the default.
	 */
	public Boolean isScpMigration = false;


	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public List<DataElement> getTuples() {
		return tuples;
	}

	public void setTuples(List<DataElement> tuples) {
		this.tuples = tuples;
	}

	public String getVmwareProfileID() {
		return vmwareProfileID;
	}

	public void setVmwareProfileID(String vmwareProfileID) {
		this.vmwareProfileID = vmwareProfileID;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public List<String> getLegacyProfileName() {
		return legacyProfileName;
	}

	public void setLegacyProfileName(List<String> legacyProfileName) {
		this.legacyProfileName = legacyProfileName;
	}
	
	public Boolean getIsScpMigration() {
		return isScpMigration;
	}

	public void setIsScpMigration(Boolean isScpMigration) {
		this.isScpMigration = isScpMigration;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field, including the whole tuples list through each element's own toString.
		return "VMStorageProfile [uuid=" + uuid + ", version=" + version + ", tuples=" + tuples + ", vmwareProfileID="
				+ vmwareProfileID + ", friendlyName=" + friendlyName + ", vcGuid=" + vcGuid + ", legacyProfileName="
				+ legacyProfileName + ", isScpMigration=" + isScpMigration + "]";
	}
	
	
}
