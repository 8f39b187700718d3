/*
 * ContainerId subtype for schema type VASAContainerId that adds one string id; JAXB writes
 * inherited properties before it.
 */
package com.vmware.vim.vasa.data.policy.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VASAContainerId", propOrder = {
    "id"
})
public class VASAContainerId extends ContainerId {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
