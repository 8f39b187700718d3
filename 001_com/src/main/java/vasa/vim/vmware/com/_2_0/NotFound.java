/*
 * Checked exception for the NotFound fault. It holds the xsd NotFound wrapper, which in turn holds
 * the fault-package detail, so the detail is read through two nested getters.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "NotFound", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class NotFound extends Exception {

    /**
     * Null after the first three constructors; the bean-taking constructors store the given
     * reference as is.
     */
    private vasa.vim.vmware.com._2_0.xsd.NotFound faultInfo;

    public static final long serialVersionUID = 1L;

    public NotFound() {
        super();
    }

    public NotFound(String message) {
        super(message);
    }

    public NotFound(String message, Throwable cause) {
        super(message, cause);
    }

    public NotFound(String message, vasa.vim.vmware.com._2_0.xsd.NotFound faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NotFound(String message, vasa.vim.vmware.com._2_0.xsd.NotFound faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.NotFound getFaultInfo() {
        return faultInfo;
    }
}
