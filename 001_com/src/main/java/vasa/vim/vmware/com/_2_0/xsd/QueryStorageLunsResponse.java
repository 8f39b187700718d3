/*
 * JAXB binding for the queryStorageLunsResponse root element, which carries StorageLun objects as
 * repeated return elements.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageLun;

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
@XmlRootElement(name = "queryStorageLunsResponse")
public class QueryStorageLunsResponse {

    // The underscore is needed because return cannot be a Java field name.
    @XmlElement(name = "return")
    protected List<StorageLun> _return;

    // Returns the stored list, creating an empty one first if none exists, so additions show up
    // when marshalled.
    public List<StorageLun> getReturn() {
        if (_return == null) {
            _return = new ArrayList<StorageLun>();
        }
        return this._return;
    }

}
