package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="vvolId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="baseVvolId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="segmentStartOffsetBytes" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="segmentLengthBytes" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "baseVvolId",
    "segmentStartOffsetBytes",
    "segmentLengthBytes"
})
@XmlRootElement(name = "unsharedChunksVirtualVolume")
public class UnsharedChunksVirtualVolume {

    // propOrder fixes the wire order as vvolId, baseVvolId, segmentStartOffsetBytes,
    // segmentLengthBytes, so reordering the fields does not change the XML. required=true is not
    // enforced without schema validation.
    @XmlElement(required = true)
    protected String vvolId;
    // Because of nillable=true, a null baseVvolId is sent as an element with xsi:nil="true" rather
    // than left out. Both a nil and an absent element unmarshal to null.
    @XmlElement(nillable = true)
    protected String baseVvolId;
    // Both offsets are primitive longs, so they are always marshalled and default to 0 when not
    // set. Zero is indistinguishable from an unset value.
    protected long segmentStartOffsetBytes;
    protected long segmentLengthBytes;

    /**
     * Gets the value of the vvolId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVvolId() {
        return vvolId;
    }

    /**
     * Sets the value of the vvolId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVvolId(String value) {
        this.vvolId = value;
    }

    /**
     * Gets the value of the baseVvolId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseVvolId() {
        return baseVvolId;
    }

    /**
     * Sets the value of the baseVvolId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseVvolId(String value) {
        this.baseVvolId = value;
    }

    /**
     * Gets the value of the segmentStartOffsetBytes property.
     * 
     */
    public long getSegmentStartOffsetBytes() {
        // Returns 0 if never set or unmarshalled.
        return segmentStartOffsetBytes;
    }

    /**
     * Sets the value of the segmentStartOffsetBytes property.
     * 
     */
    public void setSegmentStartOffsetBytes(long value) {
        this.segmentStartOffsetBytes = value;
    }

    /**
     * Gets the value of the segmentLengthBytes property.
     * 
     */
    public long getSegmentLengthBytes() {
        // Returns 0 if never set or unmarshalled.
        return segmentLengthBytes;
    }

    /**
     * Sets the value of the segmentLengthBytes property.
     * 
     */
    public void setSegmentLengthBytes(long value) {
        this.segmentLengthBytes = value;
    }

}
