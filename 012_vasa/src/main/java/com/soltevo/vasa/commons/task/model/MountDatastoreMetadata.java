/*
 * Holds the inputs for mounting a datastore: container UUID, target identifier, host identifiers,
 * vCenter GUID, protocol and datastore name. Unlike the other task models it has no JSON
 * annotations, and it keeps the vCenter GUID as a UUID rather than a String.
 */
package com.soltevo.vasa.commons.task.model;

import java.util.List;
import java.util.UUID;

public class MountDatastoreMetadata {
    /**
     * Field names start with capitals, so each setter assigns its field without this: the
     * parameter name differs only in case.
     */
    UUID ContainerUUID;
    String TargetMoref;
    List<String> HostMorefs;
    UUID VCenterGuid;
    String Protocol;
    String DatastoreName;

    public UUID getContainerUUID() {
        return ContainerUUID;
    }

    public void setContainerUUID(UUID containerUUID) {
        ContainerUUID = containerUUID;
    }

    public String getTargetMoref() {
        return TargetMoref;
    }

    public void setTargetMoref(String targetMoref) {
        TargetMoref = targetMoref;
    }

    public List<String> getHostMorefs() {
        return HostMorefs;
    }

    public void setHostMorefs(List<String> hostMorefs) {
        HostMorefs = hostMorefs;
    }

    public UUID getVCenterGuid() {
        return VCenterGuid;
    }

    public void setVCenterGuid(UUID vCenterGuid) {
        VCenterGuid = vCenterGuid;
    }

    public String getProtocol() {
        return Protocol;
    }

    public void setProtocol(String protocol) {
        Protocol = protocol;
    }

    public String getDatastoreName() {
        return DatastoreName;
    }

    public void setDatastoreName(String datastoreName) {
        DatastoreName = datastoreName;
    }

    @Override
    public String toString() {
        // UUIDs and the list print unquoted, strings in single quotes; a null name shows as
        // DatastoreName='null'.
        final StringBuilder sb = new StringBuilder("MountDatastoreMetadata{");
        sb.append("ContainerUUID=").append(ContainerUUID);
        sb.append(", TargetMoref='").append(TargetMoref).append('\'');
        sb.append(", HostMorefs=").append(HostMorefs);
        sb.append(", VCenterGuid=").append(VCenterGuid);
        sb.append(", Protocol='").append(Protocol).append('\'');
        sb.append(", DatastoreName='").append(DatastoreName).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
