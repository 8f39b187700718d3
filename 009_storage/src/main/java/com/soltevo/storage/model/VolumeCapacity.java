/*
 * Volume capacity figures as Doubles sharing one unit string, with physicalUsed read from the
 * physical_used key.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumeCapacity {

    private Double available;

    private String unit;

    private Double size;

    private Double used;

    @JsonProperty("physical_used")
    private Double physicalUsed;
}
