/*
 * Describes a storage profile as a list of ProfileTuple entries plus two strings, serialized by
 * Jackson under profile_tuples, vmware_profile_id and friendly_name in that order. The tuple list
 * can be replaced whole or grown one item at a time, and both strings are set by chaining methods
 * or setters; no input is checked. equals, hashCode and toString use all three fields, and the
 * list is compared element by element.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fixes the key order in JSON output only; it does not affect which keys are accepted on input.
 */
@JsonPropertyOrder({ "profile_tuples", "vmware_profile_id", "friendly_name" })

public class VmStorageProfile {
    public static final String JSON_PROPERTY_PROFILE_TUPLES = "profile_tuples";
    // Left null until a list is set or the first item is added, so getProfileTuples may return
    // null and callers must check before iterating.
    private List<ProfileTuple> profileTuples = null;

    public static final String JSON_PROPERTY_VMWARE_PROFILE_ID = "vmware_profile_id";
    private String vmwareProfileId;

    public static final String JSON_PROPERTY_FRIENDLY_NAME = "friendly_name";
    private String friendlyName;

    // The list is stored as passed, so the caller and this object share it.
    public VmStorageProfile profileTuples(List<ProfileTuple> profileTuples) {
        this.profileTuples = profileTuples;
        return this;
    }

    public VmStorageProfile addProfileTuplesItem(ProfileTuple profileTuplesItem) {
        // Created on first use: adding tuples A then B to a new profile gives the list [A, B] in
        // insertion order, and that order counts in equals.
        if (this.profileTuples == null) {
            this.profileTuples = new ArrayList<>();
        }
        this.profileTuples.add(profileTuplesItem);
        return this;
    }

    /**
     * Get profileTuples
     * 
     * @return profileTuples
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_PROFILE_TUPLES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public List<ProfileTuple> getProfileTuples() {
        // Returns the live list, so a caller who adds to it changes this profile and its hash
        // code.
        return profileTuples;
    }

    public void setProfileTuples(List<ProfileTuple> profileTuples) {
        this.profileTuples = profileTuples;
    }

    public VmStorageProfile vmwareProfileId(String vmwareProfileId) {
        this.vmwareProfileId = vmwareProfileId;
        return this;
    }

    /**
     * Get vmwareProfileId
     * 
     * @return vmwareProfileId
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_VMWARE_PROFILE_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getVmwareProfileId() {
        return vmwareProfileId;
    }

    public void setVmwareProfileId(String vmwareProfileId) {
        this.vmwareProfileId = vmwareProfileId;
    }

    public VmStorageProfile friendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    /**
     * Get friendlyName
     * 
     * @return friendlyName
     **/
    @javax.annotation.Nullable
    @ApiModelProperty

    @JsonProperty(JSON_PROPERTY_FRIENDLY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VmStorageProfile vmStorageProfile = (VmStorageProfile) o;
        // Uses getClass, not instanceof, so subclass instances never compare equal.
        return Objects.equals(this.profileTuples, vmStorageProfile.profileTuples) && Objects.equals(this.vmwareProfileId, vmStorageProfile.vmwareProfileId)
                && Objects.equals(this.friendlyName, vmStorageProfile.friendlyName);
    }

    @Override
    public int hashCode() {
        // The hash depends on the list's contents, so the list should not change while the profile
        // is a key in a hash-based collection.
        return Objects.hash(profileTuples, vmwareProfileId, friendlyName);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class VmStorageProfile {\n");

        // The list prints through its own toString, and any newline inside it gains four spaces of
        // indent.
        sb.append("    profileTuples: ").append(toIndentedString(profileTuples)).append("\n");
        sb.append("    vmwareProfileId: ").append(toIndentedString(vmwareProfileId)).append("\n");
        sb.append("    friendlyName: ").append(toIndentedString(friendlyName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
