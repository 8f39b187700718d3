/*
 * A list of storage backend records with the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageBackends {

  private List<StorageBackend> records;

  private Integer numRecords;
}
