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
    "vasaProviderBusy"
})
@XmlRootElement(name = "VasaProviderBusy")
public class VasaProviderBusy {

    // Fully qualified because the fault type shares this class's simple name. Field access means
    // JAXB binds this field directly, and the child element reuses the root's name.
    @XmlElement(name = "VasaProviderBusy")
    protected com.vmware.vim.vasa.fault.xsd.VasaProviderBusy vasaProviderBusy;

    /**
     * Gets the value of the vasaProviderBusy property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.VasaProviderBusy }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.VasaProviderBusy getVasaProviderBusy() {
        // Stays null if unmarshalled XML had no child element.
        return vasaProviderBusy;
    }

    /**
     * Sets the value of the vasaProviderBusy property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.VasaProviderBusy }
     *     
     */
    public void setVasaProviderBusy(com.vmware.vim.vasa.fault.xsd.VasaProviderBusy value) {
        this.vasaProviderBusy = value;
    }

}
