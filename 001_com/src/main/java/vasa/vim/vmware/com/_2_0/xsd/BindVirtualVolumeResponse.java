/*
 * BindVirtualVolumeResponse is the JAXB response wrapper for bindVirtualVolume. It holds one
 * BatchVirtualVolumeHandleResult per element in a repeated return element.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "bindVirtualVolumeResponse")
public class BindVirtualVolumeResponse {

    @XmlElement(name = "return", required = true)
    protected List<BatchVirtualVolumeHandleResult> returnValue;

    // The list is created lazily and never returns null. JAXB and callers both fill this same list
    // instance, since there is no setter.
    public List<BatchVirtualVolumeHandleResult> getReturn() {
        if (returnValue == null) {
            returnValue = new ArrayList<BatchVirtualVolumeHandleResult>();
        }
        return this.returnValue;
    }

}
