/*
 * NVMe namespace with uuid, name, OS type and a Long size.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class NvmeNamespace {

  private String uuid;

  private String name;

  private String osType;

  private Long size;
}
