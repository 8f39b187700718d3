/*
 * Virtual machine list reply; num_records is a Long here, where the other list replies use
 * Integer.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class VirtualMachinesResponse {

  @JsonProperty("records")
  private List<VirtualMachineInfo> records;

  @JsonProperty("num_records")
  private Long numRecords;
}
