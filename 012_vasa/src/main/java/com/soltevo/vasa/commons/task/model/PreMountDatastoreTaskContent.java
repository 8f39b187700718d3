/*
 * Jackson-bound payload of strings and a string array read from snake_case JSON keys, with Lombok
 * getters, setters and toString. One optional field is left out of serialized output when it is
 * null.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PreMountDatastoreTaskContent
{

    @JsonProperty("vcguid")
    private String              vcguid;

    @JsonProperty("ds_uuid")
    private String              dsUUID;

    @JsonProperty("ds_name")
    private String              dsName;

    /**
     * The capitalised names SVMUUID, TargetMorefs and Protocol stand as written, so Lombok derives
     * accessors such as getSVMUUID from them.
     */
    @JsonProperty("svm_uuid")
    private String              SVMUUID;

    @JsonProperty("target_morefs")
    private String[]            TargetMorefs;
    
    @JsonProperty("protocol")
    private String             Protocol;
    

    /**
     * NON_NULL drops this key from serialized JSON while it is null; the other fields are still
     * written as null.
     */
    @JsonProperty("performance_service_level")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private String             performanceServiceLevel;

}
