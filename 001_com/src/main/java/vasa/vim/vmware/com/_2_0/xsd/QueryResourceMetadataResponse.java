package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.placement.xsd.ProvisioningResource;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "queryResourceMetadataResponse")
public class QueryResourceMetadataResponse {

    // Each resource is written as one "return" element. An empty list writes nothing, the same as
    // an absent element.
    @XmlElement(name = "return")
    protected List<ProvisioningResource> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProvisioningResource }
     * 
     * 
     */
    public List<ProvisioningResource> getReturn() {
        // The list is created lazily so callers never get null. This is not synchronized, and the
        // returned list is the live field.
        if (_return == null) {
            _return = new ArrayList<ProvisioningResource>();
        }
        return this._return;
    }

}
