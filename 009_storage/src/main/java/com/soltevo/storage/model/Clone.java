/*
 * Clone details: the parent volume, the parent svm bound from parent_svm, and the is_flexclone
 * flag.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class Clone {

    private Volume parentVolume;

    @JsonProperty("parent_svm")
    private SvmConcise parentSvm;

    @JsonProperty("is_flexclone")
    private Boolean isFlexclone;
}
