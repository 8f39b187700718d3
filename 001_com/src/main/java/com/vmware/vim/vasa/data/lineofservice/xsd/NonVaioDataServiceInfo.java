/*
 * Extends the line-of-service record with a list of namespace strings. JAXB binds the fields
 * directly, and the list is written after the elements inherited from LineOfServiceInfo.
 */
package com.vmware.vim.vasa.data.lineofservice.xsd;

import com.vmware.vim.vasa.data.policy.capability.provider.xsd.LineOfServiceInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonVaioDataServiceInfo", propOrder = {
    "compatiblePersistenceSchemaNamespace"
})
public class NonVaioDataServiceInfo extends LineOfServiceInfo {

    protected List<String> compatiblePersistenceSchemaNamespace;

    // Creates the list on the first call and returns the live list, so it is never null. There is
    // no setter, so callers add entries through the returned list.
    public List<String> getCompatiblePersistenceSchemaNamespace() {
        if (compatiblePersistenceSchemaNamespace == null) {
            compatiblePersistenceSchemaNamespace = new ArrayList<String>();
        }
        return this.compatiblePersistenceSchemaNamespace;
    }
}
