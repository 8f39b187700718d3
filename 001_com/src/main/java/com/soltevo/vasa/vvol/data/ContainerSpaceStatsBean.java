/*
 * Space figures for one object, identified by objectId, split into logical counts (limit, used,
 * free) and physical counts (total, used, free). The bean stores each Long as given and derives
 * nothing, so it checks no relation such as used plus free equalling the limit or total, and any
 * figure may be null.
 */
package com.soltevo.vasa.vvol.data;

public class ContainerSpaceStatsBean {

    /**
     * Wrapper Long, so an unreported figure stays null; unboxing an unset one throws
     * NullPointerException.
     */
    protected Long logicalFree;
    protected Long logicalLimit;
    protected Long logicalUsed;
    protected String objectId;
    protected Long physicalFree;
    protected Long physicalTotal;
    protected Long physicalUsed;

    public Long getLogicalFree() {
        return this.logicalFree;
    }

    public void setLogicalFree(Long value) {
        this.logicalFree = value;
    }

    public Long getLogicalLimit() {
        return this.logicalLimit;
    }

    public void setLogicalLimit(Long value) {
        this.logicalLimit = value;
    }

    public Long getLogicalUsed() {
        return this.logicalUsed;
    }

    public void setLogicalUsed(Long value) {
        this.logicalUsed = value;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public Long getPhysicalFree() {
        return this.physicalFree;
    }

    public void setPhysicalFree(Long value) {
        this.physicalFree = value;
    }

    public Long getPhysicalTotal() {
        return this.physicalTotal;
    }

    public void setPhysicalTotal(Long value) {
        this.physicalTotal = value;
    }

    public Long getPhysicalUsed() {
        return this.physicalUsed;
    }

    public void setPhysicalUsed(Long value) {
        this.physicalUsed = value;
    }

}
