package com.soltevo.provisioning.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in the MongoDB collection APP_VASA_Container. toString labels several fields by other
 * names, listed below.
 */
@Document(collection = "APP_VASA_Container")
public class ContainerDAO {

    /**
     * Maps to the document _id. Saving with a uuid that already exists replaces that document.
     */
    @Id
    private String uuid;

    private String storageArrayUuid;
    private String clusterUuid;
    /**
     * The numeric and flag fields are boxed, so null means not set. Unboxing a null one into a
     * primitive throws NullPointerException.
     */
    private Long allEncompassingStorageArrayId;
    /**
     * null here is distinct from false.
     */
    private Boolean allowVolumeSharing;
    private String client;
    private String containerMagicCookie;
    private Long defaultDatastoreCapabilityProfileId;
    private String description;
    private String name;
    private String protocol;
    private String replicationType;
    private String snapMirrorSchedule;
    private Long version;
    private String vmwareExposedUuid;
    private String replicationSchedule;
    /**
     * Starts as null, not an empty list, so readers must check for null before iterating.
     */
    private List<String> volumeUuids = null;
    private String vcenterUuid;
    /**
     * Also null until set.
     */
    private List<String> igroups;
    /**
     * Kept separately from storageArrayUuid and left out of toString.
     */
    private String svmOntapUuid;
    /**
     * @return the uuid
     */
    public String getUuid() {
        return uuid;
    }
    /**
     * @param uuid the uuid to set
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    /**
     * @return the storageArrayUuid
     */
    public String getStorageArrayUuid() {
        return storageArrayUuid;
    }
    /**
     * @param svmUuid the storageArrayUuid to set
     */
    public void setStorageArrayUuid(String svmUuid) {
        // The parameter is named svmUuid, and toString prints this field under that label.
        this.storageArrayUuid = svmUuid;
    }
    /**
     * @return the clusterUuid
     */
    public String getClusterUuid() {
        return clusterUuid;
    }
    /**
     * @param clusterUuid the clusterUuid to set
     */
    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }
    /**
     * @return the allEncompassingStorageArrayId
     */
    public Long getAllEncompassingStorageArrayId() {
        return allEncompassingStorageArrayId;
    }
    /**
     * @param allEncompassingVServerId the allEncompassingStorageArrayId to set
     */
    public void setAllEncompassingStorageArrayId(Long allEncompassingVServerId) {
        // toString prints this field as allEncompassingVServerId.
        this.allEncompassingStorageArrayId = allEncompassingVServerId;
    }
    /**
     * @return the allowVolumeSharing
     */
    public Boolean getAllowVolumeSharing() {
        return allowVolumeSharing;
    }
    /**
     * @param allowFlexVolSharing the allowVolumeSharing to set
     */
    public void setAllowVolumeSharing(Boolean allowFlexVolSharing) {
        // toString prints this field as allowFlexVolSharing.
        this.allowVolumeSharing = allowFlexVolSharing;
    }
    /**
     * @return the client
     */
    public String getClient() {
        return client;
    }
    /**
     * @param client the client to set
     */
    public void setClient(String client) {
        this.client = client;
    }
    /**
     * @return the containerMagicCookie
     */
    public String getContainerMagicCookie() {
        return containerMagicCookie;
    }
    /**
     * @param containerMagicCookie the containerMagicCookie to set
     */
    public void setContainerMagicCookie(String containerMagicCookie) {
        this.containerMagicCookie = containerMagicCookie;
    }
    /**
     * @return the defaultDatastoreCapabilityProfileId
     */
    public Long getDefaultDatastoreCapabilityProfileId() {
        return defaultDatastoreCapabilityProfileId;
    }
    /**
     * @param defaultDatastoreCapabilityProfileId the defaultDatastoreCapabilityProfileId to set
     */
    public void setDefaultDatastoreCapabilityProfileId(Long defaultDatastoreCapabilityProfileId) {
        this.defaultDatastoreCapabilityProfileId = defaultDatastoreCapabilityProfileId;
    }
    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * @return the protocol
     */
    public String getProtocol() {
        return protocol;
    }
    /**
     * @param protocol the protocol to set
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    /**
     * @return the replicationType
     */
    public String getReplicationType() {
        return replicationType;
    }
    /**
     * @param replicationType the replicationType to set
     */
    public void setReplicationType(String replicationType) {
        this.replicationType = replicationType;
    }
    /**
     * @return the snapMirrorSchedule
     */
    public String getSnapMirrorSchedule() {
        return snapMirrorSchedule;
    }
    /**
     * @param snapMirrorSchedule the snapMirrorSchedule to set
     */
    public void setSnapMirrorSchedule(String snapMirrorSchedule) {
        this.snapMirrorSchedule = snapMirrorSchedule;
    }
    /**
     * @return the version
     */
    public Long getVersion() {
        return version;
    }
    /**
     * @param version the version to set
     */
    public void setVersion(Long version) {
        this.version = version;
    }
    /**
     * @return the vmwareExposedUuid
     */
    public String getVmwareExposedUuid() {
        return vmwareExposedUuid;
    }
    /**
     * @param vmwareExposedUuid the vmwareExposedUuid to set
     */
    public void setVmwareExposedUuid(String vmwareExposedUuid) {
        this.vmwareExposedUuid = vmwareExposedUuid;
    }
    /**
     * @return the replicationSchedule
     */
    public String getReplicationSchedule() {
        return replicationSchedule;
    }
    /**
     * @param replicationSchedule the replicationSchedule to set
     */
    public void setReplicationSchedule(String replicationSchedule) {
        this.replicationSchedule = replicationSchedule;
    }
    /**
     * @return the volumeUuids
     */
    public List<String> getVolumeUuids() {
        return volumeUuids;
    }
    /**
     * @param flexVolumeIds the volumeUuids to set
     */
    public void setVolumeUuids(List<String> flexVolumeIds) {
        // Stores the caller's list itself, so later changes to that list show up here. toString
        // prints it as flexVolumeIds.
        this.volumeUuids = flexVolumeIds;
    }
    /**
     * @return the vcenterUuid
     */
    public String getVcenterUuid() {
        return vcenterUuid;
    }
    /**
     * @param vcenterUuid the vcenterUuid to set
     */
    public void setVcenterUuid(String vcenterUuid) {
        this.vcenterUuid = vcenterUuid;
    }

    public List<String> getIgroups() {
        return igroups;
    }

    public void setIgroups(List<String> igroups) {
        this.igroups = igroups;
    }

    public String getSvmOntapUuid() {
        return svmOntapUuid;
    }

    public void setSvmOntapUuid(String svmOntapUuid) {
        this.svmOntapUuid = svmOntapUuid;
    }

    /**
     * The labels follow older names: svmUuid, allEncompassingVServerId, allowFlexVolSharing,
     * flexVolumeIds. Search logs by these, not by the field names. svmOntapUuid is not printed.
     */
    @Override
    public String toString() {
        return "Container [uuid=" + uuid + ", svmUuid=" + storageArrayUuid + ", clusterUuid=" + clusterUuid
                + ", allEncompassingVServerId=" + allEncompassingStorageArrayId + ", allowFlexVolSharing="
                + allowVolumeSharing + ", client=" + client + ", containerMagicCookie=" + containerMagicCookie
                + ", defaultDatastoreCapabilityProfileId=" + defaultDatastoreCapabilityProfileId + ", description="
                + description + ", name=" + name + ", protocol=" + protocol + ", replicationType=" + replicationType
                + ", snapMirrorSchedule=" + snapMirrorSchedule + ", version=" + version + ", vmwareExposedUuid="
                + vmwareExposedUuid + ", replicationSchedule=" + replicationSchedule
                + ", flexVolumeIds=" + volumeUuids + ", vcenterUuid=" + vcenterUuid + ", iGroups=" + igroups + "]";
    }

}
