/*
 * Holds a single efficiency ratio as a nullable Double.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class AggregateSpaceEfficiencyWithoutSnapshots {

    private Double ratio;
}
