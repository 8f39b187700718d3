package com.soltevo.provisioning.model;

import java.util.List;

import lombok.Data;

/**
 * Maps the named LUNs to one igroup per host initiator.
 */
@Data
public class IgroupAndLunMap {
    private String storageArrayUUID;
    private String protocol;
    private List<String> lunNames;
    /** Initiators of the hosts. */
    private List<String> hostDetails;
}
