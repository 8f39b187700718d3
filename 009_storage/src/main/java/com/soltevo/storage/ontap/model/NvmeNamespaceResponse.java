/*
 * Holds one NVMe namespace list response as a plain data object that both Jackson and Gson can
 * bind, because each field carries both libraries' name annotations for its snake_case JSON key.
 * Every field starts null. Chainable methods set a field and return this, while the setters assign
 * without returning. Equality, hashing and toString all cover the same four fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NvmeNamespaceResponse {

  @SerializedName("_links")
  @JsonProperty("_links")
  private AccountResponseLinks _links = null;

  @SerializedName("num_records")
  @JsonProperty("num_records")
  private Integer numRecords = null;

  @SerializedName("records")
  @JsonProperty("records")
  private List<NvmeNamespace> records = null;

  @SerializedName("job")
  @JsonProperty("job")
  private JobLink job = null;

  public NvmeNamespaceResponse _links(AccountResponseLinks _links) {
    this._links = _links;
    return this;
  }

   /**
   * Get _links
   * @return _links
  **/
  
@Schema(description = "")
  @JsonProperty("_links")
  public AccountResponseLinks getLinks() {
    // The @JsonProperty on this getter ties it to the "_links" key, since Jackson would otherwise
    // derive the property name "links" from the method name.
    return _links;
  }

  public void setLinks(AccountResponseLinks _links) {
    this._links = _links;
  }

  public NvmeNamespaceResponse numRecords(Integer numRecords) {
    this.numRecords = numRecords;
    return this;
  }

   /**
   * The number of records in the response.
   * @return numRecords
  **/
  @Schema(example = "1", description = "The number of records in the response.")
  public Integer getNumRecords() {
    // Nothing ties this count to the size of records, because each is set separately.
    return numRecords;
  }

  public void setNumRecords(Integer numRecords) {
    this.numRecords = numRecords;
  }

  public NvmeNamespaceResponse records(List<NvmeNamespace> records) {
    this.records = records;
    return this;
  }

  public NvmeNamespaceResponse addRecordsItem(NvmeNamespace recordsItem) {
    // The list is created on first use, so adding works on a fresh instance. If records was set to
    // an unmodifiable list, add throws UnsupportedOperationException.
    if (this.records == null) {
      this.records = new ArrayList<NvmeNamespace>();
    }
    this.records.add(recordsItem);
    return this;
  }

   /**
   * Get records
   * @return records
  **/
  
@Schema(description = "")
  public List<NvmeNamespace> getRecords() {
    return records;
  }

  public void setRecords(List<NvmeNamespace> records) {
    this.records = records;
  }

   /**
   * Get job
   * @return job
  **/
  public JobLink getJob() {
    return job;
  }

  public void setJob(JobLink job) {
    this.job = job;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
     NvmeNamespaceResponse nvmeNamespaceResponse = (NvmeNamespaceResponse) o;
    // Objects.equals counts two nulls as equal, and records are compared element by element
    // through List.equals.
    return Objects.equals(this._links, nvmeNamespaceResponse._links) &&
        Objects.equals(this.numRecords, nvmeNamespaceResponse.numRecords) &&
        Objects.equals(this.records, nvmeNamespaceResponse.records) &&
        Objects.equals(this.job, nvmeNamespaceResponse.job);
  }

  @Override
  public int hashCode() {
    // The hash uses the same fields as equals, so equal objects hash alike, and null fields
    // contribute 0.
    return Objects.hash(_links, numRecords, records, job);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeNamespaceResponse {\n");
    
    sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
    sb.append("    numRecords: ").append(toIndentedString(numRecords)).append("\n");
    sb.append("    records: ").append(toIndentedString(records)).append("\n");
    sb.append("    job: ").append(toIndentedString(job)).append("\n");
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
    // A nested value's multi-line text gets four more spaces after each newline, for example
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
