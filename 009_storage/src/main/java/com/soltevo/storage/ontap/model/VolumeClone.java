package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class VolumeClone   {
  @JsonProperty("is_flexclone")
  private Boolean isFlexclone = null;

  @JsonProperty("parent_snapshot")
  private SnapshotReference parentSnapshot = null;

  @JsonProperty("parent_svm")
  private AuditSvm parentSvm = null;

  @JsonProperty("parent_volume")
  private CifsShareVolume parentVolume = null;

  /**
   * A percentage from 0 to 100; e.g. 40 means 40 percent of the clone's blocks are split from the
   * parent. This field and splitEstimate have no setters and are filled only by deserialization.
   */
  @JsonProperty("split_complete_percent")
  private Integer splitCompletePercent = null;

  @JsonProperty("split_estimate")
  private Long splitEstimate = null;

  @JsonProperty("split_initiated")
  private Boolean splitInitiated = null;

  /**
   * Set this to true in a POST that creates a FlexClone.
   */
  public VolumeClone isFlexclone(Boolean isFlexclone) {
    this.isFlexclone = isFlexclone;
    return this;
  }

   /**
   * Specifies if this volume is a normal FlexVol or FlexClone. This field needs to be set when creating a FlexClone. Valid in POST.
   * @return isFlexclone
  **/
  @ApiModelProperty(value = "Specifies if this volume is a normal FlexVol or FlexClone. This field needs to be set when creating a FlexClone. Valid in POST.")
  public Boolean isIsFlexclone() {
    return isFlexclone;
  }

  public void setIsFlexclone(Boolean isFlexclone) {
    this.isFlexclone = isFlexclone;
  }

  public VolumeClone parentSnapshot(SnapshotReference parentSnapshot) {
    this.parentSnapshot = parentSnapshot;
    return this;
  }

   /**
   * Get parentSnapshot
   * @return parentSnapshot
  **/
  @ApiModelProperty(value = "")
  public SnapshotReference getParentSnapshot() {
    return parentSnapshot;
  }

  public void setParentSnapshot(SnapshotReference parentSnapshot) {
    this.parentSnapshot = parentSnapshot;
  }

  public VolumeClone parentSvm(AuditSvm parentSvm) {
    this.parentSvm = parentSvm;
    return this;
  }

   /**
   * Get parentSvm
   * @return parentSvm
  **/
  @ApiModelProperty(value = "")
  public AuditSvm getParentSvm() {
    return parentSvm;
  }

  public void setParentSvm(AuditSvm parentSvm) {
    this.parentSvm = parentSvm;
  }

  public VolumeClone parentVolume(CifsShareVolume parentVolume) {
    this.parentVolume = parentVolume;
    return this;
  }

   /**
   * Get parentVolume
   * @return parentVolume
  **/
  @ApiModelProperty(value = "")
  public CifsShareVolume getParentVolume() {
    return parentVolume;
  }

  public void setParentVolume(CifsShareVolume parentVolume) {
    this.parentVolume = parentVolume;
  }

   /**
   * Percentage of FlexClone blocks split from its parent volume.
   * @return splitCompletePercent
  **/
  @ApiModelProperty(value = "Percentage of FlexClone blocks split from its parent volume.")
  public Integer getSplitCompletePercent() {
    return splitCompletePercent;
  }

   /**
   * Space required by the containing-aggregate to split the FlexClone volume.
   * @return splitEstimate
  **/
  @ApiModelProperty(value = "Space required by the containing-aggregate to split the FlexClone volume.")
  public Long getSplitEstimate() {
    return splitEstimate;
  }

  /**
   * Set this in a PATCH to start splitting the clone from its parent volume.
   */
  public VolumeClone splitInitiated(Boolean splitInitiated) {
    this.splitInitiated = splitInitiated;
    return this;
  }

   /**
   * This field is set when split is executed on any FlexClone, that is when the FlexClone volume is split from its parent FlexVol. This field needs to be set for splitting a FlexClone form FlexVol. Valid in PATCH.
   * @return splitInitiated
  **/
  @ApiModelProperty(value = "This field is set when split is executed on any FlexClone, that is when the FlexClone volume is split from its parent FlexVol. This field needs to be set for splitting a FlexClone form FlexVol. Valid in PATCH.")
  public Boolean isSplitInitiated() {
    return splitInitiated;
  }

  public void setSplitInitiated(Boolean splitInitiated) {
    this.splitInitiated = splitInitiated;
  }


  /**
   * getClass() is compared, so subclasses never match. Two nulls are equal, and hashCode must use
   * the same seven fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolumeClone volumeClone = (VolumeClone) o;
    return Objects.equals(this.isFlexclone, volumeClone.isFlexclone) &&
        Objects.equals(this.parentSnapshot, volumeClone.parentSnapshot) &&
        Objects.equals(this.parentSvm, volumeClone.parentSvm) &&
        Objects.equals(this.parentVolume, volumeClone.parentVolume) &&
        Objects.equals(this.splitCompletePercent, volumeClone.splitCompletePercent) &&
        Objects.equals(this.splitEstimate, volumeClone.splitEstimate) &&
        Objects.equals(this.splitInitiated, volumeClone.splitInitiated);
  }

  @Override
  public int hashCode() {
    return Objects.hash(isFlexclone, parentSnapshot, parentSvm, parentVolume, splitCompletePercent, splitEstimate, splitInitiated);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VolumeClone {\n");
    
    sb.append("    isFlexclone: ").append(toIndentedString(isFlexclone)).append("\n");
    sb.append("    parentSnapshot: ").append(toIndentedString(parentSnapshot)).append("\n");
    sb.append("    parentSvm: ").append(toIndentedString(parentSvm)).append("\n");
    sb.append("    parentVolume: ").append(toIndentedString(parentVolume)).append("\n");
    sb.append("    splitCompletePercent: ").append(toIndentedString(splitCompletePercent)).append("\n");
    sb.append("    splitEstimate: ").append(toIndentedString(splitEstimate)).append("\n");
    sb.append("    splitInitiated: ").append(toIndentedString(splitInitiated)).append("\n");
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
