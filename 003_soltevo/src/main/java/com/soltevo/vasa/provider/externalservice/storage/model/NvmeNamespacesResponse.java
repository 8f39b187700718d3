/*
 * NVMe namespace records plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeNamespacesResponse {

  private List<NvmeNamespace> records;

  private Integer numRecords;
}
