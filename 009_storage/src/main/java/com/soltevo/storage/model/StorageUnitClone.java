/*
 * Describes a clone's split progress and where the clone came from: a started flag, a completion
 * percentage and a nested source object, mapped by Jackson to snake_case keys. The fluent methods
 * and setters store values exactly as given. equals, hashCode and toString cover all three fields,
 * and toString indents the source's own multi-line output.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.validation.Valid;

public class StorageUnitClone   {
  @JsonProperty("split_initiated")
  private Boolean splitInitiated = null;

  /**
   * Any Integer, or null, is stored as given; the class does not relate this value to
   * splitInitiated.
   */
  @JsonProperty("split_complete_percent")
  private Integer splitCompletePercent = null;

  @JsonProperty("source")
  private StorageUnitCloneSource source = null;

  /**
   * Boxed Boolean, so null means the value was never supplied, and equals treats null and false as
   * different.
   */
  public StorageUnitClone splitInitiated(Boolean splitInitiated) {
    this.splitInitiated = splitInitiated;
    return this;
  }

   /**
   * Get splitInitiated
   * @return splitInitiated
  **/
  @ApiModelProperty(value = "")


  public Boolean getSplitInitiated() {
    return splitInitiated;
  }

  public void setSplitInitiated(Boolean splitInitiated) {
    this.splitInitiated = splitInitiated;
  }

  public StorageUnitClone splitCompletePercent(Integer splitCompletePercent) {
    this.splitCompletePercent = splitCompletePercent;
    return this;
  }

   /**
   * Get splitCompletePercent
   * @return splitCompletePercent
  **/
  @ApiModelProperty(value = "")


  public Integer getSplitCompletePercent() {
    return splitCompletePercent;
  }

  public void setSplitCompletePercent(Integer splitCompletePercent) {
    this.splitCompletePercent = splitCompletePercent;
  }

  public StorageUnitClone source(StorageUnitCloneSource source) {
    this.source = source;
    return this;
  }

   /**
   * Get source
   * @return source
  **/
  @ApiModelProperty(value = "")

  @Valid
  public StorageUnitCloneSource getSource() {
    return source;
  }

  public void setSource(StorageUnitCloneSource source) {
    this.source = source;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageUnitClone storageUnitClone = (StorageUnitClone) o;
    return Objects.equals(this.splitInitiated, storageUnitClone.splitInitiated) &&
        Objects.equals(this.splitCompletePercent, storageUnitClone.splitCompletePercent) &&
        Objects.equals(this.source, storageUnitClone.source);
  }

  /**
   * With all three fields null the hash is 29791 (31 cubed), the same as for every other empty
   * instance.
   */
  @Override
  public int hashCode() {
    return Objects.hash(splitInitiated, splitCompletePercent, source);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StorageUnitClone {\n");
    
    sb.append("    splitInitiated: ").append(toIndentedString(splitInitiated)).append("\n");
    sb.append("    splitCompletePercent: ").append(toIndentedString(splitCompletePercent)).append("\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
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
