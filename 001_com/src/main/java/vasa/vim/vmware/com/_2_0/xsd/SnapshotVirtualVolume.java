/*
 * JAXB root element snapshotVirtualVolume with a repeated snapshotInfo list of VirtualVolumeInfo,
 * a timeout in milliseconds and a container cookie. The live test sends one snapshotInfo naming a
 * snapshot id, with a timeoutMS of 10000.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "snapshotInfo",
    "timeoutMS",
    "containerCookie"
})
@XmlRootElement(name = "snapshotVirtualVolume")
public class SnapshotVirtualVolume {

    protected List<VirtualVolumeInfo> snapshotInfo;
    // Primitive long, so it defaults to 0 and is always marshalled, even when never set; it cannot
    // be left out.
    protected long timeoutMS;
    protected String containerCookie;

    // Lazily created and returned live; entries are added through it because there is no setter.
    public List<VirtualVolumeInfo> getSnapshotInfo() {
        if (snapshotInfo == null) {
            snapshotInfo = new ArrayList<VirtualVolumeInfo>();
        }
        return this.snapshotInfo;
    }

    public long getTimeoutMS() {
        return timeoutMS;
    }

    public void setTimeoutMS(long value) {
        this.timeoutMS = value;
    }

    public String getContainerCookie() {
        return containerCookie;
    }

    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }
}
