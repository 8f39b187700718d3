/*
 * NVMe host identified only by its NQN string.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class NvmeHost {

  private String nqn;
}
