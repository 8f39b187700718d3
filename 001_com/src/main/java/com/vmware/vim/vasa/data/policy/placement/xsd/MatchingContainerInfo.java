/*
 * Reports one container matched during placement: its id, an optional fault, the replication group
 * ids, a count, a cache-control number and per-resource usage figures. JAXB binds every field
 * directly, in propOrder sequence. The error field holds a VasaFault as plain data; it is never
 * thrown, so it sits in a result like any other value.
 */
package com.vmware.vim.vasa.data.policy.placement.xsd;

import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.fault.xsd.VasaFault;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MatchingContainerInfo", propOrder = {
    "cacheControl",
    "containerId",
    "error",
    "groupId",
    "howMany",
    "resourceUsage"
})
public class MatchingContainerInfo {

    // An Integer wrapper with no range check here, so null means absent.
    protected Integer cacheControl;
    protected ContainerId containerId;
    protected VasaFault error;
    protected List<ReplicationGroupId> groupId;
    // A Long wrapper, null when not set, and nothing here bounds its value.
    protected Long howMany;
    protected List<ProvisioningResourceUsage> resourceUsage;

    public Integer getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(Integer value) {
        this.cacheControl = value;
    }

    public ContainerId getContainerId() {
        return containerId;
    }

    public void setContainerId(ContainerId value) {
        this.containerId = value;
    }

    public VasaFault getError() {
        return error;
    }

    public void setError(VasaFault value) {
        this.error = value;
    }

    // Creates the list on the first call and returns it live, so it is never null. Replication
    // group ids are added through the returned list.
    public List<ReplicationGroupId> getGroupId() {
        if (groupId == null) {
            groupId = new ArrayList<ReplicationGroupId>();
        }
        return this.groupId;
    }

    public Long getHowMany() {
        return howMany;
    }

    public void setHowMany(Long value) {
        this.howMany = value;
    }

    // Lazily creates the list, just as getGroupId does, so callers get a mutable list even when no
    // usage entries were set.
    public List<ProvisioningResourceUsage> getResourceUsage() {
        if (resourceUsage == null) {
            resourceUsage = new ArrayList<ProvisioningResourceUsage>();
        }
        return this.resourceUsage;
    }
}
