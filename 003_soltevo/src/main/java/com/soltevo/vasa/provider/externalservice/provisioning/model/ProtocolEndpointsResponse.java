/*
 * Wraps a list of ProtocolEndpoint records and a numRecords count, both nullable, as the JSON body
 * with keys "records" and "num_records". Records can be set wholesale or added one at a time, and
 * equals, hashCode and toString cover both fields. Nothing here keeps numRecords in step with the
 * size of records; each is set on its own.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * ProtocolEndpointsResponse
 */
@JsonPropertyOrder({
  ProtocolEndpointsResponse.JSON_PROPERTY_RECORDS,
  ProtocolEndpointsResponse.JSON_PROPERTY_NUM_RECORDS
})

public class ProtocolEndpointsResponse {
  public static final String JSON_PROPERTY_RECORDS = "records";
  // Starts as null, so a response with no records set returns null, not an empty list, until
  // addRecordsItem creates one.
  private List<ProtocolEndpoint> records = null;

  public static final String JSON_PROPERTY_NUM_RECORDS = "num_records";
  // A Long wrapper, null when absent.
  private Long numRecords;


  /**
   * Get records
   * @param records
   * @return ProtocolEndpointsResponse
  **/
  public ProtocolEndpointsResponse records(List<ProtocolEndpoint> records) {
    // Keeps the caller's list by reference, so later adds through addRecordsItem also change that
    // list.
    this.records = records;
    return this;
  }

  public ProtocolEndpointsResponse addRecordsItem(ProtocolEndpoint recordsItem) {
    // Creates the list on the first add: adding two endpoints to a fresh object gives a list of
    // size 2, while numRecords stays null unless set separately.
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
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RECORDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<ProtocolEndpoint> getRecords() {
    return records;
  }


  public void setRecords(List<ProtocolEndpoint> records) {
    this.records = records;
  }


  /**
   * Number of records
   * @param numRecords
   * @return ProtocolEndpointsResponse
  **/
  public ProtocolEndpointsResponse numRecords(Long numRecords) {
    this.numRecords = numRecords;
    return this;
  }

   /**
   * Number of records
   * @return numRecords
  **/
  @Nullable
  @ApiModelProperty(example = "1", value = "Number of records")
  @JsonProperty(JSON_PROPERTY_NUM_RECORDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getNumRecords() {
    return numRecords;
  }


  public void setNumRecords(Long numRecords) {
    this.numRecords = numRecords;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProtocolEndpointsResponse protocolEndpointsResponse = (ProtocolEndpointsResponse) o;
    // List equality compares elements in order using ProtocolEndpoint.equals, so the same
    // endpoints in a different order are not equal.
    return Objects.equals(this.records, protocolEndpointsResponse.records) &&
        Objects.equals(this.numRecords, protocolEndpointsResponse.numRecords);
  }

  @Override
  public int hashCode() {
    return Objects.hash(records, numRecords);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProtocolEndpointsResponse {\n");
    // The list's toString embeds each endpoint's multi-line block, and toIndentedString shifts
    // those inner lines four spaces so they sit under the records label.
    sb.append("    records: ").append(toIndentedString(records)).append("\n");
    sb.append("    numRecords: ").append(toIndentedString(numRecords)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
