/*
 * Aggregate capacity stored twice over: Long byte counts and percentage alongside unit-scaled
 * Doubles. Neither form is derived from the other, so writers must fill both.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class AggregateCapacity {

    private Long percentageUsed;

    private String unit;

    private Long availableInBytes;

    private Long usedInBytes;

    private Long totalInBytes;

    private Double efficiencyRatio;

    private Double available;

    private Double used;

    private Double total;
}
