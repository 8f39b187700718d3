/*
 * Carries a size, used and available amount, the unit they are in, a used percentage and two
 * provisioning flags, as a plain mutable bean. Nothing is computed: available and percentageUsed
 * are stored as given, not derived from size and used, so whoever sets them must keep the four
 * numbers consistent.
 */
package com.soltevo.mongo.model;

public class LunCapacity {

    /**
     * Applies to size, used and available alike, since the Double values carry no unit of their
     * own.
     */
    private String unit;

    private Double size;

    private Double used;

    private Double available;

    private Double percentageUsed;

    private Boolean thinProvisioned;

    private Boolean spaceAllocation;

    public String getUnit() {

        return unit;
    }

    public void setUnit(String unit) {

        this.unit = unit;
    }

    public Double getSize() {

        return size;
    }

    public void setSize(Double size) {

        this.size = size;
    }

    public Double getUsed() {

        return used;
    }

    public void setUsed(Double used) {

        this.used = used;
    }

    public Double getAvailable() {

        return available;
    }

    public void setAvailable(Double available) {

        this.available = available;
    }

    public Double getPercentageUsed() {

        return percentageUsed;
    }

    public void setPercentageUsed(Double percentageUsed) {

        this.percentageUsed = percentageUsed;
    }

    public Boolean getThinProvisioned() {

        return thinProvisioned;
    }

    public void setThinProvisioned(Boolean thinProvisioned) {

        this.thinProvisioned = thinProvisioned;
    }

    public Boolean getSpaceAllocation() {

        return spaceAllocation;
    }

    public void setSpaceAllocation(Boolean spaceAllocation) {

        this.spaceAllocation = spaceAllocation;
    }

    /**
     * Puts the unit in quotes but not the numbers or flags, and prints nulls as null.
     */
    @Override
    public String toString() {

        return "LunCapacity{" + "unit='" + unit + '\'' + ", size=" + size + ", used=" + used + ", available=" + available + ", percentageUsed="
                + percentageUsed + ", thinProvisioned=" + thinProvisioned + ", spaceAllocation=" + spaceAllocation + '}';
    }
}
