/*
 * Holds the body of a datastore mount request as four nullable properties that Jackson reads and
 * writes under the snake_case keys in the JSON_PROPERTY_ constants, in the order fixed by
 * @JsonPropertyOrder. Each property has a fluent method that returns this for chaining, plus a
 * plain getter and setter for bean-style access. The list property also has an add method that
 * creates the list on first use. equals, hashCode and toString all cover the same four fields, so
 * a new field must be added to each of them and to the order list.
 */
package com.soltevo.vasa.provider.externalservice.datastore.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * MountDataStoreRequest
 */
@JsonPropertyOrder({
  // The order names the constants rather than literal strings, so renaming a JSON key means
  // changing only its constant.
  MountDataStoreRequest.JSON_PROPERTY_TARGET_MOREF,
  MountDataStoreRequest.JSON_PROPERTY_DATASTORE_NAME,
  MountDataStoreRequest.JSON_PROPERTY_DATASTORE_MOREF,
  MountDataStoreRequest.JSON_PROPERTY_ALL_HOSTS
})

public class MountDataStoreRequest {
  public static final String JSON_PROPERTY_TARGET_MOREF = "target_moref";
  // Starts as null rather than an empty list, so a request built without targets returns null from
  // getTargetMoref() until a list is set or an item is added.
  private List<String> targetMoref = null;

  public static final String JSON_PROPERTY_DATASTORE_NAME = "datastore_name";
  private String datastoreName;

  public static final String JSON_PROPERTY_DATASTORE_MOREF = "datastore_moref";
  private String datastoreMoref;

  public static final String JSON_PROPERTY_ALL_HOSTS = "all_hosts";
  private Boolean allHosts;


  public MountDataStoreRequest targetMoref(List<String> targetMoref) {
    // Stores the caller's list itself, not a copy, so later changes to that list show up here, and
    // addTargetMorefItem also changes the caller's list.
    this.targetMoref = targetMoref;
    return this;
  }

  public MountDataStoreRequest addTargetMorefItem(String targetMorefItem) {
    // Creates the list lazily: on a fresh object, adding "a" and then "b" yields the list [a, b].
    // If the list was set from an unmodifiable one, add throws UnsupportedOperationException.
    if (this.targetMoref == null) {
      this.targetMoref = new ArrayList<>();
    }
    this.targetMoref.add(targetMorefItem);
    return this;
  }

  // USE_DEFAULTS leaves inclusion to the class or mapper default, so whether a null value is
  // written or dropped depends on that configuration.
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TARGET_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getTargetMoref() {
    return targetMoref;
  }


  public void setTargetMoref(List<String> targetMoref) {
    this.targetMoref = targetMoref;
  }


  /**
   * name of the datastore
   * @param datastoreName
   * @return MountDataStoreRequest
  **/
  public MountDataStoreRequest datastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
    return this;
  }

   /**
   * name of the datastore
   * @return datastoreName
  **/
  @Nullable
  @ApiModelProperty(example = "TestDS", value = "")
  @JsonProperty(JSON_PROPERTY_DATASTORE_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreName() {
    return datastoreName;
  }


  public void setDatastoreName(String datastoreName) {
    this.datastoreName = datastoreName;
  }


  public MountDataStoreRequest datastoreMoref(String datastoreMoref) {
    this.datastoreMoref = datastoreMoref;
    return this;
  }

  @Nullable
  @ApiModelProperty(example = "datastore-1", value = "")
  @JsonProperty(JSON_PROPERTY_DATASTORE_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreMoref() {
    return datastoreMoref;
  }


  public void setDatastoreMoref(String datastoreMoref) {
    this.datastoreMoref = datastoreMoref;
  }


  /**
   * Flag to mount to all hosts
   * @param allHosts
   * @return MountDataStoreRequest
  **/
  public MountDataStoreRequest allHosts(Boolean allHosts) {
    this.allHosts = allHosts;
    return this;
  }

   /**
   * Flag to mount to all hosts
   * @return allHosts
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ALL_HOSTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAllHosts() {
    return allHosts;
  }


  public void setAllHosts(Boolean allHosts) {
    this.allHosts = allHosts;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means a subclass instance never equals an instance of this class,
    // even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MountDataStoreRequest mountDataStoreRequest = (MountDataStoreRequest) o;
    // Objects.equals treats two nulls as equal, but a null list and an empty list are not equal.
    return Objects.equals(this.targetMoref, mountDataStoreRequest.targetMoref) &&
        Objects.equals(this.datastoreName, mountDataStoreRequest.datastoreName) &&
        Objects.equals(this.datastoreMoref, mountDataStoreRequest.datastoreMoref) &&
        Objects.equals(this.allHosts, mountDataStoreRequest.allHosts);
  }

  @Override
  public int hashCode() {
    // The fields are mutable, so changing one after the object is placed in a hash-based
    // collection changes its hash and can make it unfindable there.
    return Objects.hash(targetMoref, datastoreName, datastoreMoref, allHosts);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MountDataStoreRequest {\n");
    sb.append("    targetMoref: ").append(toIndentedString(targetMoref)).append("\n");
    sb.append("    datastoreName: ").append(toIndentedString(datastoreName)).append("\n");
    sb.append("    datastoreMoref: ").append(toIndentedString(datastoreMoref)).append("\n");
    sb.append("    allHosts: ").append(toIndentedString(allHosts)).append("\n");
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
    // Adds four spaces after each newline so a nested multi-line value lines up under its field
    // label; "a\nb" becomes "a\n    b", while the first line keeps the position set by its label.
    return o.toString().replace("\n", "\n    ");
  }

}
