/*
 * Serializable Lombok @Data triple of a vvolId with a key and a value.
 */
package com.soltevo.migration.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class KeyValueMigration implements Serializable {

  private long vvolId;

  private String key;

  private String value;
}
