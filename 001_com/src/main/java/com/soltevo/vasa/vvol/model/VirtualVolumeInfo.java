/*
 * Holds a volume UUID and a list of NameValuePair metadata, both null until set.
 */
package com.soltevo.vasa.vvol.model;

import java.util.List;

/**
 * Represents an inband representation of VirtualVolumeInfo
 *
 */
public class VirtualVolumeInfo {

    public void setMetadata(final List<NameValuePair> metadata) {
        this.metadata = metadata;
    }

    public void setVvolUuid(final String vvolUuid) {
        this.vvolUuid = vvolUuid;
    }

    public List<NameValuePair> getMetadata() {
        return metadata;
    }

    public String getVvolUuid() {
        return vvolUuid;
    }

    /**
     * Starts as null, not an empty list, so callers must check for null before iterating.
     */
    private List<NameValuePair> metadata = null;
    private String vvolUuid;

    @Override
    public String toString() {
        // Prints the list through its own toString.
        return "VirtualVolumeInfo(metadata=" + getMetadata() + ", vvolUuid=" + getVvolUuid() + ")";
    }

}
