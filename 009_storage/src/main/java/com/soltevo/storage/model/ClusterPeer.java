/*
 * Pairs a ClusterReference with a ClusterPeerReference for one peering relationship.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ClusterPeer {

    private ClusterReference cluster;

    private ClusterPeerReference peer;
}
