/*
 * Describes one capability: its id, a key string, a summary, three flags (mandatory, hint,
 * multiple constraints) and a list of property metadata. JAXB binds the fields directly in
 * propOrder sequence. The objects nest in this order: CapabilitySchema holds
 * CapabilityMetadataPerCategory, which holds this class, which holds PropertyMetadata.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityMetadata", propOrder = {
    "allowMultipleConstraints",
    "capabilityId",
    "hint",
    "keyId",
    "mandatory",
    "propertyMetadata",
    "summary"
})
public class CapabilityMetadata {

    // The three flags are Boolean wrappers, so null means the element was absent. Unboxing a null
    // flag into a boolean throws NullPointerException.
    protected Boolean allowMultipleConstraints;
    protected CapabilityId capabilityId;
    protected Boolean hint;
    protected String keyId;
    protected Boolean mandatory;
    protected List<PropertyMetadata> propertyMetadata;
    protected ExtendedElementDescription summary;

    // Returns the stored wrapper unchanged, which may be null; the other two flag getters behave
    // the same way.
    public Boolean isAllowMultipleConstraints() {
        return allowMultipleConstraints;
    }

    public void setAllowMultipleConstraints(Boolean value) {
        this.allowMultipleConstraints = value;
    }

    public CapabilityId getCapabilityId() {
        return capabilityId;
    }

    public void setCapabilityId(CapabilityId value) {
        this.capabilityId = value;
    }

    public Boolean isHint() {
        return hint;
    }

    public void setHint(Boolean value) {
        this.hint = value;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String value) {
        this.keyId = value;
    }

    public Boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean value) {
        this.mandatory = value;
    }

    // Returns the live list and creates it on the first call, so it is never null. There is no
    // setter, so entries are added through the returned list.
    public List<PropertyMetadata> getPropertyMetadata() {
        if (propertyMetadata == null) {
            propertyMetadata = new ArrayList<PropertyMetadata>();
        }
        return this.propertyMetadata;
    }

    public ExtendedElementDescription getSummary() {
        return summary;
    }

    public void setSummary(ExtendedElementDescription value) {
        this.summary = value;
    }
}
