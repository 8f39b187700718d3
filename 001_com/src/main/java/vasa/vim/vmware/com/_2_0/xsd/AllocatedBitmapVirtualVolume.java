/*
 * AllocatedBitmapVirtualVolume is the JAXB request wrapper for allocatedBitmapVirtualVolume. It
 * names one virtual volume by vvolId, plus a byte segment given as a start offset and a length,
 * and a chunk size in bytes. The elements are written in the propOrder sequence.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "segmentStartOffsetBytes",
    "segmentLengthBytes",
    "chunkSizeBytes"
})
@XmlRootElement(name = "allocatedBitmapVirtualVolume")
public class AllocatedBitmapVirtualVolume {

    @XmlElement(required = true)
    protected String vvolId;
    // These primitive longs default to 0 and, unlike object fields, are always marshalled. A value
    // that was never set is therefore sent as 0 and cannot be told apart from an explicit 0.
    protected long segmentStartOffsetBytes;
    protected long segmentLengthBytes;
    protected long chunkSizeBytes;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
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
