package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Fixes the key order of serialized JSON. Every name here must match a JSON_PROPERTY constant. A
 * new field also has to be added to equals, hashCode and toString, or two instances differing only
 * in it will compare equal.
 */
@JsonPropertyOrder({ "other_ops", "total_ops", "read_throughput", "write_throughput", "capacity_ops", "other_latency",
		"read_latency", "read_ops", "total_latency", "total_throughput", "write_latency", "write_ops",
		"utilization_factor" })

public class ClusterResponsePerformance {
	// Counters and throughputs are BigDecimal so large cluster sums stay exact; the read
	// throughput example 8567177585 is already beyond int range. Latencies and the utilization
	// factor are Float and keep only about seven significant digits.
	public static final String JSON_PROPERTY_OTHER_OPS = "other_ops";
	private BigDecimal otherOps;

	public static final String JSON_PROPERTY_TOTAL_OPS = "total_ops";
	private BigDecimal totalOps;

	public static final String JSON_PROPERTY_READ_THROUGHPUT = "read_throughput";
	private BigDecimal readThroughput;

	public static final String JSON_PROPERTY_WRITE_THROUGHPUT = "write_throughput";
	private BigDecimal writeThroughput;

	public static final String JSON_PROPERTY_CAPACITY_OPS = "capacity_ops";
	private BigDecimal capacityOps;

	// Latencies are accumulated seconds, not averages. The average is latency divided by the
	// matching ops: totalLatency 12.5 over totalOps 2500 gives 0.005 s per operation. Both values
	// are nullable and ops can be zero, so a caller must check both before dividing. BigDecimal
	// division by zero throws ArithmeticException.
	public static final String JSON_PROPERTY_OTHER_LATENCY = "other_latency";
	private Float otherLatency;

	public static final String JSON_PROPERTY_READ_LATENCY = "read_latency";
	private Float readLatency;

	public static final String JSON_PROPERTY_READ_OPS = "read_ops";
	private BigDecimal readOps;

	public static final String JSON_PROPERTY_TOTAL_LATENCY = "total_latency";
	private Float totalLatency;

	public static final String JSON_PROPERTY_TOTAL_THROUGHPUT = "total_throughput";
	private BigDecimal totalThroughput;

	public static final String JSON_PROPERTY_WRITE_LATENCY = "write_latency";
	private Float writeLatency;

	public static final String JSON_PROPERTY_WRITE_OPS = "write_ops";
	private BigDecimal writeOps;

	// The 0.0 to 1.0 range is only documented. Nothing in this class checks or clamps the value.
	public static final String JSON_PROPERTY_UTILIZATION_FACTOR = "utilization_factor";
	private Float utilizationFactor;

	// Every field starts as null. USE_DEFAULTS on each getter leaves null handling to the
	// ObjectMapper's inclusion setting, so that mapper decides whether null metrics are written as
	// null or left out.
	public ClusterResponsePerformance() {
	}

	// Fluent setters return this so calls can chain, as in new
	// ClusterResponsePerformance().readOps(a).writeOps(b). The void setters assign the same field
	// without returning anything.
	public ClusterResponsePerformance otherOps(BigDecimal otherOps) {
		this.otherOps = otherOps;
		return this;
	}

