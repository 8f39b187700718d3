/*
 * Mutable holder pairing a split flag with a Source reference, with plain accessors and a toString
 * that embeds Source's own text, e.g. Clone(splitInitiated=null, source=Source(storageUnitUuid=a,
 * snapshotUuid=b)).
 */
package com.soltevo.storage.service.model;

public class Clone {
    /**
     * Boxed Boolean, so null stays distinct from false; unboxing an unset getSplitInitiated()
     * throws NullPointerException.
     */
    private Boolean splitInitiated;
    private Source source;

    public Boolean getSplitInitiated() {
        return splitInitiated;
    }

    public Source getSource() {
        return source;
    }

    public void setSplitInitiated(Boolean splitInitiated) {
        this.splitInitiated = splitInitiated;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "Clone(splitInitiated=" + this.getSplitInitiated() + ", source=" + this.getSource() + ")";
    }
}
