package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;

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
@XmlRootElement(name = "queryFaultDomainResponse")
public class QueryFaultDomainResponse {

    // Each result is written as a separate "return" element. An empty list produces no elements,
    // which reads back the same as a missing one.
    @XmlElement(name = "return")
    protected List<QueryFaultDomainResult> _return;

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
     * {@link QueryFaultDomainResult }
     * 
     * 
     */
    public List<QueryFaultDomainResult> getReturn() {
        // This never returns null. It returns the field itself, so edits to the list change this
        // response. Concurrent first calls may each create a list.
        if (_return == null) {
            _return = new ArrayList<QueryFaultDomainResult>();
        }
        return this._return;
    }

}
