/*
 * Contract for protocol-specific host initiator handling: preparing a host's adapters, reading its
 * initiators, and registering storage logical interfaces as discovery targets.
 */
package com.soltevo.vcenter.vmware.initiators;

import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vcenter.vmware.Initiator;
import com.vmware.vijava.vim25.mo.HostStorageSystem;
import com.vmware.vijava.vim25.mo.HostSystem;

import java.util.List;
import java.util.Set;

public interface HostInitiatorService {
    public void setInitiatorsOnHost(HostSystem hostSystem, HostStorageSystem hostStorageSystem) throws Exception;

    public Set<Initiator> getHostInitiators(HostSystem hostSystem, HostStorageSystem hostStorageSystem) throws Exception;

    public void sendTargets(HostSystem hostSystem, HostStorageSystem hostStorageSystem, List<LogicalInterface> lifs);
}
