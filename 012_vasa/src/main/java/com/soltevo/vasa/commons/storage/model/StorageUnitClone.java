package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * Clone details of a storage unit: its source and the split state.
 */
@Data
public class StorageUnitClone {

    @JsonProperty("split_initiated")
    private Boolean splitInitiated;

    @JsonProperty("split_complete_percent")
    private Integer splitCompletePercent;

    @JsonProperty("source")
    private StorageUnitCloneSource source;
}
