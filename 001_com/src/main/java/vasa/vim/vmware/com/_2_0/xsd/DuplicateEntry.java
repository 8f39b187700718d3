package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "duplicateEntry" })
@XmlRootElement(name = "DuplicateEntry")
public class DuplicateEntry {

    // This wrapper shares its simple name with the fault type, so the field type is fully
    // qualified. The field is neither required nor nillable, so a null value is left out.
    @XmlElement(name = "DuplicateEntry")
    protected com.vmware.vim.vasa.fault.xsd.DuplicateEntry duplicateEntry;

    /**
     * Gets the value of the duplicateEntry property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.DuplicateEntry }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.DuplicateEntry getDuplicateEntry() {
        return duplicateEntry;
    }

    /**
     * Sets the value of the duplicateEntry property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.DuplicateEntry }
     *     
     */
    public void setDuplicateEntry(com.vmware.vim.vasa.fault.xsd.DuplicateEntry value) {
        this.duplicateEntry = value;
    }

}
