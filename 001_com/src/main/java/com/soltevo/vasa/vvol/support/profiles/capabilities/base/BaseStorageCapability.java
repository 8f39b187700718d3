package com.soltevo.vasa.vvol.support.profiles.capabilities.base;

import com.soltevo.vasa.vvol.data.PropertyMetadataBean;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class defines the base storage capabilities that can be applied during
 * profile evaluation and persistence needs on inst/backend systems.
 */
public abstract class BaseStorageCapability implements Comparable<Object> {
    /**
     * Sole identity of a capability: equals, hashCode and compareTo all use it, so it must be
     * non-null before any of them is called.
     */
    private String name;

    /**
     * Shared by all subclasses, which log under this base class's name.
     */
    protected static Logger logger = LogManager.getLogger(BaseStorageCapability.class);

    protected BaseStorageCapability(String name) {
        this.name = name;
    }

    /**
     * Returns the name for the capability.  This is also used as the
     * unique identifier of this capability (see equals(), hashCode() and compareTo()).
     * @return name/id of capability
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns the name of the capability as presented to VMWare. This is the same
     * as getName() by default.
     */
    public String getVMWareFacingName() {
        // Overrides change only the displayed name; equality and ordering keep using getName().
        return getName();
    }

    @Override
    public int compareTo(Object o) {
        // Capabilities sort by name; any other object makes this capability sort first.
        if (o instanceof BaseStorageCapability)
            return getName().compareTo(((BaseStorageCapability) o).getName());
        else
            return -1;
    }

    /**
     * Returns a description of this capability.  The description will be used SPBM views within
     * VMWare.
     * @return capability description
     */
    public abstract String getUserDescription();

    /**
     * Returns the SPBM category.  Should be a valid reference in the SPBM extension file.
     * The category is used by the VMWare UI to organize the capability in any UI related
     * to SPBM. Currently force this to Performance Cat so all of this are logically grouped.
     * @return valid named SPBM category reference
     */
    public final String getSPBMCategory() {
        return "PerformanceCat";
    }

    /**
     * Returns the PropertyMetaBean that defines the capability against
     * the SPBM facing APIs.  amongst other things the metadata describes the type, name,
     * and ID for the capability among other settings.
     *
     * @return valid PropertyMetaBean metadata for the capability
     */
    public abstract PropertyMetadataBean getPropertyMetadata();

    /**
     * Returns true if this capability definition should be used during reverse engineering
     * from the backend system.
     *
     * @return boolean
     */
    public abstract boolean useForReverseEngineering();

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also compares names only.
        return getName().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseStorageCapability) {
            return ((BaseStorageCapability) o).getName().equals(getName());
        }

        return false;
    }

    /**
     * To be overridden if they know they have obsolete capabilities to remove
     * @param serverCaps the current capabilities found on the server
     *
     * @return the list of current capabilities
     */
    public List<String> removeObsoleteCapabilities(List<String> serverCaps) {
        // The default returns the caller's list instance unchanged.
        return serverCaps;
    }

    /**
     * if the name of this capability is added to the ONTAP profile,
     * then this is the order in which it will be added. 100 is default
     * if the value is not overridden.
     *
     * @return ordinal value to be assigned to the capability within ONTAP for the reverse engineering
     */
    public int getReverseEngineerNameSortOrder() {
        return 100;
    }
}
