/*
 * Creation and modification times, kept as unparsed strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class Metadata {

  private String createdAt;

  private String modifiedAt;
}
