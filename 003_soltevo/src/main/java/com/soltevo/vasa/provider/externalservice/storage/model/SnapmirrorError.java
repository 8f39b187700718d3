/*
 * An error code and message pair, both kept as plain strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SnapmirrorError {

  private String code;

  private String message;
}
