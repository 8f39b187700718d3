/*
 * Jackson-bound payload naming a datastore, a host, a protocol, a vCenter and two storage
 * identifiers, plus a size, with Lombok getters, setters and toString.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ResizeVMFSDatastore 
{
	@JsonProperty("ds_moref")
	String datastoreMoref;
	
	@JsonProperty("host_moref")
	String hostMoref;
	
	@JsonProperty("protocol")
	String protocol;
	
	@JsonProperty("vcguid")
	String vCenterGuid;
	
	/**
	 * The JSON keys storage_array_uuid and storage_unit_uuid fill svmUuid and lunUuid.
	 */
	@JsonProperty("storage_array_uuid")
	String svmUuid;
	
	@JsonProperty("storage_unit_uuid")
	String lunUuid;
	
	/**
	 * Kept as text; no number parsing happens in this class.
	 */
	@JsonProperty("size")
	String size;
}
