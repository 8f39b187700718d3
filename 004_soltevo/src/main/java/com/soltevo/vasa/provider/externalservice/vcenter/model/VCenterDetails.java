/*
 * List of vCenter entries, each a vcguid and an ip, with a num_records count that is set
 * separately.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class VCenterDetails {

  @JsonProperty("records")
  private List<VCenterInfo> records;

  @JsonProperty("num_records")
  private Integer numRecords;
}
