/*
 * Holds one page of node records, a count plus a list, annotated for both Jackson and Gson under
 * the same num_records and records keys. The list starts null, and addRecordsItem creates it
 * lazily.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;



public class NodeResponse   {



  @JsonProperty("num_records")
  @SerializedName("num_records")
  private Integer numRecords = null;

  @JsonProperty("records")
 @SerializedName("records")
  private List<ClusterNodes> records = null;

  public NodeResponse numRecords(Integer numRecords) {
    this.numRecords = numRecords;
    return this;
  }

  /**
   * Get numRecords
   * @return numRecords
   **/
  @ApiModelProperty(value = "")
  public Integer getNumRecords() {
    return numRecords;
  }

  public void setNumRecords(Integer numRecords) {
    this.numRecords = numRecords;
  }

  /**
   * Stores the given list itself, so later additions through addRecordsItem land in the caller's
   * list, and they throw if that list is unmodifiable.
   */
  public NodeResponse records(List<ClusterNodes> records) {
    this.records = records;
    return this;
  }

  public NodeResponse addRecordsItem(ClusterNodes recordsItem) {
    // Creates the list on the first add, so getRecords returns null until records are added or
    // set.
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    // numRecords is not updated here, so the count and the list size are only as consistent as the
    // caller keeps them.
    this.records.add(recordsItem);
    return this;
  }

  /**
   * Get records
   * @return records
   **/
  @ApiModelProperty(value = "")
  public List<ClusterNodes> getRecords() {
    return records;
  }

  public void setRecords(List<ClusterNodes> records) {
    this.records = records;
  }



}
