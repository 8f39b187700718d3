package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;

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
    "groupId",
    "queryParam"
})
@XmlRootElement(name = "queryPointInTimeReplica")
public class QueryPointInTimeReplica {

    // This is a required list of groups, but JAXB enforces no minimum. An empty list marshals with
    // no groupId elements.
    @XmlElement(required = true)
    protected List<ReplicationGroupId> groupId;
    // Being nillable, a null queryParam is written as a nil element instead of being dropped,
    // unlike an empty list above.
    @XmlElement(nillable = true)
    protected QueryPointInTimeReplicaParam queryParam;

    /**
     * Gets the value of the groupId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the groupId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroupId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReplicationGroupId }
     * 
     * 
     */
    public List<ReplicationGroupId> getGroupId() {
        // This never returns null. Group ids are added directly to the returned list, which is the
        // stored field.
        if (groupId == null) {
            groupId = new ArrayList<ReplicationGroupId>();
        }
        return this.groupId;
    }

    /**
     * Gets the value of the queryParam property.
     * 
     * @return
     *     possible object is
     *     {@link QueryPointInTimeReplicaParam }
     *     
     */
    public QueryPointInTimeReplicaParam getQueryParam() {
        return queryParam;
    }

    /**
     * Sets the value of the queryParam property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryPointInTimeReplicaParam }
     *     
     */
    public void setQueryParam(QueryPointInTimeReplicaParam value) {
        this.queryParam = value;
    }

}
