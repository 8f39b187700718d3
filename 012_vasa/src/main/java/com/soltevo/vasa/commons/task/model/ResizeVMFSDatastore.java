package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Every field is a String; size is kept as text and nothing here parses or checks it.
 */
@Getter
@Setter
@ToString
public class ResizeVMFSDatastore 
{
	@JsonIgnore
	@JsonProperty("ds_moref")
	String datastoreMoref;
	
	@JsonIgnore
	@JsonProperty("host_moref")
	String hostMoref;
	
	@JsonIgnore
	@JsonProperty("protocol")
	String protocol;
	
	@JsonIgnore
	@JsonProperty("vcguid")
	String vCenterGuid;
	
	/**
	 * The key storage_array_uuid binds to svmUuid, and storage_unit_uuid to lunUuid.
	 */
	@JsonIgnore
	@JsonProperty("storage_array_uuid")
	String svmUuid;
	
	@JsonIgnore
	@JsonProperty("storage_unit_uuid")
	String lunUuid;
	
	@JsonIgnore
	@JsonProperty("size")
	String size;
}
