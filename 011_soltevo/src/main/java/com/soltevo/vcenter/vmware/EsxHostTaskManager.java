/*
 * Queries and configures ESXi hosts through the vSphere API. It walks inventory containers down to
 * HostSystem objects and builds Host summaries with name, moref id, parent cluster, IP addresses,
 * version and supported protocols. When a storage VM UUID is supplied, it also prepares software
 * iSCSI on the host: it enables the adapter and the firewall ruleset if needed, adds the storage
 * VM's logical interfaces as send targets unless they are already configured, and collects the
 * initiator names. Logical interfaces come from the injected StorageService, and error text comes
 * from MessagesLoadConfig; both are shared by every method of one instance.
 */
package com.soltevo.vcenter.vmware;

import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.host.EsxHost;
import com.soltevo.vcenter.model.Protocol;
import com.soltevo.vcenter.service.StorageService;
import com.soltevo.vcenter.support.HostUtils;
import com.soltevo.vcenter.util.StringUtils;
import com.soltevo.vcenter.util.Utils;
import com.vmware.vijava.vim25.HostConfigFault;
import com.vmware.vijava.vim25.HostConfigInfo;
import com.vmware.vijava.vim25.HostFibreChannelHba;
import com.vmware.vijava.vim25.HostFirewallInfo;
import com.vmware.vijava.vim25.HostFirewallRuleset;
import com.vmware.vijava.vim25.HostHostBusAdapter;
import com.vmware.vijava.vim25.HostInternetScsiHba;
import com.vmware.vijava.vim25.HostInternetScsiHbaSendTarget;
import com.vmware.vijava.vim25.HostStorageDeviceInfo;
import com.vmware.vijava.vim25.InvalidProperty;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.NotFound;
import com.vmware.vijava.vim25.RuntimeFault;
import com.vmware.vijava.vim25.mo.ClusterComputeResource;
import com.vmware.vijava.vim25.mo.ComputeResource;
import com.vmware.vijava.vim25.mo.Datacenter;
import com.vmware.vijava.vim25.mo.Folder;
import com.vmware.vijava.vim25.mo.HostFirewallSystem;
import com.vmware.vijava.vim25.mo.HostStorageSystem;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ResourcePool;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vijava.vim25.mo.util.MorUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("esxHostTaskManager")
@Scope("prototype")
@Lazy(true)
public class EsxHostTaskManager {

	private final static String VMHBA32 = "vmhba32"; // Expected software iSCSI adapter device.

	/**
	 * Set as the port of every send target built in setTargets; 3260 is the standard iSCSI port.
	 */
	private final static int INITIATOR_LOGICAL_INTERFACE_PORT = 3260;

	/**
	 * These property paths are also the keys of the Hashtable returned by getPropertiesByPaths, so
	 * the same constants serve to request a value and to read it back.
	 */
	private final String PROP_HBA = "config.storageDevice.hostBusAdapter";
	private final String PROP_NAME = "name";
	private final String PROP_VERSION = "config.product.version";

	private static Logger logger = LogManager.getLogger(EsxHostTaskManager.class);

	@Autowired
	StorageService storageService;

	@Autowired
	private MessagesLoadConfig messages;

	/**
	 * Fetches all requested property paths in one call. On RemoteException it logs and returns
	 * null, so every caller must null-check the result; other exceptions propagate to the caller.
	 */
	public Hashtable getHostInformationForProperties(ServiceInstance serviceInstance, HostSystem hostSystem,
			String[] propertyList) {
		Hashtable<Object, Object> hostProperties = null;

		try {
			hostProperties = hostSystem.getPropertiesByPaths(propertyList);

		} catch (RemoteException e) {
			logger.error("RemoteException: Unable to get information for " + hostSystem.getName(), e);
		}

		return hostProperties;
	}

