/*
 * Volume records and their count; addRecordsItem appends one volume and returns this for chaining.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class VolumeResponse {

  private List<Volume> records;

  private Integer numRecords;

  public VolumeResponse addRecordsItem(Volume item) {
    // The list is created on first add, so a response that never had items added keeps a null
    // list.
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(item);
    return this;
  }
}
