/*
 * Extends TypeInfo with a generic type name string, which is written to XML after the inherited
 * typeName element.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericTypeInfo", propOrder = {
    "genericTypeName"
})
public class GenericTypeInfo extends TypeInfo {

    // A plain string, and nothing here relates it to the inherited typeName.
    protected String genericTypeName;

    public String getGenericTypeName() {
        return genericTypeName;
    }

    public void setGenericTypeName(String value) {
        this.genericTypeName = value;
    }
}
