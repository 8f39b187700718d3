/*
 * Capacity figures as Doubles with a unit string; nothing here ties percentageUsed to size and
 * used.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Capacity {

    private Double size;

    private Double used;

    private Boolean spaceAllocation;

    private Boolean thinProvisioned;

    private String unit;

    private Double percentageUsed;
}
