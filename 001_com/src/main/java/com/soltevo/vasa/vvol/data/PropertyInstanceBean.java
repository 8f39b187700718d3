/*
 * Binds a property id to an untyped value. The value is stored as Object, so readers cast it to
 * its actual type.
 */
package com.soltevo.vasa.vvol.data;

public class PropertyInstanceBean {

    protected String id;
    protected Object value;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
