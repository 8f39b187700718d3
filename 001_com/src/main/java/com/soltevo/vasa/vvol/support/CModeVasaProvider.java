/*
 * Answers vCenter's VASA storage-provider calls by querying storage, provisioning, NFS, vCenter
 * and VM-management client services and mapping the SVMs, containers, LUNs, protocol endpoints,
 * volumes, capabilities and SVM peers they return into VASA beans. Several queries read the
 * caller's VasaSession from the thread-local kept by VasaSessionManager, and use its vCenter GUID
 * to decide what that vCenter may see. The two protocol-endpoint queries run their iSCSI and NFS
 * lookups on separate CompletableFutures. Each worker copies the session and correlation id onto
 * its own thread, clears them when done, and the results are merged in iSCSI-then-NFS order.
 * Space, bitmap and chunk queries check the container or vvol first, then build their figures from
 * volume, cluster or vvol sizes. The class is a prototype-scoped Spring component, so the
 * container builds a fresh instance with its own injected collaborators on each lookup.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.externalservice.nfs.otv.service.OTVNFSClientService;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndpoint;
import com.soltevo.vasa.provider.externalservice.provisioning.service.ProvisioningClientService;
import com.soltevo.vasa.provider.externalservice.storage.StorageFeignClient;
import com.soltevo.vasa.provider.externalservice.storage.model.AggrNode;
import com.soltevo.vasa.provider.externalservice.storage.model.Capabilities;
import com.soltevo.vasa.provider.externalservice.storage.model.Capability;
import com.soltevo.vasa.provider.externalservice.storage.model.Cluster;
import com.soltevo.vasa.provider.externalservice.storage.model.Igroup;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.LunMap;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeer;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeerResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.SVMReference;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmAggr;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.externalservice.vcenter.service.VcenterClientService;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetSpaceStatsResponse;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.CapabilitySchemaBean;
import com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.data.FaultDomainIdBean;
import com.soltevo.vasa.vvol.data.FaultDomainInfoBean;
import com.soltevo.vasa.vvol.data.FileSystemInfoBean;
import com.soltevo.vasa.vvol.data.HostInitiatorInfoBean;
import com.soltevo.vasa.vvol.data.MessageCatalogBean;
import com.soltevo.vasa.vvol.data.ProtocolEndpointInbandIdBean;
import com.soltevo.vasa.vvol.data.ProtocolEndpointObjectBean;
import com.soltevo.vasa.vvol.data.QueryCatalogResponseBean;
import com.soltevo.vasa.vvol.data.QueryFaultDomainBean;
import com.soltevo.vasa.vvol.data.SpaceStatsBean;
import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.data.StorageArrayBean;
import com.soltevo.vasa.vvol.data.StorageCapabilityBean;
import com.soltevo.vasa.vvol.data.StorageCatalogEnumeration;
import com.soltevo.vasa.vvol.data.StorageContainerBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.StorageFileSystemBean;
import com.soltevo.vasa.vvol.data.StorageLunBean;
import com.soltevo.vasa.vvol.data.VasaAssociationObjectBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeBitmapResultBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeUnsharedChunksResultBean;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.exceptions.NotFoundError;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TooManyError;
import com.soltevo.vasa.vvol.exceptions.VasaFaultException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.StoragePortBeanRepository;
import com.soltevo.vasa.vvol.persistence.exposed.VvolEndpointMapper;
import com.soltevo.vasa.vvol.security.CertUtils;
import com.soltevo.vasa.vvol.service.ContainersService;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.StringUtils;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vim.vasa.data.policy.placement.xsd.ProvisioningResource;
import com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpointTypeEnum;
import com.vmware.vim.vasa.data.xsd.StorageCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;

/**
 * This is the main class that provides the implementation of the Storage
 * Provider interface. It allows the VASA server to talk to the NetApp backend.
 */
@Component("ONTAPVP")
@Scope("prototype")
public class CModeVasaProvider extends VMWareFacingManager implements StorageProvider {

	/** Constant. */
	public static final String GREEN = "Green";
	/** Constant. */
	public static final String NFSV3_0 = "NFSV3_0";
	/** Constant. */
	public static final String NFS = "NFS";
	/** Chunk size in bytes reported for unshared chunk queries. */
	public static final long CHUNK_SIZE = 4096L;
	/** Constant. */
	public static final String NFSV4_x = "NFSV4_x";
	/**
	 * The single profile id that getSupportedProfilesForArrays returns; convertToStorageArray adds
	 * it to every storage array bean it builds.
	 */
	private static final String ARRAY_PROFILE = "VirtualVolumeProfile";
	/**
	 * Upper limit on segmentLengthBytes in unsharedBitmapVirtualVolume. Java evaluates left to
	 * right: 32 * 1024 * 1024 is 33554432 as an int, and only the last factor 1024L makes the
	 * product a long, giving 34359738368 bytes (32 GiB). That final step would overflow if done in
	 * int.
	 */
	private static final long SEGMENT_LENGTH_BYTES_MAX_VALUE = 32 * 1024 * 1024 * 1024L;
	private static Logger logger = LogManager.getLogger(CModeVasaProvider.class);
	/**
	 * Number of distinct SVM uuids that getAllFaultDomains reports in full. It defaults to 100
	 * when the property is absent. Every peer record seen after the distinct count passes this
	 * limit gets a TooMany error carrying this number instead of fault-domain details.
	 */
	@Value("${max.count.fault.domains:100}")
	private int maxBatchSize;

	/** Constant. */
	public enum blockProtocols {
		/** Constant. */
		FC,
		/** Constant. */
		FCoE,
		/** Constant. */
		ISCSI,
		/** Constant. */
		Other
	};

	/**
	 * Holds the per-thread VasaSession. Request methods read it here, and the async tasks in the
	 * protocol-endpoint queries set it on their worker thread and reset it to null afterwards.
	 */
	@Autowired
	VasaSessionManager vasaSessionManager;

	/**
	 * Used to put the caller's correlation id into the logging context of worker threads and to
	 * clear it again, so log lines from async lookups can be tied to the request.
	 */
	@Autowired
	MDCUtil mdcUtil;

	@Autowired
	StorageFeignClient storageFeignClient;

	@Autowired
	VcenterClientService vCenterClientService;

	@Autowired
	ContainersService containersService;

	@Autowired
	private ProvisioningClientService provisioningClientService;

	@Autowired
	private HosageManager hosageManager;

	@Autowired
	private VvolEndpointMapper vvolEndPointMapper;

	@Autowired
	private VvolConfig vvolConfig;

	@Autowired
	private StorageClientService storageClientService;

	/**
	 * Wraps storageClientService.getLunsBySvm for a given SVM uuid. StorageFaultException and
	 * NotFoundException are logged rather than thrown, so the function returns null on failure and
	 * any caller must check for null.
	 */
	Function<String, List<Lun>> getLunsByUuid = new Function<String, List<Lun>>() {

		@Override
		public List<Lun> apply(String uuid) {
			List<Lun> luns = null;
			try {
				luns = storageClientService.getLunsBySvm(uuid);
			} catch (StorageFaultException | NotFoundException e) {
				logger.error("getLunsByUuid caught Exception ", e);
			}
			return luns;
		}
	};

	@Autowired
	private StoragePortBeanRepository storagePortRepository;

	/**
	 * NFS protocol-endpoint client, queried by PE uuids, by storage array uuid and by IP address
	 * in the methods below.
	 */
	@Autowired
	private OTVNFSClientService oTVNFSClientService;

	@Autowired
	private VMMgmtClientService vmMgmtClientService;

	/**
	 * Source of storage events for getEvents; the id check is done here and the lookup there.
	 */
	@Autowired
	private EventDetector eventDetector;

	/**
	 * Source of storage alarms for getAlarms; as with events, only the id range is checked here.
	 */
	@Autowired
	private AlarmDetector alarmDetector;

	/**
	 * Injected multi-vCenter manager; the static MultiVCenterManager helpers used for file-system
	 * paths are called on the class, not through this field.
	 */
	@Autowired
	private MultiVCenterManager multiManager;

	/**
	 * Supplies the legacy SVM id that convertToNFSProtocolEndPoint prefers for the NFS 4.x server
	 * scope.
	 */
	@Autowired
	private VcenterUtility vcenterUtility;

	/**
	 * Client for container space statistics, used only on the disaggregated SVM path of
	 * querySpaceStatsForStorageContainer.
	 */
	@Autowired
	VvolVMMgmtClientService vvolVMMgmtClientService;

	/**
	 * Get the list of profiles supported
	 * 
	 * @return list of profile IDs
	 */
	public static List<String> getSupportedProfilesForArrays() {
		// Builds a one-element list from ARRAY_PROFILE each time it is called.
		return Utils.toList(new String[] { ARRAY_PROFILE });
	}

	/**
	 * Converts a lun object returned from the storage to an array bean based on
	 * the cModeLun
	 * 
	 * @param currLun
	 *            lun on the storage system
	 * @param controller
	 *            Storage controller on which the lun resides
	 * @return the bean
	 */
	public static StorageLunBean convertToStorageLun(Lun currLun, Svm controller) {
		StorageLunBean retVal = new StorageLunBean();
		String vServerName = "vserver";
		// With no controller, the literal "vserver" stays as the SVM name, so the display name
		// still has a prefix, e.g. "vserver-lun0" instead of "svm1-lun0".
		if (controller != null) {
			vServerName = controller.getName();
		}
		String lunID = SpringWrapper.getVvolConfig().getProviderLunPrefix() + vServerName + "-"
				+ currLun.getSerialNumber();
		String displayName = vServerName + "-" + currLun.getName();
		// The bean's unique identifier is the LUN uuid, so lookups by this id must use the LUN
		// uuid and not the prefixed SVM/serial string.
		retVal.setUniqueIdentifier(currLun.getUuid());
		retVal.setDisplayName(displayName);
		// The reported value is multiplied by 1024 and truncated by longValue, e.g. 2.5 gives 2560
		// and 0.0015 gives 1. Capacity on the next line follows the same rule but takes the
		// available figure, not a total size.
		retVal.setUsedSpaceInMB(Double.valueOf(currLun.getCapacity().getUsed().doubleValue() * 1024).longValue());
		retVal.setCapacityInMB(Double.valueOf(currLun.getCapacity().getAvailable().doubleValue() * 1024).longValue());
		retVal.setDrsManagementPermitted(Boolean.FALSE);
		// The ESX LUN identifier comes from the LUN serial number through
		// Utils.convertLunSerialToNaaFormat; it is the form ESX hosts use to name the device.
		retVal.setEsxLunIdentifier(Utils.convertLunSerialToNaaFormat(currLun.getSerialNumber()));
		// Thin-provisioning status is always reported as GREEN here; the thin flag on the next
		// line comes from the LUN's capacity data.
		retVal.setThinProvisioningStatus(GREEN);
		retVal.setThinProvisioned(currLun.getCapacity().getThinProvisioned());
		return retVal;
	}

	/**
	 * Converts a nasPEbean to a filesystem object that can be sent to VMWare
	 * 
	 * @param nasPeBean
	 *            The NAS protocol End Point Bean
	 */
	public static StorageFileSystemBean convertToStorageFileSystem(ProtocolEndpoint nasPeBean) {
		StorageFileSystemBean retVal = new StorageFileSystemBean();
		FileSystemInfoBean fsInfo = new FileSystemInfoBean();
		// Path and server name are both derived from the PE's IP address and export path by the
		// MultiVCenterManager helpers, so the bean matches what those helpers produce for the same
		// endpoint elsewhere.
		fsInfo.setFileSystemPath(
				MultiVCenterManager.getEffectiveFileServerPath(nasPeBean.getIpAddress(), nasPeBean.getPath()));
		fsInfo.setIpAddress(nasPeBean.getIpAddress());
		fsInfo.setFileServerName(
				MultiVCenterManager.getEffectiveFileServerName(nasPeBean.getIpAddress(), nasPeBean.getPath()));
		retVal.getFileSystemInfo().add(fsInfo);
		retVal.setFileSystem(NFS);
		// The reported NFS version follows the provider configuration, not the endpoint: NFSV4_x
		// when NFS 4.x is enabled, NFSV3_0 otherwise.
		if (SpringWrapper.getVvolConfig().shouldUseNFS4x()) {
			retVal.setFileSystemVersion(NFSV4_x);
		} else {
			retVal.setFileSystemVersion(NFSV3_0);
		}
		// Native snapshot support and GREEN thin-provisioning status are fixed values for every
		// NFS file system bean.
		retVal.setNativeSnapshotSupported(Boolean.TRUE);
		retVal.setThinProvisioningStatus(GREEN);
		return retVal;
	}

	/**
	 * Returns the keys of the map sorted by the values
	 * 
	 * @param map
	 *            the map we gonna work on
	 * @return the keys ordered by their values
	 */
	public static List<?> getKeysSortedByValues(Map<?, Integer> map) {
		// For each distinct value, in the order Utils.getSortedList returns them, the loop scans
		// every key in sorted key order and appends the keys holding that value. Keys with equal
		// values therefore stay in key order. With an ascending sort, {a=2, b=1, c=2} gives [b, a,
		// c]. The cost is values times keys map lookups.
		List<Object> retVal = new ArrayList<>();
		for (Object currValue : Utils.getSortedList(new HashSet<Integer>(map.values()))) {
			for (Object key : Utils.getSortedList(map.keySet())) {
				// A key whose value is null is never added, because the currValue null check
				// rejects it before any comparison.
				if (currValue != null && currValue.equals(map.get(key))) {
					retVal.add(key);
				}
			}
		}
		return retVal;
	}

	/**
	 * Uses the same text for key, label and summary with an empty catalog key prefix, so vCenter
	 * shows the raw string instead of a localized message. queryResourceMetadata passes container
	 * names and descriptions through here.
	 */
	private static ExtendedElementDescription getExtendedElementDescription(String key) {
		ExtendedElementDescription eed = new ExtendedElementDescription();
		eed.setKey(key);
		eed.setLabel(key);
		eed.setMessageCatalogKeyPrefix("");
		eed.setSummary(key);
		return eed;
	}

	@Override
	public List<CapabilitySchemaBean> queryCapabilityMetadata(List<String> schemaId)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, NotFoundException, StorageFaultException {
		// Capability metadata comes entirely from the storage-profile exposer obtained from
		// SpringWrapper; nothing is filtered here.
		return SpringWrapper.getStorageProfileExposer().queryCapabilityMetadata(schemaId);
	}

