/*
 * Holds the throughput bounds and space-efficiency setting of a storage policy; the Lombok equals
 * and hashCode compare all three fields.
 */
package com.soltevo.vasa.vvol.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * capabilities related to certain storage policy
 */
@Getter
@Setter
@EqualsAndHashCode
public class PolicyCapabilities {
    /**
     * Boxed doubles, so an absent bound stays null.
     */
    private Double minThroughput;
    private Double maxThroughput;
    private SpaceEfficiencyEnum spaceEfficency;

}
