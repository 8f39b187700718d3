/*
 * JAXB root element queryAssociatedCapabilityForFileSystem with one fsUniqueId element per entry
 * of its string list.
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
    "fsUniqueId"
})
@XmlRootElement(name = "queryAssociatedCapabilityForFileSystem")
public class QueryAssociatedCapabilityForFileSystem {

    protected List<String> fsUniqueId;

    // Lazily creates and returns the live list. There is no setter, so ids are added to whatever
    // this returns.
    public List<String> getFsUniqueId() {
        if (fsUniqueId == null) {
            fsUniqueId = new ArrayList<String>();
        }
        return this.fsUniqueId;
    }
}
