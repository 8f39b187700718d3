/*
 * Wraps one page of NVMe interface results: a _links block, a numRecords count and a records list
 * of NvmeInterface beans, bound to JSON by both Gson and Jackson. Fluent methods and setters fill
 * each field independently, and equals, hashCode and toString cover all three fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel
public class NvmeInterfaceResponse {
  @SerializedName("_links")
  @JsonProperty("_links")
  private AccountResponseLinks _links = null;

  /**
   * Held separately from records and never derived from it; after two addRecordsItem calls on a
   * new object numRecords is still null.
   */
  @JsonProperty("num_records")
  @SerializedName("num_records")
  private Integer numRecords = null;

  /**
   * Null until set or first added to; an empty JSON array and a missing key therefore differ after
   * deserialization.
   */
  @SerializedName("records")
  @JsonProperty("records")
  private List<NvmeInterface> records = null;

  public NvmeInterfaceResponse _links(AccountResponseLinks _links) {
    this._links = _links;
    return this;
  }

   /**
   * Get _links
   * @return _links
  **/
  @Schema(description = "")
  public AccountResponseLinks getLinks() {
    return _links;
  }

  public void setLinks(AccountResponseLinks _links) {
    this._links = _links;
  }

  public NvmeInterfaceResponse numRecords(Integer numRecords) {
    this.numRecords = numRecords;
    return this;
  }

   /**
   * The number of records in the response.
   * @return numRecords
  **/
  @Schema(example = "1", description = "The number of records in the response.")
  public Integer getNumRecords() {
    return numRecords;
  }

  public void setNumRecords(Integer numRecords) {
    this.numRecords = numRecords;
  }

  public NvmeInterfaceResponse records(List<NvmeInterface> records) {
    // Stores the caller's list by reference, so addRecordsItem later appends into that same list,
    // which must be modifiable.
    this.records = records;
    return this;
  }

  public NvmeInterfaceResponse addRecordsItem(NvmeInterface recordsItem) {
    // Lazy creation lets the first add work on a fresh response without any setup call.
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(recordsItem);
    return this;
  }

   /**
   * Get records
   * @return records
  **/
  @Schema(description = "")
  public List<NvmeInterface> getRecords() {
    return records;
  }

  public void setRecords(List<NvmeInterface> records) {
    this.records = records;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NvmeInterfaceResponse nvmeInterfaceResponse = (NvmeInterfaceResponse) o;
    // Records compare element by element in list order, relying on NvmeInterface.equals for each
    // entry.
    return Objects.equals(this._links, nvmeInterfaceResponse._links) &&
        Objects.equals(this.numRecords, nvmeInterfaceResponse.numRecords) &&
        Objects.equals(this.records, nvmeInterfaceResponse.records);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_links, numRecords, records);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeInterfaceResponse {\n");

    sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
    sb.append("    numRecords: ").append(toIndentedString(numRecords)).append("\n");
    sb.append("    records: ").append(toIndentedString(records)).append("\n");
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
    // Indents nested lines by four spaces, so each record's multi-line toString output sits under
    // the records label.
    return o.toString().replace("\n", "\n    ");
  }

}
