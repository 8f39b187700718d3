/*
 * Describes a LUN's clone state as a nested value inside Lun: a clone flag, its source, a split
 * estimate and flag, and two inherited counts. It is a plain bean with no equals or hashCode, so
 * Lun compares it by identity.
 */
package com.soltevo.storage.mongo.model;

public class LunClone {
    
    /**
     * Primitive fields default to false and 0 and never return null. An object whose values were
     * never set cannot be told apart from one explicitly set to false or zero.
     */
    private boolean isFlexclone;
    private StorageUnitCloneSource source;
    private long splitEstimate;
    private boolean splitInitiated;
    private long inheritedPhysicalUsed;
    private long inheritedSavings;

    /**
     * The getter and setter drop the is prefix of the field, so bean-style property access sees
     * the property as flexclone.
     */
    public boolean isFlexclone() {
        return isFlexclone;
    }

    public void setFlexclone(boolean isFlexclone) {
        this.isFlexclone = isFlexclone;
    }

    public StorageUnitCloneSource getSource() {
        return source;
    }

    public void setSource(StorageUnitCloneSource source) {
        this.source = source;
    }

    public long getSplitEstimate() {
        return splitEstimate;
    }

    public void setSplitEstimate(long splitEstimate) {
        this.splitEstimate = splitEstimate;
    }

    public boolean isSplitInitiated() {
        return splitInitiated;
    }

    public void setSplitInitiated(boolean splitInitiated) {
        this.splitInitiated = splitInitiated;
    }

    public long getInheritedPhysicalUsed() {
        return inheritedPhysicalUsed;
    }

    public void setInheritedPhysicalUsed(long inheritedPhysicalUsed) {
        this.inheritedPhysicalUsed = inheritedPhysicalUsed;
    }

    public long getInheritedSavings() {
        return inheritedSavings;
    }

    public void setInheritedSavings(long inheritedSavings) {
        this.inheritedSavings = inheritedSavings;
    }

    /**
     * Prints every field, with source printed through its own toString.
     */
    public String toString() {
        return "StorageUnitClone{" + "isFlexclone=" + isFlexclone + ", source=" + this.source + ", splitEstimate=" + this.splitEstimate + ", splitInitiated=" + this.splitInitiated + ", inheritedPhysicalUsed=" + this.inheritedPhysicalUsed + ", inheritedSavings=" + this.inheritedSavings + '}';
	}
    
    
    
}
