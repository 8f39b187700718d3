/*
 * Wraps a string list exposed as getReturn and setReturn. The field is named returnValue because
 * return is a Java keyword.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class SimpleListResponse {

    protected List<String> returnValue = new ArrayList<String>();

    public List<String> getReturn() {
        return this.returnValue;
    }

    public void setReturn(List<String> returnValue) {
        this.returnValue = returnValue;
    }
}
