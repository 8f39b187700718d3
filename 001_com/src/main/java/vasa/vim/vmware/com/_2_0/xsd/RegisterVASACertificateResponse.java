package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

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
 *         &lt;element name="return" type="VasaProviderInfo" minOccurs="0"/>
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
        "_return"
})
@XmlRootElement(name = "registerVASACertificateResponse")
public class RegisterVASACertificateResponse {

    // "return" is a Java keyword, so the field is _return and the XML name is set here. Without
    // the name attribute the element would become "_return". Since it is nillable, a null result
    // is written as xsi:nil.
    @XmlElement(name = "return", nillable = true)
    protected VasaProviderInfo _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link VasaProviderInfo }
     *     
     */
    public VasaProviderInfo getReturn() {
        // Callers must expect null here, both when the element was absent and when it was sent as
        // nil.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link VasaProviderInfo }
     *     
     */
    public void setReturn(VasaProviderInfo value) {
        this._return = value;
    }

}
