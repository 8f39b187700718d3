/*
 * Wraps one byte array, which JAXB writes as base64 text by default.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualVolumeBitmapResult", propOrder = {
    "chunkBitmap"
})
public class VirtualVolumeBitmapResult {

    protected byte[] chunkBitmap;

    // Returns the stored array itself, so changes the caller makes also change this object.
    public byte[] getChunkBitmap() {
        return chunkBitmap;
    }

    public void setChunkBitmap(byte[] value) {
        this.chunkBitmap = value;
    }
}
