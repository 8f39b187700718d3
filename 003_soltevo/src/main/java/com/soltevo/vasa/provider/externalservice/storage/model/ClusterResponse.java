/*
 * List of cluster records plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ClusterResponse {

  private List<Cluster> records;

  private Integer numRecords;
}
