/*
 * JSON reply that lists privilege names as strings, with a num_records count set on its own.
 */
package com.soltevo.auth.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class Privileges {

  @JsonProperty("records")
  private List<String> records;

  @JsonProperty("num_records")
  private Integer numRecords;
}
