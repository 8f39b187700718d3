/*
 * iSCSI service state: a nullable enabled flag plus the target name and alias.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class ISCSIService {

  private Boolean enabled;

  private String targetName;

  private String targetAlias;
}
