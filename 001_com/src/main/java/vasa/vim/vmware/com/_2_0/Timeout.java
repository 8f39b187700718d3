/*
 * Timeout is a checked exception that carries a Timeout fault bean as the SOAP fault detail,
 * following the @WebFault mapping. The bean is stored in faultInfo and returned by getFaultInfo.
 * Only the two constructors that take a fault bean set it, so with the other three, getFaultInfo
 * returns null.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "Timeout", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class Timeout extends Exception {


    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private vasa.vim.vmware.com._2_0.xsd.Timeout faultInfo;

    /**
     * A fixed serial version keeps the serialized form stable when fields change.
     */
    public static final long serialVersionUID = 1L;

    public Timeout() {
        super();
    }

    public Timeout(String message) {
        super(message);
    }

    public Timeout(String message, Throwable cause) {
        super(message, cause);
    }

    public Timeout(String message, vasa.vim.vmware.com._2_0.xsd.Timeout faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public Timeout(String message, vasa.vim.vmware.com._2_0.xsd.Timeout faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return returns fault bean: vasa.vim.vmware.com._2_0.xsd.Timeout
     */
    public vasa.vim.vmware.com._2_0.xsd.Timeout getFaultInfo() {
        return faultInfo;
    }

}
