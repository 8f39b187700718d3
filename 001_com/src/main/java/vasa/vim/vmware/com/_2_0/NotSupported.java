/*
 * Checked exception for the NotSupported fault. @WebFault binds it to the xsd NotSupported
 * wrapper, which this exception keeps and which carries the fault-package detail as its only
 * child.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "NotSupported", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class NotSupported extends Exception {

    /**
     * Null unless supplied to one of the last two constructors; it is never replaced after
     * construction.
     */
    private vasa.vim.vmware.com._2_0.xsd.NotSupported faultInfo;

    public static final long serialVersionUID = 1L;

    public NotSupported() {
        super();
    }

    public NotSupported(String message) {
        super(message);
    }

    public NotSupported(String message, Throwable cause) {
        super(message, cause);
    }

    public NotSupported(String message, vasa.vim.vmware.com._2_0.xsd.NotSupported faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NotSupported(String message, vasa.vim.vmware.com._2_0.xsd.NotSupported faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.NotSupported getFaultInfo() {
        return faultInfo;
    }
}
