/*
 * Aggregate records with their reported count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class AggregateResponse {

  private List<Aggregate> records;

  private Integer numRecords;

  /**
   * Creates the list on first use, so appending works on a fresh instance; returns this for
   * chaining.
   */
  public AggregateResponse addRecordsItem(Aggregate item) {
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(item);
    return this;
  }
}
