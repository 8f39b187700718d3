/*
 * Describes a storage profile as a list of profile tuples plus a profile id, a display name and a
 * profile UUID, and maps it to and from JSON with Jackson. Callers fill it through chained builder
 * methods or setters, or Jackson fills it from JSON, and the annotated getters give the snake_case
 * JSON names and, with the class-level order, the sequence in which the four properties are
 * written. The list is the only field with an add helper; the three strings are set whole. equals,
 * hashCode and toString all cover the same four fields and must be kept in step when a field
 * changes.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * VMStorageProfile
 */
@JsonPropertyOrder({ VMStorageProfile.JSON_PROPERTY_PROFILE_TUPLES, VMStorageProfile.JSON_PROPERTY_VMWARE_PROFILE_ID,
		VMStorageProfile.JSON_PROPERTY_FRIENDLY_NAME, VMStorageProfile.JSON_PROPERTY_VMWARE_PROFILE_UUID })

public class VMStorageProfile {
	public static final String JSON_PROPERTY_PROFILE_TUPLES = "profile_tuples";
	// Null until set or first added to, so getProfileTuples can return null and callers must allow
	// for it.
	private List<ProfileTuple> profileTuples = null;

	public static final String JSON_PROPERTY_VMWARE_PROFILE_ID = "vmware_profile_id";
	// Plain string; nothing here checks its form, and an empty string is kept as given.
	private String vmwareProfileId;

	public static final String JSON_PROPERTY_FRIENDLY_NAME = "friendly_name";
	private String friendlyName;

	public static final String JSON_PROPERTY_VMWARE_PROFILE_UUID = "vmware_profile_uuid";
	// Kept apart from vmwareProfileId; nothing here keeps the two consistent, and each is set and
	// compared on its own.
	private String vmwareProfileUuid;

	// Stores the list reference as given and returns this so builder calls chain.
	public VMStorageProfile profileTuples(List<ProfileTuple> profileTuples) {

		this.profileTuples = profileTuples;
		return this;
	}

	public VMStorageProfile addProfileTuplesItem(ProfileTuple profileTuplesItem) {
		// Lazily creates an ArrayList; otherwise the item is appended to whatever list is already
		// stored, including one the caller still holds.
		if (this.profileTuples == null) {
			this.profileTuples = new ArrayList<>();
		}
		// A null item is accepted and appended like any other.
		this.profileTuples.add(profileTuplesItem);
		return this;
	}

	/**
	 * Get profileTuples
	 * 
	 * @return profileTuples
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_PROFILE_TUPLES)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public List<ProfileTuple> getProfileTuples() {
		// Returns the stored list itself, so changes made through it change this profile.
		return profileTuples;
	}

	public void setProfileTuples(List<ProfileTuple> profileTuples) {
		this.profileTuples = profileTuples;
	}

	public VMStorageProfile vmwareProfileId(String vmwareProfileId) {

		this.vmwareProfileId = vmwareProfileId;
		return this;
	}

	/**
	 * Get vmwareProfileId
	 * 
	 * @return vmwareProfileId
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VMWARE_PROFILE_ID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getVmwareProfileId() {
		return vmwareProfileId;
	}

	public void setVmwareProfileId(String vmwareProfileId) {
		this.vmwareProfileId = vmwareProfileId;
	}

	public VMStorageProfile friendlyName(String friendlyName) {

		this.friendlyName = friendlyName;
		return this;
	}

	/**
	 * Get friendlyName
	 * 
	 * @return friendlyName
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_FRIENDLY_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getFriendlyName() {
		return friendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public VMStorageProfile vmwareProfileUuid(String vmwareProfileUuid) {

		this.vmwareProfileUuid = vmwareProfileUuid;
		return this;
	}

	/**
	 * Get vmwareProfileUuid
	 * 
	 * @return vmwareProfileUuid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_VMWARE_PROFILE_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getVmwareProfileUuid() {
		return vmwareProfileUuid;
	}

	public void setVmwareProfileUuid(String vmwareProfileUuid) {
		this.vmwareProfileUuid = vmwareProfileUuid;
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
		// All four fields must match; profile tuple lists compare in order and element by element,
		// so the same tuples in another order make the profiles unequal.
		return Objects.equals(this.profileTuples, vmStorageProfile.profileTuples)
				&& Objects.equals(this.vmwareProfileId, vmStorageProfile.vmwareProfileId)
				&& Objects.equals(this.friendlyName, vmStorageProfile.friendlyName)
				&& Objects.equals(this.vmwareProfileUuid, vmStorageProfile.vmwareProfileUuid);
	}

	@Override
	public int hashCode() {
		// Built from the same four fields as equals; a hash of an object with a stored list
		// changes if that list is later changed.
		return Objects.hash(profileTuples, vmwareProfileId, friendlyName, vmwareProfileUuid);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Output lists one field per line under the class name, for example "    friendlyName:
		// gold" for a name of "gold".
		sb.append("class VMStorageProfile {\n");
		sb.append("    profileTuples: ").append(toIndentedString(profileTuples)).append("\n");
		sb.append("    vmwareProfileId: ").append(toIndentedString(vmwareProfileId)).append("\n");
		sb.append("    friendlyName: ").append(toIndentedString(friendlyName)).append("\n");
		sb.append("    vmwareProfileUuid: ").append(toIndentedString(vmwareProfileUuid)).append("\n");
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
		// Pushes the later lines of a nested value four spaces right so a multi-line tuple list
		// reads as part of the profileTuples entry.
		return o.toString().replace("\n", "\n    ");
	}

}
