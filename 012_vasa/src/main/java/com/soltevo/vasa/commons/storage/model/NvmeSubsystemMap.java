/*
 * Jackson-bound NVMe namespace mapping: JSON keys anagrp_id, nsid and subsystem fill these fields,
 * and any other keys are skipped.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class NvmeSubsystemMap {
    @JsonProperty("anagrp_id")
    private String anagrpid;

    @JsonProperty("nsid")
    private String nsid;

    @JsonProperty("subsystem")
    private NvmeSubsystem subsystem;
}
