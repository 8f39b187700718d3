/*
 * Pairs a model identifier with a vendor identifier as a JAXB-bound XML type, writing modelId
 * before vendorId as propOrder sets; both stay null until set.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VendorModel", propOrder = {
    "modelId",
    "vendorId"
})
public class VendorModel {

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
