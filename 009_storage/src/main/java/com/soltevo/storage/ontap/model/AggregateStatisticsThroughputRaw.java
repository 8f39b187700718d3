package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Throughput bytes observed at the storage object. This can be used along with delta time to calculate the rate of throughput bytes per unit of time.
 */
@ApiModel(description = "Throughput bytes observed at the storage object. This can be used along with delta time to calculate the rate of throughput bytes per unit of time.")
public class AggregateStatisticsThroughputRaw   {
  /**
   * Null means the property was absent.
   */
  @JsonProperty("other")
  private Long other = null;

  @JsonProperty("read")
  private Long read = null;

  /**
   * Byte counts are cumulative, so a rate is the difference of two samples over their interval.
   * For example, 2000000 and then 3000000 bytes, taken ten seconds apart, gives 100000 bytes per
   * second.
   */
  @JsonProperty("total")
  private Long total = null;

  @JsonProperty("write")
  private Long write = null;

  /**
   * Fluent setters return this so several counters can be set in one chained expression.
   */
  public AggregateStatisticsThroughputRaw other(Long other) {
    this.other = other;
    return this;
  }

  /**
   * Performance metric for other I/O operations. Other I/O operations can be metadata operations, such as directory lookups and so on.
   * @return other
   **/
  @ApiModelProperty(value = "Performance metric for other I/O operations. Other I/O operations can be metadata operations, such as directory lookups and so on.")
  public Long getOther() {
    return other;
  }

  public void setOther(Long other) {
    this.other = other;
  }

  public AggregateStatisticsThroughputRaw read(Long read) {
    this.read = read;
    return this;
  }

  /**
   * Performance metric for read I/O operations.
   * @return read
   **/
  @ApiModelProperty(example = "200", value = "Performance metric for read I/O operations.")
  public Long getRead() {
    return read;
  }

  public void setRead(Long read) {
    this.read = read;
  }

  public AggregateStatisticsThroughputRaw total(Long total) {
    this.total = total;
    return this;
  }

  /**
   * Performance metric aggregated over all types of I/O operations.
   * @return total
   **/
  @ApiModelProperty(example = "1000", value = "Performance metric aggregated over all types of I/O operations.")
  public Long getTotal() {
    return total;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  public AggregateStatisticsThroughputRaw write(Long write) {
    this.write = write;
    return this;
  }

  /**
   * Peformance metric for write I/O operations.
   * @return write
   **/
  @ApiModelProperty(example = "100", value = "Peformance metric for write I/O operations.")
  public Long getWrite() {
    return write;
  }

  public void setWrite(Long write) {
    this.write = write;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match means a subclass instance is never equal. Null counters compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AggregateStatisticsThroughputRaw aggregateStatisticsThroughputRaw = (AggregateStatisticsThroughputRaw) o;
    return Objects.equals(this.other, aggregateStatisticsThroughputRaw.other) &&
        Objects.equals(this.read, aggregateStatisticsThroughputRaw.read) &&
        Objects.equals(this.total, aggregateStatisticsThroughputRaw.total) &&
        Objects.equals(this.write, aggregateStatisticsThroughputRaw.write);
  }

  @Override
  public int hashCode() {
    // Keep this field list identical to the one in equals, or equal objects could hash
    // differently.
    return Objects.hash(other, read, total, write);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AggregateStatisticsThroughputRaw {\n");
    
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
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
