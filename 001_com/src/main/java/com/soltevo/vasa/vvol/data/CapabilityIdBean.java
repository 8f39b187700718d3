/*
 * Identifies a capability by an id string paired with a namespace string. Both start null and are
 * set independently.
 */
package com.soltevo.vasa.vvol.data;

public class CapabilityIdBean {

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
