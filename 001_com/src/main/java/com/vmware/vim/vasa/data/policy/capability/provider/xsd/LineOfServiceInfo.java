/*
 * Holds a line-of-service string with a name and a description of type ExtendedElementDescription.
 * JAXB binds the fields in the order name, lineOfService, description. NonVaioDataServiceInfo
 * extends this class, so these three elements come before that subclass's list.
 */
package com.vmware.vim.vasa.data.policy.capability.provider.xsd;

import com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineOfServiceInfo", propOrder = {
    "name",
    "lineOfService",
    "description"
})
public class LineOfServiceInfo {

    protected ExtendedElementDescription name;
    // Shares its name with the class and with CapabilitySchema's field, but here it is only a
    // plain string value.
    protected String lineOfService;
    protected ExtendedElementDescription description;

    public ExtendedElementDescription getName() {
        return name;
    }

    public void setName(ExtendedElementDescription value) {
        this.name = value;
    }

    public String getLineOfService() {
        return lineOfService;
    }

    public void setLineOfService(String value) {
        this.lineOfService = value;
    }

    public ExtendedElementDescription getDescription() {
        return description;
    }

    public void setDescription(ExtendedElementDescription value) {
        this.description = value;
    }
}
