/*
 * Carries one volume's performance counters between Java code and JSON: eleven nullable fields for
 * throughput, accumulated latency and operation counts. Jackson reads and writes each field
 * through the annotated getter, with the key taken from the matching JSON_PROPERTY constant and
 * the key order fixed by the class-level order list. Each field can be filled either with a fluent
 * method that returns the same instance, so calls can be chained, or with a plain void setter.
 * Nothing is validated or derived: any field may stay null, and equals, hashCode and toString each
 * cover all eleven fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Jackson writes the keys in exactly this sequence; because the entries point at the same
 * constants the getters use, renaming a key means changing only its constant.
 */
@JsonPropertyOrder({
  VolumePerformance.JSON_PROPERTY_READ_THROUGHPUT,
  VolumePerformance.JSON_PROPERTY_WRITE_THROUGHPUT,
  VolumePerformance.JSON_PROPERTY_TOTAL_THROUGHPUT,
  VolumePerformance.JSON_PROPERTY_READ_LATENCY,
  VolumePerformance.JSON_PROPERTY_WRITE_LATENCY,
  VolumePerformance.JSON_PROPERTY_OTHER_LATENCY,
  VolumePerformance.JSON_PROPERTY_TOTAL_LATENCY,
  VolumePerformance.JSON_PROPERTY_READ_OPS,
  VolumePerformance.JSON_PROPERTY_WRITE_OPS,
  VolumePerformance.JSON_PROPERTY_OTHER_OPS,
  VolumePerformance.JSON_PROPERTY_TOTAL_OPS
})

public class VolumePerformance {
  // Each constant is shared by the order list and by its getter's @JsonProperty, so the two always
  // agree on the snake_case key.
  public static final String JSON_PROPERTY_READ_THROUGHPUT = "read_throughput";
// Throughput and operation counts use BigDecimal, so large cumulative counters cannot overflow and
// keep the exact digits received from JSON.
private BigDecimal readThroughput;

  public static final String JSON_PROPERTY_WRITE_THROUGHPUT = "write_throughput";
private BigDecimal writeThroughput;

  public static final String JSON_PROPERTY_TOTAL_THROUGHPUT = "total_throughput";
private BigDecimal totalThroughput;

  public static final String JSON_PROPERTY_READ_LATENCY = "read_latency";
// Latencies use Float, unlike the BigDecimal counters, so accumulated seconds keep only about
// seven significant digits and must be converted before doing arithmetic with an ops count.
private Float readLatency;

  public static final String JSON_PROPERTY_WRITE_LATENCY = "write_latency";
private Float writeLatency;

  public static final String JSON_PROPERTY_OTHER_LATENCY = "other_latency";
private Float otherLatency;

  public static final String JSON_PROPERTY_TOTAL_LATENCY = "total_latency";
private Float totalLatency;

  public static final String JSON_PROPERTY_READ_OPS = "read_ops";
private BigDecimal readOps;

  public static final String JSON_PROPERTY_WRITE_OPS = "write_ops";
private BigDecimal writeOps;

  public static final String JSON_PROPERTY_OTHER_OPS = "other_ops";
private BigDecimal otherOps;

  public static final String JSON_PROPERTY_TOTAL_OPS = "total_ops";
private BigDecimal totalOps;


  // Sets the field and returns this, so a caller can build an instance in one expression, e.g. new
  // VolumePerformance().readThroughput(a).readOps(b).
  public VolumePerformance readThroughput(BigDecimal readThroughput) { 

    this.readThroughput = readThroughput;
    return this;
  }

