/*
 * Checked exception for the OutOfResource fault. It stores the xsd OutOfResource wrapper, whose
 * one child is the fault-package detail, so catching code unwraps two levels to see the cause
 * data.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "OutOfResource", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class OutOfResource extends Exception {

    /**
     * Set only through the bean-taking constructors; after the others it remains null.
     */
    private vasa.vim.vmware.com._2_0.xsd.OutOfResource faultInfo;

    public static final long serialVersionUID = 1L;

    public OutOfResource() {
        super();
    }

    public OutOfResource(String message) {
        super(message);
    }

    public OutOfResource(String message, Throwable cause) {
        super(message, cause);
    }

    public OutOfResource(String message, vasa.vim.vmware.com._2_0.xsd.OutOfResource faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public OutOfResource(String message, vasa.vim.vmware.com._2_0.xsd.OutOfResource faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.OutOfResource getFaultInfo() {
        return faultInfo;
    }
}
