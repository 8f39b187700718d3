/*
 * Mutable description of a LUN that groups identity strings, state values and nested objects for
 * svm, volume, capacity, QoS, maps, location, consistency groups and provisioning options. Every
 * field is a nullable reference with a plain getter and setter, so callers must null-check before
 * unboxing or dereferencing. Setters store exactly what they receive and getters return it, so a
 * nested object changed by a caller is changed inside this Lun too. No equals or hashCode is
 * declared, so two Lun instances compare by identity even when all fields match.
 */
package com.soltevo.storage.service.model;

import java.util.List;

public class Lun {
    private String uuid;
    private String name;
    private SvmConcise svm;
    private String clusterUuid;
    private String state;
    /**
     * Boxed Boolean; a test such as if (getEnabled()) throws NullPointerException when the value
     * was never set.
     */
    private Boolean enabled;
    private String osType;
    private String serialNumber;
    private VolumeConcise volume;
    private LunCapacity capacity;
    private QoS qos;
    /**
     * Stored as given, so null and an empty list stay distinct; the list's own type decides
     * whether callers can add to it through getLunMaps(), since the same list object is returned.
     */
    private List<LunMap> lunMaps;
    private String lunType;
    private LunLocation location;
    /**
     * Shares its type with parentConsistencyGroup; nothing in this class links the two or checks
     * that they differ, so set each one on its own.
     */
    private ConsistencyGroupConcise consistencyGroup;
    private ConsistencyGroupConcise parentConsistencyGroup;
    private LunProvisioningOptions provisioningOptions;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public SvmConcise getSvm() {
        return svm;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public String getState() {
        return state;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getOsType() {
        return osType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public VolumeConcise getVolume() {
        return volume;
    }

    public LunCapacity getCapacity() {
        return capacity;
    }

    public QoS getQos() {
        return qos;
    }

    public List<LunMap> getLunMaps() {
        return lunMaps;
    }

    public String getLunType() {
        return lunType;
    }

    public LunLocation getLocation() {
        return location;
    }

    public ConsistencyGroupConcise getConsistencyGroup() {
        return consistencyGroup;
    }

    public ConsistencyGroupConcise getParentConsistencyGroup() {
        return parentConsistencyGroup;
    }

    public LunProvisioningOptions getProvisioningOptions() { return provisioningOptions; }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSvm(SvmConcise svm) {
        this.svm = svm;
    }

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVolume(VolumeConcise volume) {
        this.volume = volume;
    }

    public void setCapacity(LunCapacity capacity) {
        this.capacity = capacity;
    }

    public void setQos(QoS qos) {
        this.qos = qos;
    }

    public void setLunMaps(List<LunMap> lunMaps) {
        this.lunMaps = lunMaps;
    }

    public void setLunType(String lunType) {
        this.lunType = lunType;
    }

    public void setLocation(LunLocation location) {
        this.location = location;
    }

    public void setConsistencyGroup(ConsistencyGroupConcise consistencyGroup) {
        this.consistencyGroup = consistencyGroup;
    }

    public void setParentConsistencyGroup(ConsistencyGroupConcise parentConsistencyGroup) {
        this.parentConsistencyGroup = parentConsistencyGroup;
    }

    public void setProvisioningOptions(LunProvisioningOptions provisioningOptions) {
        this.provisioningOptions = provisioningOptions;
    }

    @Override
    public String toString() {
        // Builds the text by calling each getter in field order, so nested parts print through
        // their own toString, e.g. lunMaps=[LunMap(igroupUuid=u, igroupName=n)], and unset fields
        // print as null.
        return "Lun(uuid=" + this.getUuid() + ", name=" + this.getName() + ", svm=" + this.getSvm() + ", clusterUuid=" + this.getClusterUuid() + ", state=" + this.getState() + ", enabled=" + this.getEnabled() + ", osType=" + this.getOsType() + ", serialNumber=" + this.getSerialNumber() + ", volume=" + this.getVolume() + ", capacity=" + this.getCapacity() + ", qos=" + this.getQos() + ", lunMaps=" + this.getLunMaps() + ", lunType=" + this.getLunType() + ", location=" + this.getLocation() + ", consistencyGroup=" + this.getConsistencyGroup() + ", parentConsistencyGroup=" + this.getParentConsistencyGroup() + ", provisioningOptions=" + this.getProvisioningOptions() + ")";
    }
}
