/*
 * Mutable pair of a vvol id and a snapshot id, both plain strings that stay null until their
 * setters run.
 */
package com.soltevo.vasa.vvol.data;

public class VvolAndSnapshotId {
	private String vvolId;
	private String snapshotId;

	public String getVvolId() {
		return vvolId;
	}

	public void setVvolId(String vvolId) {
		this.vvolId = vvolId;
	}

	public String getSnapshotId() {
		return snapshotId;
	}

	public void setSnapshotId(String snapshotId) {
		this.snapshotId = snapshotId;
	}

}
