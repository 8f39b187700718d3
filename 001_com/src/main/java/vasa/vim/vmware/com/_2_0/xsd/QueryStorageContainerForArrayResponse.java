/*
 * JAXB binding for the queryStorageContainerForArrayResponse root element, which carries a
 * repeated string element named return.
 */
package vasa.vim.vmware.com._2_0.xsd;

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
@XmlRootElement(name = "queryStorageContainerForArrayResponse")
public class QueryStorageContainerForArrayResponse {

    // Named _return only because return is a Java keyword; the element keeps the name return.
    @XmlElement(name = "return")
    protected List<String> _return;

    // Never returns null: the first call stores a new empty list that later calls share.
    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }

}
