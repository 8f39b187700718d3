/*
 * JAXB binding for the queryStorageProcessors root element, holding a repeated spUniqueId string
 * element that is bound directly through the field.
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
    "spUniqueId"
})
@XmlRootElement(name = "queryStorageProcessors")
public class QueryStorageProcessors {

    protected List<String> spUniqueId;

    // Lazily creates the list and returns it directly, so appending IDs to the result fills the
    // marshalled element.
    public List<String> getSpUniqueId() {
        if (spUniqueId == null) {
            spUniqueId = new ArrayList<String>();
        }
        return this.spUniqueId;
    }

}
