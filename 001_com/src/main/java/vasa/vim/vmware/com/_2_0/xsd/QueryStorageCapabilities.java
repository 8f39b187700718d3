/*
 * JAXB binding for the queryStorageCapabilities root element, an anonymous type that holds only a
 * repeated capabilityUniqueId string element, read and written straight through the field.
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
    "capabilityUniqueId"
})
@XmlRootElement(name = "queryStorageCapabilities")
public class QueryStorageCapabilities {

    protected List<String> capabilityUniqueId;

    // Builds an empty list on first call, so callers never get null; there is no setter, so IDs
    // are added through the returned list itself.
    public List<String> getCapabilityUniqueId() {
        if (capabilityUniqueId == null) {
            capabilityUniqueId = new ArrayList<String>();
        }
        return this.capabilityUniqueId;
    }

}
