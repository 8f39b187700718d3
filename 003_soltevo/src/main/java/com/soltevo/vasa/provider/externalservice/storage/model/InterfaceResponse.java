/*
 * Logical interface records plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class InterfaceResponse {

  private List<LogicalInterface> records;

  private Integer numRecords;
}