	/**
	 * The sum of the other IO operations of all the volumes in a cluster.
	 * 
	 * @return otherOps
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "85671", value = "The sum of the other IO operations of all the volumes in a cluster.")
	@JsonProperty(JSON_PROPERTY_OTHER_OPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getOtherOps() {
		return otherOps;
	}

	public void setOtherOps(BigDecimal otherOps) {
		this.otherOps = otherOps;
	}

	public ClusterResponsePerformance totalOps(BigDecimal totalOps) {
		this.totalOps = totalOps;
		return this;
	}

	/**
	 * The total sum of IO operationss of all the volumes in a cluster.
	 * 
	 * @return totalOps
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "85678911", value = "The total sum of IO operationss of all the volumes in a cluster.")
	@JsonProperty(JSON_PROPERTY_TOTAL_OPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getTotalOps() {
		return totalOps;
	}

	public void setTotalOps(BigDecimal totalOps) {
		this.totalOps = totalOps;
	}

	public ClusterResponsePerformance readThroughput(BigDecimal readThroughput) {
		this.readThroughput = readThroughput;
		return this;
	}

	/**
	 * The sum of read throughput of all the volumes in a cluster.
	 * 
	 * @return readThroughput
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "8567177585", value = "The sum of read throughput of all the volumes in a cluster.")
	@JsonProperty(JSON_PROPERTY_READ_THROUGHPUT)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getReadThroughput() {
		return readThroughput;
	}

	public void setReadThroughput(BigDecimal readThroughput) {
		this.readThroughput = readThroughput;
	}

	public ClusterResponsePerformance writeThroughput(BigDecimal writeThroughput) {
		this.writeThroughput = writeThroughput;
		return this;
	}

	/**
	 * The sum of write throughput of all the volumes in a cluster.
	 * 
	 * @return writeThroughput
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "45671775", value = "The sum of write throughput of all the volumes in a cluster.")
	@JsonProperty(JSON_PROPERTY_WRITE_THROUGHPUT)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getWriteThroughput() {
		return writeThroughput;
	}

	public void setWriteThroughput(BigDecimal writeThroughput) {
		this.writeThroughput = writeThroughput;
	}

	public ClusterResponsePerformance capacityOps(BigDecimal capacityOps) {
		this.capacityOps = capacityOps;
		return this;
	}

	/**
	 * The IO operations capacity of the cluster.
	 * 
	 * @return capacityOps
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "40000", value = "The IO operations capacity of the cluster.")
	@JsonProperty(JSON_PROPERTY_CAPACITY_OPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getCapacityOps() {
		return capacityOps;
	}

	public void setCapacityOps(BigDecimal capacityOps) {
		this.capacityOps = capacityOps;
	}

	public ClusterResponsePerformance otherLatency(Float otherLatency) {
		this.otherLatency = otherLatency;
		return this;
	}

	/**
	 * The sum of the accumulated latency in seconds for other IO operations of all
	 * the volumes in a cluster. Divide by astrads_cluster_other_ops to get the
	 * average latency per other operation.
	 * 
	 * @return otherLatency
	 **/
	@javax.annotation.Nullable

	@ApiModelProperty(value = "The sum of the accumulated latency in seconds for other IO operations of all the volumes in a cluster. Divide by astrads_cluster_other_ops to get the average latency per other operation.")

	@JsonProperty(JSON_PROPERTY_OTHER_LATENCY)

	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Float getOtherLatency() {
		return otherLatency;
	}

	public void setOtherLatency(Float otherLatency) {
		this.otherLatency = otherLatency;
	}

	public ClusterResponsePerformance readLatency(Float readLatency) {
		this.readLatency = readLatency;
		return this;
	}

	/**
	 * The sum of the accumulated latency in seconds of read IO operations of all
	 * the volumes in a cluster. Divide by astrads_cluster_read_ops to get the
	 * average latency per read operation.
	 * 
	 * @return readLatency
	 **/
	@javax.annotation.Nullable

	@ApiModelProperty(value = "The sum of the accumulated latency in seconds of read IO operations of all the volumes in a cluster. Divide by astrads_cluster_read_ops to get the average latency per read operation.")

	@JsonProperty(JSON_PROPERTY_READ_LATENCY)

	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Float getReadLatency() {
		return readLatency;
	}

	public void setReadLatency(Float readLatency) {
		this.readLatency = readLatency;
	}

	public ClusterResponsePerformance readOps(BigDecimal readOps) {
		this.readOps = readOps;
		return this;
	}

