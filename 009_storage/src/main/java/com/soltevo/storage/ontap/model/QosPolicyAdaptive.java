package com.soltevo.storage.ontap.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Only Gson annotations map the snake_case keys here. Jackson would use the bean names, such as
 * absoluteMinIops, instead.
 */
@ApiModel(description = "Adaptive QoS policy-groups define measurable service level objectives (SLOs) that adjust based on the storage object used space and the storage object allocated space.")

public class QosPolicyAdaptive   {
  
  /**
   * All three values start as null. Gson leaves null fields out of its output by default, so unset
   * values are not sent.
   */
  @SerializedName("absolute_min_iops")
  private Integer absoluteMinIops = null;

  @SerializedName("expected_iops")
  private Integer expectedIops = null;

  @SerializedName("peak_iops")
  private Integer peakIops = null;

  public QosPolicyAdaptive absoluteMinIops(Integer absoluteMinIops) {
    this.absoluteMinIops = absoluteMinIops;
    return this;
  }

   /**
   * Specifies the absolute minimum IOPS that is used as an override when the expected_iops is less than this value. These floors are not guaranteed on non-AFF platforms or when FabricPool tiering policies are set.
   * @return absoluteMinIops
  **/
  @ApiModelProperty(value = "Specifies the absolute minimum IOPS that is used as an override when the expected_iops is less than this value. These floors are not guaranteed on non-AFF platforms or when FabricPool tiering policies are set.")

  public Integer getAbsoluteMinIops() {
    return absoluteMinIops;
  }

  public void setAbsoluteMinIops(Integer absoluteMinIops) {
    this.absoluteMinIops = absoluteMinIops;
  }

  /**
   * Per the description below, the value is per TB allocated. For example, 1000 with 2 TB
   * allocated gives a floor of 2000 IOPS, unless absoluteMinIops is higher.
   */
  public QosPolicyAdaptive expectedIops(Integer expectedIops) {
    this.expectedIops = expectedIops;
    return this;
  }

   /**
   * Expected IOPS. Specifies the minimum expected IOPS per TB allocated based on the storage object allocated size. These floors are not guaranteed on non-AFF platforms or when FabricPool tiering policies are set.
   * @return expectedIops
  **/
  @ApiModelProperty(value = "Expected IOPS. Specifies the minimum expected IOPS per TB allocated based on the storage object allocated size. These floors are not guaranteed on non-AFF platforms or when FabricPool tiering policies are set.")

  public Integer getExpectedIops() {
    return expectedIops;
  }

  public void setExpectedIops(Integer expectedIops) {
    this.expectedIops = expectedIops;
  }

  /**
   * Nothing here checks that peakIops is at least expectedIops. Any ordering comes from the
   * server.
   */
  public QosPolicyAdaptive peakIops(Integer peakIops) {
    this.peakIops = peakIops;
    return this;
  }

   /**
   * Peak IOPS. Specifies the maximum possible IOPS per TB allocated based on the storage object allocated size or the storage object used size.
   * @return peakIops
  **/
  @ApiModelProperty(value = "Peak IOPS. Specifies the maximum possible IOPS per TB allocated based on the storage object allocated size or the storage object used size.")

  public Integer getPeakIops() {
    return peakIops;
  }

  public void setPeakIops(Integer peakIops) {
    this.peakIops = peakIops;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    QosPolicyAdaptive qosPolicyAdaptive = (QosPolicyAdaptive) o;
    // All three values take part, null-safely, and match the fields hashed below.
    return Objects.equals(this.absoluteMinIops, qosPolicyAdaptive.absoluteMinIops) &&
        Objects.equals(this.expectedIops, qosPolicyAdaptive.expectedIops) &&
        Objects.equals(this.peakIops, qosPolicyAdaptive.peakIops);
  }

  @Override
  public int hashCode() {
    return Objects.hash(absoluteMinIops, expectedIops, peakIops);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class QosPolicyAdaptive {\n");
    
    sb.append("    absoluteMinIops: ").append(toIndentedString(absoluteMinIops)).append("\n");
    sb.append("    expectedIops: ").append(toIndentedString(expectedIops)).append("\n");
    sb.append("    peakIops: ").append(toIndentedString(peakIops)).append("\n");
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
