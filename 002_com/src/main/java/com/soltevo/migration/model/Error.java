/*
 * Lombok @Data holder of an error code, message and target.
 */
package com.soltevo.migration.model;

import lombok.Data;

@Data
public class Error {

  private Integer code;

  private String message;

  private String target;
}
