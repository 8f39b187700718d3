/*
 * QoS policy with uuid, name, and minimum and maximum IOPS limits as Longs.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class QosPolicy {

  private String uuid;

  private String name;

  private Long maxThroughputIops;

  private Long minThroughputIops;
}
