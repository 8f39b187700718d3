package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>StorageLunBean class.</p>
 *
 */
public class StorageLunBean extends BaseStorageEntityBean {
    /**
     * Created in the constructor rather than at declaration; either way a new bean returns an
     * empty, non-null list.
     */
    protected List<String> alternateIdentifier;

    protected BackingConfigBean backingConfig;
    /**
     * capacityInMB and usedSpaceInMB are both in megabytes and both start as null. Nothing here
     * keeps usedSpaceInMB at or below capacityInMB.
     */
    protected Long capacityInMB;
    protected String displayName;
    /**
     * The boxed Booleans in this class default to null, which is distinct from false.
     */
    protected Boolean drsManagementPermitted;
    protected String esxLunIdentifier;
    /**
     * thinProvisioned and thinProvisioningStatus are set independently, so this class does not
     * keep them consistent with each other.
     */
    protected Boolean thinProvisioned;
    protected String thinProvisioningStatus;
    protected Long usedSpaceInMB;
    
    /**
     * <p>Constructor for StorageLunBean.</p>
     */
    public StorageLunBean() {
        super();
        
        // Without this line the getter would return null, and callers adding identifiers would
        // throw NullPointerException.
        alternateIdentifier = new ArrayList<String>();
    }
    
    /**
     * <p>Gets the value of the alternateIdentifier property.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<String> getAlternateIdentifier() {
        return alternateIdentifier;
    }

    /**
     * <p>Setter for the field &lt;code&gt;alternateIdentifier&lt;/code&gt;.</p>
     *
     * @param value a {@link java.util.List} object.
     */
    public void setAlternateIdentifier(List<String> value) {
        // Keeps the caller's list itself, not a copy, and accepts null.
        this.alternateIdentifier = value;
    }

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
     * @param value a {@link com.soltevo.vasa.vvol.data.BackingConfigBean} object.
     */
    public void setBackingConfig(BackingConfigBean value) {
        // Stored by reference, so later edits to the passed BackingConfigBean show up here.
        this.backingConfig = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;capacityInMB&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getCapacityInMB() {
        return capacityInMB;
    }
    
    /**
     * <p>Setter for the field &lt;code&gt;capacityInMB&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setCapacityInMB(Long value) {
        this.capacityInMB = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;displayName&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * <p>Setter for the field &lt;code&gt;displayName&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;drsManagementPermitted&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Boolean} object.
     */
    public Boolean getDrsManagementPermitted() {
        return drsManagementPermitted;
    }

    /**
     * <p>Setter for the field &lt;code&gt;drsManagementPermitted&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Boolean} object.
     */
    public void setDrsManagementPermitted(Boolean value) {
        this.drsManagementPermitted = value;
    }
    
    
    /**
     * <p>Getter for the field &lt;code&gt;esxLunIdentifier&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getEsxLunIdentifier() {
        return esxLunIdentifier;
    }

    /**
     * <p>Setter for the field &lt;code&gt;esxLunIdentifier&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setEsxLunIdentifier(String value) {
        this.esxLunIdentifier = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;thinProvisioned&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Boolean} object.
     */
    public Boolean getThinProvisioned() {
        return thinProvisioned;
    }

    /**
     * <p>Setter for the field &lt;code&gt;thinProvisioned&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Boolean} object.
     */
    public void setThinProvisioned(Boolean value) {
        this.thinProvisioned = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;thinProvisioningStatus&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getThinProvisioningStatus() {
        return thinProvisioningStatus;
    }

    /**
     * <p>Setter for the field &lt;code&gt;thinProvisioningStatus&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setThinProvisioningStatus(String value) {
        this.thinProvisioningStatus = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;usedSpaceInMB&lt;/code&gt;.</p>
     */
    public Long getUsedSpaceInMB() {
        // Returns null until set. Callers that subtract this from capacityInMB must check both
        // values for null.
        return usedSpaceInMB;
    }

    /**
     * <p>Setter for the field &lt;code&gt;usedSpaceInMB&lt;/code&gt;.</p>
     */
    public void setUsedSpaceInMB(Long value) {
        this.usedSpaceInMB = value;
    }
    
}
