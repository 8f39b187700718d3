/*
 * Names a type with a single string and serves as the base that GenericTypeInfo extends. JAXB
 * binds the field directly, and it stays null until set.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypeInfo", propOrder = {
    "typeName"
})
public class TypeInfo {

    protected String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }
}
