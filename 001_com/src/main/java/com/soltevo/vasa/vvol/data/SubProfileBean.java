/*
 * Names one sub-profile and holds its list of capability instances. The list starts empty and is
 * returned live, so adding to it changes the profile.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class SubProfileBean {

    protected List<CapabilityInstanceBean> capability = new ArrayList<CapabilityInstanceBean>();
    protected String name;

    public List<CapabilityInstanceBean> getCapability() {
        return capability;
    }

    public void setCapability(List<CapabilityInstanceBean> value) {
        this.capability = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
