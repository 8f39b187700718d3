/*
 * Checked exception for the LostAlarm fault. @WebFault maps the fault message to the xsd LostAlarm
 * bean, which is carried on the exception for callers to read through getFaultInfo.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "LostAlarm", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class LostAlarm extends Exception {

    /**
     * Remains null for the message-only and message-plus-cause constructors; only the last two
     * constructors assign it.
     */
    private vasa.vim.vmware.com._2_0.xsd.LostAlarm faultInfo;

    public static final long serialVersionUID = 1L;

    public LostAlarm() {
        super();
    }

    public LostAlarm(String message) {
        super(message);
    }

    public LostAlarm(String message, Throwable cause) {
        super(message, cause);
    }

    public LostAlarm(String message, vasa.vim.vmware.com._2_0.xsd.LostAlarm faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public LostAlarm(String message, vasa.vim.vmware.com._2_0.xsd.LostAlarm faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.LostAlarm getFaultInfo() {
        return faultInfo;
    }
}
