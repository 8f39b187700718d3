/*
 * Checked exception for the NotImplemented fault. It keeps the xsd NotImplemented wrapper as fault
 * info, and that wrapper nests the fault-package detail object under an element of the same name.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "NotImplemented", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class NotImplemented extends Exception {

    /**
     * Left null by the constructors without a bean, so getFaultInfo may return null.
     */
    private vasa.vim.vmware.com._2_0.xsd.NotImplemented faultInfo;

    public static final long serialVersionUID = 1L;

    public NotImplemented() {
        super();
    }

    public NotImplemented(String message) {
        super(message);
    }

    public NotImplemented(String message, Throwable cause) {
        super(message, cause);
    }

    public NotImplemented(String message, vasa.vim.vmware.com._2_0.xsd.NotImplemented faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NotImplemented(String message, vasa.vim.vmware.com._2_0.xsd.NotImplemented faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.NotImplemented getFaultInfo() {
        return faultInfo;
    }
}
