/*
 * JAXB binding for the queryStorageCapabilitiesResponse root element, whose single repeated child
 * named return carries StorageCapability objects.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageCapability;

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
@XmlRootElement(name = "queryStorageCapabilitiesResponse")
public class QueryStorageCapabilitiesResponse {

    // The field is named _return because return is a reserved Java word; the annotation gives back
    // the XML element name.
    @XmlElement(name = "return")
    protected List<StorageCapability> _return;

    // Lazily creates the list, so a missing return element reads as empty rather than null.
    public List<StorageCapability> getReturn() {
        if (_return == null) {
            _return = new ArrayList<StorageCapability>();
        }
        return this._return;
    }

}
