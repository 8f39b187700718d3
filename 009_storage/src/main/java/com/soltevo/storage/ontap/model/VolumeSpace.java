/*
 * Holds a volume's space figures as nullable Longs, with nested snapshot and logical-space
 * details.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VolumeSpace {

    private Long size;

    private Long available;

    private Long used;

    private VolumeSpaceSnapshot snapshot;

    @JsonProperty("logical_space")
    private VolumeSpaceLogicalSpace logicalSpace;

    @JsonProperty("fractional_reserve")
    private Integer fractionalReserve;

    @JsonProperty("physical_used")
    private Long physicalUsed;

    /**
     * These double-taking setters stand in for Lombok's Long setters, because Lombok skips a
     * same-named method with one parameter; the cast truncates, so 10.7 stores 10.
     */
    public void setAvailable(double available) {
        this.available = (long) available;
    }

    public void setSize(double size) {
        this.size = (long) size;
    }

    public void setUsed(double used) {
        this.used = (long) used;
    }
}
