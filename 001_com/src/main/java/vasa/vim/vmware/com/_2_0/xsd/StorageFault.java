package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Storage Fault
 * 
 * <p>Java class for StorageFault complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StorageFault">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StorageFault" type="{http://vasa.fault/xsd}StorageFault" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageFault", propOrder = {
    "storageFault"
})
@XmlRootElement(name = "StorageFault")
public class StorageFault {

    // This class has the same simple name as the fault type it wraps, so that type is written
    // fully qualified. The element keeps the capitalised name "StorageFault" from the schema.
    @XmlElement(name = "StorageFault")
    protected com.vmware.vim.vasa.fault.xsd.StorageFault storageFault;

    /**
     * Gets the value of the storageFault property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.StorageFault }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.StorageFault getStorageFault() {
        // Null when the optional element was absent from the message.
        return storageFault;
    }

    /**
     * Sets the value of the storageFault property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.StorageFault }
     *     
     */
    public void setStorageFault(com.vmware.vim.vasa.fault.xsd.StorageFault value) {
        // A null value makes the marshaller leave the element out, which minOccurs="0" allows.
        this.storageFault = value;
    }

}
