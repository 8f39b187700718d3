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
 *         &lt;element name="Timeout" type="{http://vasa.fault/xsd}Timeout" minOccurs="0"/>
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
    "timeout"
})
@XmlRootElement(name = "Timeout")
public class Timeout {

    // This is an anonymous type, used only as the root element "Timeout". The wrapped type shares
    // the simple name and so is fully qualified.
    @XmlElement(name = "Timeout")
    protected com.vmware.vim.vasa.fault.xsd.Timeout timeout;

    /**
     * Gets the value of the timeout property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.Timeout }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.Timeout getTimeout() {
        // Null when the optional inner element was absent.
        return timeout;
    }

    /**
     * Sets the value of the timeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.Timeout }
     *     
     */
    public void setTimeout(com.vmware.vim.vasa.fault.xsd.Timeout value) {
        // Setting null omits the inner element, which minOccurs="0" allows.
        this.timeout = value;
    }

}
