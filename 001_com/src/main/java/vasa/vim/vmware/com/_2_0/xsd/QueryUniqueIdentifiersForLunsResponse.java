/*
 * JAXB binding for the queryUniqueIdentifiersForLunsResponse root element, which wraps a repeated
 * string element named return.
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
@XmlRootElement(name = "queryUniqueIdentifiersForLunsResponse")
public class QueryUniqueIdentifiersForLunsResponse {

    // The leading underscore avoids the reserved word return; the annotation keeps the XML element
    // name return.
    @XmlElement(name = "return")
    protected List<String> _return;

    // Returns the backing list and creates it empty first if needed, so an unset response reads as
    // empty.
    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }

}
