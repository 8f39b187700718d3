/*
 * Carries one storage LUN's attributes as a JAXB-bound XML type that extends BaseStorageEntity,
 * adding identifiers, capacity, used space and thin-provisioning data. Scalar fields are boxed and
 * stay null until set. The alternate-identifier list is built on first read and filled through the
 * list that is returned.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly rather than through these accessors, and propOrder
 * fixes the element order, so a new field has to be added to both.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageLun", propOrder = {
    "alternateIdentifier",
    "backingConfig",
    "capacityInMB",
    "displayName",
    "drsManagementPermitted",
    "esxLunIdentifier",
    "thinProvisioned",
    "thinProvisioningStatus",
    "usedSpaceInMB"
})
public class StorageLun extends BaseStorageEntity {

    protected List<String> alternateIdentifier;
    protected BackingConfig backingConfig;
    protected Long capacityInMB;
    protected String displayName;
    protected Boolean drsManagementPermitted;
    protected String esxLunIdentifier;
    protected Boolean thinProvisioned;
    protected String thinProvisioningStatus;
    protected Long usedSpaceInMB;

    // This list has no setter: the getter creates an empty ArrayList on its first call and hands
    // back that same live list, so callers add identifiers to the result and never receive null.
    public List<String> getAlternateIdentifier() {
        if (alternateIdentifier == null) {
            alternateIdentifier = new ArrayList<String>();
        }
        return this.alternateIdentifier;
    }

    public BackingConfig getBackingConfig() {
        return backingConfig;
    }

    public void setBackingConfig(BackingConfig value) {
        this.backingConfig = value;
    }

    public Long getCapacityInMB() {
        return capacityInMB;
    }

    public void setCapacityInMB(Long value) {
        this.capacityInMB = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

    // Returns the boxed value, which is null when unset, so unboxing it straight into a boolean
    // can throw NullPointerException.
    public Boolean isDrsManagementPermitted() {
        return drsManagementPermitted;
    }

    public void setDrsManagementPermitted(Boolean value) {
        this.drsManagementPermitted = value;
    }

    public String getEsxLunIdentifier() {
        return esxLunIdentifier;
    }

    public void setEsxLunIdentifier(String value) {
        this.esxLunIdentifier = value;
    }

    public Boolean isThinProvisioned() {
        return thinProvisioned;
    }

    public void setThinProvisioned(Boolean value) {
        this.thinProvisioned = value;
    }

    public String getThinProvisioningStatus() {
        return thinProvisioningStatus;
    }

    public void setThinProvisioningStatus(String value) {
        this.thinProvisioningStatus = value;
    }

    public Long getUsedSpaceInMB() {
        return usedSpaceInMB;
    }

    public void setUsedSpaceInMB(Long value) {
        this.usedSpaceInMB = value;
    }
}
