/*
 * Checked exception for the InvalidSession fault. The @WebFault mapping links it to the xsd
 * InvalidSession bean, which is kept so that a catcher can inspect the fault detail sent with the
 * message.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidSession", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InvalidSession extends Exception {

    /**
     * Set only by the two constructors that take a bean; otherwise null, and getFaultInfo returns
     * it unchanged.
     */
    private vasa.vim.vmware.com._2_0.xsd.InvalidSession faultInfo;

    public static final long serialVersionUID = 1L;

    public InvalidSession() {
        super();
    }

    public InvalidSession(String message) {
        super(message);
    }

    public InvalidSession(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSession(String message, vasa.vim.vmware.com._2_0.xsd.InvalidSession faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidSession(String message, vasa.vim.vmware.com._2_0.xsd.InvalidSession faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.InvalidSession getFaultInfo() {
        return faultInfo;
    }
}
