/*
 * Holds clone state: split progress, the clone source and the is_flexclone flag.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class StorageUnitClone {

    @JsonProperty("split_initiated")
    private Boolean splitInitiated;

    private StorageUnitCloneSource source;

    @JsonProperty("is_flexclone")
    private Boolean isFlexclone;

    @JsonProperty("split_complete_percent")
    private Integer splitCompletePercent;

    /**
     * Lombok names this wrapper's getter getIsFlexclone; this accessor returns the same value,
     * which may be null.
     */
    public Boolean isIsFlexclone() {
        return isFlexclone;
    }
}
