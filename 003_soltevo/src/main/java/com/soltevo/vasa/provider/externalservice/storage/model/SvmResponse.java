/*
 * SVM records and their count; addRecordsItem appends one SVM and returns this for chaining.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class SvmResponse {

  private List<Svm> records;

  private Integer numRecords;

  public SvmResponse addRecordsItem(Svm item) {
    // The list is created lazily, so it stays null until a first add.
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(item);
    return this;
  }
}
