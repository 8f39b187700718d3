/*
 * Implements the VASA service operations as a Spring component. It turns each incoming request
 * into calls on the storage, file, certificate, metadata, VM-management and job services, and
 * turns their results back into VASA data types. Many operations first read the caller's session
 * from VasaSessionManager's thread-local. Volume operations then look up the vvol to learn its
 * container, and let the VirtualVolumeProvider that the factory picks for that container do the
 * work. Task-returning operations hand out a numeric task id that getTaskUpdate and cancelTask
 * later read back as a job through JobUtility. Internal exceptions become VASA faults through
 * handleVASAExceptions or vasaUtil.handleVASAExceptions, with StorageFault as the fallback.
 */
package com.soltevo.vasa.vvol.ws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.MessagesLoadConfig;
import com.soltevo.vasa.provider.container.provider.DisaggregatedVirtualVolumeProvider;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProvider;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vmmgmt.VMMgmtFeignClient;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidCertificateException;
import com.soltevo.vasa.vvol.exceptions.InvalidLoginException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.persistence.beans.ProtocolEndpointSessions;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.beans.repositories.ProtocolEndpointSessionsRepository;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.service.FileProvider;
import com.soltevo.vasa.vvol.support.CertificateManager;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.NotSupportedException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.TooManyException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.ProtocolEndpointInbandId;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVolHandle;
import com.soltevo.vasa.vvol.model.VVolType;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;
import java.io.IOException;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.OutOfResource;
import com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean;
import com.soltevo.vasa.vvol.exceptions.LostEventException;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import com.vmware.vim.vasa.data.xsd.StorageLun;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import java.util.HashMap;
import java.util.Map;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityInstance;
import com.vmware.vim.vasa.data.policy.profile.xsd.SubProfile;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
import java.util.stream.Collectors;
import org.apache.logging.log4j.util.Strings;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.NotCancellableException;
import com.soltevo.vasa.vvol.exceptions.ResourceInUseException;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import java.util.Objects;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.NotCancellable;
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.vvol.util.Misc;
import com.vmware.vim.vasa.data.vvol.xsd.BatchErrorResult;
import com.vmware.vim.vasa.data.vvol.xsd.PrepareSnapshotResult;
import com.vmware.vim.vasa.data.vvol.xsd.TaskStateEnum;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import com.soltevo.vasa.vvol.model.AncestorRelationship;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import java.time.OffsetDateTime;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolProfile;
import com.soltevo.vasa.vvol.data.ProtocolEndpointObjectBean;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;

