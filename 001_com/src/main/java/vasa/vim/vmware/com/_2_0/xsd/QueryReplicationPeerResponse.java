package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;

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
@XmlRootElement(name = "queryReplicationPeerResponse")
public class QueryReplicationPeerResponse {

    // Required, but JAXB does not enforce it. An empty list marshals to no "return" elements and
    // reads back empty.
    @XmlElement(name = "return", required = true)
    protected List<QueryReplicationPeerResult> _return;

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
     * {@link QueryReplicationPeerResult }
     * 
     * 
     */
    public List<QueryReplicationPeerResult> getReturn() {
        // This never returns null. It returns the field itself, so changes through the returned
        // list alter this response.
        if (_return == null) {
            _return = new ArrayList<QueryReplicationPeerResult>();
        }
        return this._return;
    }

}
