/*
 * Holds an untyped list of values that starts empty; callers cast elements back to their actual
 * types.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class DiscreteSetBean {

    protected List<Object> values = new ArrayList<Object>();

    public List<Object> getValues() {
        return values;
    }

    public void setValues(List<Object> value) {
        this.values = value;
    }
}
