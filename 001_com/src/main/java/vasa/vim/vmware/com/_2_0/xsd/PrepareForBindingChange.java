/*
 * JAXB body for the prepareForBindingChange element. propOrder writes every volume id first, then
 * a single destination host id.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "destHostId"
})
@XmlRootElement(name = "prepareForBindingChange")
public class PrepareForBindingChange {

    protected List<String> vvolId;
    protected String destHostId;

    // Creates the list on first call and returns it live; callers add volume ids to it, and no
    // setter exists.
    public List<String> getVvolId() {
        if (vvolId == null) {
            vvolId = new ArrayList<String>();
        }
        return this.vvolId;
    }

    public String getDestHostId() {
        return destHostId;
    }

    public void setDestHostId(String value) {
        this.destHostId = value;
    }
}
