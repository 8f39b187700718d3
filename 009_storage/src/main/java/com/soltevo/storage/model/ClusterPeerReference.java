/*
 * Wraps the peer side's PeerCluster under a cluster field.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class ClusterPeerReference {

    private PeerCluster cluster;
}
