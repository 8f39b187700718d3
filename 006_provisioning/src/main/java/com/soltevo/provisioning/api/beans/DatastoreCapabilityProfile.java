package com.soltevo.provisioning.api.beans;

import com.soltevo.provisioning.externalservice.policy.model.ProfileDataTuple;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * A Datastore Capability Profile is a combination of multiple {@link ProfileDataTuple}
 * elements. Also contains meta-data like <b>id, description, isDefault, dataElements, type</b> etc.<br/><br/>
 * <b>NOTE:</b>
 * <br/>a) 'id' can be any long
 * <br/>b) 'isDefault' denotes whether this profile is a default one.
 * <br/>c) 'dataElements' can contain multiple profile parameter specifications.
 */
public class DatastoreCapabilityProfile extends BaseAPIObjectWithID {

    private static final long serialVersionUID = -5529478814025563886L;
    /** Name of Datastore Capability Profile */
    private String name;
    /** Description of Datastore Capability Profile */
    private String description;
    /** VASA Protocol Version */
    private String vpVersion;
    /**
     * True if capability profile belongs to latest VPSpec version, otherwise
     * false
     */
    private boolean isLatestVpVersion;
    /** True if Datastore Capability Profile is user defined */
    private boolean userDefined;
    /** True if Datastore Capability Profile is system defined */
    private boolean systemDefined;
    /** Type of Datastore Capability Profile */
    private String type;
    /** List of ProfileDataTuple for Datastore Capability Profile */
    private List<ProfileDataTuple> dataElements;
    /** List of Default Policy Types */
    private List<String> defaultTypes = new ArrayList<>();
    /** True if Datastore Capability Profile is default */
    private boolean isDefault;

    /**
     * These hide the BaseAPIObject constants with identical values. getURI below resolves to these
     * ones.
     */
    public static final String NAMESPACE = "netAppVP:";
    public static final String SCHEME = "vp";
    public static final char URI_SEPARATOR = ':';
    public static final char FRAGMENT_SEPARATOR = '/';

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVpVersion() {
        return vpVersion;
    }

    public void setVpVersion(String vpVersion) {
        this.vpVersion = vpVersion;
    }

    /**
     * Both accessor pairs back the same field. The bean properties "isLatestVpVersion" and
     * "latestVpVersion" both map to it, and both appear in the toString dump.
     */
    public boolean getIsLatestVpVersion() {
        return this.isLatestVpVersion;
    }

    public void setIsLatestVpVersion(boolean isLatestVpVersion) {
        this.isLatestVpVersion = isLatestVpVersion;
    }

    public boolean isLatestVpVersion() {
        return this.isLatestVpVersion;
    }

    public void setLatestVpVersion(boolean isLatestVpVersion) {
        this.isLatestVpVersion = isLatestVpVersion;
    }

    public boolean isUserDefined() {
        return userDefined;
    }

    public void setUserDefined(boolean userDefined) {
        this.userDefined = userDefined;
    }

    public boolean isSystemDefined() {
        return systemDefined;
    }

    public void setSystemDefined(boolean systemDefined) {
        this.systemDefined = systemDefined;
    }

    public List<ProfileDataTuple> getDataElements() {
        return dataElements;
    }

    public void setDataElements(List<ProfileDataTuple> dataElements) {
        this.dataElements = dataElements;
    }

    /**
     * Returns a new array each call, so changes to it do not affect the list. A null list gives
     * null.
     */
    public ProfileDataTuple[] getDataElementArray() {
        if (this.dataElements == null) {
            return null;
        }
        return this.dataElements.toArray(new ProfileDataTuple[this.dataElements.size()]);
    }

    /**
     * Reuses the current list instance, so a list passed earlier to setDataElements is cleared and
     * refilled as well. An empty array leaves an empty list.
     */
    public void setDataElementArray(ProfileDataTuple[] dataElementArray) {
        if (this.dataElements == null) {
            this.dataElements = new ArrayList<ProfileDataTuple>();
        } else {
            this.dataElements.clear();
        }

        for (int i = 0; i < dataElementArray.length; i++) {
            this.dataElements.add(dataElementArray[i]);
        }
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Starts as an empty list, so this is null only after setDefaultTypes(null).
     */
    public List<String> getDefaultTypes() {
        return defaultTypes;
    }

    public void setDefaultTypes(List<String> defaultTypes) {
        this.defaultTypes = defaultTypes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the URI complying with "netAppVP".
     *
     * @return URI
     */
    @Override
    public URI getURI() throws URISyntaxException {
        // With vCenter server UUID "abc" and id 7, the result is
        // "vp:netAppVP:StorageCapabilityProfile:abc/7". There is a single colon before the UUID,
        // unlike the base form.
        StringBuffer schematicPart = new StringBuffer(NAMESPACE);
        schematicPart.append("StorageCapabilityProfile");

        schematicPart.append(URI_SEPARATOR);
        schematicPart.append(this.getVcenterServerUuid());
        schematicPart.append(FRAGMENT_SEPARATOR);
        schematicPart.append(getId());

        URI uri = new URI(SCHEME, schematicPart.toString(), null);

        return uri;
    }
}
