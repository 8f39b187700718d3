/*
 * Jackson-bound payload of datastore and storage-array identifiers, a list of volume UUIDs and a
 * nested DatastoreStoragePolicy object, with Lombok getters, setters and toString.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PreMountExpandTask
{
    @JsonProperty("vcguid")
    private String                 vcguid;

    @JsonProperty("ds_uuid")
    private String                 dsUUID;

    @JsonProperty("ds_name")
    private String                 dsName;

    @JsonProperty("ds_moref")
    private String                 dsMORef;

    @JsonProperty("storage_array_uuid")
    private String                 storageArrayUUID;

    /**
     * Stays null when volume_uuids is missing, so readers must allow for a null list.
     */
    @JsonProperty("volume_uuids")
    private List<String>           volumeUUIDs;
    
    /**
     * Filled from a nested JSON object under igroup_policy, not from a plain string.
     */
    @JsonProperty("igroup_policy")
    private DatastoreStoragePolicy igroupPolicy;

}
