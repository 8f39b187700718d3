/*
 * Wraps a list of cluster peer records and a record count, readable through Jackson or Gson keys
 * and buildable in code through fluent methods, setters or addRecordsItem.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

public class ClusterPeersResponse {

  @JsonProperty("num_records")
  @SerializedName("num_records")
  private Integer numRecords = null;

  @JsonProperty("records")
  @SerializedName("records")
  private List<ClusterPeers> records = null;

  /**
   * The count is set on its own; after two addRecordsItem calls on a fresh object, records holds
   * two items while numRecords stays null.
   */
  public ClusterPeersResponse numRecords(Integer numRecords) {
    this.numRecords = numRecords;
    return this;
  }

   /**
   * Number of records
   * @return numRecords
  **/
  @ApiModelProperty(value = "")

  public Integer getNumRecords() {
    return numRecords;
  }

  public void setNumRecords(Integer numRecords) {
    this.numRecords = numRecords;
  }

  public ClusterPeersResponse records(List<ClusterPeers> records) {
    this.records = records;
    return this;
  }

  public ClusterPeersResponse addRecordsItem(ClusterPeers recordsItem) {
    // Lazy creation lets the first add work on a fresh object; a list given to records or
    // setRecords is appended to directly.
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(recordsItem);
    return this;
  }

   /**
   * A collection of zero or more cluster peers.
   * @return records
  **/
  @ApiModelProperty(value = "")

  public List<ClusterPeers> getRecords() {
    return records;
  }

  public void setRecords(List<ClusterPeers> records) {
    this.records = records;
  }

}
