/*
 * Enumerates resource kinds, from databases and volumes to hosts and virtual machines, with None
 * first.
 */
package com.soltevo.vasa.commons.job.model;

public enum ResourceType {
    None,
    Database,
    Policy,
    Schedule,
    Volume,
    Cluster,
    Vcenter,
    Datastore,
    Host,
    VirtualMachine,
    StorageVirtualMachine;
}
