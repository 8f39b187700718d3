/*
 * BindVirtualVolume is the JAXB request wrapper for bindVirtualVolume. It holds a list of volume
 * IDs, a required bind context string and an optional container cookie, and they are marshalled in
 * that order.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "bindContext",
    "containerCookie"
})
@XmlRootElement(name = "bindVirtualVolume")
public class BindVirtualVolume {

    @XmlElement(required = true)
    protected List<String> vvolId;
    @XmlElement(required = true)
    protected String bindContext;
    // nillable allows the element to appear with xsi:nil when the cookie is null.
    @XmlElement(nillable = true)
    protected String containerCookie;

    // The list has no setter. The getter creates an empty ArrayList on first call and never
    // returns null, and callers add IDs to the returned list in place.
    public List<String> getVvolId() {
        if (vvolId == null) {
            vvolId = new ArrayList<String>();
        }
        return this.vvolId;
    }

    public String getBindContext() {
        return bindContext;
    }

    public void setBindContext(String value) {
        this.bindContext = value;
    }

    public String getContainerCookie() {
        return containerCookie;
    }

    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }

}
