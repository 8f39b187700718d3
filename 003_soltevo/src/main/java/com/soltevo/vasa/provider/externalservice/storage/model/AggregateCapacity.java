/*
 * Size, used and available capacity plus percentage used, as Doubles in the stated unit.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class AggregateCapacity {

  private Double size;

  private Double used;

  private Double available;

  private String unit;

  private Double percentageUsed;
}
