/*
 * List of cluster license records plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ClusterLicensesResponse {

  private List<ClusterLicenses> records;

  private Integer numRecords;
}
