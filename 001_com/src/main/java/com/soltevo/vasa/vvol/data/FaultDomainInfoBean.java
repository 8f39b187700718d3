/*
 * Extends a fault domain id with a name, a description, an owning storage array id and a list of
 * child domain ids, forming a tree of domains linked by id. Nothing is validated, and the children
 * list is not pre-created.
 */
package com.soltevo.vasa.vvol.data;

import java.util.List;

public class FaultDomainInfoBean extends FaultDomainIdBean {
    /**
     * Starts null, unlike list fields in sibling beans, so callers must check for null or set a
     * list before adding.
     */
    protected List<FaultDomainIdBean> children;
    protected String description;
    protected String name;
    protected String storageArrayId;

    public FaultDomainInfoBean() {
    }

    public List<FaultDomainIdBean> getChildren() {
        return this.children;
    }

    public void setChildren(List<FaultDomainIdBean> children) {
        this.children = children;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStorageArrayId() {
        return this.storageArrayId;
    }

    public void setStorageArrayId(String storageArrayId) {
        this.storageArrayId = storageArrayId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FaultDomainInfoBean{");
        sb.append("children=").append(this.children);
        sb.append(", description='").append(this.description).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", storageArrayId='").append(this.storageArrayId).append('\'');
        // id is inherited from FaultDomainIdBean; it and the other values print as null when
        // unset.
        sb.append(", id='").append(this.id).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
