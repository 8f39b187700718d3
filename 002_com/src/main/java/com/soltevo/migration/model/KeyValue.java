/*
 * Lombok @Data pair of String key and String value.
 */
package com.soltevo.migration.model;

import lombok.Data;

@Data
public class KeyValue {

  private String key;

  private String value;
}
