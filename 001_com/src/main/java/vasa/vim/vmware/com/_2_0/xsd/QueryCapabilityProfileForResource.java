/*
 * JAXB root element queryCapabilityProfileForResource carrying a repeated resourceId string
 * element.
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
    "resourceId"
})
@XmlRootElement(name = "queryCapabilityProfileForResource")
public class QueryCapabilityProfileForResource {

    protected List<String> resourceId;

    // Lazily creates the list and hands back the live instance, which is the only way to add ids
    // because no setter exists. An empty list means no resourceId elements.
    public List<String> getResourceId() {
        if (resourceId == null) {
            resourceId = new ArrayList<String>();
        }
        return this.resourceId;
    }
}
