/*
 * JAXB root element NotCancellable wrapping the fault-package NotCancellable detail. The parent
 * package's NotCancellable exception holds this wrapper as its fault info.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "notCancellable"
})
@XmlRootElement(name = "NotCancellable")
public class NotCancellable {

    // The child element has the same name as the root element; a null value leaves the wrapper
    // empty.
    @XmlElement(name = "NotCancellable")
    protected com.vmware.vim.vasa.fault.xsd.NotCancellable notCancellable;

    public com.vmware.vim.vasa.fault.xsd.NotCancellable getNotCancellable() {
        return notCancellable;
    }

    public void setNotCancellable(com.vmware.vim.vasa.fault.xsd.NotCancellable value) {
        this.notCancellable = value;
    }
}
