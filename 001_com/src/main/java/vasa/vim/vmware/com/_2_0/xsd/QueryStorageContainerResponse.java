/*
 * JAXB binding for the queryStorageContainerResponse root element, whose repeated return element
 * holds StorageContainer objects.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageContainer;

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
@XmlRootElement(name = "queryStorageContainerResponse")
public class QueryStorageContainerResponse {

    // The name attribute maps this keyword-avoiding field back to the return element.
    @XmlElement(name = "return")
    protected List<StorageContainer> _return;

    // Creates the list when it is absent and hands back that same instance, so callers fill the
    // response by adding to it.
    public List<StorageContainer> getReturn() {
        if (_return == null) {
            _return = new ArrayList<StorageContainer>();
        }
        return this._return;
    }

}
