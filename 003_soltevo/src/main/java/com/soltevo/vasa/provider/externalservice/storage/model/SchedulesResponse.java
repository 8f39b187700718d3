/*
 * A list of schedule records with the record count given alongside.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class SchedulesResponse {

  private List<ScheduleConcise> records;

  private Integer numRecords;
}
