/*
 * Clone request for a consistency group from a parent snapshot; unknown JSON fields are ignored
 * when it is read.
 */
package com.soltevo.storage.model.batch;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.Igroup;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CGClone {

    private String id;
    private String cloneCGName;
    private String parentCGName;
    private String volumePrefix;

    /**
     * Fixes the JSON key as iGroup, which the getIGroup getter alone would not produce.
     */
    @JsonProperty("iGroup")
    private Igroup iGroup;
    private String accessType;
    private String parentSnapshotName;
}
