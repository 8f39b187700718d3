/*
 * Backs the vCenter service API. It reads stored vCenter records and vCenter-to-SVM associations,
 * and it uses vijava ServiceInstance handles to query ESXi hosts, datastores and initiators. Long
 * operations are split in two steps. The init* methods resolve the target hosts and publish one
 * message per host through qualifier-selected TaskPublisher beans. The matching per-host methods
 * do the vSphere work, often on a private single-thread executor they wait on, and report
 * COMPLETED, WARNING or FAILED through a TaskUpdatePublisher. Job records created through
 * JobUtility give callers an id at once. The certificate and VASA-provider flows chain vault
 * reads, the commons and rp-vcenters Feign clients and a StorageManager: unregister, unpublish old
 * chains, publish new chains, refresh host certificates, register again, then patch the stored
 * provider sub-document.
 */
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
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.TaskStatusResponse;
import com.soltevo.vcenter.support.HostUtils;
import com.soltevo.vcenter.util.ErrorConstants;
import com.soltevo.vcenter.vmware.Host;
import com.vmware.vijava.vim25.mo.Datacenter;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.Folder;
import com.vmware.vijava.vim25.mo.InventoryNavigator;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.ThreadContextRunnable;
import com.soltevo.vasa.commons.task.model.DSType;
import com.soltevo.vasa.commons.task.model.RefreshCertificateMetadata;
import com.soltevo.vasa.commons.task.model.RegisterAndUnregisterMetadata;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vasa.commons.task.model.SignedCertificateData;
import com.soltevo.vasa.commons.task.model.UnmountDatastoreMetadata;
import com.soltevo.vcenter.externalservice.vcenter.model.CertChain;
import com.soltevo.vcenter.externalservice.vcenter.model.Root;
import com.vmware.connection.BasicConnection;
import com.vmware.connection.Connection;
import java.net.URI;
import java.util.Base64;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import org.springframework.http.ResponseEntity;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.task.model.RescanTargetMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vcenter.model.HostAndVCIdentifier;
import com.vmware.vijava.vim25.InvalidProperty;
import com.vmware.vijava.vim25.ResourceInUse;
import com.vmware.vijava.vim25.RuntimeFault;
import com.vmware.vijava.vim25.mo.HostDatastoreSystem;
import com.soltevo.vcenter.util.StringUtils;
import com.soltevo.vcenter.vmware.VmwareTaskManager;
import com.vmware.vijava.vim25.DuplicateName;
import com.vmware.vijava.vim25.HostScsiDisk;
import com.vmware.vijava.vim25.ScsiLun;
import com.soltevo.vasa.commons.task.model.ExpandVMFSDatastore;
import com.soltevo.vcenter.host.EsxHost;
import com.vmware.vijava.vim25.VmfsDatastoreExpandSpec;
import com.vmware.vijava.vim25.VmfsDatastoreOption;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vcenter.model.HostAndVCIdentifierResponse;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VirtualMachineInfo;
import com.soltevo.vcenter.model.VirtualMachinesResponse;
import com.soltevo.vcenter.util.StorageManager;
import com.vmware.vijava.vim25.mo.VirtualMachine;
import java.util.concurrent.CopyOnWriteArrayList;
import com.soltevo.vasa.commons.misc.models.VcentersVcenter;
import com.soltevo.vasa.commons.task.model.RegistrationRequestMetadata;
import com.soltevo.vcenter.exception.VasaProviderNotFoundException;
import com.soltevo.vcenter.model.VasaProvider;
import com.soltevo.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsVasaProvider;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsVasaProviders;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersPatchOp;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVasaProvider;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVcenterPatchRequest;
import com.soltevo.vcenter.service.externalservice.rpvcenters.model.VcentersVpState;
import com.soltevo.vcenter.util.RegistrationResult;
import com.vmware.vim.sms.CertificateNotTrusted;
import com.vmware.vim.sms.IncorrectUsernamePassword;
import com.vmware.vim.sms.ProviderRegistrationFault;
import com.vmware.vim.sms.VasaProviderInfo;
import com.vmware.vim.sms.VasaProviderSpec;
import com.vmware.vim25.AlreadyExists;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vcenter.model.SvmMigration;
import com.soltevo.vcenter.model.UpdateSVMRequest;
import com.soltevo.vcenter.model.VcenterStoragesAssociation;
import java.time.OffsetDateTime;
import java.util.Optional;
import javax.validation.Valid;
import org.springframework.context.NoSuchMessageException;
import com.soltevo.vasa.commons.misc.models.VcentersResponse;
import com.soltevo.vasa.commons.storage.model.StorageEntity;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import com.soltevo.vcenter.model.AssociatedStorage;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificate;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsCertificateUpdate;

/**
 * The Class VcenterServiceImpl.
 */
@Service("VcenterService")
@Transactional
public class VcenterServiceImpl implements VcenterService {

	/**
	 * Used only by prepareInitiatorList to turn vijava-side initiators into REST model initiators.
	 */
	@Autowired
	InitiatorMapper initiatorMapper;

	/**
	 * Resolves message keys into user-facing text, such as the disconnected-host warning put on
	 * tasks and the invalid-datastore-name error.
	 */
	@Autowired
	MessagesLoadConfig messages;

	/**
	 * Used by vVolMoveRollback to resend a task's metadata and content unchanged as a rollback
	 * message.
	 */
	@Autowired
	VVolMoveRollbackPublisher vVolMoveRollbackPublisher;

	/** The vault util. */
	@Autowired
	private VaultUtil vaultUtil;

	/**
	 * Returns vCenter records as lists, even for a single GUID. Callers here read either the whole
	 * list or only element 0.
	 */
	@Autowired
	VcenterBeanRepository vCenterRepository;

	/**
	 * Every reader in this class treats the first result of findByVcGuid as the one association
	 * for a vCenter. Writers append to, replace in or filter that record's SVM list and then save
	 * the whole record back.
	 */
	@Autowired
	VcenterSvmRepository vCenterSvmRepository;

	/**
	 * Consulted by patchSvms to confirm that a matched SVM UUID still exists before its stored
	 * entry is replaced.
	 */
	@Autowired
	public StorageService storageService;

	/**
	 * Supplies the VASA provider records and the certificate records. The certificate flows also
	 * use it to switch certificates between active and inactive.
	 */
	@Autowired
	public CommonsFeignClient commonsServiceClient;

	/**
	 * Lists all vCenters and patches or removes the /vasa_provider sub-document of a vCenter
	 * record after registration or unregistration.
	 */
	@Autowired
	public RPVcentersFeignClient rpVcentersFeignClient;

	/**
	 * Makes the REST calls to the vCenter itself. It opens a session, posts certificate chains and
	 * deletes published chains. Each call receives the target URI explicitly.
	 */
	@Autowired
	public NativeVcenterFeignClient nativeVcenterFeignClient;

	/**
	 * Adds job, vCenter and container ids to the logging context while per-host work runs. Each
	 * user clears them again in a finally block.
	 */
	@Autowired
	MDCUtil mdcUtil;

	@Value("${root.ca.cert}")
	private String rootCACert;

	/**
	 * Thread count for the fixed pools in getHostSystems and getHostInitiators. Every call builds
	 * and shuts down its own pool of this size, so concurrent requests each get their own threads.
	 */
	@Value("${host.initiators.thread.pool.count}")
	Integer hostInitiatorsThreadPoolCount;

	/**
	 * Thread count for the parallel adapter rescans in initTraditionalVmfsDSMount.
	 */
	@Value("${vmfs.host.rescan.thread.pool.count}")
	Integer vmfsHostRescanThreadPoolCount;

	/**
	 * Milliseconds the publishing thread sleeps before each per-host rescan-and-mount message.
	 * With a value of 2000 and ten hosts, a fan-out spends at least 20 seconds in these sleeps.
	 */
	@Value("${host.thread.sleep}")
	Integer hostThreadSleepTime;

	/**
	 * Milliseconds slept between publishing new certificate chains and registering the provider
	 * again in registerOrUnregisterVcenterWithCACertificate.
	 */
	@Value("${sleep.before.registration.delay}")
	Integer sleepBeforeRegistration;

	@Autowired
	@Lazy
	VCenterCommunicationManager vcenterCommunicationManager;

	/**
	 * Raises configuration events when storage arrays are added to, removed from or updated for a
	 * vCenter. Every call site first checks that VP services are enabled.
	 */
	@Autowired
	EventManager eventManager;

	@Autowired
	JschUtil jschUtil;

	/**
	 * A single injected helper that refreshHostCertsforForIndividualHost configures on each call.
	 * It sets the connection, then the datacenter name and host name, and then triggers the
	 * refresh, so the settings from the latest call are the ones in effect.
	 */
	@Autowired
	RefreshCertOnHost refreshCertOnHost;

	/**
	 * Resolves morefs into managed entities and host systems, qualifies raw morefs, fetches
	 * logical interfaces and builds Host or EsxHost views for the other methods.
	 */
	@Autowired
	private EsxHostTaskManager esxHostTaskManager;

	/**
	 * Creates jobs and updates their status, percentage and error fields. Every fan-out and
	 * certificate flow reports progress through it.
	 */
	@Autowired
	public JobUtility jobUtility;

	/**
	 * Each publisher below is picked by bean qualifier and carries one message type. The
	 * *TaskPublisher beans start work with a job id, a correlation id, a small metadata map and a
	 * content object. The *TaskUpdatePublisher beans report a finished task's TaskResponse.
	 */
	@Autowired
	@Qualifier("RescanAndMountTradNfsDSOnIndividualHostTaskPublisher")
	TaskPublisher rescanAndMountTradNfsDSOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountTradVmfsDSOnIndividualHostTaskPublisher")
	TaskPublisher rescanAndMountTradVmfsDSOnIndividualHostTaskPublisher;

	/**
	 * Receives one message that lists every host whose VMFS adapter rescan failed during
	 * initTraditionalVmfsDSMount.
	 */
	@Autowired
	@Qualifier("UnmapFailedHostsTaskPublisher")
	TaskPublisher unmapFailedHostsTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher;

	@Autowired
	@Qualifier("RescanAndMountOnIndividualHostTaskPublisher")
	TaskPublisher rescanAndMountOnIndividualHostTaskPublisher;

	/**
	 * Receives one vVol unmount message per host from initUnmount. Each message holds a single
	 * host moref.
	 */
	@Autowired
	@Qualifier("UnmountOnIndividualHostTaskPublisher")
	TaskPublisher UnmountOnIndividualHostTaskPublisher;