	@Override
	public List<String> queryStorageContainerIdentifierForArray(String arrayId)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException,
			InvalidArgumentException, NotFoundException {
		logger.info("Input for queryStorageContainerIdentifierForArray : " + arrayId);
		// The session is read before the id check, but the id is validated first. A bad array id
		// is therefore reported as an invalid argument even when there is no session.
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
		if (!Utils.isReal(arrayId)) {
			logger.error(Messages.get("cmode.vasa.provider.array.id.invalid", arrayId));
			throw ErrorMapper
					.newInvalidArgumentException(Messages.get("cmode.vasa.provider.array.id.invalid", arrayId));
		} else if (session == null) {
			logger.error("Vasa session is null method queryStorageContainerIdentifierForArray");
			throw new com.soltevo.vasa.vvol.exceptions.InvalidSessionException(
					Messages.get("session.interceptor.null.session"));
		}
		logger.debug("Received queryStorageContainerIdentifierForArray request from vCenter with Guid: "
				+ session.getVcGuid());
		List<Container> containers = new ArrayList<Container>();

		// The SVM must exist before containers are looked up. An unknown array id is a
		// NotFoundException, not an empty list.
		Svm svm = this.getStorageController(arrayId);
		if (svm == null) {
			throw ErrorMapper
					.newNotFoundException(Messages.get("cmode.vasa.provider.array.id.not.found", arrayId));
		}
		// Any failure while finding or filtering containers is logged and swallowed. The result
		// then falls back to what containers held at that point: empty if findContainersForArray
		// failed, or the vCenter-matched list if getAccessibleContainers failed.
		try {
			List<Container> containersList = findContainersForArray(arrayId, session);
			for (Container container : containersList) {
				// Keeps only containers owned by the calling vCenter, compared case-insensitively.
				// A container whose vCenter uuid is null is dropped, because
				// equalsIgnoreCase(null) returns false.
				if (session.getVcGuid().equalsIgnoreCase(container.getVcenterUuid())) {
					containers.add(container);
				}
			}
			// The remaining containers are narrowed to the ones accessible through this SVM's
			// endpoints.
			containers = vvolEndPointMapper.getAccessibleContainers(svm, containers);
		} catch (Exception e) {
			logger.error("queryStorageContainerIdentifierForArray: No valid containers for array {}", arrayId);
			logger.debug("queryStorageContainerIdentifierForArray: {}", e);
		}
		// An empty result is not an error: a warning naming the SVM is queued through ErrorMapper
		// and an empty list is returned.
		if (!Utils.isReal(containers)) {
			ErrorMapper.addWarning(Messages.get("warning.no.containers.for.controller", svm.getName()));
		}
		List<String> containerUuids = new ArrayList<String>();
		for (Container containerBean : containers) {
			containerUuids.add(containerBean.getUuid());
		}
		logger.debug("CModeVasaProvider: queryStorageContainerIdentifierForArray: containerUuids:" + containerUuids);
		return containerUuids;
	}

	@Override
	public List<StorageArrayBean> queryStorageArrays(List<String> spUniqueId)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, InvalidArgumentException,
			StorageFaultException, NotFoundException {
		logger.debug("Inside queryStorageArrays - The Array ID is : " + spUniqueId);
		VasaSession vaaSession = vasaSessionManager.getSessionContextFromThreadLocal();
		List<Svm> storageControllerBeans = new ArrayList<>();
		List<StorageArrayBean> retVal = new ArrayList<>();
		// Explicit ids must all resolve. If three ids are sent and the storage service returns two
		// SVMs, the whole call fails with InvalidArgumentException instead of returning a partial
		// list.
		if (Utils.isReal(spUniqueId)) {
			storageControllerBeans = storageClientService.getAllSvmByUuid(spUniqueId);
			if (storageControllerBeans == null || storageControllerBeans.size() != spUniqueId.size()) {
				throw new InvalidArgumentException("queryStorageArrays: Passed arrayIds are invalid.");
			}
		} else {
			// With no ids, the SVMs associated with the session's vCenter are used. A missing
			// session or a failed association lookup leaves svmUuids empty, so the call returns an
			// empty list rather than failing.
			List<String> svmUuids = new ArrayList<>();
			if (vaaSession != null) {
				try {
					svmUuids = vCenterClientService.getVcenterSvmAssociations(vaaSession.getVcGuid());
				} catch (Exception ex) {
					logger.info("queryStorageArrays: No mapped SVM found with exception {}", ex.getMessage());
					logger.debug("queryStorageArrays: {}", ex);
				}
			}
			if (CollectionUtils.isNotEmpty(svmUuids)) {
				storageControllerBeans = storageClientService.getAllSvmByUuid(svmUuids);
			}
		}
		Utils.getSize(storageControllerBeans);
		logger.debug("The beans are: " + storageControllerBeans);
		// Each SVM is converted one at a time; an exception from convertToStorageArray, such as a
		// failed cluster lookup, aborts the whole query.
		for (Svm curr : storageControllerBeans) {
			StorageArrayBean toReturn = convertToStorageArray(curr);
			retVal.add(toReturn);
		}
		return retVal;
	}

	@Override
	public List<StorageContainerBean> queryStorageContainer(List<String> containerIds)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException,
			InvalidArgumentException, NotFoundException {
		logger.info("Input for queryStorageContainer : " + containerIds);
		List<StorageContainerBean> storageContainerBeans = new ArrayList<>();
		List<Container> containersList = new ArrayList<Container>();
		if (containerIds != null && containerIds.size() > 0) {
			logger.debug("queryStorageContainer: Getting Containers for containerIds: " + containerIds);
			for (String containerId : containerIds) {

				// An id without a hyphen is taken to be in VMware format and converted to the uuid
				// form first. findStorageContainerByNameVmwareIdOrUUID repeats that test, but a
				// converted id is left unchanged by it.
				if (!containerId.contains("-")) {
					containerId = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(containerId);
				}
				Container cb = null;
				try {
					// Lookup failures are logged per id and skipped, and results without a uuid
					// are dropped. Unknown ids therefore just shrink the returned list instead of
					// failing the call.
					cb = findStorageContainerByNameVmwareIdOrUUID(containerId);
					if (cb != null && cb.getUuid() != null) {
						containersList.add(cb);
					}
				} catch (Exception ex) {
					logger.error("queryStorageContainer: exception in fetching container {}", containerId);
					logger.error("queryStorageContainer: {}", ex);
				}
			}
		} else {
			try {
				logger.debug("queryStorageContainer: Getting All Containers");
				// Without ids every container is loaded. Unlike the per-id path, a failure here is
				// rethrown to the caller.
				containersList = containersService.getAllContainers();
				logger.debug("queryStorageContainer: containersList: " + containersList);
			} catch (Exception ex) {
				logger.error("queryStorageContainer: All container needs to be fetched, error: ", ex.getMessage());
				throw ex;
			}
		}
		if (containersList != null && containersList.size() > 0) {
			// The accessibility filter runs with a null SVM, so it applies across all SVMs rather
			// than to one array.
			containersList = vvolEndPointMapper.getAccessibleContainers(null, containersList);
			for (Container curr : containersList) {
				StorageContainerBean toReturn = convertToStorageContainer2(curr);
				storageContainerBeans.add(toReturn);
			}
		}
		logger.debug("CModeVasaProvider: queryStorageContainer: storageContainerBeans: " + storageContainerBeans);
		return storageContainerBeans;
	}

	@Override
	public List<ProtocolEndpointObjectBean> queryProtocolEndPoints(List<String> peIds)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException,
			InvalidArgumentException, NotFoundException {
		logger.info("Inside queryProtocolEndPoint and peIds in request are : " + peIds);
		List<ProtocolEndpointObjectBean> peResponse = new ArrayList<>();
		HashMap<String, ProtocolEndpointObjectBean> protocolEndpointMap = new HashMap<>();
		// A null or empty request is turned into peList == null, which later means "return every
		// PE of this vCenter" instead of matching against requested ids.
		List<String> peList = (Utils.isReal(peIds) ? peIds : null);
		if (peList != null) {
			for (String peId : peIds) {
				// Every requested id is pre-seeded with null. A requested id that matches no PE
				// stays null and is left out of the response.
				protocolEndpointMap.put(peId, null);
			}
		}
		// The correlation id and session are captured on the calling thread because both live in
		// thread-local storage. The supplyAsync tasks run on the default ForkJoinPool common pool
		// and would not see them otherwise.
		String correlationID = ThreadContext.get("correlationId");
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
		if (session == null) {
			logger.error("Vasa session is null method queryProtocolEndPoint");
			throw new com.soltevo.vasa.vvol.exceptions.InvalidSessionException(
					Messages.get("session.interceptor.null.session"));
		}
		logger.info("Inside queryProtocolEndPoint and current vCenter Guid is : " + session.getVcGuid());
		List<CompletableFuture<List<ProtocolEndpointObjectBean>>> futuresList = new ArrayList<>();
		List<ProtocolEndpointObjectBean> emptyPEList = new ArrayList<>();

		// The iSCSI lookup runs on a worker thread that receives the session and correlation id.
		// The finally block clears both so a pooled thread does not carry this request's state
		// into the next task. Any exception is logged and turns into an empty list, so an iSCSI
		// failure does not hide the NFS results.
		CompletableFuture<List<ProtocolEndpointObjectBean>> iscsiPEList = CompletableFuture.supplyAsync(() -> {
			try {
				logger.info("queryProtocolEndPoint getting iscsi peList by id: " + peList);
				vasaSessionManager.setThreadLocal(session);
				if (correlationID != null) {
					mdcUtil.addCorrelationId(correlationID);
				}
				return queryISCSIProtocolEndPointsByIDs(session.getVcGuid(), peList);
			} catch (Exception ex) {
				logger.error("queryProtocolEndPoint failed to fetch iscsi peList: " + peList);
			} finally {
				mdcUtil.clearCorrelationId();
				vasaSessionManager.setThreadLocal(null);
			}
			return emptyPEList;
		});

		// Same pattern for NFS endpoints: thread-local state is set for the duration of the task
		// and cleared in finally, and a failure yields an empty list.
		CompletableFuture<List<ProtocolEndpointObjectBean>> nfsPEList = CompletableFuture.supplyAsync(() -> {
			try {
				logger.info("queryProtocolEndPoint getting nfs peList by id: " + peList);
				vasaSessionManager.setThreadLocal(session);
				if (correlationID != null) {
					mdcUtil.addCorrelationId(correlationID);
				}
				return queryNFSProtocolEndPointsByIDs(session.getVcGuid(), peList);
			} catch (Exception ex) {
				logger.error("queryProtocolEndPoint failed to fetch nfs peList: " + peList);
			} finally {
				mdcUtil.clearCorrelationId();
				vasaSessionManager.setThreadLocal(null);
			}
			return emptyPEList;
		});

		futuresList.add(iscsiPEList);
		futuresList.add(nfsPEList);

		// allOf waits for both tasks, then the results are joined in list order, iSCSI first and
		// NFS second. Each task catches Exception itself, so these joins see normal completion.
		java.util.concurrent.CompletableFuture<List<ProtocolEndpointObjectBean>> allCompletableFuture = CompletableFuture
				.allOf(futuresList.toArray(new CompletableFuture[futuresList.size()]))
				.thenApply(future -> {
					List<ProtocolEndpointObjectBean> allPEList = new ArrayList<>();
					for (CompletableFuture<List<ProtocolEndpointObjectBean>> completableFuture : futuresList) {
						allPEList.addAll(completableFuture.join());
					}
					return allPEList;
				}).toCompletableFuture();

		try {
			// get() blocks until the merged list is ready. Interruption or an ExecutionException
			// is reported to vCenter as a StorageFaultException.
			for (ProtocolEndpointObjectBean protocolEndpointObjectBean : allCompletableFuture.get()) {
				if (protocolEndpointObjectBean != null && protocolEndpointObjectBean.getUniqueIdentifier() != null) {
					logger.info("queryProtocolEndPoint putting peid to protocolEndpointMap:"
							+ protocolEndpointObjectBean.getUniqueIdentifier());
					// A returned PE is matched first by its unique id, then by the LUN (NAA) id in
					// its in-band id, so iSCSI PEs can be requested either way. When specific ids
					// were requested, unmatched PEs are dropped. When none were requested, every
					// PE is added directly.
					if (protocolEndpointMap.containsKey(protocolEndpointObjectBean.getUniqueIdentifier())) {
						protocolEndpointMap.put(protocolEndpointObjectBean.getUniqueIdentifier(),
								protocolEndpointObjectBean);
					} else if (protocolEndpointObjectBean.getInBandId().getLunId() != null && protocolEndpointMap
							.containsKey(protocolEndpointObjectBean.getInBandId().getLunId())) {
						protocolEndpointMap.put(protocolEndpointObjectBean.getInBandId().getLunId(),
								protocolEndpointObjectBean);
					} else if (peList == null) {
						peResponse.add(protocolEndpointObjectBean);
					}
				}
			}
		} catch (InterruptedException | ExecutionException e) {
			logger.error("queryProtocolEndPoint: Error while getting the list of PEs by Id: " + peIds);
			throw ErrorMapper.newStorageFaultException("Error while getting the list of PEs by Id: " + peIds);
		}
		logger.debug("protocolEndpointMap: {}", protocolEndpointMap);
		// The response follows the order of the requested ids, not the order the services returned
		// them. An id requested twice that matches is added twice, because both loop passes read
		// the same map entry.
		if (peList != null) {
			for (String peId : peIds) {
				if (protocolEndpointMap.get(peId) != null) {
					peResponse.add(protocolEndpointMap.get(peId));
				}
			}
		}

		logger.debug("Counts: peList: {}, peResponse: {}", peList == null ? 0 : peList.size(), peResponse.size());
		logger.debug("peResponse: {}", peResponse);
		// A count mismatch is fatal unless multi-vCenter filtering is on. For example, 3 ids
		// requested and 2 found gives InvalidArgumentException normally, but returns the 2 found
		// PEs when filterForMultiVCenter is true.
		if (Utils.isReal(peIds) && peIds.size() != peResponse.size()
				&& !SpringWrapper.getVvolConfig().filterForMultiVCenter()) {
			throw ErrorMapper.newInvalidArgumentException(Messages.get("cmode.vasa.provider.bad.pe.id", peIds));
		}
		return peResponse;
	}

