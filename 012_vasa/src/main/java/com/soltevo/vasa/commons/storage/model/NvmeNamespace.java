/*
 * Jackson maps a namespace record here, with @JsonProperty tying snake_case keys to camelCase
 * fields. Unannotated fields such as uuid, name, svm and space use their own names as keys.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class NvmeNamespace {

	private String uuid;
	private String name;

	@JsonProperty("volume_uuid")
	private String volumeUUID;

	private SvmConcise svm;

	@JsonProperty("os_type")
	private OsTypeEnum osType;

	private Space space;

	/**
	 * Ignored by Jackson on read and write, so this value can only be set through its setter.
	 */
	@JsonIgnore
	private StatusEnum status;

	@JsonProperty("subsystem_map")
	private NvmeSubsystemMap subsystemMap;

	@JsonProperty("qos")
	@JsonIgnore
	private QOS qos;

	@JsonProperty("provisioning_options")
	@JsonIgnore
	private ProvisioningOptions provisioningOptions;

	@JsonProperty("storage_availability_zone")
	@JsonIgnore
	private StorageAvailabilityZone storageAvailabilityZone;
}
