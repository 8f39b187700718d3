package com.soltevo.vcenter.service.impl;

import com.google.gson.Gson;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.client.TaskUpdatePublisher;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.commons.task.model.DatastoreProtocol;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.DBOperationFailedException;
import com.soltevo.vcenter.exception.InvalidRequestException;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.externalservice.commonsservice.CommonsFeignClient;
import com.soltevo.vcenter.externalservice.rpvcenters.RPVcentersFeignClient;
import com.soltevo.vcenter.externalservice.vcenter.NativeVcenterFeignClient;
import com.soltevo.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.HostInfo;
import com.soltevo.vcenter.model.HostInfoResponse;
import com.soltevo.vcenter.model.VCenterBean;
import com.soltevo.vcenter.model.VCenterDetails;
import com.soltevo.vcenter.model.VCenterInfo;
import com.soltevo.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.VcenterSvms;
import com.soltevo.vcenter.persistense.Svm;
import com.soltevo.vcenter.persistense.VcenterSvmAssociation;
import com.soltevo.vcenter.repositories.VcenterBeanRepository;
import com.soltevo.vcenter.repositories.VcenterSvmRepository;
import com.soltevo.vcenter.service.StorageService;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.support.RefreshCertOnHost;
import com.soltevo.vcenter.taskmanager.impl.VVolMoveRollbackPublisher;
import com.soltevo.vcenter.util.EventManager;
import com.soltevo.vcenter.util.InitiatorMapper;
import com.soltevo.vcenter.util.JschUtil;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;
import com.soltevo.vcenter.util.VaultUtil;
import com.soltevo.vcenter.util.VcenterErrorCodes;
import com.soltevo.vcenter.vmware.EsxHostTaskManager;
import com.soltevo.vcenter.vmware.Initiator;
import com.soltevo.vcenter.vmware.initiators.HostInitiatorService;
import com.soltevo.vcenter.vmware.initiators.InitiatorFactory;
import com.vmware.vijava.vim25.mo.HostStorageSystem;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The Class VcenterServiceImpl.
 */
