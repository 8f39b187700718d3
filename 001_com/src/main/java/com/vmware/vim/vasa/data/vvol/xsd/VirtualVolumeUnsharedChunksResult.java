/*
 * Reports a chunk scan as three nullable counts: the chunk size, the chunks scanned and the
 * unshared chunks. No relation among the three is enforced.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualVolumeUnsharedChunksResult", propOrder = {
    "chunkSizeBytes",
    "scannedChunks",
    "unsharedChunks"
})
public class VirtualVolumeUnsharedChunksResult {

    // A Long, so null means absent, and unboxing it into long arithmetic then throws
    // NullPointerException.
    protected Long chunkSizeBytes;
    protected Long scannedChunks;
    protected Long unsharedChunks;

    public Long getChunkSizeBytes() {
        return chunkSizeBytes;
    }

    public void setChunkSizeBytes(Long value) {
        this.chunkSizeBytes = value;
    }

    public Long getScannedChunks() {
        return scannedChunks;
    }

    public void setScannedChunks(Long value) {
        this.scannedChunks = value;
    }

    public Long getUnsharedChunks() {
        return unsharedChunks;
    }

    public void setUnsharedChunks(Long value) {
        this.unsharedChunks = value;
    }
}
