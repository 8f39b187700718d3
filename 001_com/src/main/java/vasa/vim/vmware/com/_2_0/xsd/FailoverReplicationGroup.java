package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "failoverParam" })
@XmlRootElement(name = "failoverReplicationGroup")
public class FailoverReplicationGroup {

    // required only marks the element as mandatory in the schema. Marshalling with a null
    // failoverParam leaves the element out instead of failing, so set it before sending.
    @XmlElement(required = true)
    protected FailoverParam failoverParam;

    /**
     * Gets the value of the failoverParam property.
     * 
     * @return
     *     possible object is
     *     {@link FailoverParam }
     *     
     */
    public FailoverParam getFailoverParam() {
        return failoverParam;
    }

    /**
     * Sets the value of the failoverParam property.
     * 
     * @param value
     *     allowed object is
     *     {@link FailoverParam }
     *     
     */
    public void setFailoverParam(FailoverParam value) {
        this.failoverParam = value;
    }

}
