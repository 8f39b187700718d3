/*
 * JAXB binding for the queryVirtualVolumeInfo root element, an anonymous type holding a repeated
 * vvolId string element.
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
    "vvolId"
})
@XmlRootElement(name = "queryVirtualVolumeInfo")
public class QueryVirtualVolumeInfo {

    // Marked required, yet the list can be empty; no code here checks how many IDs it holds.
    @XmlElement(required = true)
    protected List<String> vvolId;

    // Never returns null, and there is no setter, so IDs go into the list handed back here.
    public List<String> getVvolId() {
        if (vvolId == null) {
            vvolId = new ArrayList<String>();
        }
        return this.vvolId;
    }

}
