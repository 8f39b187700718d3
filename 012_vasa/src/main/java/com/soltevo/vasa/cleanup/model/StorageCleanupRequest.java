/*
 * Holds the identifiers of one storage cleanup request: job and sub-job ids, the cluster, storage
 * and parent references, the deleted igroup ids and the operation to run. Every field is read and
 * written through plain accessors with no checks, so any of them may be null.
 */
package com.soltevo.vasa.cleanup.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorageCleanupRequest {
	private String jobId;
	private String subJobId;
	private String clusterUUID;
	private String storageId;
	private List<String> deletedIGroupUUID;
	/**
	 * Gson reads and writes this field under the JSON key "operation"; it stays null until a
	 * payload or setOperation supplies a value.
	 */
	@SerializedName("operation")
	private CleanupOperationEnum operation = null;
	private String parentId;
	private String parentStorageId;
	private String uuid;
	private String parentJobId;

	public String getJobId() {
		return jobId;
	}
	public String getSubJobId() {
		return subJobId;
	}
	public String getClusterUUID() {
		return clusterUUID;
	}
	public String getStorageId() {
		return storageId;
	}
	public List<String> getDeletedIGroupUUID() {
		return deletedIGroupUUID;
	}
	public CleanupOperationEnum getOperation() {
		return operation;
	}
	public String getParentId() {
		return parentId;
	}
	public String getParentStorageId() {
		return parentStorageId;
	}
	public String getUuid() {
		return uuid;
	}

	public String getParentJobId() {
		return parentJobId;
	}

	public void setJobId(final String jobId) {
		this.jobId = jobId;
	}
	public void setSubJobId(final String subJobId) {
		this.subJobId = subJobId;
	}
	public void setClusterUUID(final String clusterUUID) {
		this.clusterUUID = clusterUUID;
	}
	public void setStorageId(final String storageId) {
		this.storageId = storageId;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getDeletedIGroupUUID.
	 */
	public void setDeletedIGroupUUID(final List<String> deletedIGroupUUID) {
		this.deletedIGroupUUID = deletedIGroupUUID;
	}
	public void setOperation(final CleanupOperationEnum operation) {
		this.operation = operation;
	}
	public void setParentId(final String parentId) {
		this.parentId = parentId;
	}
	public void setParentStorageId(final String parentStorageId) {
		this.parentStorageId = parentStorageId;
	}
	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	public void setParentJobId(final String parentJobId) {
		this.parentJobId = parentJobId;
	}
}
