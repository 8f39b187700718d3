/*
 * Checked exception for the StorageFault fault. @WebFault maps it to the xsd StorageFault bean,
 * which is carried with the message and optional cause so that handlers can read the detail.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "StorageFault", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class StorageFault extends Exception {

    /**
     * Null unless one of the last two constructors supplied it; no setter exists.
     */
    private vasa.vim.vmware.com._2_0.xsd.StorageFault faultInfo;

    public static final long serialVersionUID = 1L;

    public StorageFault() {
        super();
    }

    public StorageFault(String message) {
        super(message);
    }

    public StorageFault(String message, Throwable cause) {
        super(message, cause);
    }

    public StorageFault(String message, vasa.vim.vmware.com._2_0.xsd.StorageFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public StorageFault(String message, vasa.vim.vmware.com._2_0.xsd.StorageFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.StorageFault getFaultInfo() {
        return faultInfo;
    }
}
