/*
 * Pairs one capability id with its list of constraint instances, linking CapabilityIdBean to
 * ConstraintInstanceBean in the profile tree. The constraint list starts empty, and its getter
 * returns the list itself, so additions through it change this bean.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class CapabilityInstanceBean {

    protected CapabilityIdBean capabilityId;
    protected List<ConstraintInstanceBean> constraint = new ArrayList<ConstraintInstanceBean>();

    public CapabilityIdBean getCapabilityId() {
        return capabilityId;
    }

    public void setCapabilityId(CapabilityIdBean value) {
        this.capabilityId = value;
    }

    public List<ConstraintInstanceBean> getConstraint() {
        return constraint;
    }

    public void setConstraint(List<ConstraintInstanceBean> value) {
        this.constraint = value;
    }
}
