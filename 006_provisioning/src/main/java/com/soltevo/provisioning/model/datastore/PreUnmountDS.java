/*
 * Holds the details needed before a datastore is unmounted or deleted, bound to JSON keys in
 * snake_case. Jackson fills instances through the no-argument constructor and the tagged setters.
 * Code can also build them through the Lombok builder or the all-arguments constructor, whose
 * parameters follow the field declaration order. Equality and hash code are generated over every
 * field, while toString is written by hand.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.provisioning.model.ProtocolEnum;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;
import java.util.UUID;

@Getter
@AllArgsConstructor
@Builder
@NoArgsConstructor
@EqualsAndHashCode
public class PreUnmountDS {
    @JsonProperty("vcguid")
    private String vcguid;

    @JsonProperty("ds_uuid")
    private UUID dsUUID;

    @JsonProperty("ds_name")
    private String dsName;

    @JsonProperty("ds_moref")
    private String dsMORef;

    /**
     * Unlike the protocol, this is a plain string rather than an enum, so any value from JSON is
     * accepted as is.
     */
    @JsonProperty("ds_type")
    private String dsType;

    @JsonProperty("storage_array_uuid")
    private UUID storageArrayUUID;

    @JsonProperty("volume_uuids")
    private List<UUID> volumeUUIDs;

    @JsonProperty("target_morefs")
    private List<String> targetMORefs;

    @JsonProperty("host_details")
    private Map<String, List<String>> hostDetails;

    @JsonProperty("protocol")
    private ProtocolEnum protocol;

    @JsonProperty("igroup_policy")
    private DatastoreStoragePolicy igroupPolicy;

    /**
     * The LUN identifier is stored as a String, so deserialization does no UUID format check on
     * it.
     */
    @JsonProperty("lun_uuid")
    private String lunUUID;

    @JsonProperty("is_migrated")
    private boolean isMigrated;

    /**
     * This primitive defaults to false when absent from the JSON or not set on the builder, the
     * same as is_migrated.
     */
    @JsonProperty("is_delete_request")
    private boolean isDeleteRequest;

    /**
     * Prints each field in declaration order except the two boolean flags. Log lines therefore do
     * not show whether a request is a migration or a delete.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PreUnmountDS{");
        sb.append("vcguid='").append(vcguid).append('\'');
        sb.append(", dsUUID=").append(dsUUID);
        sb.append(", dsName='").append(dsName).append('\'');
        sb.append(", dsMORef='").append(dsMORef).append('\'');
        sb.append(", dsType='").append(dsType).append('\'');
        sb.append(", storageArrayUUID=").append(storageArrayUUID);
        sb.append(", volumeUUIDs=").append(volumeUUIDs);
        sb.append(", targetMORefs=").append(targetMORefs);
        sb.append(", hostDetails=").append(hostDetails);
        sb.append(", protocol=").append(protocol);
        // Relies on DatastoreStoragePolicy's own toString. A null policy or null collection prints
        // as "null", because StringBuilder.append accepts null.
        sb.append(", igroupPolicy=").append(igroupPolicy);
        sb.append(", lunUUID=").append(lunUUID);
        sb.append('}');
        return sb.toString();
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

    @JsonProperty("ds_type")
    public void setDsType(final String dsType) {
        this.dsType = dsType;
    }

    @JsonProperty("storage_array_uuid")
    public void setStorageArrayUUID(final UUID storageArrayUUID) {
        this.storageArrayUUID = storageArrayUUID;
    }

    @JsonProperty("volume_uuids")
    public void setVolumeUUIDs(final List<UUID> volumeUUIDs) {
        this.volumeUUIDs = volumeUUIDs;
    }

    @JsonProperty("target_morefs")
    public void setTargetMORefs(final List<String> targetMORefs) {
        this.targetMORefs = targetMORefs;
    }

    @JsonProperty("host_details")
    public void setHostDetails(final Map<String, List<String>> hostDetails) {
        this.hostDetails = hostDetails;
    }

    @JsonProperty("protocol")
    public void setProtocol(final ProtocolEnum protocol) {
        this.protocol = protocol;
    }

    @JsonProperty("igroup_policy")
    public void setIgroupPolicy(final DatastoreStoragePolicy igroupPolicy) {
        this.igroupPolicy = igroupPolicy;
    }

    @JsonProperty("lun_uuid")
    public void setLunUUID(final String lunUUID) {
        this.lunUUID = lunUUID;
    }

    @JsonProperty("is_migrated")
    public void setMigrated(final boolean isMigrated) {
        this.isMigrated = isMigrated;
    }

    @JsonProperty("is_delete_request")
    public void setDeleteRequest(final boolean isDeleteRequest) {
        this.isDeleteRequest = isDeleteRequest;
    }
}
