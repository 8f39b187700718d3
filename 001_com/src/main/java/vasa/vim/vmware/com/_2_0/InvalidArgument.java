/*
 * Turns the InvalidArgument SOAP fault into a checked java.lang.Exception for JAX-WS, carrying a
 * message, an optional cause and the xsd detail bean.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidArgument", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InvalidArgument extends Exception {

    /**
     * This is the xsd bean of the same simple name. It is set only by the two constructors that
     * take it.
     */
    private vasa.vim.vmware.com._2_0.xsd.InvalidArgument faultInfo;

    public static final long serialVersionUID = 1L;

    public InvalidArgument() {
        super();
    }

    public InvalidArgument(String message) {
        super(message);
    }

    public InvalidArgument(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidArgument(String message, vasa.vim.vmware.com._2_0.xsd.InvalidArgument faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidArgument(String message, vasa.vim.vmware.com._2_0.xsd.InvalidArgument faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * JAX-WS reads the detail here; the result is null when the exception was built without a
     * bean.
     */
    public vasa.vim.vmware.com._2_0.xsd.InvalidArgument getFaultInfo() {
        return faultInfo;
    }
}
