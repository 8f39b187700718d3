/*
 * Lombok data holder for a single nullable space efficiency ratio.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SpaceEfficiency {

    private Double ratio;
}
