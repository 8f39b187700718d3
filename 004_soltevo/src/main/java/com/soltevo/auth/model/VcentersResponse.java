/*
 * vCenter list reply with Vcenter records and a num_records count; neither one is derived from the
 * other.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class VcentersResponse {

  @JsonProperty("records")
  private List<Vcenter> records;

  @JsonProperty("num_records")
  private Integer numRecords;
}
