/*
 * Describes one capability schema: its id, namespace, vendor and line of service, plus capability
 * metadata grouped by category through CapabilityMetadataPerCatBean entries. The tree runs from
 * the schema to category groups, then to CapabilityMetadataBean, then to property metadata. Only
 * the category list is pre-created; the other references stay null until set.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class CapabilitySchemaBean {

    /**
     * Returned live by the getter, so callers build the schema by adding groups to it; setting
     * null replaces it.
     */
    protected List<CapabilityMetadataPerCatBean> capabilityMetadataPerCategory = new ArrayList<>();
    protected LineOfServiceInfoBean lineOfService;
    protected NamespaceInfoBean namespaceInfo;
    protected String schemaId;
    protected VendorInfoBean vendorInfo;

    public List<CapabilityMetadataPerCatBean> getCapabilityMetadataPerCategory() {
        return capabilityMetadataPerCategory;
    }

    public void setCapabilityMetadataPerCategory(List<CapabilityMetadataPerCatBean> capabilityMetadataPerCategory) {
        this.capabilityMetadataPerCategory = capabilityMetadataPerCategory;
    }

    public NamespaceInfoBean getNamespaceInfo() {
        return namespaceInfo;
    }

    public void setNamespaceInfo(NamespaceInfoBean namespaceInfo) {
        this.namespaceInfo = namespaceInfo;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public VendorInfoBean getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(VendorInfoBean vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    public LineOfServiceInfoBean getLineOfService() {
        return lineOfService;
    }

    public void setLineOfService(LineOfServiceInfoBean lineOfService) {
        this.lineOfService = lineOfService;
    }

}