	/**
	 * The sum of the read IO operations of all the volumes in a cluster.
	 * 
	 * @return readOps
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "The sum of the read IO operations of all the volumes in a cluster.")
	@JsonProperty(JSON_PROPERTY_READ_OPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getReadOps() {
		return readOps;
	}

	public void setReadOps(BigDecimal readOps) {
		this.readOps = readOps;
	}

	public ClusterResponsePerformance totalLatency(Float totalLatency) {
		this.totalLatency = totalLatency;
		return this;
	}

	/**
	 * The sum of the accumulated latency in seconds of all IO operations of all the
	 * volumes in a cluster. Divide by astrads_cluster_total_ops to get average
	 * latency per operation.
	 * 
	 * @return totalLatency
	 **/
	@javax.annotation.Nullable

	@ApiModelProperty(value = "The sum of the accumulated latency in seconds of all IO operations of all the volumes in a cluster. Divide by astrads_cluster_total_ops to get average latency per operation.")

	@JsonProperty(JSON_PROPERTY_TOTAL_LATENCY)

	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Float getTotalLatency() {
		return totalLatency;
	}

	public void setTotalLatency(Float totalLatency) {
		this.totalLatency = totalLatency;
	}

	public ClusterResponsePerformance totalThroughput(BigDecimal totalThroughput) {
		this.totalThroughput = totalThroughput;
		return this;
	}

	/**
	 * The sum of the read and write throughput of all the volumes in a cluster in
	 * bytes.
	 * 
	 * @return totalThroughput
	 **/
	@javax.annotation.Nullable

	@ApiModelProperty(value = "The sum of the read and write throughput of all the volumes in a cluster in bytes.")

	@JsonProperty(JSON_PROPERTY_TOTAL_THROUGHPUT)

	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getTotalThroughput() {
		return totalThroughput;
	}

	public void setTotalThroughput(BigDecimal totalThroughput) {
		this.totalThroughput = totalThroughput;
	}

	public ClusterResponsePerformance writeLatency(Float writeLatency) {
		this.writeLatency = writeLatency;
		return this;
	}

	/**
	 * The sum of the accumulated latency in seconds of write IO operations of all
	 * the volumes in a cluster. Divide by astrads_cluster_write_ops to get the
	 * average latency per write operation.
	 * 
	 * @return writeLatency
	 **/
	@javax.annotation.Nullable

	@ApiModelProperty(value = "The sum of the accumulated latency in seconds of write IO operations of all the volumes in a cluster. Divide by astrads_cluster_write_ops to get the average latency per write operation.")

	@JsonProperty(JSON_PROPERTY_WRITE_LATENCY)

	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Float getWriteLatency() {
		return writeLatency;
	}

	public void setWriteLatency(Float writeLatency) {
		this.writeLatency = writeLatency;
	}

	public ClusterResponsePerformance writeOps(BigDecimal writeOps) {
		this.writeOps = writeOps;
		return this;
	}

	/**
	 * The sum of the write IO operations of all the volumes in a cluster.
	 * 
	 * @return writeOps
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "The sum of the write IO operations of all the volumes in a cluster.")
	@JsonProperty(JSON_PROPERTY_WRITE_OPS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public BigDecimal getWriteOps() {
		return writeOps;
	}

	public void setWriteOps(BigDecimal writeOps) {
		this.writeOps = writeOps;
	}

	public ClusterResponsePerformance utilizationFactor(Float utilizationFactor) {
		this.utilizationFactor = utilizationFactor;
		return this;
	}

	/**
	 * The ratio of the current cluster IO operations based on recent IO sizes to
	 * the cluster iops capacity. (0.0 - 1.0).
	 * 
	 * @return utilizationFactor
	 **/
	@javax.annotation.Nullable

	@ApiModelProperty(value = "The ratio of the current cluster IO operations based on recent IO sizes to the cluster iops capacity. (0.0 - 1.0).")

