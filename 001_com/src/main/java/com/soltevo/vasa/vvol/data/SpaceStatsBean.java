/*
 * Space figures for one object id: committed, logical and unshared counts, plus a flag telling
 * whether the unshared count is valid. Values are stored as given, with nothing derived or
 * checked.
 */
package com.soltevo.vasa.vvol.data;

public class SpaceStatsBean {

    protected Long committed;
    protected Long logical;
    protected String objectId;
    /**
     * Read it together with unsharedValid; the bean does not clear or guard this value when that
     * flag is false or null.
     */
    protected Long unshared;
    protected Boolean unsharedValid;

    public Long getCommitted() {
        return this.committed;
    }

    public void setCommitted(Long value) {
        this.committed = value;
    }

    public Long getLogical() {
        return this.logical;
    }

    public void setLogical(Long value) {
        this.logical = value;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public Long getUnshared() {
        return this.unshared;
    }

    public void setUnshared(Long value) {
        this.unshared = value;
    }

    public Boolean getUnsharedValid() {
        return this.unsharedValid;
    }

    public void setUnsharedValid(Boolean value) {
        this.unsharedValid = value;
    }

}
