/*
 * Describes one property of a capability: its id, type, summary, default value, mandatory flag,
 * requirements hint and allowed values. Allowed values are a list of DiscreteSet entries. The type
 * field holds a TypeInfo, which may be the GenericTypeInfo subclass. JAXB binds every field
 * directly in propOrder sequence.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import com.vmware.vim.vasa.data.policy.capability.types.xsd.DiscreteSet;
import com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyMetadata", propOrder = {
    "allowedValue",
    "defaultValue",
    "id",
    "mandatory",
    "requirementsTypeHint",
    "summary",
    "type"
})
public class PropertyMetadata {

    protected List<DiscreteSet> allowedValue;
    // Typed as Object, so any value can be stored here and callers must check its runtime type
    // before using it.
    protected Object defaultValue;
    protected String id;
    // A Boolean wrapper, so null means the flag is unset. Unboxing a null value into a boolean
    // throws NullPointerException.
    protected Boolean mandatory;
    protected String requirementsTypeHint;
    protected ExtendedElementDescription summary;
    protected TypeInfo type;

    // Creates the list on the first call and returns it live, so it is never null. There is no
    // setter, so callers add DiscreteSet entries to the returned list.
    public List<DiscreteSet> getAllowedValue() {
        if (allowedValue == null) {
            allowedValue = new ArrayList<DiscreteSet>();
        }
        return this.allowedValue;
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

    public Boolean isMandatory() {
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

    public ExtendedElementDescription getSummary() {
        return summary;
    }

    public void setSummary(ExtendedElementDescription value) {
        this.summary = value;
    }

    public TypeInfo getType() {
        return type;
    }

    public void setType(TypeInfo value) {
        this.type = value;
    }
}
