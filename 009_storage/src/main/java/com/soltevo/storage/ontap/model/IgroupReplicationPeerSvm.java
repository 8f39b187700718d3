/*
 * Name and uuid strings identifying the peer in IgroupReplication.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IgroupReplicationPeerSvm {

    private String name;

    private String uuid;
}
