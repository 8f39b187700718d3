/*
 * Initiator name with a nullable free-text comment.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class Initiator {

  private String name;

  private String comment;
}
