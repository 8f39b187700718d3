/*
 * Holds two lists of privilege types, one allowed and one disallowed, as a Jackson-mapped bean.
 * Both lists start as empty ArrayLists and their getters carry @NotNull, so validation fails if
 * either has been set to null. The add methods append to the list currently held, while the fluent
 * methods and setters replace it. equals, hashCode and toString all use both lists.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * Privileges of storage cluster or storage VM.
 */
@ApiModel(description = "Privileges of storage cluster or storage VM.")

public class StoragePrivileges   {
  /**
   * Empty by default so addAllowedItem works without setup; the class does not stop the same type
   * from appearing twice or in both lists.
   */
  @JsonProperty("allowed")
  @Valid
  private List<StoragePrivilegeType> allowed = new ArrayList<StoragePrivilegeType>();

  @JsonProperty("disallowed")
  @Valid
  private List<StoragePrivilegeType> disallowed = new ArrayList<StoragePrivilegeType>();

  public StoragePrivileges allowed(List<StoragePrivilegeType> allowed) {
    this.allowed = allowed;
    return this;
  }

  /**
   * Appends to whatever list is held, so after allowed(null) or setAllowed(null) this throws
   * NullPointerException; it has no lazy creation like StorageDiscovery's add method.
   */
  public StoragePrivileges addAllowedItem(StoragePrivilegeType allowedItem) {
    this.allowed.add(allowedItem);
    return this;
  }

   /**
   * List of allowed privileges.
   * @return allowed
  **/
  @ApiModelProperty(required = true, value = "List of allowed privileges.")
      @NotNull

    @Valid
    public List<StoragePrivilegeType> getAllowed() {
    return allowed;
  }

  public void setAllowed(List<StoragePrivilegeType> allowed) {
    this.allowed = allowed;
  }

  public StoragePrivileges disallowed(List<StoragePrivilegeType> disallowed) {
    this.disallowed = disallowed;
    return this;
  }

  /**
   * Shares the allowed side's rule: the list must be non-null, and a list passed in earlier is
   * modified in place.
   */
  public StoragePrivileges addDisallowedItem(StoragePrivilegeType disallowedItem) {
    this.disallowed.add(disallowedItem);
    return this;
  }

   /**
   * List of disallowed  privileges.
   * @return disallowed
  **/
  @ApiModelProperty(required = true, value = "List of disallowed  privileges.")
      @NotNull

    @Valid
    public List<StoragePrivilegeType> getDisallowed() {
    return disallowed;
  }

  public void setDisallowed(List<StoragePrivilegeType> disallowed) {
    this.disallowed = disallowed;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StoragePrivileges storagePrivileges = (StoragePrivileges) o;
    return Objects.equals(this.allowed, storagePrivileges.allowed) &&
        Objects.equals(this.disallowed, storagePrivileges.disallowed);
  }

  /**
   * Two fresh instances hash alike: each empty list hashes to 1, giving 31 × (31 + 1) + 1 = 993.
   */
  @Override
  public int hashCode() {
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
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
