/*
 * JAXB binding for the queryStorageContainer root element, an anonymous type that wraps a repeated
 * containerId string element bound at field level.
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
    "containerId"
})
@XmlRootElement(name = "queryStorageContainer")
public class QueryStorageContainer {

    protected List<String> containerId;

    // Returns the field itself after creating it if null, so adding to the result changes what is
    // marshalled.
    public List<String> getContainerId() {
        if (containerId == null) {
            containerId = new ArrayList<String>();
        }
        return this.containerId;
    }

}
