/*
 * Holds one page of virtual-volume records, with a total count, a count for this response and the
 * list of records, bound to JSON with Jackson under total_records, num_records and records.
 * Jackson fills it when reading a response and the annotated getters expose the values; builder
 * methods and setters let callers or tests build one by hand. equals, hashCode and toString use
 * all three fields together.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * VirtualVolumeResponse
 */
@JsonPropertyOrder({ VirtualVolumeResponse.JSON_PROPERTY_TOTAL_RECORDS, VirtualVolumeResponse.JSON_PROPERTY_NUM_RECORDS,
		VirtualVolumeResponse.JSON_PROPERTY_RECORDS })

public class VirtualVolumeResponse {
	public static final String JSON_PROPERTY_TOTAL_RECORDS = "total_records";
	// Boxed so an absent count stays null rather than 0; the annotation's example shows 10.
	private Long totalRecords;

	public static final String JSON_PROPERTY_NUM_RECORDS = "num_records";
	// Stored as given; nothing here makes it equal to the size of records or no larger than
	// totalRecords.
	private Long numRecords;

	public static final String JSON_PROPERTY_RECORDS = "records";
	// Null until set or first added to, so getRecords can return null when the JSON has no records
	// property.
	private List<Vvol> records = null;

	public VirtualVolumeResponse totalRecords(Long totalRecords) {

		this.totalRecords = totalRecords;
		return this;
	}

	/**
	 * Get totalRecords
	 * 
	 * @return totalRecords
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "10", value = "")
	@JsonProperty(JSON_PROPERTY_TOTAL_RECORDS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Long getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(Long totalRecords) {
		this.totalRecords = totalRecords;
	}

	public VirtualVolumeResponse numRecords(Long numRecords) {

		this.numRecords = numRecords;
		return this;
	}

	/**
	 * Get numRecords
	 * 
	 * @return numRecords
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(example = "1", value = "")
	@JsonProperty(JSON_PROPERTY_NUM_RECORDS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Long getNumRecords() {
		return numRecords;
	}

	public void setNumRecords(Long numRecords) {
		this.numRecords = numRecords;
	}

	// Keeps the list reference unchanged and returns this for chaining.
	public VirtualVolumeResponse records(List<Vvol> records) {

		this.records = records;
		return this;
	}

	public VirtualVolumeResponse addRecordsItem(Vvol recordsItem) {
		// Makes the list on the first add; after that, items are appended to the stored list,
		// which may be one the caller still holds.
		if (this.records == null) {
			this.records = new ArrayList<>();
		}
		this.records.add(recordsItem);
		return this;
	}

	/**
	 * Get records
	 * 
	 * @return records
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_RECORDS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public List<Vvol> getRecords() {
		// Returns the live list, so changes to it change this response and its hash.
		return records;
	}

	public void setRecords(List<Vvol> records) {
		this.records = records;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		VirtualVolumeResponse virtualVolumeResponse = (VirtualVolumeResponse) o;
		// Counts must match as Long values and records in order, element by element, through the
		// Vvol equals.
		return Objects.equals(this.totalRecords, virtualVolumeResponse.totalRecords)
				&& Objects.equals(this.numRecords, virtualVolumeResponse.numRecords)
				&& Objects.equals(this.records, virtualVolumeResponse.records);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, each null one counting as 0.
		return Objects.hash(totalRecords, numRecords, records);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class VirtualVolumeResponse {\n");
		sb.append("    totalRecords: ").append(toIndentedString(totalRecords)).append("\n");
		sb.append("    numRecords: ").append(toIndentedString(numRecords)).append("\n");
		// Each Vvol record prints through its own toString, and the whole list is indented under
		// records.
		sb.append("    records: ").append(toIndentedString(records)).append("\n");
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
		// Adds four spaces after each line break, so nested text "x\ny" prints as "x\n    y".
		return o.toString().replace("\n", "\n    ");
	}

}
