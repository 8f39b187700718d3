/*
 * Describes one property's schema: its id, type, summary, default value, mandatory flag,
 * requirements hint and sets of allowed values. It links to DiscreteSetBean, TypeInfoBean and
 * ExtendedElementDescBean by reference. No method here checks that the default matches the type or
 * falls inside the allowed values.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class PropertyMetadataBean {

    /**
     * Starts as an empty list, and the getter returns the live list, so entries can be added in
     * place.
     */
    protected List<DiscreteSetBean> allowedValue = new ArrayList<DiscreteSetBean>();
    /**
     * Stored as Object, with no check against type or allowedValue.
     */
    protected Object defaultValue;
    protected String id;
    /**
     * Boxed Boolean, so null (never set) differs from false; unboxing a null throws
     * NullPointerException.
     */
    protected Boolean mandatory;
    protected String requirementsTypeHint;
    protected ExtendedElementDescBean summary;
    protected TypeInfoBean type;

    public List<DiscreteSetBean> getAllowedValue() {
        return allowedValue;
    }

    public void setAllowedValue(List<DiscreteSetBean> value) {
        this.allowedValue = value;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object value) {
        this.defaultValue = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean value) {
        this.mandatory = value;
    }

    public String getRequirementsTypeHint() {
        return requirementsTypeHint;
    }

    public void setRequirementsTypeHint(String value) {
        this.requirementsTypeHint = value;
    }

    public ExtendedElementDescBean getSummary() {
        return summary;
    }

    public void setSummary(ExtendedElementDescBean value) {
        this.summary = value;
    }

    public TypeInfoBean getType() {
        return type;
    }

    public void setType(TypeInfoBean value) {
        this.type = value;
    }
}
