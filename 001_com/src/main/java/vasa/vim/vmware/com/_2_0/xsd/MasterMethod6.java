package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.DiscoveryFcTransport;
import com.vmware.vim.vasa.data.xsd.DiscoveryIpTransport;
import com.vmware.vim.vasa.data.xsd.DiscoverySvcInfo;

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
    "args0",
    "args1",
    "args2"
})
@XmlRootElement(name = "masterMethod6")
public class MasterMethod6 {

    // No element name is given, so each element is named after its field: renaming args0 renames
    // the XML element and must be mirrored in propOrder, which fixes the order args0, args1,
    // args2.
    @XmlElement(required = true)
    protected DiscoveryFcTransport args0;
    @XmlElement(required = true)
    protected DiscoveryIpTransport args1;
    @XmlElement(required = true)
    protected DiscoverySvcInfo args2;

    /**
     * Gets the value of the args0 property.
     * 
     * @return
     *     possible object is
     *     {@link DiscoveryFcTransport }
     *     
     */
    public DiscoveryFcTransport getArgs0() {
        // Null until set or unmarshalled; required only marks the schema and is not checked by
        // these accessors.
        return args0;
    }

    /**
     * Sets the value of the args0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiscoveryFcTransport }
     *     
     */
    public void setArgs0(DiscoveryFcTransport value) {
        // With field access, unmarshalling writes the field directly and never calls this setter,
        // so logic placed here would not run on input.
        this.args0 = value;
    }

    /**
     * Gets the value of the args1 property.
     * 
     * @return
     *     possible object is
     *     {@link DiscoveryIpTransport }
     *     
     */
    public DiscoveryIpTransport getArgs1() {
        return args1;
    }

    /**
     * Sets the value of the args1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiscoveryIpTransport }
     *     
     */
    public void setArgs1(DiscoveryIpTransport value) {
        this.args1 = value;
    }

    /**
     * Gets the value of the args2 property.
     * 
     * @return
     *     possible object is
     *     {@link DiscoverySvcInfo }
     *     
     */
    public DiscoverySvcInfo getArgs2() {
        return args2;
    }

    /**
     * Sets the value of the args2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DiscoverySvcInfo }
     *     
     */
    public void setArgs2(DiscoverySvcInfo value) {
        this.args2 = value;
    }

}
