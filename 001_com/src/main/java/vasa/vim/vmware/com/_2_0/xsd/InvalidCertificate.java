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
    "invalidCertificate"
})
@XmlRootElement(name = "InvalidCertificate")
public class InvalidCertificate {

    // The fault class shares this wrapper's simple name, hence the full qualification. The element
    // stays "InvalidCertificate" whatever the field is called, while propOrder has to list the
    // field's current name.
    @XmlElement(name = "InvalidCertificate")
    protected com.vmware.vim.vasa.fault.xsd.InvalidCertificate invalidCertificate;

    /**
     * Gets the value of the invalidCertificate property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidCertificate }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InvalidCertificate getInvalidCertificate() {
        // Null when the element was absent on unmarshal; nothing fills a default.
        return invalidCertificate;
    }

    /**
     * Sets the value of the invalidCertificate property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidCertificate }
     *     
     */
    public void setInvalidCertificate(com.vmware.vim.vasa.fault.xsd.InvalidCertificate value) {
        this.invalidCertificate = value;
    }

}
