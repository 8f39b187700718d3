/*
 * Wraps one string result in csrResponse, exposed through getReturn and setReturn; it starts null.
 */
package com.soltevo.vasa.vvol.data;

public class SimpleResponse {

    protected String csrResponse;

    public SimpleResponse() {
    }

    public String getReturn() {
        return this.csrResponse;
    }

    public void setReturn(String csrResponse) {
        this.csrResponse = csrResponse;
    }

}
