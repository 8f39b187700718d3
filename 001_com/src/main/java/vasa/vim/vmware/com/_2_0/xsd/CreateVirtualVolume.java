package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "containerId", "vvolType", "storageProfile", "sizeInMB", "metadata", "containerCookie" })
@XmlRootElement(name = "createVirtualVolume")
public class CreateVirtualVolume {

    // Elements are written in propOrder sequence, not field declaration order. A new field must
    // also be added to propOrder, or JAXB rejects the class.
    @XmlElement(required = true)
    protected String containerId;
    @XmlElement(required = true)
    protected String vvolType;
    // Because the element is nillable, a null profile is still written, as an empty element marked
    // xsi:nil, rather than omitted.
    @XmlElement(nillable = true)
    protected StorageProfile storageProfile;
    // A primitive long is always written. It reads 0 when never set or absent from the input, so
    // "no size" and a size of zero look the same.
    protected long sizeInMB;
    // There is no setter; fill the list through getMetadata. An empty list writes no metadata
    // elements at all, even though the element is marked required.
    @XmlElement(required = true)
    protected List<NameValuePair> metadata;
    @XmlElement(nillable = true)
    protected String containerCookie;

    /**
     * Gets the value of the containerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContainerId() {
        return containerId;
    }

    /**
     * Sets the value of the containerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContainerId(String value) {
        this.containerId = value;
    }

    /**
     * Gets the value of the vvolType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVvolType() {
        return vvolType;
    }

    /**
     * Sets the value of the vvolType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVvolType(String value) {
        this.vvolType = value;
    }

    /**
     * Gets the value of the storageProfile property.
     * 
     * @return
     *     possible object is
     *     {@link StorageProfile }
     *     
     */
    public StorageProfile getStorageProfile() {
        return storageProfile;
    }

    /**
     * Sets the value of the storageProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageProfile }
     *     
     */
    public void setStorageProfile(StorageProfile value) {
        this.storageProfile = value;
    }

    /**
     * Gets the value of the sizeInMB property.
     * 
     */
    public long getSizeInMB() {
        return sizeInMB;
    }

    /**
     * Sets the value of the sizeInMB property.
     * 
     */
    public void setSizeInMB(long value) {
        this.sizeInMB = value;
    }

    /**
     * Gets the value of the metadata property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metadata property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadata().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePair }
     * 
     * 
     */
    public List<NameValuePair> getMetadata() {
        // The list is created on first access, so the getter never returns null. Callers add to
        // the same list that gets marshalled.
        if (metadata == null) {
            metadata = new ArrayList<NameValuePair>();
        }
        return this.metadata;
    }

    /**
     * Gets the value of the containerCookie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContainerCookie() {
        return containerCookie;
    }

    /**
     * Sets the value of the containerCookie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }

}
