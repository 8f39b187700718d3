/*
 * Checked exception for the ResourceInUse fault. @WebFault associates it with the xsd
 * ResourceInUse bean, which the exception holds so that handlers can read the fault detail that
 * arrived with it.
 */
package vasa.vim.vmware.com._2_0;

import javax.xml.ws.WebFault;

@WebFault(name = "ResourceInUse", targetNamespace = "http://com.vmware.vim.vasa/2.0/xsd")
public class ResourceInUse extends Exception {

    /**
     * Null for the constructors that take no bean; getFaultInfo returns this field directly.
     */
    private vasa.vim.vmware.com._2_0.xsd.ResourceInUse faultInfo;

    public static final long serialVersionUID = 1L;

    public ResourceInUse() {
        super();
    }

    public ResourceInUse(String message) {
        super(message);
    }

    public ResourceInUse(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceInUse(String message, vasa.vim.vmware.com._2_0.xsd.ResourceInUse faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ResourceInUse(String message, vasa.vim.vmware.com._2_0.xsd.ResourceInUse faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public vasa.vim.vmware.com._2_0.xsd.ResourceInUse getFaultInfo() {
        return faultInfo;
    }
}