	@Autowired
	@Qualifier("RescanAndMountOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher rescanAndMountOnIndividualHostTaskUpdatePublisher;

	/**
	 * Starts the certificate-refresh job for a whole vCenter. That job later arrives at
	 * initRefreshCerts.
	 */
	@Autowired
	@Qualifier("RefreshCertsTaskPublisher")
	TaskPublisher refreshCertsTaskPublisher;

	@Autowired
	@Qualifier("PublishCertsTaskPublisher")
	TaskPublisher publishCertsTaskPublisher;

	/**
	 * Used in the CA-signed certificate rollout. It sends one message per registered vCenter with
	 * the new certificate data and the aliases of the chains to remove.
	 */
	@Autowired
	@Qualifier("RegisterAndUnregisterTaskPublisher")
	TaskPublisher registerAndUnregisterTaskPublisher;

	@Autowired
	@Qualifier("UnpublishCertsTaskPublisher")
	TaskPublisher unpublishCertsTaskPublisher;
	
	/**
	 * Carries the provider name, URL and vCenter GUID for registration. Credentials are not part
	 * of the message.
	 */
	@Autowired
	@Qualifier("RegistrationTaskPublisher")
	TaskPublisher registrationTaskPublisher;

	@Autowired
	@Qualifier("UnregistrationTaskPublisher")
	TaskPublisher unregistrationTaskPublisher;

	/**
	 * Receives one refresh message per ESXi host, named by datacenter and host name.
	 */
	@Autowired
	@Qualifier("RefreshCertificatesOnIndividualHostTaskPublisher")
	TaskPublisher refreshCertificatesOnIndividualHostTaskPublisher;

	/**
	 * Reports the outcome of a per-host certificate refresh. The worker thread in
	 * refreshCertsforForIndividualHost publishes it, not the caller.
	 */
	@Autowired
	@Qualifier("RefreshCertificatesOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher refreshCertificatesOnIndividualHostTaskUpdatePublisher;

	/**
	 * Reports the outcome of a per-host datastore removal. It is published from the worker thread
	 * in unmountForIndividualHost.
	 */
	@Autowired
	@Qualifier("UnmountDatastoreOnIndividualHostTaskUpdatePublisher")
	TaskUpdatePublisher unmountDatastoreOnIndividualHostTaskUpdatePublisher;

	/**
	 * Receives one adapter-rescan message per host. The host is given in qualified
	 * 'HostSystem:<value>' form.
	 */
	@Autowired
	@Qualifier("RescanAdapterOnIndividualHostTaskPublisher")
	TaskPublisher rescanAdapterOnIndividualHostTaskPublisher;

	/**
	 * Returns the protocol-specific HostInitiatorService that getHostInitiators uses to set,
	 * target and read initiators.
	 */
	@Autowired
	InitiatorFactory initiatorFactory;

	/** The Gson. */
	private Gson gson;

	private static final String AUTH_HEADER_KEY = "authHeader";

	/**
	 * Built directly, not injected. initTraditionalVmfsDSMount reads the caller's token through it
	 * and copies the token into each worker thread's thread-local map.
	 */
	private AuthorizationUtil authUtil = new AuthorizationUtil();

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory.getLogger(VcenterServiceImpl.class);

	/**
	 * Reports whether VP services are enabled. Storage-array events are created only when this is
	 * true.
	 */
	@Autowired
	private AppManagementUtil appManagementUtil;

	/**
	 * Instantiates a new vcenter service impl.
	 */
	public VcenterServiceImpl() {
		super();
		// Gson is used here only to render objects into debug log lines.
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
		// Returns a VCenterDetails with records and a count, or an empty VCenterDetails when
		// nothing matches. Database failures surface as DBOperationFailedException.
		logger.debug("Calling Rest API to get vCenter details - getVcenterDetails");
		List<VCenterBean> vCenter = new ArrayList<VCenterBean>();
		VCenterDetails vCenterDetails = new VCenterDetails();

		try {
			try {
				// A usable GUID restricts the lookup to that vCenter. A null or blank GUID lists
				// every stored vCenter.
				if (Utils.isReal(vcenter_guid)) {
					vCenter = vCenterRepository.findByVcguid(vcenter_guid);
				} else {
					vCenter = vCenterRepository.findAll();
				}
			} catch (Exception e) {
				// Any exception from the repository, runtime ones included, is replaced by a
				// DBOperationFailedException with the database error code and a fixed message. The
				// original cause is not attached.
				throw new DBOperationFailedException(VcenterErrorCodes.DBOperationError.errorCodeLevel(),
						"Exception occured while fetching details from database.");
			}

			// With no matches the records and count stay unset, so the caller gets an empty
			// VCenterDetails instead of an error.
			if (vCenter != null && vCenter.size() > 0) {
				List<VCenterInfo> vCenterInfo = new ArrayList<VCenterInfo>();
				for (VCenterBean vc : vCenter) {
					VCenterInfo vcInfo = new VCenterInfo();
					vcInfo.setVcguid(vc.getVcguid());
					// The stored host name goes into the response's ip field, so the value may be
					// a host name or an IP, whichever was stored.
					vcInfo.setIp(vc.getHostName());
					vCenterInfo.add(vcInfo);
					logger.debug("REST API get vCenterDetails: vcInfo : {}", gson.toJson(vcInfo));
				}
				vCenterDetails.setRecords(vCenterInfo);
				// The count equals the number of beans found, which is also the size of the
				// records list built above.
				vCenterDetails.setNumRecords(vCenter.size());
				logger.debug("REST API get vCenterDetails: vCenterDetails finally : {}", gson.toJson(vCenterDetails));
			}

		} catch (RemoteAccessException e) {
			logger.error("Exception in get vCenterDetails: " + e.getMessage());
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (NullPointerException e) {
			// A NullPointerException anywhere in the block is reported as an invalid-request
			// VcenterException with a fixed message.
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

		// Each stored SVM becomes one storage-array item, in stored order.
		for (Svm svm : vCenterSvm.getSvms()) {
			VcenterSvms vcenterSvms = new VcenterSvms();
			vcenterSvms.setName(svm.getName());
			// falls back to the ONTAP SVM UUID when no legacy UUID is stored
			vcenterSvms.setLegacySvmUuid(svm.getLegacySvmUUID() == null ? svm.getOntapSvmUUID() : svm.getLegacySvmUUID());
			vcenterSvms.setOntapSvmUuid(svm.getOntapSvmUUID());
			response.addStorageArraysItem(vcenterSvms);
		}

		// The GUID is copied even when the loop added nothing. An association with no SVMs
		// therefore yields a response that carries only its GUID.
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
		// Starts as an empty association, so a blank GUID or an unknown vCenter still goes through
		// the same conversion instead of skipping it.
		VcenterSvmAssociation svmAssociation = new VcenterSvmAssociation();
		List<VcenterSvmAssociation> vCenterSvms = new ArrayList<VcenterSvmAssociation>();
		VcenterStorageArrayAssociationResponse response = new VcenterStorageArrayAssociationResponse();

		try {
			if (Utils.isReal(vcenter_guid)) {
				vCenterSvms = vCenterSvmRepository.findByVcGuid(vcenter_guid);
				if(CollectionUtils.isNotEmpty(vCenterSvms)) {
					// Only the first association stored for the GUID is reported. Any further rows
					// for the same GUID are ignored.
					svmAssociation = vCenterSvms.get(0);
				}
			}
			logger.debug("SVM Assosiaction: " + gson.toJson(svmAssociation));
			// A NullPointerException raised inside the conversion is caught below and reported as
			// an invalid-request error.
			response = convertVCSVMAssociationFromDB(svmAssociation);

		} catch (RemoteAccessException e) {
			logger.error("Exception in get vCenter and SVM association : {}", e);
			throw new VcenterException(VcenterErrorCodes.RemoteException.errorCodeLevel(), e.getLocalizedMessage());
		} catch (NullPointerException e) {
			// The exception message is passed through as the error text, so a null-pointer case
			// can produce a VcenterException with a null message.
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
		// Stays null when the repository returns nothing, so callers must handle a null response
		// as well as an empty one.
		AllVcenterStorageArrayAssociationResponse response = null;
		List<VcenterSvmAssociation> vcenterSvmAssociationList = new ArrayList<VcenterSvmAssociation>();

		try {
			// Only repository access sits inside the try. A failure in the conversion loop below
			// propagates unwrapped.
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
				// Associations whose SVM list is null or empty are skipped. If every stored
				// association is empty, the response object exists but holds no records.
				if (CollectionUtils.isNotEmpty(vcenterSvmAssociation.getSvms())) {
					response.addRecordsItem(convertVCSVMAssociationFromDB(vcenterSvmAssociation));
				}
			}
		}
		logger.debug("REST API getAllVcenterSvmAssociations : executed successfully : {}", response);
		return response;
	}

	/**
	 * Starts at true and keeps that value when the lookup throws anything. A failed check is
	 * logged and reported as the name already existing, so it never reports a name as free by
	 * mistake.
	 */
	public boolean doesVvolDatastoreNameExist(String vvolDatastoreName, String optionalHostMoref,
			String vcenter_guid) throws VcenterException {
		boolean toReturn = true;
		try {
			toReturn = vcenterCommunicationManager.doesVvolDatastoreNameExist(vvolDatastoreName, optionalHostMoref, vcenter_guid);
		} catch (Throwable t) {
			logger.error("doesVvolDatastoreNameExist: ", t);
		}
		return toReturn;
	}


	/**
	 * Expands the requested morefs into host systems in parallel, loads the SVM's logical
	 * interfaces when an SVM UUID is given, and gathers each host's initiators in parallel. Every
	 * failure leaves as a VcenterException.
	 */
	public HostInfoResponse getSingleHostInitiators(List<String> entityMorefs, String vcguid, String svmUuid,
			DatastoreProtocol datastoreProtocol) throws VcenterException {
		logger.info("getSingleHostInitiators: started for hosts:" + entityMorefs);

		List<HostInfo> hostsInfoToReturn = new ArrayList<HostInfo>();
		HostInfoResponse hostInfoResponse = new HostInfoResponse();
		try {
			// One service instance is shared by the host lookup and all initiator tasks of this
			// request.
			ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcguid, null);
			List<HostSystem> hostSystemList = new ArrayList<>();

			logger.info("getSingleHostInitiators: getHostSystems started" + entityMorefs);
			getHostSystems(entityMorefs, serviceInstance, hostSystemList);
			List<LogicalInterface> lifs = new ArrayList<>();
			// Without an SVM UUID the interface list stays empty, and the initiator service
			// receives that empty list for sendTargets.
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
			// When the message names ManagedObjectNotFound, the requested morefs are appended to
			// it, so the error shows which of the targets no longer exist.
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
	 * Runs one task per host on a new fixed pool and appends each HostInfo to the caller's list in
	 * completion order, not input order. Hosts that are null or have no MOR are logged and get no
	 * entry.
	 */
	private void getHostInitiators(final String vCenter_guid, final String svmUuid, final List<HostInfo> hostsInfoToReturn,
			final ServiceInstance serviceInstance, final List<HostSystem> hostSystemList, final List<LogicalInterface> lifs,
			DatastoreProtocol protocol) throws VcenterException {

		// The pool is created per call and shut down in finally, so no threads outlive the
		// request.
		ExecutorService executor = Executors.newFixedThreadPool(hostInitiatorsThreadPoolCount,
				new Utils.VcenterThreadFactory("GetHostInitiatorsPool"));
		// create a completion service executor for parallel execution.
		CompletionService<HostInfo> completionExecutor = new ExecutorCompletionService<HostInfo>(executor);
		List<Future<HostInfo>> allFutures = new ArrayList<Future<HostInfo>>();

		try {
			logger.info("getSingleHostInitiators: executor started for Host count: " + hostSystemList.size());

			// One protocol-specific initiator service is fetched once and shared by every host
			// task in this call.
			final HostInitiatorService hostInitiatorService = initiatorFactory.getHostInitiator(protocol);

			// The calling thread's logging context is captured here and replayed inside each task,
			// because pool threads do not carry it over.
			final Map<String, String> context = ThreadContext.getContext();

			for (HostSystem hostSystem : hostSystemList) {
				if (hostSystem != null) {
					if (hostSystem.getMOR() != null) {
						Future<HostInfo> future = completionExecutor.submit(new Callable<HostInfo>() {
							@Override
							public HostInfo call() throws Exception {
								// Restores the captured context before logging, so each task's log
								// lines keep the request's identifiers.
								ThreadContext.putAll(context);
								HostInfo hostInfo = new HostInfo();
								hostInfo.setMoref(hostSystem.getMOR().getVal());

								HostStorageSystem hostStorageSystem = hostSystem.getHostStorageSystem();
								// For each host the service first sets initiators, then sends
								// targets built from the logical interfaces, and only then reads
								// the initiators back. The list returned for the host is that
								// final read.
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

			// Runs once per submitted future but takes results from the completion service, so
			// results are collected in finishing order. The first task that failed makes get()
			// throw, and the catch below turns that into a VcenterException for the whole request.
			for (Future<HostInfo> future : allFutures) {
				future = completionExecutor.take();
				hostsInfoToReturn.add(future.get());
			}
			// Shutdown is also called in finally. A second call has no further effect, and
			// already-running tasks are allowed to finish.
			executor.shutdown();
			logger.info("getSingleHostInitiators: executor finished hostsInfoToReturn: " + hostsInfoToReturn);
		} catch (Exception e) {
			logger.error("getSingleHostInitiators: Exception in getHostInitiators VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
					e.getLocalizedMessage());
		}finally {
			logger.info("getSingleHostInitiators: executor shutdown finished");
			executor.shutdown();
		}
	}

	/**
	 * Expands each moref in parallel into the hosts beneath it and adds them all to the caller's
	 * list. A host reached through two overlapping morefs is added twice. The result order follows
	 * task completion.
	 */
	private void getHostSystems(List<String> entityMorefs, ServiceInstance serviceInstance, List<HostSystem> hostSystemList) throws InterruptedException, ExecutionException, VcenterException{
		ExecutorService getHostsExecutor = Executors.newFixedThreadPool(hostInitiatorsThreadPoolCount,
                new Utils.VcenterThreadFactory("GetGetHostSystemsPool"));
        CompletionService<List<HostSystem>> getHostsCompletionExecutor = new ExecutorCompletionService<List<HostSystem>>(getHostsExecutor);
        List<Future<List<HostSystem>>> getHostsAllFutures = new ArrayList<>();

        try {
            for (final String targetMoref : entityMorefs) {
                Future<List<HostSystem>> future = getHostsCompletionExecutor.submit(new Callable<List<HostSystem>>() {
                    @Override
                    public List<HostSystem> call() throws Exception {
						// Each raw moref is fully qualified first and then expanded by the
						// single-moref overload. That overload logs and swallows vSphere faults,
						// so a bad target contributes no hosts instead of failing.
						String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(targetMoref);
						return getHostSystems(qualifiedTargetMoref, serviceInstance);
                    }
                });
            	getHostsAllFutures.add(future);
            }
            for (Future<List<HostSystem>> future : getHostsAllFutures) {
            	future = getHostsCompletionExecutor.take();
            	// Results are drained from the completion service, one take per submitted task, so
            	// a slow target does not block adding the hosts of faster ones.
            	hostSystemList.addAll(future.get());
            }

			getHostsExecutor.shutdown();
            logger.info("getSingleHostInitiators: getHostSystems finished");
		}catch(Exception e){
			logger.error("getSingleHostInitiators: Exception in getHostSystems VcenterDetails: ", e);
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getLocalizedMessage());			
		}
        finally{
            logger.info("getSingleHostInitiators: executor shutdown finished");
            getHostsExecutor.shutdown();
        }
	}
	
	@Override
	public HostInfoResponse getHostsInitiators(List<String> entityMoref, String vCenter_guid, String svmUuid, DatastoreProtocol datastoreProtocol) throws VcenterException {

		HostInfoResponse hostInfoResponse = new HostInfoResponse();
		// Delegates entirely to getSingleHostInitiators, and its result replaces the empty
		// response created on the line above.
		hostInfoResponse =  getSingleHostInitiators(entityMoref, vCenter_guid, svmUuid, datastoreProtocol);

		return hostInfoResponse;
	}

	/**
	 * Appends mapped initiators to the list it receives and returns that same list. A null or
	 * empty input list leaves it unchanged.
	 */
	public List<com.soltevo.vcenter.model.Initiator> prepareInitiatorList(List<Initiator> initiators, List<com.soltevo.vcenter.model.Initiator> initiatorsToReturn){
		
		if(CollectionUtils.isNotEmpty(initiators)){
			Consumer<Initiator> con_fun =
					(dsObj)-> initiatorsToReturn.add(initiatorMapper.mapVmwareToVcenterModelInitiator(dsObj));
			initiators.stream().forEach(con_fun);
		}
		return initiatorsToReturn;
	}

    /**
     * Returns hosts for the given entity morefs. With allHosts it returns every host in the
     * datacenter that holds datastoreMoref. Whenever a datastore moref is given, hosts that
     * already mount that datastore are left out of the response.
     */
    @Override
    public HostInfoResponse getHostsInfo(List<String> entityMoref, String vcGuid, String datastoreMoref, Boolean allHosts) throws VcenterInternalServerException, VcenterException {

		logger.info("GetHostInfo from moref started");
        ServiceInstance serviceInstance = null;
		HostInfoResponse response = new HostInfoResponse();

		try {
			serviceInstance = vcenterCommunicationManager
					.getServiceInstanceByGuidOrIp(vcGuid, null);
		} catch (VcenterException e1) {
			logger.error("getHostsInfoGivenMoref failed with error: ", e1);
			throw new VcenterInternalServerException(
					com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
					e1.getLocalizedMessage());
		}

		ArrayList<String> dataCenterForAllHosts = new ArrayList<>();
		List<String> esxHostList = new ArrayList<>();
		// allHosts needs a datastore moref, because that datastore is the only route to a
		// datacenter. Without it the request fails before any host lookup.
		if(allHosts==true && !Utils.isReal(datastoreMoref)){
			logger.error(messages.getMessage("astra.datastore.moref.invalid"));
			throw new VcenterInternalServerException(com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE, messages.getMessage("astra.datastore.moref.invalid"));
		}
		// If datastore moref is passed, check whether datastore is mounted on which hosts and
		// then skip those hosts from list
		if(Utils.isReal(datastoreMoref)){
			try {
				// The hosts that already mount the datastore become an exclusion list, which
				// getHostResponse applies to every candidate host.
				esxHostList = vcenterCommunicationManager.getHostMorefsForHostsWithVvolDatastore(datastoreMoref, vcGuid, serviceInstance);
				logger.info("Datastore: "+datastoreMoref+" is mounted on hosts : "+esxHostList);
			} catch (RemoteException | MalformedURLException | StorageFaultException | VcenterException e1) {
				logger.error("getHostsIps: getHostMorefsForHostsWithVvolDatastore failed with error: ", e1);
				throw new VcenterInternalServerException(
						com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
						e1.getLocalizedMessage());
			}
		}
		// if boolean allHosts is true, now find out datacenter of datastoreMoref to get all hosts present inside that
		// datacenter
		if(allHosts) {
			// The datacenter is the nearest Datacenter above the datastore, through any folders or
			// datastore cluster. A moref that matches nothing leaves the response empty.
			Folder folder = serviceInstance.getRootFolder();
			try {
				// Searches every datastore in the whole inventory and compares bare moref values,
				// so datastoreMoref must be the unqualified value.
				ManagedEntity[] managedEntities = new InventoryNavigator(folder)
						.searchManagedEntities("Datastore");

				for (ManagedEntity managedEntity : managedEntities) {
					Datastore ds = (Datastore) managedEntity;
					if (ds.getMOR().getVal().equals(datastoreMoref)){
						logger.info("DatastoreMoref Found in vcenter: "+datastoreMoref);
						ManagedEntity me2 = ds.getParent();
						// Walks up the parent chain, through folders or a datastore cluster, until
						// a Datacenter is reached. If the chain runs out first, this datastore
						// contributes nothing.
						while (me2 != null && !me2.getMOR().getType().equals("Datacenter")) {
							logger.debug("Entering getParent for: "+me2.getMOR().getType());
							me2 = me2.getParent();
						}
						if (me2 != null){
							logger.debug("Entering getEntity for: "+me2.getMOR().getType());
							Datacenter dc = (Datacenter) me2;
							dataCenterForAllHosts.add(dc.getMOR().getVal());

							// The datacenter moref takes the place of entity morefs, so
							// getHostResponse expands the whole datacenter into its hosts before
							// the exclusion list is applied.
							response = getHostResponse(dataCenterForAllHosts, serviceInstance, esxHostList);

						}
					}
				}
			} catch (RemoteException e) {
				logger.error("getHostsInfo failed with error: ", e);
				throw new VcenterInternalServerException(com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
						e.getLocalizedMessage());
			}
		}else{
			// Without allHosts the given entity morefs are expanded as they are, and
			// datastoreMoref only filters the result.
			response = getHostResponse(entityMoref, serviceInstance, esxHostList);
		}

    	logger.info("GetHostIp from moref completed");
    	return response;
    }

	/**
	 * Expands morefs into host systems, converts each to a Host, drops hosts on the exclusion list
	 * and returns the rest as HostInfo items. A null or empty moref list gives an empty response.
	 */
	public HostInfoResponse getHostResponse(List<String> entityMoref, ServiceInstance serviceInstance, List<String> esxHostList) throws VcenterInternalServerException, VcenterException{
		List<Host> hostList = new ArrayList<>();
		HostInfoResponse response = new HostInfoResponse();

		// Utils.isReal on the list decides whether any lookup happens at all. A null or empty list
		// goes straight to the empty response.
		if(Utils.isReal(entityMoref)){
			logger.debug("entityMoref passed: "+ entityMoref);
			List<HostSystem> hostSystems = new ArrayList<HostSystem>();
			for(String entity : entityMoref) {
				String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(entity);
				try {
					// Each moref is resolved to its managed entity, and every host beneath it is
					// appended to the shared list. A RemoteException stops the whole request.
					ManagedEntity parent = HostUtils.getMe(serviceInstance, qualifiedTargetMoref);
					esxHostTaskManager.getHostSystems(parent, hostSystems);
				} catch (RemoteException e) {
					logger.error("getHostResponse: RemoteException occured : {} ", e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}


			}

			for (HostSystem hostSystem : hostSystems) {
				try {
					// getName is called only to check that the host object still exists. A
					// RuntimeException here is reported as ManagedObjectNotFound for that host and
					// ends the request, even when the other hosts are valid.
					hostSystem.getName();
				} catch (RuntimeException ex) {
					logger.error("getHostResponse: RuntimeException occured : {} ", ex);
					throw new VcenterException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							"ManagedObjectNotFound Exception occurred for host:  " + hostSystem,
							ex);
				}

				try {
					// The two trailing nulls mean no SVM UUID and no datastore are passed, so the
					// Host built here is for naming and addressing only.
					Host host = esxHostTaskManager.getHostsInfoGivenHostSystems(serviceInstance, hostSystem, null, null);

					if (host != null) {
						hostList.add(host);
					}
				} catch (Exception e) {
					logger.error("getHostResponse :: Exception occurred for host: {}, exception {}", hostSystem, e.getMessage(), e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}
			Set<HostInfo> allHostInfoItems = new HashSet<>();

			for (Host host: hostList) {

				logger.info("Host in hostList: "+host.getMOR());
				logger.info("esxHostList: "+esxHostList);
				HostInfo hostInfoItem = new HostInfo();

				// Check for esxHostList to include only those hosts which do not have datastore mounted
				if(!Utils.isReal(esxHostList) || (!esxHostList.contains(host.getMOR()) && !esxHostList.contains(host.getMOR().split(":")[1]))){
					hostInfoItem.setName(host.getName());
					// Only the part after the colon is returned as the host's moref.
					hostInfoItem.setMoref(host.getMOR().split(":")[1]);
					hostInfoItem.setIps(host.getIpAddresses());
					hostInfoItem.setParentClusterMoref(host.getParentClusterMoref());
					// Because items are gathered in a HashSet, the final list is not in the order
					// of the input morefs.
					allHostInfoItems.add(hostInfoItem);
				}
				else{
					logger.debug("EsxHostList contains host : "+host.getMOR());
				}
			}
			// When every host was excluded, hostInfo is left unset instead of being set to an
			// empty list.
			if(Utils.isReal(allHostInfoItems)){
				response.setHostInfo(allHostInfoItems.stream().collect(Collectors.toList()));
			}
		}
		logger.debug("Response from gethostDetails: {} ", response);
		return response;
	}

	/**
	 * Collects hosts from two sources: hosts that mount datastoreMoref and hosts under
	 * targetMorefs, each with initiators for svmUUID. When both sources are given, a host found
	 * both ways is returned once, the copy that carries a datastore moref.
	 */
	@Override
	public HostInfoResponse getHostDetails(UUID vcguid, List<String> targetMorefs, String datastoreMoref, String svmUUID) throws VcenterInternalServerException, VcenterException {

		List<String> esxHostList = new ArrayList<>();
		ServiceInstance serviceInstance = null;
		List<Host> hostList = new ArrayList<>();
		HostInfoResponse hostInfoResponse = new HostInfoResponse();
		Set<HostInfo> allHostInfoItems = new HashSet<>();

		try {
			serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcguid.toString(), null);
		} catch (VcenterException e) {
			logger.error("getMountedHosts: getHostMorefsForHostsWithVvolDatastore failed with error: ", e);
			throw new VcenterInternalServerException(
					com.soltevo.vcenter.util.ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,
					e.getLocalizedMessage());
		}

		// The mounting hosts are looked up first, so their Host entries come before the target
		// hosts in hostList.
		if(Utils.isReal(datastoreMoref)){
			try {
				esxHostList = vcenterCommunicationManager.getHostMorefsForHostsWithVvolDatastore(datastoreMoref, vcguid.toString(), serviceInstance);
				logger.info("Datastore: "+datastoreMoref+" is mounted on hosts : "+esxHostList);
			} catch (RemoteException | MalformedURLException | StorageFaultException | VcenterException e) {
				logger.error("getMountedHosts: getHostMorefsForHostsWithVvolDatastore failed with error: ", e);
				throw new VcenterInternalServerException(
						com.soltevo.vcenter.util.ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,
						e.getLocalizedMessage());
			}

			// Each mounting host is expanded on its own. Unlike the target branch below, this
			// branch does not probe whether the host still exists before building it.
			for (String esxHost : esxHostList){
				String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(esxHost);

				try {
					ManagedEntity parent = HostUtils.getMe(serviceInstance, qualifiedTargetMoref);
					List<HostSystem> hostSystems = new ArrayList<HostSystem>();
					esxHostTaskManager.getHostSystems(parent, hostSystems);
					for (HostSystem hostSystem : hostSystems) {
						Host host = esxHostTaskManager.getHostsInfoGivenHostSystems(serviceInstance, hostSystem, svmUUID, null);
						if (host != null) {
							hostList.add(host);
						}
					}
				} catch (RemoteException e) {
					logger.error("getMountedHosts failed with error: ", e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}
		}

		// The target branch probes each host with getName, and a host that no longer exists ends
		// the request with a ManagedObjectNotFound message.
		if(Utils.isReal(targetMorefs)){
			List<HostSystem> hostSystems = new ArrayList<HostSystem>();
			for(String entity : targetMorefs){
				String qualifiedTargetMoref = esxHostTaskManager.getFullyQualifiedMoref(entity);
				try {
					ManagedEntity parent = HostUtils.getMe(serviceInstance, qualifiedTargetMoref);
					esxHostTaskManager.getHostSystems(parent, hostSystems);
				} catch (RemoteException e) {
					logger.error("getHostDetails :: RemoteException occurred {}", e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}

			for (HostSystem hostSystem : hostSystems) {
				try {
					hostSystem.getName();
				} catch (RuntimeException ex) {
					logger.error("getHostDetails :: RuntimeException occurred for host: {}, exception {}", hostSystem, ex.getMessage(), ex);
					throw new VcenterException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							"ManagedObjectNotFound Exception occurred for host:  " + hostSystem,
							ex);
				}

				try {
					com.soltevo.vcenter.vmware.Host host = esxHostTaskManager.getHostsInfoGivenHostSystems(serviceInstance, hostSystem, svmUUID, null);

					if (host != null) {
						hostList.add(host);
					}
				} catch (Exception e) {
					logger.error("getHostDetails :: Exception occurred for host: {}, exception {}", hostSystem, e.getMessage(), e);
					throw new VcenterInternalServerException(
							com.soltevo.vcenter.util.ErrorConstants.GET_HOST_IP_FROM_MOREF_ERROR_CODE,
							e.getLocalizedMessage());
				}
			}
		}

		for (com.soltevo.vcenter.vmware.Host host: hostList) {

			List<com.soltevo.vcenter.model.Initiator> hostInitiators = new ArrayList<>();
			HostInfo hostInfoItem = new HostInfo();

			hostInfoItem.setName(host.getName());
			// Unlike getHostResponse, the full MOR is kept here, prefix included.
			hostInfoItem.setMoref(host.getMOR());
			hostInfoItem.setIps(host.getIpAddresses());
			hostInfoItem.setParentClusterMoref(host.getParentClusterMoref());
			hostInfoItem.setParentClusterName(host.getParentClusterName());
			hostInfoItem.setDatastoreMoref(host.getDatastoreMoref());

			// Initiators are filled only when the Host has some. Otherwise the initiators field
			// stays unset.
			if(Utils.isReal(host.getInitiators())){
				prepareInitiatorList(host.getInitiators().stream().collect(Collectors.toList()), hostInitiators);
				hostInfoItem.setInitiators(hostInitiators);
			}

			allHostInfoItems.add(hostInfoItem);
		}

		// The merge rule below applies only when both sources were given. With a single source
		// every item is returned as it is.
		if(Utils.isReal(allHostInfoItems)){
			if(Utils.isReal(datastoreMoref) && Utils.isReal(targetMorefs)){

				// The same host may appear twice in allHostInfoItems, since hosts come from both datastoreMoref and targetMorefs.
				// 2 cases: 1. host moref mounted on datastore & passed in target morefs, then we should return that host with datastore moref
				// 2. host moref passed in target moref, without datastore, then should be returned without altering
				HashMap<String, Boolean> undeterminedmorefs = new HashMap<>();
				// The map records, per moref, whether only a copy without a datastore has been
				// seen so far (true) or a copy with a datastore was already added (false).
				// Example: host-1 appears with and without a datastore, and host-2 appears only
				// without one. This pass adds host-1's datastore copy and sets it to false,
				// whichever copy comes first, and marks host-2 true.
				for (HostInfo host: allHostInfoItems) {

					if(undeterminedmorefs.containsKey(host.getMoref())){
						if(Utils.isReal(host.getDatastoreMoref())){
							hostInfoResponse.addHostInfoItem(host);
							undeterminedmorefs.put(host.getMoref(), false);
						}

					}else{
						if(Utils.isReal(host.getDatastoreMoref())){
							hostInfoResponse.addHostInfoItem(host);
							undeterminedmorefs.put(host.getMoref(), false);
						}else{
							undeterminedmorefs.put(host.getMoref(), true);
						}
					}

				}

				// The second pass adds the hosts still marked true, the ones only found through
				// target morefs. In the example above it adds host-2 and skips host-1's copy
				// without a datastore.
				for (HostInfo host: allHostInfoItems) {
					if(undeterminedmorefs.containsKey(host.getMoref()) && undeterminedmorefs.get(host.getMoref()) == true && !Utils.isReal(host.getDatastoreMoref()) ){
						hostInfoResponse.addHostInfoItem(host);
					}
				}
			}

			else{
				hostInfoResponse.setHostInfo(allHostInfoItems.stream().collect(Collectors.toList()));
			}
		}
		logger.debug("Response from gethostDetails: {} ", hostInfoResponse);
		return hostInfoResponse;
	}

	/**
	 * Creates a job for refreshing every host certificate in one vCenter and publishes its start
	 * message. It returns at once with the job id and status. If publishing fails, the job is
	 * marked Failed and an internal-server error is thrown.
	 */
	@Override
	public TaskStatusResponse refreshCertsOnHosts(String vcenterGuid) throws VcenterInternalServerException, VcenterException {
		TaskStatusResponse taskStatusResponse = null;
		try {
			// The job is created before publishing, so a failed publish still leaves a job id to
			// mark as failed.
			Job jobCreateResponse = jobUtility.JobCreate(createJobRequest(
					"Refresh certificates on vcenter - "+ vcenterGuid,
					JobType.VVolProvision, "Refresh Certificates started for " + vcenterGuid, true));
			taskStatusResponse = new TaskStatusResponse();
			taskStatusResponse.setId(jobCreateResponse.getId());
			taskStatusResponse.setStatusMessage(jobCreateResponse.getJobStatus().name());
		} catch (Exception e) {
			logger.error("Exception occured while creating the job : "+ e.getLocalizedMessage());
			throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Exception occured : "+ e.getLocalizedMessage());
		}

		Map<String, Object> metadata = new HashMap<>();
		metadata.put("vcguid", vcenterGuid);

		try{
			// The job id comes from the created job, a fresh random id serves as the correlation
			// id, and the vCenter GUID is both the metadata and the message content.
			refreshCertsTaskPublisher.publish(taskStatusResponse.getId().toString(), UUID.randomUUID().toString(), metadata, vcenterGuid);
		}
		catch(Exception e1){
			logger.error("Error publishing refreshCertsOnHosts. Exception: "+ e1.getMessage());
			// A failure while marking the job as failed is only logged, so the caller sees the
			// original publish error and not this one.
			try {
				jobUtility.updateJob(taskStatusResponse.getId().longValue(), JobStatus.Failed, 0, null, null, null,
						null, com.soltevo.vcenter.util.ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS.toString(), e1.getLocalizedMessage());
			} catch (Exception e) {
				logger.error("RefreshCertificates: Exception while trying to mark Job Refresh certificates on vcenter - " + vcenterGuid + " as failed :" + e.getMessage());
			}

			throw new VcenterInternalServerException(
					com.soltevo.vcenter.util.ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
					e1.getLocalizedMessage());
		}
		return taskStatusResponse;
	}

  /**
   * Packs the new certificate data and the aliases of the chains to remove into one
   * re-registration message for a vCenter. A new random correlation id is generated for the
   * message.
   */
  private void publishRegisterAndUnregisterVcenter(
      String jobId,
      String correlationId,
      String vcenterGuid,
      SignedCertificateData signedCertData,
      List<String> certificateAlias)
      throws Exception {
    try {
      RegisterAndUnregisterMetadata registerAndUnregisterData = new RegisterAndUnregisterMetadata();
      registerAndUnregisterData.setVcenterGuid(vcenterGuid);
      registerAndUnregisterData.setSignedCertData(signedCertData);
      registerAndUnregisterData.setCertificateAlias(certificateAlias);

      Map<String, Object> metadata = new HashMap<>();
      metadata.put("vcguid", vcenterGuid);

      // The vCenter GUID goes both into the metadata map and inside the content object.
      registerAndUnregisterTaskPublisher.publish(
          jobId, UUID.randomUUID().toString(), metadata, registerAndUnregisterData);

    } catch (Exception ex) {
      logger.error("Error publishing registration metadata. Exception: " + ex.getMessage());
      throw ex;
    }
  }

  /**
   * Publish the certificates stored in the vault under the given IDs as root certificates on the
   * vCenter at the given hostname. Use the specified credentials to log in.
   *
   * @return the certificate chains returned by the vCenter for the published certificates
   */
  public List<String> publishCertsOnVcenter(
      String vcguid,
      List<String> certificateIDs,
      String vcenterUsername,
      String vcenterPassword,
      String vcenterHostname)
      throws Exception {

    try {

      List<String> certificatesList = new ArrayList<>();

      // Every certificate id is read and decoded before any call to the vCenter. A missing
      // certificate therefore stops the request before anything is published.
      for (String certificate : certificateIDs) {

        // The vault holds each certificate as base64 text under a fixed path prefix plus the
        // certificate id.
        String base64EncodedCert =
            vaultUtil.getCertificate("/secrets/data/" + certificate);

        logger.debug("publishCertsOnVcenter: Base64 encoded certificate: " + base64EncodedCert);

        if (Utils.isReal(base64EncodedCert)) {
          byte[] decodedBytes = Base64.getDecoder().decode(base64EncodedCert);
          // Decoding uses the platform default charset, which is adequate for PEM text made only
          // of ASCII characters.
          String decodedCertificate = new String(decodedBytes);
          certificatesList.add(decodedCertificate);
        } else {
          logger.error(
              "publishCertsOnVcenter: Certificate ID: {}, not present in vault", certificate);
          throw new VcenterInternalServerException(
              ErrorConstants.PUBLISH_CERTIFICATE,
              "Certificate ID: " + certificate + " not present in vault");
        }
      }

      logger.debug("publishCertsOnVcenter: Decoded certificate list : " + certificatesList);

      // calling post session api of vcenter with Base64 encoded username:password creds
      String encodedVcenterCreds =
          Base64.getEncoder().encodeToString((vcenterUsername + ":" + vcenterPassword).getBytes());
      // The URI carries only the scheme and host name. Each Feign call receives it as the target
      // of the request.
      URI vcenterBaseUri = new URI("https://" + vcenterHostname);
      ResponseEntity<String> responseFromVCSession =
          nativeVcenterFeignClient.postSession(vcenterBaseUri, "Basic " + encodedVcenterCreds);
      String responseBody = responseFromVCSession.getBody();
      // The session response body is a JSON string, so its quote characters are stripped to get
      // the bare session id used on later calls.
      String vmwareSessionId = responseBody.replaceAll("\"", "");

    ArrayList<String> publishedCertChains = new ArrayList<>();
    // Each certificate is sent as its own one-element chain, and the returned chain alias,
    // stripped of quotes, is kept in the same order. If a later publish fails, earlier ones remain
    // on the vCenter, and the error is reported as PUBLISH_CERTIFICATE.
    for (String cert : certificatesList) {

        Root rootcacert = new Root();
        CertChain certchain = new CertChain();
        ArrayList<String> certList = new ArrayList<>();
        certList.add(cert);
        certchain.setCert_chain(certList);
        rootcacert.setCert_chain(certchain);
        ResponseEntity<String> responseFromVCAfterPublish =
                nativeVcenterFeignClient.postPublishCerts(
                        vcenterBaseUri, vmwareSessionId, rootcacert);

        String responseBodyAfterPublish = responseFromVCAfterPublish.getBody();
        String chainOfCertificate = responseBodyAfterPublish.replaceAll("\"", "");
        publishedCertChains.add(chainOfCertificate);
    }

      logger.info("publishCertsOnVcenter: publishCertificates: Completed");

      return publishedCertChains;
    } catch (Exception e) {

      // Every failure, including a certificate missing from the vault, leaves as a
      // PUBLISH_CERTIFICATE error carrying only the message.
      logger.error("publishCertsOnVcenter: publishCertificates:  : failed: ", e);
      throw new VcenterInternalServerException(ErrorConstants.PUBLISH_CERTIFICATE, e.getLocalizedMessage());
    }
  }

  /**
   * Unpublish the specified certificate chains from the vCenter at the given hostname. Use the
   * specified credentials to log in.
   */
  public void unpublishCertsOnVcenter(
      String vcenterGuid, String vcenterUsername, String vcenterPassword, String vcenterHostname, List<String> certificateAlias ) throws Exception {

    try {

      logger.info(
          "unpublishCertificates: : getting vCenter credentials from vcenterCommunicationManager : "
              + vcenterGuid);

      // calling post session api of vcenter with Base64 encoded username:password creds
      String encodedVcenterCreds =
          Base64.getEncoder().encodeToString((vcenterUsername + ":" + vcenterPassword).getBytes());

      // A new session is opened with the given credentials. The vCenter GUID is used only for
      // logging.
      URI vcenterBaseUri = new URI("https://" + vcenterHostname);
      ResponseEntity<String> responseFromVCSession =
          nativeVcenterFeignClient.postSession(vcenterBaseUri, "Basic " + encodedVcenterCreds);
      String responseBody = responseFromVCSession.getBody();
      String vmwareSessionId = responseBody.replaceAll("\"", "");

      // Aliases are deleted one at a time. The first failure stops the loop, and aliases already
      // deleted stay deleted.
      for (String certChain : certificateAlias)
      {
        nativeVcenterFeignClient.deletePublishedCertChain(vcenterBaseUri, vmwareSessionId, certChain);
      }
      logger.info("unpublishCertificates: Completed");
    } catch (Exception e) {

      logger.error("unpublishCertificates:  : failed: ", e);
      throw new VcenterInternalServerException(
          ErrorConstants.UNPUBLISH_CERTIFICATE, e.getLocalizedMessage());
    }
  }

  /**
   * Walks every datacenter in the vCenter and publishes one refresh-certificate message per host.
   * The messages reuse the incoming task's job and correlation ids. The same task object is
   * returned unchanged.
   */
  @Override
  public Task initRefreshCerts(Task task, String vcGuid) throws Exception {
    logger.debug("Started initRefreshCerts..");
    ServiceInstance serviceInstance = null;
    try {
      // The connection failure is rethrown with the refresh-certificates error code, so callers
      // see one error type for this flow.
      serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcGuid, null);
    } catch (VcenterException e) {
      logger.error("initRefreshCerts: refreshCertsOnHosts failed while creating service instance with error: ", e);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e.getLocalizedMessage());
    }
    // The stored host name of the vCenter is what later workers use as its address when they
    // connect.
    VCenterBean vCenter = vcenterCommunicationManager.getVcenterbyGuid(vcGuid);
    Folder folder = serviceInstance.getRootFolder();
    try {
      ManagedEntity[] managedEntities =
              new InventoryNavigator(folder).searchManagedEntities("Datacenter");
      for (ManagedEntity managedEntity : managedEntities) {
        Datacenter dc = (Datacenter) managedEntity;
        List<HostSystem> hostSystems = new ArrayList<>();
        // Each datacenter is expanded into all its hosts, and each datacenter's name travels with
        // its hosts because workers look hosts up by datacenter and name.
        esxHostTaskManager.getHostSystems(managedEntity, hostSystems);

        // A host that fails validation or publishing ends the loop, and hosts already published
        // keep their messages.
        for (HostSystem hs : hostSystems) {
          publishRefreshCertForIndividualHost(
                  task.getJobId(), task.getCorrelationId(), hs, dc.getName(), vCenter.getHostName() , vcGuid);
        }
      }
      return task;
    } catch(RemoteException e) {
      logger.error("initRefreshCerts: refreshCertsOnHosts failed with error: ", e);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e.getLocalizedMessage());
    } catch (Exception e) {
      logger.error("initRefreshCerts: refreshCertsOnHosts failed with error: ",e);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e.getLocalizedMessage());
    }
  }

  private void publishRefreshCertForIndividualHost(
      String jobId,
      String correlationId,
      HostSystem hostSystem,
      String datacenterName,
      String vcenterIp,
          String vcGuid)
      throws Exception {
    try {

      // The host name is what the worker uses to find the host, so a host without a name cannot be
      // refreshed.
      if (hostSystem == null || hostSystem.getName() == null) {
        throw new VcenterException("Invalid Host System Data");
      }

      // The moref is only checked for presence. The message itself identifies the host by
      // datacenter and name.
      String hostMoref = hostSystem.getMOR().get_value();

      if (hostMoref == null) {
        throw new VcenterException("Empty MoRef");
      }

      RefreshCertificateMetadata refreshCertificateData = new RefreshCertificateMetadata();

      refreshCertificateData.setDatacenterName(datacenterName);
      refreshCertificateData.setHostName(hostSystem.getName());
      refreshCertificateData.setVcenterGuid(vcGuid);
      refreshCertificateData.setVcenterIP(vcenterIp);

      Map<String, Object> metadata = new HashMap<>();
      // The host name in the metadata map labels the message for this host.
      metadata.put("HostName", hostSystem.getName());

      refreshCertificatesOnIndividualHostTaskPublisher.publish(
          jobId, correlationId, metadata, refreshCertificateData);

    } catch (Exception ex) {

      logger.error(
          "Error publishing Refresh Certficates to individual hosts. Exception: " + ex.getMessage());
      throw ex;
    }
  }

  /**
   * Reads the vCenter's credentials, connects the shared refresh helper and then runs the refresh
   * on one worker thread while waiting for it. The worker publishes COMPLETED or WARNING. The
   * response returned here is always marked RUNNING.
   */
  @Override
  public TaskResponse refreshCertsforForIndividualHost(
      String jobId,
      String taskId,
      String taskName,
      String correlationId,
      RefreshCertificateMetadata refreshCertificatesMetaData)
      throws Exception {

    String vCenterUserName = null;
    String vCenterPassword = null;
    try {
      // Credentials come from the vault through the credentials id of the first matching vCenter
      // record.
      List<VCenterBean> vcenterList =
              vCenterRepository.findByVcguid(refreshCertificatesMetaData.getVcenterGuid());

      // With no stored vCenter the user name and password stay null and are still placed on the
      // connection below.
      if (vcenterList != null && vcenterList.size() > 0) {
        logger.debug("CredentialsID for vcenter : " + vcenterList.get(0).getCredentialsId());
        vCenterUserName = vaultUtil.getUserName("/secrets/data/" + vcenterList.get(0).getCredentialsId());
        vCenterPassword = vaultUtil.getPassword("/secrets/data/" + vcenterList.get(0).getCredentialsId());
      }
    } catch (Exception e1) {
      logger.error("refreshCertsOnHosts failed with error: ", e1);
      throw new VcenterInternalServerException(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS,
              e1.getLocalizedMessage());
    }

    logger.info("refreshCertsforForIndividualHost started....");
    TaskResponse taskResponse = new TaskResponse();

    // The SOAP SDK endpoint of the vCenter named in the metadata.
    Connection paramConnection = new BasicConnection();
    paramConnection.setUrl("https://" + refreshCertificatesMetaData.getVcenterIP() + "/sdk/vimService");
    paramConnection.setUsername(vCenterUserName);
    paramConnection.setPassword(vCenterPassword);
    // The connection is set and opened on the shared helper before the worker starts, and the
    // worker then sets the datacenter and host on that same helper.
    refreshCertOnHost.setConnection(paramConnection);
    refreshCertOnHost.connect();

    ThreadContextRunnable callable =
        new ThreadContextRunnable() {
          // Failures inside the worker never reach the caller. They become a WARNING update that
          // names the host, the vCenter and the exception class, and a failure to publish that
          // update is only logged.
          public void runWithContext() {
            try {
              refreshCertOnHost.setDataCenterName(refreshCertificatesMetaData.getDatacenterName());
              refreshCertOnHost.setHostName(refreshCertificatesMetaData.getHostName());
              refreshCertOnHost.refreshCertOnHost();
              taskResponse.setStatus(Status.COMPLETED);
              refreshCertificatesOnIndividualHostTaskUpdatePublisher.publish(
                  jobId, taskId, taskName, correlationId, taskResponse);
            } catch (Exception e) {
              String errorMessage =
                  "Failed while refreshing "
                      + refreshCertificatesMetaData.getHostName()
                      + " on vcenter : "
                      + refreshCertificatesMetaData.getVcenterIP()
                      + ". ErrorMessage: "
                      + e.getClass().toString()
                      + " : "
                      + e.getLocalizedMessage();
              logger.error(errorMessage, e);
              taskResponse.setStatus(Status.WARNING);
              taskResponse.setErrorMessage(errorMessage);
              try {
                refreshCertificatesOnIndividualHostTaskUpdatePublisher.publish(
                    jobId, taskId, taskName, correlationId, taskResponse);
              } catch (Exception ex) {
                logger.error(ex.getLocalizedMessage(), ex);
              }
            }
          }
        };

    ExecutorService executor = null;
    try {
      // A single worker thread runs the refresh, and the finally block waits for it before the
      // method continues.
      executor = Executors.newSingleThreadExecutor(new Utils.VcenterThreadFactory("RefreshCertsPool"));
      executor.execute(callable);
    } finally {
      if (Objects.nonNull(executor)) {
        executor.shutdown();
        try {
          // This blocks until the refresh and its status publish have finished; an interrupt is
          // logged, its flag set again, and the method still returns.
          executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          logger.error("refreshCertsforForIndividualHost: InterruptedException occured: ", e);
          Thread.currentThread().interrupt();
        }
      }
    }
    // RUNNING replaces whatever status the worker set. The actual outcome reaches the job only
    // through the update message published inside the worker.
    taskResponse.setStatus(Status.RUNNING);
    return taskResponse;
  }

  /**
   * Resolves the host morefs to host systems and branches on datastore type. For VMFS it either
   * publishes one adapter rescan per host (unmount) or runs a single delete step directly. For
   * other types it publishes one unmount message per host. The task is returned unchanged.
   */
  @Override
  public Task initUnmount(Task task, UnmountDatastoreMetadata unmountDatastoreMetadata) throws Exception {

    logger.debug("Started initUnmount...");
    ServiceInstance serviceInstance = vcenterCommunicationManager
            .getServiceInstanceByGuidOrIp(unmountDatastoreMetadata.getVCenterGuid().toString(), null);

    List<HostSystem> hostSystemList = new ArrayList<>();

    // Without host morefs the list stays empty, so both branches below do nothing and the task is
    // returned as it came.
    if (Utils.isReal(unmountDatastoreMetadata.getHostMorefs())) {
      for (String entityMoref : unmountDatastoreMetadata.getHostMorefs()) {
        entityMoref = Utils.fullyQualifyMoref(entityMoref);
        // Each moref is qualified and expanded through the single-moref overload, which logs and
        // swallows vSphere faults, so a moref that cannot be resolved adds no hosts.
        hostSystemList.addAll(getHostSystems(entityMoref, serviceInstance));
      }
    }

    if (unmountDatastoreMetadata.getDsType().equals(DSType.vmfs))
    {
      for (HostSystem hostsystem : hostSystemList) {
        logger.debug("initUnmount: hostMoref data : {}", hostsystem);
        // For a VMFS unmount only the host adapters are rescanned here, one message per host,
        // carrying the protocol and vCenter GUID.
        if (unmountDatastoreMetadata.isUnMount()) {
          logger.debug("initUnmount task is for unMount : ");
          RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();

          rescanIndividualHost.setProtocol(unmountDatastoreMetadata.getProtocol());
          rescanIndividualHost.setvCenterGuid(unmountDatastoreMetadata.getVCenterGuid());

          publishRescanAdapterForIndividualHost(
                  task.getJobId(), task.getCorrelationId(), hostsystem, rescanIndividualHost);
        } else {
          logger.debug("initUnmount task is for Delete - ");
          // For a VMFS delete, unmountForIndividualHost runs on this thread with the whole
          // metadata and acts on its first host moref. The break then stops the loop, so exactly
          // one host is handled however many were resolved.
          unmountForIndividualHost(task.getJobId(), task.getTaskId(), task.getName(), task.getCorrelationId(),
                  unmountDatastoreMetadata);
          break;
        }
      }
    }
    else {
      for (HostSystem hostMoref : hostSystemList) {
        logger.debug("initUnmount: vvol: hostMoref data : {}", hostMoref);
        // The bare moref value of each host is published, and the worker wraps it into a one-host
        // metadata object.
        publishUnmountOnIndividualHost(
                task.getJobId(), task.getCorrelationId(), hostMoref.getMOR().get_value(), unmountDatastoreMetadata);
      }
    }

    return task;
  }

  private void publishUnmountOnIndividualHost(
          String jobId,
          String correlationId,
          String hostMoref,
          UnmountDatastoreMetadata unmountDatastoreMetadata)
          throws Exception {
    try {

      // A new metadata object holds only the datastore moref, this one host and the vCenter GUID.
      // Other fields of the incoming metadata, such as type and protocol, are not copied.
      UnmountDatastoreMetadata unmountIndividualHost = new UnmountDatastoreMetadata();
      unmountIndividualHost.setDatastoreMoref(unmountDatastoreMetadata.getDatastoreMoref());
      List<String> individualHostMoref = new ArrayList<String>();
      individualHostMoref.add(hostMoref);

      unmountIndividualHost.setHostMorefs(individualHostMoref);
      unmountIndividualHost.setVCenterGuid(unmountDatastoreMetadata.getVCenterGuid());

      Map<String, Object> metadata = new HashMap<>();
      metadata.put("HostName", hostMoref);

      UnmountOnIndividualHostTaskPublisher.publish(jobId, correlationId, metadata, unmountIndividualHost);

    } catch (Exception ex) {
      logger.error(
              "Error publishing Rescan and Mount request to individual hosts. Exception: " + ex.getMessage());
      throw ex;
    }
  }

  private void publishRescanAdapterForIndividualHost(
      String jobId,
      String correlationId,
      HostSystem hostSystem,
      RescanHostAdapterMetadata rescanDatastoreMetadata)
      throws Exception {
    try {
      // Rejects a host with no MOR before any metadata is built, so the message always names a
      // real host.
      if (hostSystem == null || hostSystem.getMOR() == null) {
        throw new VcenterException("Invalid Host System Data");
      }

      String hostMoref = hostSystem.getMOR().get_value();

      if (hostMoref == null) {
        throw new VcenterException("Empty MoRef");
      }

      RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();
      List<String> hostSystemIndividual = new ArrayList<>();
      // The host is sent in qualified form, and rescanForIndividualHost passes the first list
      // entry straight to getManagedEntity.
      hostSystemIndividual.add("HostSystem:" + hostMoref);

      rescanIndividualHost.setHosts(hostSystemIndividual);
      rescanIndividualHost.setProtocol(rescanDatastoreMetadata.getProtocol());
      // Only protocol and vCenter GUID are taken from the given metadata. Its host list is
      // replaced by this single host.
      rescanIndividualHost.setvCenterGuid(rescanDatastoreMetadata.getvCenterGuid());

      Map<String, Object> metadata = new HashMap<>();
      metadata.put("HostName", hostSystem.getName());

      rescanAdapterOnIndividualHostTaskPublisher.publish(jobId, correlationId, metadata, rescanIndividualHost);

    } catch (Exception ex) {
      logger.error("Error publishing Rescan Adapter request to individual hosts. Exception: " + ex.getMessage());
      throw ex;
    }
  }

    /**
     * Asks the server to remove a datastore from an individual host.
     *
     * @param jobId Id of Job
     * @param taskId Id of task
     * @param taskName Name of Task
     * @param correlationId  Correlation Id of Task
     * @param unmountDatastoreMetadata UnmountDatastoreMetadata
     * @return TaskResponse
     * @throws Exception Exception
     */
    @Override
    public TaskResponse unmountForIndividualHost(final String jobId, final String taskId, final String taskName,
            final String correlationId, final UnmountDatastoreMetadata unmountDatastoreMetadata) throws Exception {
        // Connect to the vCenter of Guid "vCenterGuid"
        final ServiceInstance serviceInstance =
                vcenterCommunicationManager.getServiceInstanceByGuidOrIp(
                        unmountDatastoreMetadata.getVCenterGuid().toString(), null);

        // Shared with the worker thread, which sets the final status. It stays RUNNING if the
        // worker finishes without setting one.
        final TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.RUNNING);

        // All outcomes are handled inside the worker. The caller only waits, and the result
        // reaches the job through the update publisher.
        final ThreadContextRunnable callable = new ThreadContextRunnable() {
            @Override
            public void runWithContext() {

                try {

                    // check that hostmor is present or not if hostmoref=null then throw exception
                    if (!Utils.isReal(unmountDatastoreMetadata.getHostMorefs())) {
                        // An empty or missing host list becomes a VcenterException, which the
                        // catch below turns into a WARNING update.
                        logger.error("No hostmoref in request : " + unmountDatastoreMetadata.getHostMorefs());
                        throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
                                "No hostmoref in request : " + unmountDatastoreMetadata.getHostMorefs());
                    }

                    // Only the first host moref is used. The metadata is expected to name one
                    // host, as publishUnmountOnIndividualHost builds it.
                    final HostSystem host = vcenterCommunicationManager
                            .findHostFromMorefOnlyDoesSingleHost(
                                    unmountDatastoreMetadata.getHostMorefs().get(0),
                                    serviceInstance);

                    // If the host cannot be found, nothing is published and the status stays
                    // RUNNING.
                    if (host != null) {
                        // Retrieve all the Datastores present on the host
                        final HostDatastoreSystem hds = host.getHostDatastoreSystem();
                        // Only the datastores mounted on this host are searched, so a datastore on
                        // other hosts but not this one counts as not found.
                        final Datastore[] datastores = hds.getDatastores();
                        // iterate through each datastore
                        for (final Datastore ds : datastores) {
                            // check if it is the requested datastore, if so then unmount it on our host

                            logger.debug("unmountVvolDatastoreOnHost processing " + ds.getMOR().get_value() + " versus "
                                    + unmountDatastoreMetadata.getDatastoreMoref() + " for host : "
                                    + host.getMOR().getVal());

                            // Compared as bare moref values, so the metadata must hold a moref
                            // such as 'datastore-15', not a qualified one.
                            if (ds.getMOR().get_value().equals(unmountDatastoreMetadata.getDatastoreMoref())) {
                                logger.debug("unmountVvolDatastoreOnHost asking to remove datastore on host : "
                                        + host.getMOR().getVal());
                                try {
                                    // Remove this datastore from storageSystem
                                    hds.removeDatastore(ds);
                                    // COMPLETED is set and published right after the removal
                                    // succeeds, still inside the loop.
                                    taskResponse.setStatus(Status.COMPLETED);
                                    unmountDatastoreOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId,
                                            taskName, correlationId, taskResponse);
                                    logger.debug("Host - " + host.getMOR().getVal() + " status completed");
                                } catch (ResourceInUse e) {
                                    // A datastore still in use becomes a VcenterException with a
                                    // localized message, and the outer catch reports it as a
                                    // WARNING.
                                    logger.error("The " + e.getType() + " " + e.getName() + " is in use");
                                    logger.error("ResourceInUse in unmountVvolDatastoreHosts : ", e);
                                    throw new VcenterException(
                                            VcenterErrorCodes.VcenterException.errorCodeLevel(),
                                            messages.getMessage("datastore.vm.in.use", unmountDatastoreMetadata
                                                    .getDatastoreMoref() + " Error Name: " + e.getName()));
                                }

                                // Stops after the first match, since a host lists each datastore
                                // once.
                                break;
                            }
                        }

                        logger.debug("unmountVvolDatastoreOnHost: TaskResponse for host - "
                                + host.getMOR().getVal() + " and TaskResponse: " + taskResponse);

                        // No matching datastore means the host no longer has it. That is reported
                        // as a WARNING with an explanatory message, not as a failure.
                        if (!taskResponse.getStatus().equals(Status.COMPLETED)) {
                            taskResponse.setStatus(Status.WARNING);
                            final String warningMessage =
                                    "Datastore " + unmountDatastoreMetadata.getDatastoreMoref() + " on host : "
                                            + unmountDatastoreMetadata.getHostMorefs().get(0)
                                            + " Not Available. Perhaps it was already unmounted";
                            taskResponse.setErrorMessage(warningMessage);
                            unmountDatastoreOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName,
                                    correlationId, taskResponse);
                        }
                    }
                } catch (final Exception e) {
                    // Update the error message corresponding to this ESX host
                    final String errorMessage =
                            "Failed while unmounting " + unmountDatastoreMetadata.getDatastoreMoref() + " on host : "
                                    + (Utils.isReal(unmountDatastoreMetadata.getHostMorefs())
                                            ? unmountDatastoreMetadata.getHostMorefs().get(0) : null)
                                    + ". ErrorMessage: "
                                    + e.getClass().toString() + " : " + e.getLocalizedMessage();
                    logger.error(errorMessage, e);
                    // Every failure, including a host moref that is missing, ends as WARNING,
                    // never FAILED, so one host cannot fail the whole job.
                    taskResponse.setStatus(Status.WARNING);
                    taskResponse.setErrorMessage(errorMessage);

                    try {
                        unmountDatastoreOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName,
                                correlationId, taskResponse);
                    } catch (final Exception ex) {
                        logger.error(ex.getLocalizedMessage(), ex);
                    }
                }
            }
        };

        ExecutorService executor = null;
        try {
            executor =
                    Executors.newSingleThreadExecutor(
                            new Utils.VcenterThreadFactory("UnmountDatastorePool"));
            // Runs on its own single thread and is waited on below, so the method returns only
            // after the update has been published or has failed.
            executor.execute(callable);
        } finally
        {
            if(Objects.nonNull(executor))
            {
                executor.shutdown();
                try
                {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
                }
                catch (InterruptedException e)
                {
                    logger.error("unmountForIndividualHost: InterruptedException occured: ",e);
                    Thread.currentThread().interrupt();
                }
            }
        }

        // The returned status is whatever the worker left: COMPLETED, WARNING, or RUNNING if the
        // host was not found.
        return taskResponse;
    }

    /**
     * Appends one host/vCenter pair for each host that mounts the datastore to the given list and
     * returns that same list. A blank datastore moref leaves the list unchanged.
     */
    public List<HostAndVCIdentifier> getHostAndVcIdentifiers(final String datastoreMoref, final String vcenterGuid,
            final ServiceInstance serviceInstance, final List<HostAndVCIdentifier> hostandVcList)
            throws InvalidProperty, RuntimeFault, RemoteException, MalformedURLException,
            StorageFaultException, VcenterException {
        // suppose its a vvol datastore then we should be able to get the hosts which have that datastore.
        if (Utils.isReal(datastoreMoref)) {
            // Host morefs are returned by the communication manager in whatever form it uses, and
            // they are stored here unchanged.
            final List<String> hosts = vcenterCommunicationManager
                    .getHostMorefsForHostsWithVvolDatastore(datastoreMoref, vcenterGuid, serviceInstance);
            for (final String host : hosts) {
                logger.debug("getHostAndVcIdentifiers - now have : " + host);
                final HostAndVCIdentifier tempHostVc = new HostAndVCIdentifier();
                tempHostVc.setHostMoref(host);
                tempHostVc.setVcguid(vcenterGuid);
                hostandVcList.add(tempHostVc);
            }
        }

        return hostandVcList;
    }

    /**
     * Gets the list of host systems.
     *
     * @param moRef moref of the managed entity
     * @param serviceInstance vCenter service instance
     * @return host systems found under the managed entity
     */
    public List<HostSystem> getHostSystems(final String moRef,
            final ServiceInstance serviceInstance) {
        logger.info("getHostSystems: Started for host: "+moRef);
        // The moref is resolved before the try, so a failure in that lookup is not caught by the
        // handlers below.
        ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, moRef);
        final List<HostSystem> hostSystemList = new ArrayList<HostSystem>();
        try{
            esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
            managedEntity = null;
        }catch(InvalidProperty ipe){
            // vSphere faults while walking the entity are logged and swallowed. The caller
            // receives whatever hosts were gathered before the fault, possibly none, and cannot
            // tell a partial list from a full one.
            logger.error("getHostSystems: caught InvalidProperty exception ", ipe);
        } catch (RuntimeFault rfe) {
            logger.error("getHostSystems: caught RuntimeFault exception ", rfe);
        } catch (RemoteException re) {
            logger.error("getHostSystems: caught RemoteException ", re);
        }
        // The logged count is the size of the returned list, which may be partial after a fault.
        logger.info("getHostSystems: Finished for target: "+moRef+ " host count:"+hostSystemList.size());
        return hostSystemList;

    }

    /**
     * Resolves the hosts for a vVol mount and publishes one rescan-and-mount message per
     * connected, powered-on host. Other hosts become a warning on the task instead of failing the
     * job.
     */
    @Override
    public Task initScanAndMount(final Task task, final MountDatastoreMetadata mountDatastoreMetadata)
            throws Exception {

        logger.debug("Started initScanAndMount..");

        final ServiceInstance serviceInstance = vcenterCommunicationManager
                .getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);

        final List<String> hostMorefs = mountDatastoreMetadata.getHostMorefs();

        List<HostSystem> hostSystemList;
        // Without explicit host morefs the target moref is expanded as given, without
        // qualification, unlike the host morefs branch below.
        if (hostMorefs == null || hostMorefs.isEmpty()) {
            try {
                hostSystemList = getHostSystems(mountDatastoreMetadata.getTargetMoref(), serviceInstance);
            } catch (Exception ex){
                logger.error(ex.getLocalizedMessage());
                throw ex;
            }
        } else {
            hostSystemList = new ArrayList<>();

            for (final String hostMoref : hostMorefs) {

                // Each explicit host moref is qualified before lookup, and a failure while
                // expanding it ends the request.
                final ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, esxHostTaskManager.getFullyQualifiedMoref(hostMoref));
                try {
                    esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
                }catch(Exception ex){
                    logger.error(ex.getLocalizedMessage());
                    throw ex;
                }
            }
        }


        // No hosts at all is an error, raised before any job update.
        if (hostSystemList == null || hostSystemList.isEmpty()) {
            String errorMessage = "Empty Host System List";
            logger.error(errorMessage);
            throw new VcenterException(errorMessage);
        } else {
            List<String> disconnectedHostMorefs = new ArrayList<>();
            try {
                for (HostSystem hostSystem : hostSystemList) {

                    // Only hosts the manager reports as connected and powered on get a message.
                    // The others are collected by name for the warning.
                    if(vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                        logger.debug("Task before publishing for Rescan and Mount : " + task.toString());
                        // Publish a rescan and mount message for each host
                        publishRescanAndMountForIndividualHost(task.getJobId(), task.getCorrelationId(), hostSystem,
                                mountDatastoreMetadata);
                    } else {
                        logger.error("initScanAndMount: skipping hostSystem: {} as its either not connected or powered off!!",hostSystem);
                        disconnectedHostMorefs.add(hostSystem.getName());
                    }
                }
            } catch (Exception ex){
                logger.error("initScanAndMount: Rescan and Mount on individual host failed! ", ex);
                throw ex;
            } finally {
                // Runs on success and on failure, calling updateJob with only its fourth argument
                // set, to true, and every other field left null.
                jobUtility.updateJob(Long.parseLong(task.getJobId()), null, null, true, null, null, null, null, null);
            }
            logger.info("initScanAndMount : host that are disconnected/poweredoff : "+disconnectedHostMorefs);
            if(!disconnectedHostMorefs.isEmpty()){
                // The task is closed as WARNING at 100 percent with error code 1906. The message
                // lists host names, not morefs.
                task.setTaskStatus(Status.WARNING);
                task.setErrorMessage(messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
                task.setErrorCode("1906");
                task.setPercentageComplete(100);
            }
            return task;
        }
    }

    @Override
    public Task initReScan(final Task task, final RescanTargetMetadata rescanTargetMetadata) throws Exception {
        logger.info("Inside initReScan for entitymoref: {} and protocol : {}", rescanTargetMetadata.getTargetMoref(),
                rescanTargetMetadata.getProtocol());
        logger.info("initReScan : found vcenterGuid = {}", rescanTargetMetadata.getvCenterGuid());

        // The target moref is qualified before host lookup, so both bare and qualified forms are
        // accepted.
        final String entityMoref = Utils.fullyQualifyMoref(rescanTargetMetadata.getTargetMoref());
        logger.info("initReScan fullyQualified entitymoref: {}", entityMoref);
        List<String> disconnectedHostMorefs =  new ArrayList<>();
        try {
            // The communication manager expands the target into hosts and also receives the
            // protocol.
            final List<HostSystem> hostSystems = vcenterCommunicationManager.getHostSystems(entityMoref, rescanTargetMetadata.getvCenterGuid().toString(), rescanTargetMetadata.getProtocol());

            logger.info("rescanHostHba hostSystems size: {}", hostSystems.size());

            for (HostSystem hostSystem : hostSystems) {
                // The same connected-and-powered-on check as initScanAndMount decides which hosts
                // get an adapter rescan.
                if (vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                    logger.debug("Task before publishing for Rescan " + task.toString());
                    // Publish a rescan message for each host
                    RescanHostAdapterMetadata rescanIndividualHost = new RescanHostAdapterMetadata();

                    rescanIndividualHost.setProtocol(
                            rescanTargetMetadata.getProtocol());
                    rescanIndividualHost
                            .setvCenterGuid(rescanTargetMetadata.getvCenterGuid());
                    // A fresh metadata object carries protocol and vCenter GUID, and the publisher
                    // adds this host as the only entry.
                    publishRescanAdapterForIndividualHost(task.getJobId(), task.getCorrelationId(), hostSystem, rescanIndividualHost);
                } else {
                    logger.error("initReScan: skipping hostSystem: {} as its either not connected or powered off!!",hostSystem);
                    disconnectedHostMorefs.add(hostSystem.getName());
                }
            }
            } catch (Exception ex) {
                logger.error("initReScan: Rescan on individual host failed! ", ex);
                throw ex;
            }
            logger.info("initReScan : host that are disconnected/poweredoff : {}", disconnectedHostMorefs.toString());
            if (!disconnectedHostMorefs.isEmpty())
            {
                // Unlike initScanAndMount, the job itself is also set to Warning at 100 percent
                // here. A failure of that update is only logged.
                task.setTaskStatus(Status.WARNING);
                task.setErrorMessage(messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
                task.setErrorCode("1906");
                task.setPercentageComplete(100);
                try {
                    logger.info(" Updating job status to warning as some host are in disconnected ot powered off state ");
                    jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Warning, 100, null, null, null, null, null, null);
                } catch (Exception e) {
                    logger.error("Exception occured while updating job for initReScan for disconnected/poweredoff host : " + e);
                }
            }
        return task;
    }

    /**
     * Publish rescan and mount datastore task on individual host.
     * @param jobId
     * @param hostSystem
     * @param mountDatastoreMetadata
     * @throws VcenterException If hostSystem passed to this method is empty.
     */
    private void publishRescanAndMountForIndividualHost(String jobId, String correlationId,
            HostSystem hostSystem, MountDatastoreMetadata mountDatastoreMetadata) throws Exception {
        try {
            if (hostSystem == null || hostSystem.getMOR() == null) {
                throw new VcenterException("Invalid Host System Data");
            }
            String hostMoref = hostSystem.getMOR().get_value();
            if (hostMoref == null) {
                throw new VcenterException("Empty MoRef");
            }
            // A fresh copy per host carries the container, datastore name, protocol and vCenter
            // GUID, with the target replaced by this host in qualified form.
            MountDatastoreMetadata mountIndividualHost = new MountDatastoreMetadata();
            mountIndividualHost.setContainerUUID(mountDatastoreMetadata.getContainerUUID());
            mountIndividualHost.setDatastoreName(mountDatastoreMetadata.getDatastoreName());
            mountIndividualHost.setProtocol(mountDatastoreMetadata.getProtocol());
            mountIndividualHost.setTargetMoref("HostSystem:" + hostMoref);
            mountIndividualHost.setVCenterGuid(mountDatastoreMetadata.getVCenterGuid());
            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("HostName", hostSystem.getName());
            logger.debug("Putting thread to sleep for 2 seconds for host : " + hostMoref);
            try {
                // Sleeps on the publishing thread before every message, so a fan-out over N hosts
                // waits at least N times hostThreadSleepTime. An interrupt ends the wait early,
                // restores the interrupt flag, and the message is still published.
                Thread.sleep(hostThreadSleepTime);
            }catch (InterruptedException ex1) {
                logger.error("Thread got interrupted for host : " + hostMoref);
                Thread.currentThread().interrupt();
            }
            rescanAndMountOnIndividualHostTaskPublisher.publish(jobId,correlationId,metadata,mountIndividualHost);

        } catch (Exception ex) {
            logger.error("Error publishing Rescan and Mount request to individual hosts. " +
                    "Exception: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Publish rescan and mount datastore task on individual host.
     * @param jobId
     * @param hostSystem
     * @param mountDatastoreMetadata
     * @throws VcenterException If hostSystem passed to this method is empty.
     */
    private void publishRescanAndMountTradNfsDsForIndividualHost(String jobId, String correlationId,
            HostSystem hostSystem, TraditionalNFSMetadata mountDatastoreMetadata) throws Exception {
        try {
            if (hostSystem == null || hostSystem.getMOR() == null) {
                throw new VcenterException("Invalid Host System Data");
            }
            String hostMoref = hostSystem.getMOR().get_value();
            if (hostMoref == null) {
                throw new VcenterException("Empty MoRef");
            }

            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("HostName", hostSystem.getName());

            List<String> list = new ArrayList<>();
            list.add("HostSystem:" + hostMoref);
            // The caller's metadata object is changed in place. Its target list is set to this one
            // host before publishing, and the next host's call overwrites it again.
            mountDatastoreMetadata.setTargetMorefs(list);

            logger.debug("Putting thread to sleep for 2 seconds for host : " + hostMoref);
            try {
                // The same per-host delay as in the vVol variant, with the same interrupt
                // handling.
                Thread.sleep(hostThreadSleepTime);
            }catch (InterruptedException ex1) {
                logger.error("Thread got interrupted for host : " + hostMoref);
                Thread.currentThread().interrupt();
            }
            rescanAndMountTradNfsDSOnIndividualHostTaskPublisher.publish(jobId,correlationId,metadata,mountDatastoreMetadata);
        } catch (Exception ex) {
            logger.error("Error publishing Rescan and Mount request to individual hosts. " +
                    "Exception: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Publish rescan and mount datastore task on individual host.
     * @param jobId
     * @param hostSystem
     * @param mountDatastoreMetadata
     * @throws VcenterException If hostSystem passed to this method is empty.
     */
    private void publishRescanAndMountTradVMFSDsForIndividualHost(String jobId, String correlationId,
            HostSystem hostSystem, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {
        try {
            if (hostSystem == null || hostSystem.getMOR() == null) {
                throw new VcenterException("Invalid Host System Data");
            }
            String hostMoref = hostSystem.getMOR().get_value();
            if (hostMoref == null) {
                throw new VcenterException("Empty MoRef");
            }

            // As in the NFS variant, the caller's metadata object is modified: its target moref
            // becomes this host before publishing.
            mountDatastoreMetadata.setTargetMoref("HostSystem:" + hostMoref);

            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("HostName", hostSystem.getName());

            logger.debug("Putting thread to sleep for 2 seconds for host : " + hostMoref);
            try {
                Thread.sleep(hostThreadSleepTime);
            }catch (InterruptedException ex1) {
                logger.error("Thread got interrupted for host : " + hostMoref);
                Thread.currentThread().interrupt();
            }
            rescanAndMountTradVmfsDSOnIndividualHostTaskPublisher.publish(jobId,correlationId,metadata,mountDatastoreMetadata);
        } catch (Exception ex) {
            logger.error("Error publishing Rescan and Mount request to individual hosts. " +
                    "Exception: " + ex.getMessage());
            throw ex;
        }
    }

	/**
	 * Replaces the metadata's host morefs with the failed hosts' bare moref values and publishes
	 * one unmap message covering all of them.
	 */
	private void publishVmfsUnmapLunForFailedHosts(String jobId, String correlationId, TraditionalVMFSMetadata mountDatastoreMetadata, List<String> failedHostMorefs) throws Exception {
		try {

			mountDatastoreMetadata.setHostMorefs(failedHostMorefs);

			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("FailedHostMorefs", failedHostMorefs);
			logger.debug("publishVmfsUnmapLunForFailedHosts: TraditionalVMFSMetadata : " + mountDatastoreMetadata);
			unmapFailedHostsTaskPublisher.publish(jobId, correlationId, metadata, mountDatastoreMetadata);

		} catch (Exception ex) {
			logger.error("Error publishing Unmapping Failed hosts. Exception: " + ex.getMessage());
			throw ex;
		}
	}
		
	/**
	 * Per-host vVol mount. It rescans adapters for non-NFS protocols, mounts through
	 * mountIndividualHost, and always publishes exactly one update, COMPLETED or WARNING. A target
	 * that cannot be resolved throws before any update is sent.
	 */
	@Override
	public TaskResponse scanAndMountForIndividualHost(String jobId, String taskId, String taskName, String correlationId, MountDatastoreMetadata mountDatastoreMetadata) throws Exception {
		
		logger.info("scanAndMountForIndividualHost started for : " + mountDatastoreMetadata);
		
		TaskResponse taskResponse = new TaskResponse();

		ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
		
		// The target moref arrives in qualified 'HostSystem:<value>' form, as built by
		// publishRescanAndMountForIndividualHost.
		ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, mountDatastoreMetadata.getTargetMoref());

		if (managedEntity == null) {
			logger.error("Managed entity for host : " + mountDatastoreMetadata.getTargetMoref() + "is null");
			throw new Exception("Managed entity is null for host : " + mountDatastoreMetadata.getTargetMoref());
		}

		// The cast assumes the target is a host system, which holds for messages built by the
		// publishing method.
		HostSystem hostSystem = (HostSystem) managedEntity;
		
		String errorMessage = "Failed while scanning or mounting " + mountDatastoreMetadata.getDatastoreName() + " on host : "
				+ mountDatastoreMetadata.getTargetMoref() + ". ErrorMessage: ";

		try {
			
			// Logging identifiers are set for the scan and mount and cleared in finally.
			mdcUtil.addJobId(jobId);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
			mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());

			// NFS datastores need no adapter rescan before mounting
			if (!mountDatastoreMetadata.getProtocol().toLowerCase().startsWith("nfs")) {
				scanIndividualHost(hostSystem, mountDatastoreMetadata.getProtocol());
			}
			
			// Mounting follows the scan, so a newly exposed protocol endpoint is visible before
			// the mount is attempted.
			mountIndividualHost(mountDatastoreMetadata, serviceInstance);
			
			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);
			taskResponse.setStatus(Status.WARNING);
			taskResponse.setErrorMessage(errorMessage);
			// Returning from the catch still runs finally, so this WARNING response is published
			// before it is returned.
			return taskResponse;			
		}finally{
			try {

				// A failure to publish the update is only logged and does not change the returned
				// response.
				rescanAndMountOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName, correlationId, taskResponse);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage(), ex);
			}
			mdcUtil.clearJobId();
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}
		
		return taskResponse;
	}
	
	@Override
	public TaskResponse mountTradNfsDsForIndividualHost(String jobId, String taskId, String taskName, String correlationId, TraditionalNFSMetadata mountDatastoreMetadata) throws Exception {
		
		logger.info("scanAndMountTradDsForIndividualHost started....");
		
		TaskResponse taskResponse = new TaskResponse();

		ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
		
		// An empty target list throws before the try, so no update message is published for it.
		if (mountDatastoreMetadata.getTargetMorefs().isEmpty()) {
			logger.error("Target moref is empty");
			throw new Exception("Target moref is empty");
		}

		// Only the first target moref is used. The publisher puts exactly one host into this list.
		String targetMoref = mountDatastoreMetadata.getTargetMorefs().get(0);
		
		ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, targetMoref);
		
		if (managedEntity == null) {
			logger.error("Managed entity for host : " + targetMoref + "is null");
			throw new Exception("Managed entity is null for host : " + targetMoref);
		}
		
		HostSystem hostSystem = (HostSystem) managedEntity;
		
		String errorMessage = "Failed while scanning or mounting " + mountDatastoreMetadata.getDatastoreName() + " on host : "
				+ targetMoref + ". ErrorMessage: ";

		try {
			
			mdcUtil.addJobId(jobId);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());

			// NFS needs no adapter rescan, so mounting starts directly.
			mountNfsDsOnIndividualHost(mountDatastoreMetadata, serviceInstance);				
			
			taskResponse.setStatus(Status.COMPLETED);

		} catch (DuplicateName e) {
			// A DuplicateName error from the mount is reported as WARNING. Any other failure is
			// reported as FAILED below. Both paths publish through finally.
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);
			taskResponse.setStatus(Status.WARNING);
			taskResponse.setErrorMessage(errorMessage);
			return taskResponse;			
		} catch (Exception e){
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);
			// This is the only per-host mount in this class that reports FAILED instead of
			// WARNING.
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(errorMessage);
			return taskResponse;
		} finally{
			try {

				rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName, correlationId, taskResponse);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage(), ex);
			}
			mdcUtil.clearJobId();
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}
		
