/*
 * Storage policy reference read from JSON keys "id" and "name", stored in fields named igroupID
 * and igroupName.
 */
package com.soltevo.vasa.commons.task.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@ToString
@Getter
@RequiredArgsConstructor
public class DatastoreStoragePolicy {

    @JsonProperty("id")
    private String igroupID;

    @JsonProperty("name")
    private String igroupName;

    @JsonProperty("id")
    public void setIgroupID(final String igroupID) {
        this.igroupID = igroupID;
    }

    @JsonProperty("name")
    public void setIgroupName(final String igroupName) {
        this.igroupName = igroupName;
    }

}
