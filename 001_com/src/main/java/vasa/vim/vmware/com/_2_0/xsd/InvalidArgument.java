package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InvalidArgument complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidArgument", propOrder = {
    "invalidArgument"
})
@XmlRootElement(name = "InvalidArgument")
public class InvalidArgument {

    // This wrapper has a named schema type, unlike its anonymous siblings. The fault class is
    // fully qualified to avoid a clash with this class's own simple name; propOrder refers to the
    // field name.
    @XmlElement(name = "InvalidArgument")
    protected com.vmware.vim.vasa.fault.xsd.InvalidArgument invalidArgument;

    /**
     * Gets the value of the invalidArgument property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidArgument }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.InvalidArgument getInvalidArgument() {
        // Null when no InvalidArgument element was present; no default is set.
        return invalidArgument;
    }

    /**
     * Sets the value of the invalidArgument property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.InvalidArgument }
     *     
     */
    public void setInvalidArgument(com.vmware.vim.vasa.fault.xsd.InvalidArgument value) {
        this.invalidArgument = value;
    }

}
