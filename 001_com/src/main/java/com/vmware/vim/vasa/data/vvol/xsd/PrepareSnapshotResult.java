/*
 * Carries the reply of a snapshot preparation as schema type PrepareSnapshotResult: a snapshot id
 * plus the parent volume's info and space statistics.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrepareSnapshotResult", propOrder = {
    "parentInfo",
    "parentStats",
    "snapshotId"
})
public class PrepareSnapshotResult {

    // The parent fields are plain references set by the caller; nothing here derives them from
    // snapshotId or checks that any is set.
    protected VirtualVolumeInfo parentInfo;
    protected SpaceStats parentStats;
    protected String snapshotId;

    public VirtualVolumeInfo getParentInfo() {
        return parentInfo;
    }

    public void setParentInfo(VirtualVolumeInfo value) {
        this.parentInfo = value;
    }

    public SpaceStats getParentStats() {
        return parentStats;
    }

    public void setParentStats(SpaceStats value) {
        this.parentStats = value;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(String value) {
        this.snapshotId = value;
    }
}
