/*
 * JAXB binding for the queryVirtualVolumeInfoResponse root element, which lists VirtualVolumeInfo
 * objects under repeated return elements.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;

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
@XmlRootElement(name = "queryVirtualVolumeInfoResponse")
public class QueryVirtualVolumeInfoResponse {

    // Binds the underscore-named field to return, a name Java reserves for its keyword.
    @XmlElement(name = "return")
    protected List<VirtualVolumeInfo> _return;

    // Replaces a null field with an empty list on first access and then returns that same list, so
    // additions reach the output.
    public List<VirtualVolumeInfo> getReturn() {
        if (_return == null) {
            _return = new ArrayList<VirtualVolumeInfo>();
        }
        return this._return;
    }

}
