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
    "faultDomainId",
    "immediateChildrenOnly"
})
@XmlRootElement(name = "queryFaultDomain")
public class QueryFaultDomain {

    // This is an optional repeated element. The list stays null until first read through its
    // getter.
    protected List<FaultDomainId> faultDomainId;
    // Being primitive, this is always written and reads back as false when the element is absent.
    // There is no way to leave it unset.
    protected boolean immediateChildrenOnly;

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
        // Lazy creation keeps callers from ever seeing null. The returned list is the stored
        // field, not a copy.
        if (faultDomainId == null) {
            faultDomainId = new ArrayList<FaultDomainId>();
        }
        return this.faultDomainId;
    }

    /**
     * Gets the value of the immediateChildrenOnly property.
     * 
     */
    public boolean isImmediateChildrenOnly() {
        return immediateChildrenOnly;
    }

    /**
     * Sets the value of the immediateChildrenOnly property.
     * 
     */
    public void setImmediateChildrenOnly(boolean value) {
        this.immediateChildrenOnly = value;
    }

}
