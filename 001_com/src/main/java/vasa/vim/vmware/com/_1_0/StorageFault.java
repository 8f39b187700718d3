/*
 * A JAX-WS fault for the 1.0 StorageFault element, with no fault-info bean attached.
 */
package vasa.vim.vmware.com._1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "StorageFault", targetNamespace = "http://com.vmware.vim.vasa/1.0/xsd")
public class StorageFault extends Exception {

    public static final long serialVersionUID = 1L;
}
