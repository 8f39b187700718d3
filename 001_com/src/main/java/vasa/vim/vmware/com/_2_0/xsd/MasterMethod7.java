package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult;
import com.vmware.vim.vasa.data.vvol.xsd.VasaProviderEvent;
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
import com.vmware.vim.vasa.data.xsd.VasaBatchSize;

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
    "args2",
    "args3"
})
@XmlRootElement(name = "masterMethod7")
public class MasterMethod7 {

    // Element names default to the field names here, so renaming args0 to args3 changes the XML
    // too; propOrder must list the same names and fixes their order args0, args1, args2, args3.
    @XmlElement(required = true)
    protected VASAClientCertificateSpec args0;
    @XmlElement(required = true)
    protected VasaBatchSize args1;
    @XmlElement(required = true)
    protected BatchTaskInfoResult args2;
    // Last in propOrder, so this element is always written after the other three.
    @XmlElement(required = true)
    protected VasaProviderEvent args3;

    /**
     * Gets the value of the args0 property.
     * 
     * @return
     *     possible object is
     *     {@link VASAClientCertificateSpec }
     *     
     */
    public VASAClientCertificateSpec getArgs0() {
        // Null until set or unmarshalled; required marks the schema only and is not enforced by
        // these accessors.
        return args0;
    }

    /**
     * Sets the value of the args0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link VASAClientCertificateSpec }
     *     
     */
    public void setArgs0(VASAClientCertificateSpec value) {
        // Field access means unmarshalling fills the field directly, bypassing this setter; logic
        // added here would not run for incoming messages.
        this.args0 = value;
    }

    /**
     * Gets the value of the args1 property.
     * 
     * @return
     *     possible object is
     *     {@link VasaBatchSize }
     *     
     */
    public VasaBatchSize getArgs1() {
        return args1;
    }

    /**
     * Sets the value of the args1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link VasaBatchSize }
     *     
     */
    public void setArgs1(VasaBatchSize value) {
        this.args1 = value;
    }

    /**
     * Gets the value of the args2 property.
     * 
     * @return
     *     possible object is
     *     {@link BatchTaskInfoResult }
     *     
     */
    public BatchTaskInfoResult getArgs2() {
        return args2;
    }

    /**
     * Sets the value of the args2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BatchTaskInfoResult }
     *     
     */
    public void setArgs2(BatchTaskInfoResult value) {
        this.args2 = value;
    }

    /**
     * Gets the value of the args3 property.
     * 
     * @return
     *     possible object is
     *     {@link VasaProviderEvent }
     *     
     */
    public VasaProviderEvent getArgs3() {
        return args3;
    }

    /**
     * Sets the value of the args3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link VasaProviderEvent }
     *     
     */
    public void setArgs3(VasaProviderEvent value) {
        this.args3 = value;
    }

}