@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

	@Autowired
	InitiatorMapper initiatorMapper;

	@Autowired
	MessagesLoadConfig messages;

	@Autowired
	VVolMoveRollbackPublisher vVolMoveRollbackPublisher;

	/** The vault util. */
	@Autowired
	private VaultUtil vaultUtil;

	@Autowired
	VcenterBeanRepository vCenterRepository;

	@Autowired
	VcenterSvmRepository vCenterSvmRepository;

	@Autowired
	public StorageService storageService;

	@Autowired
	public CommonsFeignClient commonsServiceClient;

	@Autowired
	public RPVcentersFeignClient rpVcentersFeignClient;

	@Autowired
	public NativeVcenterFeignClient nativeVcenterFeignClient;

	@Autowired
	MDCUtil mdcUtil;

	@Value("${root.ca.cert}")
	private String rootCACert;

	/**
	 * Thread count of the pool created for each getHostInitiators call.
	 */
	@Value("${host.initiators.thread.pool.count}")
	Integer hostInitiatorsThreadPoolCount;

	@Value("${vmfs.host.rescan.thread.pool.count}")
	Integer vmfsHostRescanThreadPoolCount;

	@Value("${host.thread.sleep}")
	Integer hostThreadSleepTime;

	@Value("${sleep.before.registration.delay}")
	Integer sleepBeforeRegistration;

	/**
	 * Injected lazily, so the manager is resolved on first use rather than when this service is
	 * created.
	 */
	@Autowired
	@Lazy
	VCenterCommunicationManager vcenterCommunicationManager;

	@Autowired
	EventManager eventManager;

	@Autowired
	JschUtil jschUtil;

	@Autowired
	RefreshCertOnHost refreshCertOnHost;

	@Autowired
	private EsxHostTaskManager esxHostTaskManager;

	@Autowired
	public JobUtility jobUtility;

	@Autowired
	@Qualifier("RescanAndMountTradNfsDSOnIndividualHostTaskPublisher")
	TaskPublisher rescanAndMountTradNfsDSOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountTradVmfsDSOnIndividualHostTaskPublisher")
	TaskPublisher rescanAndMountTradVmfsDSOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("UnmapFailedHostsTaskPublisher")
	TaskPublisher unmapFailedHostsTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher;

	@Autowired
	@Qualifier("RescanAndMountOnIndividualHostTaskPublisher")
	TaskPublisher rescanAndMountOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("UnmountOnIndividualHostTaskPublisher")
	TaskPublisher UnmountOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher rescanAndMountOnIndividualHostTaskUpdatePublisher;

	@Autowired
	@Qualifier("RefreshCertsTaskPublisher")
	TaskPublisher refreshCertsTaskPublisher;

	@Autowired
	@Qualifier("PublishCertsTaskPublisher")
	TaskPublisher publishCertsTaskPublisher;

	@Autowired
	@Qualifier("RegisterAndUnregisterTaskPublisher")
	TaskPublisher registerAndUnregisterTaskPublisher;

	@Autowired
	@Qualifier("UnpublishCertsTaskPublisher")
	TaskPublisher unpublishCertsTaskPublisher;
	
	@Autowired
	@Qualifier("RegistrationTaskPublisher")
	TaskPublisher registrationTaskPublisher;

	@Autowired
	@Qualifier("UnregistrationTaskPublisher")
	TaskPublisher unregistrationTaskPublisher;

	@Autowired
	@Qualifier("RefreshCertificatesOnIndividualHostTaskPublisher")
	TaskPublisher refreshCertificatesOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("RefreshCertificatesOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher refreshCertificatesOnIndividualHostTaskUpdatePublisher;

	@Autowired
	@Qualifier("UnmountDatastoreOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher unmountDatastoreOnIndividualHostTaskUpdatePublisher;

	@Autowired
	@Qualifier("RescanAdapterOnIndividualHostTaskPublisher")
	TaskPublisher rescanAdapterOnIndividualHostTaskPublisher;

	@Autowired
	InitiatorFactory initiatorFactory;

	/** The Gson. */
	private Gson gson;

	private static final String AUTH_HEADER_KEY = "authHeader";

	private AuthorizationUtil authUtil = new AuthorizationUtil();

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

	@Autowired
	private AppManagementUtil appManagementUtil;

	/**
	 * Instantiates a new vcenter service impl.
	 */
	public VcenterServiceImpl() {
		super();
		// In the shown code this Gson instance is used only to render debug log output.
		this.gson = new Gson();
	}

	/**
	 * Retrives the details of the stored vCenter(s).
	 * 
	 * @param vcenter_guid
	 *            - vCenter GUID whose details needs to be fetched; all vCenters when not set.
	 * @return VCenterDetails - details of the vCenter(s).
	 * @throws VcenterException
	 */
	@Override
	public VCenterDetails getVcenterDetails(String vcenter_guid) throws VcenterException {
		logger.debug("Calling Rest API to get vCenter details - getVcenterDetails");
		List<VCenterBean> vCenter = new ArrayList<VCenterBean>();
		VCenterDetails vCenterDetails = new VCenterDetails();

		try {
			try {
				// With a usable GUID only that vCenter is looked up. Otherwise all stored vCenters
				// are returned.
				if (Utils.isReal(vcenter_guid)) {
					vCenter = vCenterRepository.findByVcguid(vcenter_guid);
				} else {
					vCenter = vCenterRepository.findAll();
				}
			} catch (Exception e) {
				// Any repository failure is reported as a DB operation error, and the original
				// cause is not passed on.
				throw new DBOperationFailedException(VcenterErrorCodes.DBOperationError.errorCodeLevel(),
						"Exception occured while fetching details from database.");
			}

			// With no matching vCenters, an empty VCenterDetails is returned, not null and not an
			// error.
			if (vCenter != null && vCenter.size() > 0) {
				List<VCenterInfo> vCenterInfo = new ArrayList<VCenterInfo>();
				for (VCenterBean vc : vCenter) {
					VCenterInfo vcInfo = new VCenterInfo();
					vcInfo.setVcguid(vc.getVcguid());
					vcInfo.setIp(vc.getHostName());
					vCenterInfo.add(vcInfo);
					logger.debug("REST API get vCenterDetails: vcInfo : {}", gson.toJson(vcInfo));
				}
				vCenterDetails.setRecords(vCenterInfo);
				// numRecords always equals the number of records set above, for example 3 beans
				// give 3 records and numRecords 3.
				vCenterDetails.setNumRecords(vCenter.size());
				logger.debug("REST API get vCenterDetails: vCenterDetails finally : {}", gson.toJson(vCenterDetails));
			}

		} catch (RemoteAccessException e) {
			logger.error("Exception in get vCenterDetails: " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (NullPointerException e) {
			logger.error("Exception in get vCenterDetails: " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
					"Null pointer exceoption ocured.");
		}
		logger.debug("REST API get vCenterDetails: executed successfully.");
		return vCenterDetails;
	}

	/**
	 * Convert from vcenter svm association from DB
	 * 
	 * @param vCenterSvm
	 * 
	 * @return VcenterStorageArrayAssociationResponse
	 */
	private VcenterStorageArrayAssociationResponse convertVCSVMAssociationFromDB(VcenterSvmAssociation vCenterSvm) {

		logger.debug("VcenterServiceImpl: convertVCSVMAssociationFromDB with VcenterSvmAssociation : {}", vCenterSvm);
		VcenterStorageArrayAssociationResponse response = new VcenterStorageArrayAssociationResponse();

		// Iterates getSvms() directly. getAllVcenterSvmAssociations filters out empty SVM lists
		// before calling here.
		for (Svm svm : vCenterSvm.getSvms()) {
			VcenterSvms vcenterSvms = new VcenterSvms();
			vcenterSvms.setName(svm.getName());
			// falls back to the ONTAP SVM UUID when no legacy UUID is stored
			vcenterSvms.setLegacySvmUuid(svm.getLegacySvmUUID() == null ? svm.getOntapSvmUUID() : svm.getLegacySvmUUID());
			vcenterSvms.setOntapSvmUuid(svm.getOntapSvmUUID());
			response.addStorageArraysItem(vcenterSvms);
		}

		response.setVcguid(vCenterSvm.getVcGuid());
		logger.debug("ClusterStorageArrayDetails: {}", gson.toJson(response));
		return response;
	}

	/**
	 * Retrives the details of vCenters/Storage arrays associations
	 * 
	 * @param vcenter_guid
	 * @return VcenterStorageArrayAssociationResponse
	 * @throws VcenterException
	 */
	@Override
	public VcenterStorageArrayAssociationResponse getVcenterSvmAssociations(String vcenter_guid)
			throws VcenterException {
		logger.debug("Calling Rest API to get vCenter and SVM association details for vcGuid : {}", vcenter_guid);
		// When the GUID is not real or no row matches, this empty association is what gets
		// converted.
		VcenterSvmAssociation svmAssociation = new VcenterSvmAssociation();
		List<VcenterSvmAssociation> vCenterSvms = new ArrayList<VcenterSvmAssociation>();
		VcenterStorageArrayAssociationResponse response = new VcenterStorageArrayAssociationResponse();

		try {
			if (Utils.isReal(vcenter_guid)) {
				vCenterSvms = vCenterSvmRepository.findByVcGuid(vcenter_guid);
				if(CollectionUtils.isNotEmpty(vCenterSvms)) {
					// When several associations share a GUID, only the first one returned is used.
					svmAssociation = vCenterSvms.get(0);
				}
			}
			logger.debug("SVM Assosiaction: " + gson.toJson(svmAssociation));
			response = convertVCSVMAssociationFromDB(svmAssociation);

		} catch (RemoteAccessException e) {
			logger.error("Exception in get vCenter and SVM association : {}", e);
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (NullPointerException e) {
			logger.error("Exception in get vCenter and SVM association : {}", e);
			throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(), e.getMessage());
		}

		logger.debug("REST API get vCenter and SVM association : executed successfully : {}", response);
		return response;
	}

	/**
	 * Retrives the details of all vCenters/Storage arrays associations
	 * 
	 * @return AllVcenterStorageArrayAssociationResponse
	 * @throws VcenterException
	 */
	@Override
	public AllVcenterStorageArrayAssociationResponse getAllVcenterSvmAssociations() throws VcenterException {
		logger.debug("Calling Rest API to get vCenter and SVM association details.");
		// Stays null when the repository returns no associations at all. When every association
		// has an empty SVM list, the response is non-null but has no records.
		AllVcenterStorageArrayAssociationResponse response = null;
		List<VcenterSvmAssociation> vcenterSvmAssociationList = new ArrayList<VcenterSvmAssociation>();

		try {
			vcenterSvmAssociationList = vCenterSvmRepository.findAll();

		} catch (RemoteAccessException e) {
			logger.error("Exception in get getAllVcenterSvmAssociations: " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (NullPointerException e) {
			logger.error("Exception in get getAllVcenterSvmAssociations: " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
					"Exception occured.");
		}

		logger.debug("REST API getAllVcenterSvmAssociations : vcenterSvmAssociationList : {}",
				vcenterSvmAssociationList);
		if (vcenterSvmAssociationList != null && vcenterSvmAssociationList.size() > 0) {
			response = new AllVcenterStorageArrayAssociationResponse();
			for (VcenterSvmAssociation vcenterSvmAssociation : vcenterSvmAssociationList) {
				// Associations without SVMs are left out of the result.
				if (CollectionUtils.isNotEmpty(vcenterSvmAssociation.getSvms())) {
					response.addRecordsItem(convertVCSVMAssociationFromDB(vcenterSvmAssociation));
				}
			}
		}
		logger.debug("REST API getAllVcenterSvmAssociations : executed successfully : {}", response);
		return response;
	}

	/**
	 * Delegates the datastore name check to the vCenter communication manager. The host moref may
	 * be passed as the optional value.
	 */
	public boolean doesVvolDatastoreNameExist(String vvolDatastoreName, String optionalHostMoref,
			String vcenter_guid) throws VcenterException {
		// Starts as true, and any Throwable from the lookup is logged and swallowed. When the
		// check cannot be done, callers are told the name already exists.
		boolean toReturn = true;
		try {
			toReturn = vcenterCommunicationManager.doesVvolDatastoreNameExist(vvolDatastoreName, optionalHostMoref, vcenter_guid);
		} catch (Throwable t) {
			logger.error("doesVvolDatastoreNameExist: ", t);
		}
		return toReturn;
	}


	/**
	 * Resolves the vCenter by GUID, loads the requested hosts, and returns their initiators for
	 * the given protocol. Every failure surfaces as a VcenterException.
	 */
	public HostInfoResponse getSingleHostInitiators(List<String> entityMorefs, String vcguid, String svmUuid,
			DatastoreProtocol datastoreProtocol) throws VcenterException {
		logger.info("getSingleHostInitiators: started for hosts:" + entityMorefs);

		List<HostInfo> hostsInfoToReturn = new ArrayList<HostInfo>();
		HostInfoResponse hostInfoResponse = new HostInfoResponse();
		try {
			ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcguid, null);
			List<HostSystem> hostSystemList = new ArrayList<>();

			logger.info("getSingleHostInitiators: getHostSystems started" + entityMorefs);
			// Fills hostSystemList in place. It starts empty and is passed on as given.
			getHostSystems(entityMorefs, serviceInstance, hostSystemList);
			List<LogicalInterface> lifs = new ArrayList<>();
			// LIFs are fetched only when an SVM UUID is given. Otherwise sendTargets receives an
			// empty list.
			if (null != svmUuid) {
				logger.info("Fetching all the ISCSI LIFs and Validating the status");
				lifs = esxHostTaskManager.fetchLogicalInterface(svmUuid);
			}
			getHostInitiators(vcguid, svmUuid, hostsInfoToReturn, serviceInstance, hostSystemList, lifs,
					datastoreProtocol);
			hostInfoResponse.setHostInfo(hostsInfoToReturn);
			serviceInstance = null;

		} catch (VcenterException e) {
			logger.error("getSingleHostInitiators: Exception in getHostInitiators VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
					e.getLocalizedMessage());
		} catch (Exception e) {
			logger.error("getSingleHostInitiators: Exception in getHostInitiators VcenterDetails: ", e);
			// For a ManagedObjectNotFound failure, the requested morefs are appended to the
			// message so the missing object can be traced to its input.
			if (e.getLocalizedMessage() != null
					&& e.getLocalizedMessage().contains("com.vmware.vijava.vim25.ManagedObjectNotFound")) {
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
						e.getMessage() + " " + entityMorefs);
			} else {
				throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
						e.getLocalizedMessage());
			}
		}
		logger.info("getSingleHostInitiators: hostInfoResponse: " + hostInfoResponse);
		logger.info("getSingleHostInitiators: finished");
		return hostInfoResponse;
	}

	/**
	 * Collects initiators for each host in parallel and appends one HostInfo per host with a
	 * non-null MOR to hostsInfoToReturn. The protocol selects the HostInitiatorService used for
	 * every host.
	 */
	private void getHostInitiators(final String vCenter_guid, final String svmUuid, final List<HostInfo> hostsInfoToReturn,
			final ServiceInstance serviceInstance, final List<HostSystem> hostSystemList, final List<LogicalInterface> lifs,
			DatastoreProtocol protocol) throws VcenterException {

		// A new fixed pool, sized by host.initiators.thread.pool.count, is created on every call.
		// The finally block shuts it down on both success and failure.
		ExecutorService executor = Executors.newFixedThreadPool(hostInitiatorsThreadPoolCount,
				new Utils.VcenterThreadFactory("GetHostInitiatorsPool"));
		// create a completion service executor for parallel execution.
		CompletionService<HostInfo> completionExecutor = new ExecutorCompletionService<HostInfo>(executor);
		List<Future<HostInfo>> allFutures = new ArrayList<Future<HostInfo>>();

		try {
			logger.info("getSingleHostInitiators: executor started for Host count: " + hostSystemList.size());

			final HostInitiatorService hostInitiatorService = initiatorFactory.getHostInitiator(protocol);

			// Captured once on the calling thread before any task is submitted, because reading it
			// inside a task would return the pool thread's own context.
			final Map<String, String> context = ThreadContext.getContext();

			for (HostSystem hostSystem : hostSystemList) {
				// Null hosts and hosts with a null MOR are logged and skipped. The response can
				// hold fewer entries than the morefs requested, and it holds none when every host
				// is skipped.
				if (hostSystem != null) {
					if (hostSystem.getMOR() != null) {
						Future<HostInfo> future = completionExecutor.submit(new Callable<HostInfo>() {
							@Override
							public HostInfo call() throws Exception {
								// Pool threads do not inherit the caller's log4j ThreadContext, so
								// the map captured before submission is copied in here and the
								// per-host log lines keep the request's context.
								ThreadContext.putAll(context);
								HostInfo hostInfo = new HostInfo();
								hostInfo.setMoref(hostSystem.getMOR().getVal());

								HostStorageSystem hostStorageSystem = hostSystem.getHostStorageSystem();
								// Initiators are set, targets are sent, and only then are
								// initiators read. The returned set therefore reflects the host
								// state after both calls.
								hostInitiatorService.setInitiatorsOnHost(hostSystem, hostStorageSystem);
								hostInitiatorService.sendTargets(hostSystem, hostStorageSystem, lifs);
								Set<Initiator> hostInitiators = hostInitiatorService.getHostInitiators(hostSystem, hostStorageSystem);
								List<com.soltevo.vcenter.model.Initiator> initList = new ArrayList<com.soltevo.vcenter.model.Initiator>();
								for (Initiator initiator : hostInitiators) {
									com.soltevo.vcenter.model.Initiator initiatorToReturn = new com.soltevo.vcenter.model.Initiator();
									initiatorToReturn.setInitiator(initiator.getInitiator());
									initList.add(initiatorToReturn);
								}

								hostInfo.setInitiators(initList);
								logger.info("getSingleHostInitiators:Added initiator for Host:" + hostInfo);
								return hostInfo;
							}
						});							
						allFutures.add(future);
					} else {
						logger.error("getSingleHostInitiators:No Initiator added. Host moRef is null {} for host {}",
								hostSystem.getMOR(), hostSystem);
					}
				} else {
					logger.error("getSingleHostInitiators:No Initiator added. Host is null {}", hostSystem);
				}
			}

			for (Future<HostInfo> future : allFutures) {
				// take() hands back futures in completion order, not submission order, so
				// allFutures only sets how many results to wait for, and hostsInfoToReturn ends up
				// in whatever order the hosts finish. get() rethrows a failed host task as an
				// ExecutionException, and the catch below turns that into a VcenterException for
				// the whole call.
				future = completionExecutor.take();
				hostsInfoToReturn.add(future.get());
			}
			executor.shutdown();
			logger.info("getSingleHostInitiators: executor finished hostsInfoToReturn: " + hostsInfoToReturn);
		} catch (Exception e) {
			logger.error("getSingleHostInitiators: Exception in getHostInitiators VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
					e.getLocalizedMessage());
		}finally {
			logger.info("getSingleHostInitiators: executor shutdown finished");
			// shutdown() stops new submissions but does not interrupt tasks already running, so
			// after a failure the remaining host tasks may still run to the end.
			executor.shutdown();
		}
	}
}
