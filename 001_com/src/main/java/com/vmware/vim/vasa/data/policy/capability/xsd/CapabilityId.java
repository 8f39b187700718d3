/*
 * Identifies a capability by an id string and a namespace string. JAXB binds them directly, in
 * that order. CapabilityInstance and CapabilityMetadata both hold one of these.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityId", propOrder = {
    "id",
    "namespace"
})
public class CapabilityId {

    // Neither field is checked, so either part of the pair may be null.
    protected String id;
    protected String namespace;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }
}
