/*
 * Task status as a numeric id and a free-text status message.
 */
package com.soltevo.vasa.provider.externalservice.datastore.model;

import lombok.Data;

@Data
public class TaskStatusResponse {

  private Long id;

  private String statusMessage;
}
