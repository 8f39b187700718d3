/*
 * Bundles a snapshot id with the parent volume's info and space statistics. The parent beans are
 * held by reference, so later changes to them show through this result.
 */
package com.soltevo.vasa.vvol.data;

public class PrepareSnapshotResultBean {

    protected VirtualVolumeInfoBean parentInfo;
    protected SpaceStatsBean parentStats;
    protected String snapshotId;

    public VirtualVolumeInfoBean getParentInfo() {
        return parentInfo;
    }

    public void setParentInfo(VirtualVolumeInfoBean value) {
        this.parentInfo = value;
    }

    public SpaceStatsBean getParentStats() {
        return parentStats;
    }

    public void setParentStats(SpaceStatsBean value) {
        this.parentStats = value;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String value) {
        this.snapshotId = value;
    }
}
