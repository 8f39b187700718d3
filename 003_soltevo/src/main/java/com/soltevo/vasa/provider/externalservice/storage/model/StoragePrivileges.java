/*
 * Carries two lists of StoragePrivilegeType values, one for allowed and one for disallowed
 * privileges. Both lists start empty and are always written to JSON, so output contains [] rather
 * than omitting a key. The add methods append to the list currently held, while the fluent methods
 * and setters replace it. equals, hashCode and toString compare or print the two lists in order.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Privileges of storage cluster or storage VM.
 */
@ApiModel(description = "Privileges of storage cluster or storage VM.")
@JsonPropertyOrder({
  StoragePrivileges.JSON_PROPERTY_ALLOWED,
  StoragePrivileges.JSON_PROPERTY_DISALLOWED
})
public class StoragePrivileges {
  public static final String JSON_PROPERTY_ALLOWED = "allowed";
  // Initialized to an empty ArrayList so addAllowedItem works on a fresh instance without a null
  // check.
  private List<StoragePrivilegeType> allowed = new ArrayList<>();

  public static final String JSON_PROPERTY_DISALLOWED = "disallowed";
  private List<StoragePrivilegeType> disallowed = new ArrayList<>();


  public StoragePrivileges allowed(List<StoragePrivilegeType> allowed) {
    
    // Replaces the list reference; if null is passed, addAllowedItem then throws
    // NullPointerException because it has no lazy creation step.
    this.allowed = allowed;
    return this;
  }

  public StoragePrivileges addAllowedItem(StoragePrivilegeType allowedItem) {
    // Appends to the held list, which after allowed(...) is the caller's own list object, so the
    // caller sees the added item too.
    this.allowed.add(allowedItem);
    return this;
  }

   /**
   * List of allowed privileges.
   * @return allowed
  **/
  @ApiModelProperty(required = true, value = "List of allowed privileges.")
  @JsonProperty(JSON_PROPERTY_ALLOWED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<StoragePrivilegeType> getAllowed() {
    // Returns the live list, not a copy; changes made through it alter this object's state and
    // equality.
    return allowed;
  }

  public void setAllowed(List<StoragePrivilegeType> allowed) {
    this.allowed = allowed;
  }


  // Same replacement rule as allowed(...): the reference is stored as given, and passing null
  // makes addDisallowedItem throw.
  public StoragePrivileges disallowed(List<StoragePrivilegeType> disallowed) {
    
    this.disallowed = disallowed;
    return this;
  }

  public StoragePrivileges addDisallowedItem(StoragePrivilegeType disallowedItem) {
    this.disallowed.add(disallowedItem);
    return this;
  }

   /**
   * List of disallowed  privileges.
   * @return disallowed
  **/
  @ApiModelProperty(required = true, value = "List of disallowed  privileges.")
  @JsonProperty(JSON_PROPERTY_DISALLOWED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<StoragePrivilegeType> getDisallowed() {
    return disallowed;
  }

  public void setDisallowed(List<StoragePrivilegeType> disallowed) {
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
    StoragePrivileges storagePrivileges = (StoragePrivileges) o;
    // Order and duplicates matter: allowed lists [A, B] and [B, A] make two instances unequal.
    return Objects.equals(this.allowed, storagePrivileges.allowed) &&
        Objects.equals(this.disallowed, storagePrivileges.disallowed);
  }

  @Override
  public int hashCode() {
    // Built from the same two lists as equals, so equal instances always hash alike.
    return Objects.hash(allowed, disallowed);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StoragePrivileges {\n");
    
    sb.append("    allowed: ").append(toIndentedString(allowed)).append("\n");
    sb.append("    disallowed: ").append(toIndentedString(disallowed)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A list's toString is a single line, so indentation changes nothing unless an element's own
    // text contains newlines.
    return o.toString().replace("\n", "\n    ");
  }

}
