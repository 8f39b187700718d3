/*
 * JAXB body for the prepareFailoverReplicationGroup element, carrying a repeated list of
 * replication group ids that are written in list order.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groupId"
})
@XmlRootElement(name = "prepareFailoverReplicationGroup")
public class PrepareFailoverReplicationGroup {

    protected List<ReplicationGroupId> groupId;

    // Builds the list lazily and returns the live instance, so callers fill it by adding to the
    // result; there is no setter to replace it.
    public List<ReplicationGroupId> getGroupId() {
        if (groupId == null) {
            groupId = new ArrayList<ReplicationGroupId>();
        }
        return this.groupId;
    }
}
