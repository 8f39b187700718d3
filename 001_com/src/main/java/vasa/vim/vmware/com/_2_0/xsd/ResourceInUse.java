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
 *         &lt;element ref="ResourceInUse" minOccurs="0"/>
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
        "resourceInUse"
})
@XmlRootElement(name = "ResourceInUse")
public class ResourceInUse {

    // This wrapper shares its simple name with the fault type, so the field uses the fully
    // qualified class. The explicit element name keeps the capitalized "ResourceInUse" instead of
    // the field-derived "resourceInUse". A null fault is omitted, since the element is not
    // nillable.
    @XmlElement(name = "ResourceInUse")
    protected com.vmware.vim.vasa.fault.xsd.ResourceInUse resourceInUse;

    /**
     * Gets the value of the resourceInUse property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.ResourceInUse }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.ResourceInUse getResourceInUse() {
        return resourceInUse;
    }

    /**
     * Sets the value of the resourceInUse property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.ResourceInUse }
     *     
     */
    public void setResourceInUse(com.vmware.vim.vasa.fault.xsd.ResourceInUse value) {
        this.resourceInUse = value;
    }

}
