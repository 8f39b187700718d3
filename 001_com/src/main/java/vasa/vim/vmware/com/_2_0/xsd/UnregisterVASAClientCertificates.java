package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="spec" type="{http://vasa.data.xsd}VASAClientCertificateSpec" maxOccurs="unbounded"/>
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
    "spec"
})
@XmlRootElement(name = "unregisterVASAClientCertificates")
public class UnregisterVASAClientCertificates {

    // The schema needs at least one spec element. An empty list still marshals, writing none,
    // because required=true is not checked without a schema set on the marshaller.
    @XmlElement(required = true)
    protected List<VASAClientCertificateSpec> spec;

    /**
     * Gets the value of the spec property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the spec property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSpec().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VASAClientCertificateSpec }
     * 
     * 
     */
    public List<VASAClientCertificateSpec> getSpec() {
        // The list is created on first access, so this never returns null. There is no setter;
        // callers add to or clear this list, and JAXB fills it the same way.
        if (spec == null) {
            spec = new ArrayList<VASAClientCertificateSpec>();
        }
        return this.spec;
    }

}
