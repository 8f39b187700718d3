/*
 * Wraps the ordered list of sub-profiles that make up a capability constraint set. The list starts
 * empty and is returned live.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class CapabilityConstraintsBean {

    protected List<SubProfileBean> subProfiles = new ArrayList<SubProfileBean>();

    public List<SubProfileBean> getSubProfiles() {
        return subProfiles;
    }

    public void setSubProfiles(List<SubProfileBean> value) {
        this.subProfiles = value;
    }
}
