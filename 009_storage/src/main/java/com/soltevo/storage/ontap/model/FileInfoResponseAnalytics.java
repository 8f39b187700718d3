package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Additional file system analytics information that is invariant amongst all elements in the collection. &lt;br/&gt; This property is only populated if file system analytics is enabled on the containing volume. &lt;br/&gt; This analytics object captures properties that are invariant amongst all elements included in the &#x60;records&#x60; array. The invariant properties are included here, rather than within the information for each element, to avoid returning an excessive amount of duplicated information when the collection is large.
 */
@ApiModel(description = "Additional file system analytics information that is invariant amongst all elements in the collection. <br/> This property is only populated if file system analytics is enabled on the containing volume. <br/> This analytics object captures properties that are invariant amongst all elements included in the `records` array. The invariant properties are included here, rather than within the information for each element, to avoid returning an excessive amount of duplicated information when the collection is large.")
public class FileInfoResponseAnalytics {
  /**
   * Collection-level analytics shared by every record in a response. These fields use the
   * AnalyticsCollectionInfo types, not the per-record AnalyticsInfo types of FileInfoAnalytics.
   * Both start null and stay null unless set.
   */
  @JsonProperty("by_accessed_time")
  private AnalyticsCollectionInfoByAccessedTime byAccessedTime = null;

  @JsonProperty("by_modified_time")
  private AnalyticsCollectionInfoByModifiedTime byModifiedTime = null;

  public FileInfoResponseAnalytics byAccessedTime(AnalyticsCollectionInfoByAccessedTime byAccessedTime) {
    this.byAccessedTime = byAccessedTime;
    return this;
  }

   /**
   * Get byAccessedTime
   * @return byAccessedTime
  **/
  @ApiModelProperty(value = "")
  public AnalyticsCollectionInfoByAccessedTime getByAccessedTime() {
    return byAccessedTime;
  }

  public void setByAccessedTime(AnalyticsCollectionInfoByAccessedTime byAccessedTime) {
    this.byAccessedTime = byAccessedTime;
  }

  public FileInfoResponseAnalytics byModifiedTime(AnalyticsCollectionInfoByModifiedTime byModifiedTime) {
    this.byModifiedTime = byModifiedTime;
    return this;
  }

   /**
   * Get byModifiedTime
   * @return byModifiedTime
  **/
  @ApiModelProperty(value = "")
  public AnalyticsCollectionInfoByModifiedTime getByModifiedTime() {
    return byModifiedTime;
  }

  public void setByModifiedTime(AnalyticsCollectionInfoByModifiedTime byModifiedTime) {
    this.byModifiedTime = byModifiedTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FileInfoResponseAnalytics fileInfoResponseAnalytics = (FileInfoResponseAnalytics) o;
    // Equal only to an instance of exactly this class with both time objects equal by their own
    // equals. Null on both sides counts as equal.
    return Objects.equals(this.byAccessedTime, fileInfoResponseAnalytics.byAccessedTime) &&
        Objects.equals(this.byModifiedTime, fileInfoResponseAnalytics.byModifiedTime);
  }

  @Override
  public int hashCode() {
    // Must list the same two fields as equals so equal instances hash alike.
    return Objects.hash(byAccessedTime, byModifiedTime);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FileInfoResponseAnalytics {\n");
    
    sb.append("    byAccessedTime: ").append(toIndentedString(byAccessedTime)).append("\n");
    sb.append("    byModifiedTime: ").append(toIndentedString(byModifiedTime)).append("\n");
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
    // Adds four spaces after each line break in a nested value, so "a\nb" prints as "a\n    b"
    // under its field. Null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
