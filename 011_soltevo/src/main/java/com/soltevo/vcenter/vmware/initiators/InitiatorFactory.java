/*
 * Chooses the host initiator service for a datastore protocol: FCP maps to the Fibre Channel
 * service, and every other value, null included, maps to the iSCSI service. Both services are
 * injected once through the constructor.
 */
package com.soltevo.vcenter.vmware.initiators;

import com.soltevo.vasa.commons.task.model.DatastoreProtocol;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InitiatorFactory {

    ISCSIHostInitiatorService iscsiHostInitiatorService;
    FCHostInitiatorService fcHostInitiatorService;

    @Autowired
    public InitiatorFactory(ISCSIHostInitiatorService iscsiHostInitiatorService,
            FCHostInitiatorService fcHostInitiatorService) {
        this.fcHostInitiatorService = fcHostInitiatorService;
        this.iscsiHostInitiatorService = iscsiHostInitiatorService;
    }

    public HostInitiatorService getHostInitiator(DatastoreProtocol protocol) {
        // A null protocol falls back to iSCSI instead of failing.
        if (protocol == null) {
            return iscsiHostInitiatorService;
        }
        if (protocol.equals(DatastoreProtocol.FCP)) {
            return fcHostInitiatorService;
        }
        return iscsiHostInitiatorService;
    }
}
