/*
 * TooMany is a checked exception for the TooMany SOAP fault, holding its detail bean in faultInfo
 * for getFaultInfo to return. The constructors without a fault bean argument leave faultInfo null,
 * so callers reading it must handle null.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "TooMany", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class TooMany
    extends Exception
{


    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private vasa.vim.vmware.com._2_0.xsd.TooMany faultInfo;

    public static final long serialVersionUID = 1L;

    public TooMany() {
        super();
    }

    public TooMany(String message) {
        super(message);
    }

    public TooMany(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Use this constructor or the next one when the fault detail must be available to the catcher.
     */
    public TooMany(String message, vasa.vim.vmware.com._2_0.xsd.TooMany faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public TooMany(String message, vasa.vim.vmware.com._2_0.xsd.TooMany faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return returns fault bean: vasa.vim.vmware.com._2_0.xsd.TooMany
     */
    public vasa.vim.vmware.com._2_0.xsd.TooMany getFaultInfo() {
        return faultInfo;
    }

}
