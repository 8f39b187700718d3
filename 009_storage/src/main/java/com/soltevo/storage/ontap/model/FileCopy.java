package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Request model for copying one or more files. Fields are plain values with no checks, so negative
 * seconds or throughput are stored as given.
 */
@ApiModel(description = "File copy")
public class FileCopy {
  @JsonProperty("cutover_time")
  private Integer cutoverTime = null;

  @JsonProperty("files_to_copy")
  private List<FileCopyFilesToCopy> filesToCopy = null;

  /**
   * Unlike the other fields this starts as false rather than null, so a fresh instance carries an
   * explicit value, and equals treats it as different from one whose flag was set to null.
   */
  @JsonProperty("hold_quiescence")
  private Boolean holdQuiescence = false;

  @JsonProperty("max_throughput")
  private Integer maxThroughput = null;

  @JsonProperty("reference_cutover_time")
  private Integer referenceCutoverTime = null;

  @JsonProperty("reference_file")
  private FileCopyReferenceFile referenceFile = null;

  public FileCopy cutoverTime(Integer cutoverTime) {
    this.cutoverTime = cutoverTime;
    return this;
  }

   /**
   * The maximum amount of time (in seconds) that the source can be quiesced before a destination file must be made available for read-write traffic. 
   * @return cutoverTime
  **/
  @ApiModelProperty(example = "10", value = "The maximum amount of time (in seconds) that the source can be quiesced before a destination file must be made available for read-write traffic.")
  public Integer getCutoverTime() {
    return cutoverTime;
  }

  public void setCutoverTime(Integer cutoverTime) {
    this.cutoverTime = cutoverTime;
  }

  /**
   * Stores the caller's list itself, not a copy. A later addFilesToCopyItem appends into that same
   * list, and throws UnsupportedOperationException if the list given here cannot be modified.
   */
  public FileCopy filesToCopy(List<FileCopyFilesToCopy> filesToCopy) {
    this.filesToCopy = filesToCopy;
    return this;
  }

  /**
   * Creates the list on the first add, so null means nothing was set or added. Null items and
   * duplicates are appended as given.
   */
  public FileCopy addFilesToCopyItem(FileCopyFilesToCopy filesToCopyItem) {
    if (this.filesToCopy == null) {
      this.filesToCopy = new ArrayList<>();
    }
    this.filesToCopy.add(filesToCopyItem);
    return this;
  }

   /**
   * A list of source files along with the destinations they are copied to. If the terminal path component of the destination is a directory, then the source file&#39;s basename is replicated in that directory. 
   * @return filesToCopy
  **/
  @ApiModelProperty(value = "A list of source files along with the destinations they are copied to. If the terminal path component of the destination is a directory, then the source file's basename is replicated in that directory.")
  public List<FileCopyFilesToCopy> getFilesToCopy() {
    // Returns the live list, or null if nothing was set or added. Changes made through it alter
    // this object's equals and hashCode.
    return filesToCopy;
  }

  public void setFilesToCopy(List<FileCopyFilesToCopy> filesToCopy) {
    this.filesToCopy = filesToCopy;
  }

  public FileCopy holdQuiescence(Boolean holdQuiescence) {
    this.holdQuiescence = holdQuiescence;
    return this;
  }

   /**
   * Specifies whether the source file should be held quiescent for the duration of the copy operation. 
   * @return holdQuiescence
  **/
  @ApiModelProperty(value = "Specifies whether the source file should be held quiescent for the duration of the copy operation.")
  public Boolean isHoldQuiescence() {
    return holdQuiescence;
  }

  public void setHoldQuiescence(Boolean holdQuiescence) {
    this.holdQuiescence = holdQuiescence;
  }

  public FileCopy maxThroughput(Integer maxThroughput) {
    this.maxThroughput = maxThroughput;
    return this;
  }

   /**
   * The maximum amount of data (in bytes) that can be transferred per second in support of this operation. 
   * @return maxThroughput
  **/
  @ApiModelProperty(value = "The maximum amount of data (in bytes) that can be transferred per second in support of this operation.")
  public Integer getMaxThroughput() {
    return maxThroughput;
  }

  public void setMaxThroughput(Integer maxThroughput) {
    this.maxThroughput = maxThroughput;
  }

  public FileCopy referenceCutoverTime(Integer referenceCutoverTime) {
    this.referenceCutoverTime = referenceCutoverTime;
    return this;
  }

   /**
   * The maximum amount of time (in seconds) that the source reference file can be quiesced before the corresponding destination file must be made available for read-write traffic. 
   * @return referenceCutoverTime
  **/
  @ApiModelProperty(example = "10", value = "The maximum amount of time (in seconds) that the source reference file can be quiesced before the corresponding destination file must be made available for read-write traffic.")
  public Integer getReferenceCutoverTime() {
    return referenceCutoverTime;
  }

  public void setReferenceCutoverTime(Integer referenceCutoverTime) {
    this.referenceCutoverTime = referenceCutoverTime;
  }

  public FileCopy referenceFile(FileCopyReferenceFile referenceFile) {
    this.referenceFile = referenceFile;
    return this;
  }

   /**
   * Get referenceFile
   * @return referenceFile
  **/
  @ApiModelProperty(value = "")
  public FileCopyReferenceFile getReferenceFile() {
    return referenceFile;
  }

  public void setReferenceFile(FileCopyReferenceFile referenceFile) {
    this.referenceFile = referenceFile;
  }


  /**
   * Equal only to an instance of exactly this class with all six fields equal. The file list is
   * compared element by element in order, so the same files in another order are not equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FileCopy fileCopy = (FileCopy) o;
    return Objects.equals(this.cutoverTime, fileCopy.cutoverTime) &&
        Objects.equals(this.filesToCopy, fileCopy.filesToCopy) &&
        Objects.equals(this.holdQuiescence, fileCopy.holdQuiescence) &&
        Objects.equals(this.maxThroughput, fileCopy.maxThroughput) &&
        Objects.equals(this.referenceCutoverTime, fileCopy.referenceCutoverTime) &&
        Objects.equals(this.referenceFile, fileCopy.referenceFile);
  }

  @Override
  public int hashCode() {
    // Must hash the same fields that equals compares, so equal instances share a hash.
    return Objects.hash(cutoverTime, filesToCopy, holdQuiescence, maxThroughput, referenceCutoverTime, referenceFile);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FileCopy {\n");
    
    sb.append("    cutoverTime: ").append(toIndentedString(cutoverTime)).append("\n");
    sb.append("    filesToCopy: ").append(toIndentedString(filesToCopy)).append("\n");
    sb.append("    holdQuiescence: ").append(toIndentedString(holdQuiescence)).append("\n");
    sb.append("    maxThroughput: ").append(toIndentedString(maxThroughput)).append("\n");
    sb.append("    referenceCutoverTime: ").append(toIndentedString(referenceCutoverTime)).append("\n");
    sb.append("    referenceFile: ").append(toIndentedString(referenceFile)).append("\n");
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
    // Indents nested multi-line values under this object's fields, so "a\nb" becomes "a\n    b". A
    // null field prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
