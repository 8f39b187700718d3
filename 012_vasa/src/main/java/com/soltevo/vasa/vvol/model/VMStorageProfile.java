package com.soltevo.vasa.vvol.model;

import java.util.List;

public class VMStorageProfile {

    /**
     * @return the profileTuples
     */
    public List<ProfileTuple> getProfileTuples() {
        return profileTuples;
    }

    /**
     * @return the vmwareProfileUuid
     */
    public String getVmwareProfileUuid() {
        return vmwareProfileUuid;
    }

    /**
     * @return the vmwareProfileId
     */
    public String getVmwareProfileId() {
        return vmwareProfileId;
    }

    /**
     * @return the friendlyName
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * @return the vcGuid
     */
    public String getVcGuid() {
        return vcGuid;
    }

    /**
     * @return the rgId
     */
    public String getRgId() {
        return rgId;
    }

    /**
     * @param profileTuples the profileTuples to set
     */
    public void setProfileTuples(final List<ProfileTuple> profileTuples) {
        this.profileTuples = profileTuples;
    }

    /**
     * @param vmwareProfileUuid the vmwareProfileUuid to set
     */
    public void setVmwareProfileUuid(final String vmwareProfileUuid) {
        this.vmwareProfileUuid = vmwareProfileUuid;
    }

    /**
     * @param vmwareProfileId the vmwareProfileId to set
     */
    public void setVmwareProfileId(final String vmwareProfileId) {
        this.vmwareProfileId = vmwareProfileId;
    }

    /**
     * @param friendlyName the friendlyName to set
     */
    public void setFriendlyName(final String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * @param vcGuid the vcGuid to set
     */
    public void setVcGuid(final String vcGuid) {
        this.vcGuid = vcGuid;
    }

    /**
     * @param rgId the rgId to set
     */
    public void setRgId(final String rgId) {
        this.rgId = rgId;
    }

    /**
     * profileTuples has no initialiser, so it is null until set. The setter stores the caller's
     * list, and later changes to that list show through here.
     */
    private List<ProfileTuple> profileTuples;
    private String vmwareProfileUuid;
    /**
     * vmwareProfileUuid and vmwareProfileId are separate fields, and nothing here keeps them
     * consistent with each other.
     */
    private String vmwareProfileId;
    private String friendlyName;
    private String vcGuid;
    private String rgId;

    @Override
    public String toString() {
        // Each ProfileTuple is printed through its own toString, so the output grows with the
        // number of tuples.
        return "VMStorageProfile(profileTuples=" + getProfileTuples() + ", vmwareProfileUuid=" + getVmwareProfileUuid()
                + ", vmwareProfileId=" + getVmwareProfileId() + ", friendlyName=" + getFriendlyName() + ", vcGuid="
                + getVcGuid() + ", rgId=" + getRgId() + ")";
    }

}
