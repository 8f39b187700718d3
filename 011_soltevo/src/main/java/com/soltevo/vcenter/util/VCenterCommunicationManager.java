/*
 * Wraps vCenter access for datastore, host and virtual disk work. Each public operation looks up
 * the stored vCenter record by guid or host name and reads its credentials from vault. It then
 * opens a ServiceInstance, through a vault truststore when certValidationRequired is set, runs an
 * inventory search or host call, and in several methods logs out in a finally block through
 * safeLogout. Inventory lookups walk the root folder with InventoryNavigator and compare names or
 * moref values in linear scans. HBA rescans fan out at two levels: rescanHostHba sends batches of
 * hosts through the feign client, and hostScanHBAs rescans each adapter of one host in parallel
 * futures. Disk add, snapshot import and disk delete make up to four attempts, with growing sleeps
 * from retryEvaluator.
 */
package com.soltevo.vcenter.util;

import com.google.common.collect.Lists;
import com.soltevo.security.SecurityContext;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.host.EsxHost;
import com.soltevo.vcenter.model.VCenterBean;
import com.soltevo.vcenter.repositories.VcenterBeanRepository;
import com.soltevo.vcenter.service.impl.VcenterServiceImpl;
import com.soltevo.vcenter.vcenterfeign.VcenterFeignClient;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.vmware.vijava.vim25.ConcurrentAccess;
import com.vmware.vijava.vim25.DatastoreHostMount;
import com.vmware.vijava.vim25.DuplicateName;
import com.vmware.vijava.vim25.FileFault;
import com.vmware.vijava.vim25.FileNotFound;
import com.vmware.vijava.vim25.HostConfigFault;
import com.vmware.vijava.vim25.HostDatastoreSystemVvolDatastoreSpec;
import com.vmware.vijava.vim25.HostFibreChannelHba;
import com.vmware.vijava.vim25.HostHostBusAdapter;
import com.vmware.vijava.vim25.HostInternetScsiHba;
import com.vmware.vijava.vim25.HostNasVolumeSpec;
import com.vmware.vijava.vim25.HostScsiDisk;
import com.vmware.vijava.vim25.HostScsiDiskPartition;
import com.vmware.vijava.vim25.HostStorageDeviceInfo;
import com.vmware.vijava.vim25.HostSystemConnectionState;
import com.vmware.vijava.vim25.HostSystemPowerState;
import com.vmware.vijava.vim25.HostVmfsSpec;
import com.vmware.vijava.vim25.InsufficientResourcesFault;
import com.vmware.vijava.vim25.InvalidDatastore;
import com.vmware.vijava.vim25.InvalidName;
import com.vmware.vijava.vim25.InvalidProperty;
import com.vmware.vijava.vim25.InvalidRequest;
import com.vmware.vijava.vim25.InvalidState;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.RuntimeFault;
import com.vmware.vijava.vim25.SystemError;
import com.vmware.vijava.vim25.TaskInProgress;
import com.vmware.vijava.vim25.VirtualDevice;
import com.vmware.vijava.vim25.VirtualDeviceConfigSpec;
import com.vmware.vijava.vim25.VirtualDeviceConfigSpecOperation;
import com.vmware.vijava.vim25.VirtualDisk;
import com.vmware.vijava.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vijava.vim25.VirtualMachineConfigInfo;
import com.vmware.vijava.vim25.VirtualMachineConfigSpec;
import com.vmware.vijava.vim25.VirtualMachineConnectionState;
import com.vmware.vijava.vim25.VirtualSCSIController;
import com.vmware.vijava.vim25.VmConfigFault;
import com.vmware.vijava.vim25.VmfsDatastoreCreateSpec;
import com.vmware.vijava.vim25.VmfsDatastoreOption;
import com.vmware.vijava.vim25.mo.Datacenter;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.Folder;
import com.vmware.vijava.vim25.mo.HostDatastoreSystem;
import com.vmware.vijava.vim25.mo.HostStorageSystem;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.InventoryNavigator;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vijava.vim25.mo.Task;
import com.vmware.vijava.vim25.mo.VirtualDiskManager;
import com.vmware.vijava.vim25.mo.VirtualMachine;
import com.vmware.vijava.vim25.mo.util.PropertyCollectorUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import nl.altindag.ssl.SSLFactory;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * This class contains routines for getting various details from vCenter.
 */
@Component
public class VCenterCommunicationManager {
	/**
	 * Device label prefix. iterateVirtualDevicesAndUpdateControllerBitMap treats any device whose
	 * label starts with this text as a VirtualSCSIController and casts it.
	 */
	public static final String SCSI_CONTROLLER = "SCSI controller";
	/**
	 * Label text matched with contains, so any device whose label holds it is cast to VirtualDisk
	 * while the controller bitmaps are built.
	 */
	public static final String HARD_DISK = "Hard disk";
	/**
	 * Starting bitmap of used unit numbers for a controller, one bit per unit. Only bit 7 is set,
	 * so a fresh controller already reports unit 7 as taken and updateDiskUnitNumAndControllerKey
	 * never assigns unit 7.
	 */
	public static final int		initialUnitNumberBitMap = 0x0080;
	
	
	/**
	 * Source of stored vCenter records. Lookups by guid or host name use only the first element of
	 * the returned list.
	 */
	@Autowired
	VcenterBeanRepository vCenterRepository;
	
	/**
	 * Receives batches of bare host morefs from invokeList for HBA rescans.
	 */
	@Autowired
	VcenterFeignClient vcenterFeignClient;
	
	/**
	 * Resolves a moref to a managed entity and expands it into host systems for getHostSystems.
	 */
	@Autowired
	EsxHostTaskManager esxHostTaskManager;
	
	/**
	 * Supplies vCenter credentials by credentials id, the truststore certificate, and the SSL
	 * factory built from that certificate.
	 */
	@Autowired
	private VaultUtil vaultUtil;
	
	/**
	 * Resolves message keys with arguments into exception texts.
	 */
	@Autowired
	private MessagesLoadConfig messages;

	/**
	 * Hosts per rescan batch in rescanHostHba. Guava's Lists.partition requires this value to be
	 * positive.
	 */
	@Value("${rescan.batch.size}")
	Integer batchSize;
	
	@Value("${rescan.threadpool.size}")
	Integer poolSize;
	
	@Value("${future.timeout.rescan}")
	Integer futureRescanTimeout;
	
	/**
	 * Chooses between the vault-truststore connection path and the path without certificate
	 * validation in getVcenterServiceInstance, getServiceInstanceByGuidOrIp and createSSLFactory.
	 */
	@Value("${cert.validation.required}")
	private boolean certValidationRequired;
	
	@Autowired
	@Lazy
	VcenterServiceImpl vcenterService;
	
	/**
	 * Publisher chosen by qualifier. publishRescanAdapterForIndividualHost sends one task per host
	 * through it.
	 */
	@Autowired
	@Qualifier("RescanAdapterOnIndividualHostTaskPublisher")
	TaskPublisher rescanAdapterOnIndividualHostTaskPublisher;
	
	/**
	 * Updates the rescan job at the end of rescanHostAdapter.
	 */
	@Autowired
	public JobUtility jobUtility;
	
	/**
	 * Prefix added to bare host morefs before they are passed to getHostSystems or placed in a
	 * per-host rescan task.
	 */
	private static final String HOST_SYSTEM_MOREF_PREFIX = "HostSystem:";
	/**
	 * Base unit for retryEvaluator, which sleeps 1000 * (retryCount + 1) * this value
	 * milliseconds.
	 */
	public static final int RETRY_SLEEP_DURATION_SECONDS = 5;
	/**
	 * getHostConnectionProperties reads this property path and the two below in a single request.
	 */
	private static final String NAME = "name";
	private static final String RUNTIME_POWER_STATE = "runtime.powerState";
	private static final String RUNTIME_CONNECTION_STATE = "runtime.connectionState";
	/**
	 * Highest unit number tried on a controller, so bits 0 through 15 are searched.
	 */
	private static final int MAX_UNIT_NUMBER_ALLOWED = 15;
	private static final String DISK_MODE_PERSISTENT = "persistent";

	private static Pattern urlContainerId = Pattern.compile("ds:///vmfs/volumes/vvol:(.+?)/.*", Pattern.DOTALL);

	private final static Logger logger = LogManager.getLogger(VCenterCommunicationManager.class);
	
