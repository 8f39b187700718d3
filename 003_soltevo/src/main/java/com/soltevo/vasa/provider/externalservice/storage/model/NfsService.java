/*
 * NFS service flags for overall, v3 and v4.1 enablement, each nullable.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class NfsService {

  private Boolean enabled;

  private Boolean v3Enabled;

  private Boolean v41Enabled;
}
