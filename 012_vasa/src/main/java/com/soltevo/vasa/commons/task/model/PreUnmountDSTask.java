/*
 * Jackson-bound payload of datastore, storage and host identifiers, two lists, a host map, a
 * nested DatastoreStoragePolicy and two flags. Lombok supplies getters, setters and toString.
 * Unknown JSON keys are skipped instead of failing the read.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * ignoreUnknown lets this type accept JSON with keys it does not declare, which the other task
 * models here do not allow unless the ObjectMapper is set to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
@Setter
@ToString
public class PreUnmountDSTask
{

    @JsonProperty("vcguid")
    private String              vcguid;

    @JsonProperty("ds_uuid")
    private String              dsUUID;

    @JsonProperty("ds_name")
    private String              dsName;

    @JsonProperty("ds_moref")
    private String              dsMORef;

    @JsonProperty("ds_type")
    private String              dsType;

    @JsonProperty("storage_array_uuid")
    private String              storageArrayUUID;

    @JsonProperty("volume_uuids")
    private List<String>        volumeUUIDs;

    /**
     * A List here, while PreMountDatastoreTaskContent reads the same target_morefs key into an
     * array.
     */
    @JsonProperty("target_morefs")
    private List<String>           targetMORefs;

    @JsonProperty("host_details")
    private Map<String, List<String>> hostDetails;

    @JsonProperty("protocol")
    private String             protocol;
    
    @JsonProperty("igroup_policy")
    private DatastoreStoragePolicy igroupPolicy;  
	
	/**
	 * A single LUN UUID kept beside the volumeUUIDs list; both can be set.
	 */
	@JsonProperty("lun_uuid")
	private String lunUUID; 
	
	/**
	 * Both flags are primitives and read as false when their keys are absent.
	 */
	@JsonProperty("is_migrated")
	private boolean isMigrated;
	
	@JsonProperty("is_delete_request")
	private boolean isDeleteRequest;

}