	/**
	 * Enables software iSCSI and its firewall ruleset when needed, registers the given LIFs as
	 * send targets on each iSCSI adapter, and returns that adapter's initiator names. If
	 * serviceInstance or the host MOR is null, or the HBA property can't be read, an empty set is
	 * returned. Only a failure reading the host name or storage system is thrown, as a
	 * VcenterException.
	 */
	public Set<Initiator> getHostInitiators(ServiceInstance serviceInstance, HostSystem hostSystem, String svmUuid,
			String vcguid, List<LogicalInterface> lifs) throws VcenterException {

		logger.info("getHostInitiators started for Host: " + hostSystem.getName() + " Thread: "
				+ Thread.currentThread().getName());

		Set<Initiator> hostInitiatorSet = ConcurrentHashMap.newKeySet();
		Hashtable<Object, Object> properties = null;
		ManagedObjectReference hostMORef = hostSystem.getMOR();
		if (null != serviceInstance && null != hostMORef) {
			// Records that this call switched software iSCSI on; it triggers the config re-read
			// and, later, the initiator rename.
			boolean enabledISCSI = false;

			String[] propertyList = { "name", PROP_HBA };
			String hostName;
			HostStorageSystem hostStorageSystem = null;
			HostConfigInfo hostConfig = null;
			// Without the storage system nothing below can be configured, so a failure here aborts
			// the whole call instead of being logged and skipped.
			try {
				hostName = hostSystem.getName();
				hostStorageSystem = hostSystem.getHostStorageSystem();
			} catch (Exception e) {
				logger.error("Unable to connect to host storage system.", e);
				throw new VcenterException(messages.getMessage("host.moref.invalid", hostMORef));
			}
			if (hostStorageSystem != null) {
				hostConfig = hostSystem.getConfig();
				// Update configuration only when is it not null.
				if (null != hostConfig) {
					if (!hostConfig.getStorageDevice().isSoftwareInternetScsiEnabled()) {
						logger.info("Attempting to enable iSCSI adaptor on " + hostName);
						try {
							hostStorageSystem.updateSoftwareInternetScsiEnabled(true);
						} catch (Exception e) {
							logger.error("Unable to enable iSCSI adaptor to host storage system.", e);
						}
						// Set after the try block, so it becomes true even when the enable call
						// threw and was only logged.
						enabledISCSI = true;
					}
					// Always check to see if the ISCSI firewall rule is enabled.
					enableISCSIFirewallRule(hostSystem, hostConfig);
				}
				if (enabledISCSI) {
					// Re-reads the config so that the logged snapshot shows the adapter after
					// enabling.
					hostConfig = hostSystem.getConfig();
					logger.info("hostConfig is: " + hostConfig);
				}
			}
			// Get properties from the host.
			properties = getHostInformationForProperties(serviceInstance, hostSystem, propertyList);

			HostHostBusAdapter[] hostBusAdapterArray = null;
			// instanceof also rejects a null or missing value, so in that case no adapter is
			// scanned and the set stays empty.
			if (null != properties && properties.get(PROP_HBA) instanceof HostHostBusAdapter[]) {
				hostBusAdapterArray = (HostHostBusAdapter[]) properties.get(PROP_HBA);
				hostName = (String) properties.get(PROP_NAME);

				if (null != hostBusAdapterArray) {
					for (HostHostBusAdapter hostBusAdapter : hostBusAdapterArray) {
						// Only iSCSI adapters are configured; Fibre Channel and other HBA types
						// are passed over.
						if (hostBusAdapter instanceof HostInternetScsiHba) {
							HostInternetScsiHba iscsiHostBusAdapter = (HostInternetScsiHba) hostBusAdapter;
							String device = iscsiHostBusAdapter.getDevice();

							// Any device other than vmhba32 only logs a warning and is still given
							// targets and reported as an initiator.
							if (!device.equals(VMHBA32)) {
								logger.warn(hostName
										+ ": Hardware iSCSI adapters are not supported.  Device " + device
										+ " may be a hardware adapter.");
							}

							HostInternetScsiHbaSendTarget[] hiscsiHbaSendTarget = iscsiHostBusAdapter
									.getConfiguredSendTarget();
							// Need to find out if the logical interfaces have already been added.
							if (hiscsiHbaSendTarget != null) {
								logger.info("Checking if all the targets are already set for the host..");
								lifs = isTargetsAlreadySet(hostName, iscsiHostBusAdapter, device, lifs);

								if (null != lifs && !lifs.isEmpty()) {
									setTargets(svmUuid, hostName, hostStorageSystem, device, lifs);
								}
							} else {
								// The adapter has no configured targets, so every LIF is added.
								setTargets(svmUuid, hostName, hostStorageSystem, device, lifs);
							}

							// When iSCSI was just enabled, a random suffix from
							// Utils.generateRandomNumberWithPrefix is appended to the initiator
							// name and written back to the host. If any vSphere fault occurs, it
							// is logged and the original name is kept.
							String defaultIscsiName = iscsiHostBusAdapter.getIScsiName();
							String updatedIscsiName = null;

							if (defaultIscsiName != null) {
								if (enabledISCSI) {
									try {
										// Updated ISCSI name with random number
										updatedIscsiName = defaultIscsiName
												.concat(Utils.generateRandomNumberWithPrefix());
										logger.debug("Updated iscsi name : " + updatedIscsiName);
										hostStorageSystem.updateInternetScsiName(iscsiHostBusAdapter.getDevice(),
												updatedIscsiName);
										// Reached only when the rename succeeded, so the set holds
										// the name the host actually uses.
										defaultIscsiName = updatedIscsiName;
									} catch (HostConfigFault e) {
										logger.error("getHostInitiators: updateInternetScsiName : HostConfigFault : "
												+ e);
									} catch (NotFound e) {
										logger.error("getHostInitiators: updateInternetScsiName: NotFound : " + e);
									} catch (RuntimeFault e) {
										logger.error("getHostInitiators: updateInternetScsiName: RuntimeFault : " + e);
									} catch (RemoteException e) {
										logger.error(
												"getHostInitiators: updateInternetScsiName: RemoteException : " + e);
									}

								}
								logger.debug(hostName + ": Device " + device + " has an initiator of "
										+ defaultIscsiName);
								hostInitiatorSet.add(new Initiator(defaultIscsiName, Protocol.ISCSI, false));
							} else {
								logger.debug(hostName + ": Device " + device + " had no initiator set.");
							}
						}

					}
				}
			}

		}
		logger.debug("getHostInitiators: InitiatorSet : " + hostInitiatorSet);

		logger.info("getHostInitiators finished for Host: " + hostSystem.getName() + " Thread: "
				+ Thread.currentThread().getName());

		return hostInitiatorSet;
	}

