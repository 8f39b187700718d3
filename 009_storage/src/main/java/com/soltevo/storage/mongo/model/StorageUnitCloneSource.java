/*
 * Names where a clone comes from: the SVM, the source storage unit and the snapshot, each held as
 * a nested object with a getter and setter.
 */
package com.soltevo.storage.mongo.model;

public class StorageUnitCloneSource {
	private SvmConcise svm;
	private StorageUnitConcise storageUnit;
	private Snapshot snapshot;
	
	public SvmConcise getSvm() {
		return svm;
	}
	
	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}
	
	public StorageUnitConcise getStorageUnit() {
		return storageUnit;
	}
	
	public void setStorageUnit(StorageUnitConcise storageUnit) {
		this.storageUnit = storageUnit;
	}
	
	public Snapshot getSnapshot() {
		return snapshot;
	}
	
	public void setSnapshot(Snapshot snapshot) {
		this.snapshot = snapshot;
	}
	
	/**
	 * Uses braces and no quoting, and prints null for any part that was not set.
	 */
	@Override
	public String toString() {
		return "StorageUnitCloneSource{" +
				"svm=" + svm +
				", storageUnit=" + storageUnit +
				", snapshot=" + snapshot +
				'}';
	}
}
