package com.soltevo.vasa.vvol.data;

/**
 * <p>VirtualVolumeUnsharedChunksResultBean class.</p>
 *
 */
public class VirtualVolumeUnsharedChunksResultBean {
    /**
     * All three are boxed Longs that stay null until set, so callers must null-check before
     * unboxing. This class does not check that unsharedChunks is at most scannedChunks.
     */
    protected Long chunkSizeBytes;
    protected Long scannedChunks;
    protected Long unsharedChunks;
    
    /**
     * <p>Getter for the field &lt;code&gt;chunkSizeBytes&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getChunkSizeBytes() {
        return chunkSizeBytes;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;chunkSizeBytes&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setChunkSizeBytes(Long value) {
        // Stored as given; zero or negative sizes are not rejected here.
        this.chunkSizeBytes = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;scannedChunks&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getScannedChunks() {
        return scannedChunks;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;scannedChunks&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setScannedChunks(Long value) {
        this.scannedChunks = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;unsharedChunks&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getUnsharedChunks() {
        return unsharedChunks;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;unsharedChunks&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setUnsharedChunks(Long value) {
        this.unsharedChunks = value;
    }

}