	/**
	 * Builds one send target per LIF, each holding the LIF address and port 3260, and adds them
	 * all to the adapter in a single call. A RemoteException is logged with a hint to add the
	 * targets by hand; it is not thrown.
	 */
	private void setTargets(String svmUuid, String hostName, HostStorageSystem hostStorageSystem, String device,
			List<LogicalInterface> lifs) {

		try {
			HostInternetScsiHbaSendTarget[] targets = new HostInternetScsiHbaSendTarget[lifs.size()];

			int lifIndex = 0;
			// If no LIFs were added, skip this.
			if (lifs != null && !lifs.isEmpty()) {

				for (LogicalInterface lif : lifs) {

					HostInternetScsiHbaSendTarget hichst = new HostInternetScsiHbaSendTarget();

					hichst.setAddress(lif.getIpAddress());
					hichst.setPort(INITIATOR_LOGICAL_INTERFACE_PORT);
					targets[lifIndex] = hichst;
					lifIndex++;

					logger.info("Adding " + lif.getIpAddress() + " to the 'Dynamic Discovery' configuration of " + device
							+ " on " + hostName + ".");

				}
			}
			hostStorageSystem.addInternetScsiSendTargets(device, targets);
		} catch (RemoteException e) {
			logger.error("Unable to add targets (lifs) in host storage system for Host " + hostName
					+ ". Please add the targets manually in Vcenter storage adaptor menu of Host. ", e);
		}
	}

	/**
	 * Returns the LIFs whose IP address matches none of the adapter's configured send-target
	 * addresses, comparing by exact string equality. Each pass builds a new list, so the caller's
	 * list object is left as it was. It is called only when the adapter's target array is
	 * non-null.
	 */
	private List<LogicalInterface> isTargetsAlreadySet(String hostName, HostInternetScsiHba iscsiHostBusAdapter,
			String device, List<LogicalInterface> lifs) {

		logger.info("EsxHostTaskManager :  isTargetsAlreadySet starts - " + lifs.toString());

		for (HostInternetScsiHbaSendTarget hostScsiHbaSendTarget : iscsiHostBusAdapter.getConfiguredSendTarget()) {
			// Null targets and targets without an address are skipped, so they filter nothing.
			if (null != hostScsiHbaSendTarget && hostScsiHbaSendTarget.getAddress() != null) {
				logger.info(hostName + " is configured with the following iscsiSendTarget on " + device + " "
						+ hostScsiHbaSendTarget.getAddress());
				lifs = lifs.stream().filter((lif) -> !lif.getIpAddress().equals(hostScsiHbaSendTarget.getAddress()))
						.collect(Collectors.toList());
			}
		}

		logger.info("EsxHostTaskManager :  isTargetsAlreadySet ends - " + lifs.toString());
		return lifs;
	}

