/*
 * Wraps a single nullable efficiency ratio as a Double.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class SpaceEfficiency {

    private Double ratio;
}
