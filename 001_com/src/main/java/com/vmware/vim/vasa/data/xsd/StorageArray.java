/*
 * Describes a storage array on top of the base entity: names, firmware, model, vendor, a priority,
 * and lists of supported block, file-system and profile values. The four lists have no setters.
 * Each list getter creates its ArrayList on first use and returns that same list, so callers fill
 * or clear it in place. JAXB writes the inherited properties first, then these in propOrder order.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageArray", propOrder = {
    "alternateName",
    "arrayName",
    "firmware",
    "modelId",
    "priority",
    "supportedBlock",
    "supportedFileSystem",
    "supportedProfile",
    "vendorId"
})
public class StorageArray extends BaseStorageEntity {

    protected List<String> alternateName;
    protected String arrayName;
    protected String firmware;
    protected String modelId;
    // Integer with no range check; it is null when the XML omits it.
    protected Integer priority;
    protected List<String> supportedBlock;
    protected List<String> supportedFileSystem;
    protected List<String> supportedProfile;
    protected String vendorId;

    // On a fresh object the first call creates an empty list, so this getter never returns null,
    // and repeated calls return the same instance. The other three list getters follow the same
    // pattern.
    public List<String> getAlternateName() {
        if (alternateName == null) {
            alternateName = new ArrayList<String>();
        }
        return this.alternateName;
    }

    public String getArrayName() {
        return arrayName;
    }

    public void setArrayName(String value) {
        this.arrayName = value;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String value) {
        this.firmware = value;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String value) {
        this.modelId = value;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer value) {
        this.priority = value;
    }

    // Element values are stored as given, and duplicates are kept because the backing list is an
    // ArrayList.
    public List<String> getSupportedBlock() {
        if (supportedBlock == null) {
            supportedBlock = new ArrayList<String>();
        }
        return this.supportedBlock;
    }

    public List<String> getSupportedFileSystem() {
        if (supportedFileSystem == null) {
            supportedFileSystem = new ArrayList<String>();
        }
        return this.supportedFileSystem;
    }

    public List<String> getSupportedProfile() {
        if (supportedProfile == null) {
            supportedProfile = new ArrayList<String>();
        }
        return this.supportedProfile;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String value) {
        this.vendorId = value;
    }
}
