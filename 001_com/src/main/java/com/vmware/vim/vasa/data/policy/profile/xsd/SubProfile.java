/*
 * Names a group of capability instances, mapped to schema type SubProfile.
 */
package com.vmware.vim.vasa.data.policy.profile.xsd;

import com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityInstance;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubProfile", propOrder = {
    "capability",
    "name"
})
public class SubProfile {

    // No setter exists: getCapability creates the list on its first call and returns the same live
    // list after that, so it never returns null and callers add entries to it directly.
    protected List<CapabilityInstance> capability;
    protected String name;

    public List<CapabilityInstance> getCapability() {
        if (capability == null) {
            capability = new ArrayList<CapabilityInstance>();
        }
        return this.capability;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
