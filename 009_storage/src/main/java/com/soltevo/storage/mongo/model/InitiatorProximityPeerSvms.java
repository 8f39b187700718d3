/*
 * Peer svm entry holding name and uuid.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class InitiatorProximityPeerSvms {

    private String name;

    private String uuid;
}