	/**
	 * Returns Vcenter ServiceInstance for given vCenter IP
	 * @param vCenterIP vCenter IP
	 * @param username vCenter username
	 * @param password vCenter password
	 * @return
	 * @throws VcenterException
	 */
	public ServiceInstance getVcenterServiceInstance(final String vCenterIP, final String username, final String password)
			throws VcenterException {
		// With validation on, the caller's username and password are not used: the stored record
		// for this host name is passed on and getServiceInstanceWithCert reads credentials from
		// vault. With validation off, the caller's credentials connect directly.
		try {
			ServiceInstance si;
			if (certValidationRequired) {
				List<VCenterBean> vCenterList = vCenterRepository.findByHostName(vCenterIP);
				// Without a stored record there is no truststore route. The VcenterException
				// thrown here is caught by the last catch below and wrapped again.
				if (CollectionUtils.isEmpty(vCenterList)) {
					logger.error("No vCenter found with IP: " + vCenterIP);
					throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
							"No vCenter found with IP: " + vCenterIP);
				}

				// Only the first record for the host name is used.
				si = getServiceInstanceWithCert(vCenterList.get(0));
			} else {
				si = new ServiceInstance(new URL("https://" + vCenterIP + "/sdk"),
						username, password, true);
			}

			return si;
		} catch (RemoteException re) {
			throw new RuntimeException(re);
		} catch (MalformedURLException re) {
			throw new RuntimeException(re);
		} catch (Exception e) {
			throw new VcenterException(e);
		}
	}

	/**
	 * Returns Vcenter ServiceInstance for given vCenter Guid or IP
	 * @param vcenter_guid vCenter Guid
	 * @param vCenter_Ip vCenter IP
	 * @return
	 * @throws VcenterException
	 */
	public ServiceInstance getServiceInstanceByGuidOrIp(final String vcenter_guid,
			final String vCenter_Ip) throws VcenterException {
		// The guid wins when both arguments are given. With both null the list stays empty, and
		// the method fails with 'Invalid vCenter Guid.'. Only the first matching record is used.
		ServiceInstance serviceInstance = null;
		List<VCenterBean> vCenterList = new ArrayList<VCenterBean>();
		VCenterBean vCenter = new VCenterBean();
		try {
			logger.debug("Getting vcenters from mongo...");
			if (null != vcenter_guid)
				vCenterList = vCenterRepository.findByVcguid(vcenter_guid);
			else if (null != vCenter_Ip) {
				vCenterList = vCenterRepository.findByHostName(vCenter_Ip);
			}
			vCenterList.forEach(vc -> logger.debug("Got the following Vcenters from mongo : " + vc.getHostName()));
			if (CollectionUtils.isNotEmpty(vCenterList)) {
				vCenter = vCenterList.get(0);
				logger.debug("Creating service instance...");
				// Credentials are read from vault under the record's credentials id.
				String vCenterUserName = vaultUtil.getUserName("/secrets/data/" + vCenter.getCredentialsId());
				String vCenterPassword = vaultUtil.getPassword("/secrets/data/" + vCenter.getCredentialsId());
				logger.info("Creating service instance");

				if (certValidationRequired) {
					serviceInstance = getServiceInstanceWithCert(vCenter);
				} else {
					//Create ServiceInstance object without cert validation
					serviceInstance =
							new ServiceInstance(new URL("https://" + vCenter.getHostName() + "/sdk"),
									vCenterUserName, vCenterPassword, true);
				}
			} else {
				// This VcenterException is itself caught by the final catch and rethrown as a new
				// VcenterException with the same message.
				logger.error("Exception in getting vCenter details for vCenter Guid: " + vcenter_guid);
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Invalid vCenter Guid.");
			}
			return serviceInstance;
		} catch (RemoteException e) {
			logger.error("Exception in getServiceInstanceByGuidOrIp VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (MalformedURLException e) {
			logger.error("Exception in getServiceInstanceByGuidOrIp VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (Exception e) {
			logger.error("Exception in getServiceInstanceByGuidOrIp VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getLocalizedMessage());
		}
	}

	/**
	 * Returns ServiceInstance with SSL validation
	 * @param vCenter
	 * @return
	 * @throws Exception
	 */
	public ServiceInstance getServiceInstanceWithCert(VCenterBean vCenter) throws Exception {
		// Builds the endpoint from the stored host name and loads the truststore certificate from
		// vault. It opens the truststore with the password from a JVM system property, then
		// connects with vault credentials through a SecurityContext built over the resulting
		// SSLFactory.
		try {
			String endpointUrl = "https://" + vCenter.getHostName() + "/sdk";
			URL url = new URL(endpointUrl);

			String trustStorePassword = System.getProperty("server.ssl.key-store-password");
			String cert = vaultUtil.getVcenterCertFromVault("vc_truststore_cert_jks");
			logger.info("Vault secret retrieved for path: vc_truststore_cert_jks");
			// A missing certificate stops the connection. The IllegalStateException is caught
			// below and rethrown as a plain Exception with a prefixed message.
			if (cert == null) {
				throw new IllegalStateException("VaultSecret is not initialized");
			}
			// The factory combines the vault certificate with the trust store password read above.
			SSLFactory sslFactory = vaultUtil.loadTLSConfigFromTruststore(cert, trustStorePassword);
			String vCenterUserName = vaultUtil.getUserName("/secrets/data/" + vCenter.getCredentialsId());
			String vCenterPassword = vaultUtil.getPassword("/secrets/data/" + vCenter.getCredentialsId());

			ServiceInstance serviceInstance = new ServiceInstance(url, vCenterUserName, vCenterPassword,
					getSecurityContext(sslFactory));
			return serviceInstance;
		} catch (Exception e) {
			logger.error("Error creating ServiceInstance with custom HTTP client: ", e);
			throw new Exception("Error creating ServiceInstance with custom HTTP client: " + e.getMessage(), e);
		}

	}

	/**
	 * Adapts the SSLFactory to the SecurityContext interface. Each getter asks the factory again
	 * on every call instead of holding its values.
	 */
	private SecurityContext getSecurityContext(SSLFactory sslFactory) {
		return new SecurityContext() {
			@Override
			public SSLSocketFactory getSslSocketFactory() {
				return sslFactory.getSslSocketFactory();
			}

			@Override
			public HostnameVerifier getHostnameVerifier() {
				return sslFactory.getHostnameVerifier();
			}
		};
	}

	/**
	 * Uses the same first-match lookup by guid as getServiceInstanceByGuidOrIp, but returns the
	 * stored record without connecting.
	 */
	public VCenterBean getVcenterbyGuid(final String vcenterGuid)
			throws VcenterException {
		List<VCenterBean> vcList = vCenterRepository.findByVcguid(vcenterGuid);
		// An empty result fails with the same 'Invalid vCenter Guid.' message that
		// getServiceInstanceByGuidOrIp uses.
		if (CollectionUtils.isNotEmpty(vcList)) {
			return vcList.get(0);
		}
		logger.error("Exception in getting vCenter details for vCenter Guid: " + vcenterGuid);
		throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Invalid vCenter Guid.");
	}
	
	/**
	 * Swallows every Throwable, including Errors. The retry loops call this from finally even when
	 * login failed and si is still null, and the resulting NullPointerException is absorbed here.
	 */
	public static void safeLogout(ServiceInstance serviceInstance) {
		try {

			serviceInstance.getServerConnection().logout();
		} catch (Throwable t) {
			// ignored
		}
	}
	
	/**
	 * Only the first datastore whose name matches exactly is examined. With a real host moref, the
	 * result is true only if that host lists the same datastore, with both morefs compared after
	 * Utils.unqualifyMoref. An unknown host moref makes findHostFromMorefOnlyDoesSingleHost throw
	 * StorageFaultException. Without a host moref, a name match alone is enough.
	 */
	public boolean doesVvolDatastoreNameExist(String vvolDatastoreName, String optionalHostMoref, final String vcenter_guid) 
			throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException, StorageFaultException, VcenterException {
		boolean toReturn = false;
		logger.debug("doesVvolDatastoreNameExist entered with DS name=" + vvolDatastoreName + " optionalHostMoref=" + optionalHostMoref);
		// The session is opened outside the try, so a failed login does not reach safeLogout.
		ServiceInstance si = this.getServiceInstanceByGuidOrIp(vcenter_guid, null);
		try {
			Set<Datastore> datastoresSet = getAllDatastores(si);
			for (Datastore ds : datastoresSet) {
				if (ds.getName().equals(vvolDatastoreName)) {
					if (Utils.isReal(optionalHostMoref)) {
						HostSystem host = this.findHostFromMorefOnlyDoesSingleHost(optionalHostMoref, si);
						if (host != null) {
							for (Datastore hds : host.getDatastores()) {
								if (Utils.unqualifyMoref(hds.getMOR().getVal())
										.equals(Utils.unqualifyMoref(ds.getMOR().getVal()))) {
									toReturn = true;
									break;
								}
							}
						}
					} else {
						toReturn = true;
					}
					// The loop stops after the first name match, whether or not the host check
					// passed.
					break;
				}
			}
			logger.debug("doesVvolDatastoreNameExist returning " + toReturn);
			return toReturn;
		} finally {
			safeLogout(si);
		}
	}

	/**
	 * Gathers the datastores of every datacenter under the root folder into one set. The set's
	 * order is not fixed, which matters to callers that take the first match.
	 */
	private Set<Datastore> getAllDatastores(ServiceInstance si) throws RemoteException, MalformedURLException {
		logger.info("getAllDatastores started");
		Folder rootFolder = si.getRootFolder();
		Set<Datastore> datastoresSet = new HashSet<Datastore>();
		// searchManagedEntities walks the whole inventory tree below the root folder and collects
		// every datacenter.
		ManagedEntity[] mes = new InventoryNavigator(rootFolder).searchManagedEntities("Datacenter");
		logger.debug("Found " + Utils.getSize(mes) + " datacenters");
		for (ManagedEntity me : mes) {
			Datacenter dc = (Datacenter) me;
			if (dc != null) {
				logger.debug("Getting datastores for datacenter " + dc.getName());
				Datastore[] datastoreArray = dc.getDatastores();
				logger.debug("For datacenter " + dc.getName() + " got back " + Utils.getSize(datastoreArray)
						+ " Datastores");
				if (datastoreArray.length != 0) {
					// The HashSet keeps a datastore object only once, even when it is added again.
					datastoresSet.addAll(Arrays.asList(datastoreArray));
				}
			}
		}
		logger.info("getAllDatastores had " + Utils.getSize(datastoresSet) + " elements");
		return datastoresSet;
	}
	
	/**
	 * Scans all hosts in the inventory and returns the first one whose moref value ends with the
	 * unqualified form of hostMoref. When nothing matches, it throws StorageFaultException with
	 * the 'vcenter.vvol.host.moref.notfound' message. The three-argument overload returns null
	 * instead.
	 */
	public HostSystem findHostFromMorefOnlyDoesSingleHost(String hostMoref, ServiceInstance si) throws InvalidProperty, 
		RuntimeFault, RemoteException, MalformedURLException, StorageFaultException {
		logger.debug("findHostFromMorefOnlyDoesSingleHost entered with " + hostMoref);
		Folder rootFolder = si.getRootFolder();
		boolean found = false;
		ManagedEntity[] mes = new InventoryNavigator(rootFolder).searchManagedEntities("HostSystem");
		logger.debug("findHostFromMorefOnlyDoesSingleHost - found " + Utils.getSize(mes) + " mes");
		for (ManagedEntity me : mes) {
			HostSystem host = (HostSystem) me;
			logger.debug("findHostFromMorefOnlyDoesSingleHost - evaluating " + host.getMOR().getVal() + " versus " + hostMoref);
			if (host.getMOR().getVal().endsWith(Utils.unqualifyMoref(hostMoref))) {
				logger.debug("findHostFromMorefOnlyDoesSingleHost - got a hit, returning " + host);
				found = true;
				return host;
			}
		}		
		logger.debug("findHostFromMorefOnlyDoesSingleHost - never found one");
		
		if (!found) {
			throw ErrorMapper.newStorageFaultException(messages.getMessage("vcenter.vvol.host.moref.notfound", hostMoref),
					VcenterErrorCodes.MountDatastoreError.errorCodeLevel());
		} else{
			return null;
		} 
		
	}
	
	/**
	 * Creates a vVol datastore on one host. The container id is converted to the 'vvol:' form, the
	 * host is resolved by moref, and the host's datastore system creates a datastore named
	 * vvolDatastoreName. The session is logged out in finally whatever the outcome.
	 */
	public Datastore mountVvolDatastoreOnHost(EsxHost esxHost, String vvolDatastoreName, String containerId, final String vCenter_guid)
			throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException, StorageFaultException, VcenterException, HostConfigFault, DuplicateName {
		Datastore toReturn = null;
		logger.info("mountVvolDatastoreOnHost entered with " + esxHost.getMoref() + " and " + vvolDatastoreName + " and " + containerId);
		ServiceInstance si = this.getServiceInstanceByGuidOrIp(vCenter_guid, null);
		try {
			logger.debug("mountVvolDatastoreOnHost: processing " + esxHost.getMoref());
			if (esxHost != null) {
				HostDatastoreSystemVvolDatastoreSpec spec = new HostDatastoreSystemVvolDatastoreSpec();
				spec.setName(vvolDatastoreName);
				// After hyphens are removed, the container id must have at least 16 characters
				// (see convertContainerUuidOrIdToVMwareFormat).
				String scId = convertContainerUuidOrIdToVMwareFormat(containerId);
				spec.setScId(scId);
				
				// The two-argument lookup throws StorageFaultException when no host matches, so
				// hostSystem is never null below.
				HostSystem hostSystem = this.findHostFromMorefOnlyDoesSingleHost(esxHost.getMoref(), si);
				HostDatastoreSystem hostDatastoreSystem = hostSystem.getHostDatastoreSystem();

				// Placeholder used only in the log line when the datastore system or its moref is
				// missing.
				String hostStr = "<ERROR>";
				if (hostDatastoreSystem != null && hostDatastoreSystem.getMOR() != null) {
					hostStr = hostDatastoreSystem.getMOR().get_value();
				}
				logger.debug("mountVvolDatastoreOnHost: calling vcCreateVvolDatastoreOnHost: DS name=" + vvolDatastoreName +
						", containerId=" + scId + ", hostMoRef=" + hostStr);
				toReturn = hostDatastoreSystem.createVvolDatastore(spec);
				
			}
			return toReturn;
		} finally {
			safeLogout(si);
		}
	}

	/**
	 * Formats the given SCSI disk as a VMFS datastore on one host. It asks the host's datastore
	 * system for create options for the disk's device path and takes the spec of the first option.
	 * It then overrides the disk uuid and the VMFS settings before creating the datastore.
	 */
	public Datastore  mountVmfsDatastoreOnHost(EsxHost esxHost, TraditionalVMFSMetadata mountDatastoreMetadata, HostScsiDisk hostScsiDisk)
			throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException, StorageFaultException, VcenterException, HostConfigFault, DuplicateName{
		logger.debug("mountVmfsDatastoreOnHost: Started for datastore:" + mountDatastoreMetadata);
		logger.debug("mountVmfsDatastoreOnHost: hostScsiDisk uuid:" + hostScsiDisk.getUuid() + " hostScsiDisk.getCanonicalName: "+hostScsiDisk.getCanonicalName());
		Datastore datastore = null;
		
		// The session is chosen by the vCenter guid carried in the metadata.
		ServiceInstance si = this.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVcguid().toString(), null);
		try {
			HostSystem hostSystem = this.findHostFromMorefOnlyDoesSingleHost(esxHost.getMoref(), si);
			logger.debug("mountVmfsDatastoreOnHost: hostSystem: {}",hostSystem);
			HostDatastoreSystem hostDatastoreSystem = hostSystem.getHostDatastoreSystem();
			logger.debug("mountVmfsDatastoreOnHost: hostDatastoreSystem: {}, hostScsiDiskDevicePath(): {}",hostDatastoreSystem,hostScsiDisk.getDevicePath());
			
			// The second argument asks for options for VMFS major version 6, matching
			// setMajorVersion below. A null result means the device offers no create option, and
			// the method fails.
			VmfsDatastoreOption[] options = hostDatastoreSystem.queryVmfsDatastoreCreateOptions(hostScsiDisk.getDevicePath(), 6);
			if(options == null) {
				logger.debug("mountVmfsDatastoreOnHost: no options found for device: {}", hostScsiDisk.getDevicePath());
				throw new VcenterException("Create VMFS datastore spec could not be found for device: " + hostScsiDisk.getDevicePath());
			}
			List<VmfsDatastoreOption> opt = List.of(options);
			
			// The first option's spec is cast to VmfsDatastoreCreateSpec. Any other spec type
			// fails with ClassCastException.
			VmfsDatastoreCreateSpec spec = (VmfsDatastoreCreateSpec) opt.get(0).getSpec();
			// Ties the create spec to the uuid of the chosen SCSI disk.
			spec.setDiskUuid(hostScsiDisk.getUuid());

			HostVmfsSpec vmfsspec = new HostVmfsSpec();
			vmfsspec.setBlockSizeMb(1);
			vmfsspec.setMajorVersion(6);
			// The new volume is named after the metadata's datastore name.
			vmfsspec.setVolumeName(mountDatastoreMetadata.getDsName());
			vmfsspec.setBlockSize(1024);
			vmfsspec.setUnmapGranularity(1024);
			vmfsspec.setUnmapPriority("low");

			// The extent is partition 1 of the disk identified by its canonical name.
			HostScsiDiskPartition extent= new HostScsiDiskPartition();
			extent.setDiskName(hostScsiDisk.getCanonicalName());
			extent.setPartition(1);

			vmfsspec.setExtent(extent);

			spec.setVmfs(vmfsspec);

			logger.debug("mountVmfsDatastoreOnHost: calling createVmfsDatastore: Datastore name=" + mountDatastoreMetadata.getDsName() +
					", hostMoRef=" + esxHost.getMoref());
			datastore = hostSystem.getHostDatastoreSystem().createVmfsDatastore(spec);

		} finally {
			// The datastore is returned after this logout.
			safeLogout(si);
		}

		logger.debug("mountVmfsDatastoreOnHost: finished datastore:"+datastore);
		return datastore;
	}

	/**
	 * Mounts a remote NFS export on one host as a read-write NAS datastore. The export path is the
	 * remote path and the datastore name is the local path.
	 */
	public Datastore mountNfsDatastoreOnHost(EsxHost esxHost, TraditionalNFSMetadata mountDatastoreMetadata)
			throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException, StorageFaultException, VcenterException, HostConfigFault, DuplicateName {
		Datastore toReturn = null;
		logger.info("mountNfsDatastoreOnHost entered with " + esxHost.getMoref() + " and "
			+" mountDatastoreMetadata: "+mountDatastoreMetadata.toString());
		ServiceInstance si = this.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
		try {
			logger.debug("mountNfsDatastoreOnHost: processing " + esxHost.getMoref());
			if (esxHost != null) {
				HostNasVolumeSpec nfsspec = new HostNasVolumeSpec();
				nfsspec.setRemoteHost(mountDatastoreMetadata.getServerIp());
				nfsspec.setAccessMode("readWrite");
				nfsspec.setRemotePath(mountDatastoreMetadata.getVolumeJunctionPath());
				nfsspec.setLocalPath(mountDatastoreMetadata.getDatastoreName());
				nfsspec.setType("NFS");
				// Protocol 'nfs41' is matched case-sensitively; it switches the type to NFS41 and
				// also lists the server in remoteHostNames. A Kerberos type of KRB5 or KRB5I, in
				// any case, sets the matching security type, and any other value leaves it unset.
				// Every other protocol keeps type NFS with no security setting.
				if (mountDatastoreMetadata.getProtocol().equals("nfs41")){
					nfsspec.setType("NFS41");
					nfsspec.setRemoteHostNames(new String[] {mountDatastoreMetadata.getServerIp()});
					if(mountDatastoreMetadata.getKerbType() != null){
						if(mountDatastoreMetadata.getKerbType().equalsIgnoreCase("KRB5")){
							nfsspec.setSecurityType("SEC_KRB5");
						}else if(mountDatastoreMetadata.getKerbType().equalsIgnoreCase("KRB5I")){
							nfsspec.setSecurityType("SEC_KRB5I");
						}
					}
				}

				HostSystem hostSystem = this.findHostFromMorefOnlyDoesSingleHost(esxHost.getMoref(), si);
				HostDatastoreSystem hostDatastoreSystem = hostSystem.getHostDatastoreSystem();

				String hostStr = "<ERROR>";
				if (hostDatastoreSystem != null && hostDatastoreSystem.getMOR() != null) {
					hostStr = hostDatastoreSystem.getMOR().get_value();
				}
				logger.debug("mountNfsDatastoreOnHost: calling vcCreateVvolDatastoreOnHost: DS name="+mountDatastoreMetadata.getDatastoreName()+", hostMoRef=" + hostStr);
				toReturn = hostDatastoreSystem.createNasDatastore(nfsspec);
				
			}
			return toReturn;
		} finally {
			safeLogout(si);
		}
	}

	
	/**
	 * Opens a session by guid, resolves hostMORef to a managed entity through esxHostTaskManager,
	 * and lets it fill hostSystemList with host systems for that entity. Each call opens a new
	 * session.
	 */
	public List<HostSystem> getHostSystems(final String hostMORef, final String vCenter_guid, final String protocol) throws VcenterException, RemoteException {

		ServiceInstance serviceInstance = getServiceInstanceByGuidOrIp(vCenter_guid, null);
		
		logger.debug("Geting the managedEntity for hostMoref : " + hostMORef);
		ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, hostMORef);
		logger.debug("Got the managedEntity : " + managedEntity.getName());
		List<HostSystem> hostSystemList = new ArrayList<HostSystem>();
		try {
			logger.debug("Getting hoststsyems...");
			esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);

		} catch (InvalidProperty e) {
			logger.error(e.getLocalizedMessage());
			throw e;
		} catch (RuntimeFault e) {
			logger.error(e.getLocalizedMessage());
			throw e;
		} catch (RemoteException e) {
			logger.error(e.getLocalizedMessage());
			throw e;
		}
		return hostSystemList;
	}
	
	/**
	 * Expands the moref into hosts, splits them into consecutive batches of batchSize, and sends
	 * each batch through the feign client. Batches run in parallel on the common fork-join pool.
	 * For 25 hosts and batchSize 10, three calls go out with 10, 10 and 5 morefs. Failures inside
	 * a batch are only logged by invokeList.
	 */
	public void rescanHostHba(final String hostMORef, final String vCenter_guid, final String protocol) throws VcenterException {
		List<HostSystem> hostSystemList = null;
		try {
			hostSystemList = getHostSystems(hostMORef, vCenter_guid, protocol);
		} catch (VcenterException ex) {
			logger.error("Error in getting host systems. Exception: " + ex.getLocalizedMessage());
			throw ex;
		} catch (RemoteException ex) {
			logger.error("Error in getting host systems. Exception: " + ex.getLocalizedMessage());
			throw new VcenterException(ex);
		}
		// With no hosts, no remote call is made.
		if (null != hostSystemList && hostSystemList.size() > 0) {
			logger.debug("Started Parallel Execution for HostSystems....");
			Lists.partition(hostSystemList, batchSize).parallelStream()
					.forEach(batch -> invokeList(batch, vCenter_guid, protocol));

		}
	}

	/**
	 * Sends the moref values of one batch in a single call. Any exception is logged and swallowed,
	 * so one failed batch neither stops the others nor reaches rescanHostHba.
	 */
	private void invokeList(List<HostSystem> batch, String vCenter_guid, String protocol) {
		try {
			List<String> hostSystemMorefs = new ArrayList<>();
			for (HostSystem host : batch) {
	            // Sends the bare moref values, without the 'HostSystem:' prefix.
	            hostSystemMorefs.add(host.getMOR().get_value());
			}
			vcenterFeignClient.rescanHostHbaLocal(hostSystemMorefs, vCenter_guid, protocol);
		} catch (Exception e) {
			logger.error("Exception while invoking parallel batch calls in invokeList: ", e);
		}
	}

	/**
	 * Rescans a host only when it is both connected and powered on. Otherwise it fails with a
	 * generic Exception before any storage call.
	 */
	public void scanIndividualHost(HostSystem esxHost, final String protocol) throws Exception {
		if (!(isHostConnectedAndPoweredOn(esxHost))) {
			logger.error("hostScan: skipping hostSystem: {} as its either not connected or powered off!!", esxHost);
			throw new Exception("Operation cannot be completed, host is unreachable");
		}
		hostScanHBAs(esxHost, protocol);
	}

	/**
	 * Rescans the host's adapters that match the protocol, each in its own future, waits for all
	 * of them, then refreshes the storage system. 'ISCSI' selects iSCSI adapters and 'FCP' selects
	 * Fibre Channel adapters, both compared ignoring case. All other adapters are skipped.
	 */
	public void hostScanHBAs(final HostSystem esxHost, final String protocol) throws Exception {
		try {
			// A missing storage system or device info leaves hbas null, so no rescan runs.
			HostStorageSystem hostStorageSystem = esxHost.getHostStorageSystem();
			HostStorageDeviceInfo deviceInfo = null;
			HostHostBusAdapter[] hbas = null;
			if (hostStorageSystem != null) {
				deviceInfo = hostStorageSystem.getStorageDeviceInfo();
			}
			if (deviceInfo != null) {
				hbas = deviceInfo.getHostBusAdapter();
			}
			logger.info("hostScanHBAs saw " + hostStorageSystem + " and " + deviceInfo + " and " + hbas);
			List<CompletableFuture<Void>> rescanHbaFutures = new ArrayList<>();
			// With no adapters no rescans run, but the storage refresh below still runs.
			if (hbas != null) {
				for (final HostHostBusAdapter hhba : hbas) {
					if (hhba != null) {
						// runAsync without an executor runs on the common fork-join pool, so the
						// rescans of one host's adapters proceed at the same time.
						CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
							String dev = null;
							if (protocol.equalsIgnoreCase("ISCSI") && hhba instanceof HostInternetScsiHba) {
								HostInternetScsiHba iscsiHba = (HostInternetScsiHba) hhba;
								dev = iscsiHba.getDevice();
								logger.debug("hostScanHBAs - " + esxHost.getName() + " rescan: Device "
										+ iscsiHba.getDevice() + " which has an initiator of "
										+ iscsiHba.getIScsiAlias() + " and " + iscsiHba.getIScsiName());
							} else if (protocol.equalsIgnoreCase("FCP")
									&& hhba instanceof HostFibreChannelHba) {
								HostFibreChannelHba fcHba = (HostFibreChannelHba) hhba;
								dev = fcHba.getDevice();
								logger.debug("hostScanHBAs - " + esxHost.getName() + " rescan: Device "
										+ fcHba.getDevice() + " which has an initiator of "
										+ fcHba.getPortWorldWideName() + " (" + fcHba.getModel() + ").");
							} else {
								logger.debug("HostHostBusAdapter was not FCP or ISCSI : ");
							}

							// An adapter whose type does not match the protocol leaves dev null,
							// and its future finishes without a rescan.
							if (dev != null) {
								try {
									logger.debug("Rescan HBA for " + dev + " starting");
									hostStorageSystem.rescanHba(dev);
									logger.debug("Rescan HBA for " + dev + " succeeded");
								} catch (Exception e1) {
									logger.debug("Rescan HBA for " + dev + " failed with " + e1);

									// One retry is made, followed by a storage refresh. If the
									// retry also fails, the first error is rethrown wrapped and
									// surfaces at join below as a CompletionException.
									try {
										logger.debug("Rescan HBA  - re-attempting for " + dev);
										hostStorageSystem.rescanHba(dev);
										hostStorageSystem.refreshStorageSystem();
										logger.debug("Rescan HBA  - re-attempt  for " + dev + " succeeded");
									} catch (Exception ignore) {
										logger.error("Rescan HBA  - re-attempt for " + dev + " failed with " + ignore
												+ " preparing to throw original problem of " + e1);
										throw new RuntimeException(e1);
									}
								}

							}
						});
						rescanHbaFutures.add(future);
					}
				}
				// join blocks until every rescan ends and rethrows a failure. The outer catch
				// passes it on to the caller, and the refresh step is skipped.
				CompletableFuture.allOf(rescanHbaFutures.toArray(new CompletableFuture[rescanHbaFutures.size()])).join();
			}
			logger.debug("Refreshing storage system for host: " + esxHost.getName() + " and protocol: " + protocol
					+ " starting");
			// Refresh the storage system; on failure, retry once
			try {
				hostStorageSystem.refreshStorageSystem();
				logger.debug("Refreshing storage system for host: " + esxHost.getName() + " and protocol: " + protocol
						+ " completed");
			} catch (Exception e) {
				logger.error("Refreshing storage system failed for host: " + esxHost.getName() + " and protocol: "
						+ protocol + " got exception: ", e.getMessage());
				// A failed second refresh is only logged, and the method still returns normally.
				try {
					hostStorageSystem.refreshStorageSystem();
					logger.debug("Retry refreshing storage system for host: " + esxHost.getName() + " and protocol: "
							+ protocol + " completed");
				} catch (Exception ex) {
					logger.error("Retry refreshing storage system failed for host: " + esxHost.getName()
							+ " and protocol: " + protocol + " got exception: ", e.getMessage());
				}
			}
		} catch (Exception e) {
			logger.debug("Exception occurred while scanning hba and refreshing storage system: ", e);
			throw e;
		}
	}
	
	/**
	 * Removes every hyphen, prefixes 'vvol:' and inserts one hyphen after the sixteenth character.
	 * '11112222-3333-4444-5555-666677778888' becomes 'vvol:1111222233334444-5555666677778888'. An
	 * input shorter than 16 characters after hyphen removal makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private String convertContainerUuidOrIdToVMwareFormat(String containerId) {
		logger.debug("convertContainerUuidOrIdToVMwareFormat - entered with " + containerId);
		String toReturn = "";
		containerId = containerId.replaceAll("-", "");
		toReturn = "vvol:" + containerId.substring(0, 16) + "-" + containerId.substring(16, containerId.length());
		logger.debug("convertContainerUuidOrIdToVMwareFormat - returning " + toReturn);
		return toReturn;
	}
	
	/**
	 * Returns the unqualified moref of the first datastore with this exact name, or null when none
	 * has it. Errors are logged and rethrown unchanged.
	 */
	public String findDatastoreMorefFromName(final String datastoreName, final String vcGuid, ServiceInstance si) throws Exception {
		
		try {
			Datastore datastore = findDatastoreFromName(datastoreName, si);
			if (datastore == null) {
				return null;
			} else {
				return Utils.unqualifyMoref(datastore.getMOR().getVal());
			}
		} catch (Exception e) {
			logger.error("Exception ocured at findDatastoreMorefFromName "+e.getMessage());
			throw e;
		}
	}
	
	/**
	 * Matches names exactly and case-sensitively, and returns null when nothing matches. When
	 * datastores in different datacenters share the name, set iteration order decides which one is
	 * returned.
	 */
	public Datastore findDatastoreFromName(String datastoreName, ServiceInstance si) throws RemoteException, MalformedURLException {
		Datastore toReturn = null;
		boolean found = false;
		logger.debug("findDatastoreFromName hunting for " + datastoreName);
		Set<Datastore> datastoresSet = this.getAllDatastores(si);
		logger.debug("findDatastoreFromName found " + Utils.getSize(datastoresSet) + " datastores");
		for (Datastore ds : datastoresSet) {
			logger.debug("findDatastoreFromName evaluating " + ds.getName() + " versus " + datastoreName);
			if (ds.getName().equals(datastoreName)) {
				toReturn = ds;
				found = true;
				break;
			}
		}
		logger.debug("findDatastoreFromName post-loop had " + found + " and " + toReturn);
		
		return toReturn;
	}
	
	/**
	 * Matches the full moref value exactly, without unqualifying it. It throws VcenterException
	 * with the 'datastore.moref.invalid' message when no datastore matches, so it never returns
	 * null.
	 */
	public Datastore findDatastoreFromMoref(String datastoreMoref,final String vcGuid, ServiceInstance si) 
			throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException, StorageFaultException, VcenterException {
		Datastore toReturn = null;
		boolean found = false;
		logger.debug("findDatastoreFromMoref hunting for " + datastoreMoref);
		Set<Datastore> datastoresSet = this.getAllDatastores(si);
		logger.debug("findDatastoreFromMoref found " + Utils.getSize(datastoresSet) + " datastores");
		for (Datastore ds : datastoresSet) {
			logger.debug("findDatastoreFromMoref evaluating " + ds.getMOR().getVal() + " versus " + datastoreMoref);
			if (ds.getMOR().getVal().equals(datastoreMoref)) {
				toReturn = ds;
				found = true;
				break;
			}
		}
		if (!found) {
			logger.error("datastore.moref " + datastoreMoref + " not found");
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), messages.getMessage("datastore.moref.invalid",datastoreMoref));
		}
		
		logger.debug("findDatastoreFromMoref post-loop had " + found + " and " + toReturn);
		return toReturn;
	}
	
	/**
	 * Lists the morefs of hosts that mount the datastore and are connected and powered on. Each
	 * candidate is checked through isHostConnectedOrPoweredOn, which opens another session per
	 * host. All failures, including the datastore lookup's, are rethrown as VcenterException
	 * carrying only the message.
	 */
	public List<String> getHostMorefsForHostsWithVvolDatastore(String vvolDatastoreMoref, final String vcGuid,
			ServiceInstance si) throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException,
			StorageFaultException, VcenterException {
		logger.debug(
				"getHostMorefsForHostsWithVvolDatastore: getHostMorefsForVvolDatastore entered with " + vvolDatastoreMoref);
		try {
			// findDatastoreFromMoref throws when the moref is unknown, so ds is never null here.
			Datastore ds = this.findDatastoreFromMoref(vvolDatastoreMoref, vcGuid, si);
			logger.debug("getHostMorefsForHostsWithVvolDatastore: getHostMorefsForVvolDatastore entered found " + ds);
			List<String> hostMorefListToReturn = new ArrayList<>();
			List<String> hostMorefList = getHostMorefsForHostsWithVvolDatastore(ds, false);
			if (null != hostMorefList && !hostMorefList.isEmpty()) {
				for (String hostMoref : hostMorefList) {
					// Mount keys are bare values, so the 'HostSystem:' prefix is added before the
					// lookup.
					if (isHostConnectedOrPoweredOn(HOST_SYSTEM_MOREF_PREFIX + hostMoref, vcGuid)) {
						hostMorefListToReturn.add(hostMoref);
					}
				}
			}
			return hostMorefListToReturn;
		} catch (RemoteException re) {
			logger.error("RemoteException at getHostMorefsForHostsWithVvolDatastore while connecting to host : ", re);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), re.getMessage());
		} catch (VcenterException e) {
			logger.error("VcenterException at getHostMorefsForHostsWithVvolDatastore : ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
		} catch (Exception e) {
			logger.error("Exception at getHostMorefsForHostsWithVvolDatastore : " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
		}
	}
	
	/**
	 * Uses the first host system resolved from the moref and returns true only if that host is
	 * both connected and powered on. An empty result gives false.
	 */
	public boolean isHostConnectedOrPoweredOn(final String hostMoref, final String vcGuid) throws RemoteException, VcenterException {
		List<HostSystem> hostSystems = getHostSystems(hostMoref, vcGuid, null);
		if (null != hostSystems && !hostSystems.isEmpty()) {
			return isHostConnectedAndPoweredOn(hostSystems.get(0));
		}
		return false;		
	}
	
	/**
	 * Reads name, connection state and power state in one property request, and requires connected
	 * and poweredOn together.
	 */
	public boolean isHostConnectedAndPoweredOn(HostSystem hostSystem)	
			throws VcenterException, RemoteException {
		Hashtable<Object, Object> props = getHostConnectionProperties(hostSystem);
		HostSystemConnectionState hostConnState = (HostSystemConnectionState) props.get(RUNTIME_CONNECTION_STATE);
		HostSystemPowerState hostPwrState = (HostSystemPowerState) props.get(RUNTIME_POWER_STATE);
		logger.debug("[" + props.get(NAME) + "] isHostConnectedPoweredOn: Host Power State="
				+ hostPwrState.toString() + ", Connection State=" + hostConnState.toString());
 
		if (hostConnState.equals(HostSystemConnectionState.connected)
				&& hostPwrState.equals(HostSystemPowerState.poweredOn)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Null input fails with VcenterException. Property read errors are logged and rethrown.
	 */
	public Hashtable<Object,Object> getHostConnectionProperties(HostSystem hostSystem) throws VcenterException, RemoteException {

		if (hostSystem != null && hostSystem instanceof HostSystem) {
			try {
				return hostSystem.getPropertiesByPaths(new String[] { NAME,
						RUNTIME_CONNECTION_STATE,
						RUNTIME_POWER_STATE });
			} catch (RemoteException e) {
				logger.error("RemoteException: Unable to get information for " + hostSystem.getName(), e);
				throw e;
			}

		} else {
			logger.error("isHostConnectedPoweredOn: hostSystem is null or not a HostSystem " + hostSystem);
			throw new VcenterException("isHostConnectedPoweredOn: hostSystem is null or not a HostSystem " + hostSystem);
		}
	}
	
	/**
	 * Unlike getHostConnectionProperties, a RemoteException here returns an empty table instead of
	 * throwing.
	 */
	public Hashtable<Object, Object> getHostInformationForProperties(HostSystem hostSystem, String[] propertyList) {
		Hashtable<Object, Object> hostProperties = new Hashtable<>();
		try {
			hostProperties = (hostSystem).getPropertiesByPaths(propertyList);
		} catch (RemoteException e) {
			logger.error("RemoteException: Unable to get information for " + hostSystem.getName(), e);
		}
		return hostProperties;
	}
	
	/**
	 * Reads the 'host' property of the one datastore through the property collector and returns
	 * the key moref value of each host mount entry. The public overload passes needsException as
	 * false, so the list is returned.
	 */
	private List<String> getHostMorefsForHostsWithVvolDatastore(Datastore ds, boolean needsException) 
			throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException, StorageFaultException {
		logger.debug("getHostMorefsForVvolDatastore entered with " + ds + " and " + needsException);
		List<String> toReturn = new ArrayList<String>();
		Hashtable[] dsProps = null;
		Set<Datastore> datastoresSet = new HashSet<Datastore>();
		datastoresSet.add(ds);
		Datastore[] datastores = datastoresSet.toArray(new Datastore[datastoresSet.size()]);
		dsProps = PropertyCollectorUtil.retrieveProperties(datastores, "Datastore", new String[] {"host"});
		logger.debug("getHostMorefsForHostsWithVvolDatastore see " + dsProps);
		// dsProps holds one table, for the single datastore passed in.
		DatastoreHostMount[] mounts = (DatastoreHostMount[]) dsProps[0].get("host");
		logger.debug("getHostMorefsForHostsWithVvolDatastore see " + mounts + " of size " + Utils.getSize(mounts));
		for (DatastoreHostMount mount : mounts) {
			toReturn.add(mount.getKey().getVal());
		}
		logger.debug("getHostMorefsForHostsWithVvolDatastore toReturn is " + toReturn);
		
		if (needsException) {
			throw ErrorMapper.newStorageFaultException("vcenter.vvol.datastore.name.notfound" +
					ds.getName() + datastores.length);
		}
		return toReturn;
	}
	
	/**
	 * Splits a multi-host rescan request into one published task per host. Hosts that cannot be
	 * found are logged and skipped. Any other failure during lookup or publishing is converted to
	 * a StorageFaultException and stops the loop. After publishing, the job is updated; a failed
	 * update or a non-numeric jobId is logged, not thrown.
	 */
	public void rescanHostAdapter(String jobId, String correlationId, RescanHostAdapterMetadata rescanDatastoreMetadata) throws VcenterException, StorageFaultException {

		logger.debug("RescanHostAdapter: started.");
		ServiceInstance si = this.getServiceInstanceByGuidOrIp(rescanDatastoreMetadata.getvCenterGuid().toString(), null);
		try {
			for (String host : rescanDatastoreMetadata.getHosts()) {
				logger.info("Searching HostSystem for host : " + host);
				// The three-argument overload returns null instead of throwing, which makes the
				// skip below possible.
				HostSystem hostSystem = this.findHostFromMorefOnlyDoesSingleHost(host, rescanDatastoreMetadata.getvCenterGuid().toString(), si);
				if (hostSystem != null) {
					publishRescanAdapterForIndividualHost(jobId, correlationId, hostSystem, rescanDatastoreMetadata);
				} else {
					logger.error("couldn't find host system for host: " + host);
				}
			}
		} catch (Throwable t) {
			logger.error("Exception occured at rescanHostAdapter : " + t);
			throw ErrorMapper.convertToStorageFault(t);
		}
		
		try {
			// Passes true as the fourth argument and null for the rest. What the flags mean is
			// defined by JobUtility.
			jobUtility.updateJob(Long.parseLong(jobId), null, null, true, null, null, null, null, null);
		} catch (Exception e) {
			logger.error("Exception occurred while updating job autocomplete: " + e);
		}
		logger.debug("RescanHostAdapter: Finished.");
	}
	
	
	/**
	 * Builds a new metadata object holding only this host as 'HostSystem:<moref>', with the
	 * original protocol and vCenter guid, and attaches the host name as task metadata.
	 */
	private void publishRescanAdapterForIndividualHost(String jobId, String correlationId, HostSystem hostSystem,
			RescanHostAdapterMetadata rescanDatastoreMetadata) throws Exception {

		try {
			// A host without a moref stops publishing for the whole request, because the exception
			// is rethrown to rescanHostAdapter.
			if (hostSystem == null || hostSystem.getMOR() == null) {
				throw new VcenterException("Invalid Host System Data");
			}

			String hostMoref = hostSystem.getMOR().get_value();
			if (hostMoref == null) {
				throw new VcenterException("Empty MoRef");
			}

			RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();
			List<String> hostSystemIndividual = new ArrayList<String>();
			hostSystemIndividual.add("HostSystem:" + hostMoref);
			rescanIndividualHost.setHosts(hostSystemIndividual);
			rescanIndividualHost.setProtocol(rescanDatastoreMetadata.getProtocol());
			rescanIndividualHost.setvCenterGuid(rescanDatastoreMetadata.getvCenterGuid());
			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("HostName", hostSystem.getName());
			// Every per-host task carries the caller's jobId and correlationId, so all tasks of
			// one request share them.
			rescanAdapterOnIndividualHostTaskPublisher.publish(jobId, correlationId, metadata,
					rescanIndividualHost);
		} catch (Exception ex) {
			logger.error("Error publishing Rescan Adapter request to individual hosts. Exception: "	+ ex.getMessage());
			throw ex;
		}
	}
	
	/**
	 * Runs the same search as the two-argument overload, but returns null when no host matches.
	 */
	public HostSystem findHostFromMorefOnlyDoesSingleHost(final String hostMoref, final String vcGuid, 
			ServiceInstance si) throws InvalidProperty, 
	RuntimeFault, RemoteException, MalformedURLException, StorageFaultException, VcenterException {
		logger.debug("findHostFromMorefOnlyDoesSingleHost entered with " + hostMoref);
		Folder rootFolder = si.getRootFolder();
		boolean found = false;
		ManagedEntity[] mes = new InventoryNavigator(rootFolder).searchManagedEntities("HostSystem");
		logger.debug("findHostFromMorefOnlyDoesSingleHost - found " + Utils.getSize(mes) + " mes");
		for (ManagedEntity me : mes) {
			HostSystem host = (HostSystem) me;
			logger.debug("findHostFromMorefOnlyDoesSingleHost - evaluating " + host.getMOR().getVal() + " versus " + hostMoref);
			if (host.getMOR().getVal().endsWith(Utils.unqualifyMoref(hostMoref))) {
				logger.debug("findHostFromMorefOnlyDoesSingleHost - got a hit, returning " + host);
				found = true;
				return host;
			}
		}		
		logger.debug("findHostFromMorefOnlyDoesSingleHost - never found one");
		return null;
	}
	
	/**
	 * Fetches UUID of given datastore's moref.
	 * 
	 **/
	public String getDatastoreUUIDByMORef(String dsMoref, ServiceInstance serviceInstance) throws VcenterException{
		// Reads name, type, moref and URL of all datastores in one property request and considers
		// only type VVOL. It picks the datastore whose moref ends dsMoref, cuts the container id
		// from its URL with urlContainerId, and converts it with MigrationUtil. An unfitting URL
		// or no match raises a StorageFaultException, and every exception leaves as a
		// VcenterException with its message.
		logger.debug("getDatastoreUUIDByMORef entered with " + dsMoref);
		
			try {
				Set<Datastore> datastoresSet = this.getAllDatastores(serviceInstance);
				logger.debug("Have in total " + datastoresSet.size() + " Datastores to look at");
				
				Datastore[] datastores = datastoresSet.toArray(new Datastore[0]);
	            Map<String,Object>[] dsProps = PropertyCollectorUtil.retrieveProperties(datastores, 
	                    "Datastore", new String[] {"name", "summary.type", "summary.datastore", "summary.url"});
	            for (int i = 0; i < dsProps.length; i++) {
	                logger.debug("Processing [" + i + "] which had type " + dsProps[i].get("summary.type"));
	                if (dsProps[i].get("summary.type").toString().equalsIgnoreCase("VVOL")) {
	                    String datastoreMoref = ((ManagedObjectReference)dsProps[i].get("summary.datastore")).getVal();
	                    logger.debug("Processing [" + i + "] which had moref " + datastoreMoref);
	                    // dsMoref is tested with endsWith against the unqualified datastore moref,
	                    // so dsMoref may carry extra leading text.
	                    if (dsMoref.endsWith(Utils.unqualifyMoref(datastoreMoref))) {
	                        String url = dsProps[i].get("summary.url").toString();
	                        logger.debug("Matched - url is " + url);
	                        Matcher match = urlContainerId.matcher(url);
	                        // A VVOL datastore whose URL does not fit the pattern ends the search
	                        // with an error; later datastores are not tried.
	                        if (match.matches()) {
	                            String containerUuid = match.group(1);
	                            logger.debug("Matched - datastoreUuid=" + containerUuid);
	                            return MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(containerUuid);
	                        } else {
	                            throw ErrorMapper.newStorageFaultException("Datastore Not found.");
	                        }
	                    }
	                }
	            }
	            throw ErrorMapper.newStorageFaultException("Datastore moref not found.");
			} catch (Exception e) {
				logger.error("getDatastoreUUIDByMORef: caught Exception ", e);
	            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
			}		
	}	
	
	/**
	 * Get StorageManager instance
	 * @return
	 */
	public StorageManager getStorageManagerInstance(String vcenter_guid) throws Exception {
		// Looks up the record by guid only; a null guid leaves the list empty and ends in 'Invalid
		// vCenter Guid.'. The StorageManager receives the SDK URL, the vault credentials and the
		// host name, and then init runs.
		List<VCenterBean> vCenterList = new ArrayList<VCenterBean>();
		VCenterBean vCenter = new VCenterBean();
		StorageManager storageManager = new StorageManager();
		try {
			logger.debug("Getting checkVPStatus vcenters from mongo for vcguid : " + vcenter_guid);
			if (null != vcenter_guid)
				vCenterList = vCenterRepository.findByVcguid(vcenter_guid);
			vCenterList.forEach(vc -> logger.debug("Got the checkVPStatus following Vcenters from mongo : " + vc.getHostName()));
			if (CollectionUtils.isNotEmpty(vCenterList)) {
				vCenter = vCenterList.get(0);
				String url = "https://" + vCenter.getHostName() + "/sdk";
				String vCenterUserName = vaultUtil.getUserName("/secrets/data/" + vCenter.getCredentialsId());
				String vCenterPassword = vaultUtil.getPassword("/secrets/data/" + vCenter.getCredentialsId());
				storageManager.setUrl(url);
				storageManager.setUsername(vCenterUserName);
				storageManager.setPassword(vCenterPassword);
				storageManager.setVcenterIP(vCenter.getHostName());

				// create SSL Factory
				createSSLFactory();
				storageManager.init();
				logger.debug("storage manager init done for vcenter : " + vcenter_guid);
			} else {
				logger.error("Exception in getting vCenter details for vCenter Guid: " + vcenter_guid);
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Invalid vCenter Guid.");
			}
			return storageManager;
		} catch (RemoteException e) {
			logger.error("Exception in checkVPStatus VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (MalformedURLException e) {
			logger.error("Exception in checkVPStatus VcenterDetails: " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (Exception e) {
			logger.error("Exception in checkVPStatus VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getLocalizedMessage());
		}
	}
	
	/**
	 * Adds disk or vVol to vm
	 * @param vcGuid
	 * @param dsName
	 * @param vmName
	 * @param configUuid
	 * @param vVolDiskName
	 * @param vVolSizeInBytes
	 * @throws InvalidName
	 * @throws VmConfigFault
	 * @throws DuplicateName
	 * @throws TaskInProgress
	 * @throws FileFault
	 * @throws InvalidState
	 * @throws ConcurrentAccess
	 * @throws InvalidDatastore
	 * @throws InsufficientResourcesFault
	 * @throws RuntimeFault
	 * @throws RemoteException
	 * @throws VcenterException
	 * @throws Exception
	 */
	public void addDisk(final String vcGuid, final String dsName, final String vmName, final String configUuid,
			final String vVolDiskName, final double vVolSizeInBytes) throws InvalidName, VmConfigFault,
			DuplicateName, TaskInProgress, FileFault, InvalidState, ConcurrentAccess, InvalidDatastore,
			InsufficientResourcesFault, RuntimeFault, RemoteException, VcenterException, Exception {
		// Each attempt opens a new session, finds the VM by name, builds one add-device change and
		// waits for the reconfigure task. The session is logged out after every attempt.
		// FileNotFound fails at once. Any other exception, including a task that ends in anything
		// but success, is kept and retried after retryEvaluator's sleep, for four attempts in all.
		logger.info("VCenterCommunicationManager: addDisk: start...");
		ServiceInstance si = null;
		Folder rootFolder = null;
		VirtualMachine vm = null;
		int retryCount = 0;
		Exception exceptionToThrow = null;
		Task addDiskTask = null;
		do {
			try {
				si = this.getServiceInstanceByGuidOrIp(vcGuid, null);
				rootFolder = si.getRootFolder();
				// The VM is looked up again on every attempt, because each attempt uses a new
				// session.
				vm = getVMByName(vmName, rootFolder);
				
				if (vm == null) {
					logger.error("VCenterCommunicationManager: addDisk: No VM " + vmName + " found");
					throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "VM by name not found: " + vmName);
				}
	
				VirtualMachineConfigSpec vmConfigSpec = new VirtualMachineConfigSpec();
				String diskMode = DISK_MODE_PERSISTENT;
	
				VirtualDeviceConfigSpec vdiskSpec = createAddDiskConfigSpec(dsName, configUuid, vm, vVolSizeInBytes,
						diskMode, vVolDiskName);
				VirtualDeviceConfigSpec[] vdiskSpecArray = new VirtualDeviceConfigSpec[] { vdiskSpec };
				vmConfigSpec.setDeviceChange(vdiskSpecArray);
	
				addDiskTask = vm.reconfigVM_Task(vmConfigSpec);
				// waitForTask returns the final task state. Any state other than 'success' becomes
				// a VcenterException, which takes the retry path through the generic catch.
				if (!addDiskTask.waitForTask().equalsIgnoreCase("success")) {
					logger.error("VCenterCommunicationManager: addDisk task Failed with error : "
							, addDiskTask.getTaskInfo().getError());
					logger.error("VCenterCommunicationManager: addDisk task Failed with fault : "
							, addDiskTask.getTaskInfo().getError().getFault());
					throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
							addDiskTask.getTaskInfo().getError().getLocalizedMessage());
				}
				logger.info("VCenterCommunicationManager: addDisk completed Successfully! ");
				break;

			} catch (FileNotFound ex) {
				logger.error("VCenterCommunicationManager: addDisk: Invalid vVol Specified/ vVol not found: ", ex);
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), ex.getMessage());
			} catch (Exception ex) {
				logger.error("VCenterCommunicationManager: addDisk: Exception thrown: ", ex.getMessage());
				exceptionToThrow = ex;
				// retryEvaluator sleeps before the loop makes its next pass.
				retryEvaluator(retryCount);
			}
			finally {
				// Runs after every attempt, whether it succeeded, failed or threw.
				safeLogout(si);
			}
		} while (retryCount++ < 3);

		// After a successful attempt the loop broke with retryCount at most 3 and a task set, so
		// the method returns. After four failed attempts the post-increment leaves retryCount at
		// 4, and the last exception is rethrown.
		if (retryCount <= 3 && addDiskTask != null || exceptionToThrow == null) {
			return;
		}
		logger.error(
				"VcenterCommunicationManager: addDisk: All 3 Retry attempts exhausted. Failing the operation now with error: ",
				exceptionToThrow);
		throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), exceptionToThrow.getMessage());
	}
	
	/**
	 * Searches the whole inventory under rootFolder for a virtual machine with this name. Callers
	 * treat null as not found.
	 */
	public VirtualMachine getVMByName(final String vmName, Folder rootFolder)
			throws InvalidProperty, RuntimeFault, RemoteException {
		return (VirtualMachine) new InventoryNavigator(rootFolder).searchManagedEntity("VirtualMachine", vmName);
	}

	/**
	 * Picks a free controller slot from the VM's current devices, then describes a persistent flat
	 * disk backed by the vVol path. Unit number and controller key start at -1, so if no slot is
	 * found the unit stays negative and the method throws; a controller key of zero or below also
	 * throws. The size is cast to long before the multiplication by 1024, so 10.7 gives 10240.
	 */
	VirtualDeviceConfigSpec createAddDiskConfigSpec(String dsName, String configUuid, VirtualMachine vm,
			double diskSize, String diskMode, String vVolDiskName) throws Exception {
		logger.info("VCenterCommunicationManager: start createAddDiskConfigSpec");
		VirtualDeviceConfigSpec diskSpec = new VirtualDeviceConfigSpec();
		
		VirtualMachineConfigInfo vmConfig = vm.getConfig();
		// The VM's current hardware devices are the input for slot selection.
		VirtualDevice[] virtualDeviceArray = vmConfig.getHardware().getDevice();

		VirtualDisk disk = new VirtualDisk();
		VirtualDiskFlatVer2BackingInfo diskfileBacking = new VirtualDiskFlatVer2BackingInfo();
		
		disk.setUnitNumber(-1);
		disk.setControllerKey(-1);
		
		HashMap<Integer, Integer> controllerToUnitNumberBitMapMapping = new HashMap<Integer, Integer>();
		logger.info("createAddDiskConfigSpec : found total virtualDevices = " + virtualDeviceArray.length);
		
		iterateVirtualDevicesAndUpdateControllerBitMap(virtualDeviceArray, controllerToUnitNumberBitMapMapping);
		updateDiskUnitNumAndControllerKey(disk, controllerToUnitNumberBitMapMapping);

		if (disk.getUnitNumber().intValue() < 0) {
			logger.error("VCenterCommunicationManager: max number of disks that can be attached to the VM has exceeded !");
			throw new VcenterException("Unable to add disk to VM! Max number of disks that can be attached to the VM has exceeded !");
		} else if (disk.getControllerKey().intValue() <= 0) {
			logger.error("VCenterCommunicationManager: Appropriate controller key not found !");
			throw new VcenterException("Unable to add disk to VM! Appropriate controller key not found !");
		}

		// The backing file is the vVol path built by getVvolPath, '[dsName]
		// configUuid/vVolDiskName'.
		String fileName = getVvolPath(dsName, configUuid, vVolDiskName);
		diskfileBacking.setFileName(fileName);
		diskfileBacking.setDiskMode(diskMode);

		disk.setBacking(diskfileBacking);
		disk.setCapacityInKB((long) diskSize * 1024);
		// A negative key is the temporary key form vSphere uses for a device being added.
		disk.setKey(-1);

		diskSpec.setOperation(VirtualDeviceConfigSpecOperation.add);
		diskSpec.setDevice(disk);

		logger.debug("VCenterCommunicationManager: found unitNumber= " + disk.getUnitNumber());

		logger.info("VCenterCommunicationManager: end createAddDiskConfigSpec");
		return diskSpec;
	}

	/**
	 * Walks the controllers in HashMap order and skips any whose bitmap is 0xFFFF, meaning units 0
	 * through 15 are all taken. On the first other controller it takes the lowest clear bit:
	 * bitmap 0x0083, with units 0, 1 and 7 set, gives unit 2. The disk then gets that unit and the
	 * controller's key.
	 */
	private void updateDiskUnitNumAndControllerKey(VirtualDisk disk,
			HashMap<Integer, Integer> controllerToUnitNumberBitMapMapping) {
		Iterator<Map.Entry<Integer, Integer>> controllerDiskIterator = controllerToUnitNumberBitMapMapping.entrySet()
				.iterator();
		logger.info("createAddDiskConfigSpec : starting controllerDiskIterator with size : "
				+ controllerToUnitNumberBitMapMapping.size());
		// check for every controller, if there is space available on any of the
		// controller
		while (controllerDiskIterator.hasNext()) {
			Map.Entry<Integer, Integer> currentControllerBitMap = controllerDiskIterator.next();
			logger.info("createAddDiskConfigSpec : Entered controllerDiskIterator with key: "
					+ currentControllerBitMap.getKey() + " and value: " + currentControllerBitMap.getValue());
			if (currentControllerBitMap.getValue() == 0xFFFF) {
				logger.warn("createAddDiskConfigSpec : reached maxdisk count for controller : "
						+ currentControllerBitMap.getKey() + " bitMap = " + currentControllerBitMap.getValue());
				continue;
			}
			for (int i = 0; i <= MAX_UNIT_NUMBER_ALLOWED; ++i) {
				// A set bit i means unit number i is already in use on that controller.
				if ((1 << i & controllerToUnitNumberBitMapMapping.get(currentControllerBitMap.getKey())) == 0) {
					disk.setUnitNumber(i);
					disk.setControllerKey(currentControllerBitMap.getKey());
					logger.info("createAddDiskConfigSpec : found unit number = " + disk.getUnitNumber()
							+ " and controllerKey = " + disk.getControllerKey());
					return;
				}
			}
			break;
		}
	}

	/**
	 * Builds the controller-to-bitmap map from the VM's devices, with each disk adding its unit
	 * bit. A SCSI controller gets the starting bitmap only when it has no entry yet or a
	 * non-positive one, so a disk listed before its controller keeps the bit it already set.
	 */
	private void iterateVirtualDevicesAndUpdateControllerBitMap(VirtualDevice[] virtualDeviceArray,
			HashMap<Integer, Integer> controllerToUnitNumberBitMapMapping) {
		for (int k = 0; k < virtualDeviceArray.length; k++) {
			if (virtualDeviceArray[k].getDeviceInfo().getLabel().contains(HARD_DISK)) {
				VirtualDisk vdisk = (VirtualDisk) virtualDeviceArray[k];
				logger.debug("createAddDiskConfigSpec : found hard disk with key: " + vdisk.getKey());
				logger.debug(
						"createAddDiskConfigSpec : found hard disk with controller key: " + vdisk.getControllerKey());
				updateAndGetControllerToUnitNumbersBitMapMapping(controllerToUnitNumberBitMapMapping, vdisk);
			} else if (virtualDeviceArray[k].getDeviceInfo().getLabel().startsWith(SCSI_CONTROLLER)) {
				VirtualSCSIController controller = (VirtualSCSIController) virtualDeviceArray[k];
				if (null == controllerToUnitNumberBitMapMapping.get(controller.getKey())
						|| (null != controllerToUnitNumberBitMapMapping.get(controller.getKey()))
								&& controllerToUnitNumberBitMapMapping.get(controller.getKey()) <= 0) {
					controllerToUnitNumberBitMapMapping.put(controller.getKey(), initialUnitNumberBitMap);
				}
				logger.debug("createAddDiskConfigSpec : found scsiController with key: " + controller);
			}
			logger.info("createAddDiskConfigSpec : found " + k + "th device : "
					+ virtualDeviceArray[k].getDeviceInfo().getLabel() + " and summary: "
					+ virtualDeviceArray[k].getDeviceInfo().getSummary());
		}
	}

	/**
	 * ORs the disk's unit bit into its controller's bitmap, starting from initialUnitNumberBitMap
	 * when no positive entry exists yet. A first disk on unit 0 gives 0x0081, and a second disk on
	 * unit 1 then gives 0x0083.
	 */
	private HashMap<Integer, Integer> updateAndGetControllerToUnitNumbersBitMapMapping(
			HashMap<Integer, Integer> controllerToUnitNumberBitMapMapping, VirtualDisk vdisk) {
		int unitNumberBitMap = initialUnitNumberBitMap;
		Integer currControllerUnitNumberBitMap = controllerToUnitNumberBitMapMapping.get(vdisk.getControllerKey());
		logger.info("createAddDiskConfigSpec : found current Controller bitmap mapping as: "
				+ currControllerUnitNumberBitMap + " for controller = " + vdisk.getControllerKey()
				+ " curr disk unit number : " + vdisk.getUnitNumber());
		if (null != currControllerUnitNumberBitMap && currControllerUnitNumberBitMap > 0) {
			unitNumberBitMap = currControllerUnitNumberBitMap | (1 << vdisk.getUnitNumber());
			logger.debug(
					"createAddDiskConfigSpec : found currControllerUnitNumberBitMap not empty for controller key : "
							+ vdisk.getControllerKey());
		} else {
			unitNumberBitMap |= 1 << vdisk.getUnitNumber();
			logger.debug("createAddDiskConfigSpec : found currControllerUnitNumberBitMap empty for controller key : "
					+ vdisk.getControllerKey());
		}
		controllerToUnitNumberBitMapMapping.put(vdisk.getControllerKey(), unitNumberBitMap);
		logger.info("createAddDiskConfigSpec : found currControllerUnitNumberBitMap updated for controller key : "
				+ vdisk.getControllerKey() + " with bitmap : " + unitNumberBitMap);
		return controllerToUnitNumberBitMapMapping;
	}
	
	/**
	 * Walks up the parents of the VM's first datastore until it reaches a Datacenter, and returns
	 * null if none is found on the way. A VM that is not found by name fails with the
	 * 'vm.not.found' message.
	 */
	public Datacenter getDatacenterFromVM(ServiceInstance si, String vmName) throws Exception {
		Datacenter dc = null;
		Folder rootFolder = si.getRootFolder();
		VirtualMachine vm = getVMByName(vmName, rootFolder);
		if (null != vm) {
			Datastore[] ds = vm.getDatastores();
			// Only the VM's first datastore is followed upward.
			ManagedEntity me = ds[0].getParent();
			while (me != null && !(me instanceof Datacenter)) {
				me = me.getParent();
			}
			dc = (Datacenter) me;
			return dc;
		} else {
			logger.debug("VcenterCommunicationManager: getDatacenterFromVM: VM " + vmName + " not found");
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), messages.getMessage("vm.not.found",vmName));
		}
	}
	
	
	/**
	 * Imports an unmanaged [vVol] snapshot
	 * @param vcenter_guid
	 * @param datastoreName
	 * @param configVVolUuid
	 * @param vvolName
	 * @param vmName
	 * @throws Exception
	 */
	public void importUnmanagedSnapshot(final String vcenter_guid, final String datastoreName,
			final String configVVolUuid, final String vvolName, final String vmName, final String vvolUuid,
			com.soltevo.taskmanager.contract.model.Task task, final boolean forceVVolMov) throws Exception {
		// Imports the disk at the vVol path into the datacenter of the named VM under vvolUuid,
		// with a new session for each attempt. FileNotFound and InvalidRequest fail at once with
		// mapped messages. SystemError and any other exception are retried, up to four attempts in
		// all.
		logger.info("Inside VcenterCommunicationManager: importUnmanagedSnapshot");
		String vvolPath = null;
		ServiceInstance si = null;
		int retryCount = 0;
		Exception exceptionToThrow = null;
		do {
			try {
				// The path is rebuilt on each attempt from the same inputs, and vvolPath stays
				// available for the FileNotFound message.
				vvolPath = getVvolPath(datastoreName, configVVolUuid, vvolName);
				logger.info("VCenterCommunicationManager: importUnmanagedSnapshot: vvolPath formed : " + vvolPath);
				si = this.getServiceInstanceByGuidOrIp(vcenter_guid, null);
				VirtualDiskManager vdManager = null;
				vdManager = si.getVirtualDiskManager();
				// The datacenter is found through the VM's first datastore.
				Datacenter dc = this.getDatacenterFromVM(si, vmName);
				logger.info(
						"Inside VcenterCommunicationManager: importUnmanagedSnapshot: datacenter name: " + dc.getName());
				logger.info("Inside VcenterCommunicationManager: importUnmanagedSnapshot: datacenter retrieved: "
						+ dc.getMOR().get_value());
				vdManager.importUnmanagedSnapshot(vvolPath, dc, vvolUuid);
				logger.info("VcenterCommunicationManager: importUnmanagedSnapshot end");
				break;
			} catch (FileNotFound ex) {
				logger.error("VcenterCommunicationManager: importUnmanagedSnapshot: Invalid vVol Specified/ vVol not found: ", ex.getLocalizedMessage());
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), 
						messages.getMessage("vvol.not.found", vvolPath, vmName));
			} catch (InvalidRequest ex) {
				logger.error("VcenterCommunicationManager: importUnmanagedSnapshot: InvalidRequest Exception thrown: ", ex);
				throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(),
						messages.getMessage("invalid.request.message"));
			} catch (SystemError ex) {
				logger.error("VcenterCommunicationManager: importUnmanagedSnapshot: SystemError Exception thrown: ", ex.getMessage());
				exceptionToThrow = ex;
				retryEvaluator(retryCount);
			} catch (Exception ex) {
				logger.error("VcenterCommunicationManager: importUnmanagedSnapshot: Exception thrown: ", ex.getMessage());
				exceptionToThrow = ex;
				retryEvaluator(retryCount);
			}
			finally {
				safeLogout(si);
			}
		} while (retryCount++ < 3);

		// Reached with retryCount at 4 only when all attempts failed. For an exception of exactly
		// class SystemError, the vVol move is first rolled back if forceVVolMov is set. Its
		// message is then built from the class text with 'class' removed, giving '
		// com.vmware.vijava.vim25.SystemError. ' followed by the system error text.
		if (retryCount > 3 && exceptionToThrow != null) {
			logger.error(
					"VcenterCommunicationManager: importUnmanagedSnapshot: All 3 Retry attempts exhausted. Failing the operation now with error: ",
					exceptionToThrow);
			if (SystemError.class.equals(exceptionToThrow.getClass())) {
				if (forceVVolMov) {
					vcenterService.vVolMoveRollback(task);
				}
				throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(),
						exceptionToThrow.getClass().toString().replace("class", "") + ". "
								+ messages.getMessage("system.error.message"));
			} else {
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), exceptionToThrow.getMessage());
			}
		}
	}
	
	/**
	 * Deletes virtual disk or vVol
	 * @param vcenterGuid
	 * @param datastoreName
	 * @param configVVolUuid
	 * @param vvolName
	 * @param vvolDatastoreName
	 * @throws Exception
	 */
	public void deleteVirtualDisk(final String vcenterGuid, final String datastoreName, final String configVVolUuid,
			final String vvolName, final String vvolDatastoreName, final String vmName) throws Exception {
		// Deletes the disk at the vVol path within the datacenter of the named VM and waits for
		// the task, with a new session for each attempt. FileNotFound fails at once. An exception
		// whose message contains 'Error caused by file' is reported, without retry, as the vVol
		// being attached to the VM. Other failures are retried, up to four attempts.
		logger.info("Inside VcenterCommunicationManager: deleteVirtualDisk");
		String vvolPath = null;
		ServiceInstance si = null;
		Task deleteTask = null;
		int retryCount = 0;
		Exception exceptionToThrow = null;
		do {
			try {
				vvolPath = getVvolPath(datastoreName, configVVolUuid, vvolName);
				si = this.getServiceInstanceByGuidOrIp(vcenterGuid, null);
				VirtualDiskManager vdManager = si.getVirtualDiskManager();
				Datacenter dc = this.getDatacenterFromVM(si, vmName);
				deleteTask = vdManager.deleteVirtualDisk_Task(vvolPath, dc);
				if (!deleteTask.waitForTask().equalsIgnoreCase("success")) {
					logger.error("VcenterCommunicationManager: deleteVirtualDisk task Failed: "
							+ deleteTask.getTaskInfo().getError().getLocalizedMessage());
					throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
							deleteTask.getTaskInfo().getError().getLocalizedMessage());
				}
				logger.info("VcenterCommunicationManager: deleteVirtualDisk task Successful! ");
				break;

			} catch (FileNotFound ex) {
				logger.error("VcenterCommunicationManager: deleteVirtualDisk: Invalid vVol Specified/ vVol not found: ", ex);
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
						messages.getMessage("vvol.not.found", vvolPath, vmName));
			} catch (Exception ex) {
				logger.error("VcenterCommunicationManager: deleteVirtualDisk: Exception thrown: ", ex.getMessage());
				if (ex.getMessage().contains("Error caused by file")) {
					throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
							messages.getMessage("vvol.attached.to.vm", vvolPath, vmName));
				}
				exceptionToThrow = ex;
				retryEvaluator(retryCount);
			}
			finally {
				safeLogout(si);
			}
		} while (retryCount++ < 3);

		// After four failed attempts retryCount is 4 and the last exception is rethrown. After a
		// successful break, retryCount is at most 3 and deleteTask is set, so neither condition
		// holds.
		if (retryCount > 3 || (deleteTask == null && exceptionToThrow != null)) {
			logger.error(
					"VcenterCommunicationManager: deleteVirtualDisk: All 3 Retry attempts exhausted. Failing the operation now with error: ",
					exceptionToThrow);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), exceptionToThrow.getMessage());
		}
		logger.info("VcenterCommunicationManager: deleteStorageDisk: end");
	}
	
	/**
	 * Sleeps 5000 ms after the first failure (retryCount 0), 10000 ms after the second and 15000
	 * ms after the third. With retryCount 3, the last attempt, it only logs. An
	 * InterruptedException from the sleep leaves the caller's catch block and ends its loop.
	 */
	private void retryEvaluator(int retryCount) throws InterruptedException {
		if (retryCount < 3) {
			int sleepDuration = 1000 * (retryCount + 1) * RETRY_SLEEP_DURATION_SECONDS;
			logger.error("VcenterCommunicationManager: retryEvaluator: Exception encountered. Sleeping for {} seconds!", sleepDuration);
			Thread.sleep(sleepDuration);
		} else {
			logger.error("VcenterCommunicationManager: retryEvaluator: retries reached limit: {} !", retryCount);
		}
	}
	
	/**
	 * Builds a datastore path in bracket form: dsName 'vvolDS', configUuid 'abc' and vVolDiskName
	 * 'disk.vmdk' give '[vvolDS] abc/disk.vmdk'.
	 */
	private String getVvolPath(String dsName, String configUuid, String vVolDiskName) {
		String path = "[" + dsName + "] " + configUuid + "/" + vVolDiskName;
		logger.info("Inside VcenterCommunicationManager: getVvolPath: " + path);
		return path;
	}

	/**
	 * Returns true only when a datastore with this name is found and its summary reports it
	 * accessible. A missing summary or any exception gives false.
	 */
	public boolean isDSAccessible(final String vcGuid, final String dsName) {
		try {
			ServiceInstance si = this.getServiceInstanceByGuidOrIp(vcGuid, null);
			Datastore datastore = this.findDatastoreFromName(dsName, si);
			logger.info("isDSAccessible: Found DS by name : " + dsName + " [ " + datastore + " ]");
			if (datastore == null || datastore.getSummary() == null || !datastore.getSummary().isAccessible()) {
				return false;
			}
		} catch (RemoteException | MalformedURLException | VcenterException e) {
			logger.error("isDSAccessible: returning False as encountered exception: ", e);
			return false;
		} catch (Exception e) {
			logger.error("isDSAccessible: returning False as encountered Exception: ", e);
			return false;
		}
		return true;
	}
	
	/**
	 * Checks, in order, that the VM exists with exactly this name, that its storage object id
	 * equals vmConfigUuid, and that it is connected. Each failed step appends a message to
	 * errorMessage and the result is false. The blank check tests the whole builder, so the
	 * builder must arrive empty for a matching VM to pass that step.
	 */
	public boolean isVMConnected(final String vcGuid, final String vmName, String vmConfigUuid, StringBuilder errorMessage) {
		try {
			logger.info("isVMConnected: started for VM by name : " + vmName);
			ServiceInstance si = this.getServiceInstanceByGuidOrIp(vcGuid, null);
			Folder rootFolder = si.getRootFolder();
			VirtualMachine vm = getVMByName(vmName, rootFolder);
			// The exact name comparison rejects a search result whose name differs from vmName,
			// and a blank vmName never passes.
			if (vm != null && StringUtils.isNotBlank(vmName) && vmName.equals(vm.getName())) {
				errorMessage.append(validateVMConfigUuid(vmConfigUuid, vm));
				if (StringUtils.isNotBlank(errorMessage)) {
					return false;
				}
				logger.info("isVMConnected: found VM by name : " + vmName + " [ " + vm + " ]");
				// Only the connected state counts. A missing summary or runtime also leads to the
				// 'vm.inaccessible' message.
				if (vm.getSummary() != null && vm.getSummary().getRuntime() != null
						&& VirtualMachineConnectionState.connected.equals(vm.getSummary().getRuntime().getConnectionState())) {
					logger.info("isVMConnected: found VM connected by name : " + vmName + " [ " + vm + " ]");
					return true;
				} else {
					errorMessage.append(messages.getMessage("vm.inaccessible", vmName));
					logger.error("isVMConnected: VM by name not connected: " + vmName + " [ " + vm + " ]");
				}
			} else {
				logger.error("isVMConnected: Not found VM by name : " + vmName + " [ " + vm + " ]");
				errorMessage.append(messages.getMessage("vm.invalid.name", vmName));
			}
		} catch (Exception e) {
			logger.error("isVMConnected: returning False as encountered Exception: ", e);
			errorMessage.append(messages.getMessage("vm.connection.validation.failed", vmName, e.getMessage()));
		}
		return false;
	}
	
	/**
	 * Returns an empty string when the VM's storage object id equals vmConfigUuid. It returns a
	 * message when the id differs, or when the config or id is missing.
	 */
	private String validateVMConfigUuid(String vmConfigUuid, VirtualMachine vm) {
		String errorMessage = StringUtils.EMPTY;
		if (vm.getConfig() != null && StringUtils.isNotBlank(vm.getConfig().getVmStorageObjectId())) {
			if (vm.getConfig().getVmStorageObjectId().equals(vmConfigUuid)) {
				logger.info("isVMConnected: found VM by name and config uuid : " + vm.getName() + " [ " + vmConfigUuid + " ]");
			} else {
				logger.error("isVMConnected: Did not find VM: " + vm.getName() + " by config uuid [ " + vmConfigUuid + " ]");
				errorMessage = messages.getMessage("vm.invalid.config.uuid", vm.getName(), vmConfigUuid);
			}
		} else {
			logger.error("isVMConnected: Unable to get config details for VM: " + vm.getName() + " config[ " + vm.getConfig() + " ]");
			errorMessage = messages.getMessage("vm.invalid.config", vm.getName());
		}
		return errorMessage;
	}
	
	/**
	 * Checks if VM resides on given datastore or not
	 * @param vcenter_guid
	 * @param dsName
	 * @param vmName
	 * @return
	 * @throws Exception
	 */
	public boolean verifyVMResidesOnDS(final String vcenter_guid, final String dsName, final String vmName)
			throws Exception {
		// Returns true when any of the VM's datastores has exactly this name. An unknown VM fails
		// with the 'vm.not.found' message.
		Datastore[] datastores = null;
		ServiceInstance si = this.getServiceInstanceByGuidOrIp(vcenter_guid, null);
		Folder rootFolder = si.getRootFolder();
		VirtualMachine vm = getVMByName(vmName, rootFolder);
		if (null != vm) {
			datastores = vm.getDatastores();
			for (Datastore ds : datastores) {
				if (ds.getName().equals(dsName))
					return true;
			}
			return false;
		} else {
			logger.debug("VcenterCommunicationManager: verifyVMResidesOnDS: VM " + vmName + " not found");
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), messages.getMessage("vm.not.found",vmName));
		}
	}
	/**
	 * creates custom http client with ssl validation
	 * @throws Exception
	 */
	void createSSLFactory() throws Exception {

        // With validation on, the vault truststore becomes the default socket factory and hostname
        // verifier for every later HttpsURLConnection in the JVM, not only for this vCenter. With
        // validation off, the setup is handed to SmServiceConnection.
        if (certValidationRequired) {
            String trustStorePassword = System.getProperty("server.ssl.key-store-password");
            String cert = vaultUtil.getVcenterCertFromVault("vc_truststore_cert_jks");
            // A missing certificate throws IllegalStateException before any default is changed.
            if (cert == null) {
                throw new IllegalStateException("VaultSecret is not initialized");
            }

            SSLFactory sslFactory = vaultUtil.loadTLSConfigFromTruststore(cert, trustStorePassword);
            // Set SSL socket factory and hostname verifier as default
            HttpsURLConnection.setDefaultSSLSocketFactory(sslFactory.getSslSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(sslFactory.getHostnameVerifier());
			logger.info("Loaded SSL socket factory and hostname verifier from vault");
        } else {
            SmServiceConnection.trustHttpsCertificatesAndHostnameVerifier();
        }

	}
}
