/*
 * Mutable description of one capability: its id, key, summary text, flags for being mandatory, a
 * hint or allowing several constraints, and the metadata of its properties. Only the property list
 * starts non-null, as an empty list; all other fields are null until set.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class CapabilityMetadataBean {

    /**
     * Boolean wrappers, so null means not stated, which is distinct from false.
     */
    protected Boolean allowMultipleConstraints;
    protected CapabilityIdBean capabilityId;
    protected Boolean hint;
    protected String keyId;
    protected Boolean mandatory;
    /**
     * The getter hands out this live list, so callers add entries in place; the setter replaces it
     * and may store null.
     */
    protected List<PropertyMetadataBean> propertyMetadata = new ArrayList<>();
    protected ExtendedElementDescBean summary;

    public Boolean getAllowMultipleConstraints() {
        return this.allowMultipleConstraints;
    }

    public void setAllowMultipleConstraints(Boolean allowMultipleConstraints) {
        this.allowMultipleConstraints = allowMultipleConstraints;
    }

    public CapabilityIdBean getCapabilityId() {
        return this.capabilityId;
    }

    public void setCapabilityId(CapabilityIdBean capabilityId) {
        this.capabilityId = capabilityId;
    }

    public Boolean getHint() {
        return this.hint;
    }

    public void setHint(Boolean hint) {
        this.hint = hint;
    }

    public String getKeyId() {
        return this.keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public Boolean getMandatory() {
        return this.mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public List<PropertyMetadataBean> getPropertyMetadata() {
        return this.propertyMetadata;
    }

    public void setPropertyMetadata(List<PropertyMetadataBean> propertyMetadata) {
        this.propertyMetadata = propertyMetadata;
    }

    public ExtendedElementDescBean getSummary() {
        return this.summary;
    }

    public void setSummary(ExtendedElementDescBean summary) {
        this.summary = summary;
    }

}
