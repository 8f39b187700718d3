/*
 * Peer cluster reference with uuid, name, version and availability status.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class ClusterPeers {

    private String uuid;

    private String name;

    private Version version;

    private ClusterPeerStatus status;
}
