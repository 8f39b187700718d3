/*
 * JAXB root element unsharedBitmapVirtualVolume naming a vVol, a base vVol and a byte range cut
 * into chunks. The live test sends a start of 0, a length of 1073741824 and a chunk size of 4096.
 * It expects one bit for each of the 262144 chunks, which decodes to 32768 bytes.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "baseVvolId",
    "segmentStartOffsetBytes",
    "segmentLengthBytes",
    "chunkSizeBytes"
})
@XmlRootElement(name = "unsharedBitmapVirtualVolume")
public class UnsharedBitmapVirtualVolume {

    protected String vvolId;
    protected String baseVvolId;
    // All three sizes are primitive longs, so unset ones marshal as 0 rather than being left out,
    // and no value above Long.MAX_VALUE can be carried.
    protected long segmentStartOffsetBytes;
    protected long segmentLengthBytes;
    protected long chunkSizeBytes;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }

    public String getBaseVvolId() {
        return baseVvolId;
    }

    public void setBaseVvolId(String value) {
        this.baseVvolId = value;
    }

    public long getSegmentStartOffsetBytes() {
        return segmentStartOffsetBytes;
    }

    public void setSegmentStartOffsetBytes(long value) {
        this.segmentStartOffsetBytes = value;
    }

    public long getSegmentLengthBytes() {
        return segmentLengthBytes;
    }

    public void setSegmentLengthBytes(long value) {
        this.segmentLengthBytes = value;
    }

    public long getChunkSizeBytes() {
        return chunkSizeBytes;
    }

    public void setChunkSizeBytes(long value) {
        this.chunkSizeBytes = value;
    }
}
