/*
 * Ties a unique id string to the MultiErrorResult holding its errors; either may be null, since
 * nothing here requires them.
 */
package com.soltevo.vasa.vvol.data;

public class MultiReturnStatus {

    protected MultiErrorResult errorResult;
    protected String uniqueId;

    public MultiErrorResult getErrorResult() {
        return errorResult;
    }

    public void setErrorResult(MultiErrorResult value) {
        this.errorResult = value;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String value) {
        this.uniqueId = value;
    }
}
