/*
 * Logical usage given as a Long byte count and a Double figure.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class FlexVolumeLogicalCapacity {

    private Long usedInBytes;

    private Double used;
}