	/**
	 * Returns the iSCSI NAA identifiers and the NFS protocol endpoint UUIDs of a
	 * given storage array
	 * 
	 * @param arrayId
	 *            the storage array (SVM) UUID
	 * @return the protocol endpoint identifiers
	 * @throws VASAException
	 *             if the session is missing, the array is unknown or the lookup
	 *             fails
	 */
	@Override
	public List<String> queryProtocolEndPointIdentifier(String arrayId)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException, NotFoundException,
			InvalidArgumentException, VASAException {

		// Captured here for the same reason as in queryProtocolEndPoints: the async tasks below
		// need the caller's correlation id and session on their own threads.
		String correlationID = ThreadContext.get("correlationId");
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
		if (session == null) {
			logger.error("queryProtocolEndPointIdentifier: Vasa session is null method");
			throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
		}
		List<String> peIds = new ArrayList<>();
		List<CompletableFuture<List<String>>> futuresList = new ArrayList<>();
		List<String> emptyPEList = new ArrayList<>();
		Svm svm;
		// Any failure of the SVM lookup is reported as NotFound, including the explicit throw for
		// a null SVM. Storage errors here therefore reach vCenter as not-found.
		try {
			svm = storageClientService.getSvmByUuid(arrayId);
			if (svm == null) {
				throw new VASAException(VasaExceptionEnum.NotFound,
						Messages.get("cmode.vasa.provider.array.id.not.found", arrayId));
			}
		} catch (Exception ex) {
			throw new VASAException(VasaExceptionEnum.NotFound,
					Messages.get("cmode.vasa.provider.array.id.not.found", arrayId));
		}

		// The iSCSI task returns NAA identifiers, not PE uuids. Only the listed checked exceptions
		// turn into an empty list; a runtime exception completes the future exceptionally, which
		// get() below reports as a storage fault.
		CompletableFuture<List<String>> iscsiPEs = CompletableFuture.supplyAsync(() -> {
			
			try {
				logger.info("queryProtocolEndPointIdentifier getting iscsi peList by arrayId: " + arrayId);
				vasaSessionManager.setThreadLocal(session);
				if (correlationID != null) {
					mdcUtil.addCorrelationId(correlationID);
				}
				return getISCSIProtocolEndpointUUIDsByArray(session.getVcGuid(), svm);
			} catch (InvalidSessionException | StorageFaultException | NotFoundException e) {
				logger.error("queryProtocolEndPointIdentifier: failed to get iscsi peList by arrayId: " + arrayId);
			} finally {
				mdcUtil.clearCorrelationId();
				vasaSessionManager.setThreadLocal(null);
			}
			return emptyPEList;
		});

		// The NFS task returns PE uuids, so the final list mixes iSCSI NAA ids and NFS uuids.
		CompletableFuture<List<String>> nfsPEs = CompletableFuture.supplyAsync(() -> {
			try {
				logger.info("queryProtocolEndPointIdentifier: getting nfs peList by arrayId: " + arrayId);
				vasaSessionManager.setThreadLocal(session);
				if (correlationID != null) {
					mdcUtil.addCorrelationId(correlationID);
				}
				return getNFSProtocolEndpointUUIDsByArray(session.getVcGuid(), svm);
			} catch (StorageFaultException | NotFoundException e) {
				logger.error("queryProtocolEndPointIdentifier: failed to get nfs peList by arrayId: " + arrayId);
			} finally {
				mdcUtil.clearCorrelationId();
				vasaSessionManager.setThreadLocal(null);
			}
			return emptyPEList;
		});

		futuresList.add(iscsiPEs);
		futuresList.add(nfsPEs);
		
		// The merged list is concatenated in futuresList order, with the iSCSI ids ahead of the
		// NFS ids.
		java.util.concurrent.CompletableFuture<List<String>> allCompletableFuture = CompletableFuture
				.allOf(futuresList.toArray(new CompletableFuture[futuresList.size()]))
				.thenApply(future -> {
					List<String> allPEList = new ArrayList<>();
					for (CompletableFuture<List<String>> completableFuture : futuresList) {
						allPEList.addAll(completableFuture.join());
					}
					return allPEList;
				}).toCompletableFuture();
		try {
			peIds = allCompletableFuture.get();
		} catch (InterruptedException | ExecutionException e) {
			logger.error("queryProtocolEndPointIdentifier: Error while getting the list of PEs for arrayId: " + arrayId);
			throw new VASAException(VasaExceptionEnum.StorageFault, "Error while getting the list of PEs for arrayId: " + arrayId);
		}
		return peIds;
	}

	@Override
	public List<String> queryUniqueIdentifiersForLuns(String arrayUniqueId)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, InvalidArgumentException,
			StorageFaultException, NotFoundException {
		logger.info("Inside queryUniqueIdentifiersForLuns and ArrayID is : " + arrayUniqueId);
		// An unknown SVM is a NotFoundException. For a known SVM the chain is: mapped regular LUNs
		// of the SVM, then only those reachable by the session hosts' iSCSI initiators, then their
		// uuids.
		Svm scb = storageClientService.getSvmByUuid(arrayUniqueId);
		if (scb != null) {
			return convertLunObjectsToUuidList(filterLunsForVcenter(findRegularMappedLunBeansByController(scb.getUuid())));
		}
		throw ErrorMapper.newNotFoundException(Messages.get("unable.to.find.controller.of", arrayUniqueId));
	}

	@Override
	public List<StorageLunBean> queryStorageLuns(List<String> lunUniqueIds)
			throws NotImplementedException, com.soltevo.vasa.vvol.exceptions.InvalidSessionException,
			InvalidArgumentException, StorageFaultException, NotFoundException {
		logger.info("queryStorageLuns: lunUniqueIds: " + lunUniqueIds);
		return new ArrayList<>();
	}

	@Override
	public List<String> queryUniqueIdentifiersForEntity(String entityType)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, InvalidArgumentException,
			StorageFaultException, NotFoundException {
		logger.info("queryUniqueIdentifiersForEntity: entityType: " + entityType);
		return new ArrayList<>();
	}

	@Override
	public List<StorageCapability> queryStorageCapabilities(List<String> capabilityUniqueId)
			throws StorageFaultException, InvalidArgumentException,
			com.soltevo.vasa.vvol.exceptions.InvalidSessionException, NotFoundException {
		// A null or empty id list returns every capability. Otherwise only capabilities whose uuid
		// is listed are kept, and unknown ids are silently left out. The beans are mapped to VASA
		// StorageCapability objects by DataUtils.mapBean, which needs the raw List cast.
		ArrayList<StorageCapabilityBean> allCapabilities = getStorageCapabilities(capabilityUniqueId);
		return (List) DataUtils.mapBean(allCapabilities);
	}

	@Override
	public List<VasaAssociationObjectBean> queryAssociatedCapabilityForLun(List<String> lunUniqueIds,
			boolean noteAdvertisement, boolean queriedByVCenter)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, InvalidArgumentException,
			StorageFaultException, NotFoundException {
		List<VasaAssociationObjectBean> retVal = new ArrayList<>();
		VasaAssociationObjectBean vasaAssObject = new VasaAssociationObjectBean();
		logger.info("Input for queryAssociatedCapabilityForLun: " + lunUniqueIds);
		try {
			List<StorageLunBean> storageLuns = queryStorageLuns(lunUniqueIds);
			// The capability lookup is passed null, so every storage capability is associated with
			// each LUN.
			List<StorageCapabilityBean> capabilities = getStorageCapabilities(null);
			for (StorageLunBean storageLun : storageLuns) {
				logger.debug("filter lun name : " + storageLun.getDisplayName());
				vasaAssObject.getEntityId().add(storageLun);
				vasaAssObject.getAssociatedId().addAll(capabilities);
				retVal.add(vasaAssObject);
			}
		} catch (NotImplementedException e) {
			logger.error("queryAssociatedCapabilityForLun error: " + e.getMessage());
		}
		return retVal;
	}

