/*
 * Lombok @Data triple of a name plus legacySvmUuid and ontapSvmUuid.
 */
package com.soltevo.migration.externalservice.vcenter.model;

import lombok.Data;

@Data
public class SvmMigration {

  private String name;

  private String legacySvmUuid;

  private String ontapSvmUuid;
}
