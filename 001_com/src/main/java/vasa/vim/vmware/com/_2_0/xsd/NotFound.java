/*
 * JAXB root element NotFound wrapping the fault-package NotFound detail. It serves as the fault
 * info of the NotFound exception in the parent package.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "notFound"
})
@XmlRootElement(name = "NotFound")
public class NotFound {

    // The inner element repeats the outer name; if this is null, the wrapper marshals with no
    // child.
    @XmlElement(name = "NotFound")
    protected com.vmware.vim.vasa.fault.xsd.NotFound notFound;

    public com.vmware.vim.vasa.fault.xsd.NotFound getNotFound() {
        return notFound;
    }

    public void setNotFound(com.vmware.vim.vasa.fault.xsd.NotFound value) {
        this.notFound = value;
    }
}
