/*
 * Describes one capability schema: a list of per-category metadata groups plus namespace, schema
 * id, vendor and line-of-service parts. JAXB binds each field directly, in propOrder sequence.
 * Only the list is created on demand. The single-valued parts stay null until they are set, so
 * readers must check them.
 */
package com.vmware.vim.vasa.data.policy.capability.provider.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilitySchema", propOrder = {
    "capabilityMetadataPerCategory",
    "namespaceInfo",
    "schemaId",
    "vendorInfo",
    "lineOfService"
})
public class CapabilitySchema {

    protected List<CapabilityMetadataPerCategory> capabilityMetadataPerCategory;
    protected NamespaceInfo namespaceInfo;
    protected String schemaId;
    protected VendorInfo vendorInfo;
    // Typed as the base class, so a NonVaioDataServiceInfo instance can also be stored here.
    protected LineOfServiceInfo lineOfService;

    // Returns the live list, creating it on the first call, so the result is never null. Add
    // groups to the returned list, because there is no setter.
    public List<CapabilityMetadataPerCategory> getCapabilityMetadataPerCategory() {
        if (capabilityMetadataPerCategory == null) {
            capabilityMetadataPerCategory = new ArrayList<CapabilityMetadataPerCategory>();
        }
        return this.capabilityMetadataPerCategory;
    }

    public NamespaceInfo getNamespaceInfo() {
        return namespaceInfo;
    }

    public void setNamespaceInfo(NamespaceInfo value) {
        this.namespaceInfo = value;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String value) {
        this.schemaId = value;
    }

    public VendorInfo getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(VendorInfo value) {
        this.vendorInfo = value;
    }

    public LineOfServiceInfo getLineOfService() {
        return lineOfService;
    }

    public void setLineOfService(LineOfServiceInfo value) {
        this.lineOfService = value;
    }
}
