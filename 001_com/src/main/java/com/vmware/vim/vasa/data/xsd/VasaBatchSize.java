package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VasaBatchSize complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VasaBatchSize">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="maxBindVirtualVolume" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxGetTaskUpdateEx" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxQueryVirtualVolumeInfo" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxSnapshotVirtualVolume" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxSpaceStatsForVirtualVolume" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxUnbindVirtualVolume" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="maxUpdateVirtualVolumeMetdataEx" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VasaBatchSize", propOrder = {
    "maxBindVirtualVolume",
    "maxGetTaskUpdateEx",
    "maxQueryVirtualVolumeInfo",
    "maxSnapshotVirtualVolume",
    "maxSpaceStatsForVirtualVolume",
    "maxUnbindVirtualVolume",
    "maxUpdateVirtualVolumeMetdataEx"
})
public class VasaBatchSize {

    // Each field is a boxed Long because every element has minOccurs="0". Null means the element
    // is absent and is not written on marshal, which is different from an explicit 0. With FIELD
    // access, JAXB reads and writes these fields directly and bypasses the getters and setters.
    // Each field name must stay equal to its entry in propOrder, or building the JAXB context
    // fails. The field name is also the XML element name, so renaming a field changes the wire
    // format. propOrder, not the order of these declarations, fixes the element order in the
    // output.
    protected Long maxBindVirtualVolume;
    protected Long maxGetTaskUpdateEx;
    protected Long maxQueryVirtualVolumeInfo;
    protected Long maxSnapshotVirtualVolume;
    protected Long maxSpaceStatsForVirtualVolume;
    protected Long maxUnbindVirtualVolume;
    protected Long maxUpdateVirtualVolumeMetdataEx;

    /**
     * Gets the value of the maxBindVirtualVolume property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxBindVirtualVolume() {
        // This returns null when the element was absent. Unboxing the result straight to long then
        // throws NullPointerException, so check for null first. The same holds for every getter in
        // this class.
        return maxBindVirtualVolume;
    }

    /**
     * Sets the value of the maxBindVirtualVolume property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxBindVirtualVolume(Long value) {
        // Passing null clears the limit, so the element is left out on the next marshal. JAXB
        // never calls this setter under FIELD access, so any check added here would not run for
        // unmarshalled data.
        this.maxBindVirtualVolume = value;
    }

    /**
     * Gets the value of the maxGetTaskUpdateEx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxGetTaskUpdateEx() {
        return maxGetTaskUpdateEx;
    }

    /**
     * Sets the value of the maxGetTaskUpdateEx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxGetTaskUpdateEx(Long value) {
        this.maxGetTaskUpdateEx = value;
    }

    /**
     * Gets the value of the maxQueryVirtualVolumeInfo property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxQueryVirtualVolumeInfo() {
        return maxQueryVirtualVolumeInfo;
    }

    /**
     * Sets the value of the maxQueryVirtualVolumeInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxQueryVirtualVolumeInfo(Long value) {
        this.maxQueryVirtualVolumeInfo = value;
    }

    /**
     * Gets the value of the maxSnapshotVirtualVolume property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxSnapshotVirtualVolume() {
        return maxSnapshotVirtualVolume;
    }

    /**
     * Sets the value of the maxSnapshotVirtualVolume property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxSnapshotVirtualVolume(Long value) {
        this.maxSnapshotVirtualVolume = value;
    }

    /**
     * Gets the value of the maxSpaceStatsForVirtualVolume property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxSpaceStatsForVirtualVolume() {
        return maxSpaceStatsForVirtualVolume;
    }

    /**
     * Sets the value of the maxSpaceStatsForVirtualVolume property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxSpaceStatsForVirtualVolume(Long value) {
        this.maxSpaceStatsForVirtualVolume = value;
    }

    /**
     * Gets the value of the maxUnbindVirtualVolume property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxUnbindVirtualVolume() {
        return maxUnbindVirtualVolume;
    }

    /**
     * Sets the value of the maxUnbindVirtualVolume property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxUnbindVirtualVolume(Long value) {
        this.maxUnbindVirtualVolume = value;
    }

    /**
     * Gets the value of the maxUpdateVirtualVolumeMetdataEx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMaxUpdateVirtualVolumeMetdataEx() {
        return maxUpdateVirtualVolumeMetdataEx;
    }

    /**
     * Sets the value of the maxUpdateVirtualVolumeMetdataEx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMaxUpdateVirtualVolumeMetdataEx(Long value) {
        this.maxUpdateVirtualVolumeMetdataEx = value;
    }

}
