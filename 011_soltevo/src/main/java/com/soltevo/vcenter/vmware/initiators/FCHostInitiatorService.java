/*
 * Lists a host's Fibre Channel initiators as colon-separated port world wide names, and does
 * nothing for the setup and send-target calls. getHostInitiators walks the adapters in the host
 * storage system's device info. It returns an empty set as soon as the storage system, its device
 * info or its adapter array is null. Fibre Channel adapters need no configuration, so the other
 * two methods only log.
 */
package com.soltevo.vcenter.vmware.initiators;

import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vcenter.model.Protocol;
import com.soltevo.vcenter.vmware.Initiator;
import com.vmware.vijava.vim25.HostFibreChannelHba;
import com.vmware.vijava.vim25.HostHostBusAdapter;
import com.vmware.vijava.vim25.HostStorageDeviceInfo;
import com.vmware.vijava.vim25.mo.HostStorageSystem;
import com.vmware.vijava.vim25.mo.HostSystem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * VI model objects for interacting with ESX host initiators.
 *
 */
@Component("fc")
public class FCHostInitiatorService implements HostInitiatorService {

    private static final Logger logger = LoggerFactory.getLogger(FCHostInitiatorService.class);

    public FCHostInitiatorService() {
    }

    /**
     * Nothing is changed on the host; the call only logs.
     */
    public void setInitiatorsOnHost(HostSystem hostSystem, HostStorageSystem hostStorageSystem) throws Exception {
        logger.info("NOOP :: no need to set the initiators for FC");
    }

    /**
     * Reads hostSystem's name before any null check, so hostSystem must be non-null even when
     * hostStorageSystem is null.
     */
    public Set<Initiator> getHostInitiators(HostSystem hostSystem, HostStorageSystem hostStorageSystem) throws Exception {
        Set<Initiator> hostInitiatorSet = new HashSet<>();

        String hostName = hostSystem.getName();

        if (hostStorageSystem == null) {
            return hostInitiatorSet;
        }
        HostStorageDeviceInfo storageDeviceInfo = hostStorageSystem.getStorageDeviceInfo();
        if (storageDeviceInfo == null) {
            return hostInitiatorSet;
        }

        HostHostBusAdapter[] hostBusAdapterArray = storageDeviceInfo.getHostBusAdapter();
        if (hostBusAdapterArray == null) {
            return hostInitiatorSet;
        }

        for (HostHostBusAdapter hostBusAdapter : hostBusAdapterArray) {
            // Adapters of any other kind, such as iSCSI, are skipped, so a host with no Fibre
            // Channel adapters yields an empty set.
            if (hostBusAdapter instanceof HostFibreChannelHba) {
                HostFibreChannelHba hostFCHostBusAdapter = (HostFibreChannelHba) hostBusAdapter;

                String status = hostFCHostBusAdapter.getStatus();
                // A status other than "online" is only logged; the adapter is still processed and
                // can still add an initiator.
                if (!status.equals("online")) {
                    logger.warn("{} had a status of {}", hostFCHostBusAdapter.getDevice(), status);
                }

                // A port world wide name of zero or below counts as unset and adds no initiator.
                if (hostFCHostBusAdapter.getPortWorldWideName() > 0L) {
                    String wwpn = Long.toHexString(hostFCHostBusAdapter.getPortWorldWideName());

                    // Splits the hex string into eight two-character groups, for example
                    // 0x2000000000000001 gives "2000000000000001" and then
                    // "20:00:00:00:00:00:00:01".
                    wwpn = String.format("%s:%s:%s:%s:%s:%s:%s:%s", wwpn.substring(0, 2),
                            wwpn.substring(2, 4), wwpn.substring(4, 6), wwpn.substring(6, 8),
                            wwpn.substring(8, 10), wwpn.substring(10, 12), wwpn.substring(12, 14),
                            wwpn.substring(14, 16));

                    logger.debug("{}: Device {} using {} has an initiator of {} ({}).", hostName,
                            hostFCHostBusAdapter.getDevice(), hostFCHostBusAdapter.getDriver(),
                            wwpn, hostFCHostBusAdapter.getModel());
                    // Each Fibre Channel initiator is built with protocol FCP and the third
                    // argument true, unlike the iSCSI service, which passes false.
                    hostInitiatorSet.add(new Initiator(wwpn, Protocol.FCP, true));
                } else {
                    logger.debug("{}: Device {} using {} had no initiator set.", hostName,
                            hostFCHostBusAdapter.getDevice(), hostFCHostBusAdapter.getDriver());
                }
            }
        }
        return hostInitiatorSet;
    }

    @Override
    public void sendTargets(HostSystem hostSystem, HostStorageSystem hostStorageSystem, List<LogicalInterface> lifs) {
        logger.info("no send targets for FC");
    }
}
