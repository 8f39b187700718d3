/*
 * Identifies a consistency group by UUID and name, and leaves either field out of written JSON
 * while it is null.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

/**
 * Lombok adds only getters here, and the setters below carry the same JSON keys for reading.
 */
@Getter
public class ConsistencyGroupConcise {
    @JsonProperty("uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String uuid;

    @JsonProperty("name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String name;

    @JsonProperty("uuid")
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    @JsonProperty("name")
    public void setName(final String name) {
        this.name = name;
    }
}
