/*
 * Task status reply that pairs a numeric Long id with its statusMessage text.
 */
package com.soltevo.vasa.provider.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class TaskStatusResponse {

  @JsonProperty("id")
  private Long id;

  @JsonProperty("statusMessage")
  private String statusMessage;
}
