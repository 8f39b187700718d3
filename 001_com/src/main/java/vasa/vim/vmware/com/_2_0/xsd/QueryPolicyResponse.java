package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;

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
@XmlRootElement(name = "queryPolicyResponse")
public class QueryPolicyResponse {

    // Each result is one "return" element. Required is not enforced, so an empty list is accepted
    // and writes nothing.
    @XmlElement(name = "return", required = true)
    protected List<QueryPolicyResult> _return;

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
     * {@link QueryPolicyResult }
     * 
     * 
     */
    public List<QueryPolicyResult> getReturn() {
        // This never returns null. The list returned is the field itself, so adding to it alters
        // what gets marshalled.
        if (_return == null) {
            _return = new ArrayList<QueryPolicyResult>();
        }
        return this._return;
    }

}
