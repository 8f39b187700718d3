/*
 * Describes one member of a ReplicationGroup: a vmId with its vVolList of string ids, a version
 * and a storageProfileId. It is embedded in the parent group's document and has no id of its own.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

public class ReplicationGroupDevice {

	private String vmId;
	private List<String> vVolList;
	private Long version;
	private String storageProfileId;

	public String getVmId() {
		return vmId;
	}

	public void setVmId(String vmId) {
		this.vmId = vmId;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this member.
	 */
	public List<String> getvVolList() {
		return vVolList;
	}

	public void setvVolList(List<String> vVolList) {
		this.vVolList = vVolList;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public String getStorageProfileId() {
		return storageProfileId;
	}

	public void setStorageProfileId(String storageProfileId) {
		this.storageProfileId = storageProfileId;
	}

	@Override
	public String toString() {
		return "ReplicationGroupDevice [vmId=" + vmId + ", vVolList=" + vVolList + ", version=" + version
				+ ", storageProfileId=" + storageProfileId + "]";
	}

	

}
