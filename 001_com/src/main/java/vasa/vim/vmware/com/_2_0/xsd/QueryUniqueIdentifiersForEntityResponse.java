/*
 * JAXB binding for the queryUniqueIdentifiersForEntityResponse root element, which carries
 * identifiers as a repeated string element named return.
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
@XmlRootElement(name = "queryUniqueIdentifiersForEntityResponse")
public class QueryUniqueIdentifiersForEntityResponse {

    // The field is named _return because return is a keyword; the annotation sets the XML name.
    @XmlElement(name = "return")
    protected List<String> _return;

    // Allocates the list on first call and returns that same instance afterward, never null.
    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }

}
