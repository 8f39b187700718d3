/*
 * Holds three string identifiers, each bound to a JSON key of the same name, with Lombok @Data
 * generating accessors, equals, hashCode and toString.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class NVMeNamespaceDeleteTask 
{
	@JsonProperty("uuid")
	private String uuid;
	@JsonProperty("svmUuid")
	private String svmUuid;
	@JsonProperty("subsystemUuid")
	private String subsystemUuid;
}
