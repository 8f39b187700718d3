/*
 * Lombok data holder for a peer cluster's version, peer status, UUID and name.
 */
package com.soltevo.storage.model;

import java.util.UUID;
import lombok.Data;

@Data
public class PeerCluster {

    private Version version;

    private ClusterPeerStatus status;

    private UUID uuid;

    private String name;
}
