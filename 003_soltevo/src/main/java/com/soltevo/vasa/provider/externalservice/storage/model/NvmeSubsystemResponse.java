/*
 * NVMe subsystem records plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystemResponse {

  private List<NvmeSubsystem> records;

  private Integer numRecords;
}
