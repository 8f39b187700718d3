/*
 * Checked exception for the NotCancellable fault. It stores the xsd NotCancellable wrapper, whose
 * single child holds the fault-package detail, and links them through the @WebFault name and
 * namespace.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "NotCancellable", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class NotCancellable extends Exception {

    /**
     * Only the two constructors with a bean parameter set this; with the other constructors
     * getFaultInfo yields null.
     */
    private vasa.vim.vmware.com._2_0.xsd.NotCancellable faultInfo;

    public static final long serialVersionUID = 1L;

    public NotCancellable() {
        super();
    }

    public NotCancellable(String message) {
        super(message);
    }

    public NotCancellable(String message, Throwable cause) {
        super(message, cause);
    }

    public NotCancellable(String message, vasa.vim.vmware.com._2_0.xsd.NotCancellable faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NotCancellable(String message, vasa.vim.vmware.com._2_0.xsd.NotCancellable faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.NotCancellable getFaultInfo() {
        return faultInfo;
    }
}
