/*
 * Represents a storage profile as a mutable JSON-mapped object: a list of ProfileTuple entries
 * plus four strings for two profile identifiers, a display name and a vcGuid. Every field starts
 * null. The list is either assigned whole or built up through addProfileTuplesItem, which creates
 * it on first use. equals, hashCode and toString all take the same five fields in the same order,
 * so two profiles are equal only when their tuple lists match element by element and all four
 * strings match.
 */
package com.soltevo.vm.management.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

public class VMStorageProfile   {
  @JsonProperty("profileTuples")
  @Valid
  private List<ProfileTuple> profileTuples = null;

  /**
   * vmwareProfileUuid and vmwareProfileId are separate string fields; nothing here links or checks
   * one against the other.
   */
  @JsonProperty("vmwareProfileUuid")
  private String vmwareProfileUuid = null;

  @JsonProperty("vmwareProfileId")
  private String vmwareProfileId = null;

  /**
   * The JSON key is taken from this annotation, so renaming the field leaves the wire format
   * unchanged.
   */
  @JsonProperty("friendlyName")
  private String friendlyName = null;

  @JsonProperty("vcGuid")
  private String vcGuid = null;

  /**
   * Assigns the given list reference itself, replacing any tuples added earlier through
   * addProfileTuplesItem.
   */
  public VMStorageProfile profileTuples(List<ProfileTuple> profileTuples) {
    this.profileTuples = profileTuples;
    return this;
  }

  /**
   * Lazily creates an ArrayList when the list is null, then appends. Starting from a new object,
   * adding tuples t1 and t2 yields [t1, t2]. If a list was assigned earlier, the item goes into
   * that same list.
   */
  public VMStorageProfile addProfileTuplesItem(ProfileTuple profileTuplesItem) {
    if (this.profileTuples == null) {
      this.profileTuples = new ArrayList<ProfileTuple>();
    }
    this.profileTuples.add(profileTuplesItem);
    return this;
  }

   /**
   * Get profileTuples
   * @return profileTuples
  **/
  @ApiModelProperty(value = "")
  @Valid
  public List<ProfileTuple> getProfileTuples() {
    // Hands back the stored list, not a copy; callers that modify it change this profile's
    // equality and hash code.
    return profileTuples;
  }

  /**
   * Accepts null, which puts the object back in its unset state; the next addProfileTuplesItem
   * call then starts a new list.
   */
  public void setProfileTuples(List<ProfileTuple> profileTuples) {
    this.profileTuples = profileTuples;
  }

  public VMStorageProfile vmwareProfileUuid(String vmwareProfileUuid) {
    this.vmwareProfileUuid = vmwareProfileUuid;
    return this;
  }

   /**
   * Get vmwareProfileUuid
   * @return vmwareProfileUuid
  **/
  @ApiModelProperty(value = "")
  public String getVmwareProfileUuid() {
    return vmwareProfileUuid;
  }

  public void setVmwareProfileUuid(String vmwareProfileUuid) {
    this.vmwareProfileUuid = vmwareProfileUuid;
  }

  public VMStorageProfile vmwareProfileId(String vmwareProfileId) {
    this.vmwareProfileId = vmwareProfileId;
    return this;
  }

   /**
   * Get vmwareProfileId
   * @return vmwareProfileId
  **/
  @ApiModelProperty(value = "")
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
   * @return friendlyName
  **/
  @ApiModelProperty(value = "")
  public String getFriendlyName() {
    return friendlyName;
  }

  public void setFriendlyName(String friendlyName) {
    this.friendlyName = friendlyName;
  }

  public VMStorageProfile vcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
    return this;
  }

   /**
   * Get vcGuid
   * @return vcGuid
  **/
  @ApiModelProperty(value = "")
  public String getVcGuid() {
    return vcGuid;
  }

  public void setVcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Objects of other runtime classes, including subclasses, never compare equal to a
    // VMStorageProfile.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VMStorageProfile vmStorageProfile = (VMStorageProfile) o;
    // A null profileTuples and an empty one count as different, and tuple order matters, so the
    // same tuples in another order compare unequal.
    return Objects.equals(this.profileTuples, vmStorageProfile.profileTuples) &&
        Objects.equals(this.vmwareProfileUuid, vmStorageProfile.vmwareProfileUuid) &&
        Objects.equals(this.vmwareProfileId, vmStorageProfile.vmwareProfileId) &&
        Objects.equals(this.friendlyName, vmStorageProfile.friendlyName) &&
        Objects.equals(this.vcGuid, vmStorageProfile.vcGuid);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same five fields used in equals, so equal profiles hash alike; a null
    // field contributes 0.
    return Objects.hash(profileTuples, vmwareProfileUuid, vmwareProfileId, friendlyName, vcGuid);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VMStorageProfile {\n");
    
    // Each field goes on its own line; a multi-line tuple list is indented by four spaces so it
    // stays under its label.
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
    // Null fields print as the text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
