/*
 * Groups capability metadata under one category name; it is the element type of
 * CapabilitySchemaBean's per-category list.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class CapabilityMetadataPerCatBean {

    /**
     * Starts empty; the getter returns the live list for in-place additions.
     */
    protected List<CapabilityMetadataBean> capabilityMetadata = new ArrayList<>();
    protected String category;

    public List<CapabilityMetadataBean> getCapabilityMetadata() {
        return this.capabilityMetadata;
    }

    public void setCapabilityMetadata(List<CapabilityMetadataBean> capabilityMetadata) {
        this.capabilityMetadata = capabilityMetadata;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
