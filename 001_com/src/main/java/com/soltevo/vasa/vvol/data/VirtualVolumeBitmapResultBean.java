package com.soltevo.vasa.vvol.data;

/**
 * <p>VirtualVolumeBitmapResultBean class.</p>
 *
 */
public class VirtualVolumeBitmapResultBean {
    protected byte[] chunkBitmap;

    /**
     * <p>Getter for the field &lt;code&gt;chunkBitmap&lt;/code&gt;.</p>
     *
     * @return an array of bytes.
     */
    public byte[] getChunkBitmap() {
        return chunkBitmap;
    }

    /**
     * <p>Setter for the field &lt;code&gt;chunkBitmap&lt;/code&gt;.</p>
     *
     * @param value an array of bytes.
     */
    public void setChunkBitmap(byte[] value) {
        // Keeps the caller's array itself, not a copy, so later writes to that array change this
        // result.
        this.chunkBitmap = value;
    }

}
