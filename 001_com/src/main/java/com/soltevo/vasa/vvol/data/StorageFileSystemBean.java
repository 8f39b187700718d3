package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>StorageFileSystemBean class.</p>
 *
 */
public class StorageFileSystemBean extends BaseStorageEntityBean {
    /**
     * backingConfig and the scalar fields start as null; only fileSystemInfo is created eagerly.
     */
    protected BackingConfigBean backingConfig;
    protected String fileSystem;
    /**
     * Initialized to an empty list so getFileSystemInfo().add(...) works on a fresh bean without a
     * setter call.
     */
    protected List<FileSystemInfoBean> fileSystemInfo = new ArrayList<FileSystemInfoBean>();
    protected String fileSystemVersion;
    /**
     * A boxed Boolean has three states: true, false, and null when never set. Unboxing a null
     * value in a condition throws NullPointerException.
     */
    protected Boolean nativeSnapshotSupported;
    protected String thinProvisioningStatus;
    
    /**
     * <p>Getter for the field &lt;code&gt;backingConfig&lt;/code&gt;.</p>
     *
     * @return a {@link com.soltevo.vasa.vvol.data.BackingConfigBean} object.
     */
    public BackingConfigBean getBackingConfig() {
        return backingConfig;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;backingConfig&lt;/code&gt;.</p>
     *
     * @param backingConfig a {@link com.soltevo.vasa.vvol.data.BackingConfigBean} object.
     */
    public void setBackingConfig(BackingConfigBean backingConfig) {
        // Stores the reference as given, so later changes to that BackingConfigBean are visible
        // through this bean.
        this.backingConfig = backingConfig;
    }

    /**
     * <p>Getter for the field &lt;code&gt;fileSystem&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getFileSystem() {
        return fileSystem;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;fileSystem&lt;/code&gt;.</p>
     *
     * @param fileSystem a {@link java.lang.String} object.
     */
    public void setFileSystem(String fileSystem) {
        this.fileSystem = fileSystem;
    }

    /**
     * Gets the value of the fileSystemInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFileSystemInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FileSystemInfoBean }
     * 
     * 
     * @return a {@link java.util.List} object.
     */
    public List<FileSystemInfoBean> getFileSystemInfo() {
        return this.fileSystemInfo;
    }

    /**
     * <p>Setter for the field &lt;code&gt;fileSystemInfo&lt;/code&gt;.</p>
     *
     * @param list a {@link java.util.List} object.
     */
    public void setFileSystemInfo(List<FileSystemInfoBean> list) {
        // Replaces the list reference with the caller's own list, so the two stay shared. A null
        // argument makes the getter return null. A list a caller fetched earlier no longer affects
        // this bean.
        this.fileSystemInfo = list;
    }


    /**
     * <p>Getter for the field &lt;code&gt;fileSystemVersion&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getFileSystemVersion() {
        return fileSystemVersion;
    }

    /**
     * <p>Setter for the field &lt;code&gt;fileSystemVersion&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setFileSystemVersion(String value) {
        this.fileSystemVersion = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;nativeSnapshotSupported&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Boolean} object.
     */
    public Boolean getNativeSnapshotSupported() {
        return nativeSnapshotSupported;
    }

    /**
     * <p>Setter for the field &lt;code&gt;nativeSnapshotSupported&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Boolean} object.
     */
    public void setNativeSnapshotSupported(Boolean value) {
        this.nativeSnapshotSupported = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;thinProvisioningStatus&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getThinProvisioningStatus() {
        return this.thinProvisioningStatus;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;thinProvisioningStatus&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setThinProvisioningStatus(String value) {
        this.thinProvisioningStatus = value;
    }

}
