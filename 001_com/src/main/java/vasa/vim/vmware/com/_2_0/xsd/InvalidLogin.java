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
    "invalidLogin"
})
@XmlRootElement(name = "InvalidLogin")
public class InvalidLogin {

    // Qualified in full since the fault class and this wrapper share a simple name. The element
    // keeps its capitalised name on rename of the field; propOrder must match the field name.
    @XmlElement(name = "InvalidLogin")
    protected com.vmware.vim.vasa.fault.xsd.InvalidLogin invalidLogin;

    /**
     * Gets the value of the invalidLogin property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidLogin }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InvalidLogin getInvalidLogin() {
        // Null if the message had no InvalidLogin element.
        return invalidLogin;
    }

    /**
     * Sets the value of the invalidLogin property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidLogin }
     *     
     */
    public void setInvalidLogin(com.vmware.vim.vasa.fault.xsd.InvalidLogin value) {
        this.invalidLogin = value;
    }

}
