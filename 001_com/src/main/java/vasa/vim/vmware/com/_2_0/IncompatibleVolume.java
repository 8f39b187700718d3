/*
 * Turns the IncompatibleVolume SOAP fault into a checked java.lang.Exception for JAX-WS, carrying
 * a message, an optional cause and the xsd detail bean.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "IncompatibleVolume", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class IncompatibleVolume extends Exception {

    /**
     * Fully qualified to tell the xsd bean apart from this class. It stays null after the first
     * three constructors.
     */
    private vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume faultInfo;

    public static final long serialVersionUID = 1L;

    public IncompatibleVolume() {
        super();
    }

    public IncompatibleVolume(String message) {
        super(message);
    }

    public IncompatibleVolume(String message, Throwable cause) {
        super(message, cause);
    }

    public IncompatibleVolume(String message, vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IncompatibleVolume(String message, vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * JAX-WS gets the fault detail through this getter; the result is null if no bean was
     * supplied.
     */
    public vasa.vim.vmware.com._2_0.xsd.IncompatibleVolume getFaultInfo() {
        return faultInfo;
    }
}
