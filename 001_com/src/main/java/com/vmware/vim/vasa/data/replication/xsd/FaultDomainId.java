/*
 * Wraps one string id as schema type FaultDomainId; FaultDomainInfo extends it, and
 * ReplicationGroupId and QueryFaultDomainResult hold it.
 */
package com.vmware.vim.vasa.data.replication.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaultDomainId", propOrder = {
    "id"
})
public class FaultDomainId {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
