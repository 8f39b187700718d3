/*
 * Describes where a cloned volume came from: its parent volume, parent svm, parent snapshot and a
 * flexclone flag. The parent Volume and Snapshot are whole objects, not ids, so saving a clone
 * nests a full copy of each parent inside the stored document.
 */
package com.soltevo.storage.mongo.model;

public class Clone {
	
	private Volume parent_volume;
	private SvmConcise parent_svm;
	/**
	 * The Boolean stays null when the source does not report the flag, so callers must handle
	 * three states rather than two.
	 */
	private Boolean is_flexclone;
	private Snapshot parent_snapshot;

	public Volume getParent_volume() {
		return parent_volume;
	}
	public void setParent_volume(Volume parent_volume) {
		this.parent_volume = parent_volume;
	}
	public SvmConcise getParent_svm() {
		return parent_svm;
	}
	public void setParent_svm(SvmConcise parent_svm) {
		this.parent_svm = parent_svm;
	}
	public Boolean getIs_flexclone() {
		return is_flexclone;
	}
	public void setIs_flexclone(Boolean is_flexclone) {
		this.is_flexclone = is_flexclone;
	}
	
	
	public Snapshot getParent_snapshot() {
		return parent_snapshot;
	}
	public void setParent_snapshot(Snapshot parent_snapshot) {
		this.parent_snapshot = parent_snapshot;
	}
	@Override
	public String toString() {
		// Prints the parent volume, parent svm and flexclone flag.
		return "Clone [parent_volume=" + parent_volume + ", parent_svm=" + parent_svm
				+ ", is_flexclone=" + is_flexclone  + "]";
	}
	
	
	

}
