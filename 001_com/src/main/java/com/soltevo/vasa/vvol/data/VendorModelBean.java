/*
 * Pairs a vendor id with a model id as two independent, nullable strings, with no format checks.
 */
package com.soltevo.vasa.vvol.data;

public class VendorModelBean {

    protected String modelId;
    protected String vendorId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String value) {
        this.modelId = value;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String value) {
        this.vendorId = value;
    }
}
