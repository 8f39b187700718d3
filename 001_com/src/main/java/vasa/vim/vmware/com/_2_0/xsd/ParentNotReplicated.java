/*
 * JAXB root element ParentNotReplicated that carries one fault-package detail object of the same
 * name, marshalled directly from its field.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parentNotReplicated"
})
@XmlRootElement(name = "ParentNotReplicated")
public class ParentNotReplicated {

    // The nested element reuses the root name, giving ParentNotReplicated inside
    // ParentNotReplicated; the child is omitted when this is null.
    @XmlElement(name = "ParentNotReplicated")
    protected com.vmware.vim.vasa.fault.xsd.ParentNotReplicated parentNotReplicated;

    public com.vmware.vim.vasa.fault.xsd.ParentNotReplicated getParentNotReplicated() {
        return parentNotReplicated;
    }

    public void setParentNotReplicated(com.vmware.vim.vasa.fault.xsd.ParentNotReplicated value) {
        this.parentNotReplicated = value;
    }
}
