/*
 * Pairs a namespace string with a version string; both are plain nullable properties without
 * validation.
 */
package com.soltevo.vasa.vvol.data;

public class NamespaceInfoBean {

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
