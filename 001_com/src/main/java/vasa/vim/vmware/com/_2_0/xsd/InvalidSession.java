package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "invalidSession"
})
@XmlRootElement(name = "InvalidSession")
public class InvalidSession {

    // Full qualification avoids a clash with this wrapper's identical simple name. The element
    // name is fixed as "InvalidSession"; propOrder must be kept in step with the field name.
    @XmlElement(name = "InvalidSession")
    protected com.vmware.vim.vasa.fault.xsd.InvalidSession invalidSession;

    /**
     * Gets the value of the invalidSession property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidSession }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InvalidSession getInvalidSession() {
        // Null if no InvalidSession element was present.
        return invalidSession;
    }

    /**
     * Sets the value of the invalidSession property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidSession }
     *     
     */
    public void setInvalidSession(com.vmware.vim.vasa.fault.xsd.InvalidSession value) {
        this.invalidSession = value;
    }

}
