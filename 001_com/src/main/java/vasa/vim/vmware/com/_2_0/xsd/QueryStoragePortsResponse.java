/*
 * JAXB binding for the queryStoragePortsResponse root element, whose repeated return element holds
 * StoragePort objects.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StoragePort;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "queryStoragePortsResponse")
public class QueryStoragePortsResponse {

    // Maps the keyword-avoiding field _return to the element name return.
    @XmlElement(name = "return")
    protected List<StoragePort> _return;

    // Never yields null; the list it creates once is the one every later call returns.
    public List<StoragePort> getReturn() {
        if (_return == null) {
            _return = new ArrayList<StoragePort>();
        }
        return this._return;
    }

}
