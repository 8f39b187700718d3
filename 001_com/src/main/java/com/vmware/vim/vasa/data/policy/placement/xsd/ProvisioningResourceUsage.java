/*
 * Gives usage figures for one provisioning resource: the amounts available before and after, the
 * total, and the resource's id string. JAXB binds each field directly, in propOrder sequence.
 */
package com.vmware.vim.vasa.data.policy.placement.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProvisioningResourceUsage", propOrder = {
    "availableAfter",
    "availableBefore",
    "total",
    "provisioningResourceId"
})
public class ProvisioningResourceUsage {

    // The three figures are Long wrappers, so any of them may be null. Nothing here checks that
    // they agree with each other, for example that availableAfter is no greater than total.
    protected Long availableAfter;
    protected Long availableBefore;
    protected Long total;
    protected String provisioningResourceId;

    public Long getAvailableAfter() {
        return availableAfter;
    }

    public void setAvailableAfter(Long value) {
        this.availableAfter = value;
    }

    public Long getAvailableBefore() {
        return availableBefore;
    }

    public void setAvailableBefore(Long value) {
        this.availableBefore = value;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long value) {
        this.total = value;
    }

    public String getProvisioningResourceId() {
        return provisioningResourceId;
    }

    public void setProvisioningResourceId(String value) {
        this.provisioningResourceId = value;
    }
}
