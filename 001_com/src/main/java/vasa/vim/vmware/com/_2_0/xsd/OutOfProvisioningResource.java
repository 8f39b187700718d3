/*
 * JAXB root element OutOfProvisioningResource wrapping one fault-package detail object of the same
 * name. Field access lets the marshaller read and write that single field directly when the
 * element is processed.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "outOfProvisioningResource"
})
@XmlRootElement(name = "OutOfProvisioningResource")
public class OutOfProvisioningResource {

    // The child element repeats the root name, so the XML nests two OutOfProvisioningResource
    // elements; a null field leaves the outer one empty.
    @XmlElement(name = "OutOfProvisioningResource")
    protected com.vmware.vim.vasa.fault.xsd.OutOfProvisioningResource outOfProvisioningResource;

    public com.vmware.vim.vasa.fault.xsd.OutOfProvisioningResource getOutOfProvisioningResource() {
        return outOfProvisioningResource;
    }

    public void setOutOfProvisioningResource(com.vmware.vim.vasa.fault.xsd.OutOfProvisioningResource value) {
        this.outOfProvisioningResource = value;
    }
}
