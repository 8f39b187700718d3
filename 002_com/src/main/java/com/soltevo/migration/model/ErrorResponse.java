/*
 * Lombok @Data wrapper around a single Error under the key error.
 */
package com.soltevo.migration.model;

import lombok.Data;

@Data
public class ErrorResponse {

  private Error error;
}
