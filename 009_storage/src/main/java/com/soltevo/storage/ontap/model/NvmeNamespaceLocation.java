/*
 * Describes where an NVMe namespace sits as five optional parts: the namespace name, node, qtree,
 * storage availability zone and volume. Each part has a fluent method returning this and a plain
 * setter, and is bound to JSON by Gson through @SerializedName. Jackson maps namespace and qtree
 * by their getter and setter names, which already equal the JSON keys, and the other three through
 * @JsonProperty. equals, hashCode and toString compare and print all five fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The location of the NVMe namespace within the ONTAP cluster.  The NVMe namespace name can be changed by PATCHing the `name` property. The `location` properties are read-only. 
 */
@Schema(description = "The location of the NVMe namespace within the ONTAP cluster.  The NVMe namespace name can be changed by PATCHing the `name` property. The `location` properties are read-only. ")
public class NvmeNamespaceLocation {
  @SerializedName("namespace")
  private String namespace = null;

  /**
   * Starts null like every field, so an empty JSON object leaves all five parts unset.
   */
  @SerializedName("node")
  @JsonProperty("node")
  private NvmeNamespaceLocationNode node = null;

  /**
   * Jackson reaches this field through getQtree and setQtree, whose derived name "qtree" matches
   * the Gson key.
   */
  @SerializedName("qtree")
  private NvmeNamespaceLocationQtree qtree = null;

  @SerializedName("storage_availability_zone")
  @JsonProperty("storage_availability_zone")
  private NvmeNamespaceLocationStorageAvailabilityZone storageAvailabilityZone = null;

  @SerializedName("volume")
  @JsonProperty("volume")
  private NvmeNamespaceLocationVolume volume = null;

  public NvmeNamespaceLocation namespace(String namespace) {
    // Sets the read-only namespace value locally; it is a plain field assignment with no check on
    // where the object is sent.
    this.namespace = namespace;
    return this;
  }

   /**
   *  The namespace property is read-only and cannot be set in POST or PATCH. Use the `name` property for POST and PATCH. 
   * @return namespace
  **/
  @Schema(example = "namespace1", description = " The namespace property is read-only and cannot be set in POST or PATCH. Use the `name` property for POST and PATCH. ")
  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  public NvmeNamespaceLocation node(NvmeNamespaceLocationNode node) {
    this.node = node;
    return this;
  }

   /**
   * Get node
   * @return node
  **/
  @Schema(description = "")
  public NvmeNamespaceLocationNode getNode() {
    return node;
  }

  public void setNode(NvmeNamespaceLocationNode node) {
    this.node = node;
  }

  public NvmeNamespaceLocation qtree(NvmeNamespaceLocationQtree qtree) {
    this.qtree = qtree;
    return this;
  }

   /**
   * Get qtree
   * @return qtree
  **/
  @Schema(description = "")
  public NvmeNamespaceLocationQtree getQtree() {
    return qtree;
  }

  public void setQtree(NvmeNamespaceLocationQtree qtree) {
    this.qtree = qtree;
  }

  public NvmeNamespaceLocation storageAvailabilityZone(NvmeNamespaceLocationStorageAvailabilityZone storageAvailabilityZone) {
    // Fluent form of setStorageAvailabilityZone, returning this so calls can be chained with node,
    // qtree and volume.
    this.storageAvailabilityZone = storageAvailabilityZone;
    return this;
  }

   /**
   * Get storageAvailabilityZone
   * @return storageAvailabilityZone
  **/
  @ApiModelProperty("")
  public NvmeNamespaceLocationStorageAvailabilityZone getStorageAvailabilityZone() {
    return storageAvailabilityZone;
  }

  public void setStorageAvailabilityZone(NvmeNamespaceLocationStorageAvailabilityZone storageAvailabilityZone) {
    // Plain setter that replaces the reference without copying, so later changes to the passed
    // object are visible here.
    this.storageAvailabilityZone = storageAvailabilityZone;
  }

  public NvmeNamespaceLocation volume(NvmeNamespaceLocationVolume volume) {
    this.volume = volume;
    return this;
  }

   /**
   * Get volume
   * @return volume
  **/
  @Schema(description = "")
  public NvmeNamespaceLocationVolume getVolume() {
    return volume;
  }

  public void setVolume(NvmeNamespaceLocationVolume volume) {
    this.volume = volume;
  }

  @Override
  public boolean equals(Object o) {
    // Same instance short-circuits to true before any field comparison.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Exact class match is required, so subclasses never compare equal to this type.
      return false;
    }
    NvmeNamespaceLocation nvmeNamespaceLocation = (NvmeNamespaceLocation) o;
    // Null-safe comparison of all five fields; two locations with every field null are equal.
    return Objects.equals(this.namespace, nvmeNamespaceLocation.namespace) &&
        Objects.equals(this.node, nvmeNamespaceLocation.node) &&
        Objects.equals(this.qtree, nvmeNamespaceLocation.qtree) &&
        Objects.equals(this.storageAvailabilityZone, nvmeNamespaceLocation.storageAvailabilityZone) &&
        Objects.equals(this.volume, nvmeNamespaceLocation.volume);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal locations always share a hash
    // code.
    return Objects.hash(namespace, node, qtree, storageAvailabilityZone, volume);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line dump with one labelled line per field, used for logging and debugging.
    sb.append("class NvmeNamespaceLocation {\n");

    sb.append("    namespace: ").append(toIndentedString(namespace)).append("\n");
    sb.append("    node: ").append(toIndentedString(node)).append("\n");
    sb.append("    qtree: ").append(toIndentedString(qtree)).append("\n");
    sb.append("    storageAvailabilityZone: ").append(toIndentedString(storageAvailabilityZone)).append("\n");
    sb.append("    volume: ").append(toIndentedString(volume)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      // Null fields print as null rather than throwing.
      return "null";
    }
    // Shifts nested lines right by four spaces, e.g. a volume's "a\nb" prints as "a\n    b" under
    // its label.
    return o.toString().replace("\n", "\n    ");
  }

}
