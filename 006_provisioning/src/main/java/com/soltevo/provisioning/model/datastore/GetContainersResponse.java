/*
 * Jackson-mapped response whose "records" key holds Container entries, despite the field name
 * datastoreList, along with num_records.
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
public class GetContainersResponse {
  @JsonProperty("num_records")
  private Integer numRecords;

  @JsonProperty("records")
  private List<Container> datastoreList;
}
