/*
 * Extends FaultDomainId with a name, description, storage array id and a list of child fault
 * domain ids, mapped to schema type FaultDomainInfo. Children are typed as FaultDomainId, so plain
 * ids or FaultDomainInfo instances can both be stored there.
 */
package com.vmware.vim.vasa.data.replication.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaultDomainInfo", propOrder = {
    "children",
    "description",
    "name",
    "storageArrayId"
})
public class FaultDomainInfo extends FaultDomainId {

    // No setter: getChildren creates this list on first call and returns it live, so it is never
    // null and callers add children through it; the inherited id is written before these fields.
    protected List<FaultDomainId> children;
    protected String description;
    protected String name;
    protected String storageArrayId;

    public List<FaultDomainId> getChildren() {
        if (children == null) {
            children = new ArrayList<FaultDomainId>();
        }
        return this.children;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getStorageArrayId() {
        return storageArrayId;
    }

    public void setStorageArrayId(String value) {
        this.storageArrayId = value;
    }
}
