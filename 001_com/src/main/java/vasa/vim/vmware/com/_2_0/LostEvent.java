/*
 * Checked exception for the LostEvent fault. The @WebFault annotation pairs it with the xsd
 * LostEvent bean, and the exception keeps that bean so that handlers can examine the fault detail.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "LostEvent", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class LostEvent extends Exception {

    /**
     * Assigned only by the constructors that accept a bean; the no-argument constructor and the
     * message-only constructors leave it null.
     */
    private vasa.vim.vmware.com._2_0.xsd.LostEvent faultInfo;

    public static final long serialVersionUID = 1L;

    public LostEvent() {
        super();
    }

    public LostEvent(String message) {
        super(message);
    }

    public LostEvent(String message, Throwable cause) {
        super(message, cause);
    }

    public LostEvent(String message, vasa.vim.vmware.com._2_0.xsd.LostEvent faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public LostEvent(String message, vasa.vim.vmware.com._2_0.xsd.LostEvent faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.LostEvent getFaultInfo() {
        return faultInfo;
    }
}
