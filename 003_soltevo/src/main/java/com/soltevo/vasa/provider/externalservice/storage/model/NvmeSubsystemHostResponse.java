/*
 * Hosts of an NVMe subsystem plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemHostResponse {

  private List<NvmeHost> records;

  private Integer numRecords;
}
