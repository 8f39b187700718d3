package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.UUID;

public class TraditionalNFSMetadata {
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TraditionalNFSMetadata{");
        sb.append("HostMorefs=").append(HostMorefs);
        sb.append(", protocol='").append(protocol).append('\'');
        // TargetMorefs is a list but is quoted like a string, e.g. TargetMorefs='[a, b]'. Null
        // fields print as null.
        sb.append(", TargetMorefs='").append(TargetMorefs).append('\'');
        sb.append(", VCenterGuid=").append(VCenterGuid);
        sb.append(", datastoreName='").append(datastoreName).append('\'');
        sb.append(", volumeJunctionPath='").append(volumeJunctionPath).append('\'');
        sb.append(", nfsVersion='").append(nfsVersion).append('\'');
        sb.append(", kerbType='").append(kerbType).append('\'');
        sb.append(", serverIp='").append(serverIp).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The constructor.
     */
    public TraditionalNFSMetadata() {
        super();
    }

    /**
     * Returns the HostMorefs.
     *
     * @return the HostMorefs.
     */
    public List<String> getHostMorefs() {
        return HostMorefs;
    }

    /**
     * The explicit name is what joins this capitalized field with getHostMorefs and setHostMorefs
     * under the single key hostMorefs.
     */
    @JsonProperty("hostMorefs")
    List<String> HostMorefs;

    /**
     * This is the protocol the datastore was mounted as.
     */
    @JsonProperty("protocol")
    @JsonIgnore
    String protocol;

    /**
     * Sets the protocol.
     *
     * @param protocol
     *        value of protocol.
     */
    @JsonProperty("protocol")
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns the protocol.
     *
     * @return the protocol.
     */
    public String getProtocol() {
        return protocol;
    }

    @JsonProperty("targetMorefs")
    @JsonIgnore
    List<String> TargetMorefs;

    @JsonProperty("hostMorefs")
    public void setHostMorefs(List<String> hostMorefs) {
        // Stores the caller's list itself, so later changes to that list show up here.
        HostMorefs = hostMorefs;
    }

    @JsonProperty("targetMorefs")
    public void setTargetMorefs(List<String> targetMorefs) {
        TargetMorefs = targetMorefs;
    }

    public List<String> getTargetMorefs() {
        return TargetMorefs;
    }

    /**
     * This is the UUID of the VC the datastore is being added to.
     */
    @JsonProperty("vcenterGuid")
    UUID VCenterGuid;

    /**
     * Returns the VCenterGuid.
     *
     * @return the VCenterGuid.
     */
    public UUID getVCenterGuid() {
        return VCenterGuid;
    }

    /**
     * Sets the UUID of the VC the datastore is being added to.
     *
     * @param vCenter
     *        the vCenter.
     */
    @JsonProperty("vcenterGuid")
    public void setVCenterGuid(UUID vCenter) {
        // Jackson reads vcenterGuid as a UUID string. A value that does not parse fails the whole
        // read, and a missing key leaves this null.
        VCenterGuid = vCenter;
    }

    /**
     * Returns the datastoreName.
     *
     * @return the datastoreName.
     */
    public String getDatastoreName() {
        return datastoreName;
    }

    /**
     * Sets the datastoreName.
     *
     * @param datastoreName
     *        the datastoreName.
     */
    @JsonProperty("datastoreName")
    public void setDatastoreName(String datastoreName) {
        this.datastoreName = datastoreName;
    }

    /**
     * The name of the datastore being added.
     */
    @JsonProperty("datastoreName")
    String datastoreName;

    /**
     * Returns the volumeJunctionPath.
     *
     * @return the volumeJunctionPath.
     */
    public String getVolumeJunctionPath() {
        return volumeJunctionPath;
    }

    /**
     * Sets the volumeJunctionPath.
     *
     * @param volumeJunctionPath
     *        the volumeJunctionPath.
     */
    @JsonProperty("volumeJunctionPath")
    public void setVolumeJunctionPath(String volumeJunctionPath) {
        this.volumeJunctionPath = volumeJunctionPath;
    }

    /**
     * The junction path of the volume.
     */
    @JsonProperty("volumeJunctionPath")
    String volumeJunctionPath;

    /**
     * Returns nfsVersion.
     *
     * @return nfsVersion.
     */
    public String getNfsVersion() {
        return nfsVersion;
    }

    /**
     * Sets the nfsVersion.
     *
     * @param nfsVersion
     *        value of nfsVersion.
     */
    @JsonProperty("nfsVersion")
    public void setNfsVersion(String nfsVersion) {
        this.nfsVersion = nfsVersion;
    }

    /**
     * The NFS version used in mounting traditional datastore.
     */
    @JsonProperty("nfsVersion")
    String nfsVersion;

    /**
     * Returns kerbType.
     *
     * @return the kerbType.
     */
    public String getKerbType() {
        return kerbType;
    }

    /**
     * Sets the kerbType.
     *
     * @param kerbType
     *        value of kerbType.
     */
    @JsonProperty("kerbType")
    public void setKerbType(String kerbType) {
        this.kerbType = kerbType;
    }

    /**
     * The NFS Kerberos type.
     */
    @JsonProperty("kerbType")
    @JsonIgnore
    String kerbType;

    /**
     * Returns the serverIp.
     *
     * @return the serverIp.
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * Sets serverIP.
     *
     * @param serverIP
     *        Value of serverIP.
     */
    @JsonProperty("serverIP")
    public void setServerIp(String serverIP) {
        // The key is spelled serverIP, not serverIp. The annotations on this setter and on the
        // field set that spelling for the property.
        this.serverIp = serverIP;
    }

    /**
     * The IP address of the server where the file system is exported.
     */
    @JsonProperty("serverIP")
    @JsonIgnore
    String serverIp;
}
