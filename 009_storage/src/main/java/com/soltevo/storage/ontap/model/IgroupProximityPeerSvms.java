/*
 * Name and uuid strings for one entry of IgroupProximity's peer_svms list.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IgroupProximityPeerSvms {

    private String name;

    private String uuid;
}
