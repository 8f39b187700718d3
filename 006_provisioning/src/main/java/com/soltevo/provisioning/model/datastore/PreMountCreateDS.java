/*
 * Carries the details of a datastore to be created and mounted, read by Jackson from a JSON
 * payload with snake_case keys. Jackson builds an empty instance through the no-argument
 * constructor, then each hand-written setter fills one value under the same JSON name as its
 * field. Lombok supplies the getters and a toString over the fields. Nothing is validated or
 * derived here, so any key absent from the payload leaves its field null, or false for the flag.
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.provisioning.model.DatastoreTypeEnum;
import com.soltevo.provisioning.model.ProtocolEnum;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;
import java.util.Map;
import java.util.UUID;

@ToString
@Getter
@NoArgsConstructor
public class PreMountCreateDS {

    @JsonProperty("vcguid")
    private String vcguid;

    /**
     * Jackson converts the JSON string to a UUID, and a string that is not a valid UUID fails the
     * whole deserialization rather than leaving this field null.
     */
    @JsonProperty("ds_uuid")
    private UUID dsUUID;

    @JsonProperty("ds_name")
    private String dsName;

    /**
     * Each key maps to a list of strings, kept as received. A missing key in the payload leaves
     * this null rather than an empty map, so callers iterating it must check first.
     */
    @JsonProperty("host_initiator_details")
    private Map<String, List<String>> targetMORefToInitiatiorsMap;

    @JsonProperty("ds_moref")
    private String dsMORef;

    @JsonProperty("storage_array_uuid")
    private UUID storageArrayUUID;

    @JsonProperty("protocol")
    private ProtocolEnum protocol;

    /**
     * Lombok names the getters getIGroupName and getIGroupUUID despite the different case of the
     * two fields. The explicit JSON names fix the keys whatever the bean names are.
     */
    @JsonProperty("igroup_name")
    private String IGroupName;

    @JsonProperty("dc_moref")
    private String datacenterMoref;

    @JsonProperty("igroup_uuid")
    private String iGroupUUID;

    @JsonProperty("volume_uuids")
    private List<UUID> volumeUUIDs;

    @JsonProperty("datastore_type")
    private DatastoreTypeEnum datastoreType;

    @JsonProperty("lun_uuid")
    private UUID lunUUID;

    @JsonProperty("lun_serial_number")
    private String lunSerialNumber;

    /**
     * Because this is a primitive, an absent is_migrated reads as false. For a boolean field
     * starting with "is", Lombok generates the getter isMigrated(), and the setter below is named
     * setMigrated to match.
     */
    @JsonProperty("is_migrated")
    private boolean isMigrated;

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

    @JsonProperty("host_initiator_details")
    public void setTargetMORefToInitiatiorsMap(final Map<String, List<String>> targetMORefToInitiatiorsMap) {
        this.targetMORefToInitiatiorsMap = targetMORefToInitiatiorsMap;
    }

    @JsonProperty("ds_moref")
    public void setDsMORef(final String dsMORef) {
        this.dsMORef = dsMORef;
    }

    @JsonProperty("storage_array_uuid")
    public void setStorageArrayUUID(final UUID storageArrayUUID) {
        this.storageArrayUUID = storageArrayUUID;
    }

    @JsonProperty("protocol")
    public void setProtocol(final ProtocolEnum protocol) {
        this.protocol = protocol;
    }

    @JsonProperty("igroup_name")
    public void setIGroupName(final String IGroupName) {
        this.IGroupName = IGroupName;
    }

    @JsonProperty("dc_moref")
    public void setDatacenterMoref(final String datacenterMoref) {
        this.datacenterMoref = datacenterMoref;
    }

    @JsonProperty("igroup_uuid")
    public void setIGroupUUID(final String iGroupUUID) {
        this.iGroupUUID = iGroupUUID;
    }

    @JsonProperty("volume_uuids")
    public void setVolumeUUIDs(final List<UUID> volumeUUIDs) {
        this.volumeUUIDs = volumeUUIDs;
    }

    @JsonProperty("datastore_type")
    public void setDatastoreType(final DatastoreTypeEnum datastoreType) {
        this.datastoreType = datastoreType;
    }

    @JsonProperty("lun_uuid")
    public void setLunUUID(final UUID lunUUID) {
        this.lunUUID = lunUUID;
    }

    @JsonProperty("lun_serial_number")
    public void setLunSerialNumber(final String lunSerialNumber) {
        this.lunSerialNumber = lunSerialNumber;
    }

    @JsonProperty("is_migrated")
    public void setMigrated(final boolean isMigrated) {
        this.isMigrated = isMigrated;
    }
}
