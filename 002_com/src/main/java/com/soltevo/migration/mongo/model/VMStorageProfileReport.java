/*
 * Maps one document of APP_VASA_VM_STORAGE_PROFILE_REPORT, holding the same profile fields as
 * VMStorageProfile plus a legacySCPProfile string, a status string and a reason string. Only the
 * implicit no-argument constructor exists. A new report therefore starts with status PENDING,
 * isScpMigration false and every other field null until the setters fill them.
 */
package com.soltevo.migration.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_VM_STORAGE_PROFILE_REPORT")
public class VMStorageProfileReport {

	@Id
	private String uuid;

	private Long version;

	/**
	 * VMStorageProfile stores this list under the key tuples, while the report stores it under
	 * dataElements. The two collections therefore use different key names behind the same
	 * getDataElements accessor.
	 */
	private List<DataElement> dataElements;

	private String vmwareProfileIDs;

	private String friendlyNames;
	
	private String vcGuid;

	private String legacySCPProfile;

	/**
	 * Defaults to PENDING for any report created with new. setStatus accepts any string, including
	 * null, with no check.
	 */
	private String status = "PENDING";

	private List<String> legacyProfileName;

	private Long legacyVmStorageProfileId;

	/**
	 * Private here but public in VMStorageProfile. Both default to false and share the
	 * getScpMigration/setScpMigration accessor names.
	 */
	private Boolean isScpMigration = false;


	/**
	 * Free text that stays null unless setReason is called; no code here ties it to a particular
	 * status value.
	 */
	private String reason;

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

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
		return this.dataElements;
	}

	public void setDataElements(List<DataElement> dataElements) {
		this.dataElements = dataElements;
	}

	public String getVmwareProfileIDs() {
		return vmwareProfileIDs;
	}

	public void setVmwareProfileIDs(String vmwareProfileIDs) {
		this.vmwareProfileIDs = vmwareProfileIDs;
	}

	public String getFriendlyNames() {
		return this.friendlyNames;
	}

	public void setFriendlyNames(String friendlyNames) {
		this.friendlyNames = friendlyNames;
	}

	public List<String> getLegacyProfileName() {
		return legacyProfileName;
	}

	public void setLegacyProfileName(List<String> legacyProfileName) {
		this.legacyProfileName = legacyProfileName;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public String getLegacySCPProfile() {
		return legacySCPProfile;
	}

	public void setLegacySCPProfile(String legacySCPProfile) {
		this.legacySCPProfile = legacySCPProfile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "VMStorageProfile{" +
				"uuid='" + uuid + '\'' +
				", version=" + version +
				", dataElements=" + dataElements +
				", vmwareProfileIDs=" + vmwareProfileIDs +
				", friendlyNames=" + friendlyNames +
				", legacySCPProfile=" + legacySCPProfile +
				", status=" + status +
				'}';
	}

	public Long getLegacyVmStorageProfileId() {
		return legacyVmStorageProfileId;
	}

	public void setLegacyVmStorageProfileId(Long legacyVmStorageProfileId) {
		this.legacyVmStorageProfileId = legacyVmStorageProfileId;
	}
}
