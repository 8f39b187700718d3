/*
 * Snapshot reserve percentage and bytes used, both nullable Longs.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class VolumeSnapshot {

  private Long reservePercent;

  private Long usedInBytes;
}
