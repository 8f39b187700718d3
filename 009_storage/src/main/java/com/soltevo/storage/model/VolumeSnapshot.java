/*
 * Snapshot details bound from JSON. The create_time and expiry_time keys stay raw strings, so no
 * date parsing or validation happens here.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumeSnapshot {

    private String uuid;

    private String name;

    private String comment;

    @JsonProperty("create_time")
    private String createTime;

    @JsonProperty("expiry_time")
    private String expiryTime;

    private Svm svm;

    private Volume volume;

    private Integer reservePercent;
}