	@Override
	public List<SpaceStatsBean> querySpaceStatsForVirtualVolume(List<String> vvolIds)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException,
			NotImplementedException, VasaProviderBusyException, NotFoundException {
		List<SpaceStatsBean> spacestatsForVvols = new ArrayList<>();
		// One bean per vvol returned by the VM-management service. Committed and logical space are
		// both set to the vvol size in MB, and unshared space is always 0.
		List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vvolIds);
		for (VVol vvol : vvols) {
			SpaceStatsBean spaceStatsBeanForVvol = new SpaceStatsBean();
			spaceStatsBeanForVvol.setCommitted(vvol.getSizeInMB());
			spaceStatsBeanForVvol.setLogical(vvol.getSizeInMB());
			spaceStatsBeanForVvol.setUnshared(0L);
			spaceStatsBeanForVvol.setObjectId(vvol.getUuid());
			spacestatsForVvols.add(spaceStatsBeanForVvol);
		}
		return spacestatsForVvols;
	}

	@Override
	public List<ContainerSpaceStatsBean> querySpaceStatsForStorageContainer(String storageContainerIdentifier,
			List<String> capabilityProfileUniqueId) throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException,
			PermissionDeniedException, StorageFaultException, NotFoundException, InvalidArgumentException {
		logger.info(
				"querySpaceStatsForStorageContainer: Input from vcenter containerIdentifier : " + storageContainerIdentifier);
		// A null container id is rejected as an invalid argument before any lookup. An empty id
		// falls through to the hyphen check below.
		if (storageContainerIdentifier == null) {
			logger.error("querySpaceStatsForStorageContainer: containerIdentifier not found throwing exception");
			throw ErrorMapper
					.newInvalidArgumentException(Messages.get("cmode.vasa.provider.bad.container", storageContainerIdentifier));
		}

		List<Volume> volumes = new ArrayList<Volume>();
		logger.info("querySpaceStatsForStorageContainer: creating executorService: ");
		vasaSessionManager.getSessionContextFromThreadLocal();
		Container container = null;
		ThreadContext.get("correlationId");
		boolean isMigrated = false;
		try {
			// Ids without a hyphen are converted from VMware format, and isMigrated records that.
			// The response can then echo the id in that format, e.g. a container uuid "1234-5678"
			// is reported back as "12345678".
			if (!storageContainerIdentifier.contains("-")) {
				logger.debug(
						"cModeVasaProvider: querySpaceStatsForStorageContainer: converting vmware Format container id to UUID format");
				storageContainerIdentifier = MigrationUtil
						.convertContainerUuidOrIdFromVMwareFormat(storageContainerIdentifier);
				isMigrated = true;
			}
			// A failed lookup becomes InvalidArgumentException, while a lookup that returns null
			// becomes NotFoundException below; the two cases give vCenter different faults.
			container = containersService.getContainerByUuid(storageContainerIdentifier);
		} catch (Exception e) {
			logger.error("querySpaceStatsForStorageContainer: container for ID: {} could not be found!",
					storageContainerIdentifier);
			throw ErrorMapper.newInvalidArgumentException(
					Messages.get("cmode.vasa.provider.no.containers.found", storageContainerIdentifier));
		}
		if (container == null) {
			logger.error("querySpaceStatsForStorageContainer: container for ID: {} found null!",
					storageContainerIdentifier);
			throw ErrorMapper
					.newNotFoundException(
							Messages.get("cmode.vasa.provider.no.containers.found", storageContainerIdentifier));
		}
		// The backing volumes are fetched from the container's SVM and volume uuids before the SVM
		// type is known; only the non-disaggregated path uses them.
		volumes = getVolumesByUUIDs(container.getStorageArrayUuid(), container.getVolumeUuids());
		logger.info("querySpaceStatsForStorageContainer: For container with ID: {} found volumes: {}",
				storageContainerIdentifier, volumes);
		Map<String, Svm> svmCacheMap = new HashMap<>();
		// A container without a storage array uuid fails here with NoSuchElementException from
		// orElseThrow.
		String svmUuid = Optional.ofNullable(container.getStorageArrayUuid()).orElseThrow();
		Svm svm = Optional.ofNullable(svmCacheMap.get(svmUuid))
				.orElse(this.storageClientService.getSvmByUuid(svmUuid));
		Optional.ofNullable(svm);
		if (svm == null) {
			throw ErrorMapper
					.newNotFoundException(Messages.get("cmode.vasa.provider.array.id.not.found", svmUuid));
		}
		// A missing disaggregated flag is treated as false, so such SVMs get volume-based stats.
		Boolean disaggregated = Optional.ofNullable(svm.getDisaggregated()).orElse(false);
		svmCacheMap.putIfAbsent(svmUuid, svm);

		List<ContainerSpaceStatsBean> retVal = null;
		// Disaggregated SVMs get cluster-wide figures from
		// generateDatastoreSpaceStatsDisaggregated. All others get sums over the container's
		// volumes.
		if (disaggregated) {
			retVal = generateDatastoreSpaceStatsDisaggregated(capabilityProfileUniqueId,
					(isMigrated ? container.getUuid().replace("-", "") : container.getUuid()), svm);
		} else {
			retVal = generateDatastoreSpaceStats(capabilityProfileUniqueId,
					(isMigrated ? container.getUuid().replace("-", "") : container.getUuid()), volumes);
		}
		return retVal;

	}

	private List<ContainerSpaceStatsBean> generateDatastoreSpaceStatsDisaggregated(
			List<String> capabilityProfileUniqueIds, String dSUUID, Svm svm)
			throws StorageFaultException, NotFoundException {
		logger.info("generateDatastoreSpaceStatsDisaggregated started : " + dSUUID);
		Long overallUsedSpace = 0L;
		GetSpaceStatsResponse spaceStatsResponseForContainer = null;
		// A failed space-stats call is logged and treated like missing stats, so used space stays
		// 0 instead of failing the request.
		try {
			spaceStatsResponseForContainer = vvolVMMgmtClientService.getSpaceStatsForContainer(dSUUID);
		} catch (Exception e) {
			logger.error("Exception occured during getSpaceStatsForContainer : " + e);
		}
		if (spaceStatsResponseForContainer == null) {
			logger.warn(
					"generateDatastoreSpaceStatsDisaggregated: space stats for container ID: {} not found!. Datastore probably has no VMs associated",
					dSUUID);
		} else {
			logger.debug("generateDatastoreSpaceStatsDisaggregated: GetSpaceStatsResponse : "
					+ spaceStatsResponseForContainer);
			// Used space is the container's physical used bytes as reported by the VM-management
			// service.
			overallUsedSpace = spaceStatsResponseForContainer.getContainerSpace().getPhysicalSpace().getUsedInBytes();
		}
		logger.debug(
				"generateDatastoreSpaceStatsDisaggregated: overall Used space for a given container : " + overallUsedSpace);

		UUID clusterUuid = svm.getClusterUuid();
		Cluster cluster = null;
		try {
			// The cluster is needed for free and total space. A null result and any lookup failure
			// both become a StorageFaultException naming the cluster uuid.
			cluster = storageClientService.getClusterByUuid(clusterUuid);
			if (cluster == null) {
				throw new RuntimeException("Cluster not found");
			}
		} catch (Exception e) {
			logger.error("Exception occured during getClusterByUuid : " + e);
			throw ErrorMapper
					.newStorageFaultException(Messages.get("cmode.vasa.provider.cluster.error", clusterUuid));
		}

		List<ContainerSpaceStatsBean> retVal = new ArrayList<ContainerSpaceStatsBean>();
		// With no profiles requested, a single null entry is used so exactly one stats bean, keyed
		// by the datastore id, is produced.
		if (capabilityProfileUniqueIds == null || capabilityProfileUniqueIds.size() == 0) {
			capabilityProfileUniqueIds = new ArrayList<String>();
			capabilityProfileUniqueIds.add(null);
		}
		for (String currCapabilityProfile : capabilityProfileUniqueIds) {
			ContainerSpaceStatsBean theStats = new ContainerSpaceStatsBean();
			theStats.setLogicalFree(0L);
			theStats.setLogicalLimit(0L);
			theStats.setLogicalUsed(0L);
			theStats.setPhysicalFree(0L);
			theStats.setPhysicalTotal(0L);
			theStats.setPhysicalUsed(0L);
			theStats.setObjectId(dSUUID);
			// When a profile is given, the bean is keyed by that profile id instead of the
			// datastore id.
			if (currCapabilityProfile != null) {
				theStats.setObjectId(currCapabilityProfile);
			}
			// A null profile always gets filled-in figures. A profile id goes through
			// supportsCapabilityProfile, which throws NotFoundException for any id Utils.isReal
			// accepts.
			if (currCapabilityProfile == null || supportsCapabilityProfile(currCapabilityProfile, null)) {
				// Logical used and physical used both take the container's used bytes. Logical
				// free takes the cluster's available space, and physical total and logical limit
				// both take the cluster total.
				theStats.setLogicalUsed(theStats.getLogicalUsed()
						+ Utils.convertSizeToMB("bytes", Double.valueOf(overallUsedSpace.doubleValue())));
				theStats.setLogicalFree(theStats.getLogicalFree() + Utils.convertSizeToMB("bytes",
						Double.valueOf(cluster.getSpace().getAvailableInBytes().doubleValue())));
				theStats.setPhysicalUsed(theStats.getPhysicalUsed()
						+ Utils.convertSizeToMB("bytes", Double.valueOf(overallUsedSpace.doubleValue())));
				theStats.setPhysicalTotal(theStats.getPhysicalTotal() + Utils.convertSizeToMB("bytes",
						Double.valueOf(cluster.getSpace().getTotalInBytes().doubleValue())));
				theStats.setLogicalLimit(theStats.getLogicalLimit() + Utils.convertSizeToMB("bytes",
						Double.valueOf(cluster.getSpace().getTotalInBytes().doubleValue())));
				// Physical free is derived, not read: for a total of 1048576 MB and 262144 MB used
				// it is 786432 MB.
				theStats.setPhysicalFree(theStats.getPhysicalTotal() - theStats.getPhysicalUsed());
			}
			retVal.add(theStats);
		}
		logger.info("generateDatastoreSpaceStatsDisaggregated completed");
		return retVal;
	}

	@Override
	public String setStorageContainerContext(String containerIdentifier, String vasaSessionId)
			throws InvalidArgumentException, com.soltevo.vasa.vvol.exceptions.InvalidSessionException, NotFoundException, StorageFaultException {
		// The container must exist, or NotFoundException is thrown. Once it does, the fixed string
		// "Success" is returned; the method keeps no per-session state.
		if (containersService.getContainerByUuid(containerIdentifier) == null) {
			throw ErrorMapper
					.newNotFoundException(Messages.get("cmode.vasa.provider.container.not.found", containerIdentifier));
		}
		return "Success";
	}

	@Override
	public QueryCatalogResponseBean queryCatalog()
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException {
		QueryCatalogResponseBean response = new QueryCatalogResponseBean();
		try {
			List<MessageCatalogBean> mcList = response.getReturn();
			// One catalog entry each for alarms, events and faults.
			String[] catalogNames = { StorageCatalogEnumeration.ALARM.value(), StorageCatalogEnumeration.EVENT.value(),
					StorageCatalogEnumeration.FAULT.value() };
			for (String catalogName : catalogNames) {
				MessageCatalogBean mc = new MessageCatalogBean();
				// only an English catalog is published
				mc.setLocale("en");
				mc.setCatalogName(catalogName);
				mc.setModuleName("NTAP");
				mc.setCatalogVersion("1.0");
				String protocol = "https";
				String catalogURIFile = "";
				// The catalog name picks the .vmsg path case-insensitively; a name matching none
				// of the three leaves the path empty.
				if (catalogName.equalsIgnoreCase("Alarm")) {
					catalogURIFile = "/virtualization/alarm.vmsg";
				} else if (catalogName.equalsIgnoreCase("Event")) {
					catalogURIFile = "/virtualization/event.vmsg";
				} else if (catalogName.equalsIgnoreCase("fault")) {
					catalogURIFile = "/virtualization/fault.vmsg";
				}
				logger.debug("queryCatalog entered with host IP: " + CertUtils.getHostIPAddress());
				logger.info("queryCatalog entered with host IP: " + CertUtils.getHostIPAddress());
				// The URI is https plus the provider host's IP from CertUtils plus the catalog
				// path, so it changes if the host address changes.
				mc.setCatalogUri(protocol + "://" + CertUtils.getHostIPAddress() + catalogURIFile);
				logger.info("queryCatalog URL is : " + mc.getCatalogUri());
				logger.debug("queryCatalog URL is : " + mc.getCatalogUri());
				GregorianCalendar c = new GregorianCalendar();
				c.setTime(new Date());
				// lastModified is the current time on every call. DatatypeFactory.newInstance can
				// throw DatatypeConfigurationException, which the catch below wraps in a
				// StorageFaultException like any other failure.
				XMLGregorianCalendar now = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
				mc.setLastModified(now);
				mcList.add(mc);
			}
			return response;
		} catch (Exception e) {
			throw ErrorMapper.newStorageFaultException("queryCatalog problem", e);
		}
	}

	@Override
	public List<String> convertProtocolEndPointsToIds(List<ProtocolEndpointObjectBean> vmwarePEs,
			List<String> infoToKeepForDebug) throws StorageFaultException, NotFoundException {
		logger.debug("convertProtocolEndPointsToIds entered with: " + vmwarePEs);
		List<String> retVal = new ArrayList<>();
		VasaSession session;
		try {
			// A session lookup that throws and one that returns null are both reported as
			// StorageFaultException, since this method's signature has no session exception.
			session = vasaSessionManager.getSessionContextFromThreadLocal();
		} catch (com.soltevo.vasa.vvol.exceptions.InvalidSessionException e) {
			logger.error("Vasa session is null method getPEUuidFromNaaId");
			throw new StorageFaultException(Messages.get("session.interceptor.null.session"));
		}
		if (session == null) {
			logger.error("Vasa session is null method getPEUuidFromNaaId");
			throw new StorageFaultException(Messages.get("session.interceptor.null.session"));
		}

		if (vmwarePEs != null) {
			// A null input skips the lookup and leaves the result empty.
			retVal = findPEBeanIdFromVMwareSentPEUUID(session.getVcGuid(), vmwarePEs);
		}
		// The fallback applies only when PEs were sent but none resolved. The result is then
		// either the single blank entry, when this vCenter has any PEs at all, or an empty list.
		if (Utils.isReal(vmwarePEs) && !Utils.isReal(retVal)) {
			retVal.clear();
			if (Utils.isReal(provisioningClientService.getAllPEsByVcguid(session.getVcGuid()))) {
				// a blank id marks that the vCenter has PEs although none matched the request
				retVal.add("");
			}
		}
		logger.debug("convertProtocolEndPointsToIds returning with: " + retVal);
		return retVal;
	}

	@Override
	public List<StorageEventBean> getEvents(Long lastEventId)
			throws LostEventException, com.soltevo.vasa.vvol.exceptions.InvalidSessionException, InvalidArgumentException, StorageFaultException {
		// Ids from -1 upward are accepted and the lookup is left to the event detector. Null or
		// anything below -1, e.g. -2, is an InvalidArgumentException.
		if (lastEventId != null && lastEventId >= -1L) {
			List<StorageEventBean> events = eventDetector.getEvents(lastEventId);
			return events;
		}
		throw ErrorMapper.newInvalidArgumentException(Messages.get("cmode.vasa.provider.bad.event.id", lastEventId));
	}

	@Override
	public List<StorageAlarmBean> getAlarms(Long lastAlarmId)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, InvalidArgumentException, StorageFaultException, LostAlarmException {
		// Same range rule as getEvents: -1 and above go to the alarm detector, and null or less
		// than -1 is rejected.
		if (lastAlarmId != null && lastAlarmId >= -1L) {
			List<StorageAlarmBean> alarms = alarmDetector.getAlarms(lastAlarmId);
			return alarms;
		}
		throw ErrorMapper.newInvalidArgumentException(Messages.get("cmode.vasa.provider.bad.alarm.id", lastAlarmId));
	}

	@Override
	public QueryResourceMetadataResponse queryResourceMetadata() throws StorageFault, NotFoundException {
		// lists the accessible storage containers as provisioning resources
		logger.debug("Inside queryResourceMetadata ");
		QueryResourceMetadataResponse response = new QueryResourceMetadataResponse();
		List<ProvisioningResource> resources = response.getReturn();
		try {
			// Only containers accessible through some endpoint are listed. Each becomes a
			// provisioning resource with its uuid as id and plain-text name and description.
			List<Container> containers = containersService.getAllContainers();
			if (Utils.isReal(containers)) {
				containers = vvolEndPointMapper.getAccessibleContainers(null, containers);
				for (Container bean : containers) {
					ProvisioningResource res = new ProvisioningResource();
					res.setId(bean.getUuid().toString());
					res.setName(getExtendedElementDescription(bean.getName()));
					res.setDescription(getExtendedElementDescription(bean.getDescription()));
					resources.add(res);
				}
			}
			return response;
		} catch (StorageFaultException | InvalidArgumentException e) {
			logger.error("queryResourceMetadata: Exception during fetching containers", e);
			throw VvolErrorMapper.newStorageFaultException("Error querying resource meta data", e);
		}
	}

	@Override
	public Svm getStorageController(String uuid) throws StorageFaultException, NotFoundException {
		// Returns whatever the storage service returns for the uuid, including null for an unknown
		// SVM, which callers check for.
		Svm retVal = storageClientService.getSvmByUuid(uuid);
		return retVal;
	}

	@Override
	public boolean isStorageControllerPresent(String uuid) throws StorageFaultException, NotFoundException {
		// True only when the storage service returns a non-null SVM for the uuid; lookup
		// exceptions propagate rather than yielding false.
		if (null != getStorageController(uuid)) {
			return true;
		}
		return false;
	}

	@Override
	public VirtualVolumeUnsharedChunksResultBean unsharedChunksVirtualVolume(String vvolUuid, String baseUuid,
			Long segmentStartOffsetBytes, Long segmentLengthBytes) throws InvalidArgumentException, NotFoundException,
			IncompatibleVolumeException, Exception {

		logger.info("unsharedChunksVirtualVolume : starting");

		VirtualVolumeUnsharedChunksResultBean retVal = new VirtualVolumeUnsharedChunksResultBean();
		ArrayList<VVol> baseVvolUUIDList = new ArrayList<VVol>();
		// The vvol id must be non-blank and pass CommonUtils.isIdentifierValid; otherwise the else
		// branch throws InvalidArgumentException.
		if (StringUtils.isReal(vvolUuid) && CommonUtils.isIdentifierValid(vvolUuid)) {
			// The base vvol is optional. When it is given, it must exist, or the call fails with
			// NotFound naming the base id.
			if (StringUtils.isReal(baseUuid)) {
				baseVvolUUIDList.addAll(vmMgmtClientService.getVirtualVolumes(Arrays.asList(baseUuid)));
				if (!Utils.isReal(baseVvolUUIDList)) {
					logger.error("Not found baseUuid : " + baseUuid);
					throw ErrorMapper
							.newNotFoundException(Messages.get("cmode.vasa.provider.vvoluuid.not.found", baseUuid));
				}
			}

			// The snapshot vvol itself must exist, and only the first match is used.
			List<VVol> vvolsList = vmMgmtClientService.getVirtualVolumes(Arrays.asList(vvolUuid));
			if (!Utils.isReal(vvolsList)) {
				logger.error("Not found vvolUuid : " + vvolUuid);
				throw ErrorMapper
						.newNotFoundException(Messages.get("cmode.vasa.provider.vvoluuid.not.found", vvolUuid));
			}
			VVol snapshotVvol = vvolsList.get(0);
			if (baseUuid != null) {
				VVol baseVvol = baseVvolUUIDList.get(0);

				// Because && binds tighter than ||, this rejects two cases: the same id for both
				// volumes, or neither volume having an ancestor.
				if (vvolUuid.equals(baseUuid)
						|| !StringUtils.isReal(baseVvol.getAncestor()) && !StringUtils.isReal(snapshotVvol.getAncestor())) {
					throw ErrorMapper
							.newIncompatibleVolume(
									Messages.get("cmode.vasa.provider.not.a.snapshot", vvolUuid, baseUuid));
				}
				// This also rejects the pair when the snapshot's ancestor is not the base, the
				// base has an ancestor, and the two ancestors differ. For example, base B with
				// ancestor A passes with snapshot ancestor A or B, but fails with snapshot
				// ancestor C.
				if (!baseUuid.equals(snapshotVvol.getAncestor()) && baseVvol.getAncestor() != null
						&& !baseVvol.getAncestor().equals(snapshotVvol.getAncestor())) {
					throw ErrorMapper
							.newIncompatibleVolume(
									Messages.get("cmode.vasa.provider.not.a.snapshot", vvolUuid, baseUuid));
				}
			}
			// The offset and length must be non-negative and must fit in the snapshot vvol, or
			// InvalidArgumentException is thrown.
			validateBitmapParameters(segmentStartOffsetBytes, segmentLengthBytes, snapshotVvol);
			Long chunkSize = CHUNK_SIZE;
			// The chunk count is the segment length divided by CHUNK_SIZE, rounded up: 8192 bytes
			// gives 2 chunks and 8193 gives 3.
			Long numberOfChunks = (long) Math.ceil((double) segmentLengthBytes / chunkSize);
			retVal.setScannedChunks(numberOfChunks);
			retVal.setChunkSizeBytes(chunkSize);
			// Every scanned chunk is reported as unshared, so the two counts are always equal.
			retVal.setUnsharedChunks(numberOfChunks);
		} else {
			logger.error("Invalid vvolUuid : " + vvolUuid);
			throw new InvalidArgumentException(Messages.get("cmode.vasa.provider.invalid.vvoluuid", vvolUuid));
		}
		logger.info("unsharedChunksVirtualVolume : completed...");
		return retVal;
	}

	@Override
	public VirtualVolumeBitmapResultBean unsharedBitmapVirtualVolume(String vvolUuid, String baseUuid,
			Long segmentLengthBytes, Long chunkSizeBytes, Long segmentStartOffsetBytes, boolean demandRelationship)
			throws StorageFaultException, InvalidArgumentException, NotFoundException, IncompatibleVolumeException,
			VASAException {
		logger.info("unsharedBitmapVirtualVolume : starting...");
		// Same id validation as unsharedChunksVirtualVolume; an invalid id falls through to the
		// InvalidArgumentException at the end.
		if (Utils.isReal(vvolUuid) && CommonUtils.isIdentifierValid(vvolUuid)) {
			ArrayList<VVol> baseVvolUUIDList = new ArrayList<VVol>();
			// A non-null base must resolve to at least one vvol, even when demandRelationship is
			// false.
			if (baseUuid != null) {
				baseVvolUUIDList.addAll(vmMgmtClientService.getVirtualVolumes(Arrays.asList(baseUuid)));

				if (!Utils.isReal(baseVvolUUIDList)) {
					throw ErrorMapper
							.newNotFoundException(Messages.get("cmode.vasa.provider.vvoluuid.not.found", baseUuid));
				}
			}

			List<VVol> snapshotVvolUUIDList = vmMgmtClientService.getVirtualVolumes(Arrays.asList(vvolUuid));

			if (!Utils.isReal(snapshotVvolUUIDList)) {
				throw ErrorMapper
						.newNotFoundException(Messages.get("cmode.vasa.provider.vvoluuid.not.found", vvolUuid));
			}
			VVol snapshotVvol = snapshotVvolUUIDList.get(0);

			// The relationship checks run only when the caller demands a relationship; a base id
			// is then required.
			if (demandRelationship) {
				if (baseUuid == null) {
					throw ErrorMapper
							.newInvalidArgumentException(
									Messages.get("cmode.vasa.provider.not.in.snapshot.relationship", vvolUuid, baseUuid));
				}
				VVol baseVvol = baseVvolUUIDList.get(0);
				// As in unsharedChunksVirtualVolume, && binds first: identical ids, or neither
				// volume having an ancestor, makes the pair incompatible.
				if (vvolUuid.equals(baseUuid)
						|| !StringUtils.isReal(baseVvol.getAncestor()) && !StringUtils.isReal(snapshotVvol.getAncestor())) {
					throw ErrorMapper
							.newIncompatibleVolume(
									Messages.get("cmode.vasa.provider.not.a.snapshot", vvolUuid, baseUuid));

				}
				// The volumes must also share the same root, as found by walking both ancestor
				// chains in checkCommonAncestory.
				if (!checkCommonAncestory(snapshotVvol, baseVvol)) {
					throw ErrorMapper
							.newIncompatibleVolume(
									Messages.get("cmode.vasa.provider.not.in.snapshot.relationship", vvolUuid, baseUuid));
				}
			}

			// Missing values and lengths above 32 GiB are rejected before any size arithmetic.
			if (segmentLengthBytes == null || chunkSizeBytes == null || segmentStartOffsetBytes == null
					|| segmentLengthBytes.longValue() > SEGMENT_LENGTH_BYTES_MAX_VALUE) {
				throw ErrorMapper.newInvalidArgumentException(Messages
						.get("cmode.vasa.provider.unexpected.segment.length", segmentLengthBytes, chunkSizeBytes, segmentStartOffsetBytes));
			}
			// A chunk size of zero or less, or a negative length or offset, is rejected whatever
			// the value of demandRelationship. The positive chunk size also keeps the division
			// that counts chunks defined.
			if ((demandRelationship && (chunkSizeBytes.longValue() <= 0L || segmentLengthBytes.longValue() < 0L || segmentStartOffsetBytes.longValue() < 0L))
					|| (!demandRelationship && (chunkSizeBytes.longValue() <= 0L || segmentLengthBytes.longValue() < 0L || segmentStartOffsetBytes.longValue() < 0L))) {
				throw ErrorMapper.newInvalidArgumentException(Messages
						.get("cmode.vasa.provider.unexpected.segment.length", segmentLengthBytes, chunkSizeBytes, segmentStartOffsetBytes));
			}
			// The vvol size is converted from MB to bytes, e.g. 1024 MB is 1073741824 bytes.
			long actualVvolSize = snapshotVvol.getSizeInMB() * 1024L * 1024L;

			logger.debug("Size of SnapshotVVOl in MB:" + snapshotVvol.getSizeInMB());
			logger.debug("Size of SnapshotVVOl in bytes: " + actualVvolSize);
			logger.debug("Size of SegmentLegthBytes: " + segmentLengthBytes);
			// The length, the offset and their sum are each checked against the vvol size. With a
			// 1048576-byte vvol, an offset of 1048000 and a length of 1000 each fit, but their sum
			// of 1049000 does not, so the third check rejects it.
			if (segmentLengthBytes.longValue() > actualVvolSize) {
				logger.error(Messages.get("segment.length.greater.than.vvol.size", segmentLengthBytes, actualVvolSize));
				throw ErrorMapper.newInvalidArgumentException(Messages
						.get("segment.length.greater.than.vvol.size", segmentLengthBytes, actualVvolSize));
			}
			logger.debug("Size of segmentStartOffsetBytes: " + segmentStartOffsetBytes);

			if (segmentStartOffsetBytes.longValue() > actualVvolSize) {
				logger.error(Messages.get("segment.offset.greater.than.vvol.size", segmentStartOffsetBytes, actualVvolSize));
				throw ErrorMapper
						.newInvalidArgumentException(Messages
								.get("segment.offset.greater.than.vvol.size", segmentStartOffsetBytes, actualVvolSize));
			}
			logger.debug("Size of segmentStartOffsetBytes + segmentLengthBytes: {}", segmentStartOffsetBytes + segmentLengthBytes);

			if (segmentStartOffsetBytes.longValue() + segmentLengthBytes.longValue() > actualVvolSize) {
				logger.error(Messages
						.get("segment.offset.and.segment.length.greater.than.vvol.size",
								(segmentStartOffsetBytes.longValue() + segmentLengthBytes.longValue()), actualVvolSize));
				throw ErrorMapper
						.newInvalidArgumentException(Messages
								.get("segment.offset.and.segment.length.greater.than.vvol.size",
										(segmentStartOffsetBytes.longValue() + segmentLengthBytes.longValue()), actualVvolSize));
			}
			// A trailing partial chunk is rounded up. A 10000-byte segment with 4096-byte
			// chunks counts 3 items.
			long numberOfItems = (long) Math.ceil((double) segmentLengthBytes.longValue() / chunkSizeBytes.longValue());
			VirtualVolumeBitmapResultBean retVal = new VirtualVolumeBitmapResultBean();
			// The bitmap has one bit per chunk, eight chunks to a byte, rounded up: 3 chunks need
			// 1 byte and 17 chunks need 3 bytes.
			int roundUp = (int) Math.ceil(numberOfItems / 8.0D);
			byte[] bytes = new byte[roundUp];
			for (int i = 0; i < roundUp; i++) {
				// -1 is the byte 0xFF, so every bit is set and every chunk, including any padding
				// bits in the last byte, is marked unshared.
				bytes[i] = -1;
			}

			retVal.setChunkBitmap(bytes);
			logger.info("unsharedBitmapVirtualVolume : completed...");
			return retVal;
		}

		logger.debug("unsharedBitmapVirtualVolume : Invalid VVOLUUID: " + vvolUuid);
		throw ErrorMapper.newInvalidArgumentException(Messages.get("cmode.vasa.provider.invalid.vvoluuid", vvolUuid));
	}

	@Override
	public List<String> getSupportedProfiles() {
		// The provider-level profile list always has this single entry, separate from the
		// per-array profile.
		return Utils.toList(new String[] { "ProfileBasedManagementProfile" });
	}

	@Override
	public String findValidContainerUuid(String containerUuid) throws Exception {
		return null;
	}

	/**
	 * Converts a SVM Object returned by Storage Client service to a
	 * StorageArrayBean used by VASA Service for further communicating with
	 * vCenter
	 * 
	 * @param curr
	 *            the SVM to convert
	 * @return the storage array bean
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	private StorageArrayBean convertToStorageArray(Svm curr) throws StorageFaultException, NotFoundException {
		StorageArrayBean toReturn = new StorageArrayBean();
		toReturn.setUniqueIdentifier(curr.getUuid());
		toReturn.setArrayName(curr.getName());
		// Firmware is first taken from the SVM version when generation and major are present. A
		// null minor is concatenated as the text "null".
		if (curr.getVersion() != null) {
			if (curr.getVersion().getGeneration() != null && curr.getVersion().getMajor() != null) {
				toReturn.setFirmware(curr.getVersion().getGeneration() + "." + curr.getVersion().getMajor() + "."
						+ curr.getVersion().getMinor());
			}
			logger.debug("convertToStorageArray: Received value for version: {}", toReturn.getFirmware());
		}

		// When the cluster is found, its version overwrites the SVM-derived firmware. A failing
		// cluster lookup propagates out of the conversion.
		Cluster currCluster = getCluster(curr.getClusterUuid());
		if (currCluster != null) {
			toReturn.setFirmware(currCluster.getVersion().getGeneration() + "." + currCluster.getVersion().getMajor()
					+ "." + currCluster.getVersion().getMinor());
		} else {
			logger.debug("convertToStorageArray: Received null value for version.");
		}

		String modelId = "";
		// The model id lists the distinct non-null system models of the nodes behind the SVM's
		// aggregates, joined with ", ". Nodes X, X and Y give "X, Y". With no aggregate list the
		// model id stays empty.
		if (curr.getAggrs() != null) {
			List<AggrNode> aggrNodes = curr.getAggrs().stream().map(SvmAggr::getNode).collect(Collectors.toList());
			List<String> systemModel = aggrNodes.stream()
					.filter(node -> Objects.nonNull(node))
					.map(AggrNode::getSystemModel)
					.collect(Collectors.toList());
			modelId = systemModel.stream()
					.filter(str -> Objects.nonNull(str))
					.distinct()
					.map(Object::toString)
					.collect(Collectors.joining(", "));
			// When every node reports a null model, the joined string is empty and is kept as
			// empty after logging.
			if (!Utils.isReal(modelId)) {
				logger.error(
						"CModeVasaProvider: System model of all nodes are null, This usually happens when all nodes of a cluster are down");
				modelId = "";
				logger.error("CModeVasaProvider: set modelId to empty string.");
			}
		}

		toReturn.setModelId(modelId);
		toReturn.getSupportedProfile().addAll(getSupportedProfilesForArrays());
		toReturn.getAlternateName().add(curr.getClusterIp());
		// Each protocol list always gets exactly one entry: the protocol name when enabled, or
		// null when the flag is false or missing.
		if (curr.getProtocol() != null && curr.getProtocol().getIscsi() != null && curr.getProtocol().getIscsi()) {
			toReturn.getSupportedBlock().add(blockProtocols.ISCSI.toString());
		} else {
			toReturn.getSupportedBlock().add(null);
		}
		if (curr.getProtocol() != null && curr.getProtocol().getNfs() != null && curr.getProtocol().getNfs()) {
			toReturn.getSupportedFileSystem().add(NFS);
		} else {
			toReturn.getSupportedFileSystem().add(null);
		}

		Integer priority = new Integer(240);
		toReturn.setPriority(priority);
		// Priority is fixed and the vendor id comes from the provider configuration, so every
		// array bean carries the same values for both.
		toReturn.setVendorId(vvolConfig.getVendorID());
		return toReturn;
	}

	/**
	 * Keeps the LUNs that are mapped to an igroup containing at least one iSCSI
	 * initiator of the hosts in the current session.
	 * 
	 * @param lunBeans
	 * @return filteredLunBeans
	 * @throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	public List<Lun> filterLunsForVcenter(Collection<Lun> lunBeans)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException, NotFoundException {
		// Without a session there are no host initiators to match, so an empty list is returned
		// rather than an exception.
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

		List<Lun> filteredLunsReturn = new ArrayList<Lun>();
		if (session != null) {
			logger.debug("Inside filterLunsForVcenter and current vCenter Guid is : " + session.getVcGuid());
			Set<String> iscsiIdentifierSession = new HashSet<>();
			// Collects the iSCSI initiator names of the session's hosts. If there are none, no LUN
			// can match and the result is empty.
			List<HostInitiatorInfoBean> hostInitatorList = session.getUsageContext().getHostInitiator();
			for (HostInitiatorInfoBean hostInitiator : hostInitatorList) {
				if (null != hostInitiator && null != hostInitiator.getIscsiIdentifier()) {
					iscsiIdentifierSession.add(hostInitiator.getIscsiIdentifier());
				}
			}
			logger.debug("filterLunsForVcenter: iscsiIdentifierSession {} ", iscsiIdentifierSession);
			if (iscsiIdentifierSession.size() == 0) {
				return filteredLunsReturn;
			}

			// Get all the Igroups of the SVM
			Map<String, Igroup> igroupMap = getIgroupForSVM(lunBeans);
			// The igroup map comes from the SVM of the first LUN only. A LUN mapped to an igroup
			// of another SVM finds no entry and is skipped, and an empty map returns an empty
			// list.
			logger.debug("filterLunsForVcenter: igroupMap from storage {}", igroupMap);
			if (igroupMap.size() == 0) {
				return filteredLunsReturn;
			}

			// Remembers igroups already found to share an initiator with the session, so later
			// LUNs mapped to them are accepted without another intersection. A false entry does
			// not short-circuit; that igroup is checked again.
			Map<String, Boolean> validatedIgroup = new HashMap<String, Boolean>(5);
			for (Lun regularLun : lunBeans) {
				for (LunMap lunMap : regularLun.getLunMap()) {
					Igroup igroup = igroupMap.get(lunMap.getIgroupUuid());
					if (igroup == null) {
						continue;
					}

					boolean available = validatedIgroup.get(igroup.getUuid()) == null ? false
							: validatedIgroup.get(igroup.getUuid());
					// A LUN is added at its first qualifying map entry and the break stops further
					// maps, so each LUN appears at most once in the result.
					if (available
							|| (igroup.getInitiators() != null
									&& intersectCollection(igroup.getInitiators(), iscsiIdentifierSession).size() > 0)) {
						filteredLunsReturn.add(regularLun);
						validatedIgroup.put(igroup.getUuid(), true);
						break;
					}
					validatedIgroup.put(igroup.getUuid(), false);
				}
			}
		}
		logger.debug("Inside filterLunsForVcenter and returing filter LUN as : " + filteredLunsReturn);
		return filteredLunsReturn;
	}

	/**
	 * Fetches the igroups of the SVM that owns the first LUN of the collection
	 * 
	 * @param lunBeans
	 *            the LUNs of one SVM
	 * @return the igroups keyed by their UUID
	 */
	private Map<String, Igroup> getIgroupForSVM(Collection<Lun> lunBeans) {

		List<Igroup> igroupList = null;
		Map<String, Igroup> igroupMap = new HashMap<String, Igroup>();

		// An empty collection gives an empty map without calling storage. Lookup errors are logged
		// and also give an empty map, which makes filterLunsForVcenter return no LUNs.
		if (lunBeans.size() > 0) {
			String svmUuid = lunBeans.stream().findFirst().get().getSvmUuid();
			logger.debug("getIgroupForSVM: for SVM {}", svmUuid);
			try {
				igroupList = storageClientService.getIgroupBySvmUuid(svmUuid);
			} catch (StorageFaultException e) {
				logger.error("getIgroupForSVM: sotrageFaultException {}", e);
			} catch (NotFoundException e) {
				logger.error("getIgroupForSVM: NotFoundException {}", e);
			}
			logger.debug("filterLunsForVcenter: igroupList {}", igroupList);
			if (igroupList != null && igroupList.size() > 0) {
				for (Igroup igroup : igroupList) {
					igroupMap.put(igroup.getUuid(), igroup);
				}
			}
		}
		return igroupMap;
	}

	private Set<String> intersectCollection(List<String> coll1, Set<String> coll2) {
		// Returns the distinct entries of the igroup's initiator list that are also among the
		// session's iSCSI names.
		return coll1.stream().distinct().filter(coll2::contains).collect(Collectors.toSet());
	}

	public Container findStorageContainerByNameVmwareIdOrUUID(String storageContainerIdentifier)
			throws StorageFaultException, NotFoundException {
		logger.debug("Input for findStorageContainerByNameVmwareIdOrUUID " + storageContainerIdentifier);
		Container retVal = new Container();
		// A null or empty identifier returns a new blank Container instead of null. Callers such
		// as queryStorageContainer keep a result only when its uuid is non-null.
		if (StringUtils.isEmpty(storageContainerIdentifier)) {
			return retVal;
		}
		// VMware-format ids without hyphens are converted before the uuid lookup; hyphenated ids
		// pass through unchanged.
		if (!storageContainerIdentifier.contains("-")) {
			storageContainerIdentifier = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(storageContainerIdentifier);
		}
		return containersService.getContainerByUuid(storageContainerIdentifier);
	}

	/**
	 * Converts a storageContainer to a storage-container bean to be sent via the
	 * web service
	 * 
	 * @return the new bean
	 * @throws InvalidArgumentException
	 */
	private StorageContainerBean convertToStorageContainer2(Container curr)
			throws StorageFaultException, InvalidArgumentException, NotFoundException {
		StorageContainerBean toReturn = new StorageContainerBean();
		toReturn.setUniqueIdentifier(curr.getUuid());
		toReturn.setName(curr.getName());
		// SAN containers allow vvols up to 16 * 1024 * 1024 MB (16 TiB); all others allow 64 *
		// 1024 * 1024 MB (64 TiB).
		if (vvolEndPointMapper.isSan(curr)) {
			toReturn.setMaxVvolSizeMB(16 * 1024 * 1024L);
		} else {
			toReturn.setMaxVvolSizeMB(64 * 1024 * 1024L);
		}

		// SAN containers use SCSI endpoints. NAS containers report NFS4x only when NFS 4.x is
		// configured and the owning SVM's nfs flag is not explicitly false. A null flag still
		// counts as enabled.
		if (vvolEndPointMapper.isSan(curr)) {
			toReturn.setProtocolEndPointType("SCSI".toString());
		} else if (vvolConfig.shouldUseNFS4x()) {
			// is nfs 4.x enabled?
			boolean allNfs41Enabled = true;
			Svm scb = vvolEndPointMapper.findStorageControllersByStorageContainer(curr);
			if(scb.getProtocol().getNfs() != null && scb.getProtocol().getNfs() != true) {
				allNfs41Enabled = false;
			}

			if (allNfs41Enabled) {
				toReturn.setProtocolEndPointType("NFS4x".toString());
			} else {
				toReturn.setProtocolEndPointType(NFS.toString());
			}
		} else {
			toReturn.setProtocolEndPointType(NFS.toString());
		}

		return toReturn;

	}

	private ProtocolEndpointObjectBean convertToNFSProtocolEndPoint(
			com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint inputNFSPE) throws Exception {
		ProtocolEndpointObjectBean peObjReturnBean = new ProtocolEndpointObjectBean();
		ProtocolEndpointInbandIdBean peInBandId = new ProtocolEndpointInbandIdBean();

		// The PE uuid becomes the unique identifier, which queryProtocolEndPoints matches against
		// requested ids.
		peObjReturnBean.setUniqueIdentifier(inputNFSPE.getUuid().toString());
		peObjReturnBean.setInBandBindCapability("NONE");
		peObjReturnBean.setAuthType("System");
		// NFS 4.1 endpoints get server scope, major, minor and a transport IP list. NFS 3
		// endpoints get only type, IP and mount path. Any other protocol leaves the in-band id
		// without a type, but it is still attached.
		if (inputNFSPE.getProtocol()
				.equals(com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint.ProtocolEnum.NFS4_1)) {
			logger.info("CModeVasaProvider::queryProtocolEndPoint : found nfs4x PEID in request: " + inputNFSPE);

			peInBandId.setProtocolEndpointType("NFS4x");
			peInBandId.setIpAddress(inputNFSPE.getIpAddress());
			peInBandId.setServerMount(inputNFSPE.getPath());

			// The server major and minor ids are both derived from the LIF uuid through the Misc
			// formatters.
			String serverMajor = inputNFSPE.getLifUuid().toString();

			// If a legacy vasa service id exists, it is used for serverScope.
			String legacySvmId = vcenterUtility.getLegacySvmId(null, inputNFSPE.getStorageArrayUuid().toString());
			// The server scope is the legacy SVM id when one exists and is non-empty, otherwise
			// the storage array uuid, and is formatted the same way as the major id.
			String serverScope = org.apache.commons.lang3.StringUtils.isNotEmpty(legacySvmId) ? legacySvmId
					: inputNFSPE.getStorageArrayUuid().toString();

			peInBandId.setServerScope(Misc.nfsMajorIdOrScopeFormat(serverScope));
			peInBandId.setServerMajor(Misc.nfsMajorIdOrScopeFormat(serverMajor));
			peInBandId.setServerMinor(Misc.nfsMinorIdFormat(serverMajor));

			List<String> transportIpAddressList = new ArrayList<String>();
			transportIpAddressList.add(inputNFSPE.getIpAddress());
			peObjReturnBean.setTransportIpAddress(transportIpAddressList);
		} else if (inputNFSPE.getProtocol()
				.equals(com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint.ProtocolEnum.NFS3)) {
			logger.info("CModeVasaProvider::queryProtocolEndPoint : found nfs3 PEID in request: " + inputNFSPE);
			peInBandId.setProtocolEndpointType(NFS);
			peInBandId.setIpAddress(inputNFSPE.getIpAddress());
			peInBandId.setServerMount(inputNFSPE.getPath());

		}
		peObjReturnBean.setInBandId(peInBandId);

		return peObjReturnBean;
	}

	public List<ProtocolEndpointObjectBean> queryNFSProtocolEndPointsByIDs(String vcguid, List<String> peIds)
			throws Exception {

		logger.info("CModeVasaProvider::queryNFSProtocolEndPointsByIDs : PEIDs for vcguid: {} in request are: {} ",
				vcguid, peIds);

		List<ProtocolEndpointObjectBean> pesToReturn = new ArrayList<ProtocolEndpointObjectBean>();
		// The requested ids, or null when all were requested, are passed straight to the NFS
		// client for this vCenter.
		List<com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint> nfsProtocolEndPoints = oTVNFSClientService
				.getProtocolEndpointsByUUIDs(vcguid, peIds);

		for (com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint currPE : nfsProtocolEndPoints) {
			// Null entries from the client are logged and skipped; a conversion failure propagates
			// and makes the calling task return an empty list.
			if (currPE == null) {
				logger.error("CModeVasaProvider::queryNFSProtocolEndPointsByIDs : NFS PE found null for vcguid: {} and PEID: {} ", vcguid,
						currPE);
				continue;
			} else {
				ProtocolEndpointObjectBean toReturn = convertToNFSProtocolEndPoint(currPE);
				if (toReturn.getInBandId() != null) {
					logger.info("CModeVasaProvider::queryNFSProtocolEndPointsByIDs : NFS PE found for vcguid: {} and PEID: {} ", vcguid,
							currPE);
					pesToReturn.add(toReturn);
				}
			}
		}
		logger.info("CModeVasaProvider::queryNFSProtocolEndPointsByIDs : pEsToReturn " + pesToReturn.size());
		return pesToReturn;
	}

	public List<ProtocolEndpointObjectBean> queryISCSIProtocolEndPointsByIDs(String vcguid, List<String> peIds)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException, InvalidArgumentException, NotFoundException {

		logger.info("CModeVasaProvider::queryISCSIProtocolEndPointsByIDs : PEIDs for vcguid: {} in request are: {} ",
				vcguid, peIds);

		List<ProtocolEndpointObjectBean> pesToReturn = new ArrayList<ProtocolEndpointObjectBean>();
		List<ProtocolEndpoint> iscsiPEList = new ArrayList<ProtocolEndpoint>();

		// Null ids mean every PE registered for this vCenter.
		if (peIds == null) {
			logger.info(
					"CModeVasaProvider::queryISCSIProtocolEndPointsByIDs: PEIDs are null. Fetching all for vcguid: {}",
					vcguid);
			iscsiPEList = provisioningClientService.getAllPEsByVcguid(vcguid);
		} else if (peIds.size() > 100) {
			logger.info(
					"CModeVasaProvider::queryISCSIProtocolEndPointsByIDs: PEIDs fetching in chunks for vcguid: {}",
					vcguid);
			Collection<List<String>> subLists = CommonUtils.prepareChunks(peIds, 100);
			logger.debug(
					"CModeVasaProvider::queryISCSIProtocolEndPointsByIDs: Chunk list size is : " + subLists.size());
			for (List<String> idsInChunk : subLists) {
				logger.info(
						"CModeVasaProvider::queryISCSIProtocolEndPointsByIDs: current chunk size of the input PEIDs: {}",
						peIds.size());
				List<ProtocolEndpoint> currISCSIPEsBatch = provisioningClientService
						.getAllPEByNAAIdentifiersOrUuids(vcguid, idsInChunk);
				if (CollectionUtils.isNotEmpty(currISCSIPEsBatch)) {
					iscsiPEList.addAll(currISCSIPEsBatch);
				}
			}
		} else {
			List<ProtocolEndpoint> currISCSIPEsBatch = provisioningClientService
					.getAllPEByNAAIdentifiersOrUuids(vcguid, peIds);
			if (CollectionUtils.isNotEmpty(currISCSIPEsBatch)) {
				iscsiPEList.addAll(currISCSIPEsBatch);
			}
		}

		// Null entries are skipped, and each remaining PE is converted with its NAA id as the LUN
		// id.
		for (ProtocolEndpoint curr : iscsiPEList) {
			if (curr != null) {
				ProtocolEndpointObjectBean toReturn = convertToISCSIProtocolEndPoint(curr);
				if (toReturn.getInBandId() != null) {
					pesToReturn.add(toReturn);
				}
			}
		}
		logger.info("CModeVasaProvider::queryISCSIProtocolEndPointsByIDs : pEsToReturn " + pesToReturn.size());
		return pesToReturn;
	}

	private List<String> getNFSProtocolEndpointUUIDsByArray(String vcguid, Svm storageArray)
			throws StorageFaultException, NotFoundException {

		logger.info(
				"queryProtocolEndPoint: getNFSProtocolEndpointUUIDsByArray: starting for vcenter: {} and storage array: {}",
				vcguid, storageArray);

		List<String> retVal = new ArrayList<String>();

		// Returns the uuid of every NFS PE this vCenter has on the SVM.
		List<com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint> nFSPEs = oTVNFSClientService
				.getProtocolEndpointsByStorageArrayUUID(vcguid, storageArray.getUuid());

		for (com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint currNFSPE : nFSPEs) {
			retVal.add(currNFSPE.getUuid().toString());
		}
		logger.info(
				"queryProtocolEndPoint: getNFSProtocolEndpointUUIDsByArray: Fetched NFS PE IDs successfully: {}",
				retVal);
		return retVal;
	}

	private List<String> getISCSIProtocolEndpointUUIDsByArray(String vcguid, Svm storageArray)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException, NotFoundException {

		logger.info(
				"queryProtocolEndPoint: getISCSIProtocolEndpointUUIDsByArray: starting for vcenter: {} and storage array: {}",
				vcguid, storageArray);

		List<String> retVal = new ArrayList<String>();

		// Collects NAA identifiers, not PE uuids, of the SVM's iSCSI endpoints for this vCenter; a
		// null or empty collection gives an empty list.
		Collection<ProtocolEndpoint> iSCSIPEs = vvolEndPointMapper.findISCSIProtocolEndpoints(storageArray, vcguid);

		if (CollectionUtils.isNotEmpty(iSCSIPEs)) {
			for (ProtocolEndpoint curr : iSCSIPEs) {
				retVal.add(curr.getNaaIdentifier());
			}
		}

		logger.info(
				"queryProtocolEndPoint: getISCSIProtocolEndpointUUIDsByArray: Fetched ISCSI PE IDs successfully: {}",
				retVal);

		return retVal;
	}

	private ProtocolEndpointObjectBean convertToISCSIProtocolEndPoint(ProtocolEndpoint curr)
			throws StorageFaultException, NotFoundException {
		ProtocolEndpointObjectBean toReturn = new ProtocolEndpointObjectBean();
		ProtocolEndpointInbandIdBean peId = new ProtocolEndpointInbandIdBean();
		// The PE uuid and the NAA id are the two values queryProtocolEndPoints matches requested
		// ids against.
		toReturn.setUniqueIdentifier(curr.getUuid());
		toReturn.setInBandBindCapability("NONE");
		peId.setProtocolEndpointType("SCSI");
		peId.setLunId(curr.getNaaIdentifier());
		toReturn.setInBandId(peId);
		return toReturn;
	}

	private ArrayList<StorageCapabilityBean> getStorageCapabilities(List<String> capabilityUniqueId)
			throws StorageFaultException, NotFoundException {

		ArrayList<StorageCapabilityBean> storageCapabilityBeans = new ArrayList<StorageCapabilityBean>();
		Capabilities capabilities = storageClientService.getCapabilities();
		// Null or empty ids return every capability record. Otherwise records are kept when their
		// uuid is in the list, and unknown ids are silently absent.
		if (CollectionUtils.isEmpty(capabilityUniqueId)) {
			List<Capability> capabilites = capabilities.getRecords();
			prepareListofStorageCapability(storageCapabilityBeans, capabilites);
		} else {
			List<Capability> finalList = capabilities.getRecords().stream()
					.filter(e -> capabilityUniqueId.contains(e.getUuid())).collect(Collectors.toList());
			prepareListofStorageCapability(storageCapabilityBeans, finalList);
		}

		return storageCapabilityBeans;
	}

	/**
	 * Converts the storage capabilities into beans and appends them to the list
	 * 
	 * @param storageCapabilityBeans
	 *            the list to fill
	 * @param capabilites
	 *            the capabilities returned by the storage
	 */
	private void prepareListofStorageCapability(ArrayList<StorageCapabilityBean> storageCapabilityBeans,
			List<Capability> capabilites) {
		// Description, uuid and name are copied; each record becomes one bean appended to the
		// caller's list.
		for (Capability capability : capabilites) {
			StorageCapabilityBean capabilityBean = new StorageCapabilityBean();
			capabilityBean.setCapabilityDetail(capability.getDescription());
			capabilityBean.setUniqueIdentifier(capability.getUuid());
			capabilityBean.setCapabilityName(capability.getName());
			storageCapabilityBeans.add(capabilityBean);
		}
	}
	
	/**
	 * Helper method for weaving the FlexVol information into a datastore capacity
	 * bean to be sent via the web service
	 * 
	 * @param capabilityProfileUniqueIds
	 *            the capability profiles to set the return stats for
	 * @param dSUUID
	 *            the UUID of the datastore
	 * @param volumes
	 *            the flexvols backing the datastore
	 * @return the populated interchange bean
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	private List<ContainerSpaceStatsBean> generateDatastoreSpaceStats(List<String> capabilityProfileUniqueIds,
			String dSUUID, List<Volume> volumes) throws NotFoundException, StorageFaultException {

		List<ContainerSpaceStatsBean> retVal = new ArrayList<ContainerSpaceStatsBean>();
		// With no profiles requested, a single null entry yields one bean keyed by the datastore
		// id.
		if (capabilityProfileUniqueIds == null || capabilityProfileUniqueIds.size() == 0) {
			capabilityProfileUniqueIds = new ArrayList<String>();
			capabilityProfileUniqueIds.add(null);
		}
		for (String currCapabilityProfile : capabilityProfileUniqueIds) {
			ContainerSpaceStatsBean theStats = new ContainerSpaceStatsBean();
			theStats.setLogicalFree(0L);
			theStats.setLogicalLimit(0L);
			theStats.setLogicalUsed(0L);
			theStats.setPhysicalFree(0L);
			theStats.setPhysicalTotal(0L);
			theStats.setPhysicalUsed(0L);
			theStats.setObjectId(dSUUID);
			if (currCapabilityProfile != null) {
				theStats.setObjectId(currCapabilityProfile);
			}
			if (CollectionUtils.isNotEmpty(volumes)) {
				for (Volume flexvol : volumes) {

					// With a profile id, supportsCapabilityProfile either throws NotFoundException
					// or returns false, and false skips the volume; only the null profile sums
					// volumes.
					if (currCapabilityProfile != null && !supportsCapabilityProfile(currCapabilityProfile, flexvol)) {
						continue;
					}
					// Logical used grows only for volumes that report logical capacity, and each
					// value is converted to MB with the volume's own unit.
					if(null != flexvol.getCapacity().getLogicalCapacity()) {
						theStats.setLogicalUsed(theStats.getLogicalUsed() + Utils.convertSizeToMB(flexvol.getCapacity().getUnit(),
								flexvol.getCapacity().getLogicalCapacity().getUsed()));
					}
					theStats.setLogicalFree(theStats.getLogicalFree() + Utils.convertSizeToMB(
							flexvol.getCapacity().getUnit(), flexvol.getCapacity().getAvailable()));

					// Logical limit and physical total both add up the volume sizes, while logical
					// free adds the available space.
					theStats.setLogicalLimit(theStats.getLogicalLimit() + Utils.convertSizeToMB(
							flexvol.getCapacity().getUnit(), flexvol.getCapacity().getSize()));
					
					theStats.setPhysicalTotal(theStats.getPhysicalTotal() + Utils.convertSizeToMB(
							flexvol.getCapacity().getUnit(), flexvol.getCapacity().getSize()));
					theStats.setPhysicalUsed(theStats.getPhysicalUsed() + Utils.convertSizeToMB(
							flexvol.getCapacity().getUnit(), flexvol.getCapacity().getPhysicalUsed()));

				}
			}
			theStats.setLogicalUsed(theStats.getLogicalUsed());
			theStats.setLogicalFree(theStats.getLogicalFree());
			theStats.setLogicalLimit(theStats.getLogicalLimit());
			theStats.setPhysicalTotal(theStats.getPhysicalTotal());
			theStats.setPhysicalUsed(theStats.getPhysicalUsed());
			// Physical free is total minus used after summing: volumes of 102400 MB and 51200 MB
			// with 20480 MB and 10240 MB physically used give total 153600, used 30720 and free
			// 122880.
			theStats.setPhysicalFree(theStats.getPhysicalTotal() - theStats.getPhysicalUsed());
			retVal.add(theStats);
		}
		return retVal;
	}

	/**
	 * Get the flex volumes with the given UUIDs on a particular svm
	 * 
	 * @param storageArrayUUID
	 *            the SVM UUID we are interested in
	 * @param volumeUUIDs
	 *            the UUIDs of the volumes
	 * @return the list of flex volumes
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	private List<Volume> getVolumesByUUIDs(String storageArrayUUID, List<String> volumeUUIDs)
			throws StorageFaultException, NotFoundException {
		List<Volume> temp = new ArrayList<Volume>();
		// Copies the mapper's result into a new mutable list for the caller.
		temp.addAll(vvolEndPointMapper.getFlexVols(volumeUUIDs, storageArrayUUID));
		return temp;
	}

	/**
	 * Capability profiles are not supported: a non-empty profile id raises
	 * NotFoundException, otherwise false is returned
	 * 
	 * @param currCapabilityProfile
	 *            capability profile id
	 * @param flexvol
	 *            the volume that may or may not support currCapabilityProfile
	 * @return false
	 * @throws NotFoundException
	 * @throws StorageFaultException
	 */

	private boolean supportsCapabilityProfile(String currCapabilityProfile, Volume flexvol)
			throws NotFoundException, StorageFaultException {
		// Any id Utils.isReal accepts throws NotFoundException. Anything else returns false, so no
		// volume is ever counted for a profile.
		if (Utils.isReal(currCapabilityProfile)) {
			logger.error("supportsCapabilityProfile: capability profile passed: " + currCapabilityProfile
					+ ", which is not supported.");
			throw new NotFoundException(Messages.get("no.storage.capabilities.found"));
		}
		return false;
	}

	/*****************
	 * Other Methods *
	 ****************/

	/**
	 * This is the vmware facing method used to attempt to convert vmware UUID's of
	 * protocol endpoints to Bean ids used by the FlexVol controller.
	 * 
	 * @param vcGuid
	 *            the vCenter GUID of the session
	 * @param vmwarePEs
	 *            the list of protocol endpoints vmware sent up
	 * 
	 * @return the UUIDs of the matching protocol endpoints
	 * @throws StorageFaultException
	 */
	private List<String> findPEBeanIdFromVMwareSentPEUUID(String vcGuid,
			List<ProtocolEndpointObjectBean> vmwarePEs) throws StorageFaultException, NotFoundException {

		List<String> peUuidsToReturn = new ArrayList<>();
		List<String> naaIdsList = new ArrayList<>();
		List<String> ipAddresses = new ArrayList<>();

		try {
			// A null or empty input returns an empty list without calling any service.
			if (!Utils.isReal(vmwarePEs)) {
				logger.debug(
						"setPEContext::findPEBeanIdFromVMwareSentPEUUID: vmwarePEs in request is invalid or null!");
				return peUuidsToReturn;
			}
			logger.debug("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Size of the vmwarePEs {}", vmwarePEs.size());
			// PEs are split by in-band type, compared case-insensitively: SCSI goes to the iSCSI
			// list, NFS and NFS 4.x to the NFS list, and other types are ignored. A PE with a null
			// in-band id or type raises NullPointerException, which the catch below turns into a
			// storage fault.
			List<ProtocolEndpointObjectBean> iscsiVmwarePEs = vmwarePEs.stream()
					.filter(vmwarePE -> (vmwarePE.getInBandId().getProtocolEndpointType()
							.equalsIgnoreCase(ProtocolEndpointTypeEnum.SCSI.value())))
					.collect(Collectors.toList());
			List<ProtocolEndpointObjectBean> nfsVmwarePEs = vmwarePEs.stream()
					.filter(vmwarePE -> (vmwarePE.getInBandId().getProtocolEndpointType()
							.equalsIgnoreCase(ProtocolEndpointTypeEnum.NFS.value()))
							|| vmwarePE.getInBandId().getProtocolEndpointType().equalsIgnoreCase(ProtocolEndpointTypeEnum.NFS_4_X.value()))
					.collect(Collectors.toList());

			logger.debug("findPEBeanIdFromVMwareSentPEUUID: iscsiVmwarePE's = "
					+ String.join(", ",
							iscsiVmwarePEs.stream().map(x -> x.getInBandId().getLunId()).collect(Collectors.toList())));
			logger.debug("findPEBeanIdFromVMwareSentPEUUID: nfsVmwarePE's = " + String.join(", ", nfsVmwarePEs.stream()
					.map(x -> x.getUniqueIdentifier()).collect(Collectors.toList())));

			// Non-blank LUN ids of the SCSI PEs are resolved to PE uuids through the provisioning
			// service.
			extractNaaIdsFromVmwarePEs(iscsiVmwarePEs, naaIdsList);
			if (Utils.isReal(naaIdsList)) {
				logger.debug("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Size of the input naaIdentifiersList: {}",
						naaIdsList.size());
				getPEUuidFromNaaId(vcGuid, peUuidsToReturn, naaIdsList);
			} else {
				logger.error("setPEContext::findPEBeanIdFromVMwareSentPEUUID: NaaIdentifier not found in the request!");
			}

			// NFS PEs carrying an IP are resolved by IP below. Those without one contribute the
			// unique identifier vCenter sent, unchanged.
			for (ProtocolEndpointObjectBean peBean : nfsVmwarePEs) {
				if (Utils.isReal(peBean.getInBandId().getIpAddress())) {
					ipAddresses.add(peBean.getInBandId().getIpAddress());
				} else {
					peUuidsToReturn.add(peBean.getUniqueIdentifier());
				}
			}

			// The result lists iSCSI uuids first, then NFS ids taken as sent, then NFS uuids found
			// by IP address.
			if (Utils.isReal(ipAddresses)) {
				logger.debug("Found IPs for some PE records from request without UniqueIdentifiers : " + ipAddresses);
				List<com.soltevo.vasa.provider.externalservice.nfs.model.ProtocolEndpoint> nFSPEs = oTVNFSClientService
						.getProtocolEndpointsByIpAddresses(vcGuid, ipAddresses);
				logger.debug("Returned nfs PE size : " + nFSPEs.size());
				nFSPEs.forEach(nfsPE -> {
					peUuidsToReturn.add(nfsPE.getUuid().toString());
				});
			}
		} catch (NullPointerException e) {
			logger.error("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Caught NullPointerException: ", e);
			throw new StorageFaultException(e.getMessage());
		} catch (NotFoundException e) {
			logger.error("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Caught NotFoundException: ", e);
			throw e;
		} catch (StorageFaultException e) {
			logger.error("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Caught StorageFaultException: ", e);
			throw e;
		} catch (Exception e) {
			logger.error("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Caught exception: ", e);
			throw new StorageFaultException(e.getMessage());
		}
		return peUuidsToReturn;
	}

	private void extractNaaIdsFromVmwarePEs(List<ProtocolEndpointObjectBean> vmwarePEs, List<String> naaIdsList) {
		for (ProtocolEndpointObjectBean pe : vmwarePEs) {
			// Null PEs and PEs without an in-band id are skipped, and only non-blank LUN ids are
			// collected.
			if ((pe == null) || (pe.getInBandId() == null)) {
				continue;
			}
			String naaIdentifier = pe.getInBandId().getLunId();
			if (StringUtils.isReal(naaIdentifier)) {
				naaIdsList.add(naaIdentifier);
			}
		}
	}

	private void getPEUuidFromNaaId(String vcGuid, List<String> peUuidsToReturn, List<String> naaIdsList)
			throws StorageFaultException, NotFoundException {

		List<ProtocolEndpoint> peList = new ArrayList<>();
		// More than 100 NAA ids are resolved in batches of 100, the same limit used by
		// queryISCSIProtocolEndPointsByIDs.
		if (naaIdsList.size() > 100) {
			Collection<List<String>> subLists = CommonUtils.prepareChunks(naaIdsList, 100);
			logger.debug("setPEContext::findPEBeanIdFromVMwareSentPEUUID: Chunk list size is : " + subLists.size());
			for (List<String> idsInChunk : subLists) {
				List<ProtocolEndpoint> chunkedPEList = provisioningClientService.getAllPEByNAAIdentifiersOrUuids(vcGuid,
						idsInChunk);
				if (Utils.isReal(chunkedPEList)) {
					peList.addAll(chunkedPEList);
				}
			}
		} else {
			peList = provisioningClientService.getAllPEByNAAIdentifiersOrUuids(vcGuid, naaIdsList);
		}
		// Null entries are filtered out, and the uuids are appended to the caller's list rather
		// than returned.
		if (Utils.isReal(peList)) {
			List<String> peUuidList = peList.stream()
					.filter(pe -> Objects.nonNull(pe))
					.map(ProtocolEndpoint::getUuid)
					.collect(Collectors.toList());
			peUuidsToReturn.addAll(peUuidList);
		}
	}

	/**
	 * Looks up the flexvol backing the given LUN
	 * 
	 * @param lun
	 *            the lun whose volume we are looking for
	 * @return the flexvol
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	public Volume findFlexVolForLun(Lun lun) throws StorageFaultException, NotFoundException {
		// The SVM is looked up by the LUN's SVM uuid, and the volume is then searched by the LUN's
		// volume name on that SVM.
		return findFlexVolumeByNameAndController(getStorageController(lun.getSvm().getUuid()), (lun.getVolume().getName()));
	}

	public Volume findFlexVolumeByNameAndController(Svm controller, String name) {
		return findFlexVolumeByNameAndController(controller, name, false);
	}

	private Volume findFlexVolumeByNameAndController(Svm controller, String name, boolean canBeStale) {
		return null;
	}

	/**
	 * Returns the containers to show the user
	 * 
	 * @param arrayId
	 *            the storage array UUID
	 * @param session
	 *            the current VASA session
	 * @return the list of containers associated w/ the storage array
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	private List<Container> findContainersForArray(String arrayId, VasaSession session)
			throws StorageFaultException, NotFoundException {
		// Containers are taken from the storage array id alone; the session parameter does not
		// narrow them, and queryStorageContainerIdentifierForArray filters by vCenter afterwards.
		List<Container> allContainers = containersService.getContainersFromSVMs(arrayId);
		logger.debug("returnLisstOfContainers : " + allContainers);
		return allContainers;
	}

	/**
	 * Convert all the {@link Lun} objects to their uuid strings
	 * 
	 * @param list
	 *            list of {@link Lun} objects
	 * @return list of uuid strings representing the objects
	 */
	public List<String> convertLunObjectsToUuidList(List<Lun> list) {
		List<String> retVal = new ArrayList<String>();
		// A null list gives an empty result; otherwise the uuids are returned in the list's order.
		if (list == null) {
			return retVal;
		}
		for (Lun curr : list) {
			retVal.add(curr.getUuid());
		}
		return retVal;
	}

	/**
	 * This method returns a list of mapped regular Luns for a given controller. We
	 * need to filter the List in order to remove Boot Luns
	 * 
	 * @return the list of mapped regular Luns
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	public List<Lun> findRegularMappedLunBeansByController(String svmUuid) throws StorageFaultException, NotFoundException {
		List<Lun> retVal = new ArrayList<Lun>();
		Set<Lun> regularMappedLun = new HashSet<>();
		// A null SVM uuid returns an empty list without calling storage.
		if (svmUuid != null) {
			logger.debug("Getting Luns for SVM : " + svmUuid);
			try {
				// Only LUNs of type "regular" are requested. A LUN is kept only when it has at
				// least one LUN map, that is, when it is mapped to an igroup.
				List<Lun> regularLunList = storageClientService.getLunsBySVMAndLunType(svmUuid, "regular");

				if (regularLunList != null) {
					for (Lun regularLun : regularLunList) {
						if (regularLun != null && regularLun.getLunMap() != null && regularLun.getLunMap().size() > 0) {
							regularMappedLun.add(regularLun);
						}
					}
				}
				// The HashSet collapses LUNs that are equal by Lun.equals, so the output order is
				// the set's iteration order, not the storage order.
				retVal.addAll(regularMappedLun);

			} catch (Exception ex) {
				logger.error("No regular Lun found: ", ex);
			}
		}
		return retVal;
	}

	/**
	 * Get the cluster with the given uuid
	 * 
	 * @param uuid
	 *            cluster's uuid
	 * @return the cluster
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */

	public Cluster getCluster(UUID uuid) throws StorageFaultException, NotFoundException {
		// Returns the storage service's result unchanged, including null, which
		// convertToStorageArray checks for.
		Cluster retVal = storageClientService.getClusterByUuid(uuid);
		return retVal;
	}

	/**
	 * Orders the controller IDs of the given SVMs: controllers that have both
	 * mapped regular LUNs and NFS protocol endpoints come first, then the others;
	 * each group is ordered by the total count of LUNs and protocol endpoints.
	 * 
	 * @param vcGuid
	 *            the vCenter GUID
	 * @param svmList
	 *            the SVMs to order
	 * @return list of controller IDs to be used for getting LUNs and nfsPeBeans
	 * @throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	public List<String> getControllerIdsByLunAndNasPEBeanCountsDescending(String vcGuid, List<Svm> svmList)
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException, NotFoundException {
		Map<String, Integer> lunCountsByController = new HashMap<>();
		Map<String, Integer> nasPeBeansByController = new HashMap<>();
		Map<String, Integer> totalCountsForControllerWithBoth = new HashMap<>();
		Map<String, Integer> totalCountsForControllerWithOnlyOne = new HashMap<>();

		for (Svm svm : svmList) {
			// The key is the SVM UUID, so each SVM keeps its own counts.
			String controllerId = svm.getUuid();
			// Each SVM gets its distinct NFS endpoint count for this vCenter and its mapped
			// regular LUN count.
			logger.debug("getControllerIdsByLunAndNasPEBeanCountsDescending : controllerId = " + controllerId);

			nasPeBeansByController.put(controllerId,
					vvolEndPointMapper.findDistinctProtocolEndpoints(svm, "nfs", vcGuid).size());
			lunCountsByController.put(controllerId, findRegularMappedLunBeansByController(svm.getUuid()).size());

			int lunCounts = lunCountsByController.get(controllerId);
			int nasPeCounts = nasPeBeansByController.get(controllerId);

			// SVMs with both LUNs and NFS endpoints go to the first group, the rest to the second,
			// each keyed by the sum. A has 3 LUNs and 2 PEs, so it enters the first group with 5.
			// B has 0 LUNs and 4 PEs, so it enters the second with 4. A comes before B whatever
			// the totals.
			if (lunCounts > 0 && nasPeCounts > 0) {
				totalCountsForControllerWithBoth.put(controllerId, (lunCounts + nasPeCounts));
			} else {
				totalCountsForControllerWithOnlyOne.put(controllerId, (lunCounts + nasPeCounts));
			}
		}

		// getKeysSortedByValues returns an ArrayList of the map's keys, which are Strings here, so
		// the cast holds and addAll can append the second group.
		List<String> retVal = (List<String>) getKeysSortedByValues(totalCountsForControllerWithBoth);
		retVal.addAll((Collection<? extends String>) getKeysSortedByValues(totalCountsForControllerWithOnlyOne));
		return retVal;
	}

	/**
	 * Walks the LUNs and looks up their controllers and backing flexvols, caching
	 * both; no LUN is currently added to the returned set.
	 * 
	 * @param toAdvertise
	 *            the list of LUNs to advertise to the API client
	 * @return the set of LUNs to stop advertising to the API client
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */
	public Set<Lun> removeDeletedLunBeans(Collection<Lun> toAdvertise) throws StorageFaultException, NotFoundException {
		Set<Lun> retVal = new HashSet<Lun>();
		Map<String, Svm> controllerCache = new HashMap<String, Svm>();
		Map<String, Volume> flexvolCache = new HashMap<String, Volume>();

		for (Lun curr : toAdvertise) {
			// first lets find the controller for the container
			Svm scb = controllerCache.get(curr.getSvm().getUuid());
			// Controllers are cached per SVM uuid, so each SVM is fetched once however many LUNs
			// it holds.
			if (scb == null) {
				scb = getStorageController(curr.getSvm().getUuid());
				controllerCache.put(curr.getSvm().getUuid(), scb);
			}
			if (scb != null) {
				// The flexvol cache key joins SVM uuid and volume name with "-", so same-named
				// volumes on different SVMs stay separate entries.
				String key = scb.getUuid() + "-" + curr.getVolume().getName();
				Volume flexvol = flexvolCache.get(key);
				if (flexvol == null) {
					flexvol = findFlexVolumeByNameAndController(scb, curr.getVolume().getName());
					flexvolCache.put(key, flexvol);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns the mapped regular LUNs of all SVMs associated with the vCenter of
	 * the current session
	 * 
	 * @return the list of mapped regular Luns
	 * @throws InvalidSessionException
	 * @throws StorageFaultException
	 * @throws NotFoundException
	 */

	public List<Lun> getAllLunsBySession()
			throws com.soltevo.vasa.vvol.exceptions.InvalidSessionException, StorageFaultException, NotFoundException {
		// Unlike filterLunsForVcenter, a missing session here is an InvalidSessionException.
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
		if (session == null) {
			logger.error("Vasa session is null method getAllLunsBySession");
			throw new com.soltevo.vasa.vvol.exceptions.InvalidSessionException(
					Messages.get("session.interceptor.null.session"));
		}
		logger.debug("Inside getAllLunsBySession:: Getting all Lun for vCenter uuid: " + session.getVcGuid());
		List<Lun> allLuns = new ArrayList<Lun>();
		List<String> svmUuids = new ArrayList<>();
		// The mapped regular LUNs of every SVM associated with the vCenter are gathered without
		// the initiator filter, so LUNs mapped only to other hosts' igroups are included.
		svmUuids = vCenterClientService.getVcenterSvmAssociations(session.getVcGuid());
		if (Utils.isReal(svmUuids)) {
			for (String svmUuid : svmUuids) {
				allLuns.addAll(findRegularMappedLunBeansByController(svmUuid));
			}
		}
		return allLuns;
	}

	private void validateBitmapParameters(Long segmentStartOffsetBytes, Long segmentLengthBytes, VVol snapshotVvol)
			throws InvalidArgumentException {
		// A null or negative length or offset is rejected with an argument-specific message.
		if (segmentLengthBytes == null || segmentLengthBytes.longValue() < 0L) {
			logger.error("validateBitmapParameters: segmentLengthBytes is invalid");
			throw ErrorMapper.newInvalidArgumentException(
					Messages.get("cmode.vasa.provider.invalid.segment.length", segmentLengthBytes));
		}
		if (segmentStartOffsetBytes == null || segmentStartOffsetBytes.longValue() < 0L) {
			logger.error("validateBitmapParameters: segmentStartOffsetBytes is invalid");
			throw ErrorMapper.newInvalidArgumentException(
					Messages.get("cmode.vasa.provider.invalid.segment.offset", segmentStartOffsetBytes));
		}

		// The offset and the length are each compared in MB with the vvol size in MB, using Utils
		// conversions.
		if (Utils.convertSizeInBytesToMB(segmentStartOffsetBytes.doubleValue()) > snapshotVvol.getSizeInMB()) {
			logger.error("validateBitmapParameters: segmentStartOffsetBytes is greater than Snapshot Vvol size");
			throw ErrorMapper
					.newInvalidArgumentException(Messages.get("cmode.vasa.provider.segment.offset.greater",
							Utils.convertSizeInBytesToMB(segmentStartOffsetBytes.doubleValue()),
							snapshotVvol.getSizeInMB()));

		}
		if (Utils.convertSizeInBytesToMB(segmentLengthBytes.doubleValue()) > snapshotVvol.getSizeInMB()) {
			logger.error("validateBitmapParameters: segmentLengthBytes is greater than Snapshot Vvol size");
			throw ErrorMapper.newInvalidArgumentException(Messages.get("cmode.vasa.provider.segment.length.greater",
					Utils.convertSizeInBytesToMB(segmentLengthBytes.doubleValue()), snapshotVvol.getSizeInMB()));

		}
		// Their sum is then compared in bytes with the vvol size converted to bytes. This catches
		// segments whose parts fit individually but run past the end together.
		if (segmentStartOffsetBytes.longValue() + segmentLengthBytes.longValue() > Utils
				.convertSizeInMBToBytes(snapshotVvol.getSizeInMB())) {
			logger.error(
					"validateBitmapParameters: total of segmentLengthBytes and segmentStartOffsetBytes is greater than Snapshot Vvol size");
			throw ErrorMapper.newInvalidArgumentException(Messages.get("segment.offset.greater.than.vvol.size",
					(segmentStartOffsetBytes.longValue() + segmentLengthBytes.longValue()),
					Utils.convertSizeInMBToBytes(snapshotVvol.getSizeInMB())));

		}
	}

	private boolean checkCommonAncestory(VVol vVol, VVol baseVVol)
			throws StorageFaultException, InvalidArgumentException, NotFoundException {
		logger.info("checkCommonAncestory : starting....");
		// A null base counts as sharing ancestry, while a null vvol does not.
		if (baseVVol == null) {
			logger.error("checkCommonAncestory : base vVolUUID is null. baseVVol : {}", vVol);
			return true;
		} else if (vVol == null) {
			logger.error("checkCommonAncestory : vVolUUID is null. vVol : {}", vVol);
			return false;
		} else {
			VVol vVolRef = vVol;
			VVol baseVVolRef = baseVVol;
			// Each chain is walked up by repeatedly fetching the current ancestor, one service
			// call per step. The walk stops at a vvol with no ancestor or when the ancestor cannot
			// be found.
			while (vVolRef != null && vVolRef.getAncestor() != null) {
				List<VVol> vvolsList = vmMgmtClientService.getVirtualVolumes(List.of(vVolRef.getAncestor()));
				if (CollectionUtils.isNotEmpty(vvolsList)) {
					vVolRef = vvolsList.get(0);
				} else {
					logger.debug("checkCommonAncestory : No more ancestors found for vVolRef");
					break;
				}
			}
			while (baseVVolRef != null && baseVVolRef.getAncestor() != null) {
				List<VVol> vvolsList = vmMgmtClientService.getVirtualVolumes(List.of(baseVVolRef.getAncestor()));
				if (CollectionUtils.isNotEmpty(vvolsList)) {
					baseVVolRef = vvolsList.get(0);
				} else {
					logger.debug("checkCommonAncestory : No more ancestors found for baseVVolRef");
					break;
				}
			}
			// Both walks end at the root they reached, and the volumes share ancestry when those
			// roots have the same uuid. Snapshot S→B→R and base B→R both reach R and pass.
			if (vVolRef != null && baseVVolRef != null) {
				if (vVolRef.getUuid().equals(baseVVolRef.getUuid())) {
					logger.info("checkCommonAncestory : common ancestry found: end");
					return true;
				}
				logger.info("checkCommonAncestory : common ancestry not found: end");
				return false;
			}
			logger.debug(
					"checkCommonAncestory : walking off at the end of reference tree, hence marked as common ancestry found ");
			return true;
		}
	}

	@Override
	public List<QueryFaultDomainBean> getAllFaultDomains(List<String> faultDomainIds) throws Exception {
		logger.info("getAllFaultDomains : starting with ids: " + faultDomainIds);
		List<QueryFaultDomainBean> retVal = new ArrayList<>();
		SVMPeerResponse peersResponse;
		// No ids means all SVM peer records; otherwise peers are looked up by the requested SVM
		// uuids.
		if (CollectionUtils.isEmpty(faultDomainIds)) {
			peersResponse = storageClientService.getAllSvmPeers();
		} else {
			peersResponse = storageClientService.getSvmPeersBySvmUuid(faultDomainIds);
		}
		logger.debug("getAllFaultDomains: Peers response received from storage " + peersResponse);

		// A null response or a null record list returns an empty list; requested ids are then not
		// reported as NotFound either.
		if (peersResponse == null || peersResponse.getRecords() == null) {
			logger.info("getAllFaultDomains : return with empty list");
			return retVal;
		}
		List<SVMPeer> peers = peersResponse.getRecords();
		Set<String> uniqueSet = new HashSet<>();
		// Every peer record with an SVM reference adds one entry. The uniqueSet counts distinct
		// SVM uuids, and once that count exceeds maxBatchSize, each further record, even for a
		// uuid already seen, gets a TooMany error. With a limit of 2 and uuids A, B, C, A, the
		// entries are A and B with details, then C and A with TooMany.
		for (SVMPeer curr : peers) {
			SVMReference svm = curr.getSvm();
			if (svm != null) {
				uniqueSet.add(svm.getUuid().toString());
				if (uniqueSet.size() > maxBatchSize) {
					retVal.add(convertToFaultDomainIdBeanWithTooManyError(svm.getUuid().toString()));
				} else {
					retVal.add(convertToFaultDomainInfo(svm));
				}
			}
		}
		if (faultDomainIds != null) {
			// report the requested ids that were not found
			for (String id : faultDomainIds) {
				// Requested ids are compared as strings with the peers' uuid strings, and each one
				// absent from uniqueSet adds a NotFound entry after the found ones.
				if (!uniqueSet.contains(id)) {
					retVal.add(convertToFaultDomainIdBeanWithNotFoundError(id));
				}
			}
		}
		logger.info("getAllFaultDomains : starting with faultDomains: " + retVal);
		return retVal;
	}

	/**
	 * The TooMany entry carries only the SVM id and the configured limit, not the fault-domain
	 * details.
	 */
	private QueryFaultDomainBean convertToFaultDomainIdBeanWithTooManyError(String id) {
		QueryFaultDomainBean faultDomain = new QueryFaultDomainBean();
		FaultDomainIdBean faultDomainId = new FaultDomainIdBean();
		faultDomainId.setId(id);
		faultDomain.setFaultDomainId(faultDomainId);
		VasaFaultException faultException = new VasaFaultException();
		faultException.setTooMany(new TooManyError(Long.valueOf(maxBatchSize)));
		faultDomain.setError(faultException);
		return faultDomain;
	}

	/**
	 * The NotFound entry echoes the requested id exactly as it was sent.
	 */
	private QueryFaultDomainBean convertToFaultDomainIdBeanWithNotFoundError(String id) {
		QueryFaultDomainBean faultDomain = new QueryFaultDomainBean();
		FaultDomainIdBean faultDomainId = new FaultDomainIdBean();
		faultDomainId.setId(id);
		faultDomain.setFaultDomainId(faultDomainId);
		VasaFaultException faultException = new VasaFaultException();
		faultException.setNotFound(new NotFoundError());
		faultDomain.setError(faultException);
		return faultDomain;
	}

	/**
	 * Each fault domain is one SVM: its id and its storage array id are both the SVM uuid, so
	 * vCenter can relate the fault domain to the array returned by queryStorageArrays.
	 */
	private QueryFaultDomainBean convertToFaultDomainInfo(SVMReference svm) {
		QueryFaultDomainBean faultDomain = new QueryFaultDomainBean();
		FaultDomainInfoBean faultDomainInfo = new FaultDomainInfoBean();
		faultDomainInfo.setId(svm.getUuid().toString());
		faultDomainInfo.setName(svm.getName());
		faultDomainInfo.setStorageArrayId(svm.getUuid().toString());
		faultDomain.setFaultDomainId(faultDomainInfo);
		return faultDomain;
	}
}
