/*
 * Adds file-system details to the base entity: a nested BackingConfig, type and version strings, a
 * list of FileSystemInfo locations, a snapshot flag and a thin-provisioning status. JAXB writes
 * the inherited properties first, then these in propOrder order. The nested config and the list
 * elements are held by reference, not copied.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageFileSystem", propOrder = {
    "backingConfig",
    "fileSystem",
    "fileSystemInfo",
    "fileSystemVersion",
    "nativeSnapshotSupported",
    "thinProvisioningStatus"
})
public class StorageFileSystem extends BaseStorageEntity {

    // Null when no backing configuration is given. The setter stores the caller's object, so later
    // changes to that object show here.
    protected BackingConfig backingConfig;
    protected String fileSystem;
    protected List<FileSystemInfo> fileSystemInfo;
    protected String fileSystemVersion;
    protected Boolean nativeSnapshotSupported;
    // Free text; it is not checked against any set of allowed values.
    protected String thinProvisioningStatus;

    public BackingConfig getBackingConfig() {
        return backingConfig;
    }

    public void setBackingConfig(BackingConfig value) {
        this.backingConfig = value;
    }

    public String getFileSystem() {
        return fileSystem;
    }

    public void setFileSystem(String value) {
        this.fileSystem = value;
    }

    // Creates the list on the first call and returns it live; since there is no setter, entries
    // are added to this list.
    public List<FileSystemInfo> getFileSystemInfo() {
        if (fileSystemInfo == null) {
            fileSystemInfo = new ArrayList<FileSystemInfo>();
        }
        return this.fileSystemInfo;
    }

    public String getFileSystemVersion() {
        return fileSystemVersion;
    }

    public void setFileSystemVersion(String value) {
        this.fileSystemVersion = value;
    }

    // Returns Boolean, so a missing flag is null, not false.
    public Boolean isNativeSnapshotSupported() {
        return nativeSnapshotSupported;
    }

    public void setNativeSnapshotSupported(Boolean value) {
        this.nativeSnapshotSupported = value;
    }

    public String getThinProvisioningStatus() {
        return thinProvisioningStatus;
    }

    public void setThinProvisioningStatus(String value) {
        this.thinProvisioningStatus = value;
    }
}