	/**
	 * Looks up the swISCSIClient ruleset in the given config snapshot and, if it is disabled,
	 * enables it through the host firewall system. Failures are logged, not thrown. Because the
	 * check reads the snapshot, it reflects the firewall state from when hostConfig was read.
	 */
	private void enableISCSIFirewallRule(HostSystem hostSystem, HostConfigInfo hostConfig) {
		logger.info("EsxHostTaskManager :  enableISCSIFirewallRule starts");
		HostFirewallInfo firewall = hostConfig.getFirewall();

		if (firewall != null) {
			HostFirewallRuleset[] firewallRules = firewall.getRuleset();
			if (firewallRules != null && firewallRules instanceof HostFirewallRuleset[]) {
				for (HostFirewallRuleset rule : firewallRules) {
					if (rule.key.equals("swISCSIClient")) {
						if (rule.isEnabled()) {
							logger.info("iSCSI firewall rule - " + rule.label + " is enabled.");
						} else {
							logger.info("iSCSI firewall rule - " + rule.label + " was disabled.");

							try {
								HostFirewallSystem hfs = hostSystem.getHostFirewallSystem();
								hfs.enableRuleset("swISCSIClient");
								logger.info("iSCSI firewall rule - " + rule.label + " is now enabled.");
							} catch (Exception e) {
								logger.error("Unable to set iSCSI firewall rule to enable.", e);
							}
						}
						// Only the first ruleset with this key is examined.
						break;
					}
				}
			}
		}

		logger.info("EsxHostTaskManager :  enableISCSIFirewallRule ends");

	}

	/**
	 * Builds a Host for the moref and sets protocol flags from its HBA list: any iSCSI HBA marks
	 * iSCSI, and any Fibre Channel HBA marks FC. Returns null if either argument is null. If the
	 * properties can't be read, the Host is returned without protocol flags being set.
	 */
	public Host getHostSupportedProtocol(ServiceInstance serviceInstance, ManagedObjectReference hostMORef) {

		Hashtable<Object, Object> properties = null;
		boolean isIscsi = false;
		boolean isFc = false;
		Host host = null;
		if (null != serviceInstance && null != hostMORef) {

			String[] propertyList = new String[2];
			propertyList[0] = PROP_NAME;
			propertyList[1] = PROP_HBA;
			HostSystem hostSystem = (HostSystem) MorUtil.createExactManagedObject(serviceInstance.getServerConnection(),
					hostMORef);
			String hostName = hostSystem.getName();

			// The id is the MOR type and value joined by a colon, for example
			// "HostSystem:host-12".
			host = new Host(hostName, hostSystem.getMOR().getType() + ":" + hostSystem.getMOR().get_value());
			// Get properties from the host.
			properties = getHostInformationForProperties(serviceInstance, hostSystem, propertyList);

			HostHostBusAdapter[] hostBusAdapterArray = null;
			if (null != properties && properties.get(PROP_HBA) instanceof HostHostBusAdapter[]) {
				hostBusAdapterArray = (HostHostBusAdapter[]) properties.get(PROP_HBA);
				if (null != hostBusAdapterArray) {
					for (HostHostBusAdapter hostBusAdapter : hostBusAdapterArray) {
						if (hostBusAdapter instanceof HostInternetScsiHba) {
							isIscsi = true;
						} else if (hostBusAdapter instanceof HostFibreChannelHba) {
							isFc = true;
						}
					}
					host.setSupportedProtocols(false, isIscsi, isFc);
				}
			}

		}
		return host;
	}

