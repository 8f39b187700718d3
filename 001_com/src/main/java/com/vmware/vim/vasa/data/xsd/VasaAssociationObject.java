package com.vmware.vim.vasa.data.xsd;

import com.soltevo.vasa.vvol.data.BaseStorageEntityBean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VasaAssociationObject", propOrder = {
    "associatedId",
    "entityId"
})
public class VasaAssociationObject {

    protected List<BaseStorageEntityBean> associatedId;
    protected List<BaseStorageEntityBean> entityId;

    public List<BaseStorageEntityBean> getAssociatedId() {
        if (associatedId == null) {
            associatedId = new ArrayList<BaseStorageEntityBean>();
        }
        return this.associatedId;
    }

    public List<BaseStorageEntityBean> getEntityId() {
        if (entityId == null) {
            entityId = new ArrayList<BaseStorageEntityBean>();
        }
        return this.entityId;
    }
}
