/*
 * Adds a generic type name to the inherited TypeInfoBean properties; nothing else is stored or
 * checked.
 */
package com.soltevo.vasa.vvol.data;

public class GenericTypeInfoBean extends TypeInfoBean {

    protected String genericTypeName;

    public String getGenericTypeName() {
        return this.genericTypeName;
    }

    public void setGenericTypeName(String genericTypeName) {
        this.genericTypeName = genericTypeName;
    }
}
