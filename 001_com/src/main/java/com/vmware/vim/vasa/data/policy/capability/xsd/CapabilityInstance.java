/*
 * Links one capability id to a list of constraint instances. The id is set directly, while
 * constraints are added through the live list that the getter returns.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityInstance", propOrder = {
    "capabilityId",
    "constraint"
})
public class CapabilityInstance {

    protected CapabilityId capabilityId;
    protected List<ConstraintInstance> constraint;

    public CapabilityId getCapabilityId() {
        return capabilityId;
    }

    public void setCapabilityId(CapabilityId value) {
        this.capabilityId = value;
    }

    // Creates the list when first asked. An instance with no constraints therefore returns an
    // empty list rather than null.
    public List<ConstraintInstance> getConstraint() {
        if (constraint == null) {
            constraint = new ArrayList<ConstraintInstance>();
        }
        return this.constraint;
    }
}
