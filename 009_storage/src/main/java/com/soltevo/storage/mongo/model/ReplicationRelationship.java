/*
 * Holds a relationship's uuid, two Boolean flags and the peerSvm as an SvmConcise. It has no
 * collection mapping and is stored inside its owner.
 */
package com.soltevo.storage.mongo.model;

public class ReplicationRelationship {

    private String uuid;
    /**
     * These field names start with capitals, so Spring Data stores them under the keys
     * IsProtectedBySVMDr and IsSource; both may be null.
     */
    private Boolean IsProtectedBySVMDr;
    private Boolean IsSource;
    private SvmConcise peerSvm;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Boolean getIsProtectedBySVMDr() {
        return IsProtectedBySVMDr;
    }

    public void setIsProtectedBySVMDr(Boolean isProtectedBySVMDr) {
        IsProtectedBySVMDr = isProtectedBySVMDr;
    }

    public Boolean getIsSource() {
        return IsSource;
    }

    public void setIsSource(Boolean isSource) {
        IsSource = isSource;
    }

    public SvmConcise getPeerSvm() {
        return peerSvm;
    }

    public void setPeerSvm(SvmConcise  peer_svm) { this.peerSvm = peer_svm; }

    @Override
    public String toString() {
        return "ReplicationRelationship [uuid=" + uuid + ", IsProtectedBySVMDr=" + IsProtectedBySVMDr + ", IsSource="
                + IsSource + "]";
    }

}
