/*
 * JAXB root element OutOfResource that wraps the fault-package OutOfResource detail. The
 * OutOfResource exception in the parent package keeps it as fault info.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "outOfResource"
})
@XmlRootElement(name = "OutOfResource")
public class OutOfResource {

    // The inner element has the same name as the outer one; a null value means no child is
    // written.
    @XmlElement(name = "OutOfResource")
    protected com.vmware.vim.vasa.fault.xsd.OutOfResource outOfResource;

    public com.vmware.vim.vasa.fault.xsd.OutOfResource getOutOfResource() {
        return outOfResource;
    }

    public void setOutOfResource(com.vmware.vim.vasa.fault.xsd.OutOfResource value) {
        this.outOfResource = value;
    }
}
