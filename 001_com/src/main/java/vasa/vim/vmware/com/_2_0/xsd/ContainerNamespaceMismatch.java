/*
 * ContainerNamespaceMismatch is the JAXB wrapper for the ContainerNamespaceMismatch root element.
 * It holds one fault bean of the same simple name from the fault.xsd package, which is why that
 * type is always written fully qualified here.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "containerNamespaceMismatch"
})
@XmlRootElement(name = "ContainerNamespaceMismatch")
public class ContainerNamespaceMismatch {

    // The element is optional, so after unmarshalling this may be null if the element was absent.
    @XmlElement(name = "ContainerNamespaceMismatch")
    protected com.vmware.vim.vasa.fault.xsd.ContainerNamespaceMismatch containerNamespaceMismatch;

    public com.vmware.vim.vasa.fault.xsd.ContainerNamespaceMismatch getContainerNamespaceMismatch() {
        return containerNamespaceMismatch;
    }

    public void setContainerNamespaceMismatch(com.vmware.vim.vasa.fault.xsd.ContainerNamespaceMismatch value) {
        this.containerNamespaceMismatch = value;
    }

}
