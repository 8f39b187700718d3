/*
 * JAXB root element queryAssociatedCapabilityForFileSystemResponse listing VasaAssociationObject
 * values, each marshalled as a separate element named return.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "queryAssociatedCapabilityForFileSystemResponse")
public class QueryAssociatedCapabilityForFileSystemResponse {

    @XmlElement(name = "return")
    protected List<VasaAssociationObject> returnValue;

    // Returns the same list on every call, creating it when null. An empty list yields a response
    // element with no children.
    public List<VasaAssociationObject> getReturn() {
        if (returnValue == null) {
            returnValue = new ArrayList<VasaAssociationObject>();
        }
        return this.returnValue;
    }
}
