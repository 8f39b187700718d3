/*
 * Pairs the local and remote MetroClusterConfiguration.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class MetroCluster {

    private MetroClusterConfiguration local;

    private MetroClusterConfiguration remote;
}
