/*
 * Peer svm reference holding uuid and name.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class IgReplicationPeerSvm {

    private String uuid;

    private String name;
}
