/*
 * Groups a list of capability metadata entries under one category string. JAXB binds the fields
 * directly and writes the list before the category.
 */
package com.vmware.vim.vasa.data.policy.capability.provider.xsd;

import com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityMetadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityMetadataPerCategory", propOrder = {
    "capabilityMetadata",
    "category"
})
public class CapabilityMetadataPerCategory {

    protected List<CapabilityMetadata> capabilityMetadata;
    protected String category;

    // Lazily creates the list and returns the live list, so it is never null. There is no setter,
    // so callers add entries directly to what this returns.
    public List<CapabilityMetadata> getCapabilityMetadata() {
        if (capabilityMetadata == null) {
            capabilityMetadata = new ArrayList<CapabilityMetadata>();
        }
        return this.capabilityMetadata;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
    }
}
