/*
 * Clone request for one volume from a parent snapshot, with an export policy and access settings;
 * unknown JSON fields are ignored.
 */
package com.soltevo.storage.model.batch;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.soltevo.storage.model.Igroup;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VolumeClone {

    private String id;
    private String cloneVolumeName;
    private String parentVolumeName;
    private String parentSnapshotName;

    private String exportPolicyId;
    /**
     * Keeps the JSON key as iGroup.
     */
    @JsonProperty("iGroup")
    private Igroup iGroup;
    private String accessType;
}
