/*
 * Manages the software iSCSI adapter on an ESX host and its discovery targets. setInitiatorsOnHost
 * enables the software adapter when none exists, gives it a new iSCSI name, and then opens the
 * iSCSI client firewall ruleset. getHostInitiators reports each iSCSI adapter's name. sendTargets
 * adds the iSCSI-capable LIF addresses that the adapter does not already list as send targets.
 * Both setInitiatorsOnHost and sendTargets locate the adapter through getISCSIHostInitiator, which
 * reads the host's current config.
 */
package com.soltevo.vcenter.vmware.initiators;

import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.model.Protocol;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.vmware.Initiator;
import com.vmware.vijava.vim25.HostConfigInfo;
import com.vmware.vijava.vim25.HostFirewallInfo;
import com.vmware.vijava.vim25.HostFirewallRuleset;
import com.vmware.vijava.vim25.HostHostBusAdapter;
import com.vmware.vijava.vim25.HostInternetScsiHba;
import com.vmware.vijava.vim25.HostInternetScsiHbaSendTarget;
import com.vmware.vijava.vim25.HostStorageDeviceInfo;
import com.vmware.vijava.vim25.mo.HostFirewallSystem;
import com.vmware.vijava.vim25.mo.HostStorageSystem;
import com.vmware.vijava.vim25.mo.HostSystem;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * VI model objects for interacting with ESX host initiators.
 *
 */
@Component("iscsi")
public class ISCSIHostInitiatorService implements HostInitiatorService {
    /**
     * 3260 is the standard iSCSI port, and every added send target uses it.
     */
    private static final int INITIATOR_LOGICAL_INTERFACE_PORT = 3260;
    private static final Logger logger = LoggerFactory.getLogger(ISCSIHostInitiatorService.class);

    /**
     * Returns the first iSCSI adapter found, or null if there is none. Unlike getHostInitiators,
     * it does not guard against a null storage device or a null adapter array.
     */
    private HostInternetScsiHba getISCSIHostInitiator(HostConfigInfo hostConfig) {
        for (HostHostBusAdapter hostBusAdapter : hostConfig.getStorageDevice().getHostBusAdapter()) {
            if (hostBusAdapter instanceof HostInternetScsiHba) {
                return (HostInternetScsiHba) hostBusAdapter;
            }
        }
        return null;
    }

    /**
     * Returns early, without touching the firewall rule, when an iSCSI adapter already exists,
     * when hostStorageSystem is null, or when software iSCSI is already enabled.
     */
    public void setInitiatorsOnHost(HostSystem hostSystem, HostStorageSystem hostStorageSystem) throws Exception {
        String name = hostSystem.getName();
        HostConfigInfo hostConfig = hostSystem.getConfig();

        HostInternetScsiHba iscsiHostBusAdapter = getISCSIHostInitiator(hostConfig);

        if (iscsiHostBusAdapter != null) {
            logger.info("Host already has iSCSI adapter");
            return;
        }
        if (hostStorageSystem == null) {
            return;
        }
        boolean isSoftwareInternetScsiEnabled = hostConfig.getStorageDevice().isSoftwareInternetScsiEnabled();
        if (isSoftwareInternetScsiEnabled) {
            logger.info("Host already has software iSCSI enabled");
            return;
        }

        // enable iscsi adapter
        logger.info("Attempting to enable iSCSI adaptor on {}", name);

        try {
            // Enabling software iSCSI creates the adapter. The config read earlier predates this,
            // so it is fetched again before looking the adapter up.
            hostStorageSystem.updateSoftwareInternetScsiEnabled(true);

            HostConfigInfo updatedHostConfig = hostSystem.getConfig();

            iscsiHostBusAdapter = getISCSIHostInitiator(updatedHostConfig);

            if (iscsiHostBusAdapter == null) {
                throw new VcenterException("Could not fetch the iSCSI host initiator");
            }
            String device = iscsiHostBusAdapter.getDevice();
            String defaultIscsiName = iscsiHostBusAdapter.getIScsiName();
            if (defaultIscsiName != null) {
                // Changes the adapter's name by appending the value from
                // Utils.generateRandomNumberWithPrefix to its default iSCSI name.
                String updatedIscsiName = defaultIscsiName.concat(Utils.generateRandomNumberWithPrefix());
                logger.debug("Updated iscsi name : {}", updatedIscsiName);

                hostStorageSystem.updateInternetScsiName(iscsiHostBusAdapter.getDevice(), updatedIscsiName);
                defaultIscsiName = updatedIscsiName;
                logger.debug("{}: Device {} has an initiator of {}", name, device, defaultIscsiName);
            } else {
                logger.debug("{}: Device {} had no initiator set.", name, device);
            }
        } catch (Exception e) {
            logger.error("Unable to enable iSCSI adaptor to host storage system. {}", e.getMessage(), e);
        }
        // The firewall rules are read from the config captured before software iSCSI was enabled.
        enableISCSIFirewallRule(hostSystem, hostConfig);
    }

