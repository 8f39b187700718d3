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
@XmlType(name = "", propOrder = { "providerUserName", "providerPassword", "vcGuid" })
@XmlRootElement(name = "createVirtualHost")
public class CreateVirtualHost {

    // With field access, each field name becomes its XML element name. Renaming one of these three
    // fields renames its element, and propOrder must change with it or JAXB rejects the class.
    @XmlElement(required = true)
    protected String providerUserName;
    // The password is held and written out exactly as the given string; nothing in this class
    // masks or encodes it.
    @XmlElement(required = true)
    protected String providerPassword;
    // required only marks the element as mandatory in the schema. A null value is left out when
    // marshalling rather than rejected.
    @XmlElement(required = true)
    protected String vcGuid;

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

    /**
     * Gets the value of the vcGuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVcGuid() {
        return vcGuid;
    }

    /**
     * Sets the value of the vcGuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVcGuid(String value) {
        this.vcGuid = value;
    }

}
