/*
 * Holds a list of sub-profiles, which is its only bound element.
 */
package com.vmware.vim.vasa.data.policy.profile.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CapabilityConstraints", propOrder = {
    "subProfiles"
})
public class CapabilityConstraints {

    protected List<SubProfile> subProfiles;

    // Creates the list on the first call and returns it live, so it is never null. Callers add
    // SubProfile entries directly to the returned list.
    public List<SubProfile> getSubProfiles() {
        if (subProfiles == null) {
            subProfiles = new ArrayList<SubProfile>();
        }
        return this.subProfiles;
    }
}
