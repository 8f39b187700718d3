/*
 * Reply holding batch privilege records plus a num_records count, which is set on its own.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class AuthBatchPrivilegesResponse {

  @JsonProperty("records")
  private List<AuthBatchPrivilegesRecord> records;

  @JsonProperty("num_records")
  private Integer numRecords;

  /**
   * Creates the list on first use, so an instance whose JSON had no records can still be appended
   * to; returns this so calls chain.
   */
  public AuthBatchPrivilegesResponse addRecordsItem(AuthBatchPrivilegesRecord item) {
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(item);
    return this;
  }
}
