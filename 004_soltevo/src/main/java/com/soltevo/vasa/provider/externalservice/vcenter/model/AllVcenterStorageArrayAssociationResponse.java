/*
 * Reply that wraps vCenter-to-storage-array association records under records, with no count
 * field.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class AllVcenterStorageArrayAssociationResponse {

  @JsonProperty("records")
  private List<VcenterStorageArrayAssociationResponse> records;

  /**
   * Creates the list when it is null, so appending works on an empty instance; returns this for
   * chaining.
   */
  public AllVcenterStorageArrayAssociationResponse addRecordsItem(VcenterStorageArrayAssociationResponse item) {
    if (this.records == null) {
      this.records = new ArrayList<>();
    }
    this.records.add(item);
    return this;
  }
}