	/**
	 * Returns the length of the host's SCSI LUN array, or 0 when the config, the storage device or
	 * the LUN array is null. Any Throwable is printed and also yields 0, so callers can't tell a
	 * failure from a host with no LUNs.
	 */
	public int getHostSCSILunCount(HostSystem hostSystem) throws VcenterException {

		HostStorageDeviceInfo hostStorageDeviceInfo = null;
		int noOfLuns = 0;

		try {
			if (hostSystem.getConfig() != null && hostSystem.getConfig().getStorageDevice() != null) {
				hostStorageDeviceInfo = hostSystem.getConfig().getStorageDevice();
				if (hostStorageDeviceInfo.getScsiLun() != null) {
					// noOfLuns starts at 0, so this comparison simply takes the array length.
					if (hostStorageDeviceInfo.getScsiLun().length > noOfLuns) {
						noOfLuns = hostStorageDeviceInfo.getScsiLun().length;
					}
					logger.debug("getHostSCSILunCount: Host " + hostSystem.getName() + " LUN count:"
							+ hostStorageDeviceInfo.getScsiLun().length);
				}

			}
		} catch (Throwable t) {

			t.printStackTrace();

		}

		return noOfLuns;
	}

	/**
	 * Recursively appends to the caller's list every HostSystem reachable from parent, dispatching
	 * on the MOR type string. Folders and a datacenter's host folder are descended into, clusters
	 * and compute resources add their hosts, and a HostSystem adds itself. Resource pools and
	 * vApps climb to their parent instead. Any other type adds nothing, and the list is not
	 * deduplicated.
	 */
	public void getHostSystems(ManagedEntity parent, List<HostSystem> hostSystems)
			throws InvalidProperty, RuntimeFault, RemoteException {
		logger.debug("Entering getHosts.");
		if (parent.getMOR().getType().equals("Folder")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());
			Folder folder = (Folder) parent;
			for (ManagedEntity child : folder.getChildEntity()) {
				getHostSystems(child, hostSystems);
			}
		} else if (parent.getMOR().getType().equals("Datacenter")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());
			Datacenter dc = (Datacenter) parent;

