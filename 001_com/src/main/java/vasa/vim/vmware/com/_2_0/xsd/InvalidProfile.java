package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "invalidProfile"
})
@XmlRootElement(name = "InvalidProfile")
public class InvalidProfile {

    // The fault type is written out in full because it has this wrapper's simple name. Renaming
    // the field keeps element "InvalidProfile", but propOrder must name the new field.
    @XmlElement(name = "InvalidProfile")
    protected com.vmware.vim.vasa.fault.xsd.InvalidProfile invalidProfile;

    /**
     * Gets the value of the invalidProfile property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidProfile }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InvalidProfile getInvalidProfile() {
        // Null when the element was absent; no default is assigned.
        return invalidProfile;
    }

    /**
     * Sets the value of the invalidProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidProfile }
     *     
     */
    public void setInvalidProfile(com.vmware.vim.vasa.fault.xsd.InvalidProfile value) {
        this.invalidProfile = value;
    }

}
