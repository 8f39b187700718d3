/*
 * CloneVirtualVolume is the JAXB request wrapper for cloneVirtualVolume. It names the source
 * vvolId and carries an optional target container ID, an optional new StorageProfile, a required
 * list of name-value metadata, and an optional container cookie. The elements are marshalled in
 * the propOrder sequence.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "newContainerId",
    "newProfile",
    "metadata",
    "containerCookie"
})
@XmlRootElement(name = "cloneVirtualVolume")
public class CloneVirtualVolume {

    @XmlElement(required = true)
    protected String vvolId;
    // This and the other two nillable fields may be null. JAXB then writes them as nil elements.
    @XmlElement(nillable = true)
    protected String newContainerId;
    @XmlElement(nillable = true)
    protected StorageProfile newProfile;
    // This is required in the schema, yet the list may still be empty. It has no setter and is
    // filled through getMetadata.
    @XmlElement(required = true)
    protected List<NameValuePair> metadata;
    @XmlElement(nillable = true)
    protected String containerCookie;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }

    public String getNewContainerId() {
        return newContainerId;
    }

    public void setNewContainerId(String value) {
        this.newContainerId = value;
    }

    public StorageProfile getNewProfile() {
        return newProfile;
    }

    public void setNewProfile(StorageProfile value) {
        this.newProfile = value;
    }

    // The lazy creation means this never returns null. Callers add NameValuePair entries to the
    // returned list, for example two pairs produce two metadata elements.
    public List<NameValuePair> getMetadata() {
        if (metadata == null) {
            metadata = new ArrayList<NameValuePair>();
        }
        return this.metadata;
    }

    public String getContainerCookie() {
        return containerCookie;
    }

    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }

}
