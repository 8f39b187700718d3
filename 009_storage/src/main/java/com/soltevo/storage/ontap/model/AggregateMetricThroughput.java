package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The rate of throughput bytes per second observed at the storage object.
 */
@ApiModel(description = "The rate of throughput bytes per second observed at the storage object.")
public class AggregateMetricThroughput {
  /**
   * Values are bytes per second per the class description. All four start null and are set
   * independently. Nothing here derives total from read, write and other. As Integer, a rate tops
   * out at 2,147,483,647 bytes per second, about 2.1 GB/s.
   */
  @JsonProperty("other")
  private Integer other = null;

  @JsonProperty("read")
  private Integer read = null;

  @JsonProperty("total")
  private Integer total = null;

  @JsonProperty("write")
  private Integer write = null;

  /**
   * Fluent form of setOther that returns this for chaining, e.g. new
   * AggregateMetricThroughput().read(200).write(100). The other fluent methods behave the same
   * way.
   */
  public AggregateMetricThroughput other(Integer other) {
    this.other = other;
    return this;
  }

   /**
   * Performance metric for other I/O operations. Other I/O operations can be metadata operations, such as directory lookups and so on.
   * @return other
  **/
  @ApiModelProperty("Performance metric for other I/O operations. Other I/O operations can be metadata operations, such as directory lookups and so on.")
  public Integer getOther() {
    return other;
  }

  public void setOther(Integer other) {
    this.other = other;
  }

  public AggregateMetricThroughput read(Integer read) {
    this.read = read;
    return this;
  }

   /**
   * Performance metric for read I/O operations.
   * @return read
  **/
  @ApiModelProperty(example = "200", value = "Performance metric for read I/O operations.")
  public Integer getRead() {
    return read;
  }

  public void setRead(Integer read) {
    this.read = read;
  }

  public AggregateMetricThroughput total(Integer total) {
    this.total = total;
    return this;
  }

   /**
   * Performance metric aggregated over all types of I/O operations.
   * @return total
  **/
  @ApiModelProperty(example = "1000", value = "Performance metric aggregated over all types of I/O operations.")
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public AggregateMetricThroughput write(Integer write) {
    this.write = write;
    return this;
  }

   /**
   * Peformance metric for write I/O operations.
   * @return write
  **/
  @ApiModelProperty(example = "100", value = "Peformance metric for write I/O operations.")
  public Integer getWrite() {
    return write;
  }

  public void setWrite(Integer write) {
    this.write = write;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateMetricThroughput aggregateMetricThroughput = (AggregateMetricThroughput) o;
    // AggregateMetricIops and AggregateMetricLatency have the same four field names. Because of
    // the getClass check above, neither is ever equal to this class, even with identical numbers.
    // Null fields compare equal to null.
    return Objects.equals(this.other, aggregateMetricThroughput.other) &&
        Objects.equals(this.read, aggregateMetricThroughput.read) &&
        Objects.equals(this.total, aggregateMetricThroughput.total) &&
        Objects.equals(this.write, aggregateMetricThroughput.write);
  }

  @Override
  public int hashCode() {
    // Must cover exactly the fields compared in equals.
    return Objects.hash(other, read, total, write);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateMetricThroughput {\n");

    sb.append("    other: ").append(toIndentedString(other)).append("\n");
    sb.append("    read: ").append(toIndentedString(read)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    write: ").append(toIndentedString(write)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as "null", and nested line breaks gain four spaces of indent.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
