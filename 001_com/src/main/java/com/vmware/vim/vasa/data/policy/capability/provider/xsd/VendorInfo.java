/*
 * Holds a vendor UUID string together with a descriptive info element. JAXB binds the fields
 * directly and writes info before vendorUuid.
 */
package com.vmware.vim.vasa.data.policy.capability.provider.xsd;

import com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VendorInfo", propOrder = {
    "info",
    "vendorUuid"
})
public class VendorInfo {

    protected ExtendedElementDescription info;
    // Kept as a plain string, and nothing here checks that it parses as a UUID.
    protected String vendorUuid;

    public ExtendedElementDescription getInfo() {
        return info;
    }

    public void setInfo(ExtendedElementDescription value) {
        this.info = value;
    }

    public String getVendorUuid() {
        return vendorUuid;
    }

    public void setVendorUuid(String value) {
        this.vendorUuid = value;
    }
}
