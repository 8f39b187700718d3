/*
 * Turns the ActivateProviderFailed SOAP fault into a checked java.lang.Exception for JAX-WS,
 * pairing a message and optional cause with the matching bean from the xsd subpackage.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "ActivateProviderFailed", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class ActivateProviderFailed extends Exception {

    /**
     * Fully qualified because its simple name matches this class. It stays null unless one of the
     * two faultInfo constructors was used.
     */
    private vasa.vim.vmware.com._2_0.xsd.ActivateProviderFailed faultInfo;

    public static final long serialVersionUID = 1L;

    public ActivateProviderFailed() {
        super();
    }

    public ActivateProviderFailed(String message) {
        super(message);
    }

    public ActivateProviderFailed(String message, Throwable cause) {
        super(message, cause);
    }

    public ActivateProviderFailed(String message, vasa.vim.vmware.com._2_0.xsd.ActivateProviderFailed faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ActivateProviderFailed(String message, vasa.vim.vmware.com._2_0.xsd.ActivateProviderFailed faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * JAX-WS reads the fault detail through this getter; it returns null for exceptions built
     * without faultInfo.
     */
    public vasa.vim.vmware.com._2_0.xsd.ActivateProviderFailed getFaultInfo() {
        return faultInfo;
    }
}
