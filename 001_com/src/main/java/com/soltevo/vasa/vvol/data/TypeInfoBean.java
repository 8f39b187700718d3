/*
 * Holds a single nullable type name string, with no validation.
 */
package com.soltevo.vasa.vvol.data;

public class TypeInfoBean {

    protected String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }
}
