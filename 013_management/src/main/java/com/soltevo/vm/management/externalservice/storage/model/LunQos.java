/*
 * Policy group reference with maximum and minimum throughput as doubles.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class LunQos {
    private String policyGroupName;
    private String policyGroupUuid;
    private Double maxThroughput;
    private Double minThroughput;
}
