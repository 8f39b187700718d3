/*
 * Binds a JSON body with records and num_records fields. records starts as an empty list, so an
 * absent records key leaves an empty list rather than null. numRecords stays null when its key is
 * missing.
 */
package com.soltevo.vasa.commons.misc.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class VcentersResponse {

  @JsonProperty("records")
  private List<VcentersVcenter> records = new ArrayList<>();

  @JsonProperty("num_records")
  private Integer numRecords;

  public List<VcentersVcenter> getRecords() {
    return records;
  }

  @JsonProperty("records")
  public void setRecords(final List<VcentersVcenter> records) {
    this.records = records;
  }

  public Integer getNumRecords() {
    return numRecords;
  }

  @JsonProperty("num_records")
  public void setNumRecords(final Integer numRecords) {
    this.numRecords = numRecords;
  }

  @Override
  public String toString() {
    return "VcentersResponse(records=" + this.getRecords() + ", numRecords=" + this.getNumRecords()
        + ")";
  }
}
