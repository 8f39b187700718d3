/*
 * Policy records held as bare strings, with the reported count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class StoragePolicies {

  private List<String> records;

  private Integer numRecords;
}
