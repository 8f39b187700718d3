/*
 * A list of snapshot records with the count reported alongside them.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SnapshotResponse {

  private List<Snapshot> records;

  private Integer numRecords;
}
