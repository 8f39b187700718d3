package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "faultDomainId"
})
@XmlRootElement(name = "queryReplicationPeer")
public class QueryReplicationPeer {

    // This is optional and repeated. The list stays null until first read, and a null or empty
    // list sends no elements.
    protected List<FaultDomainId> faultDomainId;

    /**
     * Gets the value of the faultDomainId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the faultDomainId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFaultDomainId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FaultDomainId }
     * 
     * 
     */
    public List<FaultDomainId> getFaultDomainId() {
        // Created on first access, so callers never see null. Fault domain ids are added directly
        // to this list.
        if (faultDomainId == null) {
            faultDomainId = new ArrayList<FaultDomainId>();
        }
        return this.faultDomainId;
    }

}
