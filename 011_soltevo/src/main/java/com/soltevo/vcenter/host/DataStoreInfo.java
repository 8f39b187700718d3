/*
 * Holds one datastore's identity, type, capacities, percentages and accessibility. Lombok
 * generates getters and setters, and nothing here derives one value from another.
 */
package com.soltevo.vcenter.host;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DataStoreInfo extends BaseAPIObject {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String moref;
    private String type;
    private String subType;
    private long totalCapacity;
    private long freeCapacity;
    private long usedCapacity;
    private double freePercentage;
    private double usedPercentage;
    private boolean accessible;
}
