/*
 * Holds one space-usage summary as five independent nullable numbers mapped to snake_case JSON
 * keys. No method derives one value from another or checks that they agree. The annotated examples
 * happen to fit together (10000 used plus 15000 available gives 25000 size, and 10000 of 25000 is
 * 40 percent), but a caller may set any combination. Fluent setters, plain setters and getters
 * share the same fields, and equals, hashCode and toString cover all five.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SpaceConcise {

	/**
	 * Byte counts are Long so they can go past the int limit of 2147483647 and can be null when
	 * absent.
	 */
	@JsonProperty("used_in_bytes")
	private Long usedInBytes = null;

	@JsonProperty("available_in_bytes")
	private Long availableInBytes = null;

	@JsonProperty("size_in_bytes")
	private Long sizeInBytes = null;

	@JsonProperty("total_lun_space_used_in_bytes")
	private Long totalLunSpaceUsedInBytes = null;
	
	/**
	 * An Integer can hold only whole percentages. The class does not compute this value from
	 * usedInBytes and sizeInBytes and does not limit it to 0 to 100.
	 */
	@JsonProperty("used_percentage")
	private Integer usedPercentage = null;

	/**
	 * Returns this for chaining, e.g. new SpaceConcise().usedInBytes(10000L).sizeInBytes(25000L).
	 */
	public SpaceConcise usedInBytes(Long usedInBytes) {
		this.usedInBytes = usedInBytes;
		return this;
	}

	/**
	 * Space used in bytes.
	 * @return usedInBytes
	 **/
	@ApiModelProperty(example = "10000", value = "Space used in bytes.")
	public Long getUsedInBytes() {
		return usedInBytes;
	}

	public void setUsedInBytes(Long usedInBytes) {
		this.usedInBytes = usedInBytes;
	}

	public SpaceConcise availableInBytes(Long availableInBytes) {
		this.availableInBytes = availableInBytes;
		return this;
	}

	/**
	 * Currently available capacity in bytes.
	 * @return availableInBytes
	 **/
	@ApiModelProperty(example = "15000", value = "Currently available capacity in bytes.")
	public Long getAvailableInBytes() {
		return availableInBytes;
	}

	public void setAvailableInBytes(Long availableInBytes) {
		this.availableInBytes = availableInBytes;
	}

	public SpaceConcise sizeInBytes(Long sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
		return this;
	}

	/**
	 * Total size in bytes
	 * @return sizeInBytes
	 **/
	@ApiModelProperty(example = "25000", value = "Total size in bytes")
	public Long getSizeInBytes() {
		return sizeInBytes;
	}

	public void setSizeInBytes(Long sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

	public SpaceConcise totalLunSpaceUsedInBytes(Long totalLunSpaceUsedInBytes) {
		this.totalLunSpaceUsedInBytes = totalLunSpaceUsedInBytes;
		return this;
	}

	/**
	 * Total used space of all luns in bytes.
	 * @return totalLunSpaceUsedInBytes
	 **/
	@ApiModelProperty(example = "10000", value = "Total used space of all luns in bytes.")
	public Long getTotalLunSpaceUsedInBytes() {
		return totalLunSpaceUsedInBytes;
	}

	public void setTotalLunSpaceUsedInBytes(Long totalLunSpaceUsedInBytes) {
		this.totalLunSpaceUsedInBytes = totalLunSpaceUsedInBytes;
	}

	public SpaceConcise usedPercentage(Integer usedPercentage) {
		this.usedPercentage = usedPercentage;
		return this;
	}

	/**
	 * Percentage of used space.
	 * @return usedPercentage
	 **/
	@ApiModelProperty(example = "40", value = "Percentage of used space.")
	public Integer getUsedPercentage() {
		return usedPercentage;
	}

	public void setUsedPercentage(Integer usedPercentage) {
		this.usedPercentage = usedPercentage;
	}

	/**
	 * True for the same concrete class with all five fields equal via Objects.equals. Two distinct
	 * Long objects holding 10000 compare equal because equals is used, not ==.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SpaceConcise spaceConcise = (SpaceConcise) o;
		return Objects.equals(this.usedInBytes, spaceConcise.usedInBytes)
				&& Objects.equals(this.availableInBytes, spaceConcise.availableInBytes)
				&& Objects.equals(this.sizeInBytes, spaceConcise.sizeInBytes)
				&& Objects.equals(this.totalLunSpaceUsedInBytes, spaceConcise.totalLunSpaceUsedInBytes)
				&& Objects.equals(this.usedPercentage, spaceConcise.usedPercentage);
	}

	/**
	 * Hashes exactly the fields that equals checks, which keeps the equals/hashCode contract.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(usedInBytes, availableInBytes, sizeInBytes, totalLunSpaceUsedInBytes, usedPercentage);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class SpaceConcise {\n");

		sb.append("    usedInBytes: ").append(toIndentedString(usedInBytes)).append("\n");
		sb.append("    availableInBytes: ").append(toIndentedString(availableInBytes)).append("\n");
		sb.append("    sizeInBytes: ").append(toIndentedString(sizeInBytes)).append("\n");
		sb.append("    totalLunSpaceUsedInBytes: ").append(toIndentedString(totalLunSpaceUsedInBytes)).append("\n");
		sb.append("    usedPercentage: ").append(toIndentedString(usedPercentage)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// Null prints as "null". Long and Integer text never contains a newline, so for these
		// fields the replace leaves the text unchanged.
		if (o == null) {
			return "null";
		}
		return o.toString().replace("\n", "\n    ");
	}
}
