/*
 * Wraps one string id as schema type DeviceGroupId; ReplicationGroupId pairs it with a fault
 * domain id.
 */
package com.vmware.vim.vasa.data.replication.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceGroupId", propOrder = {
    "id"
})
public class DeviceGroupId {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
