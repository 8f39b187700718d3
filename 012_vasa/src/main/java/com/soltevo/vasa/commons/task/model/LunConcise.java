/*
 * Carries a short LUN reference of uuid, name and path. Each field uses NON_NULL inclusion, so a
 * LunConcise with only uuid set serializes to {"uuid": ...} and leaves the other keys out; on
 * reading, absent keys stay null.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LunConcise {

    @JsonProperty("uuid")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String uuid;

    @JsonProperty("name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String name;

    @JsonProperty("path")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String path;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @JsonProperty("uuid")
    public void setUuid(final String uuid){
        this.uuid = uuid;
    }

    @JsonProperty("name")
    public void setName(final String name){
        this.name = name;
    }

    @JsonProperty("path")
    public void setPath(final String path){
        this.path = path;
    }

}
