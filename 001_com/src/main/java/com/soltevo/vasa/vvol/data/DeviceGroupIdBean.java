/*
 * Holds a single nullable id string for a device group.
 */
package com.soltevo.vasa.vvol.data;

public class DeviceGroupIdBean {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }
}
