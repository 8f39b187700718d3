/*
 * A volume with its identity, state, type, owning SVM and aggregate, capacity, snapshot usage,
 * export path and LUN count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class Volume {

  private String uuid;

  private String name;

  private String state;

  private String type;

  private SVMReference svm;

  private AggregateReference aggr;

  private VolumeCapacity capacity;

  private VolumeSnapshot snapshot;

  private Export export;

  /**
   * A boxed Long, so it stays null when no count is set.
   */
  private Long lunCount;

  /** NFS export of the volume. */
  @Data
  public static class Export {

    private String path;
  }
}
