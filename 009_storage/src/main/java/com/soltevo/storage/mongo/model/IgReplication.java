/*
 * Igroup replication details: peer svm, error summary and state string.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IgReplication {

    private IgReplicationPeerSvm peerSvm;

    private IgReplicationError error;

    private String state;
}
