/*
 * Carries a single optional entity id string that JAXB reads and writes through the field;
 * getEntityId returns null until it is set.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivationSpec", propOrder = {
    "entityId"
})
public class ActivationSpec {

    protected String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String value) {
        this.entityId = value;
    }
}
