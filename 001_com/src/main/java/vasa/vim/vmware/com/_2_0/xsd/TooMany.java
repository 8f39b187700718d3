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
 *         &lt;element name="TooMany" type="{http://vasa.fault/xsd}TooMany" minOccurs="0"/>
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
    "tooMany"
})
@XmlRootElement(name = "TooMany")
public class TooMany {

    // This is an anonymous type, used only as the root element "TooMany". The wrapped fault type
    // has the same simple name, so it is written fully qualified.
    @XmlElement(name = "TooMany")
    protected com.vmware.vim.vasa.fault.xsd.TooMany tooMany;

    /**
     * Gets the value of the tooMany property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.TooMany }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.TooMany getTooMany() {
        // Null when the optional inner element was absent.
        return tooMany;
    }

    /**
     * Sets the value of the tooMany property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.TooMany }
     *     
     */
    public void setTooMany(com.vmware.vim.vasa.fault.xsd.TooMany value) {
        // A null value omits the inner element, as minOccurs="0" permits.
        this.tooMany = value;
    }

}
