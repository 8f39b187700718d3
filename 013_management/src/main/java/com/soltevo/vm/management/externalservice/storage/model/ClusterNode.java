/*
 * Cluster node with a UUID id and its maximum and current LUN counts.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import java.util.UUID;

import lombok.Data;

@Data
public class ClusterNode {
    private UUID uuid;
    private String name;
    private Integer maxLunCount;
    private Integer currentLunCount;
}
