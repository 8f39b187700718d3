/*
 * JAXB root element queryArrays with one repeated arrayUniqueId child per list entry.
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
    "arrayUniqueId"
})
@XmlRootElement(name = "queryArrays")
public class QueryArrays {

    protected List<String> arrayUniqueId;

    // There is no setter. The list is created on the first call and returned live, so callers add
    // ids to it; an empty list marshals to no child elements.
    public List<String> getArrayUniqueId() {
        if (arrayUniqueId == null) {
            arrayUniqueId = new ArrayList<String>();
        }
        return this.arrayUniqueId;
    }
}
