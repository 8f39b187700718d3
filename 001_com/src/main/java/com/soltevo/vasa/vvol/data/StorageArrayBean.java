/*
 * Describes one storage array on top of BaseStorageEntityBean: names, firmware, vendor and model
 * ids, a priority, and lists of supported block, file system and profile strings. Every list field
 * starts as an empty ArrayList, and its getter returns that list itself. Callers can therefore
 * fill the lists in place rather than through the setters.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class StorageArrayBean extends BaseStorageEntityBean {

    /**
     * Extra name strings kept alongside arrayName. The list is empty by default, and
     * setAlternateName(null) leaves it null.
     */
    protected List<String> alternateName = new ArrayList<String>();
    protected String arrayName;
    protected String firmware;
    protected String modelId;
    /**
     * Boxed Integer that is null until set; nothing here compares or orders by it.
     */
    protected Integer priority;
    protected List<String> supportedBlock = new ArrayList<String>();
    protected List<String> supportedFileSystem = new ArrayList<String>();
    /**
     * Empty rather than null when nothing was added, unless a setter replaced it with null.
     */
    protected List<String> supportedProfile = new ArrayList<String>();
    protected String vendorId;

    public List<String> getAlternateName() {
        return alternateName;
    }

    public void setAlternateName(List<String> value) {
        this.alternateName = value;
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

    public List<String> getSupportedBlock() {
        return supportedBlock;
    }

    public void setSupportedBlock(List<String> value) {
        this.supportedBlock = value;
    }

    public List<String> getSupportedFileSystem() {
        return supportedFileSystem;
    }

    public void setSupportedFileSystem(List<String> value) {
        this.supportedFileSystem = value;
    }

    public List<String> getSupportedProfile() {
        return supportedProfile;
    }

    public void setSupportedProfile(List<String> value) {
        this.supportedProfile = value;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String value) {
        this.vendorId = value;
    }
}
