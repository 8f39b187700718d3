/*
 * Holds an association between two lists of BaseStorageEntity values as a JAXB-bound type, with
 * associatedId written before entityId.
 */
package com.vmware.vim.vasa.data.xsd;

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

    protected List<BaseStorageEntity> associatedId;
    protected List<BaseStorageEntity> entityId;

    // Each getter builds an empty list on first call and returns it live; entries are added to it,
    // as there are no setters.
    public List<BaseStorageEntity> getAssociatedId() {
        if (associatedId == null) {
            associatedId = new ArrayList<BaseStorageEntity>();
        }
        return this.associatedId;
    }

    public List<BaseStorageEntity> getEntityId() {
        if (entityId == null) {
            entityId = new ArrayList<BaseStorageEntity>();
        }
        return this.entityId;
    }
}
