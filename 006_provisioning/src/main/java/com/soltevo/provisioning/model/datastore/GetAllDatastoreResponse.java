/*
 * Jackson-mapped page of datastore results: a record count (num_records) and the Datastore list
 * under "records".
 */
package com.soltevo.provisioning.model.datastore;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class GetAllDatastoreResponse {
  @JsonProperty("num_records")
  private Integer numRecords;

  @JsonProperty("records")
  private List<Datastore> datastoreList;
}
