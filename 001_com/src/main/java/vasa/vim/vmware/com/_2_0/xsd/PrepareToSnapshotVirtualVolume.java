/*
 * JAXB body for the prepareToSnapshotVirtualVolume element. It carries a volume id, a
 * StorageProfile object, a container cookie and a snapshot type, written in that propOrder
 * sequence. Each field maps to a child element of the same name, and a null field drops that
 * child.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "storageProfile",
    "containerCookie",
    "snapType"
})
@XmlRootElement(name = "prepareToSnapshotVirtualVolume")
public class PrepareToSnapshotVirtualVolume {

    protected String vvolId;
    // A structured object rather than a string, so it marshals as a nested element with the
    // StorageProfile's own children.
    protected StorageProfile storageProfile;
    protected String containerCookie;
    // A plain string; this class accepts any value without checking it against a fixed set.
    protected String snapType;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }

    public StorageProfile getStorageProfile() {
        return storageProfile;
    }

    public void setStorageProfile(StorageProfile value) {
        this.storageProfile = value;
    }

    public String getContainerCookie() {
        return containerCookie;
    }

    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }

    public String getSnapType() {
        return snapType;
    }

    public void setSnapType(String value) {
        this.snapType = value;
    }
}
