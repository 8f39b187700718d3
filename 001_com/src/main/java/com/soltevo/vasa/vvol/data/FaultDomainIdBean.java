/*
 * Holds a single nullable id string for a fault domain.
 */
package com.soltevo.vasa.vvol.data;

public class FaultDomainIdBean {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
