/*
 * JAXB binding for the queryStoragePorts root element, an anonymous type with a single repeated
 * portUniqueId string element.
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
    "portUniqueId"
})
@XmlRootElement(name = "queryStoragePorts")
public class QueryStoragePorts {

    protected List<String> portUniqueId;

    // With no setter, callers put IDs into the list returned here; it is created empty on the
    // first call.
    public List<String> getPortUniqueId() {
        if (portUniqueId == null) {
            portUniqueId = new ArrayList<String>();
        }
        return this.portUniqueId;
    }

}
