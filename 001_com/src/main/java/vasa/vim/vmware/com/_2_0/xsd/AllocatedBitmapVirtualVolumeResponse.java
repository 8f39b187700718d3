/*
 * AllocatedBitmapVirtualVolumeResponse is the JAXB response wrapper for
 * allocatedBitmapVirtualVolume. It returns one VirtualVolumeBitmapResult under the XML element
 * named return.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "allocatedBitmapVirtualVolumeResponse")
public class AllocatedBitmapVirtualVolumeResponse {

    // The field is named returnValue because return is reserved in Java. The annotation restores
    // the XML element name.
    @XmlElement(name = "return", required = true)
    protected VirtualVolumeBitmapResult returnValue;

    public VirtualVolumeBitmapResult getReturn() {
        return returnValue;
    }

    public void setReturn(VirtualVolumeBitmapResult value) {
        this.returnValue = value;
    }

}