/**
 * Registered under the bean name vasaserviceImpl and filled by field injection. Methods keep their
 * working data in local variables. The only per-request context they share is the session held by
 * VasaSessionManager.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

    private static final String TASK_CANECELLATION_NOT_SUPPORTED = "Task Cancellation not supported";

    private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

    /**
     * Upper bound on the number of vvol ids bindVirtualVolume accepts; a larger request fails with
     * TooMany. unbindVirtualVolume applies the same number, written there as a literal.
     */
    private final int UNBIND_BIND_VVOL_TOO_MANY_LIMIT = 2000;

    /**
     * Handles certificate registration, the CSR, the usage context and the PE context; results
     * come back as beans that DataUtils maps to VASA types.
     */
    @Autowired
    CertificateManager certificateManager;

    /**
     * Source for array, LUN, capability, event, alarm, space-statistics, fault-domain and
     * protocol-endpoint queries. Its beans are mostly converted with DataUtils.mapBean or mapBeans
     * before being returned.
     */
    @Qualifier("StorageProvider")
    @Autowired
    StorageProvider storageProvider;

    /**
     * Used only for the file-system identifier query.
     */
    @Qualifier("FileProvider")
    @Autowired
    FileProvider fileProvider;

    /**
     * Converts name-value pairs and storage profiles into model types, validates vvol requests and
     * answers metadata-based vvol queries.
     */
    @Autowired
    VvolMetadataManager vvolMetadataManager;


    /**
     * Holds the per-thread session. The compliance workers copy the caller's session into this
     * thread-local on their own pool threads.
     */
    @Autowired
    VasaSessionManager vasaSessionManager;

    /**
     * Used only by updateVirtualVolumeMetadataEx, where it looks up vvols in the external
     * VM-management model type to collect their container ids.
     */
    @Autowired
    VMMgmtFeignClient vmMgmtFeignClient;

    /**
     * Serves vvols on disaggregated containers for unbind-from-all-hosts and compliance queries;
     * vmMgmtClientService serves the others.
     */
    @Autowired
    VvolVMMgmtClientService vvolVMMgmtClientService;

    /**
     * Main lookup of vvols by id. The container UUID of the returned vvol decides which provider
     * handles a request.
     */
    @Autowired
    VMMgmtClientService vmMgmtClientService;

    /**
     * Looks up the protocol-endpoint ids recorded for a session. bindVirtualVolume and
     * unbindVirtualVolume refuse to run when a session has none.
     */
    @Autowired
    ProtocolEndpointSessionsRepository sessionPERepository;

    /**
     * Gives container details (including the disaggregated flag), size and existence checks, and
     * container matching.
     */
    @Autowired
    ContainerSelectionManager containerSelectionManager;

    /**
     * Supplies task-state and batch-status conversions and an exception mapper. Methods declared
     * to throw Exception throw that mapper's return value.
     */
    @Autowired
    VasaProviderServiceUtil vasaUtil;

    @Autowired
    MessagesLoadConfig messages;

    /**
     * Used to round-trip a provider fault object through JSON into a VASAException.
     */
    @Autowired
    ObjectMapper mapper;

    /**
     * Picks the VirtualVolumeProvider for a container UUID.
     */
    @Autowired
    VirtualVolumeProviderFactory virtualVolumeProviderFactory;

    /**
     * Reads, creates and updates the job records that back TaskInfo ids.
     */
    @Autowired
    @Qualifier("commonJobUtility")
    private JobUtility jobUtility;


    /**
     * Translates between non-UUID array ids and SVM UUIDs in both directions; a blank result means
     * no mapping is known.
     */
    @Autowired
    VcenterUtility vcenterUtility;

    /**
     * Job error code that getTaskUpdate reports as a NotFound fault; the switch there uses the
     * same literal.
     */
    private static final String NOT_FOUND_CODE = "40015";

    /**
     * Job error code that getTaskUpdate reports as a NotSupported fault.
     */
    private static final String NOT_SUPPORTED_CODE = "40017";

    /**
     * Job error code that getTaskUpdate reports as an OutOfResource fault.
     */
    private static final String OUT_OF_RESOURCE_CODE = "40019";

    /**
     * Same value as the vvolInfo size limit that updateVirtualVolumeMetadataEx checks.
     */
    private static final int MAX_UPDATE_VIRTUALVOLUME_METADATAEX = 2000;

    @Autowired
    private DisaggregatedVirtualVolumeProvider disaggregatedContainerProvider;

    @Autowired
    private DisaggregatedVirtualVolumeProvider DisaggregatedContainerProvider;

    /**
     * Returns the throwable's message as it is, which can be null. The two compliance worker
     * classes define their own getMsg that falls back to toString.
     */
    public static String getMsg(Throwable t) {
        String ret;
        ret = t.getMessage();
        return ret;
    }

    /**
     * Runs once after injection and only writes a debug line.
     */
    @PostConstruct
    public void springInit() {
        logger.debug("VASAImpl#vvolEndPointMapper='ScaleOut'");
    }

    /**
     * Delegates to CertificateManager and maps the returned provider-info bean to the VASA type.
     * This method shows the pattern most methods below follow. Listed internal exceptions go to
     * handleVASAExceptions, which throws the matching fault. Any other throwable is logged and
     * becomes a StorageFault that keeps it as the cause.
     */
    @Override
    public VasaProviderInfo registerCACertificatesAndCRLs(String providerUserName, String providerPassword,
                                                          List<String> caRootCert, List<String> caCRL)
        throws StorageFault,
            InvalidCertificate,
            InvalidLogin,
            InvalidSession,
            VasaProviderBusy, StorageFault {
        try {
            logger.info("registerCACertificatesAndCRLs : Registering VC with VP : " + certificateManager);
            return (com.vmware.vim.vasa.data.xsd.VasaProviderInfo) DataUtils.mapBean(
                    certificateManager.registerCACertificatesAndCRLs(providerUserName, providerPassword, caRootCert,
                            caCRL));
        } catch (InvalidCertificateException | StorageFaultException | InvalidLoginException e) {
            // This call throws the fault that matches the exception's simple class name. The
            // StorageFault on the next line is reached only if no case there matches.
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: registerCACertificatesAndCRLs :: raised with error : ", e);
			logger.error("VasaServicePortTypeImpl:: registerCACertificatesAndCRLs :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
    }

    /**
     * Maps the CSR bean onto RequestCSRResponse, passing the target class to DataUtils.mapBean
     * because the bean's own mapping is not used here.
     */
    @Override
    public RequestCSRResponse requestCSR()
        throws InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy {
        try {
            return (RequestCSRResponse) DataUtils.mapBean(certificateManager.requestCSR(), RequestCSRResponse.class);
        } catch (StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: requestCSR :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Passes the certificate and the forceApply flag through unchanged; only fault mapping happens
     * in this method.
     */
    @Override
    public void registerCASignedProviderCertificate(String providerCert, boolean forceApply)
            throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy

    {
        logger.info("registerCASignedProviderCertificate : VC with VP");
        try {
            certificateManager.registerCASignedProviderCertificate(providerCert, forceApply);
        } catch (InvalidCertificateException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: registerCASignedProviderCertificate :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Converts the VASA UsageContext into UsageContextBean and lets CertificateManager apply it.
     * The returned bean is mapped back to VasaProviderInfo.
     */
    @Override
    public VasaProviderInfo setContext(UsageContext usageContext) throws InvalidArgument, InvalidSession,
            StorageFault

    {
        try {
            return (com.vmware.vim.vasa.data.xsd.VasaProviderInfo) DataUtils.mapBean(
                    certificateManager.setContext((UsageContextBean) DataUtils.mapBean(usageContext)));
        } catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: setContext :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Delegates directly. getNumberOfEntities counts the same list, so both answer from one
     * storage call path.
     */
    @Override
    public List<String> queryUniqueIdentifiersForEntity(String entityType) throws InvalidArgument, InvalidSession,
            StorageFault {
        try {
            return storageProvider.queryUniqueIdentifiersForEntity(entityType);
        } catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryUniqueIdentifiersForEntity :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Requires a session and validates the pairs. It then looks up the vvol only to learn its
     * container, because the factory chooses the provider by container UUID. A vvol unknown to VM
     * management ends as a NotFound VASAException. Every Exception is converted by
     * vasaUtil.handleVASAExceptions and thrown, so the Throwable branch handles Errors only.
     */
    @Override
    public void updateVirtualVolumeMetaData(UpdateVirtualVolumeMetaData parameters)
            throws Exception {
        try {

            // Get session information of the current thread
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method updateVirtualVolumeMetaData");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.debug("Received updateVirtualVolumeMetaData request metadata: " + parameters.getKeyValuePair());
            logger.info("Received updateVirtualVolumeMetaData request from host ID: " + session.getHostGuid() +
                    " with address: " + session.getClientAddress());

            // Runs before the transformation, so a null list, a blank name or a repeated name
            // fails with InvalidArgument before any lookup.
            validateMetadata(parameters.getKeyValuePair());

            List<VVolMetadata> vVolMetadataList = vvolMetadataManager
                    .transformNameValuePairToVVolMetadata(parameters.getKeyValuePair());

            List<String> vVolIds = new ArrayList<>();
            // Wrapped in a one-element list because the VM-management lookup takes a list; only
            // the first result is read below.
            vVolIds.add(parameters.getVvolId());
            logger.debug("Received updateVirtualVolumeMetaData Vvol ID: " + vVolIds.get(0));
            List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vVolIds);

            if (null == vvols || vvols.isEmpty()) {
                logger.error("vvol not found in the database : " + parameters.getVvolId());
                throw new VASAException(VasaExceptionEnum.NotFound,
                        Messages.get("update.vvol.metadata.invalid.vvolUuid", parameters.getVvolId()));
            }

            String containerId = vvols.get(0).getContainerUuid();
            logger.debug("Received updateVirtualVolumeMetaData container ID: " + containerId);

            // The provider receives the raw vvol id and the transformed metadata; the container id
            // serves only to pick the provider.
            virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId)
                .updateVirtualVolumeMetaData(parameters.getVvolId(), vVolMetadataList);
        } catch (Exception e) {
            throw vasaUtil.handleVASAExceptions(e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: updateVirtualVolumeMetaData :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Accepts the list only when Utils.isReal passes for the list and for every parameter name,
     * and no name repeats. Names are compared exactly through a HashSet: "size" and "Size" both
     * pass, while two "size" entries fail with InvalidArgument. Parameter values are not
     * inspected.
     */
    @Override
    public void validateMetadata(List<NameValuePair> keyValuePair)
            throws VASAException {
        Set<String> keys = new HashSet<>();

        if (Utils.isReal(keyValuePair)) {
            logger.debug("KeyValuePair exists: " + keyValuePair);
            for (NameValuePair nvp : keyValuePair) {
                logger.debug("NameValuePair exists: " + nvp);
                if (Utils.isReal(nvp.getParameterName())) {
                    logger.debug("NameValuePair getParameterName exists: " + nvp.getParameterName());
                    String key = nvp.getParameterName();
                    // HashSet.add could do the test and the insert in one step. The outcome is the
                    // same: the first occurrence is kept and the second throws.
                    if (!keys.contains(key)) {
                        keys.add(key);
                    } else {
                        throw new VASAException(VasaExceptionEnum.InvalidArgument,
                                "ValidateMetaData- duplicate key");
                    }
                } else {
                    logger.error("validateMetadata: key value in metadata map is null.");
                    throw new VASAException(VasaExceptionEnum.InvalidArgument,
                            "validateMetadata: key value in metadata map is null");
                }
            }
            logger.debug("NameValuePair completed");
        } else {
            logger.error("validateMetadata: key value map is null.");
            throw new VASAException(VasaExceptionEnum.InvalidArgument,
                    "validateMetadata: key value  map is null");
        }
    }

    /**
     * Translates non-UUID array ids to SVM UUIDs before the storage query, and translates the
     * returned ids back. A null or empty request becomes an empty id list for the provider. Each
     * returned array whose id has a known legacy id is reported under that legacy id, even if the
     * caller asked with the UUID.
     */
    @Override
    public List<StorageArray> queryArrays(List<String> arrayUniqueId)
            throws StorageFault,
            InvalidArgument,
            InvalidSession {
        try {
			List<String> arrayUniqueIds = new ArrayList<>();

			if (null != arrayUniqueId && !CollectionUtils.isEmpty(arrayUniqueId)) {
				for (String arrayId : arrayUniqueId) {
					// Only non-UUID ids are looked up. When no mapping exists, the id goes to
					// storage unchanged.
					if (!MigrationUtil.isUuid(arrayId)) {
						String ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayId);
						if (StringUtils.isNotEmpty(ontapSvmUuid)) {
								arrayId = ontapSvmUuid;
						}
					}
					arrayUniqueIds.add(arrayId);
				}
			}

			// The provider's beans are mapped to StorageArray in one call; the loop below then
			// edits the mapped objects in place.
			List<StorageArray> storageArrays = (List<StorageArray>) DataUtils.mapBean(storageProvider.queryStorageArrays(arrayUniqueIds));
			List<StorageArray> updatedStorageArrays = new ArrayList<>();
			if (!CollectionUtils.isEmpty(storageArrays)) {
				for (StorageArray storageArray : storageArrays) {
					if (StringUtils.isNotEmpty(storageArray.getUniqueIdentifier())) {
						// The reverse lookup runs for every result, including ids that arrived as
						// UUIDs.
						String ontapSvmUuid = vcenterUtility.getLegacySvmId(null, storageArray.getUniqueIdentifier());
						if (StringUtils.isNotEmpty(ontapSvmUuid)) {
							storageArray.setUniqueIdentifier(ontapSvmUuid);
						}
					}
					updatedStorageArrays.add(storageArray);
				}
			}
			return updatedStorageArrays;
		} catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryArrays :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
	}

    /**
     * Binds up to 2000 vvols for the calling host through the protocol endpoints stored for its
     * session. The provider is chosen from the container of the first id that VM management knows.
     * Ids before that one that are unknown get InvalidArgument entries, but once a known id is
     * found those entries are discarded. The whole list, unknown ids included, then goes to that
     * single provider in batches of 100. When no id is known, the result holds only the error
     * entries.
     */
    @Override
    public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(
            List<String> vvolUuids, String bindContext,
            String containerCookie) throws Exception {

        List<BatchVirtualVolumeHandleResult> response = null;

        try {

            // Get session information of the current thread
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method bindVirtualVolume");
                throw new VASAException(VasaExceptionEnum.InvalidSession,
                        Messages.get("session.interceptor.null.session"));
            }

            // The PE ids recorded for this session are the endpoints every batch binds through;
            // without them the request fails as StorageFault.
            ProtocolEndpointSessions sessionPEs = sessionPERepository.findBySessionId(session.getSessionId());

            if (sessionPEs == null || (sessionPEs.getPeIds() == null) || (sessionPEs.getPeIds().size() == 0)) {
                logger.error("PEs not available for : " + session.getSessionId() + " for host : " + session.getHostGuid());
                throw new VASAException(VasaExceptionEnum.StorageFault,
                        "bindVirtualVolume: Invalid Protocol-Endpoints.");
            }
            else {
                // Check if any PE is null or blank
                for (String pe : sessionPEs.getPeIds()) {
                    // One blank PE id fails the whole request instead of being skipped.
                    if (!Utils.isReal(pe)) {
                        logger.error("PEs not available for: " + session.getSessionId() + " for host : " + session.getHostGuid());
                        throw new VASAException(VasaExceptionEnum.StorageFault,
                                "bindVirtualVolume: Invalid Protocol-Endpoints.");
                    }
                }
            }

            // A null list and an empty list are both InvalidArgument; more than
            // UNBIND_BIND_VVOL_TOO_MANY_LIMIT ids is TooMany.
            if (vvolUuids == null || (vvolUuids != null && vvolUuids.size() <= 0)) {
                logger.error("VVOLUUID not sent for : " + session.getSessionId() + " for host : " + session.getHostGuid());
                throw new VASAException(VasaExceptionEnum.InvalidArgument,
                        "bindVirtualVolume: vVol UUIDs are Null.");
            }
            if (vvolUuids.size() > UNBIND_BIND_VVOL_TOO_MANY_LIMIT) {
                logger.error("bindVirtualVolume: Too many vVol IDs received. Limit Size: " + UNBIND_BIND_VVOL_TOO_MANY_LIMIT + ", Actual Size: " + vvolUuids.size());
                throw new VASAException(VasaExceptionEnum.TooMany,
                        "bindVirtualVolume: Too Many vVol IDs received.");
            }

            List<VVolHandleResult> VVolHandleResult = new ArrayList<>();
            VirtualVolumeProvider provider = null;

            boolean containsValidVVol = false;
            // Looks up one id per call, so an empty result belongs to exactly that id. The loop
            // stops at the first hit, so ids after it are not looked up here.
            for (int i=0; i < vvolUuids.size(); i++ ) {
                List<VVol> vvol = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolUuids.get(i)));
                if (CollectionUtils.isEmpty(vvol)) {
                    logger.error("bindVirtualVolume: no vvols found for requested vvolUuids: " + vvolUuids.get(i));
                    // Build error response for the vvol
                    VVolHandleResult vVolHandleResult = new VVolHandleResult();
                    vVolHandleResult.setVvolUuid(vvolUuids.get(i));
                    vVolHandleResult.setFault(new VASAException(VasaExceptionEnum.InvalidArgument, Messages.get("cmode.vasa.provider.vvoluuid.not.found", vvolUuids.get(i))));
                    VVolHandleResult.add(vVolHandleResult);
                    continue;
                }
                String containerId = vvol.get(0).getContainerUuid();
                logger.info("Received bindVirtualVolume request from host ID: " + session.getHostGuid() +
                        " with address: " + session.getClientAddress());
                // Every batch below goes to this provider, whichever container the other ids
                // belong to.
                provider = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId);
                containsValidVVol = true;
                break;
            }

            logger.info("Received bindVirtualVolume request from host ID: " + session.getHostGuid() +
                    " with address: " + session.getClientAddress());

            if (containsValidVVol) {
                // Example: 250 ids give batches = 2 and leftOver = 50, so the provider is called
                // for indices 0-99, then 100-199, then 200-249. With 100 or fewer ids, the else
                // branch makes one call with the whole list.
                int batches = 0, leftOver = 0;
                int curr_batch = 0;
                // Number of vVols sent to the provider in one bind call
                int VVOL_BIND_LIMIT = 100;
                // A fresh list, so the lookup errors gathered above are not returned alongside the
                // provider results.
                VVolHandleResult = new ArrayList<>();
                // Batch the vvolUuids
                if (vvolUuids.size() > VVOL_BIND_LIMIT) {
                    batches = vvolUuids.size() / VVOL_BIND_LIMIT;
                    leftOver = vvolUuids.size() % VVOL_BIND_LIMIT;

                    // For each batch call bindVirtualVolume
                    for (curr_batch = 0; curr_batch < batches; curr_batch++) {
                            VVolHandleResult.addAll(provider.bindVirtualVolume(prepareBindVolRequest(session, bindContext, containerCookie,
                                    vvolUuids.subList(curr_batch * VVOL_BIND_LIMIT, (curr_batch + 1) * VVOL_BIND_LIMIT), sessionPEs)));
                    }
                    // Add the leftover vvols as another batch.
                    VVolHandleResult.addAll(provider.bindVirtualVolume(prepareBindVolRequest(session, bindContext, containerCookie,
                            vvolUuids.subList(curr_batch * VVOL_BIND_LIMIT, (curr_batch * VVOL_BIND_LIMIT) + leftOver), sessionPEs)));
                } else {
                    // less than VVOL_BIND_LIMIT just call bindVirtualVolume
                        VVolHandleResult.addAll(provider.bindVirtualVolume(prepareBindVolRequest(session, bindContext, containerCookie,
                                vvolUuids, sessionPEs)));
                }
            }

            logger.debug("BindVVOl: VVolHandleResult: " + VVolHandleResult);
            // The provider results are turned into VASA results; see convertToVmwareBindVVolResult
            // for how faults are carried.
            response = convertToVmwareBindVVolResult(VVolHandleResult);

        } catch (Exception ex) {
            // Every Exception, including the VASAExceptions thrown by the checks above, goes
            // through vasaUtil's mapper. The fault it returns is what the caller receives.
            logger.error("Exception occured during bindVVol : " + ex.getLocalizedMessage(), ex);
            throw vasaUtil.handleVASAExceptions(ex);
        }

        return response;
    }

    public void testMethodA() {
        System.out.println("Test method");
    }

    /*
     * Create bind request
     */
    private BindVVol prepareBindVolRequest(VasaSession session, String bindContext, String containerCookie, List<String> vvolUuids,
                                           ProtocolEndpointSessions sessionPEs) {
        // Fills a BindVVol from the session's vCenter and host ids plus the caller's context and
        // cookie. The bind type is always "Actual", and the PE ids come from the session record,
        // so every batch targets the same endpoints.
        BindVVol bindRequest = new BindVVol();
        bindRequest.setVcGuid(session.getVcGuid());
        bindRequest.setHostGuid(session.getHostGuid());
        bindRequest.setBindContext(bindContext);
        bindRequest.setBindType("Actual");
        bindRequest.setContainerCookie(containerCookie);
        bindRequest.setVvolUuids(vvolUuids);
        bindRequest.setPeUuids(sessionPEs.getPeIds());
        return bindRequest;
    }

    /**
     * Unbinds up to 2000 handles for the calling host. As in bindVirtualVolume, the provider comes
     * from the container of the first handle whose vvol is known, and all handles then go to it in
     * chunks of 100. Unknown handles met before that one get NotFound entries, which survive only
     * when no handle is known. Exceptions go through vasaUtil.handleVASAExceptions.
     */
    @Override
    public List<BatchReturnStatus> unbindVirtualVolume(List<VirtualVolumeHandle> vvolHandleList, String unbindContext) throws Exception {
        List<BatchReturnStatus> response = null;
        try {

            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method unbindVirtualVolume");
                throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
            }

            // The PE record is only checked here, not sent on. Each UnbindVVol handle carries its
            // own in-band PE id instead.
            final ProtocolEndpointSessions sessionPEs = sessionPERepository.findBySessionId(session.getSessionId());

            // Validate the PE sessions before unbinding.
            if ((sessionPEs == null) || (sessionPEs != null && (sessionPEs.getPeIds() == null))
                || (sessionPEs != null && (sessionPEs.getPeIds() != null && sessionPEs.getPeIds().size() <= 0))) {
                // The checks run in this order, so a missing PE record is reported before an empty
                // or oversized handle list.
                throw new StorageFaultException("unbindVirtualVolume: Invalid Protocol-Endpoints.");
            } else if (vvolHandleList == null || (vvolHandleList != null && vvolHandleList.size() <= 0)) {
                throw new InvalidArgumentException("unbindVirtualVolume: vVol UUIDs are Null.");
            } else if (vvolHandleList.size() > 2000) {
                logger.error("unbindVirtualVolume: Too many vVol Handle received. Limit is: 2000, Received is: "
                    + vvolHandleList.size());
                throw new TooManyException("Unbind request size count is too many.");
            }

            logger.info("Received unbindVirtualVolume request from host ID: " + session.getHostGuid() + " with address: " + session.getClientAddress());

            List<BatchResponseStatus> batchResStatusList = new ArrayList<>();

            VirtualVolumeProvider provider = null;
            boolean containsValidVVol = false;

            /*
             * check if contains vvol
             */
            for (int i = 0; i < vvolHandleList.size(); i++) {
                // One lookup per handle until the first known vvol; the handle's unique identifier
                // is the vvol UUID.
                List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolHandleList.get(i).getUniqueIdentifier()));
                if (!org.apache.commons.collections.CollectionUtils.isEmpty(vvols)) {
                    provider = virtualVolumeProviderFactory.getVirtualVolumeProvider(vvols.get(0).getContainerUuid());
                    containsValidVVol = true;
                    break;
                } else {
                    logger.error("unbindVirtualVolume: vvol not found in the database : " + vvolHandleList.get(i).getUniqueIdentifier());
                    // response stays null unless an unknown handle was met; the converter at the
                    // end receives it either way.
                    response = new ArrayList<>();
                    BatchResponseStatus batchReturnStatus = new BatchResponseStatus();
                    BatchResponseError batchErrorResult = new BatchResponseError();
                    batchReturnStatus.setUniqueId(vvolHandleList.get(i).getUniqueIdentifier());
                    batchErrorResult.setErrors(
                        Collections.singletonList(new VASAException(VasaExceptionEnum.NotFound, Messages.get("cmode.vasa.provider.vvoluuid.not.found", vvolHandleList.get(i).getUniqueIdentifier()))));
                    batchReturnStatus.setBatchError(batchErrorResult);
                    batchResStatusList.add(batchReturnStatus);
                }
            }

            if (containsValidVVol) {

                // If the number of records is more than 100, chunk it.
                // Otherwise unbind them in a single request.
                batchResStatusList = new ArrayList<>();
                int batches;
                int leftOvers;
                // Example: 230 handles give batches = 2 and leftOvers = 30, so chunks 0-99,
                // 100-199 and 200-229 are sent in turn.
                if (vvolHandleList.size() > 100) {
                    batches = vvolHandleList.size() / 100;
                    leftOvers = vvolHandleList.size() % 100;

                    int curr_batch;
                    for (curr_batch = 0; curr_batch < batches; curr_batch++) {
                        batchResStatusList.addAll(
                            provider.unbindVirtualVolume(prepareUnbindVolRequest(session, unbindContext, vvolHandleList
                                .subList(curr_batch * 100, (curr_batch + 1) * 100))));
                    }

                    batchResStatusList.addAll(provider.unbindVirtualVolume(
                        prepareUnbindVolRequest(session, unbindContext, vvolHandleList.subList(curr_batch * 100, curr_batch * 100 + leftOvers))));
                } else {
                    batchResStatusList.addAll(provider.unbindVirtualVolume(prepareUnbindVolRequest(session, unbindContext, vvolHandleList)));
                }
            }

            logger.debug("UnbindVVOl: batchResStatusList: " + batchResStatusList);
            // Merges the status list into response in the VASA batch format.
            response = vasaUtil.convertToBatchResponseStatusFromVVolModel(response, batchResStatusList);
        } catch (Exception ex) {
            logger.error("Exception occured during unbindVVol : " + ex.getLocalizedMessage(), ex);
            throw vasaUtil.handleVASAExceptions(ex);
        }

        return response;
    }

    /**
     * Copies each VASA handle into an internal VVolHandle. When the handle has an in-band PE id,
     * all seven of its fields are copied; otherwise the handle is sent without one. The vCenter
     * and host ids come from the session.
     */
    private UnbindVVol prepareUnbindVolRequest(VasaSession session, String unbindContext, List<VirtualVolumeHandle> vvolHandleList) {
        UnbindVVol unbindRequest = new UnbindVVol();
        unbindRequest.setVcGuid(session.getVcGuid());
        unbindRequest.setHostGuid(session.getHostGuid());
        unbindRequest.setUnbindContext(unbindContext);

        List<VVolHandle> vvolHandles = new ArrayList<>();
        for (VirtualVolumeHandle handle : vvolHandleList) {

            final VVolHandle vvolHandle = new VVolHandle();
            vvolHandle.setVvolSecondaryId(handle.getVvolSecondaryId());

            // The in-band id is optional per handle, so only handles that carry one get a copy.
            if (null != handle.getPeInBandId()) {
                final ProtocolEndpointInbandId peInBandID = new ProtocolEndpointInbandId();
                peInBandID.setIpAddress(handle.getPeInBandId().getIpAddress());
                peInBandID.setLunId(handle.getPeInBandId().getLunId());
                peInBandID.setProtocolEndpointType(handle.getPeInBandId().getProtocolEndpointType());
                peInBandID.setServerMajor(handle.getPeInBandId().getServerMajor());
                peInBandID.setServerMinor(handle.getPeInBandId().getServerMinor());
                peInBandID.setServerMount(handle.getPeInBandId().getServerMount());
                peInBandID.setServerScope(handle.getPeInBandId().getServerScope());
                vvolHandle.setPeInbandId(peInBandID);
            }
            vvolHandle.setVvolUuid(handle.getUniqueIdentifier());
            vvolHandles.add(vvolHandle);
        }
        unbindRequest.setVVolHandles(vvolHandles);
        logger.info("prepareUnbindVolRequest: unbindRequest: " + unbindRequest);
        return unbindRequest;
    }

    /**
     * Builds one VASA result per provider result, in the same order, or returns null when
     * Utils.isReal rejects the input. A result with a fault becomes a fault-only entry. Otherwise
     * the handle, in-band PE id, logical size and metadata are copied. The success branch reads
     * getVvolHandle and getVvolInfo without null checks, so a result without a fault must carry
     * both.
     */
    private List<BatchVirtualVolumeHandleResult> convertToVmwareBindVVolResult(final List<VVolHandleResult> vvolHandleResults) throws IOException {
        logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: VVolHandleResult: " + vvolHandleResults);
        List<BatchVirtualVolumeHandleResult> response = null;
        if (Utils.isReal(vvolHandleResults)) {
            response = new ArrayList<>();
            for (VVolHandleResult handle : vvolHandleResults) {

                logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: handle: " + handle);
                logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: vvolUuid: " + handle.getVvolUuid());

                final BatchVirtualVolumeHandleResult vmwareVVolHandleResult = new BatchVirtualVolumeHandleResult();
                vmwareVVolHandleResult.setVvolId(handle.getVvolUuid());

                // Fault entries carry only the vvol id and the fault; handle, size and info stay
                // unset.
                if (null != handle.getFault()) {

                    final Object fault = handle.getFault();
                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: fault: " + fault);

                    // The fault is held as a plain Object. Writing it to JSON and reading it back
                    // as VASAException turns whatever shape it arrived in into the type
                    // handleBatchErrorResult expects. Jackson failures surface as the IOException
                    // this method declares.
                    final byte[] json = mapper.writeValueAsBytes(fault);
                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: json: " + json);

                    final VASAException exception = mapper.readValue(json, VASAException.class);
                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: exception: ", exception);

                    vmwareVVolHandleResult.setFault(vasaUtil.handleBatchErrorResult(exception));

                    logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: vmwareVVolHandleResult: ", vmwareVVolHandleResult);

                } else {

                    // Handle
                    vmwareVVolHandleResult.setVvolLogicalSize(handle.getVvolLogicalSize());

                    final VirtualVolumeHandle vmwareVVolHandle = new VirtualVolumeHandle();

                    // The internal and VASA in-band id types have the same seven fields, copied
                    // one by one.
                    final ProtocolEndpointInbandId peInBandId = handle.getVvolHandle().getPeInbandId();
                    final com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpointInbandId vmwarePEInId = new com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpointInbandId();
                    vmwarePEInId.setServerMajor(peInBandId.getServerMajor());
                    vmwarePEInId.setServerMinor(peInBandId.getServerMinor());
                    vmwarePEInId.setServerMount(peInBandId.getServerMount());
                    vmwarePEInId.setServerScope(peInBandId.getServerScope());
                    vmwarePEInId.setIpAddress(peInBandId.getIpAddress());
                    vmwarePEInId.setLunId(peInBandId.getLunId());
                    vmwarePEInId.setProtocolEndpointType(peInBandId.getProtocolEndpointType());
                    vmwareVVolHandle.setPeInBandId(vmwarePEInId);
                    vmwareVVolHandle.setUniqueIdentifier(handle.getVvolHandle().getVvolUuid());
                    vmwareVVolHandle.setVvolSecondaryId(handle.getVvolHandle().getVvolSecondaryId());
                    vmwareVVolHandleResult.setVvolHandle(vmwareVVolHandle);

                    // VVolInfo
                    final VirtualVolumeInfo vmwareVVolInfo = new VirtualVolumeInfo();
                    final com.soltevo.vasa.vvol.model.VirtualVolumeInfo vvolInfo = handle.getVvolInfo();
                    vmwareVVolInfo.setVvolId(vvolInfo.getVvolUuid());

                    // Metadata pairs are copied in order; the VASA list is filled through its live
                    // getter.
                    for (com.soltevo.vasa.vvol.model.NameValuePair currentNVP : vvolInfo.getMetadata()) {
                        final NameValuePair vmwareNVP = new NameValuePair();
                        vmwareNVP.setParameterName(currentNVP.getParamName());
                        vmwareNVP.setParameterValue(currentNVP.getParamValue());
                        vmwareVVolInfo.getMetadata().add(vmwareNVP);
                    }

                    vmwareVVolHandleResult.setVvolInfo(vmwareVVolInfo);

                }
                response.add(vmwareVVolHandleResult);
            }
        }

        logger.debug("VasaServicePortTypeImpl: convertToVmwareBindVVolResult: response: " + response);
        return response;
    }

    /**
     * Answers with a NotImplemented fault and reads no state; the other stubs that throw
     * NotImplemented behave the same way.
     */
    @Override
    public TaskInfo prepareForBindingChange(List<String> vvolId, String destHostId)
        throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {

        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
    }

    /**
     * Returns null instead of raising NotImplemented, so callers get no fault and no data.
     */
    @Override
    public List<StorageProcessor> queryStorageProcessors(List<String> spUniqueId)
        throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        return null;
    }

    /**
     * Validates the request against its container and builds a VVol from type, profile, size and
     * metadata. Creation is then started through the container's provider, and the job comes back
     * as a TaskInfo. Validation runs in this order: container details and free space (skipped for
     * config vvols and a null type), container existence, request rules, then the storage profile.
     * The task id is the job id that getTaskUpdate reads later.
     */
    @Override
    public TaskInfo createVirtualVolume(String containerId,
                                        String vvolType,
                                        StorageProfile storageProfile,
                                        long sizeInMB,
                                        List<NameValuePair> metadata,
                                        String containerCookie)
        throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotImplemented, OutOfResource,
        PermissionDenied, StorageFault, VasaProviderBusy {

        try {
            logger.info("createVirtualVolume started.");
            final VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method createVirtualVolume");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.debug("Inside createVirtualVolume host GUID: " + session.getHostGuid());


            // Transformed first because validateIncomingVVolRequest below checks the model list
            // rather than the raw pairs.
            final List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(metadata);

            // CODE TO VALIDATE THE CONTAINER SIZE.
            final Container container = containerSelectionManager.getContainerDetails(containerId);

            // Config vvols skip the space check. Disaggregated containers are checked against
            // physical free space from the storage stats; the others through
            // ContainerSelectionManager.
            if (vvolType != null && !"config".equalsIgnoreCase(vvolType)) {
                if (container.isDisaggregated()) {
                    checkContainerSizeDisaggregated(containerId, sizeInMB);
                } else {
                    containerSelectionManager.checkContainerSize(containerId, sizeInMB);
                }
                logger.trace("validateIncomingVVolRequest : Container has enough size");
            }

            // CODE TO CHECK IF CONTAINER EXISTS.
            containerSelectionManager.isContainerExists(containerId);

            // CODE TO VALIDATE THE INCOMING VVOL REQUEST
            vvolMetadataManager.validateIncomingVVolRequest(vVolMetadataList, sizeInMB, containerId, "createVVol", vvolType);

            // CODE TO VALIDATE THE STORAGE PROFILE.
            validateStorageProfile(storageProfile);

            // CODE TO TRANSFORM STORAGE PROFILE TO VMSTORAGEPROFILE.
            final VMStorageProfile profile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(storageProfile);

            final VVol vvol = new VVol();
            vvol.setContainerUuid(containerId);
            // valueOf needs the upper-cased text to equal a VVolType constant name. An unknown
            // type throws IllegalArgumentException and a null type fails on toUpperCase; both end
            // as a StorageFault through the Throwable branch.
            vvol.setVVolType(VVolType.valueOf(vvolType.toUpperCase()));
            vvol.setVmStorageProfile(profile);
            vvol.setSizeInMB(sizeInMB);
            vvol.setMetadata(vVolMetadataList);

            logger.debug("VasaServicePortTypeImpl: createVirtualVolume: Calling createVvol");

            // The provider is the one for the requested container, and the session's host GUID is
            // passed along.
            final TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId).createVirtualVolume(vvol, session.getHostGuid());

            final TaskInfo taskToReturn = new TaskInfo();
            // Job ids are numeric. Concatenating with an empty string makes the text id that
            // getTaskUpdate and cancelTask parse back with Long.parseLong.
            taskToReturn.setTaskId("" + task.getId());
            taskToReturn.setCancelable(Boolean.FALSE);
            taskToReturn.setName(task.getName());
            taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
            // toEpochSecond drops sub-second precision, and multiplying by 1000 gives the
            // milliseconds Utils.timeToXMLGregorianCalendar takes. For example, 1,000,000 seconds
            // becomes 1,000,000,000 ms. The long literal keeps the product in long arithmetic.
            taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000L));
            taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000L));
            taskToReturn.setProgress(task.getPercentageComplete());
            taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);

            logger.info("createVirtualVolume completed");

            return taskToReturn;

        } catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | NotImplementedException
            | OutOfResourceException | PermissionDeniedException | StorageFaultException | NotSupportedException | VasaProviderBusyException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: createVirtualVolume :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }
	
	/**
	 * Uses the first storage stats entry for the container. An empty or null list lets the request
	 * through.
	 */
	private void checkContainerSizeDisaggregated(final String containerId, final long sizeInMb)
		      throws OutOfResourceException, InvalidSessionException, InvalidArgumentException, StorageFaultException, NotFoundException, PermissionDeniedException {
		List<ContainerSpaceStatsBean> statsResponse = storageProvider.querySpaceStatsForStorageContainer(containerId, null);
		// Equality also fails: physical free 500 with a request of 500 is refused, while a request
		// of 499 passes.
		if (!org.apache.commons.collections.CollectionUtils.isEmpty(statsResponse) && statsResponse.get(0).getPhysicalFree() <= sizeInMb) {
			final String msg = Messages.get("container.size.not.enough", statsResponse.get(0).getPhysicalFree(), sizeInMb);
			logger.error("checkContainerSizeDisaggregated: Message: " + msg);
			throw ErrorMapper.newOutOfResource(msg);
		}
	}
	
	public List<VasaAssociationObject> queryAssociatedProcessorsForArray(List<String> arrayUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	/**
	 * Maps a non-UUID array id to its SVM UUID when one exists, otherwise uses the id as given,
	 * and returns the container ids from storage. VASAException goes through vasaUtil's mapper.
	 * The listed internal exceptions go through handleVASAExceptions, whose fallback StorageFault
	 * carries only the message.
	 */
	@Override
	public List<String> queryStorageContainerForArray(String arrayId) throws Exception {
		logger.info("In the queryStorageContainerForArray for arrayId : " + arrayId);
                try {
                    boolean isLegacyId = false;
                    String ontapSvmUuid = null;
                    // Blank ids and UUIDs skip the lookup and reach storage as they are.
                    if (StringUtils.isNotEmpty(arrayId) && !MigrationUtil.isUuid(arrayId)) {
                        ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayId);
                        if (StringUtils.isNoneEmpty(ontapSvmUuid)) {
                            isLegacyId = true;
                        }
                    }
                    arrayId = isLegacyId ? ontapSvmUuid : arrayId;
                    return storageProvider.queryStorageContainerIdentifierForArray(arrayId);
                } catch (VASAException ex) {
                    throw vasaUtil.handleVASAExceptions(ex);
                } catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e) {
                    handleVASAExceptions(e);
                    throw VvolErrorMapper.newStorageFaultException(e.getMessage());
                } catch (Throwable e) {
                    logger.error("VasaServicePortTypeImpl:: queryStorageContainerForArray :: raised with error : ", e);
                    throw VvolErrorMapper.newStorageFaultException(e.getMessage());
                }
	}
	
	public List<BatchReturnStatus> bindingChangeComplete(List<String> vvolId)
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented
	{
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	public List<BatchReturnStatus> cancelBindingChange(List<String> vvolId)
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented
	{
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	public List<StoragePort> queryStoragePorts(List<String> portUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	/**
	 * Counts by fetching the full identifier list, so the cost grows with the number of entities.
	 */
	@Override
	public Integer getNumberOfEntities(String entityType) throws InvalidSession,
			InvalidArgument, StorageFault
	{
		try
		{
			logger.info("getNumberOfEntities API: Entity type is: " + entityType);
			// Fault mapping is the same as in queryUniqueIdentifiersForEntity.
			return storageProvider.queryUniqueIdentifiersForEntity(entityType).size();
		}
		catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e)
		{
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: getNumberOfEntities :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	
	public List<VasaAssociationObject> queryAssociatedPortsForProcessor(List<String> spUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	
	/**
	 * Requires a session, which is read only for the log line, and maps storage's LUN beans to
	 * VASA types.
	 */
	public List<StorageLun> queryStorageLuns(List<String> lunUniqueId) throws InvalidArgument,
			InvalidSession, NotImplemented, StorageFault
	{
		try
		{

			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

			if (session == null)
			{
				logger.error("Vasa session is null method queryStorageLuns");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			logger.info("Received queryUniqueIdentifiersForLuns request from vCenter with Guid: " + session.getVcGuid());

			// The raw List cast is needed because mapBean returns an untyped result.
			return (List) DataUtils.mapBean(storageProvider.queryStorageLuns(lunUniqueId));

		} catch (InvalidArgumentException | InvalidSessionException | NotImplementedException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryStorageLuns :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	public Boolean queryDRSMigrationCapabilityForPerformance(String srcUniqueId,
			String dstUniqueId, String entityType) throws InvalidSession, InvalidArgument,
			StorageFault, NotFound, NotImplemented
	{
		throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	
	/**
	 * Requires a session. The query constraints are converted to name-value beans, and
	 * VvolMetadataManager returns the matching vvol ids.
	 */
	public List<String> queryVirtualVolume(List<QueryConstraint> queryConstraints)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented,
			StorageFault, VasaProviderBusy {
		try {
			final VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			logger.debug("queryVirtualVolume : session : " + session);
			if (session == null) {
				logger.error("Vasa session is null method queryVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			
			logger.info("queryVirtualVolume: request from address: " + session.getClientAddress());
			return vvolMetadataManager.queryVirtualVolume(DataUtils.convertQueryConstraintToNameValuePairBean(queryConstraints));
		} catch (InvalidArgumentException | InvalidSessionException | NotImplementedException | StorageFaultException
			 | VasaProviderBusyException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	
	/**
	 * Delegates to the file provider with the id as given.
	 */
	public List<String> queryUniqueIdentifiersForFileSystems(String fsUniqueId)
			throws InvalidArgument, InvalidSession, NotFound, NotImplemented,
			StorageFault {
		try {
			logger.info("Inside VasaServicePortTypeImpl: queryUniqueIdentifiersForFileSystems : " + fsUniqueId);
			return fileProvider.queryUniqueIdentifiersForFileSystems(fsUniqueId);
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException | NotImplementedException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryUniqueIdentifiersForFileSystems :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Looks up the vvol to find its container and asks that container's provider to delete it. An
	 * unknown id is InvalidArgument. Exceptions go through vasaUtil's mapper, and the Throwable
	 * branch, reached only for Errors, uses handleVASAExceptions with a StorageFault fallback.
	 */
	@Override
	public void deleteVirtualVolume(DeleteVirtualVolume dvv) throws Exception {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
	        if (session == null) {
	        	logger.error("Vasa session is null method deleteVirtualVolume");
	            throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
	        } else {
	            logger.info("Received deleteVirtualVolume request from host ID: " + session.getClientAddress());
	        }
	        
		    // Grab the vvol the user wants to delete
		    String vvolUUID = dvv.getVvolId();
		    logger.info("Received deleteVirtualVolume request for vvolUUID: " + vvolUUID);
		        
		    // The lookup serves only to pick the provider; deletion uses the id from the request.
		    List<VVol> vvol = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolUUID));
		    if (null == vvol || vvol.size() <= 0)
		    	throw new VASAException(VasaExceptionEnum.InvalidArgument, "deleteVirtualVolume: vVol UUID not found");
		        
		    // delete it through the provider of the vvol's container
		    String containerId = vvol.get(0).getContainerUuid();
		    virtualVolumeProviderFactory.getVirtualVolumeProvider(containerId).deleteVirtualVolume(dvv.getVvolId());
		} catch (Exception e) {
			throw vasaUtil.handleVASAExceptions(e);
		} catch (Throwable e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Translates a non-UUID array id to its SVM UUID before the session check. A failure in that
	 * lookup therefore surfaces as a StorageFault even when no session exists.
	 */
	@Override
	public List<String> queryUniqueIdentifiersForLuns(String arrayUniqueId)
	    throws StorageFault, InvalidArgument, InvalidSession, NotFound {
            String ontapSvmUuid = null;
            boolean isLegacyId = false;
                
            try {
                // Blank ids and UUIDs are passed to storage unchanged.
                if (StringUtils.isNotEmpty(arrayUniqueId) && !MigrationUtil.isUuid(arrayUniqueId)) {
                    ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayUniqueId);
                    if (StringUtils.isNoneEmpty(ontapSvmUuid)) {
                        isLegacyId = true;
                    }
                }
                String arrayId = arrayUniqueId;
                if (isLegacyId) {
                    arrayId = ontapSvmUuid;
                }
		VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

		if (session == null)
		{
			logger.error("Vasa session is null method queryUniqueIdentifiersForLuns");
			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
		}

		logger.info("Received queryUniqueIdentifiersForLuns request from vCenter with Guid: " + session.getVcGuid());

                
		logger.info("Input received for QueryUniqueEntity: " + arrayId);
		return storageProvider.queryUniqueIdentifiersForLuns(arrayId);

            } catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e){
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);

            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: queryUniqueIdentifiersForLuns :: raised with error : ", e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
	}

	public void unregisterVASACertificate(UnregisterVASACertificate existingCertificate)
	    throws InvalidSession, InvalidCertificate, StorageFault, NotImplemented {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
    }

	public List<StorageFileSystem> queryStorageFileSystems(List<String> fsUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault, NotFound {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	public List<VasaAssociationObject> queryAssociatedLunsForPort(List<String> portUniqueId)
	    throws NotImplemented, InvalidSession, InvalidArgument, StorageFault {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}
   
	public VasaProviderInfo registerVASACertificate(String userName, String password, String newCertificate)
	    throws InvalidSession, InvalidCertificate, StorageFault, InvalidLogin, NotImplemented {
        throw VvolErrorMapper.newNotImplementedException("Not Implemented.");
	}

	/**
	 * Delegates directly; a null id list is passed through as is, which validateStorageProfile
	 * relies on to fetch every capability.
	 */
	@Override
	public List<StorageCapability> queryStorageCapabilities(List<String> capabilityUniqueId)
			throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
	{
		try
		{
			return storageProvider.queryStorageCapabilities(capabilityUniqueId);
		}
		catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e)
		{
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryStorageCapabilities :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Returns an empty list without consulting storage.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(List<String> input)
			throws NotImplemented, InvalidSession, InvalidArgument, StorageFault
	{
		return new ArrayList<VasaAssociationObject>();
	}

	/**
	 * Requires a session, which is used only for logging, and maps storage's association beans to
	 * VASA types.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedCapabilityForLun(List<String> lunUniqueId)
			throws InvalidArgument, InvalidSession, NotImplemented, StorageFault
	{
		try
		{
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

			if (session == null)
			{
				logger.error("Vasa session is null method queryAssociatedCapabilityForLun");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			logger.info("Received queryAssociatedCapabilityForLun request from vCenter with Guid: "
					+ session.getVcGuid());

			// The two true flags are passed to the storage provider unchanged.
			return (List) DataUtils.mapBean(storageProvider.queryAssociatedCapabilityForLun(
					lunUniqueId, true, true));

		}
		catch (InvalidArgumentException | InvalidSessionException | StorageFaultException e)
		{
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryAssociatedCapabilityForLun :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Fetches the events after lastEventIdentifier, converts them, then rewrites each event's
	 * array id to its legacy id where one exists. Faults from the fetch are mapped as usual. Any
	 * exception during the rewrite is only logged, and the list from the first phase is returned.
	 * Because events are edited in place, some of them may already carry the legacy id.
	 */
	@Override
	public List<StorageEvent> getEvents(Long lastEventIdentifier) throws InvalidArgument, InvalidSession, LostEvent,
			StorageFault {
            List<StorageEvent> storageEvents ;
            try {
                storageEvents = (List<StorageEvent>) DataUtils.mapBeans(storageProvider.getEvents(lastEventIdentifier));

            } catch (InvalidArgumentException | InvalidSessionException | LostEventException | StorageFaultException e) {
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: getEvents :: raised with error : ", e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
            // report events with the legacy SVM id where one is known
	    try {
                // Caches one lookup per distinct array id. Empty or null results are cached as
                // well, so 100 events from the same array cost one lookup.
                final Map<String, String> ontapToLegacySvmIdMap = new HashMap<>(5);
                if (CollectionUtils.isEmpty(storageEvents)) {
                    return storageEvents;
                }
                List<StorageEvent> events = new ArrayList<>();
                for (StorageEvent event : storageEvents) {
                    if (StringUtils.isNotEmpty(event.getArrayId())) {
                        String legacySvmId = null;
                        if (ontapToLegacySvmIdMap.containsKey(event.getArrayId())) {
                            legacySvmId = ontapToLegacySvmIdMap.get(event.getArrayId());
                        } else {
                            legacySvmId = vcenterUtility.getLegacySvmId(null, event.getArrayId());
                            ontapToLegacySvmIdMap.put(event.getArrayId(), legacySvmId);
                        }
                        if (StringUtils.isNotEmpty(legacySvmId)) {
                            event.setArrayId(legacySvmId);
                        }
                    }
                    events.add(event);
                }
                return events;
	    } catch (Exception e){
                // Returning the converted list keeps the events flowing even when id translation
                // fails.
                logger.info("VasaServicePortType3: legacy Id not found...");
                //keep going..
                return storageEvents;
	    }
	}

	/**
	 * Converts storage alarms after the given id; LostAlarmException maps to a LostAlarm fault
	 * through handleVASAExceptions.
	 */
	@Override
	public List<StorageAlarm> getAlarms(Long id) throws InvalidArgument, InvalidSession, LostAlarm, StorageFault {
		try {
			return (List<StorageAlarm>) DataUtils.mapBeans(storageProvider.getAlarms(id));
		}catch (InvalidArgumentException | InvalidSessionException | LostAlarmException |  StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: getAlarms :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	/**
	 * Maps storage's catalog bean to the VASA response type.
	 */
	@Override
	public QueryCatalogResponse queryCatalog() throws InvalidSession, StorageFault {
		try {
			return (QueryCatalogResponse) DataUtils.mapBean(storageProvider.queryCatalog());
		} catch (InvalidSessionException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: queryCatalog :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	/**
	 * Only NotImplemented and InvalidSession get their own faults here. Any other storage
	 * exception becomes a StorageFault.
	 */
	@Override
	public List<SpaceStats> spaceStatsForVirtualVolume(List<String> vvolIDs)
			throws TooMany, InactiveProvider, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "Vasa session is null method spaceStatsForVirtualVolume" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
			logger.info("Received spaceStatsForVirtualVolume request from host ID: " + session.getHostGuid()
					+ " with address: " + session.getClientAddress());
			return (List<SpaceStats>) DataUtils.mapBeans(storageProvider.querySpaceStatsForVirtualVolume(vvolIDs));
		} catch (NotImplementedException | InvalidSessionException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl::spaceStatsForVirtualVolume Exception raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	/**
	 * Requires a session and passes the container id and the spec list to storage unchanged.
	 */
	@Override
	public List<ContainerSpaceStats> spaceStatsForStorageContainer(String storageContainerId, List<String> spaceStatsSpec)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "querySpaceStatsForStorageContainer: Vasa session is null method spaceStatsForStorageContainer" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
			logger.info("querySpaceStatsForStorageContainer: Received request  with address: " + session.getClientAddress());
			// The same storage call backs checkContainerSizeDisaggregated and the resize space
			// check.
			return (List) DataUtils.mapBean(storageProvider.querySpaceStatsForStorageContainer(storageContainerId, spaceStatsSpec));
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: spaceStatsForStorageContainer :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	/**
	 * Translates a non-UUID array id first. If that lookup throws, an InvalidArgument fault is
	 * raised at once, before the session check. A blank id after translation is rejected as
	 * InvalidArgument. The PE ids come from storage.
	 */
	@Override
	public List<String> queryProtocolEndpointForArray(String arrayId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault,
			VasaProviderBusy, Exception {

		// A legacy (non-UUID) array id is mapped to the SVM UUID
		boolean isLegacy = false;
		String svmScopedArrayId = null;
		if( StringUtils.isNotEmpty( arrayId ) && !MigrationUtil.isUuid( arrayId ) )
		{
			try
			{
				svmScopedArrayId = vcenterUtility.getOntapSvmUuid( null, arrayId );
			}
			catch ( Exception ex) {
				throw VvolErrorMapper.newInvalidArgumentException( ex.getMessage() );
			}
			if( StringUtils.isNotEmpty( svmScopedArrayId ) )
			{
				isLegacy = true;
			}
		}

		if( isLegacy )
			arrayId = svmScopedArrayId;

		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "Vasa session is null method queryProtocolEndpointForArray" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
			logger.info("Received queryProtocolEndpointForArray request from vCenter with Guid: " + session.getVcGuid());
			// Null, empty and whitespace-only ids all fail here.
			if(StringUtils.isBlank(arrayId))
			{
				logger.error( "Vasa session is null method queryProtocolEndpointForArray" );
	  			throw ErrorMapper.newInvalidArgumentException(Messages.get("null.array.id"));
			}
			return storageProvider.queryProtocolEndPointIdentifier(arrayId);
		}catch (VASAException ex) {
			logger.error("VasaServicePortTypeImpl:: queryProtocolEndpointForArray :: Failed with Exception : ", ex);
			throw vasaUtil.handleVASAExceptions(ex);
		}
		catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: queryProtocolEndpointForArray :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
		}
	}

	/**
	 * Validates the new profile against storage capabilities, converts it and finds the vvol's
	 * container. The update is started through that container's provider, and the task comes back
	 * as a TaskInfo built as in createVirtualVolume. The fallback StorageFault carries only the
	 * message, not the cause.
	 */
	@Override
	public TaskInfo updateStorageProfileForVirtualVolume(
			String vvolUuid, StorageProfile newStorageProfile,
			String containerCookie)
			throws InactiveProvider, InvalidArgument, InvalidProfile, InvalidSession, NotFound, NotSupported, OutOfResource,
			PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
            	logger.error( "Vasa session is null method updateStorageProfileForVirtualVolume" );
	  			throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
  			}
			logger.info("updateStorageProfileForVirtualVolume started");
			logger.info("Received updateStorageProfileForVirtualVolume request from host ID: " + session.getHostGuid()
							+ " with address: " + session.getClientAddress());
			// A null profile fails here on toString, before validation, and ends as a
			// StorageFault.
			logger.debug("VasaServicePortTypeImpl: updateStorageProfileForVirtualVolume: newStorageProfile: " + newStorageProfile.toString());

            // Validate Storage Profile
            validateStorageProfile( newStorageProfile );

			VMStorageProfile vmStorageProfile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(newStorageProfile);
			// Resolve the UUID of the container that holds the volume
			String containerID = getContainerUUID(vvolUuid);
			TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerID).updateStorageProfileForVirtualVolume(vvolUuid, vmStorageProfile);

			logger.debug("VasaServicePortTypeImpl: updateStorageProfileForVirtualVolume: TaskResponse: " + task.toString());
			TaskInfo taskToReturn = new TaskInfo();
			taskToReturn.setTaskId(task.getId() + "");
			taskToReturn.setCancelable(false);
			taskToReturn.setName(task.getName());
			taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
			taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));
			taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
			taskToReturn.setProgress(task.getPercentageComplete());
			taskToReturn.setProgressUpdateAvailable(false);
			logger.info("updateStorageProfileForVirtualVolume completed");
			return taskToReturn;
		} catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage());
		} catch (Throwable t) {
			logger.error("VasaServicePortTypeImpl:: updateStorageProfileForVirtualVolume :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(t.getMessage());
		}
	}

    /**
     * A null profile passes without checks. Otherwise the profile may hold at most one
     * sub-profile. Each capability in it whose namespace equals the configured vvol namespace,
     * ignoring case, must name a capability that storage reports. Capabilities in other namespaces
     * are not checked. A storage lookup failure becomes InvalidProfile with a generic message.
     */
    private void validateStorageProfile(StorageProfile newStorageProfile)
			throws InvalidProfileException
	{
		logger.debug("VasaServicePortTypeImpl: validateStorageProfile: Start");
		if (newStorageProfile != null) {
			logger.debug("VasaServicePortTypeImpl: validateStorageProfile: newStorageProfile: " + newStorageProfile);

			List<StorageCapability> storageCapabilities = null;
			try {
				// Null asks storage for every capability.
				storageCapabilities = storageProvider.queryStorageCapabilities(null);

				logger.debug("VasaServicePortTypeImpl: validateStorageProfile: storageCapabilities: " + storageCapabilities);

				// Without constraints or sub-profiles there is nothing to check, and the profile
				// passes.
				if(storageCapabilities != null && newStorageProfile.getConstraints() != null && Utils.isReal(newStorageProfile.getConstraints().getSubProfiles()))
				{
					// The reported name "QoS IOPS" is replaced by "QoS ThroughPut" before
					// matching. A profile id "QoS ThroughPut" then passes when storage lists "QoS
					// IOPS", while the id "QoS IOPS" itself does not, unless storage reports it
					// another way.
					Set<String> validCapabilityNames = storageCapabilities.stream()
							.map( StorageCapability::getCapabilityName )
							.map( x -> { if( x.equalsIgnoreCase( "QoS IOPS" ) ) return "QoS ThroughPut"; else return x; } )
							.collect( Collectors.toSet() );

					// These two ids are accepted even when storage does not report them.
					validCapabilityNames.add( "MaxThroughput IOPS" );
					validCapabilityNames.add( "MinThroughput IOPS" );

					logger.debug( "VasaServicePortTypeImpl:: validateStorageProfile :: capabilities fetched from staorage = {}", Strings.join( validCapabilityNames, ',' ) );

					// Only a single sub-profile is supported; its capabilities are checked against the storage capabilities
					if( newStorageProfile.getConstraints().getSubProfiles().size() > 1 )
					{
						throw ErrorMapper.newInvalidProfileException( Messages.get("profile.too.many.subprofiles", newStorageProfile.getConstraints().getSubProfiles().size() ) );
					}

					SubProfile subProfile = newStorageProfile.getConstraints().getSubProfiles().get( 0 );
					// The namespace comes from the vvol configuration held by SpringWrapper.
					String validNamespace = SpringWrapper.getVvolConfig().getVPNameSpaceVvol();

					logger.debug( "VasaServicePortTypeImpl: validateStorageProfile: subProfile: " + subProfile );
					logger.debug( "VasaServicePortTypeImpl: validateStorageProfile: validNamespace: " + validNamespace );


					for( CapabilityInstance capability : subProfile.getCapability() )
					{
					    // The namespace comparison ignores case.
					    if( capability.getCapabilityId().getNamespace().equalsIgnoreCase( validNamespace ) )
                        {
                            // Capability ids must match exactly, case included.
                            if( !validCapabilityNames.contains( capability.getCapabilityId().getId() ) )
                            {
                                logger.error( "VasaServicePortTypeImpl: validateStorageProfile: Exception occured, No Matching profile" );
                                throw new InvalidProfileException(Messages.get("storage.capability.entity.not.found", capability.getCapabilityId().getId() ));
                            }
                        }

					}
				}
			}
			catch (InvalidProfileException ex) {
				// Recreated with the same message, so the caller sees a plain
				// InvalidProfileException.
				logger.error("Invalid Capability Found ", ex);
				throw new InvalidProfileException(ex.getMessage());
			}
			catch (StorageFaultException | InvalidArgumentException | InvalidSessionException | NotFoundException e) {
				// Storage failures are reported as a profile problem, so callers see
				// InvalidProfile rather than StorageFault.
				logger.error("Invalid Profile Found ", e);
				throw new InvalidProfileException(Messages.get("no.storage.capabilities.found"));
			}
		}
	}

    /**
     * Throws the VASA fault that matches the simple class name of the internal exception, keeping
     * its message and, in most cases, its cause. A name with no case falls through, and the method
     * returns normally, which is why every caller throws its own StorageFault right after it. The
     * faults are checked exceptions this method does not declare, so the switch sits in a try
     * whose catch passes them on through rethrow$.
     */
    void handleVASAExceptions(Throwable ex) {
        try {
            try {
                // Index 1 is the frame that called the method in which the exception was created,
                // logged for context. A trace shorter than two frames is caught below and only
                // noted.
                String methodName = ex.getStackTrace()[1].getMethodName();
                logger.error("class name = " + ex.getClass().getSimpleName());
                logger.error("VasaServicePortTypeImpl:: {} :: {} raised with error : ", methodName, ex.getClass(), ex);
            } catch (ArrayIndexOutOfBoundsException e) {
                logger.error("handleVASAExceptions :: Exception while getting the method name");
            }
            String exceptionName = ex.getClass().getSimpleName();
            // Matching uses the simple name only. A class with one of these names matches whatever
            // its package, and a subclass with another name does not match.
            switch (exceptionName) {
                case "IncompatibleVolumeException":
                    throw VvolErrorMapper.newIncompatibleVolume(getMsg(ex), ex);
                case "InvalidArgumentException":
                    throw VvolErrorMapper.newInvalidArgumentException(getMsg(ex), ex);
                case "InvalidCertificateException":
                    throw VvolErrorMapper.newInvalidCertificateException(getMsg(ex), ex);
                case "InvalidLoginException":
                    throw VvolErrorMapper.newInvalidLoginException(getMsg(ex), ex);
                case "InvalidProfileException":
                    throw VvolErrorMapper.newInvalidProfileException(getMsg(ex), ex);
                case "InvalidSessionException":
                    throw VvolErrorMapper.newInvalidSessionException(getMsg(ex), ex);
                case "LostAlarmException":
                    throw VvolErrorMapper.newLostAlarmException(getMsg(ex), ex);
                case "LostEventException":
                    throw VvolErrorMapper.newLostEventException(getMsg(ex), ex);
                case "NotFoundException":
                    throw VvolErrorMapper.newNotFoundException(getMsg(ex), ex);
                case "NotImplementedException":
                    throw VvolErrorMapper.newNotImplementedException(getMsg(ex), ex);
                case "NotSupportedException":
               		throw VvolErrorMapper.newNotSupportedException(getMsg(ex), ex);
                case "OutOfResourceException":
                	// OutOfResource and TooMany faults are built from the message alone, without
                	// the cause.
                	throw VvolErrorMapper.newOutOfResource(getMsg(ex));
                case "PermissionDeniedException":
                	throw VvolErrorMapper.newPermissionDeniedException(getMsg(ex), ex);
                case "ResourceInUseException":
                    throw VvolErrorMapper.newResourceInUseException(getMsg(ex), ex);
                case "TimeoutException":
                	throw VvolErrorMapper.newTimeoutException(getMsg(ex), ex);
                case "TooManyException":
                	throw VvolErrorMapper.newTooMany(getMsg(ex));
                case "VasaProviderBusyException":
                	throw VvolErrorMapper.newVasaProviderBusyException(getMsg(ex), ex);
                case "InvalidStatisticsContextException":
                    throw VvolErrorMapper.newInvalidStatisticsContextException(getMsg(ex), ex);
                case "NotCancellableException":
                    throw VvolErrorMapper.newNotCancellableException(getMsg(ex), ex);
                case "SnapshotTooManyException":
                    throw VvolErrorMapper.newSnapshotTooManyException(getMsg(ex), ex);
                case "ActivateProviderFailedException":
                    throw VvolErrorMapper.newActivateProviderFailedException(getMsg(ex), ex);
                case "InactiveProviderException":
                    throw VvolErrorMapper.newInactiveProviderException(getMsg(ex), ex);
                case "StorageFaultException":
                    throw VvolErrorMapper.newStorageFaultException(getMsg(ex), ex);
                // Unmatched names return to the caller, which then throws its own StorageFault.
                default:
                    break;
            }
        } catch (Throwable t) {
            // The mapped faults are checked exceptions; rethrow them without declaring them
            throw rethrow$(t);
        }
    }

    /**
     * Requires a session and converts VvolMetadataManager's info beans to VASA VirtualVolumeInfo.
     * getTaskUpdate also calls it for prepare-snapshot results, on the same thread and therefore
     * with the same thread-local session.
     */
    @Override
    public List<VirtualVolumeInfo> queryVirtualVolumeInfo(List<String> volumes)
            throws InactiveProvider, InvalidSession, NotImplemented, StorageFault, TooMany, VasaProviderBusy {
        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
                logger.error("Vasa session is null method queryVirtualVolumeInfo");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }
            logger.info("Received queryVirtualVolumeInfo request from host ID: " + session.getHostGuid()
                    + " with address: " + session.getClientAddress());
            // The session is used only for logging here. Any other exception ends as a VASA fault.
            return (List<VirtualVolumeInfo>) DataUtils.mapBeans(vvolMetadataManager.queryVirtualVolumeInfo(volumes));
        }
        catch (InvalidSessionException | StorageFaultException | TooManyException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable t) {
            logger.error("VasaServicePortTypeImpl:: queryVirtualVolumeInfo :: raised with error : ", t);
			throw VvolErrorMapper.newStorageFaultException(getMsg(t), t);
        }
    }

	/**
	 * Passes the range through in the caller's order and maps storage's result bean.
	 */
	@Override
	public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(
			String vvolUuid, String baseVvolUuid, long segmentStartOffsetBytes,
			long segmentLengthBytes) throws InactiveProvider,
			IncompatibleVolume, InvalidArgument, InvalidSession, NotFound,
			NotImplemented, NotSupported, StorageFault, VasaProviderBusy {
		try {
			return (VirtualVolumeUnsharedChunksResult) DataUtils.mapBean(storageProvider
					.unsharedChunksVirtualVolume(vvolUuid, baseVvolUuid,
							segmentStartOffsetBytes, segmentLengthBytes));
        } catch (InvalidArgumentException | IncompatibleVolumeException
				| InvalidSessionException | NotFoundException
				| NotImplementedException | StorageFaultException
				| VasaProviderBusyException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: unsharedChunksVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Finds the vvol's container and asks that provider to prepare a snapshot for the session's
	 * host. When the job completes, getTaskUpdate splits its data at ':' into vvol id and snapshot
	 * id and returns a PrepareSnapshotResult.
	 */
	@Override
	public TaskInfo prepareToSnapshotVirtualVolume(String vvolUuid,
			StorageProfile storageProfile, String containerCookie,
			String snapType) throws InactiveProvider, InvalidArgument,
			InvalidProfile, InvalidSession, NotFound, NotImplemented,
			NotSupported, OutOfResource, PermissionDenied, ResourceInUse,
			SnapshotTooMany, StorageFault, VasaProviderBusy {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method prepareToSnapshotVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.debug("Inside prepareToSnapshotVirtualVolume host GUID: " + session.getHostGuid());
			// An unknown vvol or one without a container raises InvalidArgumentException, which
			// maps to an InvalidArgument fault.
			String containerUUID = getContainerUUID(vvolUuid);
			TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUUID)
					.prepareToSnapshotVVol(vvolUuid, session.getHostGuid());

			TaskInfo taskToReturn = new TaskInfo();
			taskToReturn.setTaskId("" + task.getId());
			taskToReturn.setCancelable(false);
			taskToReturn.setName(task.getName());
			taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
			taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(
					task.getStartTime().toEpochSecond() * 1000));
			taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(
					task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
			taskToReturn.setProgress(task.getPercentageComplete());
			taskToReturn.setProgressUpdateAvailable(false);
			logger.info("prepareToSnapshotVvol completed");
			return taskToReturn;
		} catch (InvalidArgumentException
				| InvalidProfileException
				| InvalidSessionException
				| NotFoundException
				| NotImplementedException
				| OutOfResourceException
				| PermissionDeniedException
				| ResourceInUseException
				| StorageFaultException
				| VasaProviderBusyException e) {
			handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: prepareToSnapshotVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Converts the snapshot list and picks the provider from the container of the first entry's
	 * vvol. The whole list then goes to that provider with the timeout, cookie and host GUID. The
	 * call requires a session, a non-empty list, a positive timeout and a non-empty first vvol id.
	 * When the first vvol or its container cannot be found, the result is a one-entry batch error
	 * for that id instead of a fault.
	 */
	@Override
	public List<BatchReturnStatus> snapshotVirtualVolume(
			List<VirtualVolumeInfo> snapshotInfo, long timeoutMS,
			String containerCookie) throws Exception {
		List<BatchReturnStatus> response = new ArrayList<BatchReturnStatus>();

		try {
			logger.info("snapshotVirtualVolume starting...");
			VasaSession session = this.vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method snapshotVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			if (!Utils.isReal(snapshotInfo)) {
				logger.error("snapshotInfo is null or empty");
				throw new InvalidArgumentException(Messages.get("vasa.snapshot.info.error"));
			}

			// Zero is rejected along with negative values.
			if (timeoutMS <= 0l) {
				logger.error("timeoutMS is invalid");
				throw new InvalidArgumentException("timeoutMS is invalid");
			}

			logger.debug("Inside snapshotVirtualVolume host GUID: " + session.getHostGuid());
			List<com.soltevo.vasa.vvol.model.VirtualVolumeInfo> snapshotInfoObject = vasaUtil.convertToVirtualVolumeInfo(snapshotInfo);

			// Only the first entry's id is checked here; the rest are left to the provider.
			if (StringUtils.isEmpty(snapshotInfoObject.get(0).getVvolUuid())) {
				logger.error("snapshotInfo vvol uuid is null or empty");
				throw new InvalidArgumentException(Messages.get("vasa.snapshot.info.error"));
			}
			
			String containerUUID = null;
			try {
				// Only InvalidArgumentException is turned into a batch entry; other lookup
				// failures leave the method through the outer catch.
				containerUUID = getContainerUUID(snapshotInfoObject.get(0).getVvolUuid());
			} catch (InvalidArgumentException e) {
				logger.error("snapshotVirtualVolume: getContainerUUID failed with error: " +e.getMessage());
				List<BatchResponseStatus> batchResponseStatuses = new ArrayList<>();
				BatchResponseStatus batchResponseStatus = new BatchResponseStatus();
				batchResponseStatus.setUniqueId(snapshotInfoObject.get(0).getVvolUuid());
				BatchResponseError batchResponseError = new BatchResponseError();
				List<Object> errors = new ArrayList<>();
				errors.add(new VASAException(VasaExceptionEnum.InvalidArgument, e.getMessage()));
				batchResponseError.setErrors(errors);
				batchResponseStatus.setBatchError(batchResponseError);
				batchResponseStatuses.add(batchResponseStatus);
				// response is still the empty list created at the top, so the result holds just
				// this one entry.
				response = vasaUtil.convertToBatchResponseStatusFromVVolModel(response,batchResponseStatuses);
				return response;
			}
			
			// All entries go to the first entry's provider, whichever container the others live
			// in.
			List<BatchResponseStatus> batchResStatusList = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUUID)
					.snapshotVirtualVolume(snapshotInfoObject, timeoutMS, containerCookie, session.getHostGuid());
			logger.debug("batchResponse is: " + batchResStatusList);

			response = vasaUtil.convertToBatchResponseStatusFromVVolModel(response,batchResStatusList);

			logger.debug("batchReturnStatus is: " + response);
			logger.info("snapshotVirtualVolume completed");
		} catch (Exception ex) {
			logger.error("Exception occurred during snapshotVirtualVolume : " + ex.getLocalizedMessage(), ex);
			throw vasaUtil.handleVASAExceptions(ex);
		}

		return response;
	}

	/**
	 * Unbinds every vvol from one host in both VM management and disaggregated volume management.
	 * The host comes from the request and falls back to the session's usage-context host GUID.
	 * When neither gives one, no service is called.
	 */
	@Override
	public void unbindAllVirtualVolumesFromHost(
			UnbindAllVirtualVolumesFromHost parameters) throws Exception {
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method unbindAllVirtualVolumesFromHost");
				throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
			}
			logger.info("Recieved unbindAllVirtualVolumesFromHost request from host ID: {} with address: {}", 
					session.getHostGuid(), session.getClientAddress());
			String hostUuid = null;
			
			if (Objects.nonNull(parameters)) {
				
			}

			// A null host in the request falls back to the session's usage context, which must
			// then be set.
			hostUuid = parameters.getHostUuid();
			if (hostUuid == null) {
				hostUuid = session.getUsageContext().getHostGuid();
			}

			if (Objects.nonNull(hostUuid)) {
				// Both services get the same host, one after the other. A failure in the first
				// skips the second.
				vmMgmtClientService.unbindAllVirtualVolumesFromHosts(hostUuid);
				vvolVMMgmtClientService.unbindAllVirtualVolumesFromHosts(hostUuid);
			}
		} catch (Exception ex) {
			logger.error("Exception occured during unbindAllVirtualVolumesFromHost : " + ex.getLocalizedMessage(), ex);
			throw vasaUtil.handleVASAExceptions(ex);
		}
	}


	

	/**
	 * The storage method takes length, chunk size and start offset in that order, so the arguments
	 * are reordered here. The final true is passed as given; allocatedBitmapVirtualVolume calls
	 * the same method with false and no base vvol.
	 */
	@Override
	public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(String vvolId,
            String baseVvolId, long segmentStartOffsetBytes,
            long segmentLengthBytes, long chunkSizeBytes)
			throws InactiveProvider, IncompatibleVolume, InvalidArgument,
            InvalidSession, NotFound, NotImplemented, NotSupported,
            StorageFault, VasaProviderBusy {
		try {
			return (VirtualVolumeBitmapResult) DataUtils.mapBean(storageProvider
					.unsharedBitmapVirtualVolume(vvolId, baseVvolId,
							segmentLengthBytes, chunkSizeBytes,
                            segmentStartOffsetBytes, true));
        } catch (IncompatibleVolumeException | InvalidArgumentException
				| NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: unsharedBitmapVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}
	

    /**
     * Parses the task id as a job id, refuses jobs that are already final or being cancelled, and
     * marks the job Cancelled. Only the job record changes here. A session is optional and used
     * for logging. A non-numeric id fails in Long.parseLong and ends as a StorageFault.
     */
    @Override
	public void cancelTask(CancelTask ct) throws InactiveProvider, InvalidArgument, InvalidSession, NotCancellable, NotFound, NotImplemented,
            StorageFault, VasaProviderBusy {
        try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session != null) {
                logger.info("Received call for cancelTask with id {} from {}", ct.getTaskId(), session.getClientAddress());
			}
			Job job = null;
			// A missing job makes the status checks below throw, and that ends as a StorageFault.
			job = jobUtility.getJob(Long.parseLong(ct.getTaskId()), false);
			logger.info("Job response received {}", job);

            // Statuses are compared by name prefix, so any status whose name starts with one of
            // these names counts as final.
            if (job.getJobStatus().name().startsWith(JobStatus.Completed.name())
                    || job.getJobStatus().name().startsWith(JobStatus.Failed.name())
                    || job.getJobStatus().name().startsWith(JobStatus.TimedOut.name())
                    || job.getJobStatus().name().startsWith(JobStatus.Cancelling.name())
                    || job.getJobStatus().name().startsWith(JobStatus.Cancelled.name())) {
				throw new NotFoundException("Job already in terminal state. Fail to cancel the task");
			}
			
			try {
				jobUtility.updateJob(job.getId(), JobStatus.Cancelled, null, null, null, null, null, null, null);
			} catch (Exception e) {
				// Any failure of the update is reported as NotCancellable, with the cause kept.
				throw new NotCancellableException("Job Cancel operation failed", e);
			}
		} catch (InvalidSessionException | NotFoundException | NotCancellableException e) {
			handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: cancelTask :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

    /**
     * Validates the id list, resolves the vvols that exist, and sorts them by whether their
     * container is disaggregated. aggregatedBatchResponse then calls the matching service for each
     * group and builds one status per requested id. Vvols without a container UUID are left out of
     * both groups, so they come back as NotFound.
     */
    @Override
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
            List<String> vvolId) throws Exception {
        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
                logger.error("Vasa session is null method unbindVirtualVolumeFromAllHost");
                throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
            }
            logger.info("Recieved unbindVirtualVolumeFromAllHost request from host ID: {} with address: {}", session.getHostGuid(),
                    session.getClientAddress());
            List<VVol> validVVols = null;
            // Runs before any lookup, so a request it rejects makes no service calls.
            vvolMetadataManager.validateUnbindvVolFromAllHostIncomingRequest(vvolId);
            logger.info("Recieved unbindVirtualVolumeFromAllHost request before client call: {} ", vvolId);
            // Invalid and unknown ids are dropped here; aggregatedBatchResponse gives them their
            // error entries later.
            validVVols = getValidVVols(vvolId);
            HashMap<String, BatchReturnStatus> vmVVols = new HashMap<String, BatchReturnStatus>();
            HashMap<String, BatchReturnStatus> vvolVVols = new HashMap<String, BatchReturnStatus>();
            
            // Caches per container whether it is disaggregated, to look each container up once
            HashMap<String, Boolean> containerDisaggregatedMap = new HashMap<>();
            
            for (VVol vVol : validVVols) {
                // With no container there is nothing to route by, so the vvol joins neither group.
                if (vVol.getContainerUuid() == null) {
                    continue;
                }

                // The first vvol of a container triggers one container lookup; later vvols of that
                // container read the cached flag. Both group maps are keyed by vvol UUID, with
                // null placeholders until the services answer.
                if (!containerDisaggregatedMap.containsKey(vVol.getContainerUuid())) {
                    Container container = containerSelectionManager.getContainerDetails(vVol.getContainerUuid());
                    if (container.isDisaggregated()) {
                        vvolVVols.put(vVol.getUuid(), null);
                    } else {
                        vmVVols.put(vVol.getUuid(), null);
                    }
                    containerDisaggregatedMap.put(vVol.getContainerUuid(), container.isDisaggregated());
                } else {
                    if (containerDisaggregatedMap.get(vVol.getContainerUuid())) {
                        vvolVVols.put(vVol.getUuid(), null);
                    } else {
                        vmVVols.put(vVol.getUuid(), null);
                    }
                }


            }

            logger.debug("unbindVirtualVolumesFromAllHosts vmVVols: {}", vmVVols);
            logger.debug("unbindVirtualVolumesFromAllHosts vvolVVols: {}", vvolVVols);

            return aggregatedBatchResponse(vvolVVols, vmVVols, vvolId);
        } catch (Exception ex) {
            logger.error("Exception occured during unbindVirtualVolumeFromAllHost : " + ex.getLocalizedMessage(), ex);
            throw vasaUtil.handleVASAExceptions(ex);
        }
    }

	/**
	 * Calls VM management for the non-disaggregated group and volume management for the
	 * disaggregated one, each with all of its ids in one call. Each returned status is stored
	 * under its unique id. The result then follows the request order: an invalid id gets
	 * InvalidArgument, a known id takes its status from the disaggregated group first and then the
	 * VM group, and an id in neither gets NotFound. A repeated id yields the same status object
	 * each time.
	 */
	private List<BatchReturnStatus> aggregatedBatchResponse(HashMap<String, BatchReturnStatus> vvolVVols, HashMap<String,
			BatchReturnStatus> vmVVols, List<String> vvolId) throws Exception {

		List<BatchReturnStatus> retVal = new ArrayList<>();
		BatchReturnStatus batchResponseStatus;
		BatchErrorResult batchErrorResult;
		//Collect the responses for vm volumes and vvol volumes and make a final return list
		if(!vmVVols.isEmpty()) {

			// A group is sent only when it has members, so a request with no valid vvols makes no
			// service calls.
			List<BatchReturnStatus> vmServiceResponse = vmMgmtClientService.unbindVirtualVolumesFromAllHosts(new ArrayList<>(vmVVols.keySet()));
			for (BatchReturnStatus curr : vmServiceResponse) {
				vmVVols.put(curr.getUniqueId(), curr);
			}
		}
		if(!vvolVVols.isEmpty()) {
			List<BatchReturnStatus> vvolMgmtFeignClientResponse = vvolVMMgmtClientService.unbindVirtualVolumesFromAllHosts(new ArrayList<>(vvolVVols.keySet()));
			for (BatchReturnStatus curr : vvolMgmtFeignClientResponse) {
				vvolVVols.put(curr.getUniqueId(), curr);
			}
		}

		//once all VVols are aggregated above, let's compile final response
		for (String vvol : vvolId) {
			// Identifier validity is checked again here because invalid ids were dropped silently
			// in getValidVVols and still need an entry.
			if (!CommonUtils.isIdentifierValid(vvol)) {
				logger.error("aggregatedBatchResponse: Invalid VVol ID : {}", vvol);
				batchResponseStatus = new BatchReturnStatus();
				batchResponseStatus.setUniqueId(vvol);
				batchErrorResult = new BatchErrorResult();
				batchErrorResult.getError().add(VvolErrorMapper.newInvalidArgumentException("Invalid VVol ID : " + vvol)
						.getFaultInfo().getInvalidArgument());
				batchResponseStatus.setErrorResult(batchErrorResult);
				retVal.add(batchResponseStatus);
				continue;
			}
			// The disaggregated group is checked first; a vvol cannot be in both groups, since its
			// container decides one.
			if (vvolVVols.containsKey(vvol))
				retVal.add(vvolVVols.get(vvol));
			else if (vmVVols.containsKey(vvol))
				retVal.add(vmVVols.get(vvol));
			else {
				logger.error("aggregatedBatchResponse: VVol with id {} not found", vvol);
				batchResponseStatus = new BatchReturnStatus();
				batchResponseStatus.setUniqueId(vvol);
				BatchErrorResult batchResponseError = new BatchErrorResult();
				batchResponseError.getError().add(VvolErrorMapper.newNotFoundException("VVol with id " + vvol + " not found").getFaultInfo().getNotFound());
				batchResponseStatus.setErrorResult(batchResponseError);
				retVal.add(batchResponseStatus);
			}
		}
		return retVal;
	}


	/**
	 * Fetches each id with its own call and drops invalid or unknown ids after logging them. An
	 * exception for one id is logged and only that id is skipped. The returned list is
	 * never null.
	 */
	private List<VVol> getValidVVols(List<String> vvolIds) {

		List<VVol> retVal = new ArrayList<>();
		for (String vvolId : vvolIds) {
			try {
				if (!CommonUtils.isIdentifierValid(vvolId)) {
					logger.error("getValidVVols: Invalid VVol ID : {}", vvolId);
					continue;
				}

				// One id per call, so an empty result belongs to exactly that id.
				List<VVol> vvol = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolId));
				if (vvol.isEmpty()) {
					logger.error("getValidVVols: VVol with id {} not found", vvolId);
					continue;
				}
				retVal.add(vvol.get(0));
			} catch (Exception e) {
				logger.error("Exception occured during getValidVVolsOrThrow : " + e.getLocalizedMessage(), e);
			}
		}

		logger.info("getValidVVols returning: {}", retVal);
		return retVal;
	}

	/**
	 * Queries the status of the specified task. This operation must execute synchronously. When called,
	 * it must return the latest available information about the task.This operation must provide a valid
	 * Error when it fails. In particular, for an input that identifies a non-existent task, it must return a
	 * NotFound Error.
	 */
	@Override
	public TaskInfo getTaskUpdate(String taskId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy {

		TaskInfo taskInfoToReturn = new TaskInfo();

		try {
			// A non-numeric id fails here and ends as a StorageFault through the Throwable branch.
			Job job = jobUtility.getJob(Long.parseLong(taskId), false);

			taskInfoToReturn.setTaskId(job.getId().toString());
			taskInfoToReturn.setProgress(job.getPercentageComplete());
			logger.info("getTaskUpdate: Job: {}", job);
			// Status names are matched by prefix, except Running, which must match exactly,
			// ignoring case. Any status that matches none of them, TimedOut for instance, ends the
			// call with NotFound.
			if (job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.SUCCESS.value());
			} else if (job.getJobStatus().name().startsWith(JobStatus.Failed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.ERROR.value());

				if (!Objects.isNull(job.getErrorCode())) {
					// map the job's error code to the matching VASA fault
					switch (job.getErrorCode()) {
						// The cases use the same strings as NOT_FOUND_CODE, NOT_SUPPORTED_CODE and
						// OUT_OF_RESOURCE_CODE. Any other code becomes a StorageFault carrying the
						// job's error text.
						case "40015":
							taskInfoToReturn.setError(VvolErrorMapper.newNotFoundException(job.getError()).getFaultInfo().getNotFound());
							break;
						case "40017":
							taskInfoToReturn.setError(VvolErrorMapper.newNotSupportedException(job.getError()).getFaultInfo().getNotSupported());
							break;
						case "40019":
							taskInfoToReturn.setError(VvolErrorMapper.newOutOfResource(job.getError()).getFaultInfo().getOutOfResource());
							break;
						default:
							taskInfoToReturn.setError(VvolErrorMapper.newStorageFaultException(job.getError()).getFaultInfo().getStorageFault());
							break;
					}

				} else {
					logger.warn("getTaskUpdate: Job error code was null, hence defaulting to storage fault");
					String errorMessage = job.getError();
					if(Objects.isNull(errorMessage))
						errorMessage = "Generic error occurred , check vasa provider logs for more details";
					taskInfoToReturn.setError(VvolErrorMapper.newStorageFaultException(errorMessage).getFaultInfo().getStorageFault());
				}

				taskInfoToReturn.setResult(null);
			} else if (job.getJobStatus().name().startsWith(JobStatus.Cancelled.name())
					|| job.getJobStatus().name().startsWith(JobStatus.Cancelling.name())) {
				// A cancelled or cancelling job is reported as SUCCESS with the cancelled flag
				// set, not as an error.
				logger.error("getTaskUpdate: Job cancelled");
				taskInfoToReturn.setCancelled(true);
				taskInfoToReturn.setTaskState(TaskStateEnum.SUCCESS.value());
			} else if (job.getJobStatus().name().equalsIgnoreCase(JobStatus.Running.name())) {
					taskInfoToReturn.setTaskState(TaskStateEnum.RUNNING.value());
			} else {
				logger.error("getTaskUpdate: Returning NotFoundException for job : {}", job);
				throw ErrorMapper.newNotFoundException(job.getError());
			}
			taskInfoToReturn.setName(job.getName());

			// Only createVirtualVolume gets this retry. If the job is Completed with no job data
			// yet, the method waits one second and reads the job once more. The task state, name
			// and progress set above still come from the first read.
			if (job.getJobStatus().name().startsWith(JobStatus.Completed.name()) &&
					(job.getJobData() == null || job.getJobData().equals("")) && "createVirtualVolume".equals(job.getName())) {
				//Seems job was completed, but jobData was not populated, optimistically try re-reading
				logger.debug("getTaskUpdate: refetching the job as jobData seems not populated: {}", job);
				Thread.sleep(1000);
				job = jobUtility.getJob(Long.parseLong(taskId), false);
			}

			// Results are attached only to Completed jobs of the named kinds. All other jobs
			// return without a result.
			if (job.getJobData() != null && !job.getJobData().equals("")) {
				if (("createVirtualVolume".equals(job.getName()))
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					taskInfoToReturn.setResult(job.getJobData());
				}
				if (("cloneVirtualVolume".equals(job.getName())
						|| "fastCloneVirtualVolume".equals(job.getName()))
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					taskInfoToReturn.setResult(job.getJobData());
				}
				if (("prepareToSnapshotVirtualVolume".equals(job.getName()))
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					// Job data is expected as "vvolId:snapshotId"; for example, "v1:s1" gives
					// parent v1 and snapshot s1. Data without a ':' fails at index 1, and the call
					// ends as a StorageFault.
					String response = (String) job.getJobData();
					String[] responseObject = response.split(":");
					String vvolId = responseObject[0];
					String snapShotId = responseObject[1];
					PrepareSnapshotResult prepSnapRes = new PrepareSnapshotResult();
					List<String> vvolIds = new ArrayList<>();
					vvolIds.add(vvolId);
					// Both calls re-enter this service and need the thread-local session. Without
					// a session each throws a fault, which the catch below turns into a
					// StorageFault.
					prepSnapRes.setParentInfo(queryVirtualVolumeInfo(vvolIds).get(0));
					prepSnapRes.setParentStats(spaceStatsForVirtualVolume(vvolIds).get(0));
					prepSnapRes.setSnapshotId(snapShotId);
					taskInfoToReturn.setResult(prepSnapRes);
				}
				if ("activateProviderEx".equals(job.getName())
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					taskInfoToReturn.setResult(job.getJobData());
				}
			}
			// Unlike the task-returning create paths, no estimated completion time is set.
			taskInfoToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(job.getStartTime().toEpochSecond() * 1000));
			logger.info("getTaskUpdate: task info: {}", taskInfoToReturn);
			return taskInfoToReturn;
		} catch (NotFoundException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: getTaskUpdate :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Queries for all tasks that are being currently executed in the VASA Provider. This may return tasks
	 * that were triggered by other clients or the VASA Provider.
	 */
	@Override
	public List<TaskInfo> getCurrentTask(String arrayId) throws InactiveProvider, InvalidArgument,
			InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy {

		// Collects one TaskInfo per running job on the array. The array id may arrive as a
		// non-UUID id and is translated first.
		List<TaskInfo> tasksToReturn = new ArrayList<>();
		try {
			// Check if the arrayId can be addressed as ontap svm id(legacy id) and
			// it has corresponding ontap svm uuid configured in ONTAP tools then use it.
			boolean isLegacyId = false;
			String ontapSvmUuid = null;
			if (StringUtils.isNotEmpty(arrayId) && !MigrationUtil.isUuid(arrayId)) {
				ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayId);
				if (StringUtils.isNoneEmpty(ontapSvmUuid)) {
					isLegacyId = true;
				}
			}
			arrayId = isLegacyId ? ontapSvmUuid : arrayId;
			// Checks the translated id. Any failure in this block, lookup included, is reported as
			// InvalidArgument, naming the array id as it stood at that point.
			Misc.validateLongId(arrayId);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: registerCACertificatesAndCRLs :: raised with error : ", e);
			throw new InvalidArgument("Invalid parameter - saw array id of " + arrayId);
		}

		List<Job> jobs;
		try {

			// An array unknown to storage ends as a NotFound fault through handleVASAExceptions.
			if (!storageProvider.isStorageControllerPresent(arrayId)) {
				logger.error(" couldn't find the arrayId " + arrayId);
				throw new NotFoundException("couldn't find the arrayId" + arrayId);
			}

			// Lists only the jobs in the RUNNING task state for this array.
			jobs = jobUtility.getJobs(TaskStateEnum.RUNNING.value(), arrayId);
		} catch (NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: getCurrentTask :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}

		// Each job is reported with its job data as the result and its storage id as the array id.
		for (Job job : jobs) {
			TaskInfo taskInfoToReturn = new TaskInfo();

			taskInfoToReturn.setTaskId(job.getId().toString());
			taskInfoToReturn.setProgress(job.getPercentageComplete());
			taskInfoToReturn.setName(job.getName());
			taskInfoToReturn.setResult(job.getJobData());
			taskInfoToReturn.setArrayId(job.getStorageId());
			// A failed legacy-id lookup is logged, and the storage id set above is kept.
			try {
				if (StringUtils.isNotEmpty(job.getStorageId())) {
					String legacySvmId = vcenterUtility.getLegacySvmId(null, job.getStorageId());
					if (StringUtils.isNotEmpty(legacySvmId)) {
						taskInfoToReturn.setArrayId(legacySvmId);
					}
				}
			} catch (Exception e) {
				logger.error("getCurrentTask: Error while getting legacySvmId for arrayId: " + job.getStorageId(), e);
			}
			taskInfoToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(job.getStartTime().toEpochSecond() * 1000));
			tasksToReturn.add(taskInfoToReturn);
		}

		return tasksToReturn;

	}

	/**
	 * Answers NotImplemented; activateProviderEx is the implemented activation path.
	 */
	@Override
	public void activateProvider(ActivateProvider parameters)
			throws VasaProviderBusy, InvalidSession, InvalidArgument, StorageFault, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

  /**
   * Validates the source id, container cookie, metadata and profile, then builds a VVol that names
   * the source as its FAST_CLONE_OF ancestor. The clone is started through the provider of the
   * source's container. The VVol itself carries no container id. The vvol type comes from the
   * metadata, and the returned TaskInfo reports the RUNNING state.
   */
  @Override
  public TaskInfo fastCloneVirtualVolume(String sourceVVolUuid, StorageProfile newProfile, List<NameValuePair> metadata, String containerCookie) throws Exception {
    try {
      logger.info("fastCloneVirtualVolume starting...");

      // null or empty sourceVVolUuid check
      if (!Utils.isReal(sourceVVolUuid)) {
        logger.error("fastCloneVirtualVolume :: passed sourceVVolUuid is null or empty");
        throw new VASAException(VasaExceptionEnum.InvalidArgument, "source vvol id passed is null or empty");
      }

      // -------------Validation-----------------------

      if (sourceVVolUuid == null) {
        logger.error("fastCloneVirtualVolume:: null source vvol id passed");
        throw new VASAException(VasaExceptionEnum.InvalidArgument, "null source vvol id passed");
      }

      if (!StringUtils.isEmpty(sourceVVolUuid)) {
        if (!CommonUtils.isIdentifierValid(sourceVVolUuid)) {
          logger.error("fastCloneVirtualVolume: invalid source vvol id passed");
          throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid source vvol id passed");
        }
      }

      // A cookie of spaces only is rejected as well as null and empty.
      if (containerCookie == null || containerCookie.trim().length() == 0) {
        logger.error("fastCloneVirtualVolume: invalid container cookie passed");
        throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid container cookie passed");
      }

      // Unlike createVirtualVolume, the pairs are checked by VvolMetadataManager.validateMetadata,
      // not by this class's validateMetadata.
      List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(metadata);
      vvolMetadataManager.validateMetadata(vVolMetadataList);
      validateStorageProfile(newProfile);

      VMStorageProfile profile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(newProfile);

      VVol vvol = new VVol();
      // VvolMetadataManager derives the type from the metadata. A value that is not a VVolType
      // name after upper-casing fails in valueOf.
      String vvolType = vvolMetadataManager.getVvolType(metadata);
      vvol.setVVolType(VVolType.valueOf(vvolType.toUpperCase()));
      vvol.setVmStorageProfile(profile);
      vvol.setMetadata(vVolMetadataList);
      vvol.setSourceVVolUuid(sourceVVolUuid);

      // The ancestor link marks the new vvol as a fast clone; copyDiffsToVirtualVolume and
      // resizeVirtualVolume both read this relationship.
      vvol.setAncestor(sourceVVolUuid);
      vvol.setAncestorRelationship(AncestorRelationship.FAST_CLONE_OF);

      VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
      if (session == null) {
        logger.error("Vasa session is null method fastCloneVirtualVolume");
        throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
      }
      
      // The session is checked before this point, so the container lookup only runs for a caller
      // with a session.
      String containerID = getContainerUUID(sourceVVolUuid);
            
      logger.debug("VasaServicePortTypeImpl: fastCloneVirtualVolume: Calling cloneVvol, containerID: " + containerID);
      // The same provider method serves full clones; the ancestor relationship on the VVol tells
      // the two kinds apart.
      TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerID).cloneVirtualVolume(vvol, session.getHostGuid());

      TaskInfo taskToReturn = new TaskInfo();
      taskToReturn.setTaskId("" + task.getId());
      taskToReturn.setCancelable(Boolean.FALSE);
      taskToReturn.setName(task.getName());
      taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
      taskToReturn.setTaskState(TaskStateEnum.RUNNING.value());
      taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));

      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setProgress(task.getPercentageComplete());
      taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);
      logger.info("fastCloneVirtualVolume completed");
      return taskToReturn;

    } catch (VASAException ex) {
      logger.error("Exception at fastCloneVirtualVolume : ", ex);
      throw vasaUtil.handleVASAExceptions(ex);
    } catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | StorageFaultException e) {

      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: fastCloneVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    }
  }

 

  /**
   * Clones into newContainerId when one is given, otherwise into the source's container. A
   * destination id that is not a valid identifier is first converted from the VMware container
   * format through MigrationUtil and must be valid after conversion. The VVol carries the
   * destination as given, possibly empty, and names the source as its CLONE_OF ancestor. The
   * provider is chosen from the resolved container. The session is checked only after validation
   * and profile conversion.
   */
  @Override
  public TaskInfo cloneVirtualVolume(String sourceVvolId, String newContainerId, StorageProfile newSPBC, List<NameValuePair> metadata, String containerCookie) throws Exception {
    try {
      logger.info("cloneVirtualVolume started...");

      // ------Validation----------------------

      if (!StringUtils.isEmpty(sourceVvolId)) {
        // An empty source id skips this check.
        if (!CommonUtils.isIdentifierValid(sourceVvolId)) {
          logger.error("invalid source vvol id passed");
          throw new InvalidArgumentException("invalid source vvol id passed");
        }
      }
    
     String containerID = null;
      // An empty destination means the clone goes to the source's container.
      if (!StringUtils.isEmpty(newContainerId)) {// if the destination container is not present , then we go with source
        // vvol
        logger.info("cloneVirtualVolume: new container in request: " + newContainerId);

        // A conversion failure and an id that is still invalid after conversion both give the same
        // InvalidArgument message.
        if (!CommonUtils.isIdentifierValid(newContainerId)) {
          try {
            newContainerId = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(newContainerId);
          } catch (Exception e) {
            logger.error("invalid destination container id passed");
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid destination container id passed");
          }
        }

        if (!StringUtils.isEmpty(newContainerId)) {
          if (!CommonUtils.isIdentifierValid(newContainerId)) {
            logger.error("invalid destination container id passed");
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid destination container id passed");
          }
        }
        containerID = newContainerId;
      } else {
        // The source must then be known and have a container, or InvalidArgumentException is
        // raised.
        containerID = getContainerUUID(sourceVvolId);//in this case, src and dest will be in same container
      }
      logger.info("cloneVirtualVolume container: " + containerID);
      
      List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(metadata);
      vvolMetadataManager.validateMetadata(vVolMetadataList);
      validateStorageProfile(newSPBC);

      VMStorageProfile profile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(newSPBC);

      VVol vvol = new VVol();
      // Holds the caller's destination after any conversion, or empty when none was given;
      // containerID is what selects the provider.
      vvol.setContainerUuid(newContainerId);
      String vvolType = vvolMetadataManager.getVvolType(metadata);
      vvol.setVVolType(VVolType.valueOf(vvolType.toUpperCase()));
      vvol.setVmStorageProfile(profile);
      vvol.setMetadata(vVolMetadataList);
      vvol.setSourceVVolUuid(sourceVvolId);

      vvol.setAncestor(sourceVvolId);
      vvol.setAncestorRelationship(AncestorRelationship.CLONE_OF);
      logger.info("Vvol to pass : " + vvol);

      VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
      if (session == null) {
        logger.error("Vasa session is null method cloneVirtualVolume");
        throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
      }
      logger.debug("Inside cloneVirtualVolume host GUID: " + session.getHostGuid());

      logger.debug("VasaServicePortTypeImpl: createVirtualVolume: Calling cloneVvol");
      TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerID).cloneVirtualVolume(vvol, session.getHostGuid());

      TaskInfo taskToReturn = new TaskInfo();
      taskToReturn.setTaskId("" + task.getId());
      taskToReturn.setCancelable(Boolean.FALSE);
      taskToReturn.setName(task.getName());
      taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
      taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));

      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setProgress(task.getPercentageComplete());
      taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);
      logger.info("cloneVirtualVolume completed");
      return taskToReturn;
    } catch (VASAException ex) {
      logger.error("Exception at cloneVirtualVolume : ", ex);
      throw vasaUtil.handleVASAExceptions(ex);
    } catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | StorageFaultException e) {

      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: cloneVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    }

  }

  /**
   * Uses storage's unshared-bitmap method with no base vvol and the flag false, passing length,
   * chunk size and offset in the order it takes them.
   */
  @Override
  public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(String vvolId, long offset, long length, long chunkSizeInBytes) throws Exception {
    try {
      return (VirtualVolumeBitmapResult)DataUtils.mapBean(
                                 storageProvider.unsharedBitmapVirtualVolume(vvolId, null, length, chunkSizeInBytes, offset, false));
    }catch (VASAException e) {
      throw vasaUtil.handleVASAExceptions(e);
    } catch (InvalidArgumentException | NotFoundException | StorageFaultException e) {
      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: allocatedBitmapVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    }
  }

  /**
   * Requires a session and both ids, and resolves the container of vvolId, not of the snapshot.
   * The revert is started through that container's provider, with the cookie forwarded in the
   * request.
   */
  @Override
  public TaskInfo revertVirtualVolume(String vvolId, String snapshotVvolId, String containerCookie) throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy {
    try {

      logger.info("revertVirtualVolume started for vvolId: {}, snapshotVvolId: {}", vvolId, snapshotVvolId);

      VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
      if (session == null) {
        logger.error("Vasa session is null method revertVirtualVolume");
        throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
      }
      logger.info("Received revertVirtualVolume request from host ID: " + session.getHostGuid() + " with address: " + session.getClientAddress());
      if (vvolId == null || snapshotVvolId == null) {
        logger.error("RevertVirtualVolume: vvolId or snapshotVvolId is null.");
        throw new InvalidArgumentException("vvolId or snapshotVvolId is null.");
      }
      
      // The snapshot id is not looked up here; only the base vvol's container picks the provider.
      String containerUUID = getContainerUUID(vvolId);
      
      RevertVVol revertVVolRequest = new RevertVVol();

      revertVVolRequest.setvVolUuid(vvolId);
      revertVVolRequest.setSnapshotVvolId(snapshotVvolId);
      revertVVolRequest.setContainerCookie(containerCookie);

      TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUUID).revertVvol(revertVVolRequest);
      logger.debug("VasaServicePortTypeImpl: " + "task: " + task);
      TaskInfo taskToReturn = new TaskInfo();
      taskToReturn.setTaskId("" + task.getId());
      taskToReturn.setCancelable(Boolean.FALSE);
      taskToReturn.setName(task.getName());
      taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
      taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));
      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setProgress(task.getPercentageComplete());
      taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);
      logger.info("revertVirtualVolume completed");
      return taskToReturn;
    } catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException | IncompatibleVolumeException e) {
      logger.error("VasaServicePortTypeImpl:: revertVirtualVolume :: raised with error : ", e);
      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: revertVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
    }
  }

  /**
   * Answers NotImplemented.
   */
  @Override
  public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(String entityTypeName, List<String> entityId) throws InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {
    throw VvolErrorMapper.newNotImplementedException("Not implemented");

  }

  /**
   * Checks that all three vvols exist, and that the base source names the source as its ancestor
   * with a snapshot, fast-clone or missing relationship. It then answers NotSupported in every
   * case. The faults are thrown directly, without handleVASAExceptions. Any exception from the
   * lookup is reported as the source not being found.
   */
  @Override
  public TaskInfo copyDiffsToVirtualVolume(String sourceVvolID, String baseSourceVvolID, String targetVvolID,
      String sourceVolumeDiffIDCookie)
      throws InvalidArgument, InvalidSession, PermissionDenied, IncompatibleVolume, NotFound, NotSupported, StorageFault, ResourceInUse, VasaProviderBusy, NotImplemented {
    logger.error("copyDiffsToVirtualVolume: srcVVolId: " + sourceVvolID + " ,srcBaseVVolId: " + baseSourceVvolID + " ,dstVVolId: " + targetVvolID);
    List<String> vvolIDs = new ArrayList<>();
    vvolIDs.add(sourceVvolID);
    vvolIDs.add(baseSourceVvolID);
    vvolIDs.add(targetVvolID);
    List<VVol> vvols = new ArrayList<>();
    try {
      // All three ids go in one lookup; the results are split by UUID below.
      vvols = vmMgmtClientService.getVirtualVolumes(vvolIDs);
    } catch (Exception ex) {
      logger.error("Exception occured during fetch vvols");
      throw VvolErrorMapper.newNotFoundException("Source VVol " + sourceVvolID + " is not found.");
    }

    // Matching ignores case. baseVvol holds the source, baseSrcVvol the base source and targetVvol
    // the destination.
    List<VVol> baseVvol = vvols.stream().filter(vvol -> vvol.getUuid().equalsIgnoreCase(sourceVvolID)).collect(Collectors.toList());
    List<VVol> baseSrcVvol = vvols.stream().filter(vvol -> vvol.getUuid().equalsIgnoreCase(baseSourceVvolID)).collect(Collectors.toList());
    List<VVol> targetVvol = vvols.stream().filter(vvol -> vvol.getUuid().equalsIgnoreCase(targetVvolID)).collect(Collectors.toList());

    if (org.apache.commons.collections.CollectionUtils.isEmpty(baseVvol)) {
      logger.error("Source VVol " + sourceVvolID + " is not found.");
      throw VvolErrorMapper.newNotFoundException("Source VVol " + sourceVvolID + " is not found.");
    }

    if (org.apache.commons.collections.CollectionUtils.isEmpty(baseSrcVvol)) {
      logger.error("Source Base VVol " + baseSourceVvolID + " is not found.");
      throw VvolErrorMapper.newNotFoundException("Source VVol " + baseSourceVvolID + " is not found.");
    }

    if (org.apache.commons.collections.CollectionUtils.isEmpty(targetVvol)) {
      logger.error("Destination VVol " + targetVvolID + " is not found.");
      throw VvolErrorMapper.newNotFoundException("Destination VVol " + targetVvolID + " is not found.");
    }

    // The base source must record the source as its ancestor, otherwise the volumes are
    // IncompatibleVolume.
    if (!baseVvol.get(0).getUuid().equals(baseSrcVvol.get(0).getAncestor())) {
      throw VvolErrorMapper.newIncompatibleVolume("VVol " + sourceVvolID + " are not related with VVol  " + baseSourceVvolID);
    }

    // A null relationship is accepted; SNAPSHOT_OF and FAST_CLONE_OF are the only named ones
    // allowed.
    if (baseVvol.get(0).getUuid().equals(baseSrcVvol.get(0).getAncestor()) && baseSrcVvol.get(0).getAncestorRelationship() != null
        && !baseSrcVvol.get(0).getAncestorRelationship().equals(AncestorRelationship.SNAPSHOT_OF)
        && !baseSrcVvol.get(0).getAncestorRelationship().equals(AncestorRelationship.FAST_CLONE_OF)) {
      throw VvolErrorMapper.newIncompatibleVolume("VVol " + sourceVvolID + " is neither a snapshot  nor fastClone of " + baseSourceVvolID);
    }
    
    // Reached only after every check passes.
    throw VvolErrorMapper.newNotSupportedException("Not Supported");
  }

	/**
	 * Requires a session, a non-null id and a non-negative size. Snapshots and fast clones cannot
	 * be resized, and growth must fit the container's logical free space. The resize is started
	 * through the container's provider and returned as a TaskInfo. The fallback StorageFault
	 * carries only the message.
	 */
	@Override
	public TaskInfo resizeVirtualVolume(String vvolId, long sizeInMB, String containerCookie)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported,
			OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy {
		try {
			// Check for a missing Vasa session
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method resizeVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.info("Received resizeVirtualVolume request from host ID: " + session.getHostGuid()
					+ " with address: " + session.getClientAddress());

			// Size zero passes; only negative sizes are refused.
			if (vvolId == null || sizeInMB < 0) {
				logger.error("ResizeVirtualVolume: vvolid is null or size is in negative.");
				throw new InvalidArgumentException("vvolid is null or size is in negative.");
			}

			// List.of rejects null, but the null check above runs first.
			List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(List.of(vvolId));
			if (vvols == null || vvols.size() == 0) {
				throw new NotFoundException(Messages.get("volume.manager.invalid.vvol.uuid", vvolId));
			}
			
			VVol currVVol = vvols.get(0);
			// Plain clones and vvols with no recorded ancestor can be resized.
			if(currVVol.getAncestorRelationship() != null) {
				if (currVVol.getAncestorRelationship() == AncestorRelationship.FAST_CLONE_OF || 
					currVVol.getAncestorRelationship() == AncestorRelationship.SNAPSHOT_OF){
					throw new InvalidArgumentException("Snapshoted and Fast-cloned vVol can not be resized.");
				}
			}
			
			// Check that the container has enough free space for the requested growth
			List<ContainerSpaceStatsBean> containerSpaceStats = storageProvider.querySpaceStatsForStorageContainer(currVVol.getContainerUuid(), null);
			// Checked only when storage reports exactly one stats entry.
			if (containerSpaceStats != null && containerSpaceStats.size() == 1) {
				ContainerSpaceStatsBean currContainerStat = containerSpaceStats.get(0);
				// The space needed is the growth. Resizing from 100 to 300 needs 200, so a logical
				// free value of 150 fails. A shrink needs a negative amount and always passes.
				if (currContainerStat.getLogicalFree() < sizeInMB - (currVVol.getSizeInMB())) {
					throw new OutOfResourceException(Messages.get("vvol.resize.request.exceeds.container.size", currVVol.getUuid(), sizeInMB, currContainerStat.getLogicalFree()));
				}
			}

			String containerUuid = vvols.get(0).getContainerUuid();
			ResizeVVol resizeRequest = new ResizeVVol();
			resizeRequest.setVVolUuid(vvolId);
			resizeRequest.setSize(sizeInMB);
			resizeRequest.setContainerCokiee(containerCookie);

			TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUuid).resizeVirtualVolume(resizeRequest);

			TaskInfo taskToReturn = new TaskInfo();
			taskToReturn.setTaskId(""+task.getId());
			taskToReturn.setCancelable(Boolean.FALSE);
			taskToReturn.setName(task.getName());
			taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
			taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));
			taskToReturn.setEstimatedTimeToComplete(
					Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
			taskToReturn.setProgress(task.getPercentageComplete());
			taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);

			logger.info("Resize Virtual Volume completed");
			return taskToReturn;
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException |  OutOfResourceException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage());
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: resizeVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage());
		}
	}

	/**
	 * Converts storage's container beans to VASA types. queryDefaultProfileForStorageContainer
	 * uses this method to check that a container exists.
	 */
	@Override
	public List<StorageContainer> queryStorageContainer(List<String> containerId)
			throws InvalidSession, StorageFault {
		try {
			logger.info("ContainerId list : " + containerId);
			List<StorageContainer> result = (List<StorageContainer>) DataUtils
					.mapBeans(storageProvider.queryStorageContainer(containerId));
			return result;
		} catch (StorageFaultException | InvalidSessionException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl::queryStorageContainer: Exception raised with error ", e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
		}
	}

	@Override
	public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
			List<ArrayStatisticsManifest> arrayStatisticsManifest)
			throws InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	/**
	 * Returns null rather than a fault.
	 */
	@Override
	public List<StorageProfile> queryCapabilityProfile(List<String> profileId)
			throws InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {
		return null;
	}

	/**
	 * Returns null rather than a fault.
	 */
	@Override
	public List<ResourceAssociation> queryCapabilityProfileForResource(List<String> resourceId)
			throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {
		return null;
	}

	/**
	 * Maps storage's capability schema beans to VASA types; a null id list is passed through.
	 */
	@Override
	public List<CapabilitySchema> queryCapabilityMetadata(List<String> schemaId)
			throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy {
		try {
			return (List<CapabilitySchema>) DataUtils.mapBeans(storageProvider.queryCapabilityMetadata(schemaId));
		} catch (InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryCapabilityMetadata :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Validates the inputs and returns an empty list whenever they pass. Faults are thrown
	 * directly as VASA types. A missing container with no entity types is InvalidArgument, and a
	 * missing container with entity types is NotFound once the types are checked. An unknown
	 * container is also NotFound.
	 */
	@Override
	public List<DefaultProfile> queryDefaultProfileForStorageContainer(String containerId, List<String> entityType)
			throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {

		// This first check needs both a missing container and missing types; either one alone gets
		// past it.
		if (Utils.isEmpty(containerId) && !Utils.isReal(entityType)) {
			logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: entityType is null or empty.");
			throw new InvalidArgument(Messages.get("profile.empty.entity.type"));
		}

		if (Utils.isReal(entityType)) {
			boolean valid = false;
			String invalidEntity = "";
			// The request passes when at least one received type matches any VVolType value,
			// ignoring case, so a valid type together with "foo" passes. When none match, the
			// error names the last received value, because invalidEntity is overwritten on every
			// comparison.
			for (VVolType validValue : VVolType.values()) {
				for (String receivedValue : entityType) {
					invalidEntity = receivedValue;
					if (receivedValue.equalsIgnoreCase(validValue.getValue())) {
						valid = true;
						break;
					}
				}
			}

			if(!valid) {
				logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: ");
				throw new InvalidArgument(Messages.get("profile.invalid.entity.type", invalidEntity));
			}
		}

		// Reached with types that passed or with no types at all.
		if (Utils.isEmpty(containerId)) {
			logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: ContainerID passed is null or empty");
			throw new NotFound(Messages.get("profile.container.id.missing"));
		} else {
			// queryStorageContainer can itself throw InvalidSession or StorageFault, and those
			// pass straight through.
			List<StorageContainer> containers = queryStorageContainer(new ArrayList<String>(Collections.singleton(containerId)));
			if(!Utils.isReal(containers)) {
				logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: No Container found with Container ID: " + containerId);
				throw new NotFound(Messages.get("profile.container.not.found", containerId));
			}
		}

		return new ArrayList<DefaultProfile>();
	}

	/**
	 * Splits each subject's vvols by whether their container is disaggregated. VM management and
	 * volume management are then queried for the two groups in parallel, and all results are
	 * concatenated. Every subject must list at least one id, each non-blank and not the text
	 * "null", and VM management must know at least one of them. A worker that fails is logged and
	 * its results are left out instead of failing the call.
	 */
	@Override
	public List<ComplianceResult> queryComplianceResult(List<ComplianceSubject> compliance) 
			throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy {
			logger.info("queryComplianceResult start");
			 long start = System.currentTimeMillis();
			VasaSession vasaSession = null;
		try {
			// Check for a missing Vasa session
			vasaSession = vasaSessionManager.getSessionContextFromThreadLocal();
			if (vasaSession == null) {
				logger.error("Vasa session is null method queryComplianceResult");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			Map<String, Container> containerMap = new HashMap<String, Container>();
			Container container = null;
			List<Callable<List<ComplianceResult>>> callables = new ArrayList<Callable<List<ComplianceResult>>>();
			// Ten threads per request; the pool is shut down after all futures have been read.
			ExecutorService executor = Executors.newFixedThreadPool(10);
			List<ComplianceResult> retVal = new ArrayList<ComplianceResult>();
			// Checked after the pool exists, so an empty request still creates it.
			if(org.apache.commons.collections.CollectionUtils.isEmpty(compliance) ) {
				logger.error("queryComplianceResult :" + Messages.get("invalid.compliance.subject"));
				throw new InvalidArgumentException(Messages.get("invalid.compliance.subject"));
			}

			for(ComplianceSubject counterCompliance :  compliance) {

				List<String> vvolIds  = counterCompliance.getObjectId();
				if(org.apache.commons.collections.CollectionUtils.isEmpty(vvolIds)) {
					logger.error("queryComplianceResult :"+ Messages.get("invalid.vvol.ids"));
					throw new InvalidArgumentException(Messages.get("invalid.vvol.ids"));
				}
				for(String vvolid : vvolIds) {
					// The literal text "null", in any case, is rejected along with blank ids, as
					// NotFound.
					if(!Utils.isReal(vvolid) || vvolid.equalsIgnoreCase("null")) {
						throw new NotFoundException(Messages.get("invalid.vvol.ids"));
					}
				}
				ComplianceSubjectBean complianceVM = new ComplianceSubjectBean();
				complianceVM.setProfileId(counterCompliance.getProfileId());
				complianceVM.setGenerationId(counterCompliance.getGenerationId());

				ComplianceSubjectBean complianceVVol = new ComplianceSubjectBean();
				complianceVVol.setProfileId(counterCompliance.getProfileId());
				complianceVVol.setGenerationId(counterCompliance.getGenerationId());

				// Ids VM management does not know are simply absent from the result; only a fully
				// empty result fails the subject.
				List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vvolIds);

				if (vvols!=null && vvols.size() != 0) {
					// Disaggregated containers are queried through the storage provider, the rest through VM management
					for(VVol counter_vvol : vvols) {
						// Container details are cached for the whole call, so vvols that share a
						// container cost one lookup across all subjects.
						container = containerMap.get(counter_vvol.getContainerUuid());
						if (container == null) {
							container = containerSelectionManager.getContainerDetails(counter_vvol.getContainerUuid());
							containerMap.put(counter_vvol.getContainerUuid(), container);
						}
						// Each subject gets its own pair of beans, so profile and generation ids
						// never mix across subjects.
						if(container.isDisaggregated()){
							complianceVVol.addObjectIdItem(counter_vvol.getUuid());
						} else {
							complianceVM.addObjectIdItem(counter_vvol.getUuid());
						}
					}

					// One worker per subject and group, so a subject whose vvols span both kinds
					// of container adds two workers.
					if (complianceVM.getObjectId()!= null && !complianceVM.getObjectId().isEmpty()) {
						logger.info("queryComplianceResult : complianceVM.getObjectId() is not null or empty");
						callables.add(new QueryCompliance_VM(complianceVM,vasaSession));
					}
					if (complianceVVol.getObjectId() !=null && !complianceVVol.getObjectId().isEmpty()) {
						logger.info("queryComplianceResult : complianceVVol.getObjectId() is not null or empty");
						callables.add(new QueryCompliance_Vvol(complianceVVol,vasaSession));
					}
				} else {
					throw new InvalidArgumentException(Messages.get("invalid.vvol.ids"));
				}
			}
			try {
				List<Future<List<ComplianceResult>>>  futures = null;
					try {
							// invokeAll returns only after every worker has finished or failed.
							futures = executor.invokeAll(callables);
						} catch (InterruptedException e) {
							logger.error("queryComplianceResult in exception ",e);
						}
					// future.get rethrows a worker's fault as ExecutionException, which is logged,
					// and that worker's results are skipped.
					for(Future<List<ComplianceResult>> future : futures) {
						try {
							retVal.addAll(future.get());
						} catch (InterruptedException e) {
							logger.error("VasaServicePortTypeImpl::queryComplianceResult: InterruptedException raised with error ", e);
						} catch (ExecutionException e) {
							logger.error("VasaServicePortTypeImpl::queryComplianceResult: ExecutionException raised with error ", e);
						} catch (Exception e) {
							logger.error("VasaServicePortTypeImpl::queryComplianceResult: Exception raised with error ", e);
						}
					}

					// Workers are done after invokeAll, so the pool can end as soon as it is shut
					// down.
					executor.shutdown();
					while (true) {
						try {
							// Waits in 24-hour steps until the pool ends. With all workers already
							// finished, the first wait normally returns at once.
							while (!executor.awaitTermination(24, TimeUnit.HOURS)) {
							}
							break;
						}catch (InterruptedException e) {
							logger.error("queryComplianceResult : Encountered exception : {}", e);
						} catch (Exception e) {
							logger.error("queryComplianceResult in exception", e);
						}
					}

				} finally {
					executor.shutdown();
				}

			long end = System.currentTimeMillis();
			logger.debug("Time Taken for queryComplianceResult: " + (end-start));
			logger.info("queryComplianceResult : Compliance Result completed");
			logger.info("queryCompliancceResult : Compliance Result : " + retVal);
			return retVal;
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryComplianceResult :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Records the activation as a StartupJob named activateProviderEx, marks it Completed at 100
	 * percent at once, reads it back and returns it as a TaskInfo. getTaskUpdate later attaches
	 * the completed job's data as the result for that name.
	 */
	@Override
	public TaskInfo activateProviderEx(ActivationSpec activationSpec)
			throws ActivateProviderFailed, InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy {

		try {
			// Check for a missing Vasa session
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method activateProviderEx");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.info("Received activateProviderEx request from host ID: " + session.getHostGuid()
					+ " with address: " + session.getClientAddress());
			
			Job createdJob = null;
			try {
				// The job starts as Running, and the update below moves it to Completed.
				Job jobReq = new Job();
				jobReq.setName("activateProviderEx");
				jobReq.setJobType(JobType.StartupJob);
				jobReq.setJobStatus(JobStatus.Running);
				jobReq.setDescription(JobType.StartupJob.name() + " - HA Job");
				createdJob = jobUtility.JobCreate(jobReq);
				
			} catch (Exception e) {
				// A create failure is only logged. createdJob stays null, and the next steps fail
				// in turn, ending as a StorageFault when the read-back throws.
				logger.error("activateProviderEx:: Exception while trying to create job activateProviderEx"+ activationSpec.getEntityId() + e.getMessage());
			}

			// An update failure is only logged; the job read back then still shows Running.
			try {
				jobUtility.updateJob(createdJob.getId(), JobStatus.Completed, 100, null, null, null, null,
						null, null);

			} catch (Exception e) {
				logger.error("activateProviderEx:: Exception while trying to update job activateProviderEx"+ activationSpec.getEntityId()+ e.getMessage());
			}

			Job jobResponse = null;
			try {
				// Reading the job back, rather than using createdJob, returns the stored status
				// after the update.
				jobResponse = jobUtility.getJob(createdJob.getId(), false);

			} catch (Exception e) {
				logger.error("Exception while trying to getTaskUpdate : " + e.getMessage());
				throw new StorageFaultException(e.getMessage());
			}

			// The returned TaskInfo reflects the job as read back.
			TaskInfo taskinfoToReturn = getTaskInfo(jobResponse, activationSpec.getEntityId());
			logger.info(logTaskInfo(taskinfoToReturn));
			return taskinfoToReturn;
		} catch (InvalidSessionException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: activateProviderEx :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}
		

	/**
	 * Builds a one-line text of the TaskInfo fields for the log.
	 */
	private String logTaskInfo(TaskInfo taskinfo) {
		return "TaskInfo [arrayId=" + taskinfo.getArrayId() + ", cancelable=" + taskinfo.isCancelable() + ", cancelled="
				+ taskinfo.isCancelled() + ", error=" + taskinfo.getError() + ", estimatedTimeToComplete="
				+ taskinfo.getEstimatedTimeToComplete() + ", name=" + taskinfo.getName() + ", progress="
				+ taskinfo.getProgress() + ", progressUpdateAvailable=, result=" + taskinfo.getResult()
				+ ", startTime=" + taskinfo.getStartTime() + ", taskId=" + taskinfo.getTaskId() + ", taskState="
				+ taskinfo.getTaskState() + "]";
	}

	/**
	 * Converts a job into a TaskInfo; a null job gives an empty TaskInfo. The state follows the
	 * same name tests as getTaskUpdate. A cancelled job or an unmatched status leaves the state
	 * unset, and a failed job carries the text "Failed" as its result.
	 */
	private TaskInfo getTaskInfo(Job job, String entityId) {
		TaskInfo taskInfoToReturn = new TaskInfo();
		if (null != job) {
			taskInfoToReturn.setTaskId(job.getId().toString());
			taskInfoToReturn.setCancelable(Boolean.FALSE);
			logger.info("job.getName() : " + job.getName());
			taskInfoToReturn.setName(job.getName());
			logger.info("job.getStatus() : " + job.getJobStatus());
			if (job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.SUCCESS.value());
			} else if (job.getJobStatus().name().startsWith(JobStatus.Failed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.ERROR.value());
				taskInfoToReturn.setResult(JobStatus.Failed.name());
			} else if (job.getJobStatus().name().startsWith(JobStatus.Cancelled.name())) {
				logger.error("Job cancelled");
			} else if (job.getJobStatus().name().equalsIgnoreCase(JobStatus.Running.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.RUNNING.value());
			} else {
				logger.error("Returning NotFoundException for job : {}", job);
			}
			logger.info("job.getStartTime() : " + job.getStartTime());
			taskInfoToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(job.getStartTime().toEpochSecond() * 1000));
			// The estimated completion time is the current time at conversion, in milliseconds.
			taskInfoToReturn
					.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(OffsetDateTime.now().toEpochSecond() * 1000));
			logger.info("job.getPercentageComplete() : " + job.getPercentageComplete());
			taskInfoToReturn.setProgress(job.getPercentageComplete());
			taskInfoToReturn.setProgressUpdateAvailable(Boolean.FALSE);
		}
		return taskInfoToReturn;
	}

	/**
	 * This and the next two methods answer NotImplemented.
	 */
	@Override
	public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists()
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {

		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public QueryCACertificatesResponse queryCACertificates()
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public void setStatisticsContext(SetStatisticsContext parameters)
			throws InactiveProvider, InvalidArgument, InvalidSession, InvalidStatisticsContext, NotImplemented,
			StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	/**
	 * Passes the root certificates and revocation lists to CertificateManager unchanged.
	 */
	@Override
	public void refreshCACertificatesAndCRLs(RefreshCACertificatesAndCRLs parameters)
			throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy {
		try {
			certificateManager.refreshCACertificatesAndCRLs(parameters.getCaRootCert(),
					parameters.getCaCRL());
			return;
		} catch (InvalidCertificateException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e),e);
		}catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: refreshCACertificatesAndCRLs :: raised with error : ",e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e),e);
		}
		
	}

	/**
	 * Answers NotImplemented, as do the next three methods.
	 */
	@Override
	public List<BackingStoragePool> queryBackingStoragePools(List<String> storagePoolUniqueId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(List<String> entityId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	public void postPolicyReconfigureNotify(PostPolicyReconfigureNotify postPolicyReconfigureNotify)
			throws InvalidSession, StorageFault, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	public AlarmResult getActiveAlarm(AlarmFilter getActiveAlarmFilter) 
    		  throws InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	/**
	 * Delegates to VvolMetadataManager; only StorageFaultException is named, and anything else
	 * also ends as a StorageFault.
	 */
	@Override
	public List<QueryPolicyResult> queryPolicy(List<DeviceId> queryPolicyDeviceId)
    		  throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, NotFound {
		List<QueryPolicyResult> result = new ArrayList<>();
		try {
			result = vvolMetadataManager.queryPolicy(queryPolicyDeviceId);
			return result;
		} catch (StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
		}catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryPolicy :: raised with error : ",e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
		}
		
	}

	/**
	 * This and the next four replication operations answer NotImplemented.
	 */
	public TaskInfo reverseReplicateGroup(List<ReplicationGroupId> reverseReplicateGroup)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	public TaskInfo failoverReplicationGroup(FailoverParam failoverParam)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public TaskInfo prepareFailoverReplicationGroup(List<ReplicationGroupId> prepareFailoverParam)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public List<GroupOperationResult> queryReplicationGroup(List<ReplicationGroupId> groupId)
			throws VasaProviderBusy, InvalidSession, InactiveProvider, StorageFault, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public TaskInfo promoteReplicationGroup(PromoteParam promoteParam)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	/**
	 * Validates the profile, then lets ContainerSelectionManager match containers.
	 */
	@Override
	public List<MatchingContainerInfo> queryMatchingContainer(StorageProfile queryMatchingContainerProfile,
			MatchingSubject queryMatchingContainerSubject, List<ContainerId> queryMatchingContainerContainer)
			throws VasaProviderBusy, InvalidSession, InvalidArgument, NotImplemented, InvalidProfile,
			InactiveProvider, StorageFault {
		try {
			validateStorageProfile(queryMatchingContainerProfile);
		} catch (InvalidProfileException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryMatchingContainer :: raised with error : ",e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		
		// Outside the try, so exceptions from the matching reach the caller without being mapped
		// here.
		return containerSelectionManager.queryMatchingContainer(queryMatchingContainerProfile,
				queryMatchingContainerSubject, queryMatchingContainerContainer);
	}

	@Override
	public List<GroupOperationResult> queryPointInTimeReplica(List<ReplicationGroupId> arg0,
			QueryPointInTimeReplicaParam arg1)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	/**
	 * Updates metadata for up to 2000 vvols that must all live in one container. The ids are
	 * looked up through the Feign client, in chunks of 50 when there are more than 50, to collect
	 * their distinct container UUIDs. ProcessVirtualVolumeMetadataEx then validates and updates
	 * each entry and gives one status per entry. Exceptions outside that per-entry handling go
	 * through vasaUtil.handleVASAExceptions.
	 */
	@Override
	public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(List<VirtualVolumeInfo> vvolInfo, String containerCookie)
			throws Exception {
		List<BatchReturnStatus> response = new ArrayList<>();
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> responseList = new ArrayList<>();
		logger.info("updateVirtualVolumeMetadataEx execution starts");
		try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

			if (session == null) {
				logger.error("updateVirtualVolumeMetaData: Vasa session is null ");
				throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));			
			}
			// A null list is rejected; an empty list gives an empty lookup and an empty result.
			if (vvolInfo == null) {
				logger.error("updateVirtualVolumeMetaData: Virtual VolumeInfo is null ");
				throw new VASAException(VasaExceptionEnum.InvalidArgument, "updateVirtualVolumeMetadataEx- VirtualVolumeInfo Info is null");
			}
			// The TooMany fault is thrown directly and then passes through the catch below.
			if (vvolInfo.size() > 2000) {
				logger.error("updateVirtualVolumeMetadaEx: Received too many vvolInfo request: " + vvolInfo.size());
				throw ErrorMapper.newTooMany(Messages.get("vvol.metadatamanager.bind.too.many", vvolInfo.size(), 2000));
			}

			// Ids are taken in request order; null ids are kept and reach the lookup.
			List<String> vvolIds = vvolInfo.stream().map(VirtualVolumeInfo::getVvolId).collect(Collectors.toList());
			logger.info("updateVirtualVolumeMetaDataEx: vvolIds:" + vvolIds);
			// Up to 50 ids take the single-lookup branch below.
			if (vvolIds.size() > 50) {
				// Look up the volumes in chunks of 50 ids, then the remainder
				logger.info("updateVirtualVolumeMetaDataEx: inside batch");
				// Example: 120 ids give batches = 2 and leftOverVVols = 20, so the lookups cover
				// 0-49, 50-99 and 100-119.
				int batches = vvolIds.size() / 50;
				int leftOverVVols = vvolIds.size() % 50;

				int i = 0;
				List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvols = new ArrayList<>();
				for (i = 0; i < batches; i++) {
					vvols.addAll(vmMgmtFeignClient.getVirtualVolumes(vvolIds.subList(i * 50, (i + 1) * 50)));
				}
				vvols.addAll(vmMgmtFeignClient.getVirtualVolumes(vvolIds.subList(i * 50, (i * 50) + leftOverVVols)));
				// Ids the lookup does not return add no container. When none are found the list is
				// empty, and processing still goes ahead.
				List<String> distinctContainerIds = vvols.stream()
						.map(com.soltevo.vasa.provider.externalservice.vm.management.model.VVol::getContainerUuid)
						.distinct().collect(Collectors.toList());

				// The full vvolInfo list is processed, not just the ids that were found.
				responseList = ProcessVirtualVolumeMetadataEx(vvolInfo, distinctContainerIds, containerCookie);
				
				response = vasaUtil.convertToBatchResponseStatusFromVMModel(response, responseList);
				
			} else {
				List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvols = new ArrayList<>();
				vvols.addAll(vmMgmtFeignClient.getVirtualVolumes(vvolIds));
				List<String> distinctContainerIds = vvols.stream()
						.map(com.soltevo.vasa.provider.externalservice.vm.management.model.VVol::getContainerUuid)
						.distinct().collect(Collectors.toList());

				responseList = ProcessVirtualVolumeMetadataEx(vvolInfo, distinctContainerIds, containerCookie);
				
				response = vasaUtil.convertToBatchResponseStatusFromVMModel(response, responseList);
				
			}
			logger.info("updateVirtualVolumeMetadataEx execution completed");
			return response;
		} catch (Exception ex) {
			logger.error("Exception occured during updateVirtualVolumeMetadataEx execution " + ex.getMessage());
			throw vasaUtil.handleVASAExceptions(ex);
		}
	}

    /**
     * Name constants for various tasks implemented by VASA
     */
    public static enum TaskNames {
        /**
         * Job names; getTaskUpdate attaches results only for the create, clone, fast-clone,
         * prepare-snapshot and activateProviderEx names.
         */
        cloneVirtualVolume,
        createVirtualVolume,
        fastCloneVirtualVolume,
        prepareToSnapshotVirtualVolume,
        revertVirtualVolume,
        resizeVirtualVolume,
        prepareForBindingChange,
        updateStorageProfileForVirtualVolume,
        activateProviderEx,
        syncReplicationGroupTask,
        prepareFailoverReplicationGroupTask,
        failoverReplicationGroupTask,
        testFailoverReplicationGroupStopTask,
        testFailoverReplicationGroupStartTask,
        reverseReplicationGroupTask
    }

    /**
     * States of a task during its lifecycle
     */
    public static enum TaskState {
        Error,
        Queued,
        Running,
        Success
    }

    /**
     * Rejects the whole batch when its vvols span more than one container, returning a single
     * error status with no unique id. Otherwise each entry gets a status carrying its id, with an
     * error when the id is invalid or repeated, the cookie is not "success", the metadata fails
     * validateMetadata, or the update throws. Entries are updated one by one, so earlier entries
     * stay updated when a later one fails.
     */
    @Override
    public List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> ProcessVirtualVolumeMetadataEx(List<VirtualVolumeInfo> vvolInfo, List<String> containerIds, String containerCookie) throws VASAException {

        logger.info("ProcessVirtualVolumeMetadataEx: Execution starts:");

        List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> response = new ArrayList<>();

        Set<String> vVolIds = new HashSet<>();

        // No entry is updated in this case.
        if (containerIds.size() > 1) {
            com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus errorResponse = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus();
            com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError error = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError();
            error.addErrorsItem(new VASAException(VasaExceptionEnum.InvalidArgument,
                "updateVirtualVolumeMetadataEx- Provided vvolIds belongs to different containerIds"));
            errorResponse.setBatchError(error);
            response.add(errorResponse);
            return response;
        }

        // Each entry's outcome is kept in its own status, so one failure does not stop the loop.
        for (VirtualVolumeInfo vvol : vvolInfo) {
            com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus singleResponse = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus();
            singleResponse.setUniqueId(vvol.getVvolId());
            try {
                //checks if the uuid is valid
                if (Utils.isEmpty(vvol.getVvolId()) || !CommonUtils.isIdentifierValid(vvol.getVvolId()) || !Utils.isReal(vvol.getVvolId())) {
                    // Null, empty and badly formed ids all fail here.
                    logger.error("ProcessVirtualVolumeMetadataEx: Invalid Vvol Id " + vvol.getVvolId());
                    throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid Vvol Id: {}" + vvol.getVvolId());
                }

                //Checks for duplicates in vvolids
                if (vVolIds.contains(vvol.getVvolId())) {
                    // Only ids that passed the id and cookie checks are recorded, so the second
                    // occurrence counts as a duplicate even if the first one's metadata then
                    // failed.
                    logger.error("ProcessVirtualVolumeMetadataEx: Duplicate value for vVolID " + vvol.getVvolId());
                    throw new VASAException(VasaExceptionEnum.InvalidArgument, "Duplicate value for vVolID {}" + vvol.getVvolId());
                }

                //Check if container cookie  is  valid
                if (containerCookie == null || !containerCookie.equals("success")) {
                    // "success" is the cookie setStorageContainerContext hands out, so only that
                    // value is accepted; with any other cookie every entry fails.
                    logger.error("ProcessVirtualVolumeMetadataEx: Invalid Container cookie " + containerCookie);
                    throw new VASAException(VasaExceptionEnum.InvalidArgument, "Invalid Container cookie ");
                }
                // The id is recorded before the metadata checks below.
                vVolIds.add(vvol.getVvolId());

                //Updates meta data for given vvol id.
                validateMetadata(vvol.getMetadata());
                // Converts the pairs that validateMetadata just accepted.
                List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(vvol.getMetadata());
                // The update goes through VM management directly, not through a container
                // provider.
                vmMgmtClientService.updateVirtualVolumeMetaData(vvol.getVvolId(), vVolMetadataList);

            } catch (VASAException ex) {
                // The exception itself is stored as the batch error; the converter in the caller
                // turns it into the VASA form.
                com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError error = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError();
                error.addErrorsItem(ex);
                singleResponse.setBatchError(error);
                logger.error("VASAException in ProcessVirtualVolumeMetadataEx:" + singleResponse);

            } catch (Exception ex) {
                com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError error = new com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseError();
                error.addErrorsItem(ex);
                singleResponse.setBatchError(error);
                logger.error("Exception in ProcessVirtualVolumeMetadataEx:" + singleResponse);
            }
            response.add(singleResponse);
        }
        logger.info("ProcessVirtualVolumeMetadataEx execution completed");
        return response;
    }

    /**
     * Runs one VM-management compliance query on a pool thread. Failures are mapped with the outer
     * handleVASAExceptions, or become a StorageFault when no case matches. queryComplianceResult
     * logs the failure and drops this worker's results.
     */
    class QueryCompliance_VM implements Callable<List<ComplianceResult>> {

        private ComplianceSubjectBean complaianceSubject;
        private VasaSession vasaSession;

        public QueryCompliance_VM(ComplianceSubjectBean curr, VasaSession vasaSession) {
            this.vasaSession = vasaSession;
            this.complaianceSubject = curr;
        }

        /**
         * Unlike the outer static getMsg, falls back to toString when the message is blank, so the
         * fault text is not empty.
         */
        public String getMsg(Throwable t) {
            String ret = t.getMessage();
            if (StringUtils.isBlank(ret)) {
                ret = t.toString();
            }
            return ret;
        }

        @Override
        public List<ComplianceResult> call() throws Exception {
            try {
                // Thread-locals are per thread, and this pool thread does not carry the caller's
                // session, so it is set before any service call that reads it.
                vasaSessionManager.setThreadLocal(vasaSession);

                logger.info("QueryCompliance : starting... ");
                List<ComplianceResult> resultToReturn = null;
                // The bean carries the profile id, generation id and the ids of vvols on
                // non-disaggregated containers.
                resultToReturn = vmMgmtClientService.complianceResult(this.complaianceSubject);
                logger.debug("QueryCompliance : resultToReturn: " + resultToReturn.toString());
                logger.info("QueryCompliance : completed... ");
                return resultToReturn;
            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: QueryCompliance call :: raised with error : ", e);
                // Throws the mapped fault when the class name matches. Otherwise the next line
                // wraps the error in a StorageFault.
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
        }
    }

    /**
     * Works like QueryCompliance_VM for vvols on disaggregated containers. It first builds a
     * volume-management ComplianceSubject whose VvolProfile carries the profile id and generation
     * id, and whose vvol list is the group's object ids.
     */
    class QueryCompliance_Vvol implements Callable<List<ComplianceResult>> {

        private ComplianceSubjectBean complianceSubject;
        private VasaSession vasaSession;

        public QueryCompliance_Vvol(ComplianceSubjectBean curr, VasaSession vasaSession) {
            this.vasaSession = vasaSession;
            this.complianceSubject = curr;
        }

        public String getMsg(Throwable t) {
            String ret = t.getMessage();
            if (StringUtils.isBlank(ret)) {
                ret = t.toString();
            }
            return ret;
        }

        @Override
        public List<ComplianceResult> call() throws Exception {
            try {
                // Same reason as in QueryCompliance_VM: the pool thread needs the caller's session
                // in its own thread-local.
                vasaSessionManager.setThreadLocal(vasaSession);

                logger.info("QueryCompliance : starting... ");
                // The volume-management API takes its own subject type, so the bean's fields are
                // copied across.
                com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject complianceSubjectReq = new com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject();
                VvolProfile vvolProfile = new VvolProfile();
                vvolProfile.setUuid(complianceSubject.getProfileId());
                vvolProfile.setGenerationId(complianceSubject.getGenerationId());
                complianceSubjectReq.setProfile(vvolProfile);
                complianceSubjectReq.setVvolUuids(complianceSubject.getObjectId());
                List<ComplianceResult> resultToReturn = null;
                resultToReturn = vvolVMMgmtClientService.complianceResult(complianceSubjectReq);
                logger.debug("QueryCompliance : resultToReturn: " + resultToReturn.toString());
                logger.info("QueryCompliance : completed... ");
                return resultToReturn;
            } catch (Throwable e) {
                logger.error("VasaServicePortTypeImpl:: QueryCompliance call :: raised with error : ", e);
                handleVASAExceptions(e);
                throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
            }
        }
    }

    /**
     * This and the next three replication methods answer NotImplemented.
     */
    @Override
    public TaskInfo syncReplicationGroup(List<ReplicationGroupId> groupId, String pitDescription)
        throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    public TaskInfo testFailoverReplicationGroupStart(FailoverParam testFailoverParam) throws VasaProviderBusy, InactiveProvider,
        TooMany, OutOfResource, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    public TaskInfo testFailoverReplicationGroupStop(List<ReplicationGroupId> groupId, boolean force)
        throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, NotImplemented, NotSupported {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    @Override
    public List<QueryReplicationPeerResult> queryReplicationPeer(List<FaultDomainId> faultDomainId)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
        throw VvolErrorMapper.newNotImplementedException("Not implemented");
    }

    /**
     * Requires a session. The requested fault-domain ids are turned into strings, or null when no
     * list is given, and storage's fault domains are mapped to VASA types.
     */
    @Override
    public List<QueryFaultDomainResult> queryFaultDomain(List<FaultDomainId> faultDomainId, boolean immediateChildrenOnly)
        throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {

        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method queryFaultDomain");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.info("Received queryFaultDomain request from vCenter with Guid: " + session.getVcGuid());
            List<String> faultDomainIds = null;
            // A null request becomes a null id list for storage.
            if (faultDomainId != null) {
                faultDomainIds = faultDomainId.stream().map(FaultDomainId::getId).collect(Collectors.toList());
            }

            return (List) DataUtils.mapBean(storageProvider.getAllFaultDomains(faultDomainIds));

        } catch (InvalidArgumentException | InvalidSessionException | NotImplementedException
            | StorageFaultException e) {
            logger.error("VasaServicePortTypeImpl:: queryFaultDomain :: raised with error : ", e);
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryFaultDomain :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Requires a session and returns storage's response as is, with no bean mapping.
     */
    @Override
    public QueryResourceMetadataResponse queryResourceMetadata() throws InvalidSession, NotImplemented, StorageFault {
        try {
            VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

            if (session == null) {
                logger.error("Vasa session is null method queryResourceMetadata");
                throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
            }

            logger.info("Received queryResourceMetadata request from address: " + session.getClientAddress());
            // Already the VASA response type, so no conversion is needed.
            return storageProvider.queryResourceMetadata();
        } catch (InvalidSessionException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryResourceMetadata :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Returns an empty list without any lookup when Utils.isReal rejects the id list, so no
     * session or storage call happens then. Otherwise storage's PE beans are mapped and copied
     * into a new list.
     */
    @Override
    public List<ProtocolEndpoint> queryProtocolEndpoint(List<String> peId)
        throws InvalidSession, NotImplemented, StorageFault {
        List<ProtocolEndpoint> retVal = null;
        List<ProtocolEndpoint> toActuallyReturn = new ArrayList<>();

        if (!Utils.isReal(peId)) {
            logger.warn("VasaServicePortTypeImpl:: queryProtocolEndpoint received peId list is empty or null");
            return toActuallyReturn; // return a list of zero size
        }

        try {
            // Storage resolves the PEs from the ids as given.
            List<ProtocolEndpointObjectBean> fromCModeVasaProvider = storageProvider.queryProtocolEndPoints(peId);
            retVal = (List) DataUtils.mapBean(fromCModeVasaProvider);
            for (ProtocolEndpoint curr : retVal) {
                toActuallyReturn.add(curr);
            }
            return toActuallyReturn;
        } catch (StorageFaultException | InvalidSessionException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: queryProtocolEndpoint :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
        }
    }

    /**
     * Returns "success" without storing anything; ProcessVirtualVolumeMetadataEx accepts only this
     * cookie.
     */
    @Override
    public String setStorageContainerContext(String containerId, String userId)
        throws InvalidArgument, InvalidSession, NotFound, StorageFault, NotImplemented {
        return "success";
    }

    /**
     * Maps the host's PE list to internal beans and lets storage resolve them to PE ids.
     * CertificateManager then stores those ids as the PE context. Faults here are built with the
     * VMWare variant of the StorageFault factory.
     */
    @Override
    public void setPEContext(SetPEContext spc) throws InvalidSession, NotImplemented, StorageFault {
        List<String> infoToKeepForDebug = new ArrayList<>();
        try {
            // The debug list is filled by the conversion, and the ids it returns are what
            // CertificateManager receives.
            certificateManager.setPeContext(
                storageProvider.convertProtocolEndPointsToIds((List) DataUtils.mapBean(spc.getListOfHostPE()), infoToKeepForDebug));
        } catch (InvalidSessionException | StorageFaultException e) {
            handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultExceptionVMWare(getMsg(e), e);
        } catch (Throwable e) {
            logger.error("VasaServicePortTypeImpl:: setPEContext :: raised with error : ", e);
            throw VvolErrorMapper.newStorageFaultExceptionVMWare(getMsg(e), e);
        }
    }

    /**
     * Returns the container uuid of the given vvol.
     */
    private String getContainerUUID(String vvolId) throws Exception {
        List<String> vvolsIDs = new ArrayList<>();
        vvolsIDs.add(vvolId);
        List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vvolsIDs);
        // An unknown vvol and a vvol without a container both raise InvalidArgumentException.
        // snapshotVirtualVolume catches exactly that type to return a batch error instead of a
        // fault.
        if (org.apache.commons.collections.CollectionUtils.isEmpty(vvols)) {
            logger.error("vVol {} not found", vvolId);
            throw new InvalidArgumentException("vVol not found: " + vvolId);
        }
        // Null and empty container UUIDs are both rejected, so callers always get a usable key for
        // the provider factory.
        if (StringUtils.isEmpty(vvols.get(0).getContainerUuid())) {
            logger.error("container uuid is null or empty for vvol: " + vvolId);
            throw new InvalidArgumentException("Container not found for vVol: " + vvolId);
        }

        return vvols.get(0).getContainerUuid();
    }

    // Rethrows the given throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable is erased and checks nothing at run time. At the call site
        // T is inferred as RuntimeException, so a checked fault passes through a method that does
        // not declare it. The RuntimeException return type is never produced and only lets callers
        // write throw rethrow$(t).
        throw (T) thrown;
    }


}
