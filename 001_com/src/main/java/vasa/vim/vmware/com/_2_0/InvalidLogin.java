/*
 * Turns the InvalidLogin SOAP fault into a checked java.lang.Exception for JAX-WS, carrying a
 * message, an optional cause and the xsd detail bean.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidLogin", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InvalidLogin extends Exception {

    /**
     * This is the xsd bean of the same simple name. It is set only by the two constructors that
     * take it.
     */
    private vasa.vim.vmware.com._2_0.xsd.InvalidLogin faultInfo;

    public static final long serialVersionUID = 1L;

    public InvalidLogin() {
        super();
    }

    public InvalidLogin(String message) {
        super(message);
    }

    public InvalidLogin(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidLogin(String message, vasa.vim.vmware.com._2_0.xsd.InvalidLogin faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidLogin(String message, vasa.vim.vmware.com._2_0.xsd.InvalidLogin faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * JAX-WS reads the detail here; the result is null when no bean was supplied.
     */
    public vasa.vim.vmware.com._2_0.xsd.InvalidLogin getFaultInfo() {
        return faultInfo;
    }
}
