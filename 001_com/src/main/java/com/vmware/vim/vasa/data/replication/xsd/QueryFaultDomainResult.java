package com.vmware.vim.vasa.data.replication.xsd;

import com.soltevo.vasa.vvol.exceptions.VasaFaultException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFaultDomainResult", propOrder = {
    "error",
    "faultDomainId"
})
public class QueryFaultDomainResult {

    protected VasaFaultException error;
    protected FaultDomainId faultDomainId;

    public VasaFaultException getError() {
        return error;
    }

    public void setError(VasaFaultException value) {
        this.error = value;
    }

    public FaultDomainId getFaultDomainId() {
        return faultDomainId;
    }

    public void setFaultDomainId(FaultDomainId value) {
        this.faultDomainId = value;
    }
}
