/*
 * Checked exception raised for the InvalidStatisticsContext fault. @WebFault binds it to the xsd
 * InvalidStatisticsContext bean, which is stored alongside the message and optional cause so that
 * the fault detail reaches the catching code.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidStatisticsContext", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InvalidStatisticsContext extends Exception {

    /**
     * Null unless a bean-taking constructor was used; getFaultInfo hands back this same reference,
     * not a copy.
     */
    private vasa.vim.vmware.com._2_0.xsd.InvalidStatisticsContext faultInfo;

    public static final long serialVersionUID = 1L;

    public InvalidStatisticsContext() {
        super();
    }

    public InvalidStatisticsContext(String message) {
        super(message);
    }

    public InvalidStatisticsContext(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidStatisticsContext(String message, vasa.vim.vmware.com._2_0.xsd.InvalidStatisticsContext faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidStatisticsContext(String message, vasa.vim.vmware.com._2_0.xsd.InvalidStatisticsContext faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.InvalidStatisticsContext getFaultInfo() {
        return faultInfo;
    }
}
