/*
 * Checked exception for the PermissionDenied fault. Its fault info is the xsd PermissionDenied
 * wrapper, which nests the fault-package PermissionDenied detail under an element of the same
 * name.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "PermissionDenied", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class PermissionDenied extends Exception {

    /**
     * Null unless given at construction; there is no setter, so it cannot change afterwards.
     */
    private vasa.vim.vmware.com._2_0.xsd.PermissionDenied faultInfo;

    public static final long serialVersionUID = 1L;

    public PermissionDenied() {
        super();
    }

    public PermissionDenied(String message) {
        super(message);
    }

    public PermissionDenied(String message, Throwable cause) {
        super(message, cause);
    }

    public PermissionDenied(String message, vasa.vim.vmware.com._2_0.xsd.PermissionDenied faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public PermissionDenied(String message, vasa.vim.vmware.com._2_0.xsd.PermissionDenied faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.PermissionDenied getFaultInfo() {
        return faultInfo;
    }
}
