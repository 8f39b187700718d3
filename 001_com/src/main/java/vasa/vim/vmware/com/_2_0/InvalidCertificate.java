/*
 * Turns the InvalidCertificate SOAP fault into a checked java.lang.Exception for JAX-WS, carrying
 * a message, an optional cause and the xsd detail bean.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "InvalidCertificate", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class InvalidCertificate extends Exception {

    /**
     * Fully qualified to tell the xsd bean apart from this class. It remains null after the first
     * three constructors.
     */
    private vasa.vim.vmware.com._2_0.xsd.InvalidCertificate faultInfo;

    public static final long serialVersionUID = 1L;

    public InvalidCertificate() {
        super();
    }

    public InvalidCertificate(String message) {
        super(message);
    }

    public InvalidCertificate(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidCertificate(String message, vasa.vim.vmware.com._2_0.xsd.InvalidCertificate faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public InvalidCertificate(String message, vasa.vim.vmware.com._2_0.xsd.InvalidCertificate faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * JAX-WS gets the fault detail through this getter; the result is null if no bean was passed
     * in.
     */
    public vasa.vim.vmware.com._2_0.xsd.InvalidCertificate getFaultInfo() {
        return faultInfo;
    }
}
