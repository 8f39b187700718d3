/*
 * Holds one fault domain query result as schema type QueryFaultDomainResult, pairing a VasaFault
 * error with a FaultDomainId. Both are plain references that may be null, and the setters do not
 * check which one is set.
 */
package com.vmware.vim.vasa.data.replication.xsd;

import com.vmware.vim.vasa.fault.xsd.VasaFault;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFaultDomainResult", propOrder = {
    "error",
    "faultDomainId"
})
public class QueryFaultDomainResult {

    protected VasaFault error;
    protected FaultDomainId faultDomainId;

    public VasaFault getError() {
        return error;
    }

    public void setError(VasaFault value) {
        this.error = value;
    }

    public FaultDomainId getFaultDomainId() {
        return faultDomainId;
    }

    public void setFaultDomainId(FaultDomainId value) {
        this.faultDomainId = value;
    }
}
