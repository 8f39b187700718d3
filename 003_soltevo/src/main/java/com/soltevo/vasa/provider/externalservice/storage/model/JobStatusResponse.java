/*
 * Job status as a numeric id and a free-text status message.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class JobStatusResponse {

  private Long id;

  private String statusMessage;
}
