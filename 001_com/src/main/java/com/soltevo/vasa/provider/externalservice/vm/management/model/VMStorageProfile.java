/*
 * Model of a storage profile: a list of ProfileTuple entries plus vmwareProfileUuid,
 * vmwareProfileId, friendlyName and vcGuid strings, read and written by Jackson under the keys in
 * the five constants. Instances start empty through the no-argument constructor and are filled by
 * fluent methods that return this or by void setters. Nothing is validated and every field may
 * remain null. The tuple list is either assigned whole or built item by item with
 * addProfileTuplesItem, which makes an ArrayList the first time. equals, hashCode and toString
 * cover all five fields, the list included.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Output keys appear as profileTuples, vmwareProfileUuid, vmwareProfileId, friendlyName, vcGuid,
 * whatever the field order.
 */
@JsonPropertyOrder({
        VMStorageProfile.JSON_PROPERTY_PROFILE_TUPLES,
        VMStorageProfile.JSON_PROPERTY_VMWARE_PROFILE_UUID,
        VMStorageProfile.JSON_PROPERTY_VMWARE_PROFILE_ID,
        VMStorageProfile.JSON_PROPERTY_FRIENDLY_NAME,
        VMStorageProfile.JSON_PROPERTY_VC_GUID
})
public class VMStorageProfile {
    // Shared by the order list above and the matching getter annotation; reading and writing agree
    // only while these strings stay as they are.
    public static final String JSON_PROPERTY_PROFILE_TUPLES = "profileTuples";
    public static final String JSON_PROPERTY_VMWARE_PROFILE_UUID = "vmwareProfileUuid";
    public static final String JSON_PROPERTY_VMWARE_PROFILE_ID = "vmwareProfileId";
    public static final String JSON_PROPERTY_FRIENDLY_NAME = "friendlyName";
    public static final String JSON_PROPERTY_VC_GUID = "vcGuid";
    // Null until set; an unset list differs from an empty one both in equals and in the serialized
    // output.
    private List<ProfileTuple> profileTuples = null;
    private String vmwareProfileUuid;
    private String vmwareProfileId;
    private String friendlyName;
    private String vcGuid;

    // Leaves every field null; Jackson by default needs a no-argument constructor to create the
    // object before filling its fields, and this one stays available if other constructors are
    // added.
    public VMStorageProfile() {
    }

    /**
     * Get profileTuples
     *
     * @return profileTuples
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_PROFILE_TUPLES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<ProfileTuple> getProfileTuples() {
        return profileTuples;
    }

    // Stores the given list reference itself, not a copy, so later changes the caller makes to
    // that list show up here and in equals and hashCode.
    public VMStorageProfile profileTuples(List<ProfileTuple> profileTuples) {
        this.profileTuples = profileTuples;
        return this;
    }

    public VMStorageProfile addProfileTuplesItem(ProfileTuple profileTuplesItem) {
        // First call on a null list makes a new ArrayList; e.g. two calls on a fresh instance
        // leave a list of size 2 in call order, while a supplied unmodifiable list makes the add
        // throw UnsupportedOperationException.
        if (this.profileTuples == null) {
            this.profileTuples = new ArrayList<>();
        }
        this.profileTuples.add(profileTuplesItem);
        return this;
    }

    public void setProfileTuples(List<ProfileTuple> profileTuples) {
        this.profileTuples = profileTuples;
    }

    /**
     * Get vmwareProfileUuid
     *
     * @return vmwareProfileUuid
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_VMWARE_PROFILE_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getVmwareProfileUuid() {
        return vmwareProfileUuid;
    }

    // Fluent setter; like the others it returns this, so a profile can be built in one expression.
    public VMStorageProfile vmwareProfileUuid(String vmwareProfileUuid) {
        this.vmwareProfileUuid = vmwareProfileUuid;
        return this;
    }

    public void setVmwareProfileUuid(String vmwareProfileUuid) {
        this.vmwareProfileUuid = vmwareProfileUuid;
    }

    /**
     * Get vmwareProfileId
     *
     * @return vmwareProfileId
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_VMWARE_PROFILE_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getVmwareProfileId() {
        return vmwareProfileId;
    }

    public VMStorageProfile vmwareProfileId(String vmwareProfileId) {
        this.vmwareProfileId = vmwareProfileId;
        return this;
    }

    public void setVmwareProfileId(String vmwareProfileId) {
        this.vmwareProfileId = vmwareProfileId;
    }

    /**
     * Get friendlyName
     *
     * @return friendlyName
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_FRIENDLY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getFriendlyName() {
        return friendlyName;
    }

    public VMStorageProfile friendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     * Get vcGuid
     *
     * @return vcGuid
     **/
    @Nullable
    @ApiModelProperty("")
    @JsonProperty(value = JSON_PROPERTY_VC_GUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getVcGuid() {
        return vcGuid;
    }

    public VMStorageProfile vcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
        return this;
    }

    public void setVcGuid(String vcGuid) {
        this.vcGuid = vcGuid;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VMStorageProfile vmStorageProfile = (VMStorageProfile) o;
        // Compares tuple lists element by element in order via each element's equals, then the
        // four strings; all five must match.
        return Objects.equals(this.profileTuples, vmStorageProfile.profileTuples) &&
                Objects.equals(this.vmwareProfileUuid, vmStorageProfile.vmwareProfileUuid) &&
                Objects.equals(this.vmwareProfileId, vmStorageProfile.vmwareProfileId) &&
                Objects.equals(this.friendlyName, vmStorageProfile.friendlyName) &&
                Objects.equals(this.vcGuid, vmStorageProfile.vcGuid);
    }

    @Override
    public int hashCode() {
        // The list's hash depends on every tuple's hashCode, so mutating the list after storing
        // this object as a map key or set element changes its hash.
        return Objects.hash(profileTuples, vmwareProfileUuid, vmwareProfileId, friendlyName, vcGuid);
    }

    @Override
    public java.lang.String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class VMStorageProfile {\n");

        // A list prints in its bracketed form; newlines from multi-line tuple text are indented
        // four more spaces so they nest under this label.
        sb.append("    profileTuples: ").append(toIndentedString(profileTuples)).append("\n");
        sb.append("    vmwareProfileUuid: ").append(toIndentedString(vmwareProfileUuid)).append("\n");
        sb.append("    vmwareProfileId: ").append(toIndentedString(vmwareProfileId)).append("\n");
        sb.append("    friendlyName: ").append(toIndentedString(friendlyName)).append("\n");
        sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Unset fields print as null instead of raising a NullPointerException from o.toString().
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
