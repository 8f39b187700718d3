/*
 * Collects error objects in an untyped list that starts empty and is returned live.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class MultiErrorResult {

    protected List<Object> error = new ArrayList<Object>();

    public List<Object> getError() {
        return error;
    }

    public void setError(List<Object> value) {
        this.error = value;
    }
}
