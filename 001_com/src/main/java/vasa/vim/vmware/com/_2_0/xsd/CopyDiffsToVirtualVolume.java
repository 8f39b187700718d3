/*
 * JAXB body for the copyDiffsToVirtualVolume element, holding four string identifiers. Field
 * access lets the marshaller read and write the fields directly, and propOrder fixes the child
 * order as source, source base, destination, then container cookie.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "srcVVolId",
    "srcBaseVVolId",
    "dstVVolId",
    "containerCookie"
})
@XmlRootElement(name = "copyDiffsToVirtualVolume")
public class CopyDiffsToVirtualVolume {

    // A null value here, or in any of the other three fields, leaves that element out of the XML,
    // because none of them is marked nillable or required.
    protected String srcVVolId;
    protected String srcBaseVVolId;
    protected String dstVVolId;
    // Sent as an opaque string; this class neither checks nor parses it.
    protected String containerCookie;

    public String getSrcVVolId() {
        return srcVVolId;
    }

    public void setSrcVVolId(String value) {
        this.srcVVolId = value;
    }

    public String getSrcBaseVVolId() {
        return srcBaseVVolId;
    }

    public void setSrcBaseVVolId(String value) {
        this.srcBaseVVolId = value;
    }

    public String getDstVVolId() {
        return dstVVolId;
    }

    public void setDstVVolId(String value) {
        this.dstVVolId = value;
    }

    public String getContainerCookie() {
        return containerCookie;
    }

    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }
}
