package vasa.vim.vmware.com._2_0.xsd;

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
 *         &lt;element name="VasaFault" type="{http://vasa.fault/xsd}VasaFault" minOccurs="0"/>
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
    "vasaFault"
})
@XmlRootElement(name = "VasaFault")
public class VasaFault {

    // This is an anonymous type, used only as the root element "VasaFault". The wrapped fault type
    // shares the simple name and so is written fully qualified.
    @XmlElement(name = "VasaFault")
    protected com.vmware.vim.vasa.fault.xsd.VasaFault vasaFault;

    /**
     * Gets the value of the vasaFault property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.VasaFault }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.VasaFault getVasaFault() {
        // Null when the optional inner element was absent.
        return vasaFault;
    }

    /**
     * Sets the value of the vasaFault property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.VasaFault }
     *     
     */
    public void setVasaFault(com.vmware.vim.vasa.fault.xsd.VasaFault value) {
        // A null value omits the inner element, which minOccurs="0" allows.
        this.vasaFault = value;
    }

}
