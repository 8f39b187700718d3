/*
 * JAXB root element updateVirtualVolumeMetaData pairing one vvolId with a repeated list of
 * NameValuePair elements named keyValuePair, written after the id.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId",
    "keyValuePair"
})
@XmlRootElement(name = "updateVirtualVolumeMetaData")
public class UpdateVirtualVolumeMetaData {

    protected String vvolId;
    protected List<NameValuePair> keyValuePair;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }

    // Lazily created and returned live. With no setter, pairs are added to the returned list, and
    // an empty list sends no keyValuePair elements.
    public List<NameValuePair> getKeyValuePair() {
        if (keyValuePair == null) {
            keyValuePair = new ArrayList<NameValuePair>();
        }
        return this.keyValuePair;
    }
}
