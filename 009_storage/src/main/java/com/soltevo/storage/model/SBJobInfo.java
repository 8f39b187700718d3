/*
 * Pairs a job ID with a storage backend object. equals and hashCode are both built from these two
 * fields, so two instances holding the same pair compare equal and hash alike.
 */
package com.soltevo.storage.model;

import com.soltevo.storage.mongo.model.StorageBackend;

public class SBJobInfo {
	

	private Long jobID;
	private StorageBackend storageBackend;
	
	public Long getJobID() {
		return jobID;
	}
	
	public void setJobID(Long jobID) {
		this.jobID = jobID;
	}
	
	public StorageBackend getStorageBackend() {
		return storageBackend;
	}
	
	public void setStorageBackend(StorageBackend storageBackend) {
		this.storageBackend = storageBackend;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the usual fold with a multiplier of 31, where a null field adds 0. With both fields
		// null the steps are 1, then 31, then 961.
		result = prime * result + ((jobID == null) ? 0 : jobID.hashCode());
		result = prime * result + ((storageBackend == null) ? 0 : storageBackend.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SBJobInfo other = (SBJobInfo) obj;
		// Each field must be null on both sides or match by equals, which is the same pair of
		// fields that hashCode mixes.
		if (jobID == null) {
			if (other.jobID != null)
				return false;
		} else if (!jobID.equals(other.jobID))
			return false;
		if (storageBackend == null) {
			if (other.storageBackend != null)
				return false;
		} else if (!storageBackend.equals(other.storageBackend))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SBJobInfo [jobID=" + jobID + ", storageBackend=" + storageBackend + "]";
	}
}
