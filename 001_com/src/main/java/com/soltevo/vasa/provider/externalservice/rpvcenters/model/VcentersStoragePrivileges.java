/*
 * Holds the two privilege lists of a storage backend user, allowed and disallowed, for JSON
 * exchange with Jackson. Both are written in that order and always included. Each list starts
 * empty and can be replaced whole or grown one item at a time. equals, hashCode and toString use
 * both lists.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Privileges of the user added with the storage-backend. Exists only for the storage cluster or storage VM that is added as storage backend.
 */
@ApiModel(description = "Privileges of the user added with the storage-backend. Exists only for the storage cluster or storage VM that is added as storage backend.")
@JsonPropertyOrder({ VcentersStoragePrivileges.JSON_PROPERTY_ALLOWED, VcentersStoragePrivileges.JSON_PROPERTY_DISALLOWED })
public class VcentersStoragePrivileges {
  public static final String JSON_PROPERTY_ALLOWED = "allowed";
  // Starts as an empty ArrayList, unlike the lists in VcentersStorageCluster. That lets
  // addAllowedItem append without a null check, and an unset list serializes as [].
  private List<VcentersStoragePrivilegeType> allowed = new ArrayList<>();

  public static final String JSON_PROPERTY_DISALLOWED = "disallowed";
  private List<VcentersStoragePrivilegeType> disallowed = new ArrayList<>();

  public VcentersStoragePrivileges allowed(List<VcentersStoragePrivilegeType> allowed) {

    // Stores the caller's list itself, so later additions and outside changes to that list affect
    // each other.
    this.allowed = allowed;
    return this;
  }

  public VcentersStoragePrivileges addAllowedItem(VcentersStoragePrivilegeType allowedItem) {
    // Needs a non-null, modifiable list: after allowed(null) or setAllowed(null), this throws
    // NullPointerException.
    this.allowed.add(allowedItem);
    return this;
  }

  /**
   * List of allowed privileges.
   * 
   * @return allowed
   **/
  @ApiModelProperty(required = true, value = "List of allowed privileges.")
  @JsonProperty(JSON_PROPERTY_ALLOWED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<VcentersStoragePrivilegeType> getAllowed() {
    // With Include.ALWAYS, Jackson writes the key even when the list is null or empty.
    return allowed;
  }

  public void setAllowed(List<VcentersStoragePrivilegeType> allowed) {
    this.allowed = allowed;
  }

  public VcentersStoragePrivileges disallowed(List<VcentersStoragePrivilegeType> disallowed) {

    this.disallowed = disallowed;
    return this;
  }

  public VcentersStoragePrivileges addDisallowedItem(VcentersStoragePrivilegeType disallowedItem) {
    // Same precondition as addAllowedItem, applied to the disallowed list.
    this.disallowed.add(disallowedItem);
    return this;
  }

  /**
   * List of disallowed  privileges.
   * 
   * @return disallowed
   **/
  @ApiModelProperty(required = true, value = "List of disallowed  privileges.")
  @JsonProperty(JSON_PROPERTY_DISALLOWED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<VcentersStoragePrivilegeType> getDisallowed() {
    return disallowed;
  }

  public void setDisallowed(List<VcentersStoragePrivilegeType> disallowed) {
    this.disallowed = disallowed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersStoragePrivileges vcentersStoragePrivileges = (VcentersStoragePrivileges) o;
    // Lists compare element by element in order, so the same privileges listed in a different
    // order make two objects unequal.
    return Objects.equals(this.allowed, vcentersStoragePrivileges.allowed) && Objects.equals(this.disallowed, vcentersStoragePrivileges.disallowed);
  }

  @Override
  public int hashCode() {
    return Objects.hash(allowed, disallowed);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersStoragePrivileges {\n");
    sb.append("    allowed: ").append(toIndentedString(allowed)).append("\n");
    sb.append("    disallowed: ").append(toIndentedString(disallowed)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested lines by four spaces, matching the field lines that toString writes.
    return o.toString().replace("\n", "\n    ");
  }

}
