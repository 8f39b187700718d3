package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;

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
 *         &lt;element name="vcCertificateSpec" type="VASAClientCertificateSpec"/>
 *         &lt;element name="providerUserName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="providerPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
        "vcCertificateSpec",
        "providerUserName",
        "providerPassword"
})
@XmlRootElement(name = "registerVCClientCertificate")
public class RegisterVCClientCertificate {

    // The required flag marks the element as mandatory in the schema, but it does not stop a null
    // spec. A null value is simply left out on output, producing a request the schema would
    // refuse.
    @XmlElement(required = true)
    protected VASAClientCertificateSpec vcCertificateSpec;
    // Both provider credentials are nillable, so when null they are still emitted as xsi:nil
    // elements. They follow vcCertificateSpec in the order fixed by propOrder, not by field order.
    @XmlElement(nillable = true)
    protected String providerUserName;
    @XmlElement(nillable = true)
    protected String providerPassword;

    /**
     * Gets the value of the vcCertificateSpec property.
     * 
     * @return
     *     possible object is
     *     {@link VASAClientCertificateSpec }
     *     
     */
    public VASAClientCertificateSpec getVcCertificateSpec() {
        return vcCertificateSpec;
    }

    /**
     * Sets the value of the vcCertificateSpec property.
     * 
     * @param value
     *     allowed object is
     *     {@link VASAClientCertificateSpec }
     *     
     */
    public void setVcCertificateSpec(VASAClientCertificateSpec value) {
        // The setter accepts null without complaint. The schema requirement only matters once the
        // object is marshalled.
        this.vcCertificateSpec = value;
    }

    /**
     * Gets the value of the providerUserName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderUserName() {
        return providerUserName;
    }

    /**
     * Sets the value of the providerUserName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderUserName(String value) {
        this.providerUserName = value;
    }

    /**
     * Gets the value of the providerPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProviderPassword() {
        return providerPassword;
    }

    /**
     * Sets the value of the providerPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProviderPassword(String value) {
        this.providerPassword = value;
    }

}
