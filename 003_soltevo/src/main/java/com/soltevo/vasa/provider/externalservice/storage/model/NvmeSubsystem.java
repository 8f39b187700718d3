/*
 * NVMe subsystem with uuid, name, OS type and its hosts by NQN.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class NvmeSubsystem {

  private String uuid;

  private String name;

  private String osType;

  private List<NvmeHost> hosts;
}
