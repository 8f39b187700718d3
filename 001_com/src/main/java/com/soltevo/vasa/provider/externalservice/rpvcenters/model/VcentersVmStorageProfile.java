/*
 * Holds a storage profile as a mutable Jackson bean with three optional properties: a list of
 * profile tuples, a profile id string and a name. Each has a chaining setter, a getter and a
 * setter. Profile tuples can also be appended one at a time, with the list created on the first
 * add. equals, hashCode and toString cover all three fields.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * This is a vmWare storage profile
 */
@JsonPropertyOrder({
  // Fixes the order of keys in the serialized JSON to tuples, id, name; a property not listed here
  // is written after these three.
  VcentersVmStorageProfile.JSON_PROPERTY_PROFILE_TUPLES,
  VcentersVmStorageProfile.JSON_PROPERTY_VMWARE_PROFILE_ID,
  VcentersVmStorageProfile.JSON_PROPERTY_NAME
})

public class VcentersVmStorageProfile {
  public static final String JSON_PROPERTY_PROFILE_TUPLES = "profile_tuples";
  // Starts as null rather than empty, so getProfileTuples returns null until a list is set or a
  // tuple is added.
  private List<VcentersProfileTuple> profileTuples = null;

  public static final String JSON_PROPERTY_VMWARE_PROFILE_ID = "vmware_profile_id";
  private String vmwareProfileId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;


  // Keeps the caller's list by reference, so later changes to it show up here and
  // addProfileTuplesItem appends into it.
  public VcentersVmStorageProfile profileTuples(List<VcentersProfileTuple> profileTuples) {
    this.profileTuples = profileTuples;
    return this;
  }

  // Creates an ArrayList when the field is null, then appends; e.g. three calls on a fresh object
  // give a list of size 3. Duplicates and nulls are kept as given.
  public VcentersVmStorageProfile addProfileTuplesItem(VcentersProfileTuple profileTuplesItem) {
    if (this.profileTuples == null) {
      this.profileTuples = new ArrayList<>();
    }
    this.profileTuples.add(profileTuplesItem);
    return this;
  }

   /**
   * Get profileTuples
   * @return profileTuples
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROFILE_TUPLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersProfileTuple> getProfileTuples() {
    return profileTuples;
  }

  public void setProfileTuples(List<VcentersProfileTuple> profileTuples) {
    this.profileTuples = profileTuples;
  }


  public VcentersVmStorageProfile vmwareProfileId(String vmwareProfileId) {
    this.vmwareProfileId = vmwareProfileId;
    return this;
  }

   /**
   * Get vmwareProfileId
   * @return vmwareProfileId
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VMWARE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVmwareProfileId() {
    return vmwareProfileId;
  }

  public void setVmwareProfileId(String vmwareProfileId) {
    this.vmwareProfileId = vmwareProfileId;
  }


  public VcentersVmStorageProfile name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersVmStorageProfile vcentersVmStorageProfile = (VcentersVmStorageProfile) o;
    // The tuple lists are compared element by element and in order, so the same tuples in a
    // different order make two profiles unequal.
    return Objects.equals(this.profileTuples, vcentersVmStorageProfile.profileTuples) &&
        Objects.equals(this.vmwareProfileId, vcentersVmStorageProfile.vmwareProfileId) &&
        Objects.equals(this.name, vcentersVmStorageProfile.name);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares; changing the tuple list after the object is
    // placed in a hash-based collection changes its hash.
    return Objects.hash(profileTuples, vmwareProfileId, name);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump: "class VcentersVmStorageProfile {", one "    field: value" line
    // per property, then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersVmStorageProfile {\n");
    
    sb.append("    profileTuples: ").append(toIndentedString(profileTuples)).append("\n");
    sb.append("    vmwareProfileId: ").append(toIndentedString(vmwareProfileId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of causing a NullPointerException on
    // toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so a multi-line list dump stays under its
    // field; e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
