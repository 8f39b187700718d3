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
    "inactiveProvider"
})
@XmlRootElement(name = "InactiveProvider")
public class InactiveProvider {

    // The fault type is fully qualified because it shares this wrapper's simple name. The XML
    // element keeps its capitalised name if the field is renamed, but propOrder must follow the
    // field name.
    @XmlElement(name = "InactiveProvider")
    protected com.vmware.vim.vasa.fault.xsd.InactiveProvider inactiveProvider;

    /**
     * Gets the value of the inactiveProvider property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InactiveProvider }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InactiveProvider getInactiveProvider() {
        // Null when the element was absent from the message; nothing assigns a default.
        return inactiveProvider;
    }

    /**
     * Sets the value of the inactiveProvider property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InactiveProvider }
     *     
     */
    public void setInactiveProvider(com.vmware.vim.vasa.fault.xsd.InactiveProvider value) {
        this.inactiveProvider = value;
    }

}
