/*
 * JAXB root element PermissionDenied that wraps the fault-package PermissionDenied detail. The
 * PermissionDenied exception in the parent package stores it as fault info.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "permissionDenied"
})
@XmlRootElement(name = "PermissionDenied")
public class PermissionDenied {

    // The child element is named like the root; leaving it null produces a wrapper with no child.
    @XmlElement(name = "PermissionDenied")
    protected com.vmware.vim.vasa.fault.xsd.PermissionDenied permissionDenied;

    public com.vmware.vim.vasa.fault.xsd.PermissionDenied getPermissionDenied() {
        return permissionDenied;
    }

    public void setPermissionDenied(com.vmware.vim.vasa.fault.xsd.PermissionDenied value) {
        this.permissionDenied = value;
    }
}
