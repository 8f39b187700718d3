/*
 * Adds a capability name and a detail string to the base entity. JAXB writes capabilityDetail
 * before capabilityName, as listed. Both are optional, unchecked and stored as given.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageCapability", propOrder = {
    "capabilityDetail",
    "capabilityName"
})
public class StorageCapability extends BaseStorageEntity {

    protected String capabilityDetail;
    protected String capabilityName;

    public String getCapabilityDetail() {
        return capabilityDetail;
    }

    public void setCapabilityDetail(String value) {
        this.capabilityDetail = value;
    }

    public String getCapabilityName() {
        return capabilityName;
    }

    public void setCapabilityName(String value) {
        this.capabilityName = value;
    }
}
