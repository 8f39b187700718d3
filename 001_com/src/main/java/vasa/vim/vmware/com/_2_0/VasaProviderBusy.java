/*
 * VasaProviderBusy is a checked exception mapped by @WebFault to the VasaProviderBusy SOAP fault.
 * Its detail bean sits in faultInfo and is read back through getFaultInfo. Only the two
 * constructors that take the bean fill it in, so exceptions built any other way report null
 * detail.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "VasaProviderBusy", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class VasaProviderBusy
    extends Exception
{


    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy faultInfo;

    public static final long serialVersionUID = 1L;

    public VasaProviderBusy() {
        super();
    }

    public VasaProviderBusy(String message) {
        super(message);
    }

    public VasaProviderBusy(String message, Throwable cause) {
        super(message, cause);
    }

    public VasaProviderBusy(String message, vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public VasaProviderBusy(String message, vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return returns fault bean: vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy
     */
    public vasa.vim.vmware.com._2_0.xsd.VasaProviderBusy getFaultInfo() {
        // This may be null when the exception was created without a fault bean.
        return faultInfo;
    }

}
