/*
 * Reports one item's status in a batch as schema type BatchReturnStatus, pairing a unique id with
 * a BatchErrorResult. Either field may be left null; the class does not check that an id is
 * present or relate it to the error.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchReturnStatus", propOrder = {
    "errorResult",
    "uniqueId"
})
public class BatchReturnStatus {

    protected BatchErrorResult errorResult;
    protected String uniqueId;

    public BatchErrorResult getErrorResult() {
        return errorResult;
    }

    public void setErrorResult(BatchErrorResult value) {
        this.errorResult = value;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String value) {
        this.uniqueId = value;
    }
}
