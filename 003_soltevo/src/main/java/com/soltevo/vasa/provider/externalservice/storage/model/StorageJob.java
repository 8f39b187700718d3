/*
 * A job with its numeric id, its state string and a message.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class StorageJob {

  private Long id;

  private String state;

  private String message;
}
