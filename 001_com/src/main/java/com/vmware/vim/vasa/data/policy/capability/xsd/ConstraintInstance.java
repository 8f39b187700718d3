/*
 * Wraps a list of property instances as a single constraint. That list is the only bound element.
 */
package com.vmware.vim.vasa.data.policy.capability.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConstraintInstance", propOrder = {
    "propertyInstance"
})
public class ConstraintInstance {

    protected List<PropertyInstance> propertyInstance;

    // Lazily creates the list and returns it live, so callers add instances directly and never get
    // null.
    public List<PropertyInstance> getPropertyInstance() {
        if (propertyInstance == null) {
            propertyInstance = new ArrayList<PropertyInstance>();
        }
        return this.propertyInstance;
    }
}
