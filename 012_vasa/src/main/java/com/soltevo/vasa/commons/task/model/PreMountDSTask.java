/*
 * Jackson-bound payload of strings, a string list, a boolean and a map, read from snake_case JSON
 * keys, with Lombok generating getters, setters and toString. Several field names differ from
 * their keys, so the annotations decide how JSON and code line up.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PreMountDSTask
{

    @JsonProperty("vcguid")
    private String              vcguid;

    @JsonProperty("ds_uuid")
    private String              dsUUID;

    @JsonProperty("ds_name")
    private String              dsName;

    @JsonProperty("dc_moref")
    private String              datacenterMoref;

    @JsonProperty("ds_moref")
    private String              dsMORef;

    @JsonProperty("igroup_name")
    private String              iGroupName;

    @JsonProperty("storage_array_uuid")
    private String              storageArrayUUID;

    @JsonProperty("volume_uuids")
    private List<String>        volumeUUIDs;
    
    @JsonProperty("protocol")
	private String protocol;
    
    /**
     * A primitive, so it reads as false when is_migrated is absent from the JSON.
     */
    @JsonProperty("is_migrated")
    private boolean isMigrated;

	/**
	 * The JSON key host_initiator_details fills targetMORefDetails; the map of string to string
	 * lists arrives exactly as the JSON object gives it.
	 */
	@JsonProperty("host_initiator_details")
	private Map<String, List<String>> targetMORefDetails;
	  

}
