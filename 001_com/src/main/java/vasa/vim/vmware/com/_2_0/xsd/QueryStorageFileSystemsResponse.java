/*
 * JAXB binding for the queryStorageFileSystemsResponse root element, listing StorageFileSystem
 * objects under repeated return elements.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageFileSystem;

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
@XmlRootElement(name = "queryStorageFileSystemsResponse")
public class QueryStorageFileSystemsResponse {

    // The underscore avoids the reserved word return, while the annotation keeps return as the XML
    // name.
    @XmlElement(name = "return")
    protected List<StorageFileSystem> _return;

    // A null field, as left when no items are set, turns into an empty list on the first call
    // here.
    public List<StorageFileSystem> getReturn() {
        if (_return == null) {
            _return = new ArrayList<StorageFileSystem>();
        }
        return this._return;
    }

}
