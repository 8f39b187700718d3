/*
 * Checked exception for the NoAvailablePaths fault. Its stored fault info is the xsd
 * NoAvailablePaths wrapper, which in turn nests the fault-package detail object, so reaching that
 * detail takes two getter calls.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "NoAvailablePaths", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class NoAvailablePaths extends Exception {

    /**
     * Null unless passed in; callers should check it before calling getNoAvailablePaths on it.
     */
    private vasa.vim.vmware.com._2_0.xsd.NoAvailablePaths faultInfo;

    public static final long serialVersionUID = 1L;

    public NoAvailablePaths() {
        super();
    }

    public NoAvailablePaths(String message) {
        super(message);
    }

    public NoAvailablePaths(String message, Throwable cause) {
        super(message, cause);
    }

    public NoAvailablePaths(String message, vasa.vim.vmware.com._2_0.xsd.NoAvailablePaths faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public NoAvailablePaths(String message, vasa.vim.vmware.com._2_0.xsd.NoAvailablePaths faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.NoAvailablePaths getFaultInfo() {
        return faultInfo;
    }
}
