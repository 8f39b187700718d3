/*
 * Pairs a fault domain id with a VasaFaultException that is stored as data rather than thrown;
 * nothing here requires that only one of the two be set.
 */
package com.soltevo.vasa.vvol.data;

import com.soltevo.vasa.vvol.exceptions.VasaFaultException;

public class QueryFaultDomainBean {
    protected VasaFaultException error;
    protected FaultDomainIdBean faultDomainId;

    public QueryFaultDomainBean() {
    }

    public VasaFaultException getError() {
        return this.error;
    }

    public void setError(VasaFaultException error) {
        this.error = error;
    }

    public FaultDomainIdBean getFaultDomainId() {
        return this.faultDomainId;
    }

    public void setFaultDomainId(FaultDomainIdBean value) {
        this.faultDomainId = value;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QueryFaultDomainBean{");
        sb.append("faultDomainId=").append(this.faultDomainId);
        // Appends the exception's toString, or "null" when no error is set.
        sb.append(", error=").append(this.error);
        sb.append('}');
        return sb.toString();
    }
}
