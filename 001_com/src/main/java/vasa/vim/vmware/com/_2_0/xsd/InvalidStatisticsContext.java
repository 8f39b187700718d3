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
    "invalidStatisticsContext"
})
@XmlRootElement(name = "InvalidStatisticsContext")
public class InvalidStatisticsContext {

    // The fault class is fully qualified since it shares this wrapper's simple name. With field
    // access JAXB writes this field directly, bypassing the setter. The element name survives a
    // field rename; propOrder does not.
    @XmlElement(name = "InvalidStatisticsContext")
    protected com.vmware.vim.vasa.fault.xsd.InvalidStatisticsContext invalidStatisticsContext;

    /**
     * Gets the value of the invalidStatisticsContext property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidStatisticsContext }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InvalidStatisticsContext getInvalidStatisticsContext() {
        // Null when the element was absent on unmarshal.
        return invalidStatisticsContext;
    }

    /**
     * Sets the value of the invalidStatisticsContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidStatisticsContext }
     *     
     */
    public void setInvalidStatisticsContext(com.vmware.vim.vasa.fault.xsd.InvalidStatisticsContext value) {
        this.invalidStatisticsContext = value;
    }

}
