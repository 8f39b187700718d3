/*
 * User list reply; records grows through addRecordsItem, while num_records is set separately.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class Ngusers {

  @JsonProperty("records")
  private List<Nguser> records;

  @JsonProperty("num_records")
  private Integer numRecords;

  /**
   * Creates the list on first use, then appends the item and returns this so calls chain.
   */
  public Ngusers addRecordsItem(Nguser item) {
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(item);
    return this;
  }
}