   /**
   * Total read throughput for a volume in bytes.
   * @return readThroughput
  **/
  @Nullable
  @ApiModelProperty(example = "2351", value = "Total read throughput for a volume in bytes.")
  @JsonProperty(JSON_PROPERTY_READ_THROUGHPUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getReadThroughput() {
    return readThroughput;
  }

  // Bean-style setter, which Jackson can use when it reads JSON; it stores the argument as given,
  // including null, with no range or sign check.
  public void setReadThroughput(BigDecimal readThroughput) { 
    this.readThroughput = readThroughput;
  }

  public VolumePerformance writeThroughput(BigDecimal writeThroughput) { 

    this.writeThroughput = writeThroughput;
    return this;
  }

   /**
   * Total write thoughput for a volume in bytes.
   * @return writeThroughput
  **/
  @Nullable
  @ApiModelProperty(example = "200", value = "Total write thoughput for a volume in bytes.")
  @JsonProperty(JSON_PROPERTY_WRITE_THROUGHPUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getWriteThroughput() {
    return writeThroughput;
  }

  public void setWriteThroughput(BigDecimal writeThroughput) { 
    this.writeThroughput = writeThroughput;
  }

  public VolumePerformance totalThroughput(BigDecimal totalThroughput) { 

    this.totalThroughput = totalThroughput;
    return this;
  }

   /**
   * Total thoughput for a volume in bytes.
   * @return totalThroughput
  **/
  @Nullable
  @ApiModelProperty(example = "1000", value = "Total thoughput for a volume in bytes.")
  @JsonProperty(JSON_PROPERTY_TOTAL_THROUGHPUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getTotalThroughput() {
    return totalThroughput;
  }

  public void setTotalThroughput(BigDecimal totalThroughput) { 
    this.totalThroughput = totalThroughput;
  }

  // Average read latency is this value divided by readOps, e.g. 100 seconds over 200 reads gives
  // 0.5 seconds per read; the class does not compute it, so a caller must handle a null or zero
  // count itself.
  public VolumePerformance readLatency(Float readLatency) { 

    this.readLatency = readLatency;
    return this;
  }

   /**
   * Total accumulated read latency in seconds for a volume. Divide by astrads_volume_read_ops to get the average latency per read operation.
   * @return readLatency
  **/
  @Nullable
  @ApiModelProperty(example = "100", value = "Total accumulated read latency in seconds for a volume. Divide by astrads_volume_read_ops to get the average latency per read operation.")
  @JsonProperty(JSON_PROPERTY_READ_LATENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Float getReadLatency() {
    return readLatency;
  }

  public void setReadLatency(Float readLatency) { 
    this.readLatency = readLatency;
  }

  // Stored independently of writeOps; nothing here checks that the two describe the same interval.
  public VolumePerformance writeLatency(Float writeLatency) { 

    this.writeLatency = writeLatency;
    return this;
  }

   /**
   * Total accumulated write latency in seconds for volume. Divide by astrads_volume_write_ops to get the average latency per write operation.
   * @return writeLatency
  **/
  @Nullable
  @ApiModelProperty(example = "2", value = "Total accumulated write latency in seconds for volume. Divide by astrads_volume_write_ops to get the average latency per write operation.")
  @JsonProperty(JSON_PROPERTY_WRITE_LATENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Float getWriteLatency() {
    return writeLatency;
  }

  public void setWriteLatency(Float writeLatency) { 
    this.writeLatency = writeLatency;
  }

  public VolumePerformance otherLatency(Float otherLatency) { 

    this.otherLatency = otherLatency;
    return this;
  }

   /**
   * Total accumulated latency in seconds for operations on a volume that are neither read or write. Divide by astrads_volume_other_ops to get the average latency per other operation.
   * @return otherLatency
  **/
  @Nullable
  @ApiModelProperty(example = "10", value = "Total accumulated latency in seconds for operations on a volume that are neither read or write. Divide by astrads_volume_other_ops to get the average latency per other operation.")
  @JsonProperty(JSON_PROPERTY_OTHER_LATENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Float getOtherLatency() {
    return otherLatency;
  }

  public void setOtherLatency(Float otherLatency) { 
    this.otherLatency = otherLatency;
  }

  // The total is stored as supplied and is never recomputed from the read, write and other
  // latencies, so it may not equal their sum.
  public VolumePerformance totalLatency(Float totalLatency) { 

    this.totalLatency = totalLatency;
    return this;
  }

   /**
   * Total accumulated latency in seconds for all operations on a volume. Divide by astrads_volume_total_ops to get the average latency per operation.
   * @return totalLatency
  **/
  @Nullable
  @ApiModelProperty(example = "15", value = "Total accumulated latency in seconds for all operations on a volume. Divide by astrads_volume_total_ops to get the average latency per operation.")
  @JsonProperty(JSON_PROPERTY_TOTAL_LATENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Float getTotalLatency() {
    return totalLatency;
  }

  public void setTotalLatency(Float totalLatency) { 
    this.totalLatency = totalLatency;
  }

  public VolumePerformance readOps(BigDecimal readOps) { 

    this.readOps = readOps;
    return this;
  }

   /**
   * Total number of read operations for a volume.
   * @return readOps
  **/
  @Nullable
  @ApiModelProperty(example = "200", value = "Total number of read operations for a volume.")
  @JsonProperty(JSON_PROPERTY_READ_OPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getReadOps() {
    return readOps;
  }

  public void setReadOps(BigDecimal readOps) { 
    this.readOps = readOps;
  }

  public VolumePerformance writeOps(BigDecimal writeOps) { 

    this.writeOps = writeOps;
    return this;
  }

   /**
   * Total number of write operations for a volume.
   * @return writeOps
  **/
  @Nullable
  @ApiModelProperty(example = "100", value = "Total number of write operations for a volume.")
  @JsonProperty(JSON_PROPERTY_WRITE_OPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getWriteOps() {
    return writeOps;
  }

  public void setWriteOps(BigDecimal writeOps) { 
    this.writeOps = writeOps;
  }

  public VolumePerformance otherOps(BigDecimal otherOps) { 

    this.otherOps = otherOps;
    return this;
  }

   /**
   * Total number of operations for a volume that are neither read or write.
   * @return otherOps
  **/
  @Nullable
  @ApiModelProperty(example = "100", value = "Total number of operations for a volume that are neither read or write.")
  @JsonProperty(JSON_PROPERTY_OTHER_OPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getOtherOps() {
    return otherOps;
  }

  public void setOtherOps(BigDecimal otherOps) { 
    this.otherOps = otherOps;
  }

  // As with totalLatency, this count is not checked against readOps plus writeOps plus otherOps;
  // all four are set separately.
  public VolumePerformance totalOps(BigDecimal totalOps) { 

    this.totalOps = totalOps;
    return this;
  }

   /**
   * Total number of operations for a volume.
   * @return totalOps
  **/
  @Nullable
  @ApiModelProperty(example = "400", value = "Total number of operations for a volume.")
  @JsonProperty(JSON_PROPERTY_TOTAL_OPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BigDecimal getTotalOps() {
    return totalOps;
  }

  public void setTotalOps(BigDecimal totalOps) { 
    this.totalOps = totalOps;
  }


  @Override
  public boolean equals(Object o) {
    // The identity check returns early, so an object always equals itself without comparing any
    // fields.
    if (this == o) {
      return true;
    }
    // getClass is compared rather than instanceof, so an instance of a subclass never equals a
    // plain VolumePerformance, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VolumePerformance volumePerformance = (VolumePerformance) o;
    // Objects.equals treats two nulls as equal. BigDecimal.equals also compares scale, so 2351 and
    // 2351.0 count as different. Float.equals treats NaN as equal to NaN but 0.0 as different from
    // -0.0.
    return Objects.equals(this.readThroughput, volumePerformance.readThroughput) &&
        Objects.equals(this.writeThroughput, volumePerformance.writeThroughput) &&
        Objects.equals(this.totalThroughput, volumePerformance.totalThroughput) &&
        Objects.equals(this.readLatency, volumePerformance.readLatency) &&
        Objects.equals(this.writeLatency, volumePerformance.writeLatency) &&
        Objects.equals(this.otherLatency, volumePerformance.otherLatency) &&
        Objects.equals(this.totalLatency, volumePerformance.totalLatency) &&
        Objects.equals(this.readOps, volumePerformance.readOps) &&
        Objects.equals(this.writeOps, volumePerformance.writeOps) &&
        Objects.equals(this.otherOps, volumePerformance.otherOps) &&
        Objects.equals(this.totalOps, volumePerformance.totalOps);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal objects produce equal hashes.
    // BigDecimal's hash also depends on scale, which matches the scale-sensitive equals; a new
    // field has to be added here, in equals and in toString together.
    return Objects.hash(readThroughput, writeThroughput, totalThroughput, readLatency, writeLatency, otherLatency, totalLatency, readOps, writeOps, otherOps, totalOps);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces a block with one "    name: value" line per field, followed by a closing brace; the
    // labels are the Java field names, not the JSON keys.
    sb.append("class VolumePerformance {\n");
    
    sb.append("    readThroughput: ").append(toIndentedString(readThroughput)).append("\n");
    sb.append("    writeThroughput: ").append(toIndentedString(writeThroughput)).append("\n");
    sb.append("    totalThroughput: ").append(toIndentedString(totalThroughput)).append("\n");
    sb.append("    readLatency: ").append(toIndentedString(readLatency)).append("\n");
    sb.append("    writeLatency: ").append(toIndentedString(writeLatency)).append("\n");
    sb.append("    otherLatency: ").append(toIndentedString(otherLatency)).append("\n");
    sb.append("    totalLatency: ").append(toIndentedString(totalLatency)).append("\n");
    sb.append("    readOps: ").append(toIndentedString(readOps)).append("\n");
    sb.append("    writeOps: ").append(toIndentedString(writeOps)).append("\n");
    sb.append("    otherOps: ").append(toIndentedString(otherOps)).append("\n");
    sb.append("    totalOps: ").append(toIndentedString(totalOps)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field is printed as the text null rather than raising an exception, because every
    // field is nullable.
    if (o == null) {
      return "null";
    }
    // Every newline in a nested value's text is followed by four spaces, so a multi-line value
    // stays aligned under its label, e.g. "a\nb" becomes "a\n    b"; BigDecimal and Float values
    // contain no newlines and pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
