/*
 * Network port records plus the reported record count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NetworkPortResponse {

  private List<NetworkPort> records;

  private Integer numRecords;
}
