package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;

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
 *         &lt;element name="testFailoverParam" type="{http://vasa.data.replication/xsd}FailoverParam"/>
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
    "testFailoverParam"
})
@XmlRootElement(name = "testFailoverReplicationGroupStart")
public class TestFailoverReplicationGroupStart {

    // The element name comes from the field name, so renaming the field changes the XML unless a
    // name is given here. required=true does not stop marshalling a null value unless a schema is
    // set on the marshaller.
    @XmlElement(required = true)
    protected FailoverParam testFailoverParam;

    /**
     * Gets the value of the testFailoverParam property.
     * 
     * @return
     *     possible object is
     *     {@link FailoverParam }
     *     
     */
    public FailoverParam getTestFailoverParam() {
        // Returns null until set or unmarshalled.
        return testFailoverParam;
    }

    /**
     * Sets the value of the testFailoverParam property.
     * 
     * @param value
     *     allowed object is
     *     {@link FailoverParam }
     *     
     */
    public void setTestFailoverParam(FailoverParam value) {
        this.testFailoverParam = value;
    }

}
