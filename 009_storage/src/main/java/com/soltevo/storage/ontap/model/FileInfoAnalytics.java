package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Additional file system analytics information summarizing all descendents of a directory. &lt;br/&gt; This property is only populated if file system analytics is enabled on the containing volume. &lt;br/&gt; In the context of the &#x60;records&#x60; property of a [&#x60;file_info_response&#x60;](#model-file_info_response), analytics objects will only include properties that may vary between elements within the collection. For example, the analytics objects will not contain histogram labels, since the same histogram labels are used for all elements within the collection. The invariant information is instead available via the &#x60;analytics&#x60; property of the [&#x60;file_info_response&#x60;](#model-file_info_response). This avoids an excessive amount of duplicated information when a [&#x60;GET  /storage/volumes/{volume.uuid}/files/{path}&#x60;](#/storage/file_collection_get) call returns a large collection. 
 */
@ApiModel(description = "Additional file system analytics information summarizing all descendents of a directory. <br/> This property is only populated if file system analytics is enabled on the containing volume. <br/> In the context of the `records` property of a [`file_info_response`](#model-file_info_response), analytics objects will only include properties that may vary between elements within the collection. For example, the analytics objects will not contain histogram labels, since the same histogram labels are used for all elements within the collection. The invariant information is instead available via the `analytics` property of the [`file_info_response`](#model-file_info_response). This avoids an excessive amount of duplicated information when a [`GET  /storage/volumes/{volume.uuid}/files/{path}`](#/storage/file_collection_get) call returns a large collection. ")
public class FileInfoAnalytics {
  /**
   * Per-element analytics for one directory entry, built on the AnalyticsInfo types. The histogram
   * labels shared by a whole collection belong in FileInfoResponseAnalytics, so the two classes
   * are not interchangeable.
   */
  @JsonProperty("by_accessed_time")
  private AnalyticsInfoByAccessedTime byAccessedTime = null;

  @JsonProperty("by_modified_time")
  private AnalyticsInfoByModifiedTime byModifiedTime = null;

  /**
   * All counts are boxed and start null, so an unset value stays distinct from zero, and equals
   * treats null and 0 as unequal.
   */
  @JsonProperty("bytes_used")
  private Long bytesUsed = null;

  /**
   * Counts all descendants, as the model description states, not only direct children.
   */
  @JsonProperty("file_count")
  private Integer fileCount = null;

  @JsonProperty("subdir_count")
  private Integer subdirCount = null;

  public FileInfoAnalytics byAccessedTime(AnalyticsInfoByAccessedTime byAccessedTime) {
    this.byAccessedTime = byAccessedTime;
    return this;
  }

   /**
   * Get byAccessedTime
   * @return byAccessedTime
  **/
  @ApiModelProperty(value = "")
  public AnalyticsInfoByAccessedTime getByAccessedTime() {
    return byAccessedTime;
  }

  public void setByAccessedTime(AnalyticsInfoByAccessedTime byAccessedTime) {
    this.byAccessedTime = byAccessedTime;
  }

  public FileInfoAnalytics byModifiedTime(AnalyticsInfoByModifiedTime byModifiedTime) {
    this.byModifiedTime = byModifiedTime;
    return this;
  }

   /**
   * Get byModifiedTime
   * @return byModifiedTime
  **/
  @ApiModelProperty(value = "")
  public AnalyticsInfoByModifiedTime getByModifiedTime() {
    return byModifiedTime;
  }

  public void setByModifiedTime(AnalyticsInfoByModifiedTime byModifiedTime) {
    this.byModifiedTime = byModifiedTime;
  }

  /**
   * Fluent form of setBytesUsed. It returns this so calls chain, e.g. new
   * FileInfoAnalytics().fileCount(3).subdirCount(1).
   */
  public FileInfoAnalytics bytesUsed(Long bytesUsed) {
    this.bytesUsed = bytesUsed;
    return this;
  }

   /**
   * Number of bytes used on-disk
   * @return bytesUsed
  **/
  @ApiModelProperty(example = "15436648448", value = "Number of bytes used on-disk")
  public Long getBytesUsed() {
    return bytesUsed;
  }

  public void setBytesUsed(Long bytesUsed) {
    this.bytesUsed = bytesUsed;
  }

  public FileInfoAnalytics fileCount(Integer fileCount) {
    this.fileCount = fileCount;
    return this;
  }

   /**
   * Number of descendants
   * @return fileCount
  **/
  @ApiModelProperty(example = "21134", value = "Number of descendants")
  public Integer getFileCount() {
    return fileCount;
  }

  public void setFileCount(Integer fileCount) {
    this.fileCount = fileCount;
  }

  public FileInfoAnalytics subdirCount(Integer subdirCount) {
    this.subdirCount = subdirCount;
    return this;
  }

   /**
   * Number of sub directories
   * @return subdirCount
  **/
  @ApiModelProperty(example = "35", value = "Number of sub directories")
  public Integer getSubdirCount() {
    return subdirCount;
  }

  public void setSubdirCount(Integer subdirCount) {
    this.subdirCount = subdirCount;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FileInfoAnalytics fileInfoAnalytics = (FileInfoAnalytics) o;
    // Equal only to an instance of exactly this class, comparing all five fields with null-safe
    // checks. The nested time objects are compared through their own equals.
    return Objects.equals(this.byAccessedTime, fileInfoAnalytics.byAccessedTime) &&
        Objects.equals(this.byModifiedTime, fileInfoAnalytics.byModifiedTime) &&
        Objects.equals(this.bytesUsed, fileInfoAnalytics.bytesUsed) &&
        Objects.equals(this.fileCount, fileInfoAnalytics.fileCount) &&
        Objects.equals(this.subdirCount, fileInfoAnalytics.subdirCount);
  }

  @Override
  public int hashCode() {
    // Keep this field list matching equals so equal instances always share a hash.
    return Objects.hash(byAccessedTime, byModifiedTime, bytesUsed, fileCount, subdirCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FileInfoAnalytics {\n");
    
    sb.append("    byAccessedTime: ").append(toIndentedString(byAccessedTime)).append("\n");
    sb.append("    byModifiedTime: ").append(toIndentedString(byModifiedTime)).append("\n");
    sb.append("    bytesUsed: ").append(toIndentedString(bytesUsed)).append("\n");
    sb.append("    fileCount: ").append(toIndentedString(fileCount)).append("\n");
    sb.append("    subdirCount: ").append(toIndentedString(subdirCount)).append("\n");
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
    // Line breaks in nested objects gain four spaces, e.g. "x\ny" becomes "x\n    y", so they sit
    // under this object's fields. Null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
