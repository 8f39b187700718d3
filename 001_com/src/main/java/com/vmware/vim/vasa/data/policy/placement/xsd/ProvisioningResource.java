/*
 * Identifies a provisioning resource by an id string, with a name and a description. JAXB binds
 * these directly, in that order.
 */
package com.vmware.vim.vasa.data.policy.placement.xsd;

import com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProvisioningResource", propOrder = {
    "id",
    "name",
    "description"
})
public class ProvisioningResource {

    // A plain string, and nothing in this class checks it for format or uniqueness.
    protected String id;
    protected ExtendedElementDescription name;
    protected ExtendedElementDescription description;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public ExtendedElementDescription getName() {
        return name;
    }

    public void setName(ExtendedElementDescription value) {
        this.name = value;
    }

    public ExtendedElementDescription getDescription() {
        return description;
    }

    public void setDescription(ExtendedElementDescription value) {
        this.description = value;
    }
}
