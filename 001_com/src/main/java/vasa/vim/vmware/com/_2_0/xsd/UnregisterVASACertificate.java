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
 *         &lt;element name="existingCertificate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "existingCertificate"
})
@XmlRootElement(name = "unregisterVASACertificate")
public class UnregisterVASACertificate {

    // Because of nillable=true, a null certificate is written as an element with xsi:nil="true"
    // rather than omitted. Reading back, both a nil and an absent element give null.
    @XmlElement(nillable = true)
    protected String existingCertificate;

    /**
     * Gets the value of the existingCertificate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExistingCertificate() {
        // Null for both an absent element and a nil one.
        return existingCertificate;
    }

    /**
     * Sets the value of the existingCertificate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExistingCertificate(String value) {
        this.existingCertificate = value;
    }

}
