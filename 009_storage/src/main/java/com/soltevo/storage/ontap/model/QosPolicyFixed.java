package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(description = "QoS policy-groups define a fixed service level objective (SLO) for a storage object.")
public class QosPolicyFixed   {
  
  @JsonProperty("capacity_shared")
  @SerializedName("capacity_shared")
  private Boolean capacityShared = false;

  /**
   * For max_throughput_iops and max_throughput_mbps, 0 means no limit while null means not given.
   * The two are distinct states on the wire.
   */
  @JsonProperty("max_throughput_iops")
  @SerializedName("max_throughput_iops")
  private Integer maxThroughputIops = null;

  @JsonProperty("min_throughput_mbps")
  @SerializedName("min_throughput_mbps")
  private Integer minThroughputMbps = null;

  @JsonProperty("max_throughput_mbps")
  @SerializedName("max_throughput_mbps")
  private Integer maxThroughputMbps = null;

  @JsonProperty("min_throughput_iops")
  @SerializedName("min_throughput_iops")
  private Integer minThroughputIops = null;

  /**
   * Accepts null. After that, isCapacityShared returns null, and unboxing it into a boolean
   * throws.
   */
  public QosPolicyFixed capacityShared(Boolean capacityShared) {
    this.capacityShared = capacityShared;
    return this;
  }

   /**
   * Specifies whether the capacities are shared across all objects that use this QoS policy-group. Default is false.
   * @return capacityShared
  **/
  @ApiModelProperty(value = "Specifies whether the capacities are shared across all objects that use this QoS policy-group. Default is false.")

  public Boolean isCapacityShared() {
    return capacityShared;
  }

  public void setCapacityShared(Boolean capacityShared) {
    this.capacityShared = capacityShared;
  }

  /**
   * The IOPS and Mbps limits are independent fields. Setting one leaves the other unchanged.
   */
  public QosPolicyFixed maxThroughputIops(Integer maxThroughputIops) {
    this.maxThroughputIops = maxThroughputIops;
    return this;
  }

   /**
   * Maximum throughput defined by this policy.  It is specified in terms of IOPS. 0 means no maximum throughput is enforced.
   * @return maxThroughputIops
  **/
  @ApiModelProperty(value = "Maximum throughput defined by this policy.  It is specified in terms of IOPS. 0 means no maximum throughput is enforced.")

  public Integer getMaxThroughputIops() {
    return maxThroughputIops;
  }

  public void setMaxThroughputIops(Integer maxThroughputIops) {
    this.maxThroughputIops = maxThroughputIops;
  }


  public QosPolicyFixed maxThroughputMbps(Integer maxThroughputMbps) {
    this.maxThroughputMbps = maxThroughputMbps;
    return this;
  }

   /**
   * Maximum throughput defined by this policy.  It is specified in terms of Mbps. 0 means no maximum throughput is enforced.
   * @return maxThroughputMbps
  **/
  @ApiModelProperty(value = "Maximum throughput defined by this policy.  It is specified in terms of Mbps. 0 means no maximum throughput is enforced.")

  public Integer getMaxThroughputMbps() {
    return maxThroughputMbps;
  }

  public void setMaxThroughputMbps(Integer maxThroughputMbps) {
    this.maxThroughputMbps = maxThroughputMbps;
  }

  public QosPolicyFixed minThroughputMbps(Integer minThroughputMbps) {
    this.minThroughputMbps = minThroughputMbps;
    return this;
  }

   /**
   * Maximum throughput defined by this policy.  It is specified in terms of Mbps. 0 means no maximum throughput is enforced.
   * @return minThroughputMbps
  **/
  @ApiModelProperty(value = "Maximum throughput defined by this policy.  It is specified in terms of Mbps. 0 means no maximum throughput is enforced.")

  public Integer getMinThroughputMbps() {
    return minThroughputMbps;
  }

  public void setMinThroughputMbps(Integer minThroughputMbps) {
    this.minThroughputMbps = minThroughputMbps;
  }


  /**
   * As with the maximum, 0 disables the floor, and null leaves the key out of Gson output.
   */
  public QosPolicyFixed minThroughputIops(Integer minThroughputIops) {
    this.minThroughputIops = minThroughputIops;
    return this;
  }

   /**
   * Minimum throughput defined by this policy.  It is specified in terms of IOPS. 0 means no minimum throughput is enforced. These floors are not guaranteed on non-AFF platforms or when FabricPool tiering policies are set.
   * @return minThroughputIops
  **/
  @ApiModelProperty(value = "Minimum throughput defined by this policy.  It is specified in terms of IOPS. 0 means no minimum throughput is enforced. These floors are not guaranteed on non-AFF platforms or when FabricPool tiering policies are set.")

  public Integer getMinThroughputIops() {
    return minThroughputIops;
  }

  public void setMinThroughputIops(Integer minThroughputIops) {
    this.minThroughputIops = minThroughputIops;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    QosPolicyFixed qosPolicyFixed = (QosPolicyFixed) o;
    // Boxed Integer and Boolean values compare null-safely. Null only equals null, so a null and a
    // 0 limit differ.
    return Objects.equals(this.capacityShared, qosPolicyFixed.capacityShared) &&
        Objects.equals(this.maxThroughputIops, qosPolicyFixed.maxThroughputIops) &&
        Objects.equals(this.maxThroughputMbps, qosPolicyFixed.maxThroughputMbps) &&
        Objects.equals(this.minThroughputIops, qosPolicyFixed.minThroughputIops) &&
        Objects.equals(this.minThroughputMbps, qosPolicyFixed.minThroughputMbps);
  }

  @Override
  public int hashCode() {
    return Objects.hash(capacityShared, maxThroughputIops, maxThroughputMbps, minThroughputIops, minThroughputMbps);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class QosPolicyFixed {\n");
    
    sb.append("    capacityShared: ").append(toIndentedString(capacityShared)).append("\n");
    sb.append("    maxThroughputIops: ").append(toIndentedString(maxThroughputIops)).append("\n");
    sb.append("    maxThroughputMbps: ").append(toIndentedString(maxThroughputMbps)).append("\n");
    sb.append("    minThroughputIops: ").append(toIndentedString(minThroughputIops)).append("\n");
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
