/*
 * Turns the InactiveProvider SOAP fault into a checked java.lang.Exception for JAX-WS, carrying a
 * message, an optional cause and the xsd detail bean.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InactiveProvider", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InactiveProvider extends Exception {

    /**
     * This is the xsd bean of the same simple name. It is only set by the two constructors that
     * take it.
     */
    private vasa.vim.vmware.com._2_0.xsd.InactiveProvider faultInfo;

    public static final long serialVersionUID = 1L;

    public InactiveProvider() {
        super();
    }

    public InactiveProvider(String message) {
        super(message);
    }

    public InactiveProvider(String message, Throwable cause) {
        super(message, cause);
    }

    public InactiveProvider(String message, vasa.vim.vmware.com._2_0.xsd.InactiveProvider faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InactiveProvider(String message, vasa.vim.vmware.com._2_0.xsd.InactiveProvider faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * JAX-WS reads the detail from here; the result is null when no bean was passed in.
     */
    public vasa.vim.vmware.com._2_0.xsd.InactiveProvider getFaultInfo() {
        return faultInfo;
    }
}
