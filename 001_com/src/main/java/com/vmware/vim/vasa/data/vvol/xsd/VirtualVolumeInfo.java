/*
 * Adds a volume id and a list of name/value metadata pairs to the base entity; JAXB marshals both
 * through the fields.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import com.vmware.vim.vasa.data.xsd.BaseStorageEntity;
import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualVolumeInfo", propOrder = {
    "metadata",
    "vvolId"
})
public class VirtualVolumeInfo extends BaseStorageEntity {

    protected List<NameValuePair> metadata;
    protected String vvolId;

    // Creates the list lazily and returns it live. There is no setter, so metadata changes by
    // adding to or clearing this list. When a document without metadata is unmarshalled, this
    // getter returns an empty list.
    public List<NameValuePair> getMetadata() {
        if (metadata == null) {
            metadata = new ArrayList<NameValuePair>();
        }
        return this.metadata;
    }

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }
}
