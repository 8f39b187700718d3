/*
 * Defines the JSON body sent by DatastoresApi.provisionOrMountDatastore to mount a datastore on
 * target objects. Jackson writes it with snake_case property names in a fixed order. Callers build
 * it fluently: each builder method sets one field and returns this, so calls chain, while the
 * setters serve plain bean use. Every field starts null, and equals, hashCode and toString all use
 * the same four fields.
 */
package com.soltevo.vm.management.externalservice.datastore.model;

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
  // Sets the JSON property order to target_moref, datastore_name, datastore_moref, all_hosts.
  MountDataStoreRequest.JSON_PROPERTY_TARGET_MOREF,
  MountDataStoreRequest.JSON_PROPERTY_DATASTORE_NAME,
  MountDataStoreRequest.JSON_PROPERTY_DATASTORE_MOREF,
  MountDataStoreRequest.JSON_PROPERTY_ALL_HOSTS
})
public class MountDataStoreRequest {
  public static final String JSON_PROPERTY_TARGET_MOREF = "target_moref";
  // Starts as null rather than an empty list, so an unset target list stays distinguishable from
  // an empty one until addTargetMorefItem creates it.
  private List<String> targetMoref = null;

  public static final String JSON_PROPERTY_DATASTORE_NAME = "datastore_name";
  private String datastoreName;

  public static final String JSON_PROPERTY_DATASTORE_MOREF = "datastore_moref";
  private String datastoreMoref;

  public static final String JSON_PROPERTY_ALL_HOSTS = "all_hosts";
  // Boxed so that "not given" (null) stays distinct from false.
  private Boolean allHosts;

  public MountDataStoreRequest() {
  }

  public MountDataStoreRequest targetMoref(List<String> targetMoref) {
    
    // Stores the caller's list itself, not a copy. Later changes by the caller show up here, and
    // addTargetMorefItem appends into that same list; if the list is immutable, such as one from
    // List.of, that add throws UnsupportedOperationException.
    this.targetMoref = targetMoref;
    return this;
  }

  public MountDataStoreRequest addTargetMorefItem(String targetMorefItem) {
    // Creates the list lazily on the first add. For example,
    // addTargetMorefItem("host-1").addTargetMorefItem("host-2") on a fresh request leaves
    // ["host-1", "host-2"].
    if (this.targetMoref == null) {
      this.targetMoref = new ArrayList<>();
    }
    this.targetMoref.add(targetMorefItem);
    return this;
  }

   /**
   * Target morefs
   * @return targetMoref
  **/
  @Nullable
 @ApiModelProperty()
  @JsonProperty(JSON_PROPERTY_TARGET_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getTargetMoref() {
    return targetMoref;
  }


  public void setTargetMoref(List<String> targetMoref) {
    this.targetMoref = targetMoref;
  }


  public MountDataStoreRequest datastoreName(String datastoreName) {
    
    this.datastoreName = datastoreName;
    return this;
  }

   /**
   * Datastore name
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

   /**
   * Datastore moref
   * @return datastoreMoref
  **/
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


  public MountDataStoreRequest allHosts(Boolean allHosts) {
    
    this.allHosts = allHosts;
    return this;
  }

   /**
   * Get allHosts
   * @return allHosts
  **/
  @Nullable
 @ApiModelProperty()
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
    // Compares exact runtime classes, so an instance of a subclass never equals this class even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MountDataStoreRequest mountDataStoreRequest = (MountDataStoreRequest) o;
    // Objects.equals handles null fields. The list comparison uses List.equals, so the same morefs
    // in a different order count as unequal.
    return Objects.equals(this.targetMoref, mountDataStoreRequest.targetMoref) &&
        Objects.equals(this.datastoreName, mountDataStoreRequest.datastoreName) &&
        Objects.equals(this.datastoreMoref, mountDataStoreRequest.datastoreMoref) &&
        Objects.equals(this.allHosts, mountDataStoreRequest.allHosts);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, which keeps equal requests in the same
    // hash bucket.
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
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of nested values, so "a\nb" becomes "a\n    b" and stays aligned
    // under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
