/*
 * Carries one policy query result as schema type QueryPolicyResult: a device id, a VasaFault error
 * and a StorageProfile. Each field is a plain reference that may be left null, and the setters do
 * not check or relate them.
 */
package com.vmware.vim.vasa.data.policy.profile.xsd;

import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.fault.xsd.VasaFault;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly and bypasses the accessors;
 * propOrder fixes the element order as id, error, then profile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryPolicyResult", propOrder = {
    "id",
    "error",
    "profile"
})
public class QueryPolicyResult {

    protected DeviceId id;
    protected VasaFault error;
    protected StorageProfile profile;

    public DeviceId getId() {
        return id;
    }

    public void setId(DeviceId value) {
        this.id = value;
    }

    public VasaFault getError() {
        return error;
    }

    public void setError(VasaFault value) {
        this.error = value;
    }

    public StorageProfile getProfile() {
        return profile;
    }

    public void setProfile(StorageProfile value) {
        this.profile = value;
    }
}
