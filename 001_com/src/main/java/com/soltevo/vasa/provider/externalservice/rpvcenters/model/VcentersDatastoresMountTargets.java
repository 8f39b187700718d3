/*
 * Carries a VcentersDatastoreOp value and two lists of reference strings, one naming datastores
 * and one naming compute resources, as a Jackson-mapped request body. Unlike the other models
 * here, both lists start as empty ArrayLists, so the add*Item methods append without a null check.
 * Every getter uses ALWAYS inclusion, so all three keys are written even when empty or null.
 * Nothing enforces the required flags: the no-argument constructor leaves the VcentersDatastoreOp
 * field null until it is set.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  VcentersDatastoresMountTargets.JSON_PROPERTY_OP,
  VcentersDatastoresMountTargets.JSON_PROPERTY_DATASTORE_MOREFS,
  VcentersDatastoresMountTargets.JSON_PROPERTY_COMPUTE_MOREFS
})
public class VcentersDatastoresMountTargets {
  public static final String JSON_PROPERTY_OP = "op";
  private VcentersDatastoreOp op;

  public static final String JSON_PROPERTY_DATASTORE_MOREFS = "datastore_morefs";
  // Starts empty, so a fresh object writes "datastore_morefs": [] and addDatastoreMorefsItem can
  // append at once.
  private List<String> datastoreMorefs = new ArrayList<>();

  public static final String JSON_PROPERTY_COMPUTE_MOREFS = "compute_morefs";
  private List<String> computeMorefs = new ArrayList<>();

  public VcentersDatastoresMountTargets() { 
  }

  public VcentersDatastoresMountTargets op(VcentersDatastoreOp op) {
    
    this.op = op;
    return this;
  }

   /**
   * Get op
   * @return op
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_OP)
  @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public VcentersDatastoreOp getOp() {
    return op;
  }


  public void setOp(VcentersDatastoreOp op) {
    this.op = op;
  }


  // Replaces the list with the caller's reference. After passing null, a later
  // addDatastoreMorefsItem throws NullPointerException, because that method does not recreate the
  // list.
  public VcentersDatastoresMountTargets datastoreMorefs(List<String> datastoreMorefs) {
    
    this.datastoreMorefs = datastoreMorefs;
    return this;
  }

  public VcentersDatastoresMountTargets addDatastoreMorefsItem(String datastoreMorefsItem) {
    // Appends without checking for duplicates or null; if the list came from a caller, the element
    // also appears in the caller's list.
    this.datastoreMorefs.add(datastoreMorefsItem);
    return this;
  }

   /**
   * MOREFs of datastores to be mounted
   * @return datastoreMorefs
  **/
  @ApiModelProperty(required = true, value = "MOREFs of datastores to be mounted")
  @JsonProperty(JSON_PROPERTY_DATASTORE_MOREFS)
  @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public List<String> getDatastoreMorefs() {
    return datastoreMorefs;
  }


  public void setDatastoreMorefs(List<String> datastoreMorefs) {
    this.datastoreMorefs = datastoreMorefs;
  }


  public VcentersDatastoresMountTargets computeMorefs(List<String> computeMorefs) {
    
    this.computeMorefs = computeMorefs;
    return this;
  }

  // Same rule as addDatastoreMorefsItem: it fails with NullPointerException if computeMorefs was
  // set to null.
  public VcentersDatastoresMountTargets addComputeMorefsItem(String computeMorefsItem) {
    this.computeMorefs.add(computeMorefsItem);
    return this;
  }

   /**
   * Moref&#39;s of target compute resources e.g., ESXi Hosts, Clusters or Datacenters
   * @return computeMorefs
  **/
  @ApiModelProperty(required = true, value = "Moref's of target compute resources e.g., ESXi Hosts, Clusters or Datacenters")
  @JsonProperty(JSON_PROPERTY_COMPUTE_MOREFS)
  @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public List<String> getComputeMorefs() {
    return computeMorefs;
  }


  public void setComputeMorefs(List<String> computeMorefs) {
    this.computeMorefs = computeMorefs;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersDatastoresMountTargets vcentersDatastoresMountTargets = (VcentersDatastoresMountTargets) o;
    // Lists compare by content and order, so the same references in a different order make two
    // objects unequal.
    return Objects.equals(this.op, vcentersDatastoresMountTargets.op) &&
        Objects.equals(this.datastoreMorefs, vcentersDatastoresMountTargets.datastoreMorefs) &&
        Objects.equals(this.computeMorefs, vcentersDatastoresMountTargets.computeMorefs);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields as equals, so equal objects hash alike.
    return Objects.hash(op, datastoreMorefs, computeMorefs);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersDatastoresMountTargets {\n");
    sb.append("    op: ").append(toIndentedString(op)).append("\n");
    sb.append("    datastoreMorefs: ").append(toIndentedString(datastoreMorefs)).append("\n");
    sb.append("    computeMorefs: ").append(toIndentedString(computeMorefs)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