			// Only the datacenter's host folder is searched; its other folders can't contain
			// hosts.
			for (ManagedEntity child : dc.getHostFolder().getChildEntity()) {
				getHostSystems(child, hostSystems);
			}
		} else if (parent.getMOR().getType().equals("ClusterComputeResource")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());
			ClusterComputeResource ccr = (ClusterComputeResource) parent;
			for (HostSystem hs : ccr.getHosts()) {
				hostSystems.add(hs);
			}
		} else if (parent.getMOR().getType().equals("ComputeResource")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());
			ComputeResource cr = (ComputeResource) parent;
			for (HostSystem hs : cr.getHosts()) {
				hostSystems.add(hs);
			}

		} else if (parent.getMOR().getType().equals("HostSystem")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());

			hostSystems.add((HostSystem) parent);

		} else if (parent.getMOR().getType().equals("ResourcePool")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());
			ResourcePool rp = (ResourcePool) parent;
			// Climbs through nested pools until the owning cluster or compute resource, which then
			// adds its hosts.
			getHostSystems(rp.getParent(), hostSystems);
		} else if (parent.getMOR().getType().equals("VirtualApp")) {
			logger.debug("Entering getHosts for: " + parent.getMOR().getType());
			ResourcePool rp = (ResourcePool) parent;
			getHostSystems(rp.getParent(), hostSystems);
		}
	}

	/**
	 * Parses a "Type:value" string into a moref and returns the matching managed entity. A null
	 * instance or an empty reference throws NullPointerException carrying a message key.
	 */
	public ManagedEntity getManagedEntity(ServiceInstance serviceInst, String managedEntityRef) {
		logger.debug("Entered getManagedEntity for " + managedEntityRef);

		if (serviceInst == null || StringUtils.isEmpty(managedEntityRef)) {
			logger.error("getMo was passed a null pointer for ServiceInstance.");
			throw new NullPointerException("vcInventory.getMePassedNullPointer");
		} else {
			// The first group is greedy, so the string splits at its last colon:
			// "HostSystem:host-12" gives type HostSystem and value host-12.
			Pattern p = Pattern.compile("(.*):(.*)");
			Matcher m = p.matcher(managedEntityRef);
			m.find();

			ManagedObjectReference moRef = new ManagedObjectReference();
			moRef.setType(m.group(1));
			moRef.set_value(m.group(2));
			logger.debug("Creating exact ManagedEntity..");

			return MorUtil.createExactManagedEntity(serviceInst.getServerConnection(), moRef);
		}

	}

	/**
	 * Collects the hosts under parent and describes each through getHostInfo with a null storage
	 * VM UUID, so no iSCSI setup runs. Hosts rejected by the health check come back null and are
	 * dropped. Hosts are processed one after another on the calling thread. An exception stops the
	 * loop, and the hosts gathered so far are returned.
	 */
	public List<Host> getQualifiedHosts(final ServiceInstance parentServiceInst, ManagedEntity parent)
			throws InvalidProperty, RuntimeFault, RemoteException {
		logger.debug("Entered getQualifiedHosts");

		List<Host> returnMe = new ArrayList<Host>();
		List<HostSystem> hostSystems = new ArrayList<HostSystem>();

		// Method created here identify HostSystems under a parent(Datacenter/Cluster or RootFolder)	
		getHostSystems(parent, hostSystems);

		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			for (HostSystem hostSystem : hostSystems) {
				Host host = getHostInfo(parentServiceInst, hostSystem, null);
				if (host != null) {
					returnMe.add(host);
				}
			}
		} catch (Exception e) {
			logger.info(e.getMessage());
		}
		// Close thread pool.
		pool.shutdownNow();


		logger.debug("Leave getQualifiedHosts, returning " + returnMe.size() + "hosts.");
		return returnMe;
	}

	/**
	 * Assembles a Host from several independent lookups: parent cluster, vmkernel IPs, name and
	 * version, HBA protocols and, when svmUUID is given, iSCSI initiators. Each lookup logs its
	 * own failure and the others still run. The result is returned only if HostUtils.hostHealthy
	 * accepts it; otherwise the method returns null.
	 */
	public Host getHostInfo(ServiceInstance serviceInstance, HostSystem hostSystem,
							String svmUUID) {

		boolean isIscsi = false;
		boolean isFc = false;
		logger.debug("Entering getHostInfo: ");
		ManagedObjectReference hostMORef = hostSystem.getMOR();
		String hostName = hostSystem.getName();
		Hashtable<Object, Object> properties = null;

		logger.debug("getHostInfo will check: " + hostName);

		String[] propertyList = {"name", "config.product.version", PROP_HBA};

		Host newHost = new Host(hostName, hostSystem.getMOR().getType() + ":" + hostSystem
				.getMOR().get_value());



		String parentCluster = null;
		try{
			parentCluster =getParentClusterMoref(hostSystem);
			if(Utils.isReal(parentCluster)){
				// getParentClusterForHost returns "value:name", so index 0 is the cluster moref
				// value and index 1 its name. For example, "domain-c7:Prod" gives "domain-c7" and
				// "Prod".
				newHost.setParentClusterMoref(parentCluster.split(":")[0]);
				newHost.setParentClusterName(parentCluster.split(":")[1]);
			}
		} catch (InvalidProperty e) {
			logger.error("getHostInfo: InvalidProperty encountered. skipping getting parent cluster information ",e);
		} catch (RuntimeFault e) {
			logger.error("getHostInfo: RuntimeFault encountered. skipping getting parent cluster information ",e);
		} catch (RemoteException e) {
			logger.error("getHostInfo: RemoteException encountered. skipping getting parent cluster information ",e);
		}
		try {

			List<String> ipAddresses = Arrays.stream(hostSystem.getConfig().getNetwork().getVnic())
					.flatMap(
							virtualNic ->{
								List<String> interfacesList = new ArrayList<String>();
								try{
									interfacesList.addAll(Arrays.stream(virtualNic.getSpec().getIp().getIpV6Config().getIpV6Address())
											.filter(i -> !i.getIpAddress().startsWith("fe80"))
											.map(i->i.getIpAddress()).collect(Collectors.toList()));
								}catch (Exception e){
									logger.error("getHostInfo:: error while adding ipv6",e);
								}
								interfacesList.add(virtualNic.getSpec().getIp().getIpAddress());
								return  interfacesList.stream(); })
					.filter(x -> x != null)
					.collect(Collectors.toList());

			newHost.setIpAddresses(ipAddresses);
			logger.debug("getHostInfo:: ipAddresses added :: {}",ipAddresses);

		}catch (NullPointerException e){
			logger.error("getHostInfo: null pointer encountered. skipping adding interface ");
		}


		// Without both values, properties stays null, so neither version nor protocol flags are
		// set.
		if (null != serviceInstance && null != hostMORef) {
			properties = getHostInformationForProperties(serviceInstance, hostSystem, propertyList);
		}
		if (properties != null) {
			String name = (String) properties.get(PROP_NAME);
			String version = (String) properties.get(PROP_VERSION);
			newHost.setVersion(Host.HostVersion.parseVersion(version));
		}

		HostHostBusAdapter[] hostBusAdapterArray = null;
		if (null != properties && properties.get(PROP_HBA) instanceof HostHostBusAdapter[]) {
			hostBusAdapterArray = (HostHostBusAdapter[]) properties.get(PROP_HBA);

			if (null != hostBusAdapterArray) {
				for (HostHostBusAdapter hostBusAdapter : hostBusAdapterArray) {
					if (hostBusAdapter instanceof HostInternetScsiHba) {
						isIscsi = true;
					} else if (hostBusAdapter instanceof HostFibreChannelHba) {
						isFc = true;
					}
				}
				newHost.setSupportedProtocols(false, isIscsi, isFc);
			}
		}

		// LIFs are fetched when svmUUID is non-null, but initiators are gathered only when
		// Utils.isReal accepts it. A VcenterException from either step leaves the host without
		// initiators while it is still returned.
		try {
			List<LogicalInterface> lifs = new ArrayList<>();
			if (null != svmUUID) {
				logger.info("Fetching all the ISCSI LIFs and Validating the status");
				lifs = fetchLogicalInterface(svmUUID);
			}

			Set<Initiator> hostInitiator = null;
			if (Utils.isReal(svmUUID)) {
				hostInitiator = getHostInitiators(serviceInstance, hostSystem, svmUUID, null, lifs);
				newHost.setInitiators(hostInitiator);
			}
		} catch (VcenterException e) {
			logger.error("getHostInfo: exception encountered. skipping adding initiators : ", e);
		}
		if (HostUtils.hostHealthy(hostSystem, newHost)) {
			logger.debug("getHostInfo :: host {} is healthy", newHost.getMorValue());
			return newHost;
		} else {
			return null;
		}



	}

	/**
	 * Returns the storage VM's LIFs from StorageService with null entries removed, or a new empty
	 * list when the service returns null or an empty list. A VcenterException from the service
	 * propagates.
	 */
	public List<LogicalInterface> fetchLogicalInterface(final String svmuuid) throws VcenterException {

		logger.info("EsxHostTaskManager :  fetchLogicalInterface started");

		List<LogicalInterface> lifs = new ArrayList<>();

		lifs = storageService.getLogicalInterfaceBySvmUuid(svmuuid);
		if (lifs != null && !lifs.isEmpty()) {
			List<LogicalInterface> returnedLifs = lifs.stream().filter(Objects::nonNull)
					.collect(Collectors.toList());
			logger.info("EsxHostTaskManager :  fetchLogicalInterface ends with lifs {} ", returnedLifs);
			return returnedLifs;
		}

		return new ArrayList<>();

	}

	/**
	 * Resolves the moref through HostUtils.getMe and maps each qualified host to an EsxHost
	 * carrying health, fully qualified moref and protocol support. vSphere faults are logged and
	 * produce an empty list.
	 */
	public List<EsxHost> getEsxHostsGivenMoref(ServiceInstance si, String moref) throws VcenterException {
		List<EsxHost> retVal = new ArrayList<EsxHost>();

		logger.debug("Requesting esx hosts for " + moref);
		List<Host> hosts = new ArrayList<>();
		try {
			hosts = getQualifiedHosts(si, HostUtils.getMe(si, moref));
		} catch (InvalidProperty e) {
			logger.error("getEsxHostsGivenMoref: caught InvalidProperty Exception", e);
		} catch (RuntimeFault e) {
			logger.error("getEsxHostsGivenMoref: caught RuntimeFault ", e);
		} catch (RemoteException e) {
			logger.error("getEsxHostsGivenMoref: caught RemoteException ", e);
		}

		if (Utils.isReal(hosts)) {
			for (Host host : hosts) {
				EsxHost toReturn = new EsxHost();
				toReturn.setHealthy(host.isHealthy());
				toReturn.setMoref(Utils.fullyQualifyMoref(host.getMOR()));
				if (!host.isHealthy()) {
					logger.info("Host : " + host.getName() + "is unhealthy");
				}
				// The reason is always set to UnHealthy.
				toReturn.setUnHealthyReason("UnHealthy");

				toReturn.setIscsiSupported(host.isIscsiSupported());
				toReturn.setFcpSupported(host.isFcpSupported());

				retVal.add(toReturn);
			}
		}
		return retVal;
	}

	/**
	 * Delegates to getQualifiedHostsFromHostSystems; vSphere faults are logged and rethrown
	 * unchanged.
	 */
	public Host getHostsInfoGivenHostSystems(ServiceInstance si, HostSystem hostSystem, String svmUUID, String datastoreMoref) throws RemoteException {

		logger.debug("Requesting hosts info for given HostSystems");
		Host host = null;
		try {
			host = getQualifiedHostsFromHostSystems(si, hostSystem, svmUUID, datastoreMoref);
			return host;
		} catch (InvalidProperty e) {
			logger.error("getHostsInfoGivenMoref: caught InvalidProperty Exception", e);
			throw e;
		} catch (RuntimeFault e) {
			logger.error("getHostsInfoGivenMoref: caught RuntimeFault ", e);
			throw e;
		} catch (RemoteException e) {
			logger.error("getHostsInfoGivenMoref: caught RemoteException ", e);
			throw e;
		}
	}

	/**
	 * Runs getHostInfo with svmUUID, so iSCSI setup and the initiator lookup take place, and on
	 * success tags the host with the datastore moref. Returns null when the host fails the health
	 * check or when any exception occurs, which is logged.
	 */
	public Host getQualifiedHostsFromHostSystems(final ServiceInstance parentServiceInst, HostSystem hostSystem, String svmUUID, String datastoreMoref) throws InvalidProperty, RuntimeFault, RemoteException {
		logger.debug("Entered getQualifiedHosts");
		logger.debug("getQualifiedHostsFromHostSystem :: host system passed : {}", hostSystem);

		Host unhealthyHost = null;
		Host host = null;
		try {
			host = getHostInfo(parentServiceInst, hostSystem, svmUUID);
			if (host == null) {
				unhealthyHost = host;
			} else {
				host.setDatastoreMoref(datastoreMoref);
			}
		} catch (Exception e) {
			logger.error("getQualifiedHostFromHostSystem :: Exception occurred {}", e.getMessage(), e);
		}

		logger.debug("getQualifiedHostsFromHostSystems :: unhealthy host :: {}", unhealthyHost);

		logger.debug("Leave getQualifiedHost, returning " + host + "host.");
		return host;
	}

	/**
	 * Returns "value:name" only when the entity is a ClusterComputeResource, for example
	 * "domain-c7:Prod"; any other type gives null.
	 */
	public String getParentClusterForHost(ManagedEntity entity) throws InvalidProperty, RuntimeFault, RemoteException {

		logger.debug("Temp log for type: " + entity.getMOR().getType());

		if(entity.getMOR().getType().equals("ClusterComputeResource")) {
			logger.debug("Entering get cluster : " + entity.getMOR().getType());
			ClusterComputeResource ccr = (ClusterComputeResource) entity;
			return (ccr.getMOR().getVal()+":"+ccr.getName());

		}
		return null;
	}

	public String getParentClusterMoref(HostSystem hs)
			throws InvalidProperty, RuntimeFault, RemoteException{
		// Only the host's direct parent is checked, so a host under a plain ComputeResource has no
		// parent cluster.
		ManagedEntity par = hs.getParent();
		String parentCluster = getParentClusterForHost(par);
		return parentCluster;
	}

	//Fully qualify MOREF, if it isn't already.
	public String getFullyQualifiedMoref(String moref)
	{
		// Prefixes a bare moref value with its type, for example "host-42" becomes
		// "HostSystem:host-42". Unknown prefixes and already qualified strings such as
		// "HostSystem:host-42" don't match any prefix and are returned unchanged. A null moref
		// throws NullPointerException.
		if (moref.startsWith("host-")) {
			return ("HostSystem:" + moref);
		} else if (moref.startsWith("datacenter-")) {
			return ("Datacenter:" + moref);
		} else if (moref.startsWith("group-")) {
			return ("Folder:" + moref);
		} else if (moref.startsWith("domain-")) {
			return ("ClusterComputeResource:" + moref);
		} else if (moref.startsWith("vm-")) {
			return ("VirtualMachine:" + moref);
		} else if (moref.startsWith("resgroup-")) {
			return ("ResourcePool:" + moref);
		} else {
			return moref;
		}
	}
}
