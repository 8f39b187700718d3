package vasa.vim.vmware.com._2_0.xsd;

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
    "entityId"
})
@XmlRootElement(name = "queryDrsMigrationCapabilityForPerformanceEx")
public class QueryDrsMigrationCapabilityForPerformanceEx {

    // Although marked required, JAXB does not enforce this. An empty list marshals with no
    // entityId elements at all.
    @XmlElement(required = true)
    protected List<String> entityId;

    /**
     * Gets the value of the entityId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entityId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getEntityId() {
        // This never returns null. Callers build the request by adding ids to this live list,
        // since there is no setter.
        if (entityId == null) {
            entityId = new ArrayList<String>();
        }
        return this.entityId;
    }

}