    /**
     * Uses the same null guards as the Fibre Channel service. Each iSCSI adapter contributes its
     * iSCSI name with protocol ISCSI and the third argument false.
     */
    public Set<Initiator> getHostInitiators(HostSystem hostSystem, HostStorageSystem hostStorageSystem) throws Exception {
        Set<Initiator> hostInitiatorSet = new HashSet<Initiator>();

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
            if (hostBusAdapter instanceof HostInternetScsiHba) {
                HostInternetScsiHba iscsiHostBusAdapter = (HostInternetScsiHba) hostBusAdapter;
                hostInitiatorSet.add(new Initiator(iscsiHostBusAdapter.getIScsiName(), Protocol.ISCSI, false));
            }
        }
        return hostInitiatorSet;
    }

    private List<LogicalInterface> getNotSetTargets(HostInternetScsiHba iscsiHostBusAdapter, List<LogicalInterface> lifs) {
        logger.info("EsxHostTaskManager :  isTargetsAlreadySet starts");
        List<LogicalInterface> notSetTargets = new ArrayList<LogicalInterface>();
        HostInternetScsiHbaSendTarget[] configuredSendTarget = iscsiHostBusAdapter.getConfiguredSendTarget();
        if (configuredSendTarget == null) {
            logger.debug("isTargetsAlreadySet:: returning lifs : {}", lifs);
            return lifs;
        }

        List<String> setTargets = Arrays.stream(configuredSendTarget).map(target -> target.getAddress())
                .collect(Collectors.toList());
        notSetTargets = lifs.stream().filter(lif -> !setTargets.contains(lif.getIpAddress())).collect(Collectors.toList());
        logger.debug("isTargetsAlreadySet:: returning lifs : {}", notSetTargets);
        logger.info("EsxHostTaskManager :  isTargetsAlreadySet ends");
        return notSetTargets;
    }

    @Override
    public void sendTargets(HostSystem hostSystem, HostStorageSystem hostStorageSystem, List<LogicalInterface> lifs) {
        if (lifs == null) {
            logger.info("LIFs not passed");
            return;
        }
        // Keeps only non-null LIFs that have an IP address and whose data protocols contain
        // "data_iscsi"; the filtered list replaces the caller's.
        lifs = lifs.stream().filter(lif -> lif != null && lif.getIpAddress() != null && lif.getDataProtocols() != null
                && lif.getDataProtocols().contains("data_iscsi")).collect(Collectors.toList());
        if (lifs.isEmpty()) {
            logger.info("Empty LIF list passed");
            return;
        }
        HostInternetScsiHba iscsiHostInitiator = getISCSIHostInitiator(hostSystem.getConfig());
        if (iscsiHostInitiator == null) {
            return;
        }

        // If every LIF is already a send target, this list is empty and the call below is still
        // made, with an empty array.
        List<LogicalInterface> notSentTargets = getNotSetTargets(iscsiHostInitiator, lifs);

        try {
            // The array is sized to the filtered list, and lifIndex fills it in list order, so
            // every slot is set.
            HostInternetScsiHbaSendTarget[] targets = new HostInternetScsiHbaSendTarget[notSentTargets.size()];

            int lifIndex = 0;
            for (LogicalInterface lif : notSentTargets) {
                HostInternetScsiHbaSendTarget hichst = new HostInternetScsiHbaSendTarget();
                hichst.setAddress(lif.getIpAddress());
                hichst.setPort(INITIATOR_LOGICAL_INTERFACE_PORT);
                targets[lifIndex] = hichst;
                lifIndex++;
                logger.info("Adding {} to the 'Dynamic Discovery' configuration of {}.", lif.getIpAddress(),
                        iscsiHostInitiator.getDevice());
            }
            // All targets go to the host in one call. Only RemoteException is caught and logged;
            // any other exception reaches the caller.
            hostStorageSystem.addInternetScsiSendTargets(iscsiHostInitiator.getDevice(), targets);
        } catch (RemoteException e) {
            logger.error("Unable to add targets (lifs) in host storage system for Host {}. Please add the targets manually in Vcenter storage adaptor menu of Host. ", hostSystem.getName(), e);
        }

    }

    /**
     * Looks for the ruleset keyed "swISCSIClient" and enables it if it is disabled, stopping at
     * the first match. A missing firewall, ruleset array or matching rule leaves the host
     * unchanged, and a failure to enable is only logged.
     */
    private void enableISCSIFirewallRule(HostSystem hostSystem, HostConfigInfo hostConfig) {
        logger.info("EsxHostTaskManager :  enableISCSIFirewallRule starts");
        HostFirewallInfo firewall = hostConfig.getFirewall();
        if (firewall != null) {
            HostFirewallRuleset[] firewallRules = firewall.getRuleset();
            if (firewallRules != null) {
                for (HostFirewallRuleset rule : firewallRules) {
                    if (rule.key.equals("swISCSIClient")) {
                        if (rule.isEnabled()) {
                            logger.debug("iSCSI firewall rule - {} is enabled.", rule.label);
                        } else {
                            logger.debug("iSCSI firewall rule - {} was disabled.", rule.label);
                            try {
                                HostFirewallSystem hfs = hostSystem.getHostFirewallSystem();
                                hfs.enableRuleset("swISCSIClient");
                                logger.debug("iSCSI firewall rule - {} is now enabled.", rule.label);
                            } catch (Exception e) {
                                logger.error("Unable to set iSCSI firewall rule to enable.", e);
                            }
                        }
                        break;
                    }
                }
            }
        }
        logger.info("EsxHostTaskManager :  enableISCSIFirewallRule ends");
    }

}
