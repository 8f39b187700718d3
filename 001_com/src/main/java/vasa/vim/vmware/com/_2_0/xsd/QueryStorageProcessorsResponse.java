/*
 * JAXB binding for the queryStorageProcessorsResponse root element, which lists StorageProcessor
 * objects under repeated return elements.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageProcessor;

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
@XmlRootElement(name = "queryStorageProcessorsResponse")
public class QueryStorageProcessorsResponse {

    // Because return is reserved in Java, the field carries an underscore and the annotation
    // restores the element name.
    @XmlElement(name = "return")
    protected List<StorageProcessor> _return;

    // An empty list replaces a null field on first access, so callers can iterate without a null
    // check.
    public List<StorageProcessor> getReturn() {
        if (_return == null) {
            _return = new ArrayList<StorageProcessor>();
        }
        return this._return;
    }

}
