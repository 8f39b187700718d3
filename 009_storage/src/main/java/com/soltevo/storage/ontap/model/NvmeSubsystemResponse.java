/*
 * Holds one page of NVMe subsystem results: a links object, a record count and a list of
 * NvmeSubsystem records. Each field carries the same wire name for both Gson and Jackson, so
 * either library maps "_links", "num_records" and "records" onto it. The fluent methods set a
 * field and return this, so calls can be chained. equals, hashCode and toString all cover the same
 * three fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NvmeSubsystemResponse   {
  
  @SerializedName("_links")
  @JsonProperty("_links")
  private AccountResponseLinks _links = null;

  @SerializedName("num_records")
  @JsonProperty("num_records")
  private Integer numRecords = null;

  @SerializedName("records")
  @JsonProperty("records")
  private List<NvmeSubsystem> records = null;

  /**
   * Stores the reference and returns this, so calls chain, e.g. new
   * NvmeSubsystemResponse()._links(l).numRecords(1).
   */
  public NvmeSubsystemResponse _links(AccountResponseLinks _links) {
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

  /**
   * numRecords is stored as given and is not derived from records, so setting one never updates
   * the other.
   */
  public NvmeSubsystemResponse numRecords(Integer numRecords) {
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

  public NvmeSubsystemResponse records(List<NvmeSubsystem> records) {
    this.records = records;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so adding to a fresh object starts a one-element list
   * instead of failing on the null field.
   */
  public NvmeSubsystemResponse addRecordsItem(NvmeSubsystem recordsItem) {
    if (this.records == null) {
      this.records = new ArrayList<NvmeSubsystem>();
    }
    this.records.add(recordsItem);
    return this;
  }

   /**
   * Get records
   * @return records
  **/
  @Schema(description = "")
  public List<NvmeSubsystem> getRecords() {
    // Returns the field itself, so changes made through the returned list also change this object.
    return records;
  }

  public void setRecords(List<NvmeSubsystem> records) {
    this.records = records;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NvmeSubsystemResponse nvmeSubsystemResponse = (NvmeSubsystemResponse) o;
    return Objects.equals(this._links, nvmeSubsystemResponse._links) &&
        Objects.equals(this.numRecords, nvmeSubsystemResponse.numRecords) &&
        Objects.equals(this.records, nvmeSubsystemResponse.records);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(_links, numRecords, records);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeSubsystemResponse {\n");
    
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
  private String toIndentedString(java.lang.Object o) {
    // Prints null fields as the text "null" instead of failing.
    if (o == null) {
      return "null";
    }
    // Indents nested output, e.g. "a\nb" becomes "a\n    b", so nested objects line up under their
    // field label.
    return o.toString().replace("\n", "\n    ");
  }
}
