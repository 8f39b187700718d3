/*
 * Pairs a namespace string with a version string. Both are plain fields that JAXB binds in that
 * order. Each stays null until it is set, and nothing here checks their format.
 */
package com.vmware.vim.vasa.data.policy.capability.provider.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceInfo", propOrder = {
    "namespace",
    "version"
})
public class NamespaceInfo {

    protected String namespace;
    protected String version;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }
}