	@JsonProperty(JSON_PROPERTY_UTILIZATION_FACTOR)

	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Float getUtilizationFactor() {
		return utilizationFactor;
	}

	public void setUtilizationFactor(Float utilizationFactor) {
		this.utilizationFactor = utilizationFactor;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass is used rather than instanceof, so an instance of a subclass never equals a
		// ClusterResponsePerformance.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ClusterResponsePerformance clusterResponsePerformance = (ClusterResponsePerformance) o;
		// Objects.equals delegates to BigDecimal.equals, which also compares scale, so 100 and
		// 100.0 are unequal. hashCode follows the same rule. Float.equals treats NaN as equal to
		// NaN and 0.0f as unequal to -0.0f.
		return Objects.equals(this.otherOps, clusterResponsePerformance.otherOps)
				&& Objects.equals(this.totalOps, clusterResponsePerformance.totalOps)
				&& Objects.equals(this.readThroughput, clusterResponsePerformance.readThroughput)
				&& Objects.equals(this.writeThroughput, clusterResponsePerformance.writeThroughput)
				&& Objects.equals(this.capacityOps, clusterResponsePerformance.capacityOps)
				&& Objects.equals(this.otherLatency, clusterResponsePerformance.otherLatency)
				&& Objects.equals(this.readLatency, clusterResponsePerformance.readLatency)
				&& Objects.equals(this.readOps, clusterResponsePerformance.readOps)
				&& Objects.equals(this.totalLatency, clusterResponsePerformance.totalLatency)
				&& Objects.equals(this.totalThroughput, clusterResponsePerformance.totalThroughput)
				&& Objects.equals(this.writeLatency, clusterResponsePerformance.writeLatency)
				&& Objects.equals(this.writeOps, clusterResponsePerformance.writeOps)
				&& Objects.equals(this.utilizationFactor, clusterResponsePerformance.utilizationFactor);
	}

	@Override
	public int hashCode() {
		// Uses the same thirteen fields as equals so equal instances hash alike. Keep both lists
		// in step.
		return Objects.hash(otherOps, totalOps, readThroughput, writeThroughput, capacityOps, otherLatency, readLatency,
				readOps, totalLatency, totalThroughput, writeLatency, writeOps, utilizationFactor);
	}

	@Override
	public String toString() {
		// Each field goes on its own line. Nested values pass through toIndentedString so their
		// inner lines sit under the field.
		StringBuilder sb = new StringBuilder();
		sb.append("class ClusterResponsePerformance {\n");
		sb.append("    otherOps: ").append(toIndentedString(otherOps)).append("\n");
		sb.append("    totalOps: ").append(toIndentedString(totalOps)).append("\n");
		sb.append("    readThroughput: ").append(toIndentedString(readThroughput)).append("\n");
		sb.append("    writeThroughput: ").append(toIndentedString(writeThroughput)).append("\n");
		sb.append("    capacityOps: ").append(toIndentedString(capacityOps)).append("\n");
		sb.append("    otherLatency: ").append(toIndentedString(otherLatency)).append("\n");
		sb.append("    readLatency: ").append(toIndentedString(readLatency)).append("\n");
		sb.append("    readOps: ").append(toIndentedString(readOps)).append("\n");
		sb.append("    totalLatency: ").append(toIndentedString(totalLatency)).append("\n");
		sb.append("    totalThroughput: ").append(toIndentedString(totalThroughput)).append("\n");
		sb.append("    writeLatency: ").append(toIndentedString(writeLatency)).append("\n");
		sb.append("    writeOps: ").append(toIndentedString(writeOps)).append("\n");
		sb.append("    utilizationFactor: ").append(toIndentedString(utilizationFactor)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as the text "null" instead of throwing.
		if (o == null) {
			return "null";
		}
		// Shifts continuation lines right by 4 spaces, so "a\nb" becomes "a\n    b". The first
		// line stays next to its label.
		return o.toString().replace("\n", "\n    ");
	}
}