		return taskResponse;
	}
	
	/**
	 * Chooses the device search by protocol. iscsi or fcp (in any case) search LUNs by serial. A
	 * protocol containing 'nvme' (case-sensitive) searches by namespace UUID. Any other protocol
	 * returns null.
	 */
	private HostScsiDisk findVMFSLunOrNamespace(final HostSystem hostSystem, final TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {

		logger.info("findVMFSLunOrNamespace: check if device is visible on host for ID: "+ mountDatastoreMetadata.getLunUUID() +" HostMoref: " + mountDatastoreMetadata.getHostMorefs() + " Lun Serial: " + mountDatastoreMetadata.getLunSerialNumber());
		HostScsiDisk hostScsiDisk = null;

		if (mountDatastoreMetadata.getProtocol().equalsIgnoreCase("iscsi") || mountDatastoreMetadata.getProtocol().equalsIgnoreCase("fcp")) {
		    
		    logger.info("findVMFSLunOrNamespace: finding lun on the adapter");
		    hostScsiDisk = getHostScsiDisk(hostSystem, mountDatastoreMetadata);
		    
		}else if(mountDatastoreMetadata.getProtocol().contains("nvme")){
		    logger.info("findVMFSLunOrNamespace: finding namespace on the adapter");
		    hostScsiDisk = getNVMeDevice(hostSystem, mountDatastoreMetadata);
		}
		
		return hostScsiDisk;
	}
	
	/**
	 * Returns the first disk-type device whose canonical name contains the namespace UUID. It
	 * returns null when the UUID is missing, when the host reports no devices, or when nothing
	 * matches.
	 */
	private HostScsiDisk getNVMeDevice(HostSystem hostSystem, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {
		
		HostScsiDisk hostScsiDisk = null;
		// Without a namespace UUID there is nothing to match, so the search ends before touching
		// the host.
		if(mountDatastoreMetadata.getNamespaceUUID() == null) 
		    return null;
		
		// The storage system and device list are fetched again for each check, so each condition
		// is a separate property read from the host.
		if (hostSystem != null && hostSystem.getHostStorageSystem() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun().length >= 1) {
		    for (ScsiLun lun : hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun()) {
		        logger.info("getNVMeDevice: checking lun: " + lun.getUuid() + " LunCanonicalName: " + lun.getCanonicalName() + " vendor: " + lun.getVendor());
                    
                        String canonicalName = lun.getCanonicalName();
                        logger.info("getNVMeDevice: Found Netapp namespace, check canonicalName: {}", canonicalName);
                        logger.info("getNVMeDevice: namespace passed: {}", mountDatastoreMetadata.getNamespaceUUID());
                        logger.info("getNVMeDevice: lun.getLunType() : {}", lun.getLunType());    
			// the canonical name carries the namespace UUID without dashes
			String namespaceId = mountDatastoreMetadata.getNamespaceUUID().toString().replaceAll("-","");

			// Example: a namespace UUID of 01234567-89ab-cdef-0123-456789abcdef matches a disk
			// whose canonical name contains 0123456789abcdef0123456789abcdef anywhere.
			if(lun.getLunType().equalsIgnoreCase("disk") && mountDatastoreMetadata.getNamespaceUUID() != null && canonicalName.contains(namespaceId)) {

                
								logger.info("getNVMeDevice: Found Lun on host with serial number: " + canonicalName);
								hostScsiDisk = (HostScsiDisk) lun;
								logger.info("getNVMeDevice: hostScsiDisk:" + hostScsiDisk.getDevicePath());
								return hostScsiDisk;
							}
		        } 
		        // Reached when the device list was searched without a match.
		        return null;
		    } else{
		        logger.error("getNVMeDevice:: Failing to find any iscsi disk for current hostSystem: "+hostSystem);
			return null;
		    }
	    }
	
	/**
	 * Scans the host's LUNs and returns the first disk-type LUN whose vendor text matches and
	 * whose decoded serial equals the requested LUN serial. It returns null when nothing matches,
	 * when the serial is blank, or when the host reports no devices.
	 */
	private static HostScsiDisk getHostScsiDisk(HostSystem hostSystem, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception{
		
	    HostScsiDisk hostScsiDisk = null;
		
		if (hostSystem != null && hostSystem.getHostStorageSystem() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun() != null && hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun().length >= 1) {
			for (ScsiLun lun : hostSystem.getHostStorageSystem().getStorageDeviceInfo().getScsiLun()) {
			    logger.info("getHostScsiDisk: checking lun: "+ lun.getUuid()+ " LunCanonicalName: "+lun.getCanonicalName()+ " vendor: "+ lun.getVendor());
				// Only LUNs whose vendor text contains the fixed upper-case vendor string are
				// decoded. Others are skipped without comparison.
				if (lun.getVendor().contains("NETAPP")) {
					// past its first 12 characters the canonical name holds the LUN serial in hex
					String canonicalName = hexToAscii(lun.getCanonicalName().substring(12));
					logger.info("getHostScsiDisk: Found Netapp lun, check canonicalName:"+canonicalName);
					// Example: if the canonical name continues with '414243' after the first 12
					// characters, hexToAscii yields 'ABC', which matches a requested serial of
					// 'ABC'. A blank requested serial matches nothing.
					if (lun.getLunType().equalsIgnoreCase("disk") && StringUtils.isReal(mountDatastoreMetadata.getLunSerialNumber()) && mountDatastoreMetadata.getLunSerialNumber().equals(canonicalName)) {
						logger.info("getHostScsiDisk: Found Lun on host with serial number: "+canonicalName);
						hostScsiDisk = (HostScsiDisk) lun;
						logger.info("getHostScsiDisk: hostScsiDisk:" + hostScsiDisk.getDevicePath());
						break;
					}
				}
			}
		}else{
			logger.error("getHostScsiDisk:: Failing to find any iscsi disk for current hostSystem: "+hostSystem);
			return null;
		}

		
		return hostScsiDisk;
		
	}
	
	/**
	 * Per-host VMFS mount. The device search, including rescans, runs inside
	 * tryNTimesWithSleepAndReason, and the datastore is then mounted on the found device. Every
	 * failure is reported as WARNING, and exactly one update is published through finally.
	 */
	@Override
	public TaskResponse mountTradVmfsDsForIndividualHost(String jobId, String taskId, String taskName, String correlationId, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {
		
		logger.info("mountTradVmfsDsForIndividualHost started....");
		
		TaskResponse taskResponse = new TaskResponse();
		
		// Empty at first, so an error raised before the prefix is built below is reported as just
		// the exception class and message.
		String errorMessage = "";

		try {
			
			ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVcguid().toString(), null);
			
			// The callback re-resolves the host, rescans it and searches for the device. It throws
			// whenever no device is found, so each miss reaches the helper as an exception. The
			// helper is called with a count of 4, 5000 ms and a label.
			HostScsiDisk hostScsiDisk = (HostScsiDisk) VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
				@Override
				public Object call() throws Exception {
					
					ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, mountDatastoreMetadata.getTargetMoref());
					
					if (managedEntity == null) {
						logger.error("Managed entity for host : " + mountDatastoreMetadata.getTargetMoref() + "is null");
						throw new Exception("Managed entity is null for host : " + mountDatastoreMetadata.getTargetMoref());
					}
					
					HostSystem hostSystem = (HostSystem) managedEntity;
					
					// Rescanning before the search is what makes a newly mapped LUN or namespace
					// appear in the host's device list.
					scanIndividualHost(hostSystem, mountDatastoreMetadata.getProtocol());
					
					HostScsiDisk hostScsiDisk = findVMFSLunOrNamespace(hostSystem, mountDatastoreMetadata);
					
					if (hostScsiDisk == null) {
						
						// Each protocol gets its own hint: fibre channel zoning for fcp and
						// nvme_fc, and vmkernel adapter setup for nvme_tcp.
						if (mountDatastoreMetadata.getProtocol().equalsIgnoreCase("fcp")) {
							logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
							throw new Exception("Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
							
						}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_fc")){
						    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS datastore (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
                            throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
		}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_tcp")){
						    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
                            throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
						}else{
							logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. ");
							throw new Exception("Could not find VMFS device (LUN) on the host for mounting.");
						}
					}
					
					return hostScsiDisk;
				}
			}, 5000L, "discover device on host");
			
			// If the helper still hands back null, the same per-protocol error is raised here.
			if (hostScsiDisk == null) {
			
			    if (mountDatastoreMetadata.getProtocol().equalsIgnoreCase("fcp")) {
					logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
					throw new Exception("Could not find VMFS device (LUN) on the host for mounting. Check if the Fibre Channel zoning is done.");
					
				}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_fc")){
				    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS datastore (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
                    throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if the Fibre Channel zoning is done.");
				}else if(mountDatastoreMetadata.getProtocol().equalsIgnoreCase("nvme_tcp")){
				    logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
                    throw new Exception("Could not find VMFS device (Namespace) on the host for mounting. Check if vmkernel adapter is configured for nvme_tcp");
                }else {
					logger.error("scanAndMountTradDsForIndividualHost: Could not find VMFS device (LUN) on the host for mounting. ");
					throw new Exception("Could not find VMFS device (LUN) on the host for mounting.");
				}
			}
			
			// The prefix naming the datastore and host is set only after the device is found, so
			// it appears only on mount failures.
			errorMessage = "Failed while scanning or mounting " + mountDatastoreMetadata.getDsName() + " on host : "
					+ mountDatastoreMetadata.getTargetMoref() + ". ErrorMessage: ";

			mdcUtil.addJobId(jobId);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVcguid().toString());

			// The found device is passed on, so the mount acts on exactly the disk matched above.
			mountVmfsDsOnIndividualHost(mountDatastoreMetadata, serviceInstance, hostScsiDisk);

			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			errorMessage += e.getClass().toString() + " : " + e.getLocalizedMessage();

			logger.error(errorMessage, e);


			// Every failure, including a missing device, ends as WARNING.
			taskResponse.setStatus(Status.WARNING);
			taskResponse.setErrorMessage(errorMessage);
			return taskResponse;
		} finally {
			try {
				// The update goes through the same publisher bean as the NFS mount.
				rescanAndMountTradNfsOnIndividualHostTaskUpdatePublisher.publish(jobId, taskId, taskName, correlationId, taskResponse);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage(), ex);
			}
			mdcUtil.clearJobId();
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}

		return taskResponse;
	}
	
	/**
	 * Reads the text two hex digits at a time and appends the character with that code, so
	 * '414243' becomes 'ABC'. An odd-length input makes the last substring call throw.
	 */
	private static String hexToAscii(String hexStr) {
	    StringBuilder output = new StringBuilder("");
	     
	    for (int i = 0; i < hexStr.length(); i += 2) {
	        String str = hexStr.substring(i, i + 2);
	        output.append((char) Integer.parseInt(str, 16));
	    }
	     
	    return output.toString();
	}

    /**
     * Mounts a vVol datastore on one more host on a private worker thread and waits for it. Unlike
     * scanAndMountForIndividualHost it does no rescan and publishes no update, and mount failures
     * are only logged.
     */
    @Override
    public void mountOnAdditionalIndividualHost(final String jobId, final String correlationId, final MountDatastoreMetadata mountDatastoreMetadata) throws Exception {
        logger.info("mountOnAdditionalIndividualHost started...");
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
        ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, mountDatastoreMetadata.getTargetMoref());
        // The target is resolved up front, so a bad moref reaches the caller as an exception
        // instead of being swallowed by the worker.
        if (managedEntity == null) {
            logger.error("Managed entity for host : " + mountDatastoreMetadata.getTargetMoref() + "is null");
            throw new Exception("Managed entity is null for host : " + mountDatastoreMetadata.getTargetMoref());
        }
        ThreadContextRunnable callable = new ThreadContextRunnable() {
            @Override
            public void runWithContext() {
                try {
                    mdcUtil.addJobId(jobId);
                    mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
                    mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());
                    // The entity resolved above is not used again. mountIndividualHost looks the
                    // host up again from the target moref.
                    mountIndividualHost(mountDatastoreMetadata, serviceInstance);

                } catch (Exception e) {
                    // Errors are logged only, so the caller cannot tell a failed mount from a
                    // successful one.
                    logger.error("Failed while scanning or mounting " + mountDatastoreMetadata.getDatastoreName() + " on host : " + mountDatastoreMetadata.getTargetMoref(), e);
                } finally {
                    mdcUtil.clearJobId();
                    mdcUtil.clearVcenterId();
                    mdcUtil.clearContainerId();
                }
            }
        };

        ExecutorService executor = null;

        try {
            executor = Executors.newSingleThreadExecutor(new Utils.VcenterThreadFactory("ScanAndMountOnAdditionalPool"));
            executor.execute(callable);
        } finally {
            if (Objects.nonNull(executor)) {
                executor.shutdown();

                try {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    logger.error("mountOnAdditionalIndividualHost: InterruptedException occured: ", e);
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public void rescanForIndividualHost(final String jobId, final String correlationId, final RescanHostAdapterMetadata rescanDatastoreMetadata) throws Exception {
        logger.debug("rescanForIndividualHost started....");
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(rescanDatastoreMetadata.getvCenterGuid().toString(), null);
        ManagedEntity managedEntity = null;
        // Only the first host in the list is rescanned. A null or empty list leaves the entity
        // null and triggers the exception below.
        if (!(rescanDatastoreMetadata.getHosts() == null ||rescanDatastoreMetadata.getHosts().isEmpty())) {
             managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, rescanDatastoreMetadata.getHosts().get(0));
        }

        if (managedEntity == null) {
            logger.error("Managed entity for host : " + rescanDatastoreMetadata.getHosts() + "is null");
            throw new Exception("Managed entity is null for host : " + rescanDatastoreMetadata.getHosts());
        }
        final HostSystem hostSystem = (HostSystem) managedEntity;
        ThreadContextRunnable callable = new ThreadContextRunnable() {
            @Override
            public void runWithContext() {
                try {
                    mdcUtil.addJobId(jobId);
                    mdcUtil.addVcenterId(rescanDatastoreMetadata.getvCenterGuid().toString());
                    // The manager rescans the host's adapters for the given protocol. A failure is
                    // only logged, and the method still returns normally.
                    vcenterCommunicationManager.hostScanHBAs(hostSystem, rescanDatastoreMetadata.getProtocol());
                } catch (Exception e) {
                    logger.error("Failed while scanning on host " + rescanDatastoreMetadata.getHosts().get(0), e);
                } finally {
                    mdcUtil.clearJobId();
                    mdcUtil.clearVcenterId();
                }
            }
        };

        ExecutorService executor = null;

        try {
            executor = Executors.newSingleThreadExecutor(new Utils.VcenterThreadFactory("RescanAdapterOnIndividualPool"));
            executor.execute(callable);
        } finally {
            if (Objects.nonNull(executor)) {
                executor.shutdown();

                try {
                    executor.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    logger.error("rescanForIndividualHost: InterruptedException occured: ", e);
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Rescans one host's adapters through tryNTimesWithSleepAndReason, with a count of 4, 60000 ms
     * (1000 * 60) and a label, and logs the elapsed time.
     */
    private void scanIndividualHost(HostSystem hostSystem, String protocol)  throws Exception  {
        Instant start = Instant.now();
        logger.info("ScanIndividualHost for Host: "+hostSystem.getName() +
                    " protocol : "+protocol
                    );
        VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
            @Override
            public Object call() throws Exception {
                try {
                    logger.debug("Scanning host system. Host: " + hostSystem.getName());
                    vcenterCommunicationManager.scanIndividualHost(hostSystem, protocol);
                } catch (Exception ex) {
                    logger.error("Error scanning host. Host Id: " + hostSystem.getName(), ex);
                    logger.error(ex.getClass().toString());
                    logger.error(ex.getLocalizedMessage());
                    // The exception is rethrown after logging, so the helper sees the failure of
                    // this attempt.
                    throw ex;
                }
                return null;
            }
        }, 1000 * 60, "FirstSetOfTrial");
        Instant end = Instant.now();
        logger.debug("ScanIndividualHost for Host: "+hostSystem.getName() +
                    " Completed" +
                    " End time : "+end);
        logger.info("ScanIndividualHost Time taken for Host: "+hostSystem.getName() +
                " is : "+Duration.between(start, end));
    }

    @Override
    public Datastore expandDatastore(final ExpandVMFSDatastore expandData) throws VcenterException {
        String hostMoref = expandData.getHostMoref();
        // The bare datastore moref is qualified by prefix, so the input must be a value such as
        // 'datastore-20'.
        String datastoreMoref = "Datastore:" + expandData.getDatastoreMoref();
        logger.info("expandDatastore started for Host:" + expandData.getHostMoref() + " Datastore: " + datastoreMoref);
        try {
            List<HostSystem> hostSystemList;

            final ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp (expandData.getVCenterGuid(), null);
            // The datastore is resolved before the type check, so vVol and NFS refreshes also need
            // a valid moref.
            Datastore datastore = (Datastore) Utils.getMo(serviceInstance, datastoreMoref);
            // vVol and NFS datastores are only refreshed, not expanded as VMFS.
            if (expandData.getType() != null && (expandData.getType().equals("vvol") || expandData.getType().equals("nfs"))) {
                logger.info("expandDatastore: refreshDatastore");
                datastore.refreshDatastore();
                logger.info("expandDatastore: Finished Successfully: Datastore: " + datastoreMoref);
                return datastore;
            }

            hostSystemList = new ArrayList<>();
            // The single host moref goes through the parallel helper, which qualifies it and may
            // expand it into several hosts. Only the first is used below.
            getHostSystems(Collections.singletonList(hostMoref), serviceInstance, hostSystemList);
            if (! (CollectionUtils.isNotEmpty(hostSystemList))) {
                logger.error("expandDatastore: Failed to get ESXi/Datastore details while resizing VMFS datastore");
                throw new VcenterException("Failed to get ESXi/Datastore details while resizing VMFS datastore");
            }

            // When the moref names a cluster, this is the first host found under it.
            HostSystem esxi = hostSystemList.get(0);
            // Scan only for FC and iSCSI proocol datastore
            scanIndividualHost(esxi, expandData.getProtocol());

            HostDatastoreSystem hds = esxi.getHostDatastoreSystem();
            // The first expand option's spec is used. With no options an empty spec is sent, and
            // the vSphere call decides the outcome.
            VmfsDatastoreOption[] vmfsDatastoreOption = hds.queryVmfsDatastoreExpandOptions(datastore);
            VmfsDatastoreExpandSpec vmfsExpandSpec = new VmfsDatastoreExpandSpec();
            if (vmfsDatastoreOption != null && vmfsDatastoreOption.length > 0) {
                vmfsExpandSpec = (VmfsDatastoreExpandSpec) vmfsDatastoreOption[0].getSpec();
            } else {
                logger.warn("expandDatastore: VmfsDatastoreExpandOption not found from host: " + esxi.getName());
            }
            logger.info("expandDatastore: Expand VMFS Datastore");
            // The expand call returns the datastore object that is refreshed and returned.
            Datastore resizeddatastore = hds.expandVmfsDatastore(datastore, vmfsExpandSpec);
            logger.info("expandDatastore: refreshDatastore");
            resizeddatastore.refreshDatastore();
            logger.info("expandDatastore: Finished Successfully:" + expandData.getHostMoref() + " Datastore: " + datastoreMoref);
            return resizeddatastore;

        } catch (Exception ex) {
            logger.error("expandDatastore: Failed to resize VMFS datastore: Error:" + ex.getLocalizedMessage(), ex);
            // Every failure leaves as a VcenterException carrying only the message, with no error
            // code.
            throw new VcenterException(ex.getLocalizedMessage());
        }
    }

    private void mountNfsDsOnIndividualHost(TraditionalNFSMetadata mountDatastoreMetadata, ServiceInstance serviceInstance) throws Exception {
        Instant startGettingHost = Instant.now();
        logger.debug("Getting host information to be mounted for DS: "+mountDatastoreMetadata.getDatastoreName()+
                 "start time : "+startGettingHost);
        // An empty target list fails before any host lookup.
        if (mountDatastoreMetadata.getTargetMorefs().isEmpty()) {
            logger.error("Target moref is empty");
            throw new Exception("Target moref is empty");
        }
		String targetMoref = mountDatastoreMetadata.getTargetMorefs().get(0);
		// Only the first target moref and the first host it resolves to are mounted.
		final List<EsxHost> hostsToBeMounted = esxHostTaskManager.getEsxHostsGivenMoref(serviceInstance,
				targetMoref);
		if (hostsToBeMounted != null && !hostsToBeMounted.isEmpty()) {
			final EsxHost hostToBeMounted = hostsToBeMounted.get(0);
            Instant gotTheHost = Instant.now();
            logger.debug("Got host information to be mounted for DS: {} end time : {} HostName : {}",
                    mountDatastoreMetadata.getDatastoreName(),
                    gotTheHost,
                    hostToBeMounted.getMoref()
                    );
            logger.debug("Host Retrieval Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(startGettingHost, gotTheHost));
            Instant start = Instant.now();
			logger.debug("mountNfsDsOnIndividualHost for Host: {} Start time : {}" ,
			          hostToBeMounted.getMoref(),
                     start
			);
			// The NFS mount runs through tryNTimesWithSleepAndReason with a count of 4 and 60000
			// ms, and each failure is rethrown after logging.
			VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
				@Override
				public Object call() throws Exception {
					try {
						logger.info("Mounting NFS datastore on host system. Host: " + hostToBeMounted.getMoref());
						Datastore datastore = vcenterCommunicationManager.mountNfsDatastoreOnHost(hostToBeMounted,
	                    mountDatastoreMetadata);
						return datastore;
					} catch (Exception ex) {
						logger.error("Error mounting NFS ds on host. Host Id: " + hostToBeMounted.getMoref());
                        logger.error("Error Message from vcenter : "+ex.getMessage());
                        logger.error(ex.getClass().toString());
						throw ex;
					}
				}
			}, 1000 * 60, "FirstSetOfTrial");
            Instant end = Instant.now();
            logger.debug("mountNfsDsOnIndividualHost for Host: {} Completed End time : {}",
                    hostToBeMounted.getMoref(),
                    end
                    );
            logger.debug("mountNfsDsOnIndividualHost Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(start, end));
            return;
		} else {
			throw new VcenterException("Could not retrive host from Target Moref: " + targetMoref);
		}
	}

    private void mountVmfsDsOnIndividualHost(TraditionalVMFSMetadata mountDatastoreMetadata,
                                             ServiceInstance serviceInstance, HostScsiDisk hostScsiDisk) throws Exception {
        Instant startGettingHost = Instant.now();
        logger.debug("Getting host information to be mounted for DS: {}start time : {}",
                mountDatastoreMetadata.getDsName(),startGettingHost);
        // Only the first host resolved from the target moref receives the mount.
        final List<EsxHost> hostsToBeMounted = esxHostTaskManager.getEsxHostsGivenMoref(serviceInstance,
                mountDatastoreMetadata.getTargetMoref());
        if (hostsToBeMounted != null && !hostsToBeMounted.isEmpty()) {
            final EsxHost hostToBeMounted = hostsToBeMounted.get(0);
            Instant gotTheHost = Instant.now();
            logger.debug("Got host information to be mounted for DS: {} end time : {} HostName : {}",
                    mountDatastoreMetadata.getDsName(),
                    gotTheHost,
                    hostToBeMounted.getMoref()
            );
            logger.debug("Host Retrieval Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(startGettingHost, gotTheHost));
            Instant start = Instant.now();
            logger.debug("mountNfsDsOnIndividualHost for Host: {} Start time : {}" ,
                    hostToBeMounted.getMoref(),
                    start
            );
            // Same helper settings as the NFS mount. The device found earlier is passed in, so a
            // retry mounts the same disk.
            VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {
                @Override
                public Object call() throws Exception {
                    try {
                        logger.info("Mounting VMFS datastore on host system. Host: " + hostToBeMounted.getMoref());
                        Datastore datastore = vcenterCommunicationManager.mountVmfsDatastoreOnHost(hostToBeMounted,
                                mountDatastoreMetadata, hostScsiDisk);
                        return datastore;
                    } catch (Exception ex) {
                        logger.error("Error mounting VMFS ds on host. Host Id: " + hostToBeMounted.getMoref());
                        logger.error("Error Message from vcenter : "+ex.getMessage());
                        logger.error(ex.getClass().toString());
                        throw ex;
                    }
                }
            }, 1000 * 60, "FirstSetOfTrial");
            Instant end = Instant.now();
            logger.debug("mountNfsDsOnIndividualHost for Host: {} Completed End time : {}",
                    hostToBeMounted.getMoref(),
                    end
            );
            logger.debug("mountNfsDsOnIndividualHost Time taken for Host: {} is : {}",
                    hostToBeMounted.getMoref(),
                    Duration.between(start, end));
            return;
        } else {
            throw new VcenterException("Could not retrive host from Target Moref: " + mountDatastoreMetadata.getTargetMoref());
        }
    }

    private void mountIndividualHost(final MountDatastoreMetadata mountDatastoreMetadata, ServiceInstance serviceInstance) throws Exception {
        Instant startGettingHost = Instant.now();
        logger.debug("Getting host information to be mounted for DS: "+mountDatastoreMetadata.getDatastoreName()+ "start time : "+startGettingHost);
		// Only the first host resolved from the target moref receives the mount.
		final List<EsxHost> hostsToBeMounted = esxHostTaskManager.getEsxHostsGivenMoref(serviceInstance,
				mountDatastoreMetadata.getTargetMoref());
		if (hostsToBeMounted != null && !hostsToBeMounted.isEmpty()) {
			final EsxHost hostToBeMounted = hostsToBeMounted.get(0);
            Instant gotTheHost = Instant.now();
            logger.debug("Got host information to be mounted for DS: "+mountDatastoreMetadata.getDatastoreName()+
                   " end time : "+gotTheHost+
                   " HostName : "+hostToBeMounted.getMoref()
                   );
            logger.debug("Host Retrieval Time taken for Host: "+hostToBeMounted.getMoref() +
                        " is : "+Duration.between(startGettingHost, gotTheHost));
			// For iSCSI vVol mounts, a host without iSCSI support makes the method return quietly.
			// scanAndMountForIndividualHost then marks the task COMPLETED although nothing was
			// mounted.
			if (mountDatastoreMetadata.getProtocol().toLowerCase().contains("iscsi")) {
				if (!hostToBeMounted.isIscsiSupported()) {
					logger.error("ISCSI is not enabled on host : " + hostToBeMounted.getMoref());
					return;
				}
			}
            Instant start = Instant.now();
			logger.debug("MountIndividualHost for Host: " + hostToBeMounted.getMoref() + " Start time : "+start);
			// Uses a count of 5 instead of 4, the same 60000 ms, and an extra true argument passed
			// to the helper.
			VmwareTaskManager.tryNTimesWithSleepAndReason(5, new Utils.Callback() {
				@Override
				public Object call() throws Exception {
					try {
						logger.info("Mounting datastore on host system. Host: " + hostToBeMounted.getMoref());
						Datastore datastore = vcenterCommunicationManager.mountVvolDatastoreOnHost(hostToBeMounted,
	                    mountDatastoreMetadata.getDatastoreName(),
	                    mountDatastoreMetadata.getContainerUUID().toString(),
	                    mountDatastoreMetadata.getVCenterGuid().toString());
						return datastore;
					} catch (Exception ex) {
						logger.error("Error mounting on host. Host Id: " + hostToBeMounted.getMoref());
                        logger.error("Error Message from vcenter : "+ex.getMessage());
                        logger.error(ex.getClass().toString());
						throw ex;
					}
				}
			}, 1000 * 60, "FirstSetOfTrial", true);
            Instant end = Instant.now();
            logger.debug("MountIndividualHost for Host: " + hostToBeMounted.getMoref() + " Completed" +" End time : "+end);
            logger.debug("MountIndividualHost Time taken for Host: "+hostToBeMounted.getMoref() +
                    " is : "+Duration.between(start, end));
            return;
		} else {
			throw new VcenterException("Could not retrive host from Target Moref: " + mountDatastoreMetadata.getTargetMoref());
		}
	}

    @Override
    public void initRescanHostAdapter(final String jobId, final String correlationId, final RescanHostAdapterMetadata rescanDatastoreMetadata)
            throws VcenterException {
        try {
            // Both exception types are rewrapped with the generic vCenter error code, so callers
            // see a single exception type.
            vcenterCommunicationManager.rescanHostAdapter(jobId, correlationId, rescanDatastoreMetadata);
        } catch (VcenterException e) {
            logger.error("Exception in rescanHostHbaAdapter : " + e.getMessage());
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (StorageFaultException e) {
            logger.error("Exception in rescanHostHbaAdapter : " + e.getMessage());
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
    }

    /**
     * Resolves the hosts for a traditional NFS mount, excludes disconnected or powered-off hosts
     * by name, and publishes one rescan-and-mount message per remaining host. Skipped hosts become
     * a task warning.
     */
    @Override
    public Task initTraditionalNfsDSMount(Task task, TraditionalNFSMetadata mountDatastoreMetadata) throws Exception {


        logger.debug("Started initTraditionalNfsDSMount..");

        ServiceInstance serviceInstance = vcenterCommunicationManager
                .getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVCenterGuid().toString(), null);
        
       
        List<HostSystem> hostSystemList = new ArrayList<HostSystem>();
        List<String> hostMorefs = mountDatastoreMetadata.getHostMorefs();
        // Explicit host morefs are qualified and expanded first. A failure in that expansion ends
        // the request.
        if (hostMorefs != null && !hostMorefs.isEmpty()) {
            for (String hostMoref : hostMorefs ) {
                ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, esxHostTaskManager.getFullyQualifiedMoref(hostMoref));
				try {
					esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage());
					throw ex;
				}
                
            }
        }
        
        List<String> disconnectedHostMorefs = new ArrayList<String>();
        
        // Only datacenter- or domain- targets are expanded here. Other target morefs are not
        // expanded by this loop.
        for (String targetMoref : mountDatastoreMetadata.getTargetMorefs()) {
            if (targetMoref.startsWith("datacenter-") || targetMoref.startsWith("domain-")) {
                
                List<HostSystem> hostList = new ArrayList<HostSystem>();
				try {
					hostList = getHostSystems(esxHostTaskManager.getFullyQualifiedMoref(targetMoref), serviceInstance);
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage());
					throw ex;
				}
                //Filter the disconnected Hosts
                for (HostSystem hostSystem : hostList) {

                    // Hosts under a target that are disconnected or powered off are recorded by
                    // name, and later hosts with that name are excluded.
                    if (!vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                        logger.error(
                                "initScanAndMount: skipping hostSystem: {} as its either not connected or powered off!!",
                                hostSystem);
                        disconnectedHostMorefs.add(hostSystem.getName());
                        continue;
                    }

                    // Target hosts are added only when no explicit host list was given. With
                    // explicit hosts, this loop only collects names to exclude.
                    if (hostMorefs == null || hostMorefs.isEmpty()) {
                        hostSystemList.add(hostSystem);
                    }
                }

            }
        }


        // The empty check runs before exclusion, so a list whose hosts are all excluded passes it
        // and simply publishes nothing.
        if (hostSystemList.isEmpty()) {
            String errorMessage = "Empty Host System List";
            logger.error(errorMessage);
            throw new VcenterException(errorMessage);
        }
        try {
            for (HostSystem hostSystem : hostSystemList) {
                // Exclusion is by host name. An explicit host is skipped only if it was found
                // disconnected under a datacenter or domain target.
                if (!disconnectedHostMorefs.contains(hostSystem.getName())) {
                    logger.debug("Task before publishing for Rescan and Mount : " + task.toString());
                    publishRescanAndMountTradNfsDsForIndividualHost(task.getJobId(), task.getCorrelationId(), hostSystem,
                            mountDatastoreMetadata);
                }

            }
        } catch (Exception ex) {
            logger.error("initScanAndMount: Rescan and Mount on individual host failed! ", ex);
            throw ex;
        } finally {
            
            // Runs on success and failure, updating the job with only the fourth argument set, to
            // true.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), null, null, true, null, null, null, null, null);
        }

        logger.info("initScanAndMount : host that are disconnected/poweredoff : {}", disconnectedHostMorefs.toString());
        

        if (!disconnectedHostMorefs.isEmpty()) {
            task.setTaskStatus(Status.WARNING);
            task.setErrorMessage(messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
            task.setErrorCode("1906");
            task.setPercentageComplete(100);
        }

        return task;
    }

    /**
     * Resolves the VMFS hosts, drops those in maintenance mode and rescans the rest in parallel
     * for non-NFS protocols. Hosts whose scan failed go into one unmap message. For creation it
     * publishes a single create message for one connected host.
     */
    @Override
    public Task initTraditionalVmfsDSMount(Task task, TraditionalVMFSMetadata mountDatastoreMetadata) throws Exception {

        logger.info("initTraditionalVmfsDSMount: strated for " + mountDatastoreMetadata);

        ServiceInstance serviceInstance = vcenterCommunicationManager
                .getServiceInstanceByGuidOrIp(mountDatastoreMetadata.getVcguid().toString(), null);

        List<String> hostMorefs = mountDatastoreMetadata.getHostMorefs();
        // Pool workers add failed morefs concurrently, so a CopyOnWriteArrayList is used instead
        // of an ArrayList.
        CopyOnWriteArrayList<String> failedHostMorefs = new CopyOnWriteArrayList<>();

        List<HostSystem> hostSystemList;

        // Explicit host morefs take priority. The target moref is expanded only when no host
        // morefs are given.
        if (hostMorefs != null && !hostMorefs.isEmpty()) {
            hostSystemList = new ArrayList<HostSystem>();
            for (String hostMoref : hostMorefs) {

                ManagedEntity managedEntity = esxHostTaskManager.getManagedEntity(serviceInstance, esxHostTaskManager.getFullyQualifiedMoref(hostMoref));
                
                try {
					esxHostTaskManager.getHostSystems(managedEntity, hostSystemList);
				} catch (Exception ex) {
					logger.error(ex.getLocalizedMessage());
					throw ex;
				}
            }
        } else {
			try {
				hostSystemList = getHostSystems(mountDatastoreMetadata.getTargetMoref(), serviceInstance);
			} catch (Exception ex) {
				logger.error(ex.getLocalizedMessage());
				throw ex;
			}
        }

        logger.debug("initTraditionalVmfsDSMount: HostSystem list {}", hostSystemList);

        // Maintenance-mode hosts are removed before the empty check, so a target whose hosts are
        // all in maintenance fails with 'Empty Host System List'.
        hostSystemList = hostSystemList.stream()
                .filter(host -> !host.getRuntime().isInMaintenanceMode())
                .collect(Collectors.toList());

        logger.debug("initTraditionalVmfsDSMount: HostSystem list after filtering out hosts in maintenance mode: {}",
                hostSystemList);

        if (hostSystemList == null || hostSystemList.isEmpty()) {
            String errorMessage = "Empty Host System List";
            logger.error(errorMessage);
            throw new VcenterException(errorMessage);
        }

        List<String> disconnectedHostMorefs = new ArrayList<String>();
        try {
            // The pool is created per call and shut down in the inner finally once every scan has
            // been awaited.
            ExecutorService executorService = Executors.newFixedThreadPool(vmfsHostRescanThreadPoolCount,
                    new Utils.VcenterThreadFactory("VMFSScanHostPool"));
            CompletionService<Void> completionService = new ExecutorCompletionService<Void>(executorService);
            List<Future<?>> futures = new ArrayList<Future<?>>();
            /* fetch the auth header from the current thread */
            final String authHeader = this.authUtil.getToken();
            try {
                //do the scanning
                for (final HostSystem hostSystem : hostSystemList) {
                    // NFS protocols skip the scan entirely, so no futures are created and no host
                    // can fail.
                    if(!mountDatastoreMetadata.getProtocol().toLowerCase().startsWith("nfs")) {
                        Future<?> f = completionService.submit(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                HashMap<String, Object> threadLocalMap = null;
                                try {
                                    // Each worker puts the caller's token into its own
                                    // thread-local map before scanning and removes it in finally,
                                    // so a reused pool thread does not keep the token.
                                    threadLocalMap = ThreadLocalInfo.getThreadLocalMap();
                                    //set the auth header to the thread
                                    threadLocalMap.put("authHeader", authHeader);
                                    //do scanning
                                    scanIndividualHost(hostSystem, mountDatastoreMetadata.getProtocol());
                                } catch (Exception e) {
                                    logger.error(
                                            "initTraditionalVmfsDSMount: scanIndividualHost failed for Host {} with exception {}.",
                                            hostSystem.getName(), e.getCause());
                                    // A scan failure is recorded as the host's bare moref and not
                                    // rethrown, so one failing host does not stop the others.
                                    failedHostMorefs.add(hostSystem.getMOR().get_value());
                                } finally {
                                    if (threadLocalMap != null) {
                                        threadLocalMap.remove("authHeader");
                                    }
                                }
                                return null;
                            }
                        });
                        futures.add(f);
                    }
                }
                
                // Waits for every scan before going on. Errors from get are only logged, because
                // each task already records its own failure.
                for (Future<?> future : futures) {
                    try {

                        future.get();

                    } catch (Exception e) {
                        logger.error("initTraditionalVmfsDSMount: Unable to scan Host {}",e.getLocalizedMessage());
                    }

                }

            } catch (Exception ex) {
                logger.error("initTraditionalVmfsDSMount: Failed to scan Host with exception ", ex);
                throw new Exception(ex.getLocalizedMessage());
            } finally {
                logger.debug("initTraditionalVmfsDSMount: Shutting down ScanHostPool.");
                // shutdownNow runs after every future has completed, so no scan is interrupted
                // here.
                executorService.shutdownNow();
            }
            
            // The failed hosts are handed to the unmap message, and processing then continues with
            // the remaining steps.
            if (!failedHostMorefs.isEmpty()) {
                logger.debug("initTraditionalVmfsDSMount: there are failures on some hosts : " + failedHostMorefs);
                publishVmfsUnmapLunForFailedHosts(task.getJobId(), task.getCorrelationId(), mountDatastoreMetadata,failedHostMorefs);
            }
            
            // Only for creation (isMount false). A mount publishes nothing more from this method
            // beyond the rescans and any unmap message.
            if (!mountDatastoreMetadata.isMount()) {
                logger.debug("Create VMFS traditional Datastore - ");
                if (CollectionUtils.isNotEmpty(hostSystemList)) {
                    HostSystem connectedHostSystem = null;
                    // The loop keeps the last connected host in list order and records the others
                    // that are disconnected by name.
                    for (HostSystem hostSystem : hostSystemList) {
                        if (!vcenterCommunicationManager.isHostConnectedAndPoweredOn(hostSystem)) {
                            logger.error(
                                    "initScanAndMount: skipping hostSystem: {} as its either not connected or powered off!!",
                                    hostSystem);
                            disconnectedHostMorefs.add(hostSystem.getName());
                            continue;
                        }
                        connectedHostSystem = hostSystem;
                        logger.debug("Task before publishing for Rescan and Mount : " + task.toString());
                    }
                    if (connectedHostSystem == null) {
                        logger.error("initScanAndMount: non of the passed hosts are powered on or connected");
                        throw new VcenterException("non of the passed hosts are powered on or connected");
                    }
                    // Exactly one host receives the create message. Hosts whose scan failed are
                    // not removed from the candidates.
                    publishRescanAndMountTradVMFSDsForIndividualHost(task.getJobId(), task.getCorrelationId(), connectedHostSystem,
                            mountDatastoreMetadata);
                }
            }
        } catch (Exception ex) {
            logger.error("initScanAndMount: Rescan and Mount on individual host failed! ", ex);
            throw ex;
        } finally {

            // Runs on success and on failure, updating the job with only the fourth argument set,
            // to true.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), null, null, true, null, null, null, null, null);
        }

        logger.info("initScanAndMount : host that are disconnected/poweredoff : " + disconnectedHostMorefs);
        

        if (!disconnectedHostMorefs.isEmpty()) {
            task.setTaskStatus(Status.WARNING);
            task.setErrorMessage(
                    messages.getMessage("rescan.mount.disconnected.host.warning", disconnectedHostMorefs));
            task.setErrorCode("1906");
            task.setPercentageComplete(100);
        }

        return task;
    }

    @Override
    public String getDatastoreMoref(String datastoreName,String vcenterGuid) throws VcenterException{
        String vvolDatastoreMoref = null;
        ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcenterGuid, null);
        try {

            vvolDatastoreMoref = vcenterCommunicationManager.findDatastoreMorefFromName(datastoreName, vcenterGuid,serviceInstance);
            // A null or empty result becomes an InvalidRequestException. The catch below converts
            // it to a VcenterException that keeps its code and message.
            if (vvolDatastoreMoref == null || vvolDatastoreMoref.isEmpty()) {
                throw new InvalidRequestException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
                        messages.getMessage("datastore.name.invalid", datastoreName));

            }
            logger.debug("getHostMorefsFromDSName - working on " + vcenterGuid + " and found datastore of "
                    + vvolDatastoreMoref);

        } catch (Exception e) {
            // A missing name becomes a VcenterException that keeps the error code and message. Any
            // other exception is logged and rethrown as a VcenterException with the generic error
            // code.
            if(e instanceof InvalidRequestException){
                throw new VcenterException(((InvalidRequestException) e).getErrorCode(),((InvalidRequestException) e).getErrorMessage());
            }else{
                logger.error("Exception at getHostMorefs: " + e.getMessage());
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
            }
        }
        return vvolDatastoreMoref;
    }
    
    
    /**
     *  API to find VM List for a datastore having given moref,
     *
     * @param vcguid
     * @param moref
     * @return VirtualMachinesResponse for the datastore
     * @throws VcenterInternalServerException,VcenterException
     */
    @Override
    public VirtualMachinesResponse getVMsForDatastore(UUID vcguid, String moref)throws VcenterInternalServerException,VcenterException {
        logger.info("Starterd getVmsForDatastore: " + moref);
        ServiceInstance serviceInstance = null;
        Boolean foundDatastore = false;
        VirtualMachinesResponse virtualMachinesResponse = new VirtualMachinesResponse();
        // Only bare morefs are accepted. A qualified moref such as 'Datastore:datastore-9' is
        // rejected before any vCenter call.
        if(!moref.startsWith("datastore-")){
            logger.error("Invalid datastoreMoref");
            throw new InvalidRequestException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE,"Invalid datastoreMoref");
        }
        try {
            serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcguid.toString(), null);
        } catch (VcenterException e) {
            logger.error("getVMsForDatastore failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE, e.getLocalizedMessage());
        }

        try {
            // A VcenterException thrown in this block is not caught by the multi-catch below, so
            // it reaches the caller with its own error code.
            Datastore ds = vcenterCommunicationManager.findDatastoreFromMoref(moref, vcguid.toString(), serviceInstance);
            if (ds == null) {
                logger.error("No Datastore Found for VcenterGuid: " + vcguid.toString() + " : " + ds);
                throw new VcenterException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE,
                        "No Datastore Found for VcenterGuid: " + vcguid.toString());
            }
            // Compares bare moref values. If the manager returns a different datastore, the 'not
            // found' error below is raised.
            if(ds.getMOR().getVal().equals(moref)){
                foundDatastore = true;
                VirtualMachine[] vms = ds.getVms();
                virtualMachinesResponse.setNumRecords(vms.length);
                if(vms.length != 0 ){
                    for(VirtualMachine vm : vms){
                        VirtualMachineInfo  vmInfo = new VirtualMachineInfo();
                        vmInfo.setVmMoref(vm.getMOR().getVal());
                        vmInfo.setVmName(vm.getName());
                        // The host comes from each VM's runtime summary, so it names the host
                        // currently running the VM.
                        vmInfo.setHostMoref(vm.getSummary().getRuntime().getHost().getVal());
                        virtualMachinesResponse.addRecordsItem(vmInfo);
                    }
                }
            }
            // Uses the mounted-host error code, not the check-VM code, for this case.
            if(!foundDatastore){
                logger.error("No datastore found on vcenter with moref : " + moref );
                throw new VcenterException(ErrorConstants.GET_MOUNTED_HOST_IP_FROM_MOREF_ERROR_CODE,"No datastore found on vcenter with moref : " + moref );
            }
            return virtualMachinesResponse;

        } catch (RemoteException | MalformedURLException | StorageFaultException e) {
            logger.error("getClusterInfo failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.CHECK_VM_FOR_DATASTORE_ERROR_CODE, e.getLocalizedMessage());
        }
    }

    @Override
    public HostAndVCIdentifierResponse getHostMorefs(String datastoreName,String datastoreMoref, String vcenterGuid)
            throws VcenterException {

        HostAndVCIdentifierResponse mountingHostMorefs = new HostAndVCIdentifierResponse();
        List<HostAndVCIdentifier> hostandVcList = new ArrayList<HostAndVCIdentifier>();
        try {
            ServiceInstance serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vcenterGuid, null);
            // A null moref makes the method look the datastore up by name. An empty name match
            // becomes an invalid-request error.
            if(datastoreMoref == null){
                String vvolDatastoreMoref = vcenterCommunicationManager.findDatastoreMorefFromName(datastoreName, vcenterGuid,serviceInstance);
                if (StringUtils.isEmpty(vvolDatastoreMoref)) {
                    throw new InvalidRequestException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
                            messages.getMessage("datastore.name.invalid", datastoreName));

                }
                logger.debug("getHostMorefsFromDSName - working on " + vcenterGuid + " and found datastore of "
                        + vvolDatastoreMoref);
                hostandVcList = getHostAndVcIdentifiers(vvolDatastoreMoref, vcenterGuid, serviceInstance,
                            hostandVcList);
            }else{
                hostandVcList = getHostAndVcIdentifiers(datastoreMoref, vcenterGuid, serviceInstance,
                            hostandVcList);
            }
            mountingHostMorefs.setHostAndVCIdentifier(hostandVcList);
        } catch (Exception e) {
            // Every failure, including the invalid-name case, is rewrapped as a VcenterException
            // carrying only a message.
            logger.error("Exception at getHostMorefs: " + e.getMessage());
            throw new VcenterException("Exception occured while getting hostmorefs : " + e.getMessage());
        }
        return mountingHostMorefs;
    }

    
    @Override
    public VPStatus checkVPStatus(String vcenter_guid) throws VcenterException {
        logger.info("checkVPStatus vcenter_guid: {}", vcenter_guid);
        VPStatus status = new VPStatus();
        // Starts offline and becomes online only when listProviders finds the provider.
        status.setStatus("offline");
        try {
            StorageManager storageManagerInstance = vcenterCommunicationManager.getStorageManagerInstance(vcenter_guid);
            
            // The local host address is passed to listProviders together with the provider URL
            // from the vault domain name.
            String ipAddress = Utils.getHostIPAddress();
            
            if (storageManagerInstance == null) {
                logger.error("VcenterException in checkVPStatus: storageManager is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),
                        "Could not find vCenter. vcenter_guid: "+vcenter_guid);
            }
            
            if (ipAddress == null) {
                logger.error("VcenterException in checkVPStatus: ipAddress is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(),"Could not find VP IPAddress ");
            }         
                      
            // listProviders also fills other fields of the status object as it searches, so the
            // returned status can carry more than the online flag.
            if (storageManagerInstance.listProviders(getVPPrefixURL(null), ipAddress, status)) {
                status.setStatus("online");
            }
            
        } catch (VcenterException e) {
            logger.error("VcenterException in checkVPStatus VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());            
        } catch (Exception e) {
            logger.error("Exception in checkVPStatus VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
        return status;

    }

    @Override
    public VasaProvider getVasaProvider(String vcenter_guid) throws VcenterException {
        logger.info("getVasaProvider vcenter_guid: {}", vcenter_guid);
        VasaProvider vasaProvider = new VasaProvider();
        // Stays UNKNOWN when the provider info carries no status.
        vasaProvider.setStatus(VasaProvider.StatusEnum.UNKNOWN);

        try {
            StorageManager storageManager = vcenterCommunicationManager.getStorageManagerInstance(vcenter_guid);

            if (storageManager == null) {
                logger.error("VcenterException in getVasaProvider: storageManager is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Could not find vCenter. vcenter_guid: " + vcenter_guid);
            }

            // The provider address is read from the INGRESS_IP environment variable. When it is
            // unset the request fails before contacting the vCenter.
            String ingressIpAdressAsString = System.getenv("INGRESS_IP");
            if (ingressIpAdressAsString == null) {
                logger.error("VcenterException in getVasaProvider: ipAddress is null");
                throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), "Could not find VP IPAddress ");
            }

            VasaProviderInfo vasaProviderInfo = storageManager.getVasaProviderInfo(getVPPrefixURL(null), ingressIpAdressAsString);

            vasaProvider.setUrl(vasaProviderInfo.getUrl());

            String vasaProviderInfoStatus = vasaProviderInfo.getStatus();
            if (vasaProviderInfoStatus != null) {
                // The status text is upper-cased and mapped to the enum. A value with no matching
                // constant throws IllegalArgumentException, which the generic catch reports as a
                // VcenterException.
                vasaProvider.setStatus(VasaProvider.StatusEnum.valueOf(vasaProviderInfoStatus.toUpperCase()));
            }

            vasaProvider.setVasaVersion(vasaProviderInfo.getVasaVersion());
            vasaProvider.setNamespace(vasaProviderInfo.getNamespace());
            vasaProvider.setLastSyncTime(vasaProviderInfo.getLastSyncTime());
            vasaProvider.setCertificateExpiryDate(vasaProviderInfo.getCertificateExpiryDate());

            String vasaProviderInfoCertificateStatus = vasaProviderInfo.getCertificateStatus();
            if (vasaProviderInfoCertificateStatus != null) {
                vasaProvider.setCertificateStatus(VasaProvider.CertificateStatusEnum.valueOf(vasaProviderInfoCertificateStatus.toUpperCase()));
            }

        } catch (VasaProviderNotFoundException e) {
            // Kept as its own type with the provider-not-found code, so callers can tell a missing
            // provider from other failures.
            logger.error("VasaProviderNotFoundException in getVasaProvider VcenterDetails: ", e);
            throw new VasaProviderNotFoundException(VcenterErrorCodes.VasaProviderNotFound.errorCodeLevel(), e.getMessage());
        } catch (VcenterException e) {
            logger.error("VcenterException in getVasaProvider VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in getVasaProvider VcenterDetails: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }

        return vasaProvider;
    }

    public void validateVasaCredentialsFromVault(VasaRegistrationRequest vasaRegistrationRequest)
            throws VcenterInternalServerException, InvalidRequestException {
        try {
            String vasaUsername = vaultUtil.getUserName("/secrets/data/vasaUsernamePassword");
            String vasaPassword = vaultUtil.getPassword("/secrets/data/vasaUsernamePassword");

            // Both the user name and the password must equal the stored values exactly, and case
            // matters.
            if (!(vasaRegistrationRequest.getVasaUsername().equals(vasaUsername)
                    && vasaRegistrationRequest.getVasaPassword().equals(vasaPassword))) {
                logger.error("Input vasa credentials does not match with stored vasa credentials");

                throw new InvalidRequestException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
                        messages.getMessage("vasa.cred.not.match"));
            }
        } catch (InvalidRequestException e) {
            // The mismatch error passes through unchanged. Vault failures below become
            // internal-server errors.
            throw e;
        } catch (Exception e) {
            logger.error("Exception in getting Vasa Credentials from Vault: ", e);
            throw new VcenterInternalServerException(e.getLocalizedMessage());
        }
    }

    @Override
    public TaskStatusResponse registerVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest, String vcenterGuid)
            throws Exception {
        logger.debug("registerVasaProviderWithVcenter - entered with " + vcenterGuid);
        TaskStatusResponse taskStatusResponse = null;

        // All four provider fields must be present. The request is rejected before any job is
        // created.
        if (!Utils.isReal(vasaRegistrationRequest.getVasaPassword()) || !Utils.isReal(vasaRegistrationRequest.getVasaProviderName())
                || !Utils.isReal(vasaRegistrationRequest.getVasaUsername()) || !Utils.isReal(vasaRegistrationRequest.getVasaUrl())) {
            logger.error("Vasa Provider details are empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    messages.getMessage("invalid.vasa.provider.details"));
        }

        if (!Utils.isReal(vcenterGuid)) {
            logger.error("Vcenter details are empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    messages.getMessage("invalid.vcenter.details"));
        }

        try {
            // The job is created before publishing, so a failed publish leaves a Failed job with
            // the error text.
            Job jobCreateResponse = jobUtility
                    .JobCreate(this.createJobRequest("Register vasa provider with vcenter - " + vcenterGuid, JobType.VVolProvision,
                            "Registration started for " + vcenterGuid, true));
            taskStatusResponse = new TaskStatusResponse();
            taskStatusResponse.setId(jobCreateResponse.getId());
            taskStatusResponse.setStatusMessage(jobCreateResponse.getJobStatus().name());
        } catch (Exception e) {
            logger.error("Exception occured while creating the job : " + e.getLocalizedMessage());
            throw e;
        }

        try {
            publishRegisterVasaWithVcenter(taskStatusResponse.getId().toString(), UUID.randomUUID().toString(), vasaRegistrationRequest,
                    vcenterGuid);
            return taskStatusResponse;
        } catch (Exception e1) {
            logger.error("Error publishing Registration. Exception: " + e1.getMessage());
            // A failure to mark the job is only logged, and the caller sees the original publish
            // error.
            try {
                jobUtility.updateJob(taskStatusResponse.getId().longValue(), JobStatus.Failed, 0, null, null, null, null,
                        ErrorConstants.REGISTER_VCENTER_WITH_VASA.toString(), e1.getLocalizedMessage());
            } catch (Exception e2) {
                logger.error("RegisterVcenter: Exception while trying to mark Job "
                        + "Register vasa provider with vcenter - " + vcenterGuid + " as failed :" + e2.getMessage());
            }
            throw new VcenterInternalServerException(ErrorConstants.REGISTER_VCENTER_WITH_VASA, e1.getLocalizedMessage());
        }

    }

    private void publishRegisterVasaWithVcenter(String jobId, String correlationId,
            VasaRegistrationRequest registrationRequest, String vcGuid) throws Exception {
        try {
            logger.debug("Publishing Registration of Vasa with vcenter - entered publishRegisterVasaWithVcenter");

            // Only the name, URL and vCenter GUID are sent. registerVP reads the provider
            // credentials from the vault on the worker side.
            RegistrationRequestMetadata registrationRequestData = new RegistrationRequestMetadata();
            registrationRequestData.setVasaProviderName(registrationRequest.getVasaProviderName());
            registrationRequestData.setVasaUrl(registrationRequest.getVasaUrl());
            registrationRequestData.setVcenterGuid(vcGuid);

            Map<String, Object> metadata = new HashMap<String, Object>();
            metadata.put("vcguid", vcGuid);

            registrationTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, registrationRequestData);
        } catch (Exception ex) {
            logger.error("Error publishing register vcenter with vasa. Exception: " + ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void registerVasaProvider(Task task, RegistrationRequestMetadata registrationRequestMetadata) throws Exception {

        new TaskResponse();
        logger.debug("Registration of Vasa with vcenter - entered registerVasaProvider");

        logger.debug("Vasa URL: " + registrationRequestMetadata.getVasaUrl());

        // get the storageManagerInstance
        StorageManager storageManagerInstance = null;
        try {
            // The StorageManager supplies the vCenter's credentials and address for publishing and
            // performs the registration itself.
            storageManagerInstance = vcenterCommunicationManager
                    .getStorageManagerInstance(registrationRequestMetadata.getVcenterGuid());
        } catch (Exception e) {
            logger.error("Registration initialization failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    e.getLocalizedMessage());
        }

        List<String> publishedCertChains = new ArrayList<>();

        // invoke get vp api
        CommonsVasaProviders commonsVasaProviders = null;
        try {
            // Only the first VASA provider record is checked.
            commonsVasaProviders = commonsServiceClient.getVasaProviders();
            logger.debug("CommonsVasaProvider Response : " + commonsVasaProviders);
            List<CommonsVasaProvider> vpList = commonsVasaProviders.getRecords();
            if (Utils.isReal(vpList)) {
                // When that record uses a custom CA, its issuer certificates are published on the
                // vCenter and host certificates are refreshed before registration. The returned
                // chains are then stored with the registration.
                if (vpList.get(0).getCertificate().getIsCustomCa() == true) {
                    // publish the certificates on Vcenter
                    publishedCertChains.addAll(publishCertsOnVcenter(registrationRequestMetadata.getVcenterGuid(),
                            vpList.get(0).getCertificate().getIssuerCertIds(),
                            storageManagerInstance.getUsername(), storageManagerInstance.getPassword(),
                            storageManagerInstance.getVcenterIP()));

                    // refresh the certs on VP
                    initRefreshCerts(task, registrationRequestMetadata.getVcenterGuid());
                }
            }
        } catch (Exception e) {
            logger.error("Exception occurred while publishing/refreshing certificates : " + e);
            throw e;
        }

        // For providers that do not use a custom CA, registration runs with an empty chain list,
        // so no aliases are stored.
        registerVP(registrationRequestMetadata, publishedCertChains, storageManagerInstance);

        logger.info("Successfully Registered Vasa Provider with Vcenter");
    }

    private void registerVP(RegistrationRequestMetadata registrationRequestMetadata,
            List<String> publishedCertificateChains, StorageManager storageManagerInstance) throws Exception {
        VasaProviderSpec spec = new VasaProviderSpec();
        // Starts without a certificate. A CertificateNotTrusted fault below supplies the
        // certificate that is set on the spec.
        spec.setCertificate(null);
        spec.setName(registrationRequestMetadata.getVasaProviderName());

        String vpCredential = vaultUtil.getVasaUserNamePassword("/secrets/data/vasaUsernamePassword");
        // The vault value is split on ':'. The first field is the user name, and the second,
        // without its last character, is the password. For 'user:pwdZ' that gives 'user' and
        // 'pwd'. A colon inside the password would split it further, and only the second field is
        // used.
        String[] credetials = vpCredential.split(":");
        if (credetials.length <= 0) {
            logger.error("VP credentials not found");
            throw new VcenterException("VP credentials not found");
        } else {
            // Set VP username
            if (credetials[0] != null) {
                String vasaUserName = credetials[0];
                logger.debug("registerOrUnregisterVcenterWithCACertificate: VP UserName from vault is " + vasaUserName);
                spec.setUsername(vasaUserName);
            } else {
                logger.debug("registerOrUnregisterVcenterWithCACertificate: Unable to retrieve VP UserName from vault.");
            }
            // Set VP Password
            if (credetials[1] != null) {
                String vasaPassword = credetials[1].substring(0, credetials[1].length() - 1);
                logger.debug("registerOrUnregisterVcenterWithCACertificate: Got VP Password from vault.");
                spec.setPassword(vasaPassword);
            } else {
                logger.debug("registerOrUnregisterVcenterWithCACertificate: Unable to retrieve VP Password from vault.");
            }
        }

        // The spec is complete only after the URL is set, and it is then attached to the
        // StorageManager for registerProvider.
        spec.setUrl(registrationRequestMetadata.getVasaUrl());

        storageManagerInstance.setSpec(spec);

        try {
            // The registration callback runs through tryNTimesWithSleepAndReason with a count of
            // 4, 15000 ms and a label. Each exception it throws is rewrapped to keep
            // invalid-request errors separate.
            VmwareTaskManager.tryNTimesWithSleepAndReason(4, new Utils.Callback() {

                @Override
                public Object call() throws Exception {
                    try {
                        // try 4 times
                        // if we ever fail specifically because of cert not trusted
                        // add the cert and try again

                        while (true) {
                            // Loops within one attempt. A CertificateNotTrusted fault puts the
                            // vCenter's presented certificate on the shared spec and loops again.
                            // Any other fault throws, and a non-null provider ends the callback.
                            RegistrationResult res = storageManagerInstance.registerProvider();
                            ManagedObjectReference provider = res.getProvider();
                            logger.debug("registerProvider - got " + res + " back from vijava" + " and fault of "
                                    + res.getFault() + res.getErrorMessage());
                            if (provider == null) {
                                MethodFault f = res.getFault();
                                if (f != null && f instanceof CertificateNotTrusted) {
                                    logger.debug("certificate was not trusted - trying again");
                                    spec.setCertificate(((CertificateNotTrusted) f).getCertificate());
                                } else if (f != null && f instanceof AlreadyExists) {
                                    // An already-registered provider is reported with a fixed,
                                    // clearer message whenever the error text contains
                                    // AlreadyExists.
                                    logger.debug("VP was already registered " + registrationRequestMetadata.getVasaUrl());
                                    String error = toUsefulString(f, res.getErrorMessage());
                                    if (error.contains("AlreadyExists")) {
                                        error = "VP is already registered with vcenter";
                                    }
                                    throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            error);
                                } else if (f != null && f instanceof IncorrectUsernamePassword) {
                                    logger.debug("Username and password not accepted");
                                    throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            toUsefulString(f, res.getErrorMessage()));
                                } else if (f != null && f instanceof ProviderRegistrationFault) {
                                    logger.debug("ProviderRegisration fault occurred");
                                    throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            toUsefulString(f, res.getErrorMessage()));
                                } else {
                                    throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                            f != null ? toUsefulString(f, res.getErrorMessage()) : res.getErrorMessage());
                                }
                            } else {
                                logger.debug("provider was legit - returning");
                                return null;
                            }
                        }
                    } catch (Exception e) {
                        logger.error("Exception occured while Registration ", e);

                        // Wrong credentials stay an InvalidRequestException. Every other failure
                        // becomes an internal-server error.
                        if (e instanceof InvalidRequestException)
                            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                    e.getLocalizedMessage());

                        throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                                e.getLocalizedMessage());
                    }

                }

            }, 15000L, "VasaRegistrationTrials");

            // patch vcenter with new registration
            VPStatus statusNew = new VPStatus();
            // After registration listProviders fills statusNew for the registered URL. Only when
            // the provider is found is the vCenter record patched.
            if (storageManagerInstance.listProviders(registrationRequestMetadata.getVasaUrl(), null, statusNew)) {
                VcentersVcenterPatchRequest replacePatchReq = new VcentersVcenterPatchRequest();
                VcentersVasaProvider vcentersVP = new VcentersVasaProvider();
                // The stored value is the vault path of the credentials, not the credentials
                // themselves.
                vcentersVP.setCredentialId("/secrets/data/vasaUsernamePassword");
                vcentersVP.setName(statusNew.getProviderName());
                vcentersVP.setVersion(statusNew.getVersion());
                vcentersVP.setProviderId(statusNew.getProviderId());
                // The provider status is lower-cased before it is mapped to the stored state enum.
                vcentersVP.setState(VcentersVpState.fromValue(statusNew.getStatus().toLowerCase()));
                // Aliases are stored only when chains were published, so later CA rollouts know
                // which chains to remove.
                if (Utils.isReal(publishedCertificateChains)) {
                    vcentersVP.setCertificateAlias(publishedCertificateChains);
                }
                replacePatchReq.setOp(VcentersPatchOp.REPLACE);
                replacePatchReq.setPath("/vasa_provider");
                replacePatchReq.setValue(vcentersVP);
                List<VcentersVcenterPatchRequest> replacePatchReqList = new ArrayList<>();
                replacePatchReqList.add(replacePatchReq);

                logger.debug("RegisterVP: patching vp subdoc with new registration information : " + replacePatchReqList);
                // patch  rp_vcenters collection with above VP subdoc in db
                VcentersVcenter vpSubdocresponse = rpVcentersFeignClient
                        .patchVasaProviderSubDoc(registrationRequestMetadata.getVcenterGuid(), replacePatchReqList);
                logger.debug("RegisterVP: successfully patched vp subdoc with new registration  " + vpSubdocresponse);
            }
        } catch (
                Exception e) {
            logger.error("Error while registration of vCenter : " + registrationRequestMetadata.getVcenterGuid()
                    + " with VasaProvider : " + registrationRequestMetadata.getVasaUrl(), e);

            // Invalid-request errors keep their type, and every other failure becomes an
            // internal-server error with the registration code.
            if (e instanceof InvalidRequestException)
                throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE, e.getLocalizedMessage());

            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_REGISTRATION_ERROR_CODE,
                    e.getLocalizedMessage());
        }
    }

    /**
     * Picks the most specific text available: first the fault cause's message, then the
     * registration error message, then the fault class name. The chosen text goes into the
     * localized registration-failed message.
     */
    private String toUsefulString(MethodFault mf, String errorMessage) {
        if (mf.getFaultCause() != null && mf.getFaultCause().getLocalizedMessage() != null)
            return messages.getMessage("vcenter.vasa.registration.failed", mf.getFaultCause().getLocalizedMessage());

        if (errorMessage != null)
            return messages.getMessage("vcenter.vasa.registration.failed", errorMessage);

        return messages.getMessage("vcenter.vasa.registration.failed", mf.getClass().toString());
    }

    @Override
    public void addVirtualDisk(String vcGuid, String dsName, String vmName, String configUuid, String vVolName,
            double sizeInbytes) throws Exception {

        try {
            logger.info("VcenterServiceImpl: addDisk: starting..");
            vcenterCommunicationManager.addDisk(vcGuid, dsName, vmName, configUuid, vVolName, sizeInbytes);

        } catch (Exception e) {
            logger.error("VcenterServiceImpl: add disk failed with error: ", e);
            throw e;
        }

        logger.info("VcenterServiceImpl: addDisk: complete..");
    }


    /**
     * Both exception branches rewrap with the generic vCenter code and keep only the message.
     */
    @Override
    public void importUnmanagedSnapshot(String vcenterGuid, String configVVolUuid, String vvolName,String vmName, String datastoreName, String vvolUuid, Task task, boolean forceVVolMove) 
        throws Exception {
        logger.info("VcenterServiceImpl: Inside method importUnmanagedSnapshot");
        try {
            logger.info("VcenterServiceImpl: importUnmanagedSnapshot: vvolUuid to import : " + vvolUuid);
            vcenterCommunicationManager.importUnmanagedSnapshot(vcenterGuid, datastoreName, configVVolUuid, vvolName, vmName, vvolUuid, task, forceVVolMove);
        } catch (VcenterException e) {
            logger.error("VcenterException in importUnmanagedSnapshot: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in importUnmanagedSnapshot: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
        logger.info("VcenterServiceImpl: importUnmanagedSnapshot end");
    }
    
    @Override
    public void deleteVirtualDisk(String vcenterGuid, String configVVolUuid, String vvolName,String vmName, String datastoreName) throws Exception {
        logger.info("VcenterServiceImpl: Inside method deleteVirtualDisk");
        try {
            vcenterCommunicationManager.deleteVirtualDisk(vcenterGuid, datastoreName, configVVolUuid, vvolName, datastoreName, vmName);
        } catch (VcenterException e) {
            logger.error("VcenterException in deleteVirtualDisk: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in deleteVirtualDisk: ", e);
            throw new VcenterException(VcenterErrorCodes.VcenterException.errorCodeLevel(), e.getMessage());
        }
    }

    /**
     * Replaces stored SVM entries that match the request by UUID. Requested SVMs with no match are
     * ignored, and the association is saved only if at least one entry was replaced.
     */
    @Override
    public void patchSvms(String vcGuid, @Valid UpdateSVMRequest request) throws Exception {
        logger.info("Calling Rest API to update SVM details - patchSvms");
        try {
            List<VcenterSvmAssociation> svmAssociationsFromDB = vCenterSvmRepository.findByVcGuid(vcGuid);

            logger.debug("VcenterService: PatchSvm: svmAssociationsFromDB: " + svmAssociationsFromDB);

            // No stored association for the vCenter is an error, raised before any request entry
            // is examined.
            if (!CollectionUtils.isNotEmpty(svmAssociationsFromDB)) {
                logger.error("VcenterService: PatchSvm: Failed, No svm Association found in DB for vcGuid: " + vcGuid);
                throw new VcenterException("No svm Association found in DB for vcGuid");
            }

            VcenterSvmAssociation svmAssociationFromDb = svmAssociationsFromDB.get(0);

            logger.debug("VcenterService: PatchSvm: request: " + request);
            logger.debug("VcenterService: PatchSvm: svmAssociationFromDb: " + svmAssociationFromDb);

            boolean needSave = false;
            for (SvmMigration svmFromRequest : request.getSvmDetails()) {
                List<Svm> svmsToSave = new ArrayList<>();
                Svm svmToSave = new Svm();
                if (null != svmAssociationFromDb.getSvms()) {
                    // Matches the stored SVM UUID against the request case-insensitively and takes
                    // the first hit.
                    Optional<Svm> matchedSvmFound = svmAssociationFromDb.getSvms().stream()
                            .filter(svm -> svm.getOntapSvmUUID().equalsIgnoreCase(svmFromRequest.getOntapSvmUuid())).findFirst();
                    if (!matchedSvmFound.isEmpty()) {
                        Svm matchedSvm = matchedSvmFound.get();
                        logger.debug("VcenterService: PatchSvm: matchedSvm: " + matchedSvm);

                        // The SVM must still exist in storage. Otherwise the whole patch fails
                        // before anything is saved.
                        com.soltevo.vasa.provider.externalservice.storage.model.Svm svm = storageService.getSvmByUuid(matchedSvm.getOntapSvmUUID());
                        if (null == svm) {
                            logger.error("VcenterService: PatchSvm: failed, SVM Not Found in DB: " + matchedSvm.getOntapSvmUUID());
                            throw new VcenterException("SVM Not Found in DB");
                        }
                        // The replacement takes its name and legacy UUID from the request but
                        // keeps the stored SVM UUID.
                        svmToSave.setName(svmFromRequest.getName());
                        svmToSave.setOntapSvmUUID(matchedSvm.getOntapSvmUUID());
                        svmToSave.setLegacySvmUUID(svmFromRequest.getLegacySvmUuid());
                        svmsToSave.add(svmToSave);

                        logger.debug("VcenterService: PatchSvm: svmsToSave: " + svmsToSave);

                        // matchedSvm came from this same list, so indexOf finds its position, and
                        // set replaces it in place.
                        int indexOfSvmToSave = svmAssociationFromDb.getSvms().indexOf(matchedSvm);
                        logger.debug("VcenterService: PatchSvm: indexOfSvmToSave: " + indexOfSvmToSave);
                        svmAssociationFromDb.getSvms().set(indexOfSvmToSave, svmToSave);
                        needSave = true;

                    }
                } else {
                    logger.error("VcenterService: PatchSvm: Failed, No svm Associated with vcGuid: " + vcGuid);
                    throw new Exception("No svm Associated");
                }
            }

            // All replacements are saved in one write at the end, so a failure midway saves
            // nothing.
            if (needSave) {
                logger.debug("VcenterService: PatchSvm: Saving final association: " + svmAssociationFromDb);
                vCenterSvmRepository.save(svmAssociationFromDb);
            }
        } catch (Exception e) {
            logger.error("VcenterService: PatchSvm: Failed, vcGuid: " + vcGuid);
            throw e;
        }
    }

    @Override
    public boolean validateVMResidesOnDS(String vcGuid, String dsName, String vmName, String vmConfigUuid) throws Exception {

        if (!StringUtils.isReal(vcGuid)) {
            logger.error("vcGuid {} is Invalid ", vcGuid);
            throw new VcenterException("validateVMResidesOnDS: Invalid vcGuid found : " + vcGuid);
        }

        if (!StringUtils.isReal(dsName)) {
            logger.error("DS name {} is Invalid", dsName);
            throw new VcenterException("validateVMResidesOnDS: Invalid dsName found : " + dsName);
        }

        if (!StringUtils.isReal(vmName)) {
            logger.error("VM name {} is null or empty.", vmName);
            throw new VcenterException("validateVMResidesOnDS: Invalid vmName found : " + vmName);
        }

        // Checks run in order: input strings, datastore accessibility, VM connection, then VM
        // placement. The first failure ends the check.
        if (!vcenterCommunicationManager.isDSAccessible(vcGuid, dsName)) {
            logger.error("DS {} not accessible", dsName);
            throw new VcenterException(messages.getMessage("datastore.inaccessible", dsName));
        }

        // Filled by isVMConnected with the reason when the VM is not accessible, and used as the
        // error text.
        StringBuilder errorMessage = new StringBuilder("");
        if (!vcenterCommunicationManager.isVMConnected(vcGuid, vmName, vmConfigUuid, errorMessage)) {
            logger.error("VM by name: {} and config uuid: {} not accessible", vmName, vmConfigUuid);
            throw new VcenterException(errorMessage.toString());
        }

        if (!vcenterCommunicationManager.verifyVMResidesOnDS(vcGuid, dsName, vmName)) {
            logger.error("VM {} does not reside on DS {}", vmName, dsName);
            throw new VcenterException(messages.getMessage("vm.not.reside.on.ds", vmName, dsName));
        }
        return true;
    }

    @Override
    public void vVolMoveRollback(Task task) {
        try {
            // A publish failure is only logged. The caller is never told the rollback was not
            // sent.
            vVolMoveRollbackPublisher.publish(task.getJobId(), task.getCorrelationId(),task.getMetadata() ,task.getContent());
        } catch (Exception e1) {
            logger.error("VcenterServiceImpl: vVolMoveRollback: import vvol failed to invoke vVolMove rollback for task : " + task, e1);
        }        
    }
    
    @Override
    public TaskStatusResponse unregisterVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest, String vcenterGuid)throws Exception {
        logger.debug("unregisterVasaProviderWithVcenter - entered with " + vcenterGuid);

        if(!Utils.isReal(vcenterGuid)){
            logger.error("Vcenter details are empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE,
            messages.getMessage("invalid.vcenter.details"));
        }


        TaskStatusResponse taskStatusResponse;
        try {
            Job jobCreateResponse = jobUtility.JobCreate(createJobRequest("Unregister vasa provider with vcenter - " + vcenterGuid, JobType.VVolProvision, "Unregistration started for " + vcenterGuid, true));
            taskStatusResponse = new TaskStatusResponse();
            taskStatusResponse.setId(jobCreateResponse.getId());
            taskStatusResponse.setStatusMessage(jobCreateResponse.getJobStatus().name());
        }catch(Exception e) {
            logger.error("Exception occured while creating the job : " + e.getLocalizedMessage());
            throw e;
        }

        try {
            // Only the URL and vCenter GUID are taken from the request for the message.
            publishUnregisterVasaWithVcenter(taskStatusResponse.getId().toString(),UUID.randomUUID().toString(), vasaRegistrationRequest, vcenterGuid);
        } catch (Exception e) {
            logger.error("Error publishing Unregistration. Exception: " + e.getMessage());
            try {
                jobUtility.updateJob(taskStatusResponse.getId().longValue(),JobStatus.Failed, 0, null, null, null, null, ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE.toString(),e.getLocalizedMessage());
            }catch(Exception e2) {
                logger.error("UnregisterVcenter: Exception while trying to mark Job Unregister vasa provider with vcenter - " + vcenterGuid + " as failed :" + e2.getMessage());
            }
            
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
        }

        return taskStatusResponse;

    }

    private void publishUnregisterVasaWithVcenter(String jobId,String correlationId, VasaRegistrationRequest registrationRequest, String vcGuid) throws Exception {
        try {
            logger.debug("Publishing Unregistration of Vasa with vcenter - entered publishUnregisterVasaWithVcenter");
            RegistrationRequestMetadata registrationRequestData = new RegistrationRequestMetadata();
            registrationRequestData.setVasaUrl(registrationRequest.getVasaUrl());
            registrationRequestData.setVcenterGuid(vcGuid);
            Map<String,Object> metadata = new HashMap<>();
            metadata.put("vcguid", vcGuid);
            this.unregistrationTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, registrationRequestData);
        } catch (Exception ex) {
            logger.error("Error publishing unregister vcenter with vasa. Exception: " + ex.getMessage());
            throw ex;
        }
    }

    @Override
    public void unregisterVasaProvider(RegistrationRequestMetadata registrationRequestMetadata) throws Exception {
        logger.debug("Unregistration of Vasa with vcenter - entered unregisterVasaProvider");
        logger.debug("Vasa URL: " + registrationRequestMetadata.getVasaUrl());
        logger.debug("unregisterVasaProviderWithVcenter - entered with " + registrationRequestMetadata.getVcenterGuid());

        if(!Utils.isReal(registrationRequestMetadata.getVcenterGuid())){
            logger.error("Vcenter IP is empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE,
            messages.getMessage("invalid.vcenter.details"));
        }

        if(!Utils.isReal(registrationRequestMetadata.getVasaUrl())){
            logger.error("Vasa URL is empty or invalid");
            throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE,
            messages.getMessage("invalid.vasa.provider.details"));
        }

        StorageManager storageManagerInstance = null;
        try {
            storageManagerInstance = vcenterCommunicationManager.getStorageManagerInstance(registrationRequestMetadata.getVcenterGuid());
        } catch (Exception e) {
            logger.error("Unregistration initialization failed with error: ", e);
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
        }

        // The StorageManager obtained above performs the unregistration, and the stored record is
        // cleared afterwards.
        unregisterVP(registrationRequestMetadata, storageManagerInstance);
    }

    private void unregisterVP(RegistrationRequestMetadata registrationRequestMetadata, StorageManager storagemanagerInstance) throws NoSuchMessageException, VcenterException, VcenterInternalServerException {

        try {
            // Invoke unregisterProvider of storage manager
            storagemanagerInstance.unregisterProvider(registrationRequestMetadata.getVasaUrl());

            // REMOVE vasa provider subdocument
            VcentersVcenterPatchRequest vcPatchReq = new VcentersVcenterPatchRequest();
            // The REMOVE patch runs only after unregisterProvider succeeds, so a failed
            // unregistration leaves the stored provider record in place.
            vcPatchReq.setOp(VcentersPatchOp.REMOVE);
            vcPatchReq.setPath("/vasa_provider");

            List<VcentersVcenterPatchRequest> vcPatchReqList = new ArrayList<>();
            vcPatchReqList.add(vcPatchReq);
            logger.debug("unregisterVP:REMOVE vasa proider subdoc : "+vcPatchReqList);
            VcentersVcenter response = rpVcentersFeignClient.patchVasaProviderSubDoc(registrationRequestMetadata.getVcenterGuid(), vcPatchReqList);
            logger.debug("unregisterVP:Succesfully patched vasaProvider : "+response);

        } catch (Exception e) {
            logger.error("unregisterVP: Exception occured while unregistration ", e);
            // Storage faults name the vCenter URL. Not-found and invalid-request errors keep their
            // own types, and everything else becomes an internal-server error.
            if (e instanceof StorageFaultException) {
                throw new VcenterException("unregisterVP: Error occured : " + e.getLocalizedMessage() + " for vcenter : " + storagemanagerInstance.getUrl());
            } else if (e instanceof InvalidRequestException) {
                throw new InvalidRequestException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
            } else if (e instanceof VasaProviderNotFoundException) {
                logger.error("unregisterVP: VasaProviderNotFoundException in unregisterVasaProviderWithVcenter: ", e);
                throw new VasaProviderNotFoundException(VcenterErrorCodes.VasaProviderNotFound.errorCodeLevel(), e.getMessage());
            }
            throw new VcenterInternalServerException(ErrorConstants.VCENTER_VASA_UNREGISTRATION_ERROR_CODE, e.getLocalizedMessage());
        }
    }

    @Override
    public String getDatastoreUUIDByMORef(String datastoreMoref, String vCenterGuid) throws VcenterException {
        ServiceInstance serviceInstance = null;
        // The service instance only lets the manager resolve the datastore moref, and its UUID is
        // returned unchanged.
        serviceInstance = vcenterCommunicationManager.getServiceInstanceByGuidOrIp(vCenterGuid, null);
        logger.info("Validating datastore moref: " + datastoreMoref);
        return vcenterCommunicationManager.getDatastoreUUIDByMORef(datastoreMoref, serviceInstance);
    }
    
    /**
     * Every job built here starts Running at the current time, with the virtualization plugin code
     * and the Host resource type. Only name, type, description and auto-complete vary.
     */
    private Job createJobRequest(String name, JobType jobType, String Description, Boolean jobAutoComplete) {
        Job j = new Job();
        j.setName(name);
        j.setJobType(jobType);
        j.setJobStatus(JobStatus.Running);
        j.setStartTime(OffsetDateTime.now());
        j.setPluginCode(PluginCode.VIRTUALIZATION);
        j.setResourceType(ResourceType.Host);
        j.setDescription(Description);
        j.setJobAutoComplete(jobAutoComplete);
        return j;
    }


    @Override
    public VcenterStoragesAssociation registerSvmsWithVcenter(String vcguid , List<String> svmList) throws Exception {
        // An empty SVM list is rejected before any database access.
        if(svmList.size() <= 0) {
            throw new InvalidRequestException();
        }
        Svm svm = null ;
        List<VcenterSvmAssociation> svmAssociations= vCenterSvmRepository.findByVcGuid(vcguid);

        VcenterSvmAssociation vcenterSvmAssociation = null;
        // With no stored association a new one is built for the vCenter. Otherwise the first
        // stored association is extended.
        if(svmAssociations == null || svmAssociations.size() == 0) {

            vcenterSvmAssociation = new VcenterSvmAssociation();
            vcenterSvmAssociation.setVcGuid(vcguid);

            List<Svm> svms = new ArrayList<Svm>();
            for(String svmId : svmList) {
                svm = new Svm();
                svm.setOntapSvmUUID(svmId);
                // Configuration events are raised only when VP services are enabled, and they are
                // raised before the association is saved.
                if(appManagementUtil.isVPServicesEnabled()) {
                    eventManager.createConfigEventForNewStorageArray(svmId, vcguid);
                }
                svms.add(svm);
            }
            vcenterSvmAssociation.setSvms(svms);

        } else {
            // Only the first stored association for the vCenter is extended.
            vcenterSvmAssociation = svmAssociations.get(0);
            for(String svmId : svmList) {
                
                // SVMs already mapped are skipped. Because new entries are added to the same list,
                // a UUID repeated in the request is added once here. In the new-association branch
                // above a repeated UUID is stored twice.
                if(vcenterSvmAssociation.getSvms().stream().anyMatch(svmAssoc -> svmAssoc.getOntapSvmUUID().equals(svmId))){
                    logger.warn("registerSvmsWithVcenter: SVM {} is already mapped with the vcenter {}", svmId, vcguid);
                    continue;
                }

                svm = new Svm();
                svm.setOntapSvmUUID(svmId);
                if(appManagementUtil.isVPServicesEnabled()) {
                    eventManager.createConfigEventForNewStorageArray(svmId, vcguid);
                }
                vcenterSvmAssociation.getSvms().add(svm) ; 
            }
        }


        // The saved entity returned by the repository builds the response, so generated ids are
        // included.
        vcenterSvmAssociation = vCenterSvmRepository.save(vcenterSvmAssociation);
        return generateResponse(vcenterSvmAssociation);
    }

	private VcenterStoragesAssociation generateResponse(VcenterSvmAssociation request) {
		VcenterStoragesAssociation response = new VcenterStoragesAssociation();
		// The response id is the association's own UUID, not the vCenter GUID.
		response.setId(request.getUuid());
		response.setVcguid(request.getVcGuid());
		List<AssociatedStorage> storages = new ArrayList<>();
		AssociatedStorage storage = null;
		for (Svm svm : request.getSvms()) {
			storage = new AssociatedStorage();
			storage.setStorageId(svm.getOntapSvmUUID());
			storages.add(storage);
		}
		response.setStorageArraysDetail(storages);
		return response;
	}

	@Override
	public void unregisterSvmWithVcenter(String vcguid, String id) throws Exception {

		// No association for the vCenter is rejected the same way as an SVM not found in it.
		List<VcenterSvmAssociation> svmAssociations = vCenterSvmRepository.findByVcGuid(vcguid);
		if (svmAssociations == null || svmAssociations.size() == 0) {
			logger.error("unregisterSvmWithVcenter: SVM {} is not mapped with vcenter {}", id, vcguid);
			throw new InvalidRequestException();
		}
		VcenterSvmAssociation association = svmAssociations.get(0);
		// The request is rejected when the id is not in the association's SVM list, so nothing is
		// saved or raised for an unknown SVM.
		if (!association.getSvms().stream().anyMatch(svm -> (svm.getOntapSvmUUID().equals(id)))) {
			logger.error("unregisterSvmWithVcenter: SVM {} is not mapped with vcenter {}", id, vcguid);
			throw new InvalidRequestException();
		}

		// The list is rebuilt without the removed SVM, then set back on the association and saved.
		List<Svm> filteredSvm = new ArrayList<>();
		for (Svm svm : association.getSvms()) {
			// The matching SVM is always dropped; a delete event is raised only while VP services
			// are enabled. Duplicate entries for the same SVM each get their own event.
			if (svm.getOntapSvmUUID().equals(id)) {
				if (appManagementUtil.isVPServicesEnabled()) {
					this.eventManager.createConfigEventForDeleteStorageArray(id,vcguid, null);
				}
			} else {
				filteredSvm.add(svm);
			}
		}
		// The rebuilt list replaces the old one, and every other SVM keeps its order.
		association.setSvms(filteredSvm);

		vCenterSvmRepository.save(association);

	}

	@Override
	public void refreshSecrets() throws Exception {
		logger.debug("refreshSecrets start");
		// All stored vCenters are read, and the credential id of each, null included, is passed to
		// the vault refresh.
		List<VCenterBean> vCenters = vCenterRepository.findAll();
		if (CollectionUtils.isNotEmpty(vCenters)) {
			logger.debug("vCenters Retrieved : " + vCenters.size());
			//Get the credential IDs
			List<String> credentialIDs = vCenters.stream().map(VCenterBean::getCredentialsId).collect(Collectors.toList());
			logger.debug("vCenter credentialIDs : " + credentialIDs);
			//Trigger secret refresh
			vaultUtil.refreshSecrets(credentialIDs);
		}
		logger.debug("refreshSecrets end");
	}

	/**
	 * Replaces the active certificate with a newly issued one. It deactivates the current active
	 * certificate, re-registers the first vCenter that has a VASA provider, then marks the new
	 * certificates active. Any failure is logged and rethrown.
	 */
	@Override
	public Task initSelfSignedCertificateOperation(Task task, SignedCertificateData selfSignedCertificateData) throws Exception {
		logger.info("Started initSelfSignedCertificateOperation.");
		try {

			//Validate Leaf Certifcate. This should exist.
			if(!Utils.isReal(selfSignedCertificateData.getLeafCertificate())) {
				logger.error("initSelfSignedCertificateOperation:No leaf certificate present in request.");
				throw new VcenterInternalServerException(ErrorConstants.SELF_SIGNED_CERTIFICATE_ERROR_CODE, "No leaf certificate present in request");	
			}

			//Get list of all certificates
			CommonsCertificateResponse commonsAllCertificateResponse = this.commonsServiceClient.getAllCertificates();
			// Only the first active certificate found is replaced.
			CommonsCertificate activeCertificate = null;

			//Search active certificate from all the certificates
			for(CommonsCertificate commonCert : commonsAllCertificateResponse.getRecords()){
				// Certificates are searched in the order returned by the commons service.
				if(commonCert.getActive()){
					activeCertificate = commonCert;
					break;
				}
			}
			logger.debug("initSelfSignedCertificateOperation: active certificate fetched : " + activeCertificate);

			if(activeCertificate == null) {
				logger.error("initSelfSignedCertificateOperation: No active certificates are present.");
				throw new VcenterInternalServerException(ErrorConstants.SELF_SIGNED_CERTIFICATE_ERROR_CODE, "No active certificates are present");	
			}

			//Make active - false that certificate that is present in db
            CommonsCertificateUpdate commonCertificateUpdate = new CommonsCertificateUpdate();
			// The old certificate is deactivated before re-registration, so it stays inactive if a
			// later step fails.
			commonCertificateUpdate.setActive(false);
			this.commonsServiceClient.patchCertificates(activeCertificate.getId(), commonCertificateUpdate);

			logger.debug("initSelfSignedCertificateOperation: Patching certificate setting active to inactive.");

			String registeredVcenterGuid = null;
			// All vCenters are listed, and the first one with a provider record is re-registered.
			VcentersResponse vcentersResponse = this.rpVcentersFeignClient.getAllVcenters();
			logger.debug("initSelfSignedCertificateOperation: All vcenters fetched : " + vcentersResponse);
			//Searching for a vcenter registered with a VASA provider
			for (VcentersVcenter vcenter : vcentersResponse.getRecords()) {
				// Only one vCenter is handled. If none has a provider, the GUID stays null, and
				// re-registration only sets the job to 100 percent.
				if(vcenter.getVasaProvider() != null) {
					registeredVcenterGuid = vcenter.getVcguid();
					logger.debug("Vcenter with guid {} is registered with self signed certificate, procceding for certificate upgrade with re-registration", registeredVcenterGuid);
					break;
				}
			}

			//Re-register the vcenter with the new certificate
			registerOrUnregisterVcenterWithCACertificate(task, registeredVcenterGuid, selfSignedCertificateData, null);

			//Mark new certificates active on Commons
			if(Utils.isReal(selfSignedCertificateData.getIssuerCerts())) {
				// The new set is the leaf certificate id, the private key id and the issuer ids,
				// each patched to active. They are marked only when issuer certificates are
				// present.
				List<String> allCertificates = new ArrayList<>();
				allCertificates.add(selfSignedCertificateData.getLeafCertificate());
				allCertificates.add(selfSignedCertificateData.getPrivateKeyId());
				allCertificates.addAll(selfSignedCertificateData.getIssuerCerts());

				CommonsCertificateUpdate certUpdate = new CommonsCertificateUpdate();
				certUpdate.setActive(true);
				for(String certificateID : allCertificates) {
					this.commonsServiceClient.patchCertificates(certificateID, certUpdate);
				}
				logger.debug("initCASignedCertificateOperation: patched all new certificates to active");
			}
			return task;
		}
		catch(Exception e) {
			logger.error("Exception while initSelfSignedCertificateOperation : ", e);
			throw e;
		}
	}

	//Helper method to update job percentage
	public void updateJobPercentage(String jobID, Integer percentage) {
		try {
			// Also sets the job status to Running. A failure is only logged, so progress updates
			// never stop the flow.
			this.jobUtility.updateJob(Long.parseLong(jobID), JobStatus.Running, percentage, null, null, null, null, null, null);
		}
		catch(Exception e) {
			logger.error("initSelfSignedCertificateOperation: Exception occured while updating job: " + jobID, e);
		}
	}

	//Helper method to get VP prefix URL
	public String getVPPrefixURL(String loadBalancerIP) throws Exception {
		String vpPrefixURL = null;
		if(Utils.isReal(loadBalancerIP)){
			vpPrefixURL = "https://" + loadBalancerIP + "/virtualization/version.xml";
			return vpPrefixURL;
		}
		else {
			String domainName = null;
			try {
				// Vault errors are logged and rethrown unchanged.
				domainName = this.vaultUtil.getVPDomainName("/secrets/data/domainName");
			}
			catch(Exception e) {
				logger.error("Exception while fetching Domain name from vault : " + e);
				throw e;
			}

			// A blank or missing domain name raises DOMAIN_NAME_NOT_FOUND, so provider URLs are
			// never built with an empty host.
			if(domainName != null && !domainName.isBlank()) {
				vpPrefixURL = "https://" + domainName + "/virtualization/version.xml";
				logger.debug("VP prefix URL :: " + vpPrefixURL);
				return vpPrefixURL;
			}
			else {
				logger.error("Error while fetching Domain name from vault : " + domainName);
				throw new VcenterInternalServerException(ErrorConstants.DOMAIN_NAME_NOT_FOUND_ERROR_CODE, "Error while fetching Domain name from vault : " + domainName);
			}
		}
	}

	@Override
	public Task initCASignedCertificateOperation(Task task, SignedCertificateData signedCertificateData) throws Exception {

		logger.info("Started initCASignedCertificateOperation.");
		try {

			//Validate Leaf Certifcate. This should exist.
			if(!Utils.isReal(signedCertificateData.getLeafCertificate())) {
				logger.error("No leaf certificate present in request.");
				throw new VcenterInternalServerException(ErrorConstants.CA_SIGNED_CERTIFICATE_ERROR_CODE, "No leaf certificate present in request");	
			}

			//Get list of all certificates
			CommonsCertificateResponse commonsAllCertificateResponse = this.commonsServiceClient.getAllCertificates();

			// Unlike the self-signed flow, every active certificate is collected and deactivated.
			List<String> activeCertificateList = new ArrayList<>();

			//Search active certificate from all the certificates
			for(CommonsCertificate commonCert : commonsAllCertificateResponse.getRecords()){
				if(commonCert.getActive()){
					activeCertificateList.add(commonCert.getId());
				}
			}
			logger.debug("initCASignedCertificateOperation: active certificate fetched : " + activeCertificateList);

			if(!Utils.isReal(activeCertificateList)) {
				logger.error("No active certificates are present.");
				throw new VcenterInternalServerException(ErrorConstants.CA_SIGNED_CERTIFICATE_ERROR_CODE, "No active certificates are present");	
			}

			//Make active - false for all certificates that are present in DB
			logger.debug("initCASignedCertificateOperation: Patching existing certificates to inactive");
            CommonsCertificateUpdate commonCertificateUpdate = new CommonsCertificateUpdate();
			commonCertificateUpdate.setActive(false);
			// All old certificates are deactivated before any re-registration message is sent.
			for(String activeCertID : activeCertificateList) {
				this.commonsServiceClient.patchCertificates(activeCertID, commonCertificateUpdate);
			}

			VcentersResponse vcentersResponse = this.rpVcentersFeignClient.getAllVcenters();

			logger.debug("initCASignedCertificateOperation: All vcenters fetched : " + vcentersResponse);

			for(VcentersVcenter vcenter : vcentersResponse.getRecords()) {
				// Only vCenters whose provider record has certificate aliases get a
				// re-registration message. Each message carries those aliases so the old chains
				// can be unpublished.
				if(vcenter.getVasaProvider() != null && Utils.isReal(vcenter.getVasaProvider().getCertificateAlias())) {
					publishRegisterAndUnregisterVcenter(task.getJobId(), task.getCorrelationId(), vcenter.getVcguid(), signedCertificateData, vcenter.getVasaProvider().getCertificateAlias());
				}
			}

			//Mark new certificates active on Commons
			if(Utils.isReal(signedCertificateData.getIssuerCerts())) {
				// As in the self-signed flow, the leaf, key and issuer ids are marked active only
				// when issuer certificates are present.
				List<String> allCertificates = new ArrayList<>();
				allCertificates.add(signedCertificateData.getLeafCertificate());
				allCertificates.add(signedCertificateData.getPrivateKeyId());
				allCertificates.addAll(signedCertificateData.getIssuerCerts());

				CommonsCertificateUpdate certUpdate = new CommonsCertificateUpdate();
				certUpdate.setActive(true);
				for(String certificateID : allCertificates) {
					this.commonsServiceClient.patchCertificates(certificateID, certUpdate);
				}
				logger.debug("initCASignedCertificateOperation: patched all new certificates to active");
			}
			return task;
		}
		catch(Exception e) {
			logger.error("Exception while initCASignedCertificateOperation : ", e);
			throw e;
		}
	}

	/**
	 * For a usable vCenter GUID it unregisters the current provider, removes old chains, publishes
	 * and trusts the new issuer chains, waits, then registers again. Job progress is reported at
	 * each step. A blank GUID only sets the job to 100 percent.
	 */
	@Override
	public Task registerOrUnregisterVcenterWithCACertificate(Task task, String vcenterGuid, SignedCertificateData signedCertificateData, List<String> certificateAlias) throws Exception {

		try{

			//Check if registered Vcenter Guid exists
			if(Utils.isReal(vcenterGuid)) {
				// One metadata object is reused, first with the unregistration URL and later with
				// the registration URL.
				RegistrationRequestMetadata registrationRequestMetadata = new RegistrationRequestMetadata();
				registrationRequestMetadata.setVcenterGuid(vcenterGuid);

				StorageManager storageManagerInstance = null;

				try{
					// A failure to get the StorageManager is reported with the self-signed error
					// code on both certificate paths.
					storageManagerInstance = this.vcenterCommunicationManager.getStorageManagerInstance(vcenterGuid);
				}
				catch(Exception e) {
					logger.error("registerOrUnregisterVcenterWithCACertificate: vcenter storage manager initialization failed with error: ", e);
					throw new VcenterInternalServerException(ErrorConstants.SELF_SIGNED_CERTIFICATE_ERROR_CODE, e.getLocalizedMessage());	
				}

				VPStatus status = new VPStatus();
				// The unregistration URL uses the load balancer IP when one is given, and the
				// vault domain name otherwise.
				String vpPrefixURLForUnregistration = this.getVPPrefixURL(signedCertificateData.getLoadBalancerIP());
				// The boolean result is not checked. The status it fills supplies the provider
				// name reused at registration.
				storageManagerInstance.listProviders(vpPrefixURLForUnregistration, null, status);
				
				//Unregister vCenter from the existing VP
				registrationRequestMetadata.setVasaUrl(vpPrefixURLForUnregistration);
				// Unregistration runs first, so the provider is off the vCenter while certificates
				// change.
				this.unregisterVP(registrationRequestMetadata, storageManagerInstance);
				logger.debug("registerOrUnregisterVcenterWithCACertificate: Unregistration Complete");
				
				//Setting job percent to 50%
				this.updateJobPercentage(task.getJobId(), 50);

				// Old chains are removed only when aliases were passed. The self-signed flow
				// passes none.
				if(Utils.isReal(certificateAlias)) {
					unpublishCertsOnVcenter(registrationRequestMetadata.getVcenterGuid(), storageManagerInstance.getUsername(), storageManagerInstance.getPassword(), storageManagerInstance.getVcenterIP(), certificateAlias);
				}
				
				List<String> publishedCertificateChains = new ArrayList<>();
                
				//Publish CA chains only if they are present
				if(Utils.isReal(signedCertificateData.getIssuerCerts())) {
					// Publishing and the host certificate refresh run only when issuer
					// certificates are present.
					logger.debug("registerOrUnregisterVcenterWithCACertificate: Certificates to publish to vcenter : " + signedCertificateData.getIssuerCerts());
					publishedCertificateChains.addAll(publishCertsOnVcenter(registrationRequestMetadata.getVcenterGuid(),
							signedCertificateData.getIssuerCerts(), storageManagerInstance.getUsername(), storageManagerInstance.getPassword(), storageManagerInstance.getVcenterIP()));
					
					//Setting job percent to 60%
					this.updateJobPercentage(signedCertificateData.getJobId(), 60);

					// The refresh reuses the incoming task's job and correlation ids for the
					// per-host messages.
					initRefreshCerts(task, registrationRequestMetadata.getVcenterGuid());

					//Setting job percent to 70%
					this.updateJobPercentage(signedCertificateData.getJobId(), 70);
				}

                // The registration URL always uses the vault domain name, even when unregistration
                // used the load balancer IP.
                String vpPrefixUrlForRegistration = this.getVPPrefixURL(null);
				registrationRequestMetadata.setVasaUrl(vpPrefixUrlForRegistration);
				// The provider name found before unregistration is kept for the new registration.
				registrationRequestMetadata.setVasaProviderName(status.getProviderName());
					
				//Introduce sleep for the request
				logger.info("Sleeping for {} milli-seconds before moving on to registration", this.sleepBeforeRegistration);
				// The configured delay runs on this thread just before registration.
				Thread.sleep(this.sleepBeforeRegistration);

				//Reregister vCenter with the new certificate
				this.registerVP(registrationRequestMetadata, publishedCertificateChains, storageManagerInstance);

				//Setting job percent to 80%
				this.updateJobPercentage(signedCertificateData.getJobId(), 80);
			}
			
			//Setting job percent to 100%
			this.updateJobPercentage(signedCertificateData.getJobId(), 100);
			// The 100 percent update above also runs when no vCenter GUID was given.
			logger.debug("registerOrUnregisterVcenterWithCACertificate: Re-Registration Complete");
			return task;
		}
		catch(Exception e) {
			// Errors are logged and rethrown unchanged, and the job percentage is left at its last
			// value.
			logger.error("Exception while registerOrUnregisterVcenterWithCACertificate : ", e);
			throw e;
		}
	}

	@Override
	public void updateStorageEvent(Task task,StorageUpdateEvent storageUpdateEvent) throws Exception {
		logger.info("updateStorageEvent: started");
		try {
			// With VP services disabled the event is ignored without error.
			if(!this.appManagementUtil. isVPServicesEnabled()) {
				logger.info ("updateStorageEvent: VP services are not enabled");
				return;
			}
			for (StorageEntity storageEntity : storageUpdateEvent.getStorageList()) {
				// Finds every vCenter association that contains this storage entity's SVM.
				List<VcenterSvmAssociation> svmAssociations = vCenterSvmRepository
						.findBySvmOntapSvmUUID(storageEntity.getStorageUuid());
				logger.debug("updateStorageEvent: VcenterSvmAssociations found {} for svm id {}", svmAssociations, storageEntity);
				for (VcenterSvmAssociation svmAssociation : svmAssociations) {
					// One update event per vCenter linked to the SVM, tagged with the task's job
					// id.
					eventManager.createConfigEventForUpdateStorageArray(storageEntity.getStorageUuid(),
							svmAssociation.getVcGuid(), task.getJobId());
				}
			}
		} catch (Exception e) {
			logger.error("updateStorageEvent: exception occurred while updateStorageEvent : " + e);
			throw e;
		}
		logger.info("updateStorageEvent: completed");
	}
}
