/*
 * Replication relationship identified by uuid, with its state as text.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class ReplicationRelationship {

  private String uuid;

  private String state;
}
