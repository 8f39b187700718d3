/*
 * Holds space figures and two flags for a LUN as nullable boxed values, set and read through plain
 * accessors with no checks between them.
 */
package com.soltevo.storage.service.model;

public class LunCapacity {
    /**
     * Each Long accepts any value or null, and nothing ties used or physicalUsed to size, so a
     * ratio such as used/size must guard for null and for size 0, where long division throws
     * ArithmeticException.
     */
    private Long size;
    private Long used;
    private Long physicalUsed;
    private Long physicalUsedBySnapshot;
    /**
     * Boxed Booleans keep null apart from false; unboxing an unset flag throws
     * NullPointerException.
     */
    private Boolean thinProvisioned;
    private Boolean spaceAllocation;

    public Long getSize() {
        return size;
    }

    public Long getUsed() {
        return used;
    }

    public Long getPhysicalUsed() {
        return physicalUsed;
    }

    public Long getPhysicalUsedBySnapshot() {
        return physicalUsedBySnapshot;
    }

    public Boolean getThinProvisioned() {
        return thinProvisioned;
    }

    public Boolean getSpaceAllocation() {
        return spaceAllocation;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setUsed(Long used) {
        this.used = used;
    }

    public void setPhysicalUsed(Long physicalUsed) {
        this.physicalUsed = physicalUsed;
    }

    public void setPhysicalUsedBySnapshot(Long physicalUsedBySnapshot) {
        this.physicalUsedBySnapshot = physicalUsedBySnapshot;
    }

    public void setThinProvisioned(Boolean thinProvisioned) {
        this.thinProvisioned = thinProvisioned;
    }

    public void setSpaceAllocation(Boolean spaceAllocation) {
        this.spaceAllocation = spaceAllocation;
    }

    @Override
    public String toString() {
        return "LunCapacity(size=" + this.getSize() + ", used=" + this.getUsed() + ", physicalUsed=" + this.getPhysicalUsed() + ", physicalUsedBySnapshot=" + this.getPhysicalUsedBySnapshot() + ", thinProvisioned=" + this.getThinProvisioned() + ", spaceAllocation=" + this.getSpaceAllocation() + ")";
    }
}
