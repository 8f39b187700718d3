/*
 * Checked exception that a web service call throws for the InvalidProfile fault. Through @WebFault
 * it ties the fault message to the xsd InvalidProfile bean, which travels with the exception so
 * that callers can read the detail back.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidProfile", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InvalidProfile extends Exception {

    /**
     * Stays null when one of the first three constructors is used, so callers of getFaultInfo must
     * handle null.
     */
    private vasa.vim.vmware.com._2_0.xsd.InvalidProfile faultInfo;

    public static final long serialVersionUID = 1L;

    public InvalidProfile() {
        super();
    }

    public InvalidProfile(String message) {
        super(message);
    }

    public InvalidProfile(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidProfile(String message, vasa.vim.vmware.com._2_0.xsd.InvalidProfile faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidProfile(String message, vasa.vim.vmware.com._2_0.xsd.InvalidProfile faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.InvalidProfile getFaultInfo() {
        return faultInfo;
    }
}
