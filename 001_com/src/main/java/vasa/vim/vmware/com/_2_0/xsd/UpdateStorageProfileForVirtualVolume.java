package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;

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
 *         &lt;element name="newStorageProfile" type="{http://vasa.data.policy.profile/xsd}StorageProfile"/>
 *         &lt;element name="containerCookie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "newStorageProfile",
    "containerCookie"
})
@XmlRootElement(name = "updateStorageProfileForVirtualVolume")
public class UpdateStorageProfileForVirtualVolume {

    // propOrder fixes the element order as vvolId, newStorageProfile, containerCookie. Both vvolId
    // and newStorageProfile are required by the schema, but a null value is only caught when a
    // schema is set on the marshaller.
    @XmlElement(required = true)
    protected String vvolId;
    // A null profile is left out of the XML rather than rejected at runtime.
    @XmlElement(required = true)
    protected StorageProfile newStorageProfile;
    // Because of nillable=true, a null containerCookie is written as an element with
    // xsi:nil="true", not omitted. The schema also allows the element to be missing, and both
    // cases read back as null.
    @XmlElement(nillable = true)
    protected String containerCookie;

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
     * Gets the value of the newStorageProfile property.
     * 
     * @return
     *     possible object is
     *     {@link StorageProfile }
     *     
     */
    public StorageProfile getNewStorageProfile() {
        return newStorageProfile;
    }

    /**
     * Sets the value of the newStorageProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageProfile }
     *     
     */
    public void setNewStorageProfile(StorageProfile value) {
        this.newStorageProfile = value;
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
        // Null both for a missing element and a nil one.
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
