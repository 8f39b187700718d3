/*
 * Checked exception for the SnapshotTooMany fault. The @WebFault annotation links it to the xsd
 * SnapshotTooMany bean, which is held on the exception for callers to inspect.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "SnapshotTooMany", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class SnapshotTooMany extends Exception {

    /**
     * Assigned only by the two constructors with a bean parameter; otherwise it stays null.
     */
    private vasa.vim.vmware.com._2_0.xsd.SnapshotTooMany faultInfo;

    public static final long serialVersionUID = 1L;

    public SnapshotTooMany() {
        super();
    }

    public SnapshotTooMany(String message) {
        super(message);
    }

    public SnapshotTooMany(String message, Throwable cause) {
        super(message, cause);
    }

    public SnapshotTooMany(String message, vasa.vim.vmware.com._2_0.xsd.SnapshotTooMany faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SnapshotTooMany(String message, vasa.vim.vmware.com._2_0.xsd.SnapshotTooMany faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.SnapshotTooMany getFaultInfo() {
        return faultInfo;
    }
}
