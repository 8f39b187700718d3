package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.UUID;

public class TraditionalVMFSMetadata {
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TraditionalVMFSMetadata{");
        sb.append("HostMorefs=").append(HostMorefs);
        sb.append(", protocol='").append(protocol).append('\'');
        sb.append(", TargetMoref='").append(TargetMoref).append('\'');
        sb.append(", vcguid=").append(vcguid);
        sb.append(", lunUUID=").append(lunUUID);
        sb.append(", lunSerialNumber='").append(lunSerialNumber).append('\'');
        sb.append(", dsName='").append(dsName).append('\'');
        // The boolean is quoted like a string, e.g. isMount='false'.
        sb.append(", isMount='").append(isMount).append('\'');
        sb.append(", subsystemUUID='").append(subsystemUUID).append('\'');
        sb.append(", namespaceUUID='").append(namespaceUUID).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * The constructor.
     */
    public TraditionalVMFSMetadata() {
        super();
    }

    @JsonProperty("host_morefs")
    List<String> HostMorefs;

    /**
     * This is the protocol the datastore was mounted as.
     */
    @JsonProperty("protocol")
    @JsonIgnore
    String protocol;

    @JsonProperty("target_morefs")
    @JsonIgnore
    String TargetMoref;

    /**
     * Returns the vcguid.
     *
     * @return the vcguid.
     */
    public UUID getVcguid() {
        return vcguid;
    }

    /**
     * This is the UUID of the VC the datastore is being added to.
     */
    @JsonProperty("vcguid")
    private UUID vcguid;

    /**
     * Returns the lunUuid.
     *
     * @return the lunUuid.
     */
    public UUID getLunUUID() {
        return lunUUID;
    }

    /**
     * This is the UUID of the LUN that corresponds to the datastore.
     */
    @JsonProperty("lun_uuid")
    @JsonIgnore
    private UUID lunUUID;

    /**
     * Returns the serialNumber.
     *
     * @return the serialNumber.
     */
    public String getLunSerialNumber() {
        return lunSerialNumber;
    }

    /**
     * This is the serial number of the LUN.
     */
    @JsonProperty("lun_serial_number")
    @JsonIgnore
    private String lunSerialNumber;

    /**
     * Returns the dsName.
     *
     * @return the dsName.
     */
    public String getDsName() {
        return dsName;
    }

    /**
     * This is the datastore name.
     */
    @JsonProperty("ds_name")
    String dsName;

    /**
     * Returns the isMount.
     *
     * @return the isMount.
     */
    public boolean isMount() {
        return isMount;
    }

    /**
     * This field specifies if the datastore needs to be mounted, else the
     * datastore is created.
     */
    @JsonProperty("is_mount")
    @JsonIgnore
    boolean isMount = false;

    public List<String> getHostMorefs() {
        return HostMorefs;
    }

    public String getTargetMoref() {
        return TargetMoref;
    }

    public UUID getSubsystemUUID() {
        return subsystemUUID;
    }

    public UUID getNamespaceUUID() {
        return namespaceUUID;
    }

    public String getSvmUUID() {
        return svmUUID;
    }

    public String getProtocol() {
        return protocol;
    }

    //NVME
    @JsonProperty("subsystem_uuid")
    @JsonIgnore
    private UUID subsystemUUID;

    @JsonProperty("namespace_uuid")
    @JsonIgnore
    private UUID namespaceUUID;

    @JsonProperty("svmuuid")
    @JsonIgnore
    private String svmUUID;

    @JsonProperty("host_morefs")
    public void setHostMorefs(List<String> hostMorefs) {
        // Keeps the caller's list rather than a copy.
        HostMorefs = hostMorefs;
    }

    @JsonProperty("protocol")
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @JsonProperty("target_morefs")
    public void setTargetMoref(String targetMoref) {
        TargetMoref = targetMoref;
    }

    @JsonProperty("vcguid")
    public void setVcguid(UUID vcguid) {
        // vcguid must be a UUID string in the input. One that does not parse fails the read, and a
        // missing key leaves null.
        this.vcguid = vcguid;
    }

    @JsonProperty("lun_uuid")
    public void setLunUUID(UUID lunUUID) {
        this.lunUUID = lunUUID;
    }

    @JsonProperty("lun_serial_number")
    public void setLunSerialNumber(String lunSerialNumber) {
        this.lunSerialNumber = lunSerialNumber;
    }

    @JsonProperty("ds_name")
    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    @JsonProperty("is_mount")
    public void setMount(boolean mount) {
        // A missing is_mount key leaves the default false. Without its annotation, the name
        // setMount would map to the key mount.
        isMount = mount;
    }

    /**
     * subsystem_uuid and namespace_uuid are parsed as UUIDs, like lun_uuid. A malformed string
     * fails the read.
     */
    @JsonProperty("subsystem_uuid")
    public void setSubsystemUUID(UUID subsystemUUID) {
        this.subsystemUUID = subsystemUUID;
    }

    @JsonProperty("namespace_uuid")
    public void setNamespaceUUID(UUID namespaceUUID) {
        this.namespaceUUID = namespaceUUID;
    }

    @JsonProperty("svmuuid")
    public void setSvmUUID(String svmUUID) {
        this.svmUUID = svmUUID;
    }
}
