/*
 * Holds an aggregate's space figures, bound to and from JSON by Jackson under the snake_case keys
 * in the @JsonProperty annotations. Six of the entries are nested model objects, and footprint is
 * a plain Long. The fluent methods and the setters write the same fields, so callers may use
 * either. footprint has no method that writes it, so only Jackson fills it, through its annotated
 * field. equals, hashCode and toString each read all seven fields, so a new field has to be added
 * to all three to keep them in step.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class AggregateSpace   {
  /**
   * Every field starts as null. Jackson leaves a field null when its key is missing and sets it
   * null for a JSON null, so null covers both cases.
   */
  @JsonProperty("block_storage")
  private AggregateSpaceBlockStorage blockStorage = null;

  @JsonProperty("cloud_storage")
  private AggregateSpaceCloudStorage cloudStorage = null;

  @JsonProperty("efficiency")
  private AggregateSpaceEfficiency efficiency = null;

  @JsonProperty("efficiency_without_snapshots")
  private AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots = null;

  @JsonProperty("efficiency_without_snapshots_flexclones")
  private AggregateSpaceEfficiencyWithoutSnapshotsFlexclones efficiencyWithoutSnapshotsFlexclones = null;

  /**
   * Boxed Long in bytes, so an unrequested or absent value stays null instead of reading as 0.
   */
  @JsonProperty("footprint")
  private Long footprint = null;

  @JsonProperty("snapshot")
  private AggregateSpaceSnapshot snapshot = null;

  /**
   * Assigns and returns this so calls chain, e.g. new AggregateSpace().blockStorage(b).snapshot(s)
   * sets two fields in one expression.
   */
  public AggregateSpace blockStorage(AggregateSpaceBlockStorage blockStorage) {
    this.blockStorage = blockStorage;
    return this;
  }

  /**
   * Get blockStorage
   * @return blockStorage
   **/
  @ApiModelProperty(value = "")
  public AggregateSpaceBlockStorage getBlockStorage() {
    return blockStorage;
  }

  /**
   * Same effect as blockStorage(..) but returns nothing, which fits JavaBean-style property
   * access.
   */
  public void setBlockStorage(AggregateSpaceBlockStorage blockStorage) {
    this.blockStorage = blockStorage;
  }

  public AggregateSpace cloudStorage(AggregateSpaceCloudStorage cloudStorage) {
    this.cloudStorage = cloudStorage;
    return this;
  }

  /**
   * Get cloudStorage
   * @return cloudStorage
   **/
  @ApiModelProperty(value = "")
  public AggregateSpaceCloudStorage getCloudStorage() {
    return cloudStorage;
  }

  public void setCloudStorage(AggregateSpaceCloudStorage cloudStorage) {
    this.cloudStorage = cloudStorage;
  }

  public AggregateSpace efficiency(AggregateSpaceEfficiency efficiency) {
    this.efficiency = efficiency;
    return this;
  }

  /**
   * Get efficiency
   * @return efficiency
   **/
  @ApiModelProperty(value = "")
  public AggregateSpaceEfficiency getEfficiency() {
    return efficiency;
  }

  public void setEfficiency(AggregateSpaceEfficiency efficiency) {
    this.efficiency = efficiency;
  }

  public AggregateSpace efficiencyWithoutSnapshots(AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots) {
    this.efficiencyWithoutSnapshots = efficiencyWithoutSnapshots;
    return this;
  }

  /**
   * Get efficiencyWithoutSnapshots
   * @return efficiencyWithoutSnapshots
   **/
  @ApiModelProperty(value = "")
  public AggregateSpaceEfficiencyWithoutSnapshots getEfficiencyWithoutSnapshots() {
    return efficiencyWithoutSnapshots;
  }

  public void setEfficiencyWithoutSnapshots(AggregateSpaceEfficiencyWithoutSnapshots efficiencyWithoutSnapshots) {
    this.efficiencyWithoutSnapshots = efficiencyWithoutSnapshots;
  }

  public AggregateSpace efficiencyWithoutSnapshotsFlexclones(AggregateSpaceEfficiencyWithoutSnapshotsFlexclones efficiencyWithoutSnapshotsFlexclones) {
    this.efficiencyWithoutSnapshotsFlexclones = efficiencyWithoutSnapshotsFlexclones;
    return this;
  }

  /**
   * Get efficiencyWithoutSnapshotsFlexclones
   * @return efficiencyWithoutSnapshotsFlexclones
   **/
  @ApiModelProperty(value = "")
  public AggregateSpaceEfficiencyWithoutSnapshotsFlexclones getEfficiencyWithoutSnapshotsFlexclones() {
    return efficiencyWithoutSnapshotsFlexclones;
  }

  public void setEfficiencyWithoutSnapshotsFlexclones(AggregateSpaceEfficiencyWithoutSnapshotsFlexclones efficiencyWithoutSnapshotsFlexclones) {
    this.efficiencyWithoutSnapshotsFlexclones = efficiencyWithoutSnapshotsFlexclones;
  }

  /**
   * A summation of volume footprints (including volume guarantees), in bytes. This includes all of the volume footprints in the block_storage tier and the cloud_storage tier. This is an advanced property; there is an added cost to retrieving its value. The field is not populated for either a collection GET or an instance GET unless it is explicitly requested using the fields query parameter containing either footprint or **.
   * @return footprint
   **/
  @ApiModelProperty(example = "608896", value = "A summation of volume footprints (including volume guarantees), in bytes. This includes all of the volume footprints in the block_storage tier and the cloud_storage tier. This is an advanced property; there is an added cost to retrieving its value. The field is not populated for either a collection GET or an instance GET unless it is explicitly requested using the <i>fields</i> query parameter containing either footprint or **. ")
  public Long getFootprint() {
    return footprint;
  }

  public AggregateSpace snapshot(AggregateSpaceSnapshot snapshot) {
    this.snapshot = snapshot;
    return this;
  }

  /**
   * Get snapshot
   * @return snapshot
   **/
  @ApiModelProperty(value = "")
  public AggregateSpaceSnapshot getSnapshot() {
    return snapshot;
  }

  public void setSnapshot(AggregateSpaceSnapshot snapshot) {
    this.snapshot = snapshot;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Identity check first, so comparing an object with itself skips the field-by-field work.
    if (this == o) {
      return true;
    }
    // getClass() is used instead of instanceof, so an instance of a subclass is never equal to a
    // plain AggregateSpace.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateSpace aggregateSpace = (AggregateSpace) o;
    // Objects.equals treats two nulls as equal and compares nested models through their own
    // equals, so two objects are equal only if every field matches that way.
    return Objects.equals(this.blockStorage, aggregateSpace.blockStorage) &&
        Objects.equals(this.cloudStorage, aggregateSpace.cloudStorage) &&
        Objects.equals(this.efficiency, aggregateSpace.efficiency) &&
        Objects.equals(this.efficiencyWithoutSnapshots, aggregateSpace.efficiencyWithoutSnapshots) &&
        Objects.equals(this.efficiencyWithoutSnapshotsFlexclones, aggregateSpace.efficiencyWithoutSnapshotsFlexclones) &&
        Objects.equals(this.footprint, aggregateSpace.footprint) &&
        Objects.equals(this.snapshot, aggregateSpace.snapshot);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hashes. Null
    // fields count as 0.
    return Objects.hash(blockStorage, cloudStorage, efficiency, efficiencyWithoutSnapshots, efficiencyWithoutSnapshotsFlexclones, footprint, snapshot);
  }


  @Override
  public String toString()  {
    // Builds a multi-line block with one "name: value" line per field, in declaration order.
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateSpace {\n");
    
    sb.append("    blockStorage: ").append(toIndentedString(blockStorage)).append("\n");
    sb.append("    cloudStorage: ").append(toIndentedString(cloudStorage)).append("\n");
    sb.append("    efficiency: ").append(toIndentedString(efficiency)).append("\n");
    sb.append("    efficiencyWithoutSnapshots: ").append(toIndentedString(efficiencyWithoutSnapshots)).append("\n");
    sb.append("    efficiencyWithoutSnapshotsFlexclones: ").append(toIndentedString(efficiencyWithoutSnapshotsFlexclones)).append("\n");
    sb.append("    footprint: ").append(toIndentedString(footprint)).append("\n");
    sb.append("    snapshot: ").append(toIndentedString(snapshot)).append("\n");
    // The closing brace has no trailing newline. An enclosing toString relies on this when it
    // appends its own line break after a nested value.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the literal "null" for an unset field instead of throwing on o.toString().
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break so a nested block lines up under its field. For
    // example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }", and the first
    // line stays on the same line as "blockStorage: ".
    return o.toString().replace("\n", "\n    ");
  }
}
