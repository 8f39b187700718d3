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
    "incompatibleVolume"
})
@XmlRootElement(name = "IncompatibleVolume")
public class IncompatibleVolume {

    // Fully qualified because the fault type has the same simple name as this wrapper. Renaming
    // the field leaves the element name "IncompatibleVolume" unchanged, but propOrder must be
    // updated to the new field name.
    @XmlElement(name = "IncompatibleVolume")
    protected com.vmware.vim.vasa.fault.xsd.IncompatibleVolume incompatibleVolume;

    /**
     * Gets the value of the incompatibleVolume property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.IncompatibleVolume }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.IncompatibleVolume getIncompatibleVolume() {
        // Null if the element was missing when unmarshalled; no default is set.
        return incompatibleVolume;
    }

    /**
     * Sets the value of the incompatibleVolume property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.IncompatibleVolume }
     *     
     */
    public void setIncompatibleVolume(com.vmware.vim.vasa.fault.xsd.IncompatibleVolume value) {
        this.incompatibleVolume = value;
    }

}
