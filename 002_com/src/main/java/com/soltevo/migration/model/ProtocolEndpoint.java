/*
 * Holds eighteen values for one endpoint record. Sixteen are public fields that code can read or
 * write directly; two, id and cluster_uuid, are private and reachable only through accessors. The
 * Boolean and Integer fields are boxed and start as null, so unboxing an unset value throws
 * NullPointerException. isProtocolEndpoint has two getter and setter pairs, and toString prints
 * all eighteen fields.
 */
package com.soltevo.migration.model;

public class ProtocolEndpoint {
    /**
     * Private, unlike most fields, so only getId and setId reach it.
     */
    private String id;
    /**
     * Setters add no checks, so assigning this public field directly has the same effect as
     * calling its setter.
     */
    public String vcguid;
    public String dtype;
    /**
     * Null until set; auto-unboxing getBoundCount into an int throws NullPointerException when
     * unset.
     */
    public Integer boundCount;
    public String storageArrayUuid;
    public String volumeUuid;
    public String naaIdentifier;
    public String path;
    public Boolean isProtocolEndpoint;
    public String version;
    public String ipAddress;
    public Boolean nfs3Enabled;
    public Boolean nfs4Enabled;
    public String uuid;
    public String legacyId;
    public Boolean isMigrated;
    public String migrationUuid;
    /**
     * Private and named with an underscore, so its accessors are getCluster_uuid and
     * setCluster_uuid.
     */
    private String cluster_uuid;

    /**
     * Leaves every field null.
     */
    public ProtocolEndpoint(){
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVcguid() { return vcguid; }

    public void setVcguid(String vcguid) { this.vcguid = vcguid; }

    /**
     * Reads the same field as getProtocolEndpoint, so a value set through either setter is seen
     * through both getters.
     */
    public Boolean getIsProtocolEndpoint() { return isProtocolEndpoint; }

    public void setIsProtocolEndpoint(Boolean isProtocolEndpoint) { this.isProtocolEndpoint = isProtocolEndpoint; }

    public String getDtype() { return dtype; }

    public void setDtype(String dtype) { this.dtype = dtype; }

    public Integer getBoundCount() { return boundCount; }

    public void setBoundCount(Integer boundCount) { this.boundCount = boundCount; }

    public String getStorageArrayUuid() { return storageArrayUuid; }

    /**
     * The parameter named controllerId is stored as storageArrayUuid.
     */
    public void setStorageArrayUuid(String controllerId) { this.storageArrayUuid = controllerId; }

    public String getVolumeUuid() { return volumeUuid; }

    public void setVolumeUuid(String volumeUuid) { this.volumeUuid = volumeUuid; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public void setNaaIdentifier(String naaIdentifier) {
        this.naaIdentifier = naaIdentifier;
    }

    public String getNaaIdentifier() {
        return naaIdentifier;
    }

    /**
     * Second accessor pair for isProtocolEndpoint; it shares the field with getIsProtocolEndpoint
     * and setIsProtocolEndpoint.
     */
    public Boolean getProtocolEndpoint() {
        return isProtocolEndpoint;
    }

    public void setProtocolEndpoint(Boolean protocolEndpoint) {
        isProtocolEndpoint = protocolEndpoint;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Boolean getNfs3Enabled() {
        return nfs3Enabled;
    }

    public void setNfs3Enabled(Boolean nfs3Enabled) {
        this.nfs3Enabled = nfs3Enabled;
    }

    public Boolean getNfs4Enabled() {
        return nfs4Enabled;
    }

    public void setNfs4Enabled(Boolean nfs4Enabled) {
        this.nfs4Enabled = nfs4Enabled;
    }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getLegacyId() { return legacyId; }

    public void setLegacyId(String legacyId) { this.legacyId = legacyId; }

    /**
     * May return null; a check such as if (pe.getIsMigrated()) throws NullPointerException when
     * unset, whereas Boolean.TRUE.equals(pe.getIsMigrated()) treats unset as false.
     */
    public Boolean getIsMigrated() { return isMigrated; }

    public void setIsMigrated(Boolean isMigrated) { this.isMigrated = isMigrated; }

    public String getMigrationUuid() { return migrationUuid; }

    public void setMigrationUuid(String migrationUuid) { this.migrationUuid = migrationUuid; }

    public String getCluster_uuid() {
        return cluster_uuid;
    }

    public void setCluster_uuid(String cluster_uuid) {
        this.cluster_uuid = cluster_uuid;
    }

    @Override
    public String toString() {
        // Concatenates all eighteen fields, private ones included; unset fields appear as "null".
        return "ProtocolEndpoint [id=" + id + ", vcguid=" + vcguid + ", dtype=" + dtype + ", boundCount=" + boundCount
                + ", storageArrayUuid=" + storageArrayUuid + ", volumeUuid=" + volumeUuid + ", naaIdentifier=" + naaIdentifier
                + ", path=" + path + ", isProtocolEndpoint=" + isProtocolEndpoint + ", version=" + version + ", ipAddress="
                + ipAddress + ", nfs3Enabled=" + nfs3Enabled + ", nfs4Enabled=" + nfs4Enabled + ", uuid=" + uuid + ", legacyId="
                + legacyId + ", isMigrated=" + isMigrated + ", migrationUuid=" + migrationUuid + ", cluster_uuid=" + cluster_uuid
                + "]";
    }
}
