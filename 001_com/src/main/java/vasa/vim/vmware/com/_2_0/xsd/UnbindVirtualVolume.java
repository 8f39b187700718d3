/*
 * JAXB root element unbindVirtualVolume with a repeated vvolHandle list and one unbindContext
 * string. The live test fills a handle with a vVol id and the vvolSecondaryId that
 * bindVirtualVolume returned.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolHandle",
    "unbindContext"
})
@XmlRootElement(name = "unbindVirtualVolume")
public class UnbindVirtualVolume {

    protected List<VirtualVolumeHandle> vvolHandle;
    protected String unbindContext;

    // Returns the list, creating it when null. There is no setter, so handles are added to the
    // returned list.
    public List<VirtualVolumeHandle> getVvolHandle() {
        if (vvolHandle == null) {
            vvolHandle = new ArrayList<VirtualVolumeHandle>();
        }
        return this.vvolHandle;
    }

    public String getUnbindContext() {
        return unbindContext;
    }

    public void setUnbindContext(String value) {
        this.unbindContext = value;
    }
}
