/*
 * JAXB root element PriorSnapshotsNotReplicated with one child element of the same name, typed by
 * the fault schema's class of that simple name. Field access binds the field itself, and the
 * accessors only read and replace it.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "priorSnapshotsNotReplicated"
})
@XmlRootElement(name = "PriorSnapshotsNotReplicated")
public class PriorSnapshotsNotReplicated {

    // The type name is fully qualified because this class's own simple name would otherwise shadow
    // the fault class.
    @XmlElement(name = "PriorSnapshotsNotReplicated")
    protected com.vmware.vim.vasa.fault.xsd.PriorSnapshotsNotReplicated priorSnapshotsNotReplicated;

    public com.vmware.vim.vasa.fault.xsd.PriorSnapshotsNotReplicated getPriorSnapshotsNotReplicated() {
        return priorSnapshotsNotReplicated;
    }

    public void setPriorSnapshotsNotReplicated(com.vmware.vim.vasa.fault.xsd.PriorSnapshotsNotReplicated value) {
        this.priorSnapshotsNotReplicated = value;
    }
}
