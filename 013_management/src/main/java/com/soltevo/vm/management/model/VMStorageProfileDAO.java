/*
 * Maps a storage profile to a MongoDB document through Spring Data. It is stored in the collection
 * named in the annotation, with uuid as the document key. It holds a version number, a list of
 * ProfileTuplesDAO entries, identifier and name strings, a list of legacy profile names and a
 * migration flag. Apart from toString, it has only plain getters and setters, with no checks.
 */
package com.soltevo.vm.management.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The collection name is fixed here, so records stored under this class are read back only from
 * this collection.
 */
@Document(collection="APP_VASA_VM_STORAGE_PROFILE")
public class VMStorageProfileDAO  {

	@Id private String uuid;
	private Long version;
	private List<ProfileTuplesDAO> tuples;
	private String vmwareProfileID;
	private String friendlyName;
	private String vcGuid;
	private List<String> legacyProfileName;
	/**
	 * The only field with a default: it starts as false, but it is public and its setter accepts
	 * null, so readers may still see null.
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
	public List<ProfileTuplesDAO> getTuples() {
		return tuples;
	}
	public void setTuples(List<ProfileTuplesDAO> tuples) {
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
	@Override
	public String toString() {
		// Joins every field into one line; null fields appear as "null", and the lists use their
		// own toString.
		return "VMStorageProfileDAO [uuid=" + uuid + ", version=" + version + ", tuples=" + tuples
				+ ", vmwareProfileID=" + vmwareProfileID + ", friendlyName=" + friendlyName + ", vcGuid=" + vcGuid
				+ ", legacyProfileName=" + legacyProfileName + ", isScpMigration=" + isScpMigration + "]";
	}
	
}
