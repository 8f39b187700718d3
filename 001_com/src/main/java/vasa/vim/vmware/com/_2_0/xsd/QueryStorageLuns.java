/*
 * JAXB binding for the queryStorageLuns root element, which holds a repeated lunUniqueId string
 * element accessed at field level.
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
    "lunUniqueId"
})
@XmlRootElement(name = "queryStorageLuns")
public class QueryStorageLuns {

    protected List<String> lunUniqueId;

    // Creates the list on first use and returns that live instance, never a copy or null.
    public List<String> getLunUniqueId() {
        if (lunUniqueId == null) {
            lunUniqueId = new ArrayList<String>();
        }
        return this.lunUniqueId;
    }

}
