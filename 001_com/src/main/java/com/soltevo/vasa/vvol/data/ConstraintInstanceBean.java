/*
 * Groups property instances into one constraint. The list starts empty, and the getter returns it
 * live for in-place edits.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class ConstraintInstanceBean {

    protected List<PropertyInstanceBean> propertyInstance = new ArrayList<PropertyInstanceBean>();

    public List<PropertyInstanceBean> getPropertyInstance() {
        return propertyInstance;
    }

    public void setPropertyInstance(List<PropertyInstanceBean> value) {
        this.propertyInstance = value;
    }
}
