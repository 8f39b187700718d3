package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Read-only model of block-tier space. With no setters, values arrive only by deserialization.
 * Both Jackson and Gson annotations are present, so either library maps the same snake_case keys.
 * Any field may be null when the response omitted it.
 */
public class AggregateSpaceBlockStorage {
  /**
   * Byte counts are held as Double. Integers stay exact up to 2^53, so the example 10156560384
   * loses no precision, but arithmetic on these values is floating point.
   */
  @JsonProperty("available")
  @SerializedName("available")
  private Double available = null;

  @JsonProperty("full_threshold_percent")
  @SerializedName("full_threshold_percent")
  private Double fullThresholdPercent = null;

  @JsonProperty("inactive_user_data")
  @SerializedName("inactive_user_data")
  private Double inactiveUserData = null;

  @JsonProperty("size")
  @SerializedName("size")
  private Double size = null;

  @JsonProperty("used")
  @SerializedName("used")
  private Double used = null;

  /**
   * Space available in bytes
   * @return available
  **/
  @ApiModelProperty(example = "10156560384", value = "Space available in bytes")
  public Double getAvailable() {
    return available;
  }

  /**
   * The aggregate used percentage at which 'monitor.volume.full' EMS is generated.
   * @return fullThresholdPercent
  **/
  @ApiModelProperty(value = "The aggregate used percentage at which 'monitor.volume.full' EMS is generated.")
  public Double getFullThresholdPercent() {
    return fullThresholdPercent;
  }

  /**
   * The size that is physically used in the block storage and has a cold temperature, in bytes. This property is only supported if the aggregate is either attached to a cloud store or can be attached to a cloud store. This is an advanced property; there is an added cost to retrieving its value. The field is not populated for either a collection GET or an instance GET unless it is explicitly requested using the fields query parameter containing either block_storage.inactive_user_data or **.
   * @return inactiveUserData
  **/
  @ApiModelProperty(example = "304448", value = "The size that is physically used in the block storage and has a cold temperature, in bytes. This property is only supported if the aggregate is either attached to a cloud store or can be attached to a cloud store. This is an advanced property; there is an added cost to retrieving its value. The field is not populated for either a collection GET or an instance GET unless it is explicitly requested using the <i>fields</i> query parameter containing either block_storage.inactive_user_data or **. ")
  public Double getInactiveUserData() {
    return inactiveUserData;
  }

  /**
   * Total usable space in bytes, not including WAFL reserve and aggregate Snapshot copy reserve.
   * @return size
  **/
  @ApiModelProperty(example = "10156769280", value = "Total usable space in bytes, not including WAFL reserve and aggregate Snapshot copy reserve.")
  public Double getSize() {
    return size;
  }

  /**
   * Space used or reserved in bytes. Includes volume guarantees and aggregate metadata.
   * @return used
  **/
  @ApiModelProperty(example = "2088960", value = "Space used or reserved in bytes. Includes volume guarantees and aggregate metadata.")
  public Double getUsed() {
    return used;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match keeps equals symmetric with any subclass. Null fields compare equal to
    // null.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateSpaceBlockStorage aggregateSpaceBlockStorage = (AggregateSpaceBlockStorage) o;
    return Objects.equals(this.available, aggregateSpaceBlockStorage.available) &&
        Objects.equals(this.fullThresholdPercent, aggregateSpaceBlockStorage.fullThresholdPercent) &&
        Objects.equals(this.inactiveUserData, aggregateSpaceBlockStorage.inactiveUserData) &&
        Objects.equals(this.size, aggregateSpaceBlockStorage.size) &&
        Objects.equals(this.used, aggregateSpaceBlockStorage.used);
  }

  @Override
  public int hashCode() {
    // This must list the same fields as equals, or equal objects could hash differently.
    return Objects.hash(available, fullThresholdPercent, inactiveUserData, size, used);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateSpaceBlockStorage {\n");
    
    sb.append("    available: ").append(toIndentedString(available)).append("\n");
    sb.append("    fullThresholdPercent: ").append(toIndentedString(fullThresholdPercent)).append("\n");
    sb.append("    inactiveUserData: ").append(toIndentedString(inactiveUserData)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    used: ").append(toIndentedString(used)).append("\n");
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
    // These values are Doubles, whose text has no line breaks, so this returns plain toString
    // output. 2088960.0 prints as 2088960.0, but 10156560384.0 prints as 1.0156560384E10, because
    // Double.toString switches to exponent form from 10^7 up.
    return o.toString().replace("\n", "\n    ");
  }
}
