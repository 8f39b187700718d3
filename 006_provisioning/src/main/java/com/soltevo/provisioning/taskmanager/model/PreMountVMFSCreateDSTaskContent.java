/*
 * Holds the snake_case JSON payload of a pre-mount VMFS datastore creation task. It covers
 * vCenter, datastore, datacenter, igroup, storage array and volume identifiers, plus protocol,
 * datastore type, a migration flag, target morefs and sizes. Each JSON name is declared on both
 * the field and its setter, so serialized and deserialized keys agree. Apart from accessors and
 * toString, the class has no behavior, and nothing validates combinations of fields.
 */
package com.soltevo.provisioning.taskmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.provisioning.model.DatastoreTypeEnum;
import com.soltevo.provisioning.model.ProtocolEnum;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * DTO class
 */
public class PreMountVMFSCreateDSTaskContent {
    @JsonProperty("vcguid")
    private String vcguid;
    /**
     * Typed as UUID, so Jackson must parse the incoming ds_uuid string as a UUID, and a malformed
     * string fails deserialization. storage_array_uuid and volume_uuid behave the same way, while
     * the igroup UUID stays a plain String.
     */
    @JsonProperty("ds_uuid")
    private UUID dsUUID;
    @JsonProperty("ds_name")
    private String dsName;
    @JsonProperty("ds_moref")
    private String dsMORef;
    @JsonProperty("dc_moref")
    private String datacenterMoref;
    @JsonProperty("igroup_name")
    private String iGroupName;
    @JsonProperty("igroup_uuid")
    private String iGroupUUID;
    @JsonProperty("storage_array_uuid")
    private UUID storageArrayUUID;
    @JsonProperty("volume_uuid")
    private UUID volumeUUID;
    /**
     * Deserialized into ProtocolEnum, so the JSON text has to match a value that enum accepts.
     */
    @JsonProperty("protocol")
    private ProtocolEnum protocol;
    @JsonProperty("datastore_type")
    private DatastoreTypeEnum datastoreType;
    /**
     * A primitive boolean, so a payload without is_migrated leaves it false rather than null.
     */
    @JsonProperty("is_migrated")
    private boolean isMigrated;
    /**
     * Left null when the payload has no target_morefs key. Consumers that iterate it must handle
     * null.
     */
    @JsonProperty("target_morefs")
    private String[] targetMORefs;
    /**
     * Sizes arrive as a list of strings, not numbers, so any numeric conversion is up to whoever
     * reads them.
     */
    @JsonProperty("size_in_bytes")
    private List<String> SizeInBytes;

    public String getVcguid() {
        return vcguid;
    }

    public UUID getDsUUID() {
        return dsUUID;
    }

    public String getDsName() {
        return dsName;
    }

    public String getDsMORef() {
        return dsMORef;
    }

    public String getDatacenterMoref() {
        return datacenterMoref;
    }

    public String getIGroupName() {
        return iGroupName;
    }

    public String getIGroupUUID() {
        return iGroupUUID;
    }

    public UUID getStorageArrayUUID() {
        return storageArrayUUID;
    }

    public UUID getVolumeUUID() {
        return volumeUUID;
    }

    public ProtocolEnum getProtocol() {
        return protocol;
    }

    public DatastoreTypeEnum getDatastoreType() {
        return datastoreType;
    }

    /**
     * Follows the bean convention for booleans: the getter is isMigrated and the setter is
     * setMigrated.
     */
    public boolean isMigrated() {
        return isMigrated;
    }

    public String[] getTargetMORefs() {
        return targetMORefs;
    }

    public List<String> getSizeInBytes() {
        return SizeInBytes;
    }

    @JsonProperty("vcguid")
    public void setVcguid(final String vcguid) {
        this.vcguid = vcguid;
    }

    @JsonProperty("ds_uuid")
    public void setDsUUID(final UUID dsUUID) {
        this.dsUUID = dsUUID;
    }

    @JsonProperty("ds_name")
    public void setDsName(final String dsName) {
        this.dsName = dsName;
    }

    @JsonProperty("ds_moref")
    public void setDsMORef(final String dsMORef) {
        this.dsMORef = dsMORef;
    }

    @JsonProperty("dc_moref")
    public void setDatacenterMoref(final String datacenterMoref) {
        this.datacenterMoref = datacenterMoref;
    }

    @JsonProperty("igroup_name")
    public void setIGroupName(final String iGroupName) {
        this.iGroupName = iGroupName;
    }

    @JsonProperty("igroup_uuid")
    public void setIGroupUUID(final String iGroupUUID) {
        this.iGroupUUID = iGroupUUID;
    }

    @JsonProperty("storage_array_uuid")
    public void setStorageArrayUUID(final UUID storageArrayUUID) {
        this.storageArrayUUID = storageArrayUUID;
    }

    @JsonProperty("volume_uuid")
    public void setVolumeUUID(final UUID volumeUUID) {
        this.volumeUUID = volumeUUID;
    }

    @JsonProperty("protocol")
    public void setProtocol(final ProtocolEnum protocol) {
        this.protocol = protocol;
    }

    @JsonProperty("datastore_type")
    public void setDatastoreType(final DatastoreTypeEnum datastoreType) {
        this.datastoreType = datastoreType;
    }

    /**
     * Annotated so that the setter binds to "is_migrated" and not to a name derived from the
     * method.
     */
    @JsonProperty("is_migrated")
    public void setMigrated(final boolean isMigrated) {
        this.isMigrated = isMigrated;
    }

    @JsonProperty("target_morefs")
    public void setTargetMORefs(final String[] targetMORefs) {
        this.targetMORefs = targetMORefs;
    }

    @JsonProperty("size_in_bytes")
    public void setSizeInBytes(final List<String> SizeInBytes) {
        this.SizeInBytes = SizeInBytes;
    }

    @Override
    public String toString() {
        // The array goes through Arrays.deepToString so its elements are printed. The list prints
        // through its own toString.
        return "PreMountVMFSCreateDSTaskContent(vcguid=" + this.getVcguid() + ", dsUUID=" + this.getDsUUID()
                + ", dsName=" + this.getDsName() + ", dsMORef=" + this.getDsMORef() + ", datacenterMoref="
                + this.getDatacenterMoref() + ", iGroupName=" + this.getIGroupName() + ", iGroupUUID="
                + this.getIGroupUUID() + ", storageArrayUUID=" + this.getStorageArrayUUID() + ", volumeUUID="
                + this.getVolumeUUID() + ", protocol=" + this.getProtocol() + ", datastoreType="
                + this.getDatastoreType() + ", isMigrated=" + this.isMigrated() + ", targetMORefs="
                + Arrays.deepToString(this.getTargetMORefs()) + ", SizeInBytes=" + this.getSizeInBytes() + ")";
    }
}
