/*
 * Manages storage backend records in MongoDB and drives their discovery. Add, modify and delete
 * first probe the storage system's REST API through Feign clients, keep credentials behind
 * StorageBackendMapUtility, and write backend, cluster and SVM documents, while reads only convert
 * stored documents to API models. Discovery starts in initiateScheduledDiscovery or
 * initiateOnDemandDiscovery, which build per-call maps keyed by storage ID, create jobs and
 * publish tasks through StorageServiceTaskPublisher; each *PopulateSBTaskResponse method handles
 * one delivered task by delegating to a discovery component. The discoverPending* and
 * updateSpace/Peer methods then derive totals, counts and links from records already stored, and
 * cleanup reuses the same map-and-job pattern. Cluster jobs are always created before SVM jobs,
 * because an SVM job takes its cluster's job ID as parent.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.discovery.AggregateStorageBackendDiscovery;
import com.soltevo.storage.discovery.AvailabilityZoneStorageBackendDiscovery;
import com.soltevo.storage.discovery.ClusterNodeStorageBackendDiscovery;
import com.soltevo.storage.discovery.ClusterPeersStorageBackendDiscovery;
import com.soltevo.storage.discovery.ConsistencyGroupsStorageBackendDiscovery;
import com.soltevo.storage.discovery.ExportPolicyStorageBackendDiscovery;
import com.soltevo.storage.discovery.FlexVolStorageBackendDiscovery;
import com.soltevo.storage.discovery.IGroupStorageBackendDiscovery;
import com.soltevo.storage.discovery.LunStorageBackendDiscovery;
import com.soltevo.storage.discovery.NetInterfaceStorageBackendDiscovery;
import com.soltevo.storage.discovery.NvmeNamespaceDiscovery;
import com.soltevo.storage.discovery.NvmeSubsystemsDiscovery;
import com.soltevo.storage.discovery.PrivilegeStorageBackendDiscovery;
import com.soltevo.storage.discovery.SVMPeersDiscovery;
import com.soltevo.storage.discovery.SVMServiceStorageBackendDiscovery;
import com.soltevo.storage.discovery.SVMStorageBackendDiscovery;
import com.soltevo.storage.discovery.SazUpdateStorageBackendDiscovery;
import com.soltevo.storage.discovery.ScheduleStorageBackendDiscovery;
import com.soltevo.storage.discovery.SnapmirrorPolicyStorageBackendDiscovery;
import com.soltevo.storage.discovery.SnapmirrorRelationshipsStorageBackendDiscovery;
import com.soltevo.storage.discovery.SnapshotPolicyStorageBackendDiscovery;
import com.soltevo.storage.feign.client.ClusterFeignClient;
import com.soltevo.storage.feign.client.ISCSIFeignClient;
import com.soltevo.storage.feign.client.MetroclusterFeignClient;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.feign.client.SVMFeignClient;
import com.soltevo.storage.feign.client.StorageClusterFeignClient;
import com.soltevo.storage.mapper.ISCSIServiceMapper;
import com.soltevo.storage.mapper.StorageBackendONTAPDBMapper;
import com.soltevo.storage.mongo.mapper.MetroclusterDBMapper;
import com.soltevo.storage.ontap.mapper.MetroclusterMapper;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.IGroupRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.NvmeNamespaceRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.SnapmirrorRelationshipRepository;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.storage.service.SVMService;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.JobManagerUtil;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.ReadFromXL;
import com.soltevo.storage.util.StorageBackendFetchRolesPrivilegeMapUtil;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendStatusReasonUtil;
import com.soltevo.storage.util.StorageBackendStatusUtil;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageCleanupUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.validator.StorageBackendValidator;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.data.StorageBackendStatusEnumeration;
import com.soltevo.storage.data.StorageBackendStatusReasonEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.MetaData;
import com.soltevo.storage.mongo.model.StorageBackendStatus;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapModel;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.OperationNotAllowedException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.model.StorageBackends;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.ClusterPeer;
import com.soltevo.storage.mongo.model.LogicalInterface;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.SnapMirrorPolicy;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import feign.FeignException;
import feign.RetryableException;
import java.net.URI;
import java.net.URISyntaxException;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.springframework.context.NoSuchMessageException;
import org.springframework.data.mongodb.core.query.Update;
import com.soltevo.storage.model.State;
import com.soltevo.storage.model.Type;
import com.soltevo.storage.mongo.model.SpaceEfficiency;
import com.soltevo.storage.ontap.model.ClusterSpace;
import com.soltevo.storage.ontap.model.IpInterfaceResponse;
import com.soltevo.storage.ontap.model.Metrocluster;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.IPAddressUtil;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.model.SBJobInfo;
import com.soltevo.storage.model.StorageBackendToDiscover;
import com.soltevo.storage.model.StorageDiscovery;
import com.soltevo.storage.model.StorageJob;
import com.soltevo.storage.ontap.model.SvmResponseOntap;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.ResourceType;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.data.domain.Sort;
import com.soltevo.vasa.commons.ThreadContextRunnable;
import com.soltevo.vasa.commons.storage.model.StorageEntity;
import com.soltevo.vasa.commons.storage.model.StorageTypeEnum;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.discovery.model.StorageNotReachable;
import com.soltevo.storage.mongo.model.CGLun;
import com.soltevo.storage.mongo.model.ConsistencyGroup;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.ReplicationRelationship;
import com.soltevo.storage.mongo.model.SnapMirrorRelationship;
import com.soltevo.storage.mongo.model.Space;
import com.soltevo.storage.mongo.model.SvmSpace;
import com.soltevo.storage.ontap.model.ClusterNodes;
import com.soltevo.storage.ontap.model.NodeResponse;
import java.util.Collections;
import java.util.Optional;
import org.springframework.dao.DuplicateKeyException;
import com.google.common.collect.Maps;
import com.soltevo.storage.data.PlatformTypeEnumeration;
import com.soltevo.storage.mapper.FlexVolumeONTAPDBMapper;
import com.soltevo.storage.model.PSL;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.NodeConcise;
import com.soltevo.storage.mongo.model.NvmeNamespace;
import com.soltevo.storage.mongo.model.SvmAggr;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import com.soltevo.storage.data.PSLEnumeration;
import com.soltevo.storage.exception.StorageCleanupException;
import com.soltevo.storage.model.JobStatusResponse;
import com.soltevo.storage.mongo.model.AggrNode;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.LunLocation;
import com.soltevo.storage.mongo.model.LunMap;
import com.soltevo.vasa.cleanup.model.CleanupOperationEnum;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;

/**
 * Registered under the bean name storageBackendsService; apart from the three injected version
 * thresholds every field holds an injected collaborator, so per-request state lives only in local
 * variables and the maps passed between methods.
 */
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

	private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);
	private final StorageBackendRepository storageBackendRepository;
	private final StorageServiceTaskPublisher storageServicePublisher;
	private final ClusterRepository ontapClusterRepository;
	private final SVMRepository ontapSVMRepository;
	private final FlexVolRepository ontapFlexVolRepository;
	private final StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;
	private final LunRepository ontapLunRepository;
	private final IGroupRepository igroupRepository;
	private final AggregateRepository ontapAggregateRepository;
	private final TaskManagerProperty taskManagerProperty;
	private final StorageBackendONTAPDBMapper storageBackendONTAPDBMapper;
	private final Mapper mapper;
	private final MessagesLoadConfig messagesLoadConfig;
	private final MongoTemplate mongoTemplate;
	private final QueryUtil queryUtil;
	private final AuthorizationUtil authUtil;
	private final StorageBackendMapUtility sbMapUtil;
	private final StorageBackendStatusUtil storageBackendStatusUtil;
	private final StorageBackendStatusReasonUtil storageBackendStatusReasonUtil;
	private final ClusterNodeStorageBackendDiscovery clusterNodeSBDiscovery;
	private final AggregateStorageBackendDiscovery aggregateSBDiscovery;
	private final SnapmirrorPolicyStorageBackendDiscovery snapmirrorPolicyStorageBackendDiscovery;
	private final SnapshotPolicyStorageBackendDiscovery snapshotPolicyStorageBackendDiscovery;
	private final ScheduleStorageBackendDiscovery scheduleStorageBackendDiscovery;
	private final SVMStorageBackendDiscovery svmSBDiscovery;
	private final SVMServiceStorageBackendDiscovery svmServiceSBDiscovery;
	/**
	 * Builds every request URI in this class from hostname, port and path, and adds the params
	 * maps handed to appendURI.
	 */
	private final StorageURIAppenderUtil storageUriAppenderUtil;
	private final ClusterFeignClient clusterFeignClient;
	private final StorageClusterFeignClient storageClusterFeignClient;
	private final SVMFeignClient svmFeignClient;
	private final LunStorageBackendDiscovery lunSBDiscovery;
	private final FlexVolStorageBackendDiscovery flexVolSBDiscovery;
	private final NetInterfaceStorageBackendDiscovery netInterfaceSBDiscovery;
	private final IGroupStorageBackendDiscovery igroupSBDiscovery;
	private final ExportPolicyStorageBackendDiscovery exportPolicySBDiscovery;
	private final NetInterfaceFeignClient netInterfaceFeignClient;
	private final SVMPeersDiscovery svmPeersDiscovery;
	private final ClusterPeersStorageBackendDiscovery clusterPeersSBDiscovery;
	private final ConsistencyGroupsStorageBackendDiscovery consistencyGroupSBDiscovery;
	private final SnapmirrorRelationshipsStorageBackendDiscovery smRelationshipSBDiscovery;
	private final PrivilegeStorageBackendDiscovery privilegeStorageBackendDiscovery;
	private final NvmeSubsystemsDiscovery nvmeSubsystemDiscovery;
	private final AvailabilityZoneStorageBackendDiscovery availabilityZoneStorageBackendDiscovery;
	private final SazUpdateStorageBackendDiscovery sazUpdateStorageBackendDiscovery;

	private final StorageBackendFetchRolesPrivilegeMapUtil sbFetchRolesPrivilegeMapUtil;
	private final NvmeNamespaceDiscovery nvmeNamespaceDiscovery;
	private final ConsistencyGroupRepository consistencyGroupRepository;
	private final SnapmirrorRelationshipRepository snapmirrorRelationshipRepository;
	private final ReadFromXL readFromXL;
	private final JobUtility jobUtility;
	private final Environment env;
	private final StorageCleanupUtil storageCleanupUtil;
	private final JobManagerUtil jobManagerUtil;
	private final StorageBackendValidator sbValidator;
	private final StorageBackendVersionUtil storageBackendVersionUtil;
	private final AppManagementUtil appManagementUtil;
	private MetroclusterMapper metroclustermapper;
	private MetroclusterDBMapper metroclusterDBMapper;
	
	/**
	 * Field-injected once the bean exists, unlike the constructor-injected collaborators around
	 * it.
	 */
	@Autowired
	private SVMService svmService;

	private DBResourceFetcher dbResourceFetcher;
	
	private NvmeNamespaceRepository nvmeNamespaceRepository;

	/**
	 * Thread count of the executor that each discovery request creates for its background work;
	 * with one thread, a request's map building and publishing run sequentially while the caller
	 * already holds the job ID.
	 */
	private static final Integer threadpoolSize = 1;
	/**
	 * Minimum supported generation, injected as a string and parsed with Integer.parseInt inside
	 * isOntapVersionSupported on every call, so a non-numeric property value surfaces there as
	 * NumberFormatException rather than at startup.
	 */
	@Value("${minOntapVersionGenerationSupported}")
	private String minOntapVersionGenerationSupported;

	/**
	 * Minimum supported major version; isOntapVersionSupported compares it only when a cluster's
	 * generation equals the minimum generation.
	 */
	@Value("${minOntapVersionMajorSupported}")
	private String minOntapVersionMajorSupported;

	@Value("${minOntapVersionMinorSupported}")
	private String minOntapVersionMinorSupported;

	/**
	 * Reads the MetroCluster endpoint; getMetroClusterDetails turns a 404 from it into a null
	 * result that callers treat as no MetroCluster data.
	 */
	private final MetroclusterFeignClient metroclusterFeignClient; 

	/**
	 * Spring calls this constructor with every collaborator it needs; svmService is filled
	 * separately by field injection after construction.
	 */
	@Autowired
	public StorageBackendsServiceImpl(StorageBackendRepository storageBackendRepository,
			ClusterRepository ontapClusterRepository, SVMRepository ontapSVMRepository,
			FlexVolRepository ontapFlexVolRepository, LunRepository ontapLunRepository,
			IGroupRepository igroupRepository, AggregateRepository ontapAggregateRepository, Mapper mapper,
			MessagesLoadConfig messagesLoadConfig, MongoTemplate mongoTemplate, QueryUtil queryUtil,
			StorageBackendStatusReasonUtil storageBackendStatusReasonUtil,
			NetInterfaceFeignClient netInterfaceFeignClient, ClusterFeignClient clusterFeignClient,
			StorageBackendMapUtility sbMapUtil, StorageBackendStatusUtil storageBackendStatusUtil,
			ClusterNodeStorageBackendDiscovery clusterNodeSBDiscovery,
			AggregateStorageBackendDiscovery aggregateSBDiscovery,
			SnapmirrorPolicyStorageBackendDiscovery smPolicySBDiscovery, SVMStorageBackendDiscovery svmSBDiscovery,
			SVMServiceStorageBackendDiscovery svmServiceSBDiscovery,
			StorageBackendONTAPDBMapper storageBackendONTAPDBMapper, StorageURIAppenderUtil storageUriAppenderUtil,
			StorageServiceTaskPublisher storageServicePublisher, TaskManagerProperty taskManagerProperty,
			LunStorageBackendDiscovery lunSBDiscovery, FlexVolStorageBackendDiscovery flexVolSBDiscovery,
			NetInterfaceStorageBackendDiscovery netInterfaceSBDiscovery,
			IGroupStorageBackendDiscovery igroupSBDiscovery,
			ExportPolicyStorageBackendDiscovery exportPolicySBDiscovery, AuthorizationUtil authUtil,
			JobUtility jobUtility, ReadFromXL readFromXL, Environment env,
			StorageClusterFeignClient storageClusterFeignClient, SVMFeignClient svmFeignClient,
			StorageCleanupUtil storageCleanupUtil, JobManagerUtil jobManagerUtil, StorageBackendValidator sbValidator,
			ISCSIFeignClient iSCSIFeignClient, ISCSIServiceMapper iSCSIServiceMapper,
			SVMPeersDiscovery svmPeersDiscovery,
			ScheduleStorageBackendDiscovery scheduleStorageBackendDiscovery,
			ClusterPeersStorageBackendDiscovery clusterPeersSBDiscovery,
			SnapshotPolicyStorageBackendDiscovery snapshotPolicySBDiscovery,
			ConsistencyGroupsStorageBackendDiscovery consistencyGroupSBDiscovery,
			SnapmirrorRelationshipsStorageBackendDiscovery smRelationshipSBDiscovery,
			NvmeSubsystemsDiscovery nvmeSubsystemDiscovery, StorageBackendVersionUtil storageBackendVersionUtil,
			PrivilegeStorageBackendDiscovery privilegeStorageBackendDiscovery,
			StorageBackendFetchRolesPrivilegeMapUtil sbFetchRolesPrivilegeMapUtil,
			NvmeNamespaceDiscovery nvmeNamespaceDiscovery, ConsistencyGroupRepository consistencyGroupRepository,
			SnapmirrorRelationshipRepository snapmirrorRelationshipRepository, AppManagementUtil appManagementUtil,
			AvailabilityZoneStorageBackendDiscovery availabilityZoneStorageBackendDiscovery,
			SazUpdateStorageBackendDiscovery sazUpdateStorageBackendDiscovery,
			StorageAvailabilityZoneRepository storageAvailabilityZoneRepository,
			MetroclusterFeignClient metroclusterFeignClient, MetroclusterMapper metroclustermapper,
			MetroclusterDBMapper metroclusterDBMapper, DBResourceFetcher dbResourceFetcher, NvmeNamespaceRepository nvmeNamespaceRepository) {
		super();
		this.mapper = mapper;
		this.queryUtil = queryUtil;
		this.mongoTemplate = mongoTemplate;
		this.messagesLoadConfig = messagesLoadConfig;
		this.ontapSVMRepository = ontapSVMRepository;
		this.ontapClusterRepository = ontapClusterRepository;
		this.ontapFlexVolRepository = ontapFlexVolRepository;
		this.ontapLunRepository = ontapLunRepository;
		this.igroupRepository = igroupRepository;
		this.ontapAggregateRepository = ontapAggregateRepository;
		this.storageBackendRepository = storageBackendRepository;
		this.storageBackendStatusReasonUtil = storageBackendStatusReasonUtil;
		this.snapmirrorPolicyStorageBackendDiscovery = smPolicySBDiscovery;
		this.netInterfaceFeignClient = netInterfaceFeignClient;
		this.clusterFeignClient = clusterFeignClient;
		this.clusterNodeSBDiscovery = clusterNodeSBDiscovery;
		this.aggregateSBDiscovery = aggregateSBDiscovery;
		this.svmSBDiscovery = svmSBDiscovery;
		this.svmServiceSBDiscovery = svmServiceSBDiscovery;
		this.storageBackendONTAPDBMapper = storageBackendONTAPDBMapper;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.taskManagerProperty = taskManagerProperty;
		this.storageServicePublisher = storageServicePublisher;
		this.sbMapUtil = sbMapUtil;
		this.storageBackendStatusUtil = storageBackendStatusUtil;
		this.lunSBDiscovery = lunSBDiscovery;
		this.flexVolSBDiscovery = flexVolSBDiscovery;
		this.netInterfaceSBDiscovery = netInterfaceSBDiscovery;
		this.igroupSBDiscovery = igroupSBDiscovery;
		this.exportPolicySBDiscovery = exportPolicySBDiscovery;
		this.authUtil = authUtil;
		this.jobUtility = jobUtility;
		this.readFromXL = readFromXL;
		this.env = env;
		this.storageClusterFeignClient = storageClusterFeignClient;
		this.svmFeignClient = svmFeignClient;
		this.storageCleanupUtil = storageCleanupUtil;
		this.jobManagerUtil = jobManagerUtil;
		this.sbValidator = sbValidator;
		this.svmPeersDiscovery = svmPeersDiscovery;
		this.scheduleStorageBackendDiscovery = scheduleStorageBackendDiscovery;
		this.clusterPeersSBDiscovery = clusterPeersSBDiscovery;
		this.snapshotPolicyStorageBackendDiscovery = snapshotPolicySBDiscovery;
		this.consistencyGroupSBDiscovery = consistencyGroupSBDiscovery;
		this.smRelationshipSBDiscovery = smRelationshipSBDiscovery;
		this.storageBackendVersionUtil = storageBackendVersionUtil;
		this.privilegeStorageBackendDiscovery = privilegeStorageBackendDiscovery;
		this.sbFetchRolesPrivilegeMapUtil = sbFetchRolesPrivilegeMapUtil;
		this.nvmeNamespaceDiscovery = nvmeNamespaceDiscovery;
		this.nvmeSubsystemDiscovery = nvmeSubsystemDiscovery;
		this.consistencyGroupRepository = consistencyGroupRepository;
		this.snapmirrorRelationshipRepository = snapmirrorRelationshipRepository;
		this.appManagementUtil = appManagementUtil;
		this.availabilityZoneStorageBackendDiscovery = availabilityZoneStorageBackendDiscovery;
		this.sazUpdateStorageBackendDiscovery = sazUpdateStorageBackendDiscovery;
		this.storageAvailabilityZoneRepository = storageAvailabilityZoneRepository;
		this.metroclusterFeignClient = metroclusterFeignClient;
		this.metroclustermapper = metroclustermapper;
		this.metroclusterDBMapper = metroclusterDBMapper;
		this.dbResourceFetcher = dbResourceFetcher;
		this.nvmeNamespaceRepository = nvmeNamespaceRepository;
	}


    /**
     * Onboards a backend from hostname, port and credentials, in an order that keeps failures
     * early and cheap: port and version are checked before anything is written, scope and storage
     * ID come from the storage system, duplicates are rejected, the cluster record is written, and
     * only then is the backend saved with a new UUID, status UNKNOWN and credentials stored
     * through the utility map. SVM discovery runs last; its failure deletes the saved backend and
     * fails the call. For a cluster, existing SVM backends of its SVMs are then re-pointed to the
     * new record.
     */
    @Override
    public StorageBackend addStorageBackend(StorageBackend storageBackend) throws Exception {

        logger.info("addStorageBackend: started storageBackend:");
        // check if storage backend port exist then get storage backend version and set storage backend details
        // if port does not exist throw error and return
        ONTAPRestConnectionDetails restConnectionDetails = new ONTAPRestConnectionDetails();
        // A missing port is rejected before any network call, since every request URI below is
        // built from hostname and port.
        Long port = storageBackend.getPort();
        if (Objects.isNull(port)) {
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("invalid.port"), "port");
        }
        restConnectionDetails.setHostName(storageBackend.getHostname());
        restConnectionDetails.setPort(storageBackend.getPort());
        // The authorization header comes from the credentials in the request; nothing is read from
        // stored credentials because the backend does not exist yet.
        restConnectionDetails.setAuthHeader(sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword()));
        // Reading the version first means an unsupported system reaches the else branch at the end
        // and fails with InvalidRequestBodyException before any record is created.
        Version ontapClusterVersion = getONTAPClusterVersion(restConnectionDetails);
        if (isOntapVersionSupported(ontapClusterVersion)) {
            com.soltevo.storage.mongo.model.StorageBackend backendMongoModel;
            StorageBackendScopeEnumeration scope;
            // Fetched for both scopes: a cluster backend takes its name and storage ID from it,
            // and an SVM backend needs its UUID to find or create the parent cluster record and to
            // set parentStorageID.
            Cluster clusterEntity = populateClusterDetails(restConnectionDetails);
            backendMongoModel = new com.soltevo.storage.mongo.model.StorageBackend();
            backendMongoModel.setHostname(storageBackend.getHostname());
            // The certificate is copied only when supplied; otherwise the field stays unset on the
            // new record.
            if (storageBackend.getSecurityCertificate() != null) {
                backendMongoModel.setSecurityCertificate(storageBackend.getSecurityCertificate());
            }
            logger.debug("addStorageBackend: Get backend  for backend: " + backendMongoModel);
            // Besides returning the scope, this sets storageID and name on backendMongoModel when
            // the hostname belongs to an SVM-scoped interface, so the duplicate check below runs
            // against the SVM's UUID instead of the cluster's.
            scope = getStorageBackendType(storageBackend, backendMongoModel);
            backendMongoModel.setType(scope.value());
            // For a cluster, the dedicated MetroCluster endpoint's data replaces what
            // populateClusterDetails mapped from the cluster response; a 404 there returns null
            // and leaves the earlier value in place.
            if (scope == StorageBackendScopeEnumeration.CLUSTER) {
                backendMongoModel.setName(clusterEntity.getName());
                backendMongoModel.setStorageID(clusterEntity.getUuid());
                MetroCluster metroCluster = getMetroClusterDetails(restConnectionDetails);
                if (null != metroCluster) {
                    clusterEntity.setMetrocluster(metroclusterDBMapper.toDbModel(metroCluster));
                }

            }

            try {
                // Every record with this storage ID is checked, across tenants. A record of a
                // different tenant than the caller passes, so one system can be onboarded
                // separately by several tenants, while a global record blocks tenant adds and a
                // tenant record blocks global adds. Example: an existing record for tenant t1 lets
                // tenant t2 continue but stops both t1 and a caller with no tenant.
                List<com.soltevo.storage.mongo.model.StorageBackend> storageBackends = storageBackendRepository.findBystorageID(backendMongoModel.getStorageID());
                if (CollectionUtils.isNotEmpty(storageBackends)) {
                    for (com.soltevo.storage.mongo.model.StorageBackend sb : storageBackends) {
                        String tenantID = sb.getMetadata().getTenantID();
                        // Case 1: User attempts to add a Storage Backend from the
                        // vCenter UI - but the Storage Backend is already added via
                        // the VASA Provider Manager
                        if (Objects.isNull(tenantID) && Objects.nonNull(authUtil.getTenantId())) {
                            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("storage.backend.already.added.otv.manager",
                                    storageBackend.getHostname()), "Storage Backend");
                        }
                        // Case 2: User attempts to add a Storage Backend from the
                        // VASA Provider Manager - but the Storage Backend is already
                        // added via the vCenter UI
                        else if (Objects.nonNull(tenantID) && Objects.isNull(authUtil.getTenantId())) {
                            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("storage.backend.already.added.vcenter.ui",
                                    storageBackend.getHostname()), "Storage Backend");
                        }
                        // Case 3: User attempts to add a Storage Backend from the
                        // vCenter UI - and the Storage Backend already exists for the same tenant
                        // OR
                        // Case 4: User attempts to add a Storage Backend from the
                        // VASA Provider Manager - and the Storage Backend was already added via the VASA Provider Manager
                        else if (Objects.nonNull(tenantID) && Objects.nonNull(authUtil.getTenantId()) && tenantID.equals(authUtil.getTenantId())
                                || (Objects.isNull(tenantID) && Objects.isNull(authUtil.getTenantId()))) {
                            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("storage.backend.already.available",
                                    storageBackend.getHostname()), "Storage Backend");
                        }
                    }
                }
            } catch (InvalidRequestBodyException e) {
                // Validation errors from the loop are rethrown unchanged so the caller sees the
                // specific already-added message.
                logger.error("addStorageBackend: ServiceLayer : invalid request: " + e.getMessage() + "  Service Layer: Failed", e);
                throw e;
            } catch (Exception ex) {
                // Any other failure during the lookup, such as a repository error, is reported as
                // StorageServiceGenericException with the addition-failed message and the cause's
                // text.
                logger.error("addStorageBackend: ServiceLayer : unable to connect to the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("storage.backend.addition.failed", ex.getMessage()), "Storage Backend");
            }

            // Direct SVM onboarding writes the parent cluster record only if none is stored for
            // that UUID, leaving an existing cluster record untouched.
            if (scope == StorageBackendScopeEnumeration.SVM) {
                logger.debug("addStorageBackend: backend scope: " + scope);
                if (Objects.nonNull(clusterEntity)) {
                    Cluster clusterDBEntity = ontapClusterRepository.findByuuid(clusterEntity.getUuid());
                    if (Objects.isNull(clusterDBEntity)) {
                        ontapClusterRepository.save(clusterEntity);
                    }
                    // Links the SVM backend to a cluster backend of the same cluster when a global
                    // one or one of this tenant exists; see setParentDetails for which one wins.
                    setParentDetails(backendMongoModel, clusterEntity.getUuid(), authUtil.getTenantId());
                }
            } else {
                logger.debug("addStorageBackend: Call add cluster api: " + backendMongoModel);
                // Cluster onboarding enriches the entity with a repeated version check, space,
                // nodes, platform type and PSLs, stores the hostname and port on it, and saves it
                // unconditionally, unlike the SVM branch above.
                clusterEntity = populateClusterDetailforStorageBackend(restConnectionDetails, clusterEntity);
                clusterEntity.setIp(storageBackend.getHostname());
                clusterEntity.setPort(storageBackend.getPort());
                ontapClusterRepository.save(clusterEntity);
                logger.info("addStorageBackend: Backend added successfully");
            }
            logger.debug("addStorageBackend: Add backend creds to vault for: " + backendMongoModel);
            // Assign a newly generated uuid as the backend id
            backendMongoModel.setId(UUID.randomUUID().toString());
            // The UUID assigned just above is the record ID; it keys the utility map entry below
            // and becomes the parentID of SVM backends re-pointed at the end of this method.
            backendMongoModel.setPort(storageBackend.getPort());
            Boolean vaultUpdate = true;
            // putUtilityMap receives the backend's identifiers and the plain credentials; the
            // credential ID in the returned model is the only link from the stored record to those
            // credentials, so it is copied onto the record before the save.
            StorageBackendMapModel sbMap = sbMapUtil.putUtilityMap(backendMongoModel.getId(),
                    backendMongoModel.getStorageID(),
                    backendMongoModel.getParentID(),
                    backendMongoModel.getParentStorageID(),
                    backendMongoModel.getHostname(),
                    backendMongoModel.getPort(),
                    null,
                    scope,
                    storageBackend.getUsername(),
                    storageBackend.getPassword(),
                    vaultUpdate);

            backendMongoModel.setCredentialsID(sbMap.getCredentialId());

            // The tenant comes from the caller's authorization context; a null tenant marks the
            // record as global, which other methods test by checking getTenantID() for null or
            // blank.
            MetaData metadata = new MetaData();
            metadata.setTenantID(authUtil.getTenantId());
            metadata.setCreateTime(OffsetDateTime.now().toString());
            backendMongoModel.setMetadata(metadata);
            backendMongoModel.setPort(storageBackend.getPort());
            // New backends start as UNKNOWN with a not-attempted reason;
            // statusPopulateSBTaskResponse replaces both once a status task runs for the backend.
            StorageBackendStatus status = new StorageBackendStatus();
            status.setValue(StorageBackendStatusEnumeration.UNKNOWN.value());
            List<String> reason = new ArrayList<>();
            reason.add(StorageBackendStatusReasonEnumeration.STORAGE_DISOVERY_NOT_ATTEMPTED.value());
            status.setReasons(reason);
            backendMongoModel.setStatus(status);
            // save storage backend
            logger.info("addStorageBackend: save storage backend");
            // This save happens before SVM discovery, so the backend exists while discovery runs
            // and is removed again if it fails.
            storageBackendRepository.save(backendMongoModel);
            logger.info("addStorageBackend: saved storage backend");
            // retrieve the saved storage in db for conversion
            com.soltevo.storage.mongo.model.StorageBackend backend = storageBackendRepository.findByhostnameAndTenantID(storageBackend.getHostname(),
                    authUtil.getTenantId());
            // Construct response object
            StorageBackend response = storageBackendONTAPDBMapper.ConvertDbModelToApiModel(backend, clusterEntity, sbMapUtil);
            //discover all svms under a backend
            logger.debug("addStorageBackend: Discover all svms under a backend: " + backendMongoModel);
            // The SVM list request uses the configured field list and the same supplied
            // credentials as the probes above.
            Map<String, Object> params = new HashMap<>();
            params.put("fields", DiscoveryConstants.ONTAP_VSERVER_QUERY_PARAMETERS);
            String baseStringURI = storageUriAppenderUtil.createURI(backendMongoModel.getHostname(),
                    storageBackend.getPort(), "/api/svm/svms");
            baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
            String authHeader = sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword());
            try {
                // Runs synchronously inside the add request; any exception from it aborts
                // onboarding through the catch below.
                svmSBDiscovery.populatingSVMDetails(clusterEntity, authHeader, baseStringURI);
            } catch (Exception ex) {
                logger.error("addStorageBackend : Exception - " + ex.getMessage());
                // Only the backend document is removed here; the exception then reports the
                // hostname and the cause's localized message.
                storageBackendRepository.delete(backendMongoModel);
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("add.storage.backend.error",
                        storageBackend.getHostname(), ex.getLocalizedMessage()), "Storage Backend");
            }
            // For a new cluster backend, SVM backends already onboarded for this cluster's SVMs
            // become its children: a global cluster re-parents every backend of each SVM, a tenant
            // cluster only that tenant's backend. Example: SVM s1 onboarded by tenants t1 and t2;
            // a global cluster add re-parents both, a t1 cluster add re-parents only t1's.
            if (backendMongoModel.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
                logger.debug("addStorageBackend: Update parent details for svm backends");
                String parentId = backendMongoModel.getId();
                String tenantId = backendMongoModel.getMetadata().getTenantID();
                // The SVM list is read from the database after populatingSVMDetails, so it
                // includes SVMs that discovery just stored.
                ArrayList<Svm> discoveredSvms = ontapSVMRepository.findByclusterUuid(clusterEntity.getUuid());
                for (Svm svm : discoveredSvms) {
                    List<com.soltevo.storage.mongo.model.StorageBackend> sbBackends = new ArrayList<>();
                    if (tenantId == null) {
                        sbBackends = storageBackendRepository.findBystorageID(svm.getUuid());
                    } else {
                        com.soltevo.storage.mongo.model.StorageBackend sbBackend = storageBackendRepository.findByStorageIDAndTenantID(svm.getUuid(), tenantId);
                        sbBackends.add(sbBackend);
                    }
                    if (CollectionUtils.isNotEmpty(sbBackends)) {
                        for (com.soltevo.storage.mongo.model.StorageBackend sb : sbBackends) {
                            // The tenant lookup returns null when that tenant has no backend for
                            // the SVM, so each entry is checked before updating.
                            if (sb != null) {
                                sb.setParentID(parentId);
                                storageBackendRepository.save(sb);
                            }
                        }
                    }
                }
            }
            // Push application logs to ONTAP asynchronously
            sbMapUtil.addApplicationLogsToOntapAsync(backendMongoModel.getHostname(),backendMongoModel.getPort(), authHeader, authUtil.getVcenterGuid());
            // The response was built before SVM discovery and re-parenting, so it reflects the
            // record as first saved.
            logger.info("addStorageBackend: finished response: " + response);
            return response;
        } else {
            // Reached when isOntapVersionSupported rejects the version read at the start of the
            // method.
            logger.error("addStorageBackend: ONTAP version not supported.");
            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("invalid.cluster.version", "Storage Backend")
                    , "Storage Backend");
        }
    }

    /**
     * Sets parentStorageID unconditionally, then picks parentID from backends whose storage ID is
     * this cluster's UUID. The scan stops at the first global record or the first record of the
     * given tenant, whichever comes first in repository order. Example: records [t1, global] with
     * tenant t1 yield the t1 record; [global, t1] yield the global one. Without a match parentID
     * stays unset and the SVM backend remains top level.
     */
    public void setParentDetails(com.soltevo.storage.mongo.model.StorageBackend storageBackendResponse, String clusterUUID, String tenantId) throws Exception {
        logger.info("setParentDetails: Started");
        storageBackendResponse.setParentStorageID(clusterUUID);
        List<com.soltevo.storage.mongo.model.StorageBackend> parentDetails = storageBackendRepository.findBystorageID(clusterUUID);
        if (CollectionUtils.isNotEmpty(parentDetails)) {
            for (com.soltevo.storage.mongo.model.StorageBackend parentsb : parentDetails) {
                if (parentsb.getMetadata().getTenantID() == null) {
                    storageBackendResponse.setParentID(parentsb.getId());
                    logger.info("setParentDetails: Finished");
                    return;
                } else if (parentsb.getMetadata().getTenantID().equals(tenantId)) {
                    storageBackendResponse.setParentID(parentsb.getId());
                    break;
                }
            }
        }
        logger.info("setParentDetails: Finished");
    }

    /**
     * Deletes one backend after tenant and running-discovery validation. Shared discovered data is
     * removed only when no other backend uses the same storage ID; the backend record itself is
     * deleted at the end in every case. An unknown ID raises DBResourceEntryMissingException.
     */
    @Override
    public void deleteStorageBackendByID(String id) throws Exception {
        logger.info("deleteStorageBackendByID: Started for id:" + id);
        com.soltevo.storage.mongo.model.StorageBackend backend = this.storageBackendRepository.findById(id);
        if (Objects.nonNull(backend)) {
            sbValidator.validateTenant(backend, this.authUtil.getTenantId());
            // Both validations run before any removal, so a rejected call leaves all records as
            // they were.
            sbValidator.validateDiscoveryRunning(backend.getStorageID(),
                    this.authUtil.getTenantId());
            // Counts every backend with this storage ID, including this one. Example: two tenants
            // onboarded the same SVM, the count is 2, so only this record is deleted and the SVM
            // data stays for the other tenant.
            Long backendswithSameStorageID = this.mongoTemplate.count(new Query()
                    .addCriteria(Criteria.where("storageID").is(backend.getStorageID())),
                    com.soltevo.storage.mongo.model.StorageBackend.class);
            if (backendswithSameStorageID > 1) {
                logger.info("deleteStorageBackendByID: Alternate StorageBackends with storage ID " + backend.getStorageID() + " exist. Hence Skipping deletion of entities");
            } else {
                // The type is compared case-insensitively with svm; any other type is handled as a
                // cluster.
                if (backend.getType().equalsIgnoreCase("svm")) {
                    // A direct SVM backend (no parentID) owns its Svm document. The cluster record
                    // is removed too when no backend has the cluster's UUID as storage ID, that
                    // is, when no cluster-level backend exists for it.
                    if (Objects.isNull(backend.getParentID())) {
                        this.mongoTemplate.remove(
                                new Query()
                                        .addCriteria(Criteria.where("uuid").is(backend.getStorageID())),
                                Svm.class);
                        Long sbCount = this.mongoTemplate.count(new Query()
                                .addCriteria(Criteria.where("storageID").is(backend.getParentStorageID())),
                                com.soltevo.storage.mongo.model.StorageBackend.class);
                        if (sbCount == 0) {
                            this.mongoTemplate.remove(
                                    new Query()
                                            .addCriteria(Criteria.where("_id").is(backend.getParentStorageID())), Cluster.class);
                            logger.info("deleteStorageBackendByID: removed SVM and Cluster entry from db: SVM UUID {} : Cluster UUID: {}",
                                    backend.getStorageID(), backend.getParentStorageID());
                        } else {
                            logger.info("deleteStorageBackendByID: removed SVM entry from db: SVM UUID {}", backend.getStorageID());
                        }
                    }
                    logger.info("deleteStorageBackendByID: remove svm for StorageBackend:" + backend);
                    try {
                        // Child SVMs of a cluster backend keep their Svm document; both kinds have
                        // their discovered data and utility map entry cleared.
                        if (Objects.isNull(backend.getParentID())) {
                            this.mongoTemplate.remove(
                                    new Query()
                                            .addCriteria(Criteria.where("uuid").is(backend.getStorageID())),
                                    Svm.class);
                            logger.debug("deleteStorageBackendByID: remove SVM entry from SVM table done:" + backend.getStorageID());
                        }
                        logger.info("deleteStorageBackendByID: remove svm for StorageBackend:" + backend);
                        this.svmSBDiscovery.removeSVMDiscoveredData(backend.getStorageID());
                        // Clears the utility map entry for this storage ID and credentials ID,
                        // created earlier through putUtilityMap.
                        this.sbMapUtil.removeValueFromUtilityMap(backend.getStorageID(), backend.getCredentialsID());
                    } catch (Exception ex) {
                        logger.error("removeStorageBackendBySvmUuid: Exception ", ex);
                        // Reported as a Delete operation failure with the cause's localized
                        // message.
                        throw new StorageServiceGenericException(this.messagesLoadConfig.getMessage("storage.backend.operation.failed",
                                "Delete", ex.getLocalizedMessage()), "Storage Backend");
                    }
                } else {
                    logger.info("deleteStorageBackendByID: remove Cluster for StorageBackend:" + backend);
                    // Cluster deletion decides per SVM what survives; see
                    // removeClusterDiscoveredData.
                    removeClusterDiscoveredData(backend);
                }
            }
            // Runs on both paths, including the shared-data case where nothing else was removed.
            this.storageBackendRepository.delete(backend);
            logger.info("deleteStorageBackendByID: Finished StorageBackend:");
        } else {
            logger.error("deleteStorageBackendByID: Storage Backend not found");
            // The same not-found exception as getStorageBackendByID, so callers can treat both
            // alike.
            throw new DBResourceEntryMissingException(
                    this.messagesLoadConfig.getMessage("storage.backend.id.not.found"), "Storage Backend");
        }
    }


    /**
     * Removes a cluster backend's discovered data while keeping SVMs that still have backends of
     * their own. Those SVMs' backends lose parentID, turning them into top-level backends that the
     * parentID-absent queries of scheduled discovery and cleanup pick up; other SVMs and their
     * data are removed. Example: SVMs A and B, with A directly onboarded: A stays and is detached,
     * B is removed, and the cluster record is cut down instead of deleted.
     */
    private void removeClusterDiscoveredData(com.soltevo.storage.mongo.model.StorageBackend clusterBackend) throws URISyntaxException, OperationNotAllowedException, NoSuchMessageException, StorageServiceGenericException {
        
        logger.info("removeClusterDiscoveredData: Service Layer Start: Cluster UUID: {}",clusterBackend.getStorageID());
		
        try {
            List<Svm> svms = ontapSVMRepository.findByclusterUuid(clusterBackend.getStorageID());
            // Becomes true once any SVM of the cluster still has a backend, and decides below
            // whether a minimal cluster record is kept or the record is removed.
            Boolean isClusterRecordRequired = false;
            for(Svm svm : svms){
			    Long svmSBCount = this.mongoTemplate.count(
                    new Query().addCriteria(Criteria.where("storageID")
                                                    .is(svm.getUuid())),
                    com.soltevo.storage.mongo.model.StorageBackend.class);			
                // Counting by storage ID finds direct SVM backends and tenant child backends
                // alike; all of them are kept and detached.
                if(svmSBCount >= 1){
                    this.mongoTemplate.updateMulti(
                    new Query().addCriteria(Criteria.where("storageID")
                                                    .is(svm.getUuid())),
                    new Update().unset("parentID"), 
                    com.soltevo.storage.mongo.model.StorageBackend.class);
                    isClusterRecordRequired = true;
                }else{
			        this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("uuid")
                                                    .is(svm.getUuid())),
                        Svm.class);
                    // Discovered data of an SVM without backends goes together with its Svm
                    // document.
                    svmSBDiscovery.removeSVMDiscoveredData(svm.getUuid());
                    logger.info("removeClusterDiscoveredData: removed svm discovered data: SVM UUID: {}",svm.getUuid());
                }
            }
            if(isClusterRecordRequired){
                logger.info("removeClusterDiscoveredData: cluster minimal data record is required for direct svm case: Cluster UUID: {}",clusterBackend.getStorageID());
                //Save Minimal cluster data
				Cluster clusterDBEntity = ontapClusterRepository.findByuuid(clusterBackend.getStorageID());
				if(Objects.nonNull(clusterDBEntity)){
					// The replacement carries only uuid, name, version and state, so nodes, space,
					// platform and other discovered detail are not written back.
					Cluster updatedClusterDBEntity = new Cluster();
					updatedClusterDBEntity.setUuid(clusterDBEntity.getUuid());
					updatedClusterDBEntity.setName(clusterDBEntity.getName());
					updatedClusterDBEntity.setVersion(clusterDBEntity.getVersion());
					updatedClusterDBEntity.setState(clusterDBEntity.getState());
					ontapClusterRepository.save(updatedClusterDBEntity);
					logger.info("removeClusterDiscoveredData: cluster minimal data record is saved in db for direct svm case: Cluster UUID: {}",clusterBackend.getStorageID());
				}
			}else{
                //Remove cluster data
                this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("_id")
                                                    .is(clusterBackend.getStorageID())),
                        Cluster.class);
                logger.info("removeClusterDiscoveredData: removed cluster record: Cluster UUID: {}",clusterBackend.getStorageID());
            }			
			// Cluster-scoped collections are removed whether or not the minimal record was kept.
			// The criterion field differs per model (clusterUuid, clusterUUID, cluster.uuid) and
			// has to match the field each document class stores, since a criterion on an absent
			// field matches no documents.
			this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUuid")
                                                    .is(clusterBackend.getStorageID())),
                    Aggregate.class);
			this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUUID")
                                                    .is(clusterBackend.getStorageID())),
                    SnapshotPolicy.class);
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUUID")
                                                    .is(clusterBackend.getStorageID())),
                    SnapMirrorPolicy.class);
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("clusterUUID")
                                                    .is(clusterBackend.getStorageID())),
                    Schedule.class);
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("cluster.uuid")
                                                    .is(clusterBackend.getStorageID())),
                    SVMPeer.class); 
            this.mongoTemplate.remove(
                    new Query().addCriteria(Criteria.where("cluster.uuid")
                                                    .is(clusterBackend.getStorageID())),
                    ClusterPeer.class);
            this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("cluster.uuid")
                                                        .is(clusterBackend.getStorageID())),
                        LogicalInterface.class);
            this.mongoTemplate.remove(
                        new Query().addCriteria(Criteria.where("cluster.uuid")
                                                        .is(clusterBackend.getStorageID())),
                        StorageAvailabilityZone.class);  
            
            // The cluster's utility map entry is cleared last, after every database removal has
            // gone through.
            sbMapUtil.removeValueFromUtilityMap(clusterBackend.getStorageID(),clusterBackend.getCredentialsID());
        } catch (Exception ex) {
            logger.error("removeClusterDiscoveredData: Exception ", ex);
            // Any failure above is reported as a Delete failure; removals already made stay made,
            // since nothing here restores them.
            throw new StorageServiceGenericException(
            messagesLoadConfig.getMessage("storage.backend.operation.failed", "Delete", ex.getLocalizedMessage()), "Storage Backend");
        }
        logger.info("removeClusterDiscoveredData: Service Layer End"); 
    }

    /**
     * get all Storage Backends service layer method.
     */
    @Override
    public StorageBackends getAllStorageBackends(final Map<String, Object> params  )  throws Exception  {
        // Applies params through QueryUtil to the backend query, then loads every cluster into a
        // map by UUID so each backend's conversion finds its cluster by storage ID. SVM backends
        // find no entry, since their storage ID is an SVM UUID, and are converted with a null
        // cluster.
        logger.info("getAllStorageBackends: Started for params:" + params.toString());
        List<com.soltevo.storage.mongo.model.StorageBackend> backends = new ArrayList<>();
        Map<String, Cluster> clusterMap = new HashMap<>() ;
        StorageBackends responseDTO = new StorageBackends();
        Query query = new Query();
        try {
            // Filters come only from params; cleanupStorageBackendResources calls this with an
            // empty map just to learn whether any backend exists.
            queryUtil.generateQueryUtility(query, params);
            backends = this.mongoTemplate.find(query, com.soltevo.storage.mongo.model.StorageBackend.class);

            Query cquery = new Query();
            // All clusters are read with an empty query whatever params holds, so the map can
            // include clusters of backends that were filtered out.
            List<Cluster>  clusters = this.mongoTemplate.find(cquery, Cluster.class);
            if (CollectionUtils.isNotEmpty(clusters)) {
                for (Cluster cluster : clusters) {
                    clusterMap.put(cluster.getUuid(), cluster);
                }
            }
            logger.debug("getAllStorageBackends: GET All backends: body " + backends);
        } catch (DBResourceEntryMissingException ex) {
            // A missing-data signal returns an empty response whose record list and count were
            // never set, instead of an error.
            logger.error("getAllStorageBackends: ServiceLayer : No data found in the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
            return responseDTO;
        } catch (Exception ex) {
            // Other failures become DBOperationFailedException, with the database-failure message
            // followed directly by the cause's message.
            logger.error("getAllStorageBackends: ServiceLayer : unable to connect to the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
             // DBOperationFailed shall be returned if not able to query DB
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm.uuid");
        }

        logger.debug("getAllStorageBackends: ServiceLayer: Backends in db " + (backends != null));
        List<StorageBackend> listStorageBackendsResponse = new ArrayList<>();
        // Convert the Storage Backend to API Model
        for (com.soltevo.storage.mongo.model.StorageBackend backend : backends) {
            logger.debug("getAllStorageBackends: ServiceLayer: clusterMap " + clusterMap);
            StorageBackend response = this.storageBackendONTAPDBMapper.ConvertDbModelToApiModel(backend, clusterMap.get(backend.getStorageID()), sbMapUtil);
            listStorageBackendsResponse.add(response);
        }
        // The count always equals the number of converted records; every backend the query
        // returned is converted.
        responseDTO.setNumRecords(listStorageBackendsResponse.size());
        responseDTO.setRecords(listStorageBackendsResponse);
        logger.info("getAllStorageSystem: Service Layer Finished");
        return responseDTO;
    }

    /**
     * Get Storage Backend By ID implementation.
     *
     * @param id
     */
    @Override
    public StorageBackend getStorageBackendByID(String id) throws Exception {

        logger.info("getStorageBackendByID: Started for id:" + id );
        // Validate whether storage backend for the id exist in the DB.

        com.soltevo.storage.mongo.model.StorageBackend backend = this.storageBackendRepository.findById(id);
        // An unknown ID raises DBResourceEntryMissingException with the not-found message.
        if (Objects.isNull(backend)) {
            logger.error("getStorageBackendByID: Storage Backend not found");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("storage.backend.id.not.found"), "Storage Backend");
        }
        // Only cluster backends get their cluster record for conversion; SVM backends are
        // converted with null, matching getAllStorageBackends.
        Cluster cluster = null;
        if (StorageBackendScopeEnumeration.CLUSTER.value().equalsIgnoreCase(backend.getType())) {
            cluster = this.ontapClusterRepository.findByuuid(backend.getStorageID());
            logger.debug("getStorageBackendByID: cluster:{}", cluster);
        }
		
        // Convert the Storage Backend to API Model
        StorageBackend response = this.storageBackendONTAPDBMapper.ConvertDbModelToApiModel(backend, cluster, sbMapUtil);
        logger.info("getStorageBackendByID: Finished StorageBackend:" + response);
        return response;
    }

    /**
     * Modify Storage Backend By Id Service
     *
     * @param storageBackend
     */
    @Override
    public void modifyStorageBackendByID(String id , StorageBackend storageBackend) throws Exception {

        // Updates credentials, port and certificate of an existing backend. Missing payload values
        // are filled from the stored record or stored credentials, the hostname is always the
        // stored one, and the merged values are tried against the cluster endpoint before anything
        // is saved, so wrong credentials fail the call without changing the record. Storage ID,
        // type, name and parent links are never changed here.
        logger.info("modifyStorageBackendByID: started storageBackend:");
        com.soltevo.storage.mongo.model.StorageBackend backendPresent  = null;
        try {
                backendPresent = this.storageBackendRepository.findById(id);

            logger.debug("Storage Backend Service:modifyStorageBackendByID: storage backend in db " + (backendPresent != null));
            // Check if the Storage Backend already exist
            if (Objects.isNull(backendPresent)) {
                logger.error("Storage Backend Check in Storage Backend Service: Failed");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","Storage Backend"), "Storage Backend");
            }
            logger.info("modifyStorageBackendByID: backendPresent:" + backendPresent);

            // Tenant and running-discovery validation happen before any credential lookup, so a
            // rejected call never reads stored credentials.
            sbValidator.validateTenant(backendPresent,authUtil.getTenantId());
            sbValidator.validateDiscoveryRunning(backendPresent.getStorageID(),authUtil.getTenantId());
            //Getting the username from vault if not present in payLoad
            if(StringUtils.isEmpty(storageBackend.getUsername())){
                // A null or empty username keeps the current one, read through the stored
                // credentials ID.
                String username = sbMapUtil.getStorageBackendUserNameFromVault(backendPresent.getCredentialsID());
                storageBackend.setUsername(username);
            }
            //Getting the password from vault if not present in payLoad
            if(StringUtils.isEmpty(storageBackend.getPassword())){
                // The same rule for the password, fetched decoded so the auth header below can be
                // built from it.
                storageBackend.setPassword(sbMapUtil.getDecodedStorageBackendPasswordFromVault(backendPresent.getCredentialsID()));
            }
            //Keep existing port if not provided in the payLoad
            if(storageBackend.getPort()==null){
                // A null port keeps the stored port; the same holds for a null certificate just
                // below.
                storageBackend.setPort(backendPresent.getPort());
            }
            //Keep existing Security Certificate if not provided in the payLoad
            if(storageBackend.getSecurityCertificate()==null){
                storageBackend.setSecurityCertificate(backendPresent.getSecurityCertificate());
            }
            //Always use the stored hostname, ignoring the one in the payLoad
            storageBackend.setHostname(backendPresent.getHostname());            
        } catch (DBResourceEntryMissingException ex) {
            // The not-found exception thrown inside the try is caught here and rethrown with the
            // resource-not-found text concatenated with the original message.
            logger.error("modifyStorageBackendByID: ServiceLayer : resource not found in db : " + ex.getMessage() + "  Service Layer: Failed", ex);
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db") + ex.getMessage(), "Storage Backend");
        } catch (ResourceConflictException ex) {
            // Conflict and authorization failures raised by the validator pass through unchanged.
            logger.error("modifyStorageBackendByID: ServiceLayer : unable to run modify operation due to this exception" , ex);
            throw ex;
        } catch (UnauthorizedException ex) {
            logger.error("modifyStorageBackendByID: ServiceLayer : User is unauthorized." , ex);
            throw ex;
        } catch (Exception ex) {
            // Anything else, including credential lookup errors, is reported as an operation
            // failure naming this id.
            logger.error("modifyStorageBackendByID: ServiceLayer : unable to connect to the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
            throw new StorageServiceGenericException(messagesLoadConfig.getMessage("storage.backend.operation.failed", id, ex.getMessage()),"Storage Backend");

        }
        
        // Dozer builds a new document from the stored one; this copy is modified and saved,
        // keeping the stored ID, type, parent links and metadata.
        com.soltevo.storage.mongo.model.StorageBackend backendMongoModel = mapper.map(backendPresent,com.soltevo.storage.mongo.model.StorageBackend.class);        
        logger.debug("modifyStorageBackendByID: Get backend  for backend: " + backendMongoModel);

        // Built from the merged payload, so it carries either the new or the stored credentials.
        String authHeader = sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword());

        com.soltevo.storage.ontap.model.Cluster storageBackendObj=null;
        // The probe goes to the cluster endpoint for SVM-scoped backends too; success only
        // confirms that the host accepts these credentials.
        String storageBackendUri = this.storageUriAppenderUtil.createURI(storageBackend.getHostname(), storageBackend.getPort(), "/api/cluster");
        logger.debug("Storage Backend Service: modifyStorageBackendByID: REST path: " + storageBackendUri);
        // Call to fetch the details of the storage backend.

        try {

                storageBackendObj = clusterFeignClient.getClusterResponse(new URI(storageBackendUri), authHeader , Boolean.TRUE);
            
            logger.info("Storage Backend Service: modifyStorageBackendByID: storageBackendObj call completed: " + storageBackendObj.getName() );
        }catch (FeignException.Unauthorized ex) {
            // Error mapping shared by the REST probes in this class: 401 becomes
            // UnauthorizedException; RetryableException, which Feign raises for I/O failures such
            // as a refused connection or timeout, becomes a not-reachable error; other client
            // errors are reduced to text when the body is HTML, turned into a 404 message, or
            // rethrown unchanged. The Unauthorized catch has to come before FeignClientException
            // because it is a subclass of it.
            logger.error("Unauthorized Storage Backend Service:  Failed", ex);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"),"Storage Backend");
        } catch (RetryableException e) {
            logger.error("RetryableException Storage Backend Service:  Failed", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + e.getMessage(),"Storage Backend");
        } catch (FeignException.FeignClientException e) {
            logger.error("FeignClientException Storage Backend Service:  Failed", e);
            // The exception message, not the status, is checked for an HTML body;
            // Jsoup.parse(...).text() strips the markup so the message stays readable.
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + doc.text(),"Storage Backend");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + "[404 Not Found]","Storage Backend");
            } else {
                // Status, request, body and headers are carried over, so callers still see the
                // original client error.
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            // Errors from anything else, including an invalid URI, become the module's
            // FeignException carrying the original message.
            logger.error("Generic Exception Storage Backend Service:  Failed", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(),"Storage Backend");
        }
        logger.debug("Storage Backend Service: modifyStorageBackendByID: REST response " + storageBackendObj);

        // Save Storage Backend credentials in vault

        Boolean vaultUpdate = Boolean.TRUE;
        // The scope comes from the stored type string; fromValue maps it back to the enum that
        // putUtilityMap expects.
        StorageBackendScopeEnumeration scope = StorageBackendScopeEnumeration.fromValue(backendMongoModel.getType());
        // Keyed by the stored IDs and hostname but with the new port and credentials; the
        // credential ID it returns is written onto the record, replacing the stored one.
        StorageBackendMapModel sbMap = sbMapUtil.putUtilityMap(backendMongoModel.getId(),  backendMongoModel.getStorageID(), backendMongoModel.getParentID(), backendMongoModel.getParentStorageID(), backendMongoModel.getHostname(), storageBackend.getPort(), null, scope,
                storageBackend.getUsername(), storageBackend.getPassword(), vaultUpdate);

        backendMongoModel.setCredentialsID(sbMap.getCredentialId());
        backendMongoModel.setPort(storageBackend.getPort());
        logger.debug("Storage Backend Service: Setting the security certificate");
        // Always written, but the payload already holds the stored certificate when none was
        // supplied, so omitting it keeps the current value.
        backendMongoModel.setSecurityCertificate(storageBackend.getSecurityCertificate());
        
        // Relies on metadata being present, which addStorageBackend always sets.
        backendMongoModel.getMetadata().setUpdateTime(OffsetDateTime.now().toString());
        this.storageBackendRepository.save(backendMongoModel);
        logger.info("modifyStorageBackendByID Service Layer End");
    }

	
    /**
     * Decides whether the hostname addresses the whole cluster or one SVM by asking for the
     * network interface that owns the hostname's IP address. The default is CLUSTER; only a first
     * interface record whose scope is svm (any case) switches to SVM, and then that SVM's UUID and
     * name are copied onto the given document when the interface carries them.
     */
    public StorageBackendScopeEnumeration getStorageBackendType(StorageBackend storageBackend, com.soltevo.storage.mongo.model.StorageBackend storageBackendResponse)
            throws URISyntaxException {
        logger.info("getStorageBackendType: started");
        StorageBackendScopeEnumeration storageBackendscope = StorageBackendScopeEnumeration.CLUSTER;
        try {
            String authHeader = sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword());
            Map<String, Object> params = new HashMap<>();
            params.put("fields", Constants.queryParam);

            // The IP filter value is wrapped in %22, the URL encoding of a double quote, and the
            // fields parameter is left empty in the path before appendQueryFields adds
            // Constants.queryParam.
            String uri = storageUriAppenderUtil.createURI(storageBackend.getHostname(), storageBackend.getPort(),
                    "/api/network/ip/interfaces?ip.address=%22" + IPAddressUtil.extractIpAddress(storageBackend.getHostname()) + "%22&fields=");
            uri = storageUriAppenderUtil.appendQueryFields(uri, Constants.queryParam);
            logger.info("getStorageBackendType Service: REST path " + uri);
            IpInterfaceResponse interfaceResponse = netInterfaceFeignClient.getInterfaces(new URI(uri), authHeader);
            // No interface with that address is reported as not reachable with a 404 marker; the
            // generic catch below rethrows it with the same message.
            if (interfaceResponse.getRecords().isEmpty()) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + "[404 Not Found]", "Storage Backend");
            }
            logger.info("getStorageBackendType: GetInterfaces response: " + interfaceResponse);
            // Only the first record decides, so if several interfaces share the address the
            // response order picks the scope.
            String scope = interfaceResponse.getRecords().get(0).getScope();
            if (scope.equalsIgnoreCase("svm")) {
                storageBackendscope = StorageBackendScopeEnumeration.SVM;
                if (Objects.nonNull(interfaceResponse.getRecords().get(0).getSvm())
                        && Objects.nonNull(interfaceResponse.getRecords().get(0).getSvm().getUuid())) {
                    storageBackendResponse.setStorageID(interfaceResponse.getRecords().get(0).getSvm().getUuid());
                    storageBackendResponse.setName(interfaceResponse.getRecords().get(0).getSvm().getName());
                }
            }
        } catch (FeignException.Unauthorized ex) {
            // Same mapping as in modifyStorageBackendByID, with the storage-backend messages.
            logger.error("Unauthorized Storage Backend Service: Failed", ex);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage Backend");
        } catch (RetryableException e) {
            logger.error("RetryableException Storage Backend Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + e.getMessage(), "Storage Backend");
        } catch (FeignException.FeignClientException e) {
            logger.error("FeignClientException Storage Backend Service: End", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + doc.text(), "Storage Backend");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.backend.not.reachable") + "[404 Not Found]", "Storage Backend");
            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("Generic Exception Storage Backend Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage Backend");
        }
        logger.info("getStorageBackendType: Finished hostname: " + storageBackend.getHostname() + " is of scope: " + storageBackendscope);
        return storageBackendscope;
    }

    /**
     * Builds an unsaved Cluster entity from the cluster endpoint: name, UUID, state RUNNING, type
     * cluster, asymmetry, status from health, version and MetroCluster data. Versions that
     * isOntapxVersionSupported accepts trigger a second call with the disaggregated field list.
     * The response must carry version generation, major and minor, since each is converted with
     * toString.
     */
    public Cluster populateClusterDetails(ONTAPRestConnectionDetails storageBackend) throws URISyntaxException {
        Map<String, Object> params = new HashMap<>();
        params.put("fields", Constants.clusterFieldsQueryParam);

        com.soltevo.storage.ontap.model.Cluster obj = getONTAPCluster(storageBackend, params);

        Cluster clusterEntity = new Cluster();
        clusterEntity.setName(obj.getName());
        clusterEntity.setUuid(obj.getUuid());
        clusterEntity.setState(State.RUNNING.getValue());
        clusterEntity.setType(Type.cluster.getValue());
        // Asymmetry is stored as the inverse of san-optimized: a SAN-optimized system is not
        // asymmetric, and when the flag is absent isAsymmetric stays unset.
        if (obj.getSanOptimized() != null) {
            clusterEntity.setIsAsymmetric(!obj.getSanOptimized());
        }

        if (obj.getHealth() != null) {
            // Health is mapped to a status value and its reasons with the same two utilities that
            // statusPopulateSBTaskResponse uses.
            String clusterStatus = storageBackendStatusUtil.getStatus(obj.getHealth(), StorageBackendScopeEnumeration.CLUSTER);
            StorageBackendStatus status = new StorageBackendStatus();
            status.setValue(clusterStatus);
            status.setReasons(storageBackendStatusReasonUtil.getStatusReason(clusterStatus, StorageBackendScopeEnumeration.CLUSTER));
            clusterEntity.setStatus(status);
        }
        Version version = new Version();
        version.setGeneration(obj.getVersion().getGeneration().toString());
        version.setMajor(obj.getVersion().getMajor().toString());
        version.setMinor(obj.getVersion().getMinor().toString());
        version.setValue(obj.getVersion().getFull());

        clusterEntity.setVersion(version);
        // Mapped from the metrocluster part of the cluster response; addStorageBackend and
        // clusterPopulateSBTaskResponse may replace it with the dedicated endpoint's data.
        clusterEntity.setMetrocluster(metroclusterDBMapper.toDbModel(obj.getMetrocluster()));

        // The extended field list is requested only on versions that support it; other versions
        // leave disaggregated unset.
        if (storageBackendVersionUtil.isOntapxVersionSupported(version.getVersionString())) {
            // The map is cleared and reused so the second request carries only the new fields
            // value.
            params.clear();
            params.put("fields", Constants.clusterFieldsWithDisaggregatedQueryParam);
            obj = getONTAPCluster(storageBackend, params);
            if (obj.getDisaggregated() != null) {
                clusterEntity.setDisaggregated(obj.getDisaggregated());
            }
        }
        logger.info("populateClusterDetailForSVM: Finished");
        return clusterEntity;
    }


    /**
     * Reads the storage cluster endpoint and sets the entity's space: the efficiency ratio
     * whenever efficiency without snapshots is present, and available, used and total bytes from
     * block storage only for disaggregated clusters. A space object is set in every successful
     * case, possibly empty.
     */
    public void populateClusterSpaceDetails(ONTAPRestConnectionDetails storageBackend, Cluster clusterEntity) throws URISyntaxException {
        ClusterSpace clusterSpaceResponse;
        try {
            URI spaceURI = new URI(storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(), "/api/storage/cluster"));

            clusterSpaceResponse = storageClusterFeignClient.getStorageCluster(spaceURI, storageBackend.getAuthHeader());
            logger.info("populateClusterDetailForSVM: get cluster space details: REST response " + clusterSpaceResponse);

        } catch (FeignException.Unauthorized ex) {
            // Same error mapping as getONTAPCluster, with storage-system messages.
            logger.error("Unauthorized Storage System Service: Failed", ex);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage System");
        } catch (RetryableException e) {
            logger.error("RetryableException Storage System Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + e.getMessage(), "Storage System");
        } catch (FeignException.FeignClientException e) {
            logger.error("FeignClientException Storage System Service: End", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + doc.text(), "Storage System");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + "[404 Not Found]", "Storage System");

            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("populateClusterDetailForSVM: Generic Exception Storage System Service: End", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage System");
        }

        com.soltevo.storage.mongo.model.ClusterSpace clusterSpace = new com.soltevo.storage.mongo.model.ClusterSpace();
        if (null != clusterSpaceResponse && null != clusterSpaceResponse.getEfficiencyWithoutSnapshots()) {

            SpaceEfficiency spaceEfficiency = new SpaceEfficiency();
            // The ratio is a numeric wrapper converted with doubleValue.
            spaceEfficiency.setRatio(clusterSpaceResponse.getEfficiencyWithoutSnapshots().getRatio().doubleValue());
            if (clusterEntity.getDisaggregated() && null != clusterSpaceResponse.getBlockStorage()) {
                clusterSpace.setAvailableInBytes(clusterSpaceResponse.getBlockStorage().getAvailable());
                clusterSpace.setUsedInBytes(clusterSpaceResponse.getBlockStorage().getPhysicalUsed());
                clusterSpace.setTotalInBytes(clusterSpaceResponse.getBlockStorage().getSize());
            }
            clusterSpace.setEfficiency(spaceEfficiency);
        }
        clusterEntity.setSpace(clusterSpace);
        logger.info("populateClusterDetailForSVM: Finished");

    }

    /**
     * Returns the health string from the cluster endpoint, or null when the response is null.
     * Errors come through getONTAPCluster's mapping, which statusPopulateSBTaskResponse turns into
     * UNREACHABLE or UNKNOWN.
     */
    public String getONTAPClusterHealth(ONTAPRestConnectionDetails storageBackend) throws URISyntaxException {
        logger.info("Storage Backend Service getClusterHealth: Started");

        String clusterHealth = null;

        Map<String, Object> params = new HashMap<>();
        params.put("fields", Constants.clusterHealthQueryParam);
        com.soltevo.storage.ontap.model.Cluster clusterResponse = getONTAPCluster(storageBackend, params);

        if (null != clusterResponse) {
            clusterHealth = clusterResponse.getHealth();
        }

        logger.info("Storage Backend Service getClusterHealth: Finished");

        return clusterHealth;
    }

    /**
     * Requests only the version fields; each part is copied when present and otherwise left null,
     * so callers get a Version object even when the response lacks one. isOntapVersionSupported
     * later parses these parts with Integer.parseInt.
     */
    public Version getONTAPClusterVersion(ONTAPRestConnectionDetails storageBackend) throws URISyntaxException {
        logger.info("Storage Backend Service getClusterVersion: Started");
        Version version = new Version();

        Map<String, Object> params = new HashMap<>();
        params.put("fields", Constants.clusterVersionQueryParam);
        com.soltevo.storage.ontap.model.Cluster clusterResponse = getONTAPCluster(storageBackend, params);

        if (null != clusterResponse && null != clusterResponse.getVersion()) {
            if (null != clusterResponse.getVersion().getGeneration()) {
                version.setGeneration(clusterResponse.getVersion().getGeneration().toString());
            }
            if (null != clusterResponse.getVersion().getMajor()) {
                version.setMajor(clusterResponse.getVersion().getMajor().toString());
            }
            if (null != clusterResponse.getVersion().getMinor()) {
                version.setMinor(clusterResponse.getVersion().getMinor().toString());
            }
            if (null != clusterResponse.getVersion().getFull()) {
                version.setValue(clusterResponse.getVersion().getFull());
            }
        }

        logger.info("Storage Backend Service getClusterVersion: version - " + version);

        return version;
    }

    /**
     * Shared GET of the cluster endpoint with caller-chosen params, used for version, health and
     * full details. 401 becomes UnauthorizedException, I/O failures a not-reachable
     * FeignException, HTML client errors are reduced to text, 404 becomes a not-reachable message,
     * other client errors are rethrown with status and body, and anything else is wrapped with its
     * message.
     */
    public com.soltevo.storage.ontap.model.Cluster getONTAPCluster(ONTAPRestConnectionDetails storageBackend, Map<String, Object> params) throws URISyntaxException {
        logger.info("getONTAPCluster: Started");
        com.soltevo.storage.ontap.model.Cluster clusterResponse;
        try {
            String clusterURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(), "/api/cluster");

            String clusterURIWithQuery = storageUriAppenderUtil.appendURI(clusterURI, params);

            clusterResponse = clusterFeignClient.getClusterResponse(new URI(clusterURIWithQuery), storageBackend.getAuthHeader(), Boolean.TRUE);
            logger.debug("getONTAPCluster: get Cluster REST response {}", clusterResponse);
        } catch (FeignException.Unauthorized e) {
            logger.error("getONTAPCluster: Unauthorized ", e);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage System");
        } catch (RetryableException e) {
            logger.error("getONTAPCluster: RetryableException ", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + e.getMessage(), "Storage System");
        } catch (FeignException.FeignClientException e) {
            logger.error("getONTAPCluster: FeignClientException ", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + doc.text(), "Storage System");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + "[404 Not Found]", "Storage System");
            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("getONTAPCluster: Generic Exception", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage System");
        }
        logger.info("getONTAPCluster: Finished");
        return clusterResponse;
    }

    /**
     * Reads the MetroCluster endpoint and converts the response to the service model. A 404
     * returns null; any other failure, authorization errors included, becomes
     * StorageServiceGenericException.
     */
    private MetroCluster getMetroClusterDetails(ONTAPRestConnectionDetails storageBackend) throws Exception {
        try {
            logger.info("getMetroClusterDetails: Started");
            String clusterURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
                    "/api/cluster/metrocluster");

            Metrocluster metroCluster = metroclusterFeignClient.getMetroCluster(new URI(clusterURI), storageBackend.getAuthHeader());
            logger.debug("getMetroClusterDetails: metroCluster - {}", metroCluster);

            MetroCluster metroclustermapperServiceModel = metroclustermapper.toServiceModel(metroCluster);
            logger.debug("getMetroClusterDetails: metroclustermapperServiceModel - {}", metroclustermapperServiceModel);

            logger.info("getMetroClusterDetails: Completed");
            return metroclustermapperServiceModel;
        } catch (FeignException.NotFound e) {
            // FeignException.NotFound is the FeignClientException subtype for status 404, so only
            // that status takes this path.
            logger.error("Failed to get metrocluster details. {}", e.getMessage());
            return null;
        } catch (Exception e) {
            logger.error("getMetroClusterDetails: Generic Exception", e);
            throw new StorageServiceGenericException(e.getMessage(), "Storage System");
        }
    }

    /**
     * Reads one SVM by UUID with only the state fields and returns the state value string, which
     * statusPopulateSBTaskResponse passes to storageBackendStatusUtil.getStatus with SVM scope.
     * Errors use the same mapping as getONTAPCluster.
     */
    public String getONTAPSvmState(ONTAPRestConnectionDetails storageBackend, String uuid) throws URISyntaxException {
        logger.info("Storage Backend Service getONTAPSvmState: Started");
        com.soltevo.storage.ontap.model.Svm svmStateResponse;
        try {
            String svmURI = storageUriAppenderUtil.createURI(storageBackend.getHostName(), storageBackend.getPort(),
                    "/api/svm/svms/" + uuid);
            Map<String, Object> params = new HashMap<>();
            params.put("fields", Constants.svmStateQueryParam);
            String svmStateURI = storageUriAppenderUtil.appendURI(svmURI, params);

            svmStateResponse = svmFeignClient.getSVMById(new URI(svmStateURI), storageBackend.getAuthHeader());
            logger.debug("getONTAPSvmState: get SVM REST response " + svmStateResponse);

        } catch (FeignException.Unauthorized e) {
            logger.error("Storage Backend Service: Unauthorized ", e);
            throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage System");
        } catch (RetryableException e) {
            logger.error("Storage Backend Service: RetryableException ", e);
            throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + e.getMessage(), "Storage System");
        } catch (FeignException.FeignClientException e) {
            logger.error("Storage Backend Service: FeignClientException ", e);
            if (e.getLocalizedMessage().contains("<body>")) {
                Document doc = Jsoup.parse(e.contentUTF8());
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + doc.text(), "Storage System");
            } else if (e.getLocalizedMessage().contains("[404 Not Found]")) {
                throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable") + "[404 Not Found]", "Storage System");
            } else {
                throw new FeignException.FeignClientException(e.status(), e.getLocalizedMessage(), e.request(), e.content(), e.responseHeaders());
            }
        } catch (Exception e) {
            logger.error("Storage Backend Service getONTAPSvmState: Generic Exception ", e);
            throw new com.soltevo.storage.exception.FeignException(e.getMessage(), "Storage System");
        }
        logger.info("Storage Backend Service getONTAPSvmState: Finished");
        return svmStateResponse.getState().getValue();
    }


    /**
     * Starts discovery of every top-level backend. The uber job is created synchronously and its
     * ID returned at once; map building, sub-job creation and the privilege and status jobs run on
     * a background thread. Failures there only mark the uber job Failed; a failure while creating
     * the job becomes DiscoveryException.
     */
    @Override
    public Long initiateScheduledDiscovery(StorageDiscovery storageDiscovery) throws URISyntaxException {
        logger.info("initiateScheduledDiscovery: start");
        StorageJob response = new StorageJob();
        // Keyed by storage ID; cluster entries later receive their job ID so SVM sub-jobs can use
        // it as parent.
        Map<String, SBJobInfo> clusterMap = new ConcurrentHashMap<>();
        Map<String, SBJobInfo> svmMap = new ConcurrentHashMap<>();

        Job uberJobResponse = null;
        Long uberJobID = null;
        try {
            //Creating uberJob
            uberJobResponse =
                    createJob(null,
                            null,
                            "Performing Storage Backend Discovery for all Storage Backends",
                            "Scheduled discovery for all Storage Backends", null, null);
            
            uberJobID = uberJobResponse.getId();
            // Create a new thread to execute long-running code
            String jobId = ThreadContext.get("jobId");
            // Log4j ThreadContext values are thread-local, so they are captured here and re-put
            // inside the async task to keep job, task and correlation IDs in its log lines.
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");
            // A fresh executor per call; it is shut down right after the task is handed to it, so
            // nothing else can be submitted.
            ExecutorService executorService = Executors.newFixedThreadPool(threadpoolSize);
            // An effectively final copy for the lambda to capture.
            Long finalUberJobID = uberJobID;
            CompletableFuture.runAsync(() -> {
                try {
                    //setting  thread-context values from parent thread
                    ThreadContext.put("jobId",jobId);
                    ThreadContext.put("taskId",taskId);
                    ThreadContext.put("correlationId",correlationId);

                    //find all the top-level storage backends in db
                    List<com.soltevo.storage.mongo.model.StorageBackend> backends = mongoTemplate.find(new Query().addCriteria(
                                            Criteria.where("parentID").exists(false))
                                    .with(Sort.by("type")),
                            com.soltevo.storage.mongo.model.StorageBackend.class);

                    // Top-level means no parentID field; SVM backends attached to a cluster are
                    // reached through the cluster's expansion in addSVMstoMap instead. Sorting by
                    // type groups the backends of each scope together in processing order.
                    logger.debug("initiateScheduledDiscovery: Storage Backends in db: " + (null != backends));

                    // Each backend is added independently; failures in its SVM expansion are
                    // logged inside addStorageBackendtoMap and don't stop the loop.
                    if (CollectionUtils.isNotEmpty(backends)) {
                        for (com.soltevo.storage.mongo.model.StorageBackend backend : backends) {
                            addStorageBackendtoMap(clusterMap, svmMap, backend);
                        }
                        // Cluster and SVM sub-jobs are published before the privilege and status
                        // jobs; both of those get a null ID list, which their handlers read as all
                        // backends.
                        createAndPublishJobForStorageBackend(finalUberJobID, clusterMap, svmMap);

                        //creating sub-job for Privilege discovery
                        privilegeDiscoverySubJobPublisher(finalUberJobID, null, null);
                        logger.info("initiateScheduledDiscovery: privilegeDiscoverySubJobPublisher called");
                        //creating sub-job for Status discovery
                        statusDiscoverySubJobPublisher(finalUberJobID, null, null);

                    } else {
                        // An empty database still closes the uber job, marked Failed at 100
                        // percent with a message, so it does not stay Running.
                        logger.info("initiateScheduledDiscovery: Marking discovery job " + finalUberJobID + " as complete since no storage backends were found");
                        jobUtility.updateJob(finalUberJobID, JobStatus.Failed, 100, false, null,
                                null, null, null, "No Storage Backends found");
                    }
                } catch (Exception e) {
                    logger.error("initiateScheduledDiscovery: Exception occured during scheduled discovery", e);
                    // Any exception in the background work marks the uber job Failed at 0 percent
                    // with the exception's message; a failure to update the job is only logged.
                    try {
                        if (finalUberJobID != null) {
                            jobUtility.updateJob(finalUberJobID, JobStatus.Failed, 0, false, null,
                                    null, null, null, e.getLocalizedMessage());
                        }
                    } catch (URISyntaxException ex) {
                        logger.error("initiateScheduledDiscovery: URISyntaxException occurred while updating job", ex);
                    }
                }
            }, executorService);
            // let the pool thread end once the submitted task is done
            executorService.shutdown();
        } catch (Exception e) {
            logger.error("initiateScheduledDiscovery: Exception occurred during job creation" , e);
            throw new DiscoveryException("Discovery Exception : " + e.getLocalizedMessage(), "Storage Discovery");
        }
        if (uberJobResponse != null) {
            response.setId(uberJobResponse.getId());
        }
        // The job ID is returned while the background work may still be running.
        return uberJobID;
    }

    /**
     * Adds one top-level backend to the discovery maps: first its SVMs through addSVMstoMap, whose
     * failures are logged and swallowed so one unreachable system doesn't stop the batch, then the
     * backend itself if it is a cluster. For cluster records with the same storage ID, a tenant
     * record replaces any earlier one and a global record never replaces an existing one. Example:
     * global then t1 leaves t1; t1 then global also leaves t1; t1 then t2 leaves t2.
     */
    private void addStorageBackendtoMap(Map<String, SBJobInfo> clusterMap,
                                        Map<String, SBJobInfo> svmMap,
                                        com.soltevo.storage.mongo.model.StorageBackend backend) throws Exception {
        logger.debug("addStorageBackendtoMap: start");

        try {

            //hit ontap to fetch all svms for the storage backend if its a cluster level backend
            //and add all the local svms
            addSVMstoMap(svmMap, backend);

        } catch (Exception e) {
            logger.error("StorageBackendsServiceImpl: addStorageBackendtoMap: error occurred while creating SB maps for storage backend: {}, Error: {}",
                    backend.getId(), e.getMessage());
        }


        // SVM-type backends are handled entirely by addSVMstoMap.
        if (backend.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
            // if the cluster with same storageID already exist in the list, don't overwrite it, and if the current
            //cluster belong to any tenants then add it in the list
            if (clusterMap.containsKey(backend.getStorageID())
                    && StringUtils.isBlank(backend.getMetadata().getTenantID())) {
                logger.debug("addStorageBackendtoMap: Storage Backend with same Storage ID is already present in map");
                return;
            }
            SBJobInfo jobInfo = new SBJobInfo();
            jobInfo.setStorageBackend(backend);
            // The entry is stored without a job ID; createAndPublishJobForStorageBackend or
            // cleanupStorageBackendResources fills it in.
            clusterMap.put(backend.getStorageID(), jobInfo);

        }

        logger.debug("addStorageBackendtoMap: end");
    }

    /**
     * Fills svmMap for one backend. An SVM backend is added only if its storage ID is absent. A
     * cluster is skipped entirely while its local MetroCluster mode is WAITING_FOR_SWITCHBACK;
     * otherwise a tenant cluster's SVMs are read live from the storage system and turned into
     * unsaved SVM entries, while a global cluster contributes the stored backends whose
     * parentStorageID is its UUID. Cluster-derived entries overwrite existing keys, so they win
     * over direct SVM entries regardless of processing order.
     */
    private void addSVMstoMap(Map<String, SBJobInfo> svmMap, com.soltevo.storage.mongo.model.StorageBackend storageBackend) throws Exception {
        logger.debug("addSVMstoMap: start");

        if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {

            // Connection details for the REST calls below come from the utility map model for this
            // storage ID and tenant.
            StorageBackendMapModel storageBackendMapModel = sbMapUtil.getStorageBackendDetail(storageBackend.getStorageID(),storageBackend.getMetadata().getTenantID(),StorageBackendScopeEnumeration.CLUSTER);

            // A null result or a missing local mode lets expansion continue.
            MetroCluster metroClusterDetails = getMetroClusterDetails(storageBackendMapModel.getRestConnectionDetails());
            logger.debug("addSVMstoMap: metroClusterDetails: {}", metroClusterDetails);
            if (metroClusterDetails != null
                    && metroClusterDetails.getLocal() != null
                    && metroClusterDetails.getLocal().getMode() != null
                    && metroClusterDetails.getLocal().getMode().equals(MetroClusterConfiguration.ModeEnum.WAITING_FOR_SWITCHBACK)) {
                logger.info("addSVMstoMap: skipping as the svm is waiting for switchback");
                return;
            }
            //add all the local level SVms in map.
            //hit ONTAP to fetch all SVMs under storage backend

            if (storageBackend.getMetadata().getTenantID() != null) {
                //storage backend Local(Tenant) in nature fetch SVMs from ONTAP (Local in nature)
                logger.debug("addSVMstoMap : Cluster in local scope");
                // The stored cluster is needed for the UUID and IP that getSVMsFromOntap writes
                // onto the SVM documents; a missing record raises DBResourceEntryMissingException,
                // which addStorageBackendtoMap logs and swallows.
                Cluster cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageID());
                if (cluster == null) {
                    logger.error("addSVMstoMap: Cluster not found in DB");
                    throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
                }

                List<com.soltevo.storage.mongo.model.Svm> svms = getSVMsFromOntap(storageBackendMapModel, cluster);
                for (com.soltevo.storage.mongo.model.Svm svm : svms) {
                    // Built in memory only and never saved: these entries carry storage ID, name,
                    // type and parent links but no record ID, hostname or metadata. For SVM-type
                    // backends, shouldDiscoverSVMs and discoverySubJobPublisher read only type and
                    // parent fields, so the absent metadata is not read.
                    com.soltevo.storage.mongo.model.StorageBackend svmBackend = new com.soltevo.storage.mongo.model.StorageBackend();
                    svmBackend.setStorageID(svm.getUuid());
                    svmBackend.setName(svm.getName());
                    svmBackend.setType(StorageBackendScopeEnumeration.SVM.value());
                    svmBackend.setParentID(storageBackend.getId());
                    svmBackend.setParentStorageID(storageBackend.getStorageID());
                    SBJobInfo sbJobInfo = new SBJobInfo();
                    sbJobInfo.setStorageBackend(svmBackend);
                    svmMap.put(svm.getUuid(), sbJobInfo);
                }
            } else {
                //Global storage backend fetch SVMs from db (Global in nature)
                logger.debug("addSVMstoMap : Cluster in global scope");
                // Matching is by parentStorageID alone, so besides child backends it also picks up
                // direct SVM backends of any tenant, because setParentDetails gives them this
                // value too.
                List<com.soltevo.storage.mongo.model.StorageBackend> childBackends = mongoTemplate.find(new Query().addCriteria(
                                Criteria.where("parentStorageID").is(storageBackend.getStorageID())),
                        com.soltevo.storage.mongo.model.StorageBackend.class);
                for (com.soltevo.storage.mongo.model.StorageBackend childBackend : childBackends) {
                    logger.debug("Adding SVM Backend to the Map : " + childBackend.getStorageID());
                    SBJobInfo sbJobInfo = new SBJobInfo();
                    sbJobInfo.setStorageBackend(childBackend);
                    svmMap.put(childBackend.getStorageID(), sbJobInfo);
                }
            }
        } else {
            //SVM backend: add it unless it is already in the map
            logger.debug("addSVMstoMap : SVM in local scope");
            // A direct SVM already contributed by its cluster is not replaced, and a later cluster
            // put replaces a direct entry added earlier.
            if (!svmMap.containsKey(storageBackend.getStorageID())) {
                SBJobInfo sbJobInfo = new SBJobInfo();
                sbJobInfo.setStorageBackend(storageBackend);
                svmMap.put(storageBackend.getStorageID(), sbJobInfo);
            }
        }
        logger.debug("addSVMstoMap: end");
    }

    /**
     * Lists all SVMs from the storage system, keeps every one except those that are both stopped
     * and sync_destination, and returns the stored Svm documents for the kept UUIDs; SVMs not yet
     * stored are absent from the result. The matching documents are then stamped with this
     * cluster's UUID and IP. Example: three SVMs, one stopped sync destination and one not yet in
     * the database, return one document.
     */
    private List<com.soltevo.storage.mongo.model.Svm> getSVMsFromOntap(StorageBackendMapModel storageBackend, Cluster cluster) throws Exception {

        logger.info("getSVMsFromOntap started for storage ID: " + storageBackend.getStorageId());

        Map<String, Object> params = new HashMap<>();
        params.put("fields", DiscoveryConstants.ONTAP_VSERVER_QUERY_PARAMETERS);
        String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/svm/svms");
        baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
        SvmResponseOntap svmResponse = svmFeignClient.getAllSVM(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader());

        logger.debug("addSVMstoMap : Svms response from ontap: {}", svmResponse);
        List<String> ontapSvms = svmResponse.getRecords().stream()
                .filter(ontapSvm -> !ontapSvm.getState().equals(com.soltevo.storage.ontap.model.Svm.StateEnum.stopped)
                        || !ontapSvm.getSubtype().equals(com.soltevo.storage.ontap.model.Svm.SubtypeEnum.sync_destination))
                .map(ontapSvm -> ontapSvm.getUuid())
                .collect(Collectors.toList());
        List<com.soltevo.storage.mongo.model.Svm> svms = mongoTemplate.find(new Query().addCriteria(
                Criteria.where("uuid").in(ontapSvms)), com.soltevo.storage.mongo.model.Svm.class);

        // The update goes only to the database; the documents already read into svms don't carry
        // the new values.
        Update updateDefinition = new Update();
        updateDefinition.set("clusterUuid", cluster.getUuid());
        updateDefinition.set("clusterIp", cluster.getIp());
        mongoTemplate.updateMulti(new Query().addCriteria(Criteria.where("uuid").in(ontapSvms)), updateDefinition, com.soltevo.storage.mongo.model.Svm.class);
        logger.debug("addSVMstoMap : Svms response from DB: " + svms);

        return svms;
    }

    /**
     * Publishes one discovery sub-job per map entry. Cluster jobs come first because their IDs
     * parent SVM jobs. An SVM whose backend has a parentID and whose parent cluster is in this
     * batch runs under that cluster's job with sbParentdiscoveryRunning true, which stops it from
     * rediscovering SVM details itself; every other SVM runs directly under the uber job. Example:
     * a child SVM of cluster c1 in the batch goes under c1's job, a direct SVM under the uber job.
     */
    private void createAndPublishJobForStorageBackend(Long uberJobID,
                                                      Map<String, SBJobInfo> clusterMap,
                                                      Map<String, SBJobInfo> svmMap) throws URISyntaxException {

        Long parentJobID = null;
        Boolean sbParentdiscoveryRunning = false;
        logger.debug("createAndPublishJobForStorageBackend: Start");

        logger.debug("createAndPublishJobForStorageBackend: Storage Backends uberJobID: " + uberJobID);
        logger.debug("createAndPublishJobForStorageBackend: Storage Backends clusterMap: " + clusterMap);
        logger.debug("createAndPublishJobForStorageBackend: Storage Backends svmMap: " + svmMap);


        //cluster sub-jobs go under the uber-job; SVM sub-jobs go under their cluster's job when it is in the map

        for (Map.Entry<String, SBJobInfo> clusterMapSet : clusterMap.entrySet()) {
            com.soltevo.storage.mongo.model.StorageBackend backend = clusterMapSet.getValue().getStorageBackend();
            Job clusterJob = discoverySubJobPublisher(uberJobID, ResourceType.Cluster, backend, false);
            // The job ID is stored on the map entry for the SVM loop below to read.
            clusterMapSet.getValue().setJobID(clusterJob.getId());
        }

        for (Map.Entry<String, SBJobInfo> svmMapSet : svmMap.entrySet()) {
            // Both values are reset per entry so one SVM's parent choice doesn't carry over to the
            // next.
            parentJobID = uberJobID;
            sbParentdiscoveryRunning = false;
            com.soltevo.storage.mongo.model.StorageBackend backend = svmMapSet.getValue().getStorageBackend();
            if (StringUtils.isNotEmpty(backend.getParentID()) &&
                    clusterMap.containsKey(backend.getParentStorageID())) {
                // Looked up by parentStorageID, which is the key clusters were stored under in
                // clusterMap.
                parentJobID = clusterMap.get(backend.getParentStorageID()).getJobID();
                sbParentdiscoveryRunning = true;
            }
            discoverySubJobPublisher(parentJobID, ResourceType.StorageVirtualMachine, backend, sbParentdiscoveryRunning);
        }
        logger.debug("createAndPublishJobForStorageBackend: End");
    }

    /**
     * On-demand discovery of the listed storage IDs for one tenant. Creates the uber job,
     * optionally under parentJobId, returns its ID, and does the rest on a background thread with
     * the tenant set in thread-local context. The first storage ID without a backend for this
     * tenant marks the uber job Failed and stops the batch; otherwise the privilege and status
     * jobs are published for the collected backend IDs, followed by the discovery sub-jobs.
     */
    @Override
    public Long initiateOnDemandDiscovery(String tenantID, StorageDiscovery storageDiscovery, Long parentJobId) throws Exception {
        logger.info("initiateOnDemandDiscovery: start");
        Map<String, SBJobInfo> clusterMap = new ConcurrentHashMap<>();
        Map<String, SBJobInfo> svmMap = new ConcurrentHashMap<>();
        // Collects backend record IDs, not storage IDs, because the privilege and status handlers
        // query by record id.
        ArrayList<String> storageBackendIds = new ArrayList<>();
        Long uberJobID;
        try {
            //Creating uberJob
            Job uberJobResponse =
                    createJob(parentJobId,
                            null,
                            "Performing Storage Backend Discovery for the given Storage Backends",
                            JobType.Discovery.name() + " of given " + storageDiscovery.getStorageBackends().size() + " Storage Backends",
                            null, tenantID);
            // Only the returned object gets the tenant here; the job itself was created with
            // tenantID passed to createJob.
            uberJobResponse.setTenantId(tenantID);
            uberJobID= uberJobResponse.getId();
            // Create a new thread to execute long-running code
            String jobId = ThreadContext.get("jobId");
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");
            ExecutorService executorService = Executors.newFixedThreadPool(threadpoolSize);
            Long finalUberJobID = uberJobID;
            CompletableFuture.runAsync(() -> {
                // Background failures are only logged by the outer catch, because the caller
                // already holds the job ID.
                try {
                    //setting tenant-id in thread local copy
                    authUtil.setTenantIDinThreadLocal(tenantID);
                    //set parent thread context values in child thread
                    ThreadContext.put("jobId",jobId);
                    ThreadContext.put("taskId",taskId);
                    ThreadContext.put("correlationId",correlationId);

                    // discoverySubJobPublisher and createJob calls inside this task read the
                    // tenant through authUtil, which is why the task sets it in thread-local
                    // context before anything else.
                    for (StorageBackendToDiscover storageBackend : storageDiscovery.getStorageBackends()) {
                        com.soltevo.storage.mongo.model.StorageBackend backend = null;
                        try {
                            Query query = new Query();

                            Map<String, Object> params = new HashMap<>();
                            // Backends are matched by storage ID and tenant together, so a tenant
                            // discovers only its own records.
                            params.put("storageID", storageBackend.getStorageId().toString());
                            params.put("metadata.tenantID", tenantID);
                            query = queryUtil.generateQueryUtility(query, params);

                            backend = mongoTemplate.findOne(query,
                                    com.soltevo.storage.mongo.model.StorageBackend.class);

                            if (backend == null) {
                                logger.error("initiateOnDemandDiscovery: Storage Backend not found " + storageBackend.getStorageId());
                                // Raised for a storage ID with no matching record, then caught
                                // just below.
                                throw new DataNotFoundException(messagesLoadConfig.getMessage("storage.backend.id.not.found.in.db", storageBackend.getStorageId()), "Storage Backend");
                            }

                            logger.info("initiating on-demand Discovery for the Storage Backend Id: " + backend.getId() + ", Storage Id:" + backend.getStorageID() + " Tenant Id:" + tenantID);
                            //adding storage backend id to list for privilege and status discovery
                            storageBackendIds.add(backend.getId());
                            addStorageBackendtoMap(clusterMap, svmMap, backend);
                        } catch (Exception e) {
                            logger.error("Exception while initiateOnDemandDiscovery: " + e.getLocalizedMessage());
                            // Marks the uber job Failed at 1 percent with code 500 and rethrows,
                            // which ends the loop; backends already added to the maps are not
                            // published.
                            jobUtility.updateJob(uberJobResponse.getId(), JobStatus.Failed, 1, null, null,
                                    null, null, Integer.toString(500), e.getLocalizedMessage());

                            throw e;
                        }
                    }
                    logger.info("initiateOnDemandDiscovery: privilegeDiscoverySubJobPublisher called");

                    //creating privilege discovery job
                    privilegeDiscoverySubJobPublisher(finalUberJobID, storageBackendIds, tenantID);
                    // Here the privilege and status jobs are published before the discovery
                    // sub-jobs, the reverse of the scheduled path.
                    statusDiscoverySubJobPublisher(finalUberJobID, storageBackendIds, tenantID);
                    createAndPublishJobForStorageBackend(finalUberJobID, clusterMap, svmMap);

                } catch (Exception e) {
                    logger.error("initiateStorageBackendDiscovery: Exception occured during on-demand discovery", e);
                }
            }, executorService);
            // let the pool thread end once the submitted task is done
            executorService.shutdown();
        } catch (Exception e) {
            logger.error("initiateScheduledDiscovery: Exception occurred during job creation" , e);
            throw new DiscoveryException("Discovery Exception : " + e.getLocalizedMessage(), "Storage Discovery");
        }
        logger.info("initiateOnDemandDiscovery: end. " + uberJobID);
        return uberJobID;
    }

    /**
     * Creates one discovery sub-job and publishes its request on the discovery sub-job routing
     * key. The request copies the backend's identifiers, marks a global cluster with
     * isParentGlobal, and asks for SVM detail discovery per shouldDiscoverSVMs. Job creation
     * errors propagate unchanged; publish errors become DiscoveryException. Returns the job so a
     * cluster's ID can parent its SVM jobs.
     */
    private Job discoverySubJobPublisher(Long parentJob, ResourceType resourceType, com.soltevo.storage.mongo.model.StorageBackend backend,
                                         Boolean sbParentdiscoveryRunning) throws URISyntaxException {

        // The tenant comes from authUtil's current context, not from the backend record, so the
        // calling thread has to have it set.
        Job jobResponse = createJob(parentJob,
                backend.getStorageID(),
                "Performing Storage Backend Discovery with UUID - " + backend.getStorageID() + "( " + backend.getName() + " )",
                JobType.Discovery.name() + " - " + backend.getType() + " " + backend.getStorageID(),
                resourceType,
                authUtil.getTenantId());
        try {
            //creating message for discovery sub-job
            StorageBackendDiscoveryRequest storageDiscoveryRequest = new StorageBackendDiscoveryRequest();
            // parentJob is sent as a string, so it must be non-null; callers pass the uber job, a
            // cluster job or the current job's ID.
            storageDiscoveryRequest.setParentJobId(parentJob.toString());
            storageDiscoveryRequest.setJobId(jobResponse.getId().toString());
            storageDiscoveryRequest.setOperation(StorageBackendDiscoveryRequest.OperationEnum.discovery);
            storageDiscoveryRequest.setUuid(backend.getStorageID());
            storageDiscoveryRequest.setParentId(backend.getParentID());
            storageDiscoveryRequest.setType(backend.getType());
            storageDiscoveryRequest.setParentStorageId(backend.getParentStorageID());
            // Only a cluster with a blank tenant is flagged global;
            // executeShallowDiscoveryforCluster then skips cluster-level policies, schedules and
            // peers for it.
            if (backend.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())
                    && StringUtils.isBlank(backend.getMetadata().getTenantID())) {
                storageDiscoveryRequest.setIsParentGlobal(true);
            }
            if (shouldDiscoverSVMs(backend,sbParentdiscoveryRunning)) {
                storageDiscoveryRequest.setDiscoverSVMs(true);
            }
            // Each publish uses a fresh random UUID as its second argument; the label names the
            // backend scope.
            storageServicePublisher.publish(jobResponse.getId().toString(),
                    UUID.randomUUID().toString(),
                    StorageBackendScopeEnumeration.fromValue(backend.getType()) + " Discovery subJob",
                    false,
                    taskManagerProperty.getDiscovery_sb_task_sub_job_routing_key(),
                    null,
                    null,
                    false,
                    null,
                    storageDiscoveryRequest);
            return jobResponse;

        } catch (Exception e) {

            logger.error("Exception while initiateScheduledDiscovery: " + e.getLocalizedMessage());
            throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
        }
    }

    /**
     * Decides whether a sub-job also rediscovers SVM details. True for a tenant cluster, for an
     * SVM without parentID, and for an SVM whose parent cluster job is not running in this batch;
     * false for a global cluster and for a child SVM running under its cluster's job. Example: a
     * child SVM with its cluster in the batch gives false; the same SVM alone in an on-demand
     * batch gives true.
     */
    private boolean shouldDiscoverSVMs(com.soltevo.storage.mongo.model.StorageBackend backend,
        Boolean sbParentdiscoveryRunning) {
        return (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())
                && StringUtils.isNotBlank(backend.getMetadata().getTenantID()))
                || (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())
                        && StringUtils.isEmpty(backend.getParentID()))
                || (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())
                        && !sbParentdiscoveryRunning);
    }

    /**
     * Entry point for a delivered discovery sub-job. A cluster request gets shallow discovery; an
     * SVM request first publishes an SVM detail task when discoverSVMs is set, then deep
     * discovery. Requests of any other type do nothing. Exceptions are logged and rethrown
     * unchanged.
     */
    @Override
    public void discoverStorageBackendSubJob(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
        logger.info("discoveryStorageBackend start for Storage Backend with Storage ID : " + storageDiscoveryRequest.getUuid());
        try {
            if (storageDiscoveryRequest.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
                logger.info("discoveryStorageBackend: storageDiscoveryRequest: " + storageDiscoveryRequest);
                executeShallowDiscoveryforCluster(storageDiscoveryRequest, storageDiscoveryRequest.getDiscoverSVMs());

            } else if (storageDiscoveryRequest.getType().equals(StorageBackendScopeEnumeration.SVM.value())) {
                logger.debug("discoveryStorageBackend : Discovery for SVM");
                if (storageDiscoveryRequest.getDiscoverSVMs()) {
                    logger.debug("discoveryStorageBackend : Direct SVM use-case");
                    // The direct SVM case needs its SVM record discovered, alongside the deep
                    // discovery published just after.
                    populatingSBSVMDetailsWithTask(storageDiscoveryRequest);
                }
                executeDeepDiscoveryForSVM(storageDiscoveryRequest);
            }

        } catch (Exception ex) {
            logger.error("discoveryStorageBackend: Exception occured: ", ex);
            throw ex;
        }
    }

    /**
     * Creates the status job and publishes the ID list on the status routing key, where a null
     * list stands for all backends. Failures are only logged, and the method returns the created
     * job or null.
     */
    private Job statusDiscoverySubJobPublisher(Long parentJob, ArrayList<String> storageBackendIds, String tenantId) {
        Job jobResponse = null;
        try {
            jobResponse = createJob(parentJob, null, "Performing Storage Backend Status Discovery",
                    "Performing Storage Backend Status Discovery", null, tenantId);
            storageServicePublisher.publish(jobResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Performing Storage Backend Status Discovery Task", false,
                    taskManagerProperty.getDiscovery_populate_sb_status_data_routing_key(), null, null, false,
                    null,
                    storageBackendIds);
        } catch (Exception ex) {
            logger.error("Exception while publishing storage backend status discovery job/task: " + ex.getLocalizedMessage());
        }
        return jobResponse;
    }

    /**
     * Refreshes status for the listed backends, or for all when the list is null or empty. Each
     * backend gets its own pooled worker that probes the storage system, maps the result to a
     * status and reasons, stores them, and publishes a storage update event. The method returns
     * once all workers are queued; shutdown in finally does not wait for them.
     */
    @Override
    public void statusPopulateSBTaskResponse(String jobUuid, ArrayList<String> StorageBackendIdList) throws Exception {
        logger.info("In statusPopulateSBTaskResponse Callback: " + StorageBackendIdList);
        List<com.soltevo.storage.mongo.model.StorageBackend> storageBackendList;
        if (null != StorageBackendIdList && !StorageBackendIdList.isEmpty()) {
            logger.debug("populate status for specific storage backends: " + StorageBackendIdList);
            // The property id maps to the document's _id.
            storageBackendList = mongoTemplate.find(
                    new Query().addCriteria(Criteria.where("id").in(StorageBackendIdList)),
                    com.soltevo.storage.mongo.model.StorageBackend.class);
        } else {
            logger.debug("populate status for all storage backends");
            storageBackendList = mongoTemplate.findAll(com.soltevo.storage.mongo.model.StorageBackend.class);
        }
        // Pool size comes from status.discovery.thread.create.limit; a missing or non-numeric
        // property makes parseInt throw before any work starts.
        ExecutorService executor = Executors.newFixedThreadPool(Integer.parseInt(env.getProperty("status.discovery.thread.create.limit")));
        // The caller's tenant is captured here because authUtil keeps it per thread; each worker
        // sets it again before doing anything else.
        String tenantId = authUtil.getTenantId();
        try {
            for (com.soltevo.storage.mongo.model.StorageBackend sb : storageBackendList) {
                // Each worker's work is in runWithContext; sb is captured per iteration, so each
                // worker handles exactly one backend.
                ThreadContextRunnable callable = new ThreadContextRunnable () {
                    @Override
                    public void runWithContext() {
                        logger.debug("statusPopulateSBTaskResponse Callback: Thread " + Thread.currentThread().getName() + " starts for storage backend id " + sb.getId());
                        authUtil.setTenantIDinThreadLocal(tenantId);
                        String sbStatus                    = null;
                        List<String> reasons                   = new ArrayList<>();
                        try {
                            ONTAPRestConnectionDetails restConnectionDetails = new ONTAPRestConnectionDetails();
                            restConnectionDetails.setHostName(sb.getHostname());
                            restConnectionDetails.setPort(sb.getPort());
                            // Credentials come from stored secrets through the backend's
                            // credentials ID, not from the request.
                            restConnectionDetails.setAuthHeader(sbMapUtil.generateSBAuthHeaderUsingVault(sb.getCredentialsID()));
                            if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
                                logger.debug("calling get cluster for storage backend id: " + sb.getId());
                                // Cluster status is derived from health, SVM status from the SVM's
                                // state; a backend of any other type leaves sbStatus null, so
                                // nothing is written below.
                                String health = getONTAPClusterHealth(restConnectionDetails);
                                sbStatus = storageBackendStatusUtil.getStatus(health, StorageBackendScopeEnumeration.CLUSTER);
                                reasons = storageBackendStatusReasonUtil.getStatusReason(sbStatus, StorageBackendScopeEnumeration.CLUSTER);
                            } else if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())) {
                                logger.debug("calling get svm by uuid for storage backend id: " + sb.getId());
                                String state = getONTAPSvmState(restConnectionDetails, sb.getStorageID());
                                sbStatus = storageBackendStatusUtil.getStatus(state, StorageBackendScopeEnumeration.SVM);
                                reasons = storageBackendStatusReasonUtil.getStatusReason(sbStatus, StorageBackendScopeEnumeration.SVM);
                            }
                        } catch (UnauthorizedException e) {
                            // Failure mapping: authorization errors and the module's
                            // FeignException mark the backend UNREACHABLE with user-unauthorized
                            // or client-error reasons, anything else marks it UNKNOWN. The single
                            // reason is added to the empty list declared above.
                            logger.error("Error occurred during fetching the status for the storage backend: " +sb.getStorageID() + ". UnauthorizedException: " + e.getMessage());
                            sbStatus = StorageBackendStatusEnumeration.UNREACHABLE.value();
                            reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_USER_UNAUTHORIZED.value());
                        } catch (com.soltevo.storage.exception.FeignException e) {
                            logger.error("Error occurred during fetching the status for the storage backend: " +sb.getStorageID() + ". FeignException: " + e.getMessage());
                            sbStatus = StorageBackendStatusEnumeration.UNREACHABLE.value();
                            reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_CLIENT_ERROR.value());
                        } catch (Exception e) {
                            logger.error("Error occurred during fetching the status for the storage backend: " +sb.getStorageID() + ". Exception: " + e.getMessage());
                            sbStatus = StorageBackendStatusEnumeration.UNKNOWN.value();
                            reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_UNKNOWN_ERROR.value());
                        }
                        logger.info("statusPopulateSBTaskResponse Callback: storage backend {} status in db {}", sb.getId(), sb.getStatus());
                        logger.info("statusPopulateSBTaskResponse Callback: storage backend {} discovered status {} and reasons {}", sb.getId(), sbStatus, reasons);
                        // Only the status field is set, through updateFirst on _id, so the other
                        // fields of the stored record are not rewritten from the copy loaded at
                        // the start.
                        if (null != sbStatus) {
                            logger.info("statusPopulateSBTaskResponse Callback: updating storage backend {} status and reasons", sb.getId());
                            StorageBackendStatus status = new StorageBackendStatus();
                            status.setValue(sbStatus);
                            status.setReasons(reasons);
                            Query query = new Query().addCriteria(Criteria.where("_id").is(sb.getId()));
                            Update update = new Update();
                            update.set("status", status);
                            mongoTemplate.updateFirst(query, update, com.soltevo.storage.mongo.model.StorageBackend.class);
                            logger.debug("statusPopulateSBTaskResponse Callback: storage backend {} status and reasons updated", sb.getId());
                        }

                        //Publishing the Storage Backend status as a storage update event
                        logger.info("statusPopulateSBTaskResponse: storage backend uuid {}:  status {} and reasons: {}", sb.getStorageID(), sbStatus, reasons);
                        // The event lists the affected SVMs: every stored SVM of a tenant cluster,
                        // the SVM itself for an SVM backend, and nothing for a global cluster, in
                        // which case no event is published.
                        StorageUpdateEvent storageUpdateEvent=new StorageUpdateEvent();
                        ArrayList<StorageEntity> storageEntities=new ArrayList<>();
                        if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
                            if (StringUtils.isNotEmpty(sb.getMetadata().getTenantID())) {
                                ArrayList<Svm> svms= ontapSVMRepository.findByclusterUuid(sb.getStorageID());
                                for (Svm svm : svms) {
                                    StorageEntity storageEntity = new StorageEntity();
                                    storageEntity.setStorageUuid(svm.getUuid());
                                    storageEntity.setStorageType(StorageTypeEnum.SVM);
                                    storageEntities.add(storageEntity);
                                }
                            }
                        }else if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())) {
                            StorageEntity storageEntity = new StorageEntity();
                            storageEntity.setStorageUuid(sb.getStorageID());
                            storageEntity.setStorageType(StorageTypeEnum.SVM);
                            storageEntities.add(storageEntity);
                        }

                        // Create and publish Storage update event if storageEntities is not empty
                        if (!storageEntities.isEmpty()) {
                            storageUpdateEvent.setStorageList(storageEntities);
                            logger.info("statusPopulateSBTaskResponse: publishing storage update event: storage uuid {}, task payload {}", sb.getStorageID(), storageUpdateEvent);
                            // Published under the job UUID this callback received rather than a
                            // new job.
                            publishStorageUpdateEventTask(jobUuid, storageUpdateEvent);
                        }else {
                            logger.info("statusPopulateSBTaskResponse: no need to publish storage update event for storage uuid {} as storage list is empty", sb.getStorageID());
                        }
                        logger.debug("statusPopulateSBTaskResponse Callback: Thread " + Thread.currentThread().getName() + " ends for storage backend id " + sb.getId());
                    }
                };
                executor.execute(callable);
            }
        } catch (Exception e) {
            logger.error(e);
            throw e;
        } finally {
            // shutdown only stops new submissions; queued workers keep running after the method
            // returns.
            executor.shutdown();
        }
    }

    /**
     * Publishes a storage update event; failures are logged as warnings and swallowed, so a failed
     * publish doesn't end the worker with an exception.
     */
    private void publishStorageUpdateEventTask(String jobUuid, StorageUpdateEvent storageUpdateEvent){
        try {
            storageServicePublisher.publish(jobUuid, UUID.randomUUID().toString(), "Storage Update Event",
                    false, taskManagerProperty.getVpvcenter_storage_update_event_task_routing_key(), null, null, false,
                    null, storageUpdateEvent);
        } catch (Exception ex) {
            logger.warn("Exception while publishStorageUpdateEventTask", ex);
        }
    }

    /**
     * Same as statusDiscoverySubJobPublisher but on the privilege routing key; errors are logged
     * and the job, or null, is returned.
     */
    private Job privilegeDiscoverySubJobPublisher(Long parentJob, ArrayList<String> storageBackendIds, String tenantId) {
        Job jobResponse = null;
        try {
            jobResponse = createJob(parentJob, null, "Performing Storage Backend Privilege Discovery",
                    "Performing Storage Backend Privilege Discovery", null, tenantId);
            storageServicePublisher.publish(jobResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Performing Storage Backend Privilege Discovery Task", false,
                    taskManagerProperty.getDiscovery_populate_sb_privilege_data_routing_key(), null, null, false, null,
                    storageBackendIds);
        } catch (Exception ex) {
            logger.error("Exception while publishing storage backend status discovery job/task: " + ex.getLocalizedMessage());
        }
        return jobResponse;
    }

    /**
     * Recomputes privilege details for the listed backends, or all when the list is null or empty.
     * Three JSON resources named by configuration are read from the classpath once per call; the
     * API access maps are parsed once, the two role privilege maps per backend because parsing
     * takes the backend. A failing backend is logged and skipped, while a failure loading the
     * resources is logged and ends the method before any backend.
     */
    @Override
    public void privilegePopulateSBTaskResponse(ArrayList<String> StorageBackendIdList) throws Exception {
        logger.info("In privilegePopulateSBTaskResponse Callback: " + StorageBackendIdList);
        List<com.soltevo.storage.mongo.model.StorageBackend> storageBackendList;
        if (null != StorageBackendIdList && !StorageBackendIdList.isEmpty()) {
            logger.debug("populate privilege for specific storage backends: " + StorageBackendIdList);
            storageBackendList = mongoTemplate.find(
                    new Query().addCriteria(Criteria.where("id").in(StorageBackendIdList)),
                    com.soltevo.storage.mongo.model.StorageBackend.class);
        } else {
            logger.debug("populate privilege for all storage backends");
            storageBackendList = mongoTemplate.findAll(com.soltevo.storage.mongo.model.StorageBackend.class);
        }
        try {
            String jsonFilePath = env.getProperty("user.role.json.file.path");
            // A resource absent from the classpath yields a null stream, and wrapping null in
            // InputStreamReader throws NullPointerException, which the outer catch logs.
            InputStream inputStream = PrivilegeStorageBackendDiscovery.class.getClassLoader().getResourceAsStream(jsonFilePath);
            logger.debug("privilegePopulateSBTaskResponse: jsonFilePath: " + jsonFilePath);
            String jsonString;
            // Try-with-resources closes the reader and with it the stream; lines are joined with
            // newlines.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                jsonString = reader.lines().collect(Collectors.joining("\n"));
            }
            logger.info("privilegePopulateSBTaskResponse: jsonString: " + jsonString);
            
            // The second role file is parsed per backend in the same way as the first and passed
            // alongside it.
            String asar2JsonFilePath = env.getProperty("user.role.asar2.json.file.path");
            InputStream asar2InputStream = PrivilegeStorageBackendDiscovery.class.getClassLoader().getResourceAsStream(asar2JsonFilePath);
            logger.debug("privilegePopulateSBTaskResponse: jsonFilePath: " + asar2JsonFilePath);
            String asar2JsonString;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(asar2InputStream))) {
                asar2JsonString = reader.lines().collect(Collectors.joining("\n"));
            }
            logger.debug("privilegePopulateSBTaskResponse: jsonString: " + asar2JsonString);
            
            String apiPrivilegeJsonFilePath = env.getProperty("api.privilege.json.file.path");
            inputStream = PrivilegeStorageBackendDiscovery.class.getClassLoader().getResourceAsStream(apiPrivilegeJsonFilePath);
            logger.debug("privilegePopulateSBTaskResponse: apiPrivilegeJsonFilePath: " + apiPrivilegeJsonFilePath);
            String apiPrivilegeJsonString;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                apiPrivilegeJsonString = reader.lines().collect(Collectors.joining("\n"));
            }
            logger.info("privilegePopulateSBTaskResponse: apiPrivilegeJsonString: " + apiPrivilegeJsonString);

            Map<String, Map<List<String>, String>> apiAccessLevelsVersionMap = new HashMap<>();
            // Two maps come from the API privilege JSON, one whose inner map is keyed by lists of
            // strings and one of string lists; both are passed unchanged to every backend.
            apiAccessLevelsVersionMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileAndFetchApiAccessLevelsVersionMap(apiPrivilegeJsonString);

            Map<String, List<String>> globalApiAccessLevelsMap = new HashMap<>();
            globalApiAccessLevelsMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileAndFetchGlobalApiAccessLevelsMap(apiPrivilegeJsonString);

            for (com.soltevo.storage.mongo.model.StorageBackend sb : storageBackendList) {
                try {
                    logger.debug("PrivilegeStorageBackendDiscovery: privilege discovery for storage backend id: {} : start", sb.getId());
                    Map<String, Map<String, Map<String, Map<String, String>>>> jsonPrivilegeMap = new HashMap<>();
                    // Parsing takes the backend, so each backend gets its own privilege map from
                    // the same JSON text.
                    jsonPrivilegeMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileFetchPrivilegeMap(jsonString, sb);
                    Map<String, Map<String, Map<String, Map<String, String>>>> asar2JsonPrivilegeMap = new HashMap<>();
                    asar2JsonPrivilegeMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileFetchPrivilegeMap(asar2JsonString, sb);
                    // populateSBPrivilegeDetails applies the results for this backend; this method
                    // itself saves nothing.
                    privilegeStorageBackendDiscovery.populateSBPrivilegeDetails(sb, jsonPrivilegeMap, asar2JsonPrivilegeMap, apiAccessLevelsVersionMap, globalApiAccessLevelsMap);
                    logger.debug("PrivilegeStorageBackendDiscovery: privilege discovery for storage backend id: {} : end", sb.getId());
                } catch (Exception ex) {
                    logger.error("PrivilegeStorageBackendDiscovery: Exception while discovering privilege for storage backend id {} : {}", sb.getId(), ex.getLocalizedMessage());
                }
            }
        } catch (Exception ex) {
            logger.error("PrivilegeStorageBackendDiscovery: Exception while discovering storage backend privilege discovery: " + ex.getLocalizedMessage());
        }
    }

	/**
	 * Builds and creates a Discovery job in Running state that auto-completes, times out after
	 * job.manager.timeout.min minutes and routes failure and timeout to the discovery sub-job
	 * keys. The completion key depends on the kind: cluster sub-job, SVM sub-job, or the uber-job
	 * key for any other job with a parent; a job with neither, such as the scheduled uber job,
	 * gets none. Example: the status job (parent set, no resource type) gets the uber-job
	 * completion key.
	 */
	public Job createJob(Long parentJobId, String storageId, String jobName, String description, ResourceType resourceType,
			String tenantID) throws URISyntaxException {
		Job jobCreateRequest = new Job();
		jobCreateRequest.setName(jobName);
		jobCreateRequest.setJobType(JobType.Discovery);
		jobCreateRequest.setJobStatus(JobStatus.Running);
		jobCreateRequest.setDescription(description);
		jobCreateRequest.setFailedRoutingKey(taskManagerProperty.getDiscovery_sub_job_failed_routing_key());
		jobCreateRequest.setTimedoutRoutingKey(taskManagerProperty.getDiscovery_sub_job_timeout_routing_key());
		if (resourceType == ResourceType.Cluster) {
			jobCreateRequest.setCompletedRoutingKey(
					taskManagerProperty.getDiscovery_sb_cluster_sub_job_complete_routing_key());
		} else if (resourceType == ResourceType.StorageVirtualMachine) {
			jobCreateRequest.setCompletedRoutingKey(
					taskManagerProperty.getDiscovery_sb_svm_sub_job_complete_routing_key());
		} else if (parentJobId != null) {
			jobCreateRequest.setCompletedRoutingKey(
					taskManagerProperty.getDiscovery_sb_uber_job_complete_routing_key());
		}
		// storageId becomes the job's resource ID; uber, status and privilege jobs pass null.
		jobCreateRequest.setResourceId(storageId);
		jobCreateRequest.setPluginCode(PluginCode.VIRTUALIZATION);
		jobCreateRequest.setParentJobId(parentJobId);
		jobCreateRequest.setResourceType(resourceType);
		jobCreateRequest.setJobAutoComplete(Boolean.TRUE);
		// Integer.valueOf on the property: a missing or non-numeric value throws
		// NumberFormatException before the job request is sent.
		jobCreateRequest.setJobTimeoutMins(Integer.valueOf(env.getProperty("job.manager.timeout.min")));
		jobCreateRequest.setTenantId(tenantID);
		jobCreateRequest.setJobTags(JobType.Discovery.name());
		try {
			Job jobCreateResponse = jobUtility.JobCreate(jobCreateRequest);
			return jobCreateResponse;
		} catch (Exception ex) {
			logger.error("Exception occured while creating the job.", ex);
			// Logged and rethrown unchanged, so callers see the job utility's own exception.
			throw ex;
		}
	}

	/**
	 * Publishes every SVM-level discovery task under the request's job ID: parent cluster refresh
	 * first when discoverSVMs is set, then volumes, igroups, interfaces, export policies, LUNs,
	 * iSCSI and NFS services, snapmirror policies, SVM peers, schedules, snapshot policies,
	 * snapmirror relationships, NVMe namespaces and subsystems, and consistency groups. Each task
	 * is only published here. A publish failure throws DiscoveryException and the remaining tasks
	 * are not published.
	 */
	@Override
	public void executeDeepDiscoveryForSVM(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
		logger.info("Initiating deep discovery for SVM Storage Backend : " + storageDiscoveryRequest.getUuid());
		if(storageDiscoveryRequest.getDiscoverSVMs()) {
				populatingSBParentClusterDetailsWithTask(storageDiscoveryRequest);
		}
		populatingSBFlexVolsWithTask(storageDiscoveryRequest);
		populatingSBIgroupsWithTask(storageDiscoveryRequest);
		populatingSBNetInterfaceWithTask(storageDiscoveryRequest);
		populatingSBExportPolicyWithTask(storageDiscoveryRequest);
		populatingSBLunWithTask(storageDiscoveryRequest);
		populateSBSvmIscsiServiceWithTask(storageDiscoveryRequest);
		populateSBSvmNfsServiceWithTask(storageDiscoveryRequest);
		
		populatingSBSVMSnapmirrorPolicyWithTask(storageDiscoveryRequest);
		populateSVMPeersWithTask(storageDiscoveryRequest);
		populatingSBSVMScheduleWithTask(storageDiscoveryRequest);

		populatingSBSVMSnapshotPolicyWithTask(storageDiscoveryRequest);
		populatingSBSnapmirrorRelationshipsWithTask(storageDiscoveryRequest);

		populatingSBNvmeNamespacesWithTask(storageDiscoveryRequest);
		populatingSBNvmeSubsystemsWithTask(storageDiscoveryRequest);
		populatingSBConsistencyGroupsWithTask(storageDiscoveryRequest);
	}

	/**
	 * Publishes the cluster-level discovery tasks under the request's job: cluster details, nodes
	 * and aggregates, then SVM details unless the local MetroCluster waits for switchback, then
	 * availability zones and network interfaces, and for non-global clusters snapmirror policies,
	 * schedules, cluster peers and snapshot policies. The MetroCluster check is a live REST call
	 * made before publishing the SVM task.
	 */
	private void executeShallowDiscoveryforCluster(StorageBackendDiscoveryRequest storageDiscoveryRequest,
			boolean discoverAllSVMs) throws Exception {
		logger.info("Initiating executeShallowDiscoveryforCluster for Storage Backend : "
				+ storageDiscoveryRequest.getUuid());
			populatingSBClusterDetailsWithTask(storageDiscoveryRequest);
			populatingSBClusterNodeWithTask(storageDiscoveryRequest);
			populatingSBAggregateWithTask(storageDiscoveryRequest);
			
			// Looked up with the request's tenantId, whereas the task handlers below use
			// authUtil's current tenant.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
					storageDiscoveryRequest.getUuid(), 
					storageDiscoveryRequest.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
			
			MetroCluster metroClusterDetails = this.getMetroClusterDetails(storageBackend.getRestConnectionDetails());
			logger.debug("addSVMstoMap: metroClusterDetails: {}", metroClusterDetails);
				
			// SVM details are skipped while the local MetroCluster is waiting for switchback
			if ((metroClusterDetails == null ) || (metroClusterDetails.getLocal() == null)
					|| (metroClusterDetails.getLocal().getMode() == null)
					|| ((metroClusterDetails.getLocal().getMode().equals(MetroClusterConfiguration.ModeEnum.WAITING_FOR_SWITCHBACK)) == false)) {
				// A null MetroCluster result, a missing local block or a missing mode all count as
				// not waiting, so SVM details are published in those cases.
				populatingSBSVMDetailsWithTask(storageDiscoveryRequest);
			}
			populatingSBStorageAvailabilityZoneWithTask(storageDiscoveryRequest);
			populatingSBNetInterfaceWithTask(storageDiscoveryRequest);
			//Fetch the Cluster Level policies, schedules and peers only when the parent is not global
			if(!storageDiscoveryRequest.getIsParentGlobal()) {
				populatingSBClusterSnapmirrorPolicyWithTask(storageDiscoveryRequest);
				populatingSBClusterScheduleWithTask(storageDiscoveryRequest);
				populateClusterPeersWithTask(storageDiscoveryRequest);
				populatingSBClusterSnapshotPolicyWithTask(storageDiscoveryRequest);
			}
	}

	/**
	 * The task publishers below share one pattern: publish the unchanged request under its job ID
	 * with a fresh random UUID, a label naming resource and UUID, and a routing key from
	 * TaskManagerProperty; any failure becomes DiscoveryException. This one asks for the SVM's
	 * parent cluster record to be refreshed, and is published first in deep discovery.
	 */
	private void populatingSBParentClusterDetailsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Parent Cluster Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getParent_cluster_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBParentClusterDetailsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * iSCSI service task for the SVM, published after LUNs in deep discovery.
	 */
	private void populateSBSvmIscsiServiceWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Iscsi Service Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getSvm_iscsi_service_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populateSBSvmIscsiServiceTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * NFS service task for the SVM, published right after the iSCSI one.
	 */
	private void populateSBSvmNfsServiceWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Nfs Service Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getSvm_nfs_service_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populateSBSvmNfsServiceTask", ex);

			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * SVM peer task, published between the SVM snapmirror policy and schedule tasks.
	 */
	private void populateSVMPeersWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populateSVMPeersWithTask : Publishing SVMPeers task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Peers Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getSvm_peer_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSVMPeersWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * LUN task for the SVM, published after export policies.
	 */
	private void populatingSBLunWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Lun Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getLun_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBLunWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Export policy task for the SVM, published after network interfaces.
	 */
	private void populatingSBExportPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Export Policy Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getExportpolicy_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBExportPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Igroup task for the SVM, published right after volumes.
	 */
	private void populatingSBIgroupsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing IGroup Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getIgroup_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBIgroupsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Volume task, the first SVM task published when no parent refresh is requested.
	 */
	private void populatingSBFlexVolsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing FlexVolume Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), Boolean.valueOf(false),
					taskManagerProperty.getFlexvol_sb_data_routing_key(), null, null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBFlexVolsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Used for both clusters and SVMs; the label includes the request type, and
	 * netInterfacePopulateSBTaskResponse takes its lookup scope from that type.
	 */
	private void populatingSBNetInterfaceWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Network Interface Rediscovery " + storageDiscoveryRequest.getType()+"_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getNetinterface_sb_data_routing_key(), null,
					null,
					Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBNetInterfaceWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster detail task, the first one shallow discovery publishes.
	 */
	private void populatingSBClusterDetailsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Cluster Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getCluster_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterDetailsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster node task, published right after cluster details.
	 */
	private void populatingSBClusterNodeWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Cluster Node Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getCluster_node_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterNodeWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster peer task, published only for non-global clusters.
	 */
	private void populateClusterPeersWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populateClusterPeersWithTask : Publishing ClusterPeers task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Cluster Peers Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getCluster_peer_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingClusterPeersWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Aggregate task, published after nodes and before the MetroCluster check.
	 */
	private void populatingSBAggregateWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Aggregate Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getAggregate_sb_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBAggregateWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster and SVM snapmirror policy tasks share one routing key; only the label and the
	 * request itself differ.
	 */
	private void populatingSBClusterSnapmirrorPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBClusterSnapmirrorPolicyWithTask: Publishing SB Cluster Snapmirror Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapmirror Policy Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapmirror_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterSnapmirrorPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * SVM counterpart of the cluster snapmirror policy task, on the same routing key.
	 */
	private void populatingSBSVMSnapmirrorPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBClusterSnapmirrorPolicyWithTask: Publishing SB SVM Snapmirror Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapmirror Policy Rediscovery SVM_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapmirror_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMSnapmirrorPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster and SVM snapshot policy tasks likewise share one routing key.
	 */
	private void populatingSBClusterSnapshotPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBClusterSnapshotPolicyWithTask: Publishing SB Cluster Snapshot Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapshot Policy Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapshot_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterSnapshotPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * SVM snapshot policy task, on the shared snapshot policy key.
	 */
	private void populatingSBSVMSnapshotPolicyWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			logger.info("populatingSBSVMSnapshotPolicyWithTask: Publishing SB SVM Snapshot Policy Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapshot Policy Rediscovery SVM_" + storageDiscoveryRequest.getUuid(),
					Boolean.valueOf(false), taskManagerProperty.getSnapshot_policy_data_routing_key(), null,
					null, Boolean.valueOf(false), null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMSnapshotPolicyWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}


	/**
	 * Consistency group task, the last one deep discovery publishes.
	 */
	private void populatingSBConsistencyGroupsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBConsistencyGroupsWithTask: Publishing SB Consistency Groups Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Consistency Groups Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getConsistency_groups_data_routing_key(), null, null, false, null,storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBConsistencyGroupsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Snapmirror relationship task, published after SVM snapshot policies.
	 */
	private void populatingSBSnapmirrorRelationshipsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBSnapmirrorRelationshipsWithTask: Publishing SB Consistency Groups Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Snapmirror Relationships Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSnapmirror_relationships_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSnapmirrorRelationshipsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Published for cluster requests and, from discoverStorageBackendSubJob, for SVM requests that
	 * ask for SVM discovery; the label reads Cluster_ in both cases.
	 */
	private void populatingSBSVMDetailsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest)
			throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing SVM Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSvm_sb_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMDetailsWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster and SVM schedule tasks share one routing key as well.
	 */
	private void populatingSBClusterScheduleWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBClusterScheduleWithTask: Publishing SB Cluster Schedule Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Schedule Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSchedule_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBClusterScheduleWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * SVM schedule task, on the shared schedule key.
	 */
	private void populatingSBSVMScheduleWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBSVMScheduleWithTask: Publishing SB SVM Schedule Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Schedule Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getSchedule_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBSVMScheduleWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * NVMe namespace task, published before NVMe subsystems.
	 */
	private void populatingSBNvmeNamespacesWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			logger.info("populatingSBNvmeNamespacesWithTask: Publishing SB SVM Schedule Task");

			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing NVMe namespace Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getNvme_namespaces_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBNvmeNamespacesWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Unlike its siblings this declares throws Exception and reports failures with a
	 * subsystem-specific DiscoveryException label.
	 */
	private void populatingSBNvmeSubsystemsWithTask(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
		try {
			logger.info("populatingSBNvmeSubsystemsWithTask: Publishing SB SVM Schedule Task");
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing NVMe subsystem Rediscovery SVM_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getNvme_subsystems_discovery_routing_key(), null, null, false, null,
					storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception in populatingSBNvmeSubsystemsWithTask: ", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Nvme Subsystem Discovery");
		}
	}

	/**
	 * Availability zone task, published by shallow discovery right before network interfaces.
	 */
	private void populatingSBStorageAvailabilityZoneWithTask(final StorageBackendDiscoveryRequest storageDiscoveryRequest) throws URISyntaxException {
		try {
			storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
					"Performing Storage Availability Zone Rediscovery Cluster_" + storageDiscoveryRequest.getUuid(), false,
					taskManagerProperty.getStorage_availability_zone_data_routing_key(), null, null, false, null, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while populatingSBStorageAvailabilityZoneWithTask", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Handles a LUN task: resolves connection details with SVM scope and the caller's tenant,
	 * finds the related cluster record, and passes all three to LUN discovery. The cluster is the
	 * record itself for a cluster-type model, the parent cluster for an SVM with parentStorageId,
	 * and null otherwise. Any failure becomes DiscoveryException.
	 */
	@Override
	public void lunPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: lunPopulateTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("lunPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			Cluster cluster = null;
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && !StringUtils.isBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}
			lunSBDiscovery.populatingLunObject(storageBackend, storageDiscoveryRequest, cluster);
		} catch (Exception ex) {
			logger.error("lunPopulateSBTaskResponse: Exception while lunPopulateTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Same cluster resolution as lunPopulateSBTaskResponse, then volume discovery with the
	 * resolved cluster, which may be null.
	 */
	@Override
	public void flexVolumePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: flexVolumePopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("flexVolumePopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			Cluster cluster = null;
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && !StringUtils.isBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}
			logger.debug("StorageBackendDiscovery: flexVolumePopulateSBTaskResponse: ClusterDetails:" + cluster);

			flexVolSBDiscovery.populatingFlexVolumeObject(storageBackend, storageDiscoveryRequest, cluster);
			logger.debug("clusterDiscovery: flexVolumePopulateSBTaskResponse SubTask {} completed",
					storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while flexVolumePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Consistency group discovery runs only when isCGDiscoverySupported accepts the cluster's
	 * version string; unsupported versions return early without error. A cluster has to be
	 * resolved here because its version makes that decision.
	 */
	@Override
	public void consistencyGroupsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: consistencyGroupsPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("consistencyGroupsPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);

			Cluster cluster = null;
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && StringUtils.isNotBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}

			// Check for CG discovery support.
			if(!storageBackendVersionUtil.isCGDiscoverySupported(cluster.getVersion().getVersionString())){
				// Logged at error level, yet the task completes normally.
				logger.error("StorageBackendDiscovery: consistencyGroupsPopulateSBTaskResponse: CG Discovery is not supported on this version of ONTAP. Hence skipping. Cluster version:" + cluster.getVersion().getValue());
				return;
			}

			logger.debug("StorageBackendDiscovery: consistencyGroupsPopulateSBTaskResponse: ClusterDetails:" + cluster);

			consistencyGroupSBDiscovery.populatingConsistencyGroupsObject(storageBackend, storageDiscoveryRequest, cluster);
			logger.debug("svmDiscovery: consistencyGroupsPopulateSBTaskResponse SubTask {} completed",
					storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while consistencyGroupsPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Needs no cluster record; only connection details and the request are passed on.
	 */
	@Override
	public void snapmirrorRelationshipsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: snapmirrorRelationshipsPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("snapmirrorRelationshipsPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			smRelationshipSBDiscovery.populatingSnapmirrorRelationshipsObject(storageBackend, storageDiscoveryRequest);
			logger.debug("svmDiscovery: snapmirrorRelationshipsPopulateSBTaskResponse SubTask {} completed",
					storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while snapmirrorRelationshipsPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Unlike the other SVM handlers, the scope comes from the request type, because interface
	 * tasks are published for clusters and SVMs.
	 */
	@Override
	public void netInterfacePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: netInterfacePopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.fromValue(storageDiscoveryRequest.getType()));
			logger.debug("igroupPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			netInterfaceSBDiscovery.populatingFcAndIpInterfaceObject(storageBackend, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while netInterfacePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Delegates igroup and initiator discovery with SVM-scoped connection details.
	 */
	@Override
	public void igroupPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: igroupPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("igroupPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			igroupSBDiscovery.populatingIgroupInitatiator(storageBackend, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while igroupPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Same cluster resolution as lunPopulateSBTaskResponse before namespace discovery.
	 */
	@Override
	public void nvmeNamespacePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: nvmeNamespacePopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("nvmeNamespacePopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			Cluster cluster = null;
			if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
			} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM && !StringUtils.isBlank(storageBackend.getParentStorageId())) {
				cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
			}
			nvmeNamespaceDiscovery.populatingNvmeNamespaces(storageBackend, storageDiscoveryRequest, cluster);
		} catch (Exception ex) {
			logger.error("Exception while nvmeNamespacePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Delegates export policy discovery with SVM-scoped connection details.
	 */
	@Override
	public void exportPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: exportPolicyPopulateSBTaskResponse SubTask with Details - {}", storageDiscoveryRequest.getJobId());
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("exportPolicyPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
			exportPolicySBDiscovery.populatingExportPolicyObject(storageBackend, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception while exportPolicyPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}


	/**
	 * Availability zones are cluster-level: the stored cluster has to exist, and discovery runs
	 * only when isStorageAvailabilityZoneSupported accepts its version and disaggregated flag;
	 * otherwise the task returns quietly.
	 */
	@Override
	public void availabilityZonePopulateSBTaskResponse(
			final StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug("StorageBackendDiscovery: availabilityZonePopulateSBTaskResponse SubTask with Details - {}",
						storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("availabilityZonePopulateSBTaskResponse: storageBackendMapModel {}", storageBackend);

				Cluster cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageId());
				if (Objects.isNull(cluster)) {
					logger.error("availabilityZonePopulateSBTaskResponse: Cluster not found for uuid: {}",
							storageDiscoveryRequest.getUuid());
					throw new DiscoveryException("Cluster not found for uuid: " + storageDiscoveryRequest.getUuid(),
							"Storage Discovery");
				}
				if(!storageBackendVersionUtil.isStorageAvailabilityZoneSupported(
						cluster.getVersion().getVersionString(),
						cluster.getDisaggregated())){
					logger.error("StorageBackendDiscovery: availabilityZonePopulateSBTaskResponse: SAZ Discovery is not supported on this version of ONTAP. Hence skipping. Cluster version:{}",
							cluster.getVersion().getValue());
					return;
				}
				logger.debug("StorageBackendDiscovery: availabilityZonePopulateSBTaskResponse: ClusterDetails:{}", cluster);
				availabilityZoneStorageBackendDiscovery.populateStorageAvailabilityZone(storageBackend, storageDiscoveryRequest, cluster);
				
				logger.debug(
				"svmDiscovery: availabilityZonePopulateSBTaskResponse SubTask {} completed", storageDiscoveryRequest.getJobId());
		} catch (DiscoveryException e) {
			// DiscoveryException from the missing-cluster check is rethrown as is so its message
			// isn't wrapped again; every other failure is wrapped.
			throw e;
		} catch (Exception ex) {
			logger.error("Exception while availabilityZonePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Runs the availability zone update for the cluster ID that came with the task, after
	 * confirming the cluster is stored; the task is handed to the updater together with the ID.
	 */
	@Override
	public void sazUpdatePopulateSBTaskResponse(final Task task, String clusterId) {
		logger.info("svmDiscovery: sazUpdatePopulateSBTaskResponse SubTask {} started for clusterId {}", task.getJobId(), clusterId);
		try {
			Cluster cluster = ontapClusterRepository.findByuuid(clusterId);
			if (Objects.isNull(cluster)) {
				logger.error("sazUpdatePopulateSBTaskResponse: Cluster not found for uuid: {}",
					clusterId);
				throw new DiscoveryException("Cluster not found for uuid: " + clusterId,
					"Storage Discovery");
			}
			logger.debug("StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: ClusterDetails:{}", cluster);
			sazUpdateStorageBackendDiscovery.populateSazUpdate(task, clusterId);

			logger.debug(
				"svmDiscovery: sazUpdatePopulateSBTaskResponse SubTask {} completed for clusterId {}", task.getJobId(), clusterId);
		} catch (DiscoveryException e) {
			throw e;
		} catch (Exception ex) {
			logger.error("Exception while sazUpdatePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Rediscovers the cluster from the storage system and saves it, carrying over values that
	 * other steps compute from stored data. Used, available and total bytes come from the stored
	 * record, which updateClusterSpace fills from aggregate capacities, while the fresh efficiency
	 * is kept; stored IP and port win when both are present; each node keeps its stored current
	 * LUN count, matched by UUID. On failure, a stored cluster read before the error is marked
	 * NOT_REACHABLE.
	 */
	@Override
	public void clusterPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		Cluster cluster = null;
		try {
				logger.debug(
                		"StorageBackendDiscovery: clusterPopulateSBTaskResponse with subJobid - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("clusterPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);

				// Two-step build against the stored connection details: populateClusterDetails for
				// identity, version and status, then populateClusterDetailforStorageBackend for
				// version check, space, nodes, platform and PSLs.
				Cluster clusterEntity = populateClusterDetails(storageBackend.getRestConnectionDetails());
				clusterEntity = populateClusterDetailforStorageBackend(
						storageBackend.getRestConnectionDetails(), clusterEntity);
				
				
				com.soltevo.storage.model.MetroCluster metroClusterDetails = getMetroClusterDetails(storageBackend.getRestConnectionDetails());
				if (null != metroClusterDetails) {
			           clusterEntity.setMetrocluster(metroclusterDBMapper.toDbModel(metroClusterDetails));
				}				
				// update space details in cluster data
				cluster = ontapClusterRepository.findByuuid(storageDiscoveryRequest.getUuid());
				// The stored record has to exist here; the UUID written back is the stored one.
				clusterEntity.setUuid(cluster.getUuid());
		        // The fresh space object is set by populateClusterSpaceDetails, so this copies
		        // whenever the stored record has space.
		        if(null != cluster.getSpace() && null != clusterEntity.getSpace()) {
		            clusterEntity.getSpace().setUsedInBytes(cluster.getSpace().getUsedInBytes());
		            clusterEntity.getSpace().setAvailableInBytes(cluster.getSpace().getAvailableInBytes());
		            clusterEntity.getSpace().setTotalInBytes(cluster.getSpace().getTotalInBytes());
		        }
		        if (null != cluster.getIp() && null != cluster.getPort()) {
		            clusterEntity.setIp(cluster.getIp());
		            clusterEntity.setPort(cluster.getPort());
		        }
		        // Example: stored node n1 has 12.0 LUNs, so the fresh n1 node gets 12.0; a node
		        // absent from the stored record keeps the count populateNodeDetails left, which is
		        // unset.
		        HashMap<String, Double> nodeLunCountMap = new HashMap<String, Double>();
		        if (null!=cluster.getNodes()) {
		          for (ClusterNode node : cluster.getNodes()) {
		            if (null != node.getUuid() && null != node.getCurrentLunCount()) {
		              logger.debug("node uuid:" + node.getUuid() + ", lun current count:"+ node.getCurrentLunCount());
		              nodeLunCountMap.put(node.getUuid(), node.getCurrentLunCount());
		            }
		          }
		        }
		        if (null != clusterEntity.getNodes()) {
		          for (ClusterNode node : clusterEntity.getNodes()) {
		            if (null != node.getUuid() && nodeLunCountMap.containsKey(node.getUuid())) {
		              node.setCurrentLunCount(nodeLunCountMap.get(node.getUuid()));
		            }
		          }
		        }    
		        logger.debug("clusterPopulateSBTaskResponse::: clusterEntity before saving:: "+ clusterEntity);
				ontapClusterRepository.save(clusterEntity); 
				
				logger.info("StorageBackendDiscovery: Completed SubTask with Details - " + storageDiscoveryRequest.getJobId());
			
		} catch (Exception ex) {
            // cluster is still null when the failure came before the stored record was read, so
            // only later failures mark the record NOT_REACHABLE.
            if(null!= cluster) {
                cluster.setState(State.NOT_REACHABLE.getValue());
                ontapClusterRepository.save(cluster);
            }
			logger.error("Exception while clusterPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Node discovery needs only cluster-scoped connection details.
	 */
	@Override
	public void clusterNodePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: clusterNodePopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("clusterNodePopulateSBTaskResponse: storageBackend - " + storageBackend);
				clusterNodeSBDiscovery.populatingClusterNode(storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: clusterNodePopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while clusterNodePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Cluster peer discovery with cluster-scoped details; its task is published only for
	 * non-global clusters.
	 */
	@Override
	public void clusterPeersPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.info(
						"StorageBackendDiscovery: clusterPeersPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("clusterPeersPopulateSBTaskResponse: storageBackend - " + storageBackend);
				clusterPeersSBDiscovery.populatingClusterPeers(storageBackend);
				
				logger.info(
						"StorageBackendDiscovery: clusterPeersPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while clusterPeersPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Aggregate discovery with cluster-scoped details and the request.
	 */
	@Override
	public void aggregatePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: aggregatePopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);

				logger.debug("aggregatePopulateSBTaskResponse: storageBackend - " + storageBackend);
				aggregateSBDiscovery.populateAggregateObject(storageBackend, storageDiscoveryRequest);
				
				logger.debug(
						"StorageBackendDiscovery: aggregatePopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while aggregatePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Details are requested with SVM scope, then handed with the request to snapmirror policy
	 * discovery.
	 */
	@Override
	public void snapmirrorPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: snapmirrorPolicyPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				logger.debug("snapmirrorPolicyPopulateSBTaskResponse: storageBackend - " + storageBackend);
				snapmirrorPolicyStorageBackendDiscovery.populateSnapmirrorPolicyObject(storageDiscoveryRequest, storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: snapmirrorPolicyPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while snapmirrorPolicyPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Snapshot policy discovery, with the same SVM-scoped lookup.
	 */
	@Override
	public void snapshotPolicyPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: snapshotPolicyPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				logger.debug("snapshotPolicyPopulateSBTaskResponse: storageBackend - " + storageBackend);
				snapshotPolicyStorageBackendDiscovery.populateSnapshotPolicyObject(storageDiscoveryRequest, storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: snapshotPolicyPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while snapshotPolicyPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Schedule discovery, with the same SVM-scoped lookup.
	 */
	@Override
	public void schedulePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: schedulePopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
						storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

				logger.debug("schedulePopulateSBTaskResponse: storageBackend - " + storageBackend);
				scheduleStorageBackendDiscovery.populateScheduleObject(storageDiscoveryRequest, storageBackend);
				
				logger.debug(
						"StorageBackendDiscovery: schedulePopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());
		} catch (Exception ex) {
			logger.error("Exception while schedulePopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Discovers SVMs for a cluster request (cluster scope, cluster by request UUID) or an SVM
	 * request (SVM scope, cluster by parent storage ID). When the request asks for SVM discovery,
	 * each SVM reported as new gets its own SVM sub-job under the current job with
	 * sbParentdiscoveryRunning true, so those jobs skip SVM detail discovery. Failures outside
	 * onboarding, with services enabled, publish an SVM_NOT_REACHABLE task; the method always ends
	 * a failure by throwing DiscoveryException.
	 */
	@Override
	public void svmPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
				logger.debug(
						"StorageBackendDiscovery: svmPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
				StorageBackendMapModel storageBackend;
				Cluster cluster = null;
				if (storageDiscoveryRequest.getType()
						.equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
					storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(),
							authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
					cluster = ontapClusterRepository.findByuuid(storageDiscoveryRequest.getUuid());
				} else {
					storageBackend = sbMapUtil.getStorageBackendDetail(storageDiscoveryRequest.getUuid(),
							authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
					cluster = ontapClusterRepository.findByuuid(storageBackend.getParentStorageId());
				}
				logger.debug("svmPopulateSBTaskResponse: storageBackendMapModel " + storageBackend);
				List<Svm> newSVMsList = svmSBDiscovery.populatingSvmDetail(storageDiscoveryRequest, storageBackend,
						cluster);

				if (!CollectionUtils.isEmpty(newSVMsList) && storageDiscoveryRequest.getDiscoverSVMs()) {
					for (Svm newSvm : newSVMsList) {
						logger.debug("clusterDiscovery: publish discovery for SVM {}", newSvm.getName());
						// Built in memory only; its parent links use the map model's record ID and
						// storage ID, the same shape createAndPublishJobForStorageBackend uses for
						// child SVMs.
						com.soltevo.storage.mongo.model.StorageBackend svmBackend = new com.soltevo.storage.mongo.model.StorageBackend();
						svmBackend.setStorageID(newSvm.getUuid());
						svmBackend.setName(newSvm.getName());
						svmBackend.setType(StorageBackendScopeEnumeration.SVM.value());
						svmBackend.setParentID(storageBackend.getId());
						svmBackend.setParentStorageID(storageBackend.getStorageId());
						// getJobId() is a string parsed back to Long as the parent job; a
						// non-numeric value throws NumberFormatException.
						discoverySubJobPublisher(Long.valueOf(storageDiscoveryRequest.getJobId()),
								ResourceType.StorageVirtualMachine, svmBackend, true);
					}
				}
				logger.debug("StorageBackendDiscovery: svmPopulateSBTaskResponse SubTask completed - {}",
						storageDiscoveryRequest.getJobId());
		}  catch (Exception e) {
			logger.error("Exception while svmPopulateSBTaskResponse{}", e.getLocalizedMessage());
			// Onboarding failures skip the not-reachable task and are only logged.
			if (!storageDiscoveryRequest.getOperation()
					.equals(StorageBackendDiscoveryRequest.OperationEnum.onboarding_storage) && appManagementUtil.isVPServicesEnabled()) {
				try {
					StorageNotReachable storageNotReachable = new StorageNotReachable();
					storageNotReachable.setUuid(storageDiscoveryRequest.getUuid());
					// SVMs are looked up by clusterUuid equal to the request UUID, and their UUIDs
					// are sent in the task payload.
					ArrayList<Svm> list = ontapSVMRepository.findByclusterUuid(storageDiscoveryRequest.getUuid());
					List<String> listUuid = list.stream().map(Svm::getUuid).collect(Collectors.toList());
					storageNotReachable.setSvmUUID(listUuid);
					storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
							"SVM_" + storageDiscoveryRequest.getUuid() + "_NOT_REACHABLE",
							Boolean.FALSE, taskManagerProperty.getSvm_not_reachable_key(), null, null, Boolean.FALSE,
							storageNotReachable);
				} catch (Exception ex) {
					logger.error("Exception while publishing SVM_NOT_REACHABLE task " + ex.getLocalizedMessage());
					// A failed publish replaces the original error with one describing the publish
					// failure.
					throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
				}
			} else {
				logger.error("Exception while svmPopulateSBTaskResponse" + e.getLocalizedMessage());
			}
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}


	/*
	 * The below method will discover iscsi-service for the SVM.
	 * -> Add iscsi-service details into svmDB
	 */
	@Override
	public void svmIscsiServicePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		// Passes SVM-scoped details and the request to iSCSI service discovery; failures become
		// DiscoveryException.
		try {
			logger.debug("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse: SubTask with Details - " + storageDiscoveryRequest.getJobId());

			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackendMapModel = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.debug("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse: storageBackendMapModel " + storageBackendMapModel);

			// Populating svm with Iscsi-Service details
			svmServiceSBDiscovery.populatingSVMwithISCSIservice(storageDiscoveryRequest, storageBackendMapModel);

			logger.debug("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse SubTask completed - "
					+ storageDiscoveryRequest.getJobId());

		} catch (Exception e) {
			logger.error("StorageBackendDiscovery: svmIscsiServicePopulateSBTaskResponse: Exception " + e);
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/*
	 * The below method will discover nfs-service for the SVM. -> Add
	 * nfs-service details into svmDB
	 */
	@Override
	public void svmNfsServicePopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		// Passes SVM-scoped details and the request to NFS service discovery; failures become
		// DiscoveryException.
		try {
			logger.debug("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse: SubTask with Details - " + storageDiscoveryRequest.getJobId());

			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackendMapModel = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.debug("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse: storageBackendMapModel " + storageBackendMapModel);

			// Populating svm with Nfs-Service details
			svmServiceSBDiscovery.populatingSVMWithNFSservice(storageDiscoveryRequest, storageBackendMapModel);

			logger.debug("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse SubTask completed - "
					+ storageDiscoveryRequest.getJobId());

		} catch (Exception e) {
			logger.error("StorageBackendDiscovery: svmNfsServicePopulateSBTaskResponse: Exception " + e);
			throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/*
	 * The below method will discover svm-peer for the Svm Response.
	 */
	@Override
	public void svmPeersPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		// Passes SVM-scoped details and the request to SVM peer discovery.
		try {
			logger.info("StorageBackendDiscovery: svmPeersPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackend = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("svmPeersPopulateSBTaskResponse: storageBackend - " + storageBackend);

			svmPeersDiscovery.populateSvmPeerDetail(storageDiscoveryRequest, storageBackend);

			logger.info("StorageBackendDiscovery: svmPeersPopulateSBTaskResponse SubTask completed - " + storageDiscoveryRequest.getJobId());

		} catch (Exception ex) {
			logger.error("Exception while svmPeersPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Refreshes the parent cluster record of an SVM backend using the SVM's own connection
	 * details: a missing record is created from the fresh entity, while an existing one gets only
	 * name and version updated and is saved only when either differs.
	 */
	@Override
	public void svmParentPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.info("StorageBackendDiscovery: svmParentPopulateSBTaskResponse SubTask with Details - " + storageDiscoveryRequest.getJobId());
			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackend = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("svmParentPopulateSBTaskResponse: storageBackend - " + storageBackend);

			// Discovering the Cluster
			Cluster clusterEntity = populateClusterDetails(storageBackend.getRestConnectionDetails());

			if (Objects.nonNull(clusterEntity)) {
				Cluster clusterDBEntity = ontapClusterRepository.findByuuid(clusterEntity.getUuid());
				if (Objects.isNull(clusterDBEntity)) {
					ontapClusterRepository.save(clusterEntity);
				} else if (!Objects.equals(clusterDBEntity.getName(), clusterEntity.getName())
						|| !clusterDBEntity.getVersion().equals(clusterEntity.getVersion())) {
					// Other stored fields, such as nodes and space, stay as they were.
					clusterDBEntity.setName(clusterEntity.getName());
					clusterDBEntity.setVersion(clusterEntity.getVersion());
					ontapClusterRepository.save(clusterDBEntity);
				}
			}

			logger.info("StorageBackendDiscovery: svmParentPopulateSBTaskResponse SubTask completed - "
					+ storageDiscoveryRequest.getJobId());

		} catch (Exception ex) {
			logger.error("Exception while svmParentPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Passes SVM-scoped details and the request to NVMe subsystem discovery.
	 */
	@Override
	public void nvmeSubsystemsPopulateSBTaskResponse(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
		try {
			logger.debug("StorageBackendDiscovery: nvmeSubsystemsPopulateSBTaskResponse SubTask with Details - "
					+ storageDiscoveryRequest.getJobId());
			// Get the storageBackendMapModel
			StorageBackendMapModel storageBackendMapModel = sbMapUtil
					.getStorageBackendDetail(storageDiscoveryRequest.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.debug("nvmeSubsystemsPopulateSBTaskResponse: storageBackendMapModel " + storageBackendMapModel);

			// Populating the NvmeSubsystems for the SVM
			nvmeSubsystemDiscovery.populatingNvmeSubsystems(storageBackendMapModel, storageDiscoveryRequest);
		} catch (Exception ex) {
			logger.error("Exception in nvmeSubsystemsPopulateSBTaskResponse", ex);
			throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
		}
	}

	/**
	 * Accepts any version isOntapxVersionSupported accepts; otherwise rejects minor 0, a
	 * generation below the configured minimum, or the minimum generation with a major below the
	 * configured minimum. Example with minimum generation 9 and major 8: 9.8.1 and 10.2.1 pass,
	 * 9.7.1 fails, and 10.1.0 fails on minor 0. A null or non-numeric part makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public boolean isOntapVersionSupported(Version version) {
		// Checking for supported ONTAPX version
        if(storageBackendVersionUtil.isOntapxVersionSupported(version.getVersionString())){
            return true;
        }
		if (Integer.parseInt(version.getMinor()) == 0) {
			return false;
		}
		if (Integer.parseInt(version.getGeneration()) < Integer.parseInt(minOntapVersionGenerationSupported)) {
			return false;
		}
		if (Integer.parseInt(version.getGeneration()) == Integer.parseInt(minOntapVersionGenerationSupported)
				&& Integer.parseInt(version.getMajor()) < Integer.parseInt(minOntapVersionMajorSupported)) {
			return false;
		}

		return true;
	}

	/**
	 * Enriches a cluster entity for storage: repeats the version check when a version is present,
	 * fills space, replaces the node list from the nodes endpoint, then derives platform type and,
	 * where isPSLSupported allows, PSLs. Returns the same instance unsaved. Throws
	 * InvalidRequestBodyException for unsupported versions.
	 */
	public Cluster populateClusterDetailforStorageBackend(ONTAPRestConnectionDetails restDetails,
			Cluster cluster) throws URISyntaxException, Exception {

		/* Step 0. Validate ONTAP */
		logger.info("Storage System Service:addStorageSystem: cluster ip" + restDetails.getHostName());
		if(cluster!=null && cluster.getVersion()!=null) {
		logger.debug(
				"addStorageSystem: cluster version: " +cluster.getVersion().getValue());
		logger.debug("addStorageSystem: : minOntapVersionGenerationSupported: "+
				minOntapVersionGenerationSupported + " | minOntapVersionMajorSupported : " +
				minOntapVersionMajorSupported);
		if (!isOntapVersionSupported(cluster.getVersion())) {
			logger.error("addStorageSystem: ONTAP version not supported.");

				throw new InvalidRequestBodyException(
						messagesLoadConfig.getMessage("invalid.cluster.version", "cluster.ip"), "cluster.ip");

		}
			logger.info("Supported ONTAP version " + cluster.getVersion().toString() + " found.");
		}
		/* Step 1. Discover Cluster space details */
		populateClusterSpaceDetails(restDetails, cluster);
		/* Step 2: Discover Node Info */
		final Map<String, Object> params = new HashMap<>();
		// Versions with disaggregated support request the extended node field list so each node's
		// disaggregated flag is read.
		if (null != cluster && null != cluster.getVersion() && storageBackendVersionUtil.isOntapxVersionSupported(cluster.getVersion().getVersionString())) {

			params.put("fields", Constants.nodeFieldsWithDisaggregatedQueryParam);

		} else {
			params.put("fields", Constants.nodeFieldsQueryParam);

		}

		String baseStringNodes =
				storageUriAppenderUtil.createURI(restDetails.getHostName(), restDetails.getPort(), "/api/cluster/nodes");

		baseStringNodes = storageUriAppenderUtil.appendURI(baseStringNodes, params);
		NodeResponse clusterNodeResponse = clusterFeignClient.getClusterNodeResponse(new URI(baseStringNodes),
				restDetails.getAuthHeader());
		// An empty node response leaves the entity's existing nodes and capability flags
		// unchanged.
		if (null != clusterNodeResponse && !CollectionUtils.isEmpty(clusterNodeResponse.getRecords())) {
			populateNodeDetails(cluster, clusterNodeResponse);
		}
		/*
		 * Step 3: Set the cluster platform type and, where supported, the PSL
		 */
		cluster = setClusterPlatformType(cluster);
		// PSLs are set only on supported versions; elsewhere the psls field keeps whatever it
		// held.
		if (cluster != null && cluster.getVersion() != null && storageBackendVersionUtil.isPSLSupported(cluster.getVersion().getVersionString(),
				cluster.getDisaggregated())) {
			cluster = setClusterPSL(cluster);

		}
		logger.info("populateClusterDetailforStorageBackend::::: clusterEntity "+ cluster.toString());
		
		return cluster;
	}

	/**
	 * Converts node records to ClusterNode entries, replaces the cluster's node list, and sets
	 * cluster-level hasAFFCapability and hasFASCapability; a mixed cluster sets both. Example:
	 * nodes reporting all-flash true and null set both flags true. Each node's max LUN count comes
	 * from readFromXL by cluster version and node model.
	 */
	private void populateNodeDetails(Cluster clusterEntity, NodeResponse clusterNodeResponse)
			throws URISyntaxException {

		Boolean hasAFFCapability = false;
		Boolean hasFASCapability = false;
		List<ClusterNode> clusterNodes = new ArrayList<>();

		for (ClusterNodes nodeResponse : clusterNodeResponse.getRecords()) {
			ClusterNode nodeEntity = new ClusterNode();

			nodeEntity.setSystemModel(nodeResponse.getModel());

			nodeEntity.setUuid(nodeResponse.getUuid());

			nodeEntity.setName(nodeResponse.getName());

			// Node state values are stored upper-cased.
			nodeEntity.setState((nodeResponse.getState().getValue()).toUpperCase());

			nodeEntity.setSerialNumber(nodeResponse.getSerialNumber());

			// Looked up per node because nodes of one cluster can report different models.
			Double maxLunCount = readFromXL.getMaxLunCount(clusterEntity.getVersion(), nodeResponse.getModel());

			nodeEntity.setMaxLunCount(maxLunCount);

			// A node counts as AFF only when it reports all-flash optimization
			Boolean isAFF = (null != nodeResponse.getIsAllFlashOptimized() && nodeResponse.getIsAllFlashOptimized());
			if (isAFF) {
				nodeEntity.setIsAFF(true);
				if (!hasAFFCapability) {
					hasAFFCapability = true;
				}
			} else {
				nodeEntity.setIsAFF(false);
				if (!hasFASCapability) {
					hasFASCapability = true;
				}
			}

			nodeEntity.setIsAllFlashOptimized(nodeResponse.getIsAllFlashOptimized());

			nodeEntity.setIsCapacityOptimized(nodeResponse.getIsCapacityOptimized());

			nodeEntity.setIsPerfOptimized(nodeResponse.getIsPerfOptimized());
			
			if(null!=nodeResponse.getDisaggregated()) {
				nodeEntity.setDisaggregated(nodeResponse.getDisaggregated());
			}

			clusterNodes.add(nodeEntity);
			logger.debug("populateNodeDetails - populated node details with serial no: " + nodeEntity.getSerialNumber());
		}

		clusterEntity.setNodes(clusterNodes);
		clusterEntity.setHasAFFCapability(hasAFFCapability);
		clusterEntity.setHasFASCapability(hasFASCapability);
	}

	/**
	 * Recomputes the SVM's space from its volumes, or from LUNs and namespaces for a disaggregated
	 * SVM, and saves it on the stored SVM; updateVolumeLunCountAndSvmSpace also saves each
	 * volume's LUN count. Any failure is rethrown as a plain Exception carrying only the message.
	 */
	@Override
	public void discoverPendingDataforSVM(String sbStorageID, String tenantID) throws Exception {
		try {

			Svm svm = ontapSVMRepository.findByuuid(sbStorageID);

			logger.debug("Storage backends Service: discoverPendingDataforSvm: Updating svm space for uuid: " + sbStorageID);
			SvmSpace svmSpace = updateVolumeLunCountAndSvmSpace(sbStorageID);
			svm.setSpace(svmSpace);
			ontapSVMRepository.save(svm);
		} catch (Exception ex) {
			logger.error("discoverPendingDataforSvm: failed", ex);
			throw new Exception(ex.getLocalizedMessage());
		}
	}

	/**
	 * For each consistency group of the SVM, sums physical used bytes of its LUNs as stored in the
	 * LUN collection and stores the sum as totalLunSpaceUsedInBytes, creating a Space if needed.
	 * Every group is saved, including those without LUNs; a DuplicateKeyException on save is
	 * logged and the loop goes on. Example: LUNs with 100, no capacity and 250 bytes give 350.
	 */
	@Override
	public void updateSpaceDataforConsistencyGroup(String sbStorageID) throws Exception {
		logger.info(
				"Storage backends Service: updateSpaceDataforConsistencyGroup: Updating consistency groups space started for svm: "
						+ sbStorageID);
		try {

			//Fetch the consistency groups of the svm from database.
			Map<String, ConsistencyGroup> cgDBMap = consistencyGroupRepository.findAllConsistencyGroupsMapBySvm(sbStorageID);

			for (ConsistencyGroup cgDb : cgDBMap.values()) {
				logger.debug("updateSpaceDataforConsistencyGroup: cgDB object: {}",cgDb);

				if (CollectionUtils.isNotEmpty(cgDb.getLuns())) {
					List<CGLun> cgLuns = cgDb.getLuns();
					logger.info("updateSpaceDataforConsistencyGroup: Found {} Luns in CG",cgLuns.size());

					List<String> lunUuidList = Optional.ofNullable(cgLuns)
							.map(list -> list.stream().map(CGLun::getUuid).collect(Collectors.toList()))
							.orElse(Collections.emptyList());

					Long totalPhysicalLunSpaceUsed = 0L;

					if (!lunUuidList.isEmpty()) {
						// LUNs listed in the group but absent from the collection don't contribute
						// to the sum.
						List<Lun> dbLunList = ontapLunRepository.findByUuidIn(lunUuidList);
						logger.info("updateSpaceDataforConsistencyGroup: dbLunList : {}", dbLunList);
						for (Lun dbLun : dbLunList) {

							if (dbLun.getCapacity() != null && dbLun.getCapacity().getPhysicalUsedInBytes() != null) {
								totalPhysicalLunSpaceUsed = totalPhysicalLunSpaceUsed + dbLun.getCapacity().getPhysicalUsedInBytes();
							}
						}
					}
					if (Objects.nonNull(cgDb.getSpace())) {
						cgDb.getSpace().setTotalLunSpaceUsedInBytes(totalPhysicalLunSpaceUsed);
					} else {
						Space space = new Space();
						space.setTotalLunSpaceUsedInBytes(totalPhysicalLunSpaceUsed);
						cgDb.setSpace(space);
					}

				}else{
					logger.debug("updateSpaceDataforConsistencyGroup: No Luns Found in CG UUID : {}", cgDb.getUuid());
				}
				try{
					logger.debug("updateSpaceDataforConsistencyGroup: Save CG Object in DB : {}",cgDb);
					consistencyGroupRepository.save(cgDb);
				}catch (DuplicateKeyException ex){
					logger.error("saveConsistencyGroupsAndRemoveStaleEntries: Consistency Group record is already persisted in DB during create, UUID: {}", cgDb.getUuid());
				}
			}
		} catch (Exception e) {
			logger.error("updateSpaceDataforConsistencyGroup: failed", e);
			throw new Exception(e.getLocalizedMessage());
		}
		logger.info(
				"Storage backends Service: updateSpaceDataforConsistencyGroup: Updating consistency groups space completed for svm: "
						+ sbStorageID);
	}

	/**
	 * For every consistency group of the SVM with replication relationships, sets each
	 * relationship's peer SVM from the stored snapmirror relationship: the destination SVM when
	 * this side is the source, the source SVM otherwise. A relationship missing from the
	 * snapmirror collection leaves its peer unchanged with a warning, and the group is saved
	 * either way.
	 */
	@Override
	public void updatePeerDataForConsistencyGroup(String sbStorageID) throws Exception {
		logger.info(
				"Storage backends Service: updatePeerDataForConsistencyGoup: Updating consistency groups with peer data started for svm: "
						+ sbStorageID);
		try {
			List<ConsistencyGroup> cgsDb = consistencyGroupRepository.findAllBySvmUuidAndHasReplicationRelationships(sbStorageID);
			for (ConsistencyGroup cgDb : cgsDb) {
				for (ReplicationRelationship peerRelationship : cgDb.replicationRelationships) {
					try {
						SnapMirrorRelationship relationship = snapmirrorRelationshipRepository.findByuuidAndSvmUuid(peerRelationship.getUuid(),sbStorageID);
						if(peerRelationship.getIsSource()){
							peerRelationship.setPeerSvm(relationship.getDestination().getSvm());
						}else{
							peerRelationship.setPeerSvm(relationship.getSource().getSvm());
						}
					}
					catch (NullPointerException ex){
						// A NullPointerException marks a missing relationship record or side; it
						// is caught per relationship so the others still update.
						logger.warn("CG relationship data is not in sync with Snapmirror relationship data ");
						logger.error(ex.getLocalizedMessage());
					}
				}
				consistencyGroupRepository.save(cgDb);
			}
		} catch (Exception e) {
			logger.error("updatePeerDataForConsistencyGoup: failed", e);
			throw new Exception(e.getLocalizedMessage());
		}
		logger.info(
				"Storage backends Service: updatePeerDataForConsistencyGoup: Updating consistency groups with peer data completed for svm: "
						+ sbStorageID);
	}


	/**
	 * Derives cluster data that depends on several stored collections, in an order where later
	 * steps read what earlier ones saved: cluster space from aggregates, whether SVM aggregate
	 * node data is incomplete, LUN locations, node LUN counts and LUN maps, then, after reloading
	 * the cluster, SVM aggregate nodes, SVM capabilities, availability zone PSLs and volume nodes.
	 * Any failure is rethrown as a plain Exception carrying only the message.
	 */
	@Override
	public void discoverPendingDataforCluster(String sbStorageID) throws Exception {

		Cluster cluster = null;
		try {
			boolean svmDiscoveryRequired = false;
			updateClusterSpace(sbStorageID);

			List<Svm> svms = ontapSVMRepository.findByclusterUuid(sbStorageID);

			if (CollectionUtils.isNotEmpty(svms)) {
				// Checked before updateLunCount; the flag decides below whether SVM aggregate
				// nodes are rebuilt.
				svmDiscoveryRequired = isSvmAggrInfoUpdated(svms);
			}

			updateLunCount(sbStorageID);

			// Reloaded because updateClusterSpace and populateClusterNodeLunCount each saved their
			// own copy of the cluster.
			cluster = ontapClusterRepository.findByuuid(sbStorageID);

			if (CollectionUtils.isNotEmpty(svms)) {
				updateSvmAggrInfo(svms, svmDiscoveryRequired);

				populateSvmCapabilities(svms, cluster);
			}

			updateStorageAvailabilityZonePSL(cluster);

			updateVolumeNodes(cluster);
		} catch (Exception e) {
			logger.error("discoverPendingData: failed", e);
			throw new Exception(e.getLocalizedMessage());
		}
	}

  /**
   * Derives one platform type from all nodes: all-flash with perf-optimized is PERFORMANCE,
   * all-flash with capacity-optimized is CAPACITY, not all-flash or unknown is FAS, and all-flash
   * with neither flag contributes null. One distinct value becomes the platform type, several
   * become COMPOSITE. Example: PERFORMANCE and FAS nodes give COMPOSITE, two CAPACITY nodes give
   * CAPACITY. A null cluster or empty node list leaves the type as it was.
   */
  private Cluster setClusterPlatformType(Cluster cluster) {
    if (cluster != null && CollectionUtils.isNotEmpty(cluster.getNodes())) {
      Set<String> clusterPlatformType = new HashSet<>();
      for (ClusterNode clusterNode : cluster.getNodes()) {
        String nodePlatformType = null;
        if (clusterNode.getIsAllFlashOptimized() != null
            && clusterNode.getIsAllFlashOptimized().equals(Boolean.TRUE)) {
          if (clusterNode.getIsPerfOptimized() != null
              && clusterNode.getIsPerfOptimized().equals(Boolean.TRUE)) {
            nodePlatformType = PlatformTypeEnumeration.PERFORMANCE.value();
          } else if (clusterNode.getIsCapacityOptimized() != null
              && clusterNode.getIsCapacityOptimized().equals(Boolean.TRUE)) {
            nodePlatformType = PlatformTypeEnumeration.CAPACITY.value();
          }
        } else {
          nodePlatformType = PlatformTypeEnumeration.FAS.value();
        }
        // HashSet accepts null, so a node without a type counts as a distinct value; a null node
        // and a FAS node give COMPOSITE.
        clusterPlatformType.add(nodePlatformType);
      }

      if (clusterPlatformType.size() == 1) {
        String platformType = clusterPlatformType.stream().findFirst().orElse(null);
        cluster.setPlatformType(platformType);
      } else {
        cluster.setPlatformType(PlatformTypeEnumeration.COMPOSITE.value());
      }
    }
    return cluster;
  }

  /**
   * Maps platform type to PSLs: PERFORMANCE to EXTREME, CAPACITY to PERFORMANCE, COMPOSITE to
   * both; FAS or anything else gives an empty list, which replaces existing PSLs. Expects the
   * platform type already set by setClusterPlatformType.
   */
  private Cluster setClusterPSL(Cluster cluster) {
    ArrayList<String> psl = new ArrayList<>();
    if (cluster.getPlatformType().equals(PlatformTypeEnumeration.PERFORMANCE.value())) {
      psl.add(PSL.EXTREME.getValue());
    } else if (cluster.getPlatformType().equals(PlatformTypeEnumeration.CAPACITY.value())) {
      psl.add(PSL.PERFORMANCE.getValue());
    } else if (cluster.getPlatformType().equals(PlatformTypeEnumeration.COMPOSITE.value())) {
      psl.add(PSL.EXTREME.getValue());
      psl.add(PSL.PERFORMANCE.getValue());
    }
    cluster.setPsls(psl);

    return cluster;
  }

  /**
   * Sums used, available and total bytes over the cluster's aggregates into the cluster space and
   * saves the cluster. Aggregates without capacity are skipped; a cluster with no aggregates or no
   * stored record is left untouched. The existing space object is reused, so its efficiency
   * survives. Example: aggregates with 10 and 20 total bytes store 30.
   */
  private void updateClusterSpace(String clusterUuid) {
    Cluster cluster = null;
    Long spaceUsed = 0L;
    Long spaceAvailable = 0L;
    Long spaceTotal = 0L;
    cluster = ontapClusterRepository.findByuuid(clusterUuid);
    logger.debug("updateClusterSpace: cluster: " + cluster);
    if (null != cluster) {
      List<Aggregate> aggregates = ontapAggregateRepository.findByclusterUuid(clusterUuid);
      logger.debug("updateClusterSpace: aggrs: " + aggregates);
      if (aggregates.size() > 0) {
        for (Aggregate aggr : aggregates) {
          logger.debug("updateClusterSpace: aggr: " + aggr);
          if (null != aggr.getCapacity()) {
            spaceUsed = spaceUsed + aggr.getCapacity().getUsedInBytes();
            spaceAvailable = spaceAvailable + aggr.getCapacity().getAvailableInBytes();
            spaceTotal = spaceTotal + aggr.getCapacity().getTotalInBytes();
          } else {
            logger.info(String.format("updateClusterSpace: capacity is null for the aggregate %s", aggr.getName()));
          }
        }

        com.soltevo.storage.mongo.model.ClusterSpace clusterSpace;

        if (null == cluster.getSpace()) {
          clusterSpace = new com.soltevo.storage.mongo.model.ClusterSpace();
        } else {
          clusterSpace = cluster.getSpace();
        }

        clusterSpace.setUsedInBytes(spaceUsed);
        clusterSpace.setAvailableInBytes(spaceAvailable);
        clusterSpace.setTotalInBytes(spaceTotal);

        cluster.setSpace(clusterSpace);
        ontapClusterRepository.save(cluster);
      }
    }
  }

  /**
   * Publishes an alarm processor task for the storage ID under the incoming task's job and
   * correlation IDs, only when services are enabled; errors are only logged.
   */
  @Override
  public void publishAlarmProcessor(Task task, String sbStorageID) {
    try {
      if(appManagementUtil.isVPServicesEnabled()) {
        this.storageServicePublisher.publish(
            task.getJobId(),
            task.getCorrelationId(),
            "alarm processor task",
            false,
            taskManagerProperty.getAlarm_processor_routing_key(),
            null,
            null,
            false,
            sbStorageID);
      }
    } catch (final Exception e) {
      logger.error("publishAlarmProcessor: publishMessageTaskManager: Failed", e);
    }
    logger.info("publishAlarmProcessor: finished");
  }

  /**
   * Publishes an availability zone update only when every gate passes: services enabled, stored
   * cluster present, version supports zones, backend not a direct SVM, every global backend for
   * the storage ID has child backends, and at least one SVM stored under the cluster. A failed
   * gate returns or throws; thrown errors are caught at the end and only logged.
   */
  @Override
  public void publishSazUpdate(Task task, String storageId) {
    logger.info("StorageBackendsServiceImpl: publishSazUpdate: Started with storageID : " + storageId);
    try {
      if(appManagementUtil.isVPServicesEnabled()) {
        StorageBackendMapModel storageBackendMapModel = this.sbMapUtil
            .getStorageBackendDetail(storageId, this.authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
        logger.debug("sazUpdatePopulateSBTaskResponse: storageBackendMapModel {}", storageBackendMapModel);
        Cluster cluster = this.ontapClusterRepository.findByuuid(storageBackendMapModel.getStorageId());
        if (Objects.isNull(cluster)) {
          logger.error("sazUpdatePopulateSBTaskResponse: Cluster not found for uuid: {}", storageId);
          throw new DiscoveryException("Cluster not found for uuid: " + storageId, "Storage Discovery");
        }

        if (!this.storageBackendVersionUtil
            .isStorageAvailabilityZoneSupported(cluster.getVersion().getVersionString(), cluster.getDisaggregated())) {
          logger.info(
              "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: SAZ Discovery is not supported on this version of ONTAP. Hence skipping. Cluster version:{}",
              cluster.getVersion().getValue());
          return;
        }

        if (this.sbMapUtil.isSBDirectSVM(storageBackendMapModel)) {
          logger.info(
              "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: This Storage Backend is a direct SVM. Hence SAZ Update Discovery is not supported");
          return;
        }

        List<com.soltevo.storage.mongo.model.StorageBackend> storageBackends = this.storageBackendRepository.findBystorageID(storageId);
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(storageBackends)) {
          logger.error("sazUpdatePopulateSBTaskResponse: Storage Backend not found for storageID: {}", storageId);
          throw new DiscoveryException("Storage Backend not found for storageID: " + storageId,
              "Storage Discovery");
        }
        // Only global records (empty tenant) are checked; one without child backends ends the
        // method, while tenant records pass unchecked.
        for (com.soltevo.storage.mongo.model.StorageBackend storageBackend : storageBackends) {
          if (Objects.nonNull(storageBackend.getMetadata())
              && StringUtils.isEmpty(storageBackend.getMetadata().getTenantID())) {
            List<com.soltevo.storage.mongo.model.StorageBackend> childStorageBackends = this.storageBackendRepository
                .findAllStorageBackendsByParentStorageID(storageId);
            logger.debug("StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: childStorageBackends : {}",
                childStorageBackends);
            if (org.apache.commons.collections4.CollectionUtils.isEmpty(childStorageBackends)) {
              logger.debug(
                  "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: This Storage Backend is global scope which does not have any local svm onboarded. Hence SAZ Update Discovery is not supported");
              return;
            }
          }
        }
        // SVMs are counted from the database, not fetched from the storage system.
        List<Svm> svmDBList = this.ontapSVMRepository.findByclusterUuid(storageId);
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(svmDBList)) {
          logger.info(
              "StorageBackendDiscovery: sazUpdatePopulateSBTaskResponse: This Storage Backend does not have any SVM on ontap. Hence SAZ Update Discovery is not supported");
          return;
        }

        logger.info("Storage backends Service: publishSazUpdate: publish saz update task");
        this.storageServicePublisher.publish(
            task.getJobId(),
            task.getCorrelationId(),
            "Storage Availability Zone Update task",
            false,
            this.taskManagerProperty.getSaz_update_routing_key(),
            null,
            null,
            false,
            storageId);
      }
    } catch (final Exception e) {
      logger.error("publishSazUpdate: publishMessageTaskManager: Failed", e);
    }
    logger.info("StorageBackendsServiceImpl: publishSazUpdate: Completed with storageID : " + storageId);
  }

  /**
   * SVM alarm processor counterpart of publishAlarmProcessor, with the same gating and error
   * handling.
   */
  @Override
  public void publishSvmAlarmProcessor(Task task, String svmSBStorageID) {
    try {
      if(appManagementUtil.isVPServicesEnabled()) {
        this.storageServicePublisher.publish(
            task.getJobId(),
            task.getCorrelationId(),
            "SVM alarm processor task",
            false,
            taskManagerProperty.getSvm_alarm_processor_routing_key(),
            null,
            null,
            false,
            svmSBStorageID);
      }
    } catch (final Exception e) {
      logger.error("publishSvmAlarmProcessor: publishMessageTaskManager: Failed", e);
    }
    logger.info("publishSvmAlarmProcessor: finished");
  }

  /**
   * Copies cluster-derived attributes onto each SVM and saves it. AFF and FAS flags come from the
   * cluster only when the SVM has both or neither; platform type, asymmetry and PSLs always come
   * from the cluster. Example: an SVM with AFF true and FAS false keeps its flags; one with both
   * false takes the cluster's.
   */
  private void populateSvmCapabilities(List<Svm> svms, Cluster cluster) {
    if (CollectionUtils.isNotEmpty(svms) && null != cluster) {
      for (Svm svm : svms) {
        if (svm.getHasAFFCapability() && svm.getHasFASCapability()
            || !svm.getHasAFFCapability() && !svm.getHasFASCapability()) {
          logger
              .info("StorageSystemServiceImpl: populateSvmAFFAndFASCapabilities: Updating capabilities for svm: " + svm.getName());
          svm.setHasAFFCapability(cluster.getHasAFFCapability());
          svm.setHasFASCapability(cluster.getHasFASCapability());
        }
        svm.setPlatformType(cluster.getPlatformType());
        svm.setIsAsymmetric(cluster.getIsAsymmetric());
        svm.setPsls(cluster.getPsls());
        ontapSVMRepository.save(svm);
      }
    }
  }

  /**
   * Returns true when SVM aggregate data needs rebuilding: any SVM without an aggregate list, or
   * any aggregate without a node or system model. Stops at the first such SVM; a null or empty
   * list returns false.
   */
  private boolean isSvmAggrInfoUpdated(List<Svm> svms) {
    boolean svmDiscoveryRequired = false;
    if (!CollectionUtils.isEmpty(svms)) {
      for (Svm svm : svms) {
        if (null != svm.getAggrs()) {
          List<SvmAggr> aggrs = svm.getAggrs();
          for (SvmAggr aggr : aggrs) {
            if (null == aggr.getNode() || StringUtils.isEmpty(aggr.getNode().getSystemModel())) {
              svmDiscoveryRequired = true;
              break;
            }
          }

          if (svmDiscoveryRequired) {
            break;
          }
        } else {
          svmDiscoveryRequired = true;
          break;
        }
      }
    }

    return svmDiscoveryRequired;
  }

  /**
   * Sets each volume's LUN count from the LUN collection, saves the volume, and sums volume
   * capacity into used, available and total. For a disaggregated SVM those sums are replaced by
   * totals over its LUNs and NVMe namespaces, computed in parallel batches. Returns the space
   * without saving it.
   */
  private SvmSpace updateVolumeLunCountAndSvmSpace(String svmUuid) {
		logger.info("Storage backends Service: discoverPendingDataforSvm: populating Lun Count in Volumes and svm space: Start");
		Long used = 0L;
		Long available = 0L;
		Long total = 0L;

		List<FlexVolume> volumes = ontapFlexVolRepository.findBySvmUuid(svmUuid);
		for (FlexVolume volume : volumes) {
			logger.debug("Storage backends Service: discoverPendingDataforSvm: Updating Lun Count in Volumes: " + volume.getName());
			List<Lun> luns = ontapLunRepository.findByVolumeUuid(volume.getUuid());

			volume.setLunCount(luns.size());
			if (null != volume.getCapacity()) {
				used = used + volume.getCapacity().getUsedInBytes();
				available = available + volume.getCapacity().getAvailableInBytes();
				total = total + volume.getCapacity().getSizeInBytes();
			}

			mongoTemplate.save(volume);
		}

		// The SVM record decides whether volume or LUN and namespace totals are returned.
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		if(svm.getDisaggregated()){
			List<Lun> luns = ontapLunRepository.findBySvmUuid(svmUuid);
			List<NvmeNamespace> namespaces = nvmeNamespaceRepository.findBySvmUuid(svmUuid);

			AtomicLong usedAtomic = new AtomicLong(0);
			AtomicLong availableAtomic = new AtomicLong(0);
			AtomicLong totalAtomic = new AtomicLong(0);

			// Determine the number of threads needed
			int taskCount = (luns.size() + namespaces.size()) / Constants.splitCount;
			// One thread per full split of the combined count, at least one. Example with a split
			// count of 100: 250 LUNs and 30 namespaces give 280 / 100 = 2 threads, shared by four
			// batches of 100, 100 and 50 LUNs and 30 namespaces.
			taskCount = (taskCount < 1) ? 1 : taskCount;

			ExecutorService executor = Executors.newFixedThreadPool(taskCount);
			CompletionService<Void> completionExecutor = new ExecutorCompletionService<>(executor);
			List<Future<Void>> futuresList = new ArrayList<>();

			try {
				// Process LUNs in batches
				for (int i = 0; i < luns.size(); i += Constants.splitCount) {
					final int end = Math.min(i + Constants.splitCount, luns.size());
					// subList returns a view of luns; the batch tasks only read it.
					final List<Lun> lunsBatch = luns.subList(i, end);
					Future<Void> future = completionExecutor.submit(new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							for (Lun lun : lunsBatch) {
								if (lun.getCapacity() != null) {
									// AtomicLong accumulators because batches run concurrently and
									// add to the same totals.
									usedAtomic.addAndGet(lun.getCapacity().getUsedInBytes());
									availableAtomic.addAndGet(lun.getCapacity().getAvailableInBytes());
									totalAtomic.addAndGet(lun.getCapacity().getSizeInBytes());
								}
							}
							return null;
						}
					});
					futuresList.add(future);
				}

				// Process Namespaces in batches
				for (int i = 0; i < namespaces.size(); i += Constants.splitCount) {
					final int end = Math.min(i + Constants.splitCount, namespaces.size());
					final List<NvmeNamespace> namespacesBatch = namespaces.subList(i, end);
					Future<Void> future = completionExecutor.submit(new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							for (NvmeNamespace namespace : namespacesBatch) {
								if (namespace.getSpace() != null) {
									usedAtomic.addAndGet(namespace.getSpace().getUsedInBytes());
									availableAtomic.addAndGet(namespace.getSpace().getAvailableInBytes());
									totalAtomic.addAndGet(namespace.getSpace().getSizeInBytes());
								}
							}
							return null;
						}
					});
					futuresList.add(future);
				}

				// Wait for all tasks to complete
				for (int i = 0; i < futuresList.size(); i++) {
					// take() returns futures in completion order; calling it once per submitted
					// task waits for all of them, and get() rethrows any task failure as
					// ExecutionException, wrapped below.
					Future<Void> future = completionExecutor.take();
					future.get(); // This ensures that the task is complete and handles any exceptions
				}

				used = usedAtomic.get();
				available = availableAtomic.get();
				total = totalAtomic.get();

			} catch (Exception e) {
				logger.error("Storage backends Service: discoverPendingDataforSvm:: Exception", e);
				// Wrapped in RuntimeException, which discoverPendingDataforSVM converts to a plain
				// Exception.
				throw new RuntimeException(
						"Storage backends Service: discoverPendingDataforSvm: Failed to process LUNs and Namespaces", e);
			} finally {
				// Threads are released whether or not the batches succeeded.
				executor.shutdown();
			}
		}

		logger.debug("Storage backends Service: discoverPendingDataforSvm: Updating svm space for uuid: " + svmUuid);
		logger.debug("Storage backends Service: discoverPendingDataforSvm: UsedInBytes: " + used);
		logger.debug("Storage backends Service: discoverPendingDataforSvm: AvailableInBytes: " + available);
		logger.debug("Storage backends Service: discoverPendingDataforSvm: TotalInBytes: " + total);
		SvmSpace svmSpace = new SvmSpace();
		svmSpace.setUsedInBytes(used);
		svmSpace.setAvailableInBytes(available);
		svmSpace.setTotalInBytes(total);
		logger.info("Storage backends Service: discoverPendingDataforSvm: populating Lun Count in Volumes and svm space: End");
		return svmSpace;
	}

  /**
   * Gives volumes lacking a node, or the node's AFF flag, the home node of their aggregate when
   * FlexVolumeONTAPDBMapper.ifAggrHomeNodeContainsLuns accepts the aggregate and node index. Only
   * changed volumes are saved.
   */
  private void updateVolumeNodes(Cluster cluster) {
    logger.info("Storage backends Service: discoverPendingData: populating Lun Count in Volumes: Start");
    List<FlexVolume> volumes = ontapFlexVolRepository.findByClusterUuid(cluster.getUuid());
    Map<String, ClusterNode> nodeMap = new HashMap<>();
    if (!CollectionUtils.isEmpty(cluster.getNodes())) {
      // Maps.uniqueIndex builds an immutable map keyed by node UUID; it throws
      // IllegalArgumentException on duplicate UUIDs and NullPointerException on a null one.
      nodeMap = Maps.uniqueIndex(cluster.getNodes(), ClusterNode::getUuid);
    }
    logger.debug("Storage backends Service: discoverPendingData: nodeMap: " + nodeMap.toString());
    for (FlexVolume volume : volumes) {
      logger.debug("Storage System Service: discoverPendingData: Volume to update Node: " + volume.getName() + " Node object: " + volume.getNode());
      if (null == volume.getNode() || null == volume.getNode().getIsAFF()) {
        Aggregate aggregate =
            ontapAggregateRepository.findByclusterUuidAndUuid(cluster.getUuid(), volume.getAggr().getUuid());
        logger.debug("Storage backends Service: discoverPendingData: aggregate: " + aggregate);
        if (FlexVolumeONTAPDBMapper.ifAggrHomeNodeContainsLuns(aggregate, nodeMap)) {
          logger.debug("Storage backends Service: discoverPendingData: updating node for volume: " + volume.getName());
          NodeConcise nodeConcise = new NodeConcise();
          // The concise node copies UUID, name and AFF flag from the cluster node.
          ClusterNode clusterNode = nodeMap.get(aggregate.getNode().getHomeUuid());
          nodeConcise.setUuid(clusterNode.getUuid());
          nodeConcise.setName(clusterNode.getName());
          nodeConcise.setIsAFF(clusterNode.getIsAFF());
          volume.setNode(nodeConcise);
          mongoTemplate.save(volume);
        }
      }

    }
    logger.info("Storage System Service: discoverPendingData: populating Lun Count in Volumes: End");
  }


    /**
     * Updating Storage Availability Zone PSL
     * @param cluster
     */
    private void updateStorageAvailabilityZonePSL(final Cluster cluster) {
        // Saves only zones whose PSL was set by evaluateAndSetSAZPSLType; zones without a deciding
        // node keep their stored PSL.
        logger.info("Storage backends Service: discoverPendingData: populating PSL for Storage Availability Zone: Start");
        List<StorageAvailabilityZone> storageAvailabilityZones = storageAvailabilityZoneRepository.findAllStorageAvailabilityZonesListByClusterID(cluster.getUuid());
        for (StorageAvailabilityZone storageAvailabilityZone: storageAvailabilityZones) {
            boolean pslUpdated = evaluateAndSetSAZPSLType(cluster, storageAvailabilityZone);
            if (pslUpdated) {
                storageAvailabilityZoneRepository.save(storageAvailabilityZone);
            }
        }
        logger.info("Storage backends Service: discoverPendingData: populating PSL for Storage Availability Zone: End");
    }

    /**
     * Update SAZ PSL based on cluster nodes capacity optimized and perf optimized fields
     * @param cluster
     * @param storageAvailabilityZone
     * @return true if the PSL type was set
     */
    private boolean evaluateAndSetSAZPSLType(final Cluster cluster, final StorageAvailabilityZone storageAvailabilityZone) {
        // Sets the zone's PSL from the first zone node that matches a disaggregated cluster node
        // with exactly one optimisation flag: capacity-optimized gives PERFORMANCE, perf-optimized
        // gives EXTREME. Nodes with both, neither or null flags are passed over. Example: zone
        // nodes n1 (both true) and n2 (capacity only) give PERFORMANCE from n2. Returns false when
        // no node decides or when the cluster or either node list is empty.
        if (Objects.isNull(cluster) ||
                CollectionUtils.isEmpty(cluster.getNodes()) ||
                CollectionUtils.isEmpty(storageAvailabilityZone.getNodes())) {
            return false;
        }

        for (NodeConcise ontapNode : storageAvailabilityZone.getNodes()) {
            for (ClusterNode clusterNode : cluster.getNodes()) {
                if (ontapNode.getUuid().equals(clusterNode.getUuid()) && Boolean.TRUE.equals(clusterNode.getDisaggregated())) {
                    if (Boolean.TRUE.equals(clusterNode.getIsCapacityOptimized()) && Boolean.FALSE.equals(clusterNode.getIsPerfOptimized())) {
                        storageAvailabilityZone.setPslType(PSLEnumeration.PERFORMANCE.getValue());
                        return true;
                    }
                    else if (Boolean.FALSE.equals(clusterNode.getIsCapacityOptimized()) && Boolean.TRUE.equals(clusterNode.getIsPerfOptimized())) {
                        storageAvailabilityZone.setPslType(PSLEnumeration.EXTREME.getValue());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Method to update SVM Aggregate information
     * @param svms
     * @param svmDiscoveryRequired
     */
    private void updateSvmAggrInfo(List<Svm> svms, boolean svmDiscoveryRequired) {
        // Runs only when isSvmAggrInfoUpdated reported incomplete data; then every SVM is saved,
        // with node details filled for those that have an aggregate list. Any failure becomes
        // DiscoveryException.
        if (svmDiscoveryRequired) {

            logger.info("discoverPendingData:  populating Svm Aggregate details Start");
            try {
                for (Svm svm : svms) {
                    if (null != svm.getAggrs()) {
                        svm = populateSvmAggregateList(svm);
                    }
                    ontapSVMRepository.save(svm);
                }
            } catch (Exception ex) {
                logger.error("Exception Storage System Service: discoverPendingData: while updating aggr deails in svm", ex);
                throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
            }
            logger.info("discoverPendingData: populating Svm Aggregate details END");
        }
    }

    /**
     * Method to populate home node details for each aggregate of the SVM
     * @param svm
     * @return Svm
     */
    private Svm populateSvmAggregateList(Svm svm) {
        // Rebuilds each aggregate's node from the stored aggregate's home node: the UUID always,
        // name and system model from the cluster node when the aggregate has a cluster UUID.
        // Aggregates without a stored match or home node keep their old node, and list order is
        // preserved.
        List<SvmAggr> newAggrList = new ArrayList<>();

        for (SvmAggr aggr : svm.getAggrs()) {
            Aggregate aggrFromDb = ontapAggregateRepository.findByUuid(aggr.getUuid());
            if (null != aggrFromDb && null != aggrFromDb.getNode() && null != aggrFromDb.getNode().getHomeUuid()) {

                AggrNode node = new AggrNode();
                node.setUuid(aggrFromDb.getNode().getHomeUuid());

                if (null != aggrFromDb.getClusterUuid()) {
                    ClusterNode clusterNode = ontapClusterRepository
                            .findNodeByUuid(aggrFromDb.getClusterUuid(), aggrFromDb.getNode().getHomeUuid());
                    node.setName(clusterNode.getName());
                    node.setSystemModel(clusterNode.getSystemModel());
                }
                aggr.setNode(node);
            }
            newAggrList.add(aggr);
        }
        svm.setAggrs(newAggrList);
        return svm;
    }

    /**
     * Method to update lun count,populate lun location, lun map details
     * @param clusterUuid
     */
    private void updateLunCount(String clusterUuid) throws Exception {
        // Redoes LUN locations and node LUN counts only when the nodes' counts don't add up to the
        // stored LUN total; LUN maps are completed on every run. Example: nodes with 5 and 3
        // against 9 stored LUNs trigger the rework.
        Cluster cluster = ontapClusterRepository.findByuuid(clusterUuid);

        boolean clusterNodeDiscoveryRequired = checkForClusterLunCountMatched(clusterUuid, cluster);

        if (clusterNodeDiscoveryRequired) {
            logger.info("discoverPendingData: Lun pending discovery required");
            List<Lun> luns = ontapLunRepository.findByclusterUuid(cluster.getUuid());
            if (CollectionUtils.isNotEmpty(luns)) {

                populateLunLocation(luns);

                // Node counts are recomputed only when at least one LUN is stored for the cluster.
                cluster = populateClusterNodeLunCount(cluster);
            }
            logger.info("Storage System Service: discoverPendingData: updateLunCount: End");
        }
        //lun map details re-discovery required always
        populateLunMap(cluster);
    }

    /**
     * Method to populate lun map details
     * @param cluster
     */
    private void populateLunMap(Cluster cluster) {
        // Runs populateLunMaps for every LUN stored for the cluster.
        List<Lun> luns = ontapLunRepository.findByclusterUuid(cluster.getUuid());
        if (CollectionUtils.isNotEmpty(luns)) {
            for (Lun lun: luns) {
                populateLunMaps(lun);
            }
        }
    }

    /**
     * Populate lun count at node level
     * @param cluster
     * @return Cluster
     */
    private Cluster populateClusterNodeLunCount(Cluster cluster) {
        // Each node's count is the number of LUNs whose location names that node, stored as a
        // Double; nodes are saved with the cluster, and the saved instance is returned.
        List<ClusterNode> nodes = cluster.getNodes();
        if (CollectionUtils.isNotEmpty(nodes)) {
            for (ClusterNode node : nodes) {
                List<Lun> nodeLuns = ontapLunRepository.findByLocationNodeUuid(node.getUuid());
                node.setCurrentLunCount(1.0 * (CollectionUtils.isNotEmpty(nodeLuns) ? nodeLuns.size() : 0));
            }

            cluster = ontapClusterRepository.save(cluster);
        }
        return cluster;
    }

    /**
     * Populate lun location for each lun
     * @param luns
     */
    private void populateLunLocation(List<Lun> luns) {
        // Only LUNs missing a location, its aggregate UUID or its node UUID are processed; those
        // whose location can't be derived stay unsaved.
        for (Lun lun : luns) {
            if (null == lun.getLocation() ||
                    (null != lun.getLocation() && (null == lun.getLocation().getAggrUuid() || null == lun.getLocation().getNodeUuid()))) {
                lun = populateLunLocationDetails(lun);
                if (lun != null) {
                    ontapLunRepository.save(lun);
                }
            }
        }
    }

    /**
     * Fill in the missing igroup name or uuid of the lun maps
     * @param lun
     */
    private void populateLunMaps(Lun lun) {
        // Completes LUN map entries that have only an igroup UUID or only a name, looking the
        // igroup up by UUID or by name plus the LUN's SVM name. When at least one entry was
        // completed, the list is replaced by the completed entries plus those already complete,
        // and entries that couldn't be completed are dropped. Example: [UUID-only found, name-only
        // not found, complete] saves two entries. With nothing completed the LUN is left
        // untouched.
        logger.info("Invoking populateLunMaps: Start");
        if (CollectionUtils.isNotEmpty(lun.getLunMap())) {
            boolean saveRequired = false;
            List<LunMap> updatedLunMaps = new ArrayList<>();

            List<LunMap> lunMaps = lun.getLunMap();
            for (LunMap lunMap : lunMaps) {
                // The rebuilt entry carries only igroup name and UUID.
                LunMap updatedLunMap = new LunMap();

                IGroup igroup = null;
                if (StringUtils.isNotEmpty(lunMap.getIgroupUuid()) && StringUtils.isEmpty(lunMap.getIgroupName())) {
                    igroup = igroupRepository.findByUuid(lunMap.getIgroupUuid());
                }
                if (StringUtils.isNotEmpty(lunMap.getIgroupName()) && StringUtils.isEmpty(lunMap.getIgroupUuid())) {
                    igroup = igroupRepository.findByNameAndSvmName(lunMap.getIgroupName(), lun.getSvm().getName());
                }
                if (null != igroup) {
                    updatedLunMap.setIgroupName(igroup.getName());
                    updatedLunMap.setIgroupUuid(igroup.getUuid());
                    updatedLunMaps.add(updatedLunMap);
                    saveRequired = true;
                }
                if (StringUtils.isNotEmpty(lunMap.getIgroupName()) && StringUtils.isNotEmpty(lunMap.getIgroupUuid())) {
                    updatedLunMaps.add(lunMap);
                }
            }
            if (saveRequired) {
                lun.setLunMap(updatedLunMaps);
                ontapLunRepository.save(lun);
            }
        }
        logger.info("Invoking populateLunMaps: END");
    }


    /**
     * Populate location for lun using the volume Aggregate
     * @param lun
     * @return Lun
     */
    private Lun populateLunLocationDetails(Lun lun) {
        // Derives a LUN's location from its volume's aggregate: the aggregate UUID and the
        // aggregate's home node UUID. Returns null when the volume, its aggregate reference, the
        // stored aggregate or its node is missing, which tells the caller not to save.
        LunLocation location = null;
        FlexVolume volume = ontapFlexVolRepository.findByUuid(lun.getVolume().getUuid());
        if (null != volume && null != volume.getAggr()) {
            Aggregate aggr = ontapAggregateRepository.findByUuid(volume.getAggr().getUuid());
            if (null != aggr && null != aggr.getNode()) {
                location = new LunLocation();
                location.setAggrUuid(aggr.getUuid());
                location.setNodeUuid(aggr.getNode().getHomeUuid());
                lun.setLocation(location);
            } else {
                return null;
            }
        } else {
            return null;
        }
        return lun;
    }

    /**
     * To check cluster lun count matched with the nodes lun count
     * @param clusterUuid
     * @param cluster
     * @return boolean
     */
    private boolean checkForClusterLunCountMatched(String clusterUuid, Cluster cluster) {
        // Returns true when the counts differ, meaning LUN rework is needed. Node counts are
        // Doubles truncated with intValue and summed, a null count as zero. Example: counts 4.0
        // and null against 4 stored LUNs give false.
        int nodeLunCount = 0;
        List<ClusterNode> nodes = cluster.getNodes();
        for (ClusterNode node : nodes) {
            nodeLunCount = nodeLunCount + (null != node.getCurrentLunCount() ? node.getCurrentLunCount().intValue() : 0);
        }

        List<Lun> luns = ontapLunRepository.findByclusterUuid(clusterUuid);
        int dbLunCount = luns.size();
        logger.info("dbLunCount: "+dbLunCount);
        logger.info("nodeLunCount: "+nodeLunCount);
        boolean clusterNodeDiscoveryRequired = (dbLunCount!= nodeLunCount) ? true : false;
        return clusterNodeDiscoveryRequired;
    }

    /**
     * Starts cleanup of all backends. Requires at least one backend, checked through
     * getAllStorageBackends with no filters; then creates the uber Cleanup job, builds the same
     * cluster and SVM maps as discovery, which may contact the storage systems, and runs cleanup
     * per entry. Returns the uber job ID and its status name; any failure after the check becomes
     * StorageCleanupException.
     */
    @Override
    public JobStatusResponse cleanupStorageBackendResources() throws Exception {
        logger.info("StorageBackendsServiceImpl: cleanupStorageBackendResources start");
        // Verify at least one Storage Backend added
        Map<String, Object> params = new HashMap<>();
        // Thrown before the try block, so it reaches the caller as InvalidPropertyException.
        if(CollectionUtils.isEmpty(getAllStorageBackends(params).getRecords())) {
            logger.error("validateStorgeBackendPresent: ApiUtil Layer: no storage backend added missing");
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("storage.backend.not.available"), "Storage Backend");
        }
        JobStatusResponse jobStatusResponse = new JobStatusResponse();
        Map<String, SBJobInfo> clusterMap = new ConcurrentHashMap<>();
        Map<String, SBJobInfo> svmMap = new ConcurrentHashMap<>();

        try {
            // Read only for the debug log below.
            List<com.soltevo.storage.mongo.model.StorageBackend> sbRecord = storageBackendRepository.findAll();
            logger.debug("StorageSystemServiceImpl:cleanupStorageBackendsResources in db " + sbRecord);

            String jobDescription = JobType.Cleanup.name() + " - Performing Cleanup for All Storage Backends";
            int timeoutMins = Integer.valueOf(env.getProperty("job.manager.timeout.min"));
            // create sb uber job in job manager
            Job uberJobCreateResponse = jobManagerUtil.createJob("Performing Cleanup for All Storage Backends",
                    jobDescription,
                    JobType.Cleanup,
                    JobStatus.Running,
                    PluginCode.VIRTUALIZATION,
                    null,
                    (Boolean)true,
                    (Integer)timeoutMins,
                    null,
                    null,
                    authUtil.getTenantId(),
                    null,
                    null, null
                    );
            logger.debug("StorageSystemServiceImpl:cleanupStorageBackendResources jobCreateResponse " + uberJobCreateResponse);

            jobStatusResponse.setId(uberJobCreateResponse.getId());
            // The status name is the one returned when the job was created, so it reports the
            // job's starting state.
            jobStatusResponse.setStatusMessage(uberJobCreateResponse.getJobStatus().name());

            // fetching top level storage backends from db
            List<com.soltevo.storage.mongo.model.StorageBackend> backends = mongoTemplate
                    .find(new Query().addCriteria(Criteria.where("parentID").exists(false)).with(Sort.by("type")),
                            com.soltevo.storage.mongo.model.StorageBackend.class);
            logger.debug("initiateScheduledDiscovery: Storage Backends in db: " + backends);

            // Same top-level selection and map building as initiateScheduledDiscovery, including
            // SVM expansion of each cluster.
            if (CollectionUtils.isNotEmpty(backends)) {
                for (com.soltevo.storage.mongo.model.StorageBackend backend : backends) {
                    addStorageBackendtoMap(clusterMap, svmMap, backend);
                }
            }
            cleanupStorageBackendResources(jobStatusResponse.getId(), clusterMap, svmMap);
        } catch (Exception e) {
            logger.error("Generic Cleanup Exception: StorageSystemService Failed", e);
            throw new StorageCleanupException(e.getMessage(), "Storage Backend");
        }
        return jobStatusResponse;
    }

    /**
     * Creates one Cleanup sub-job per map entry and hands a request to StorageCleanupUtil.
     * Clusters run first so their job IDs can parent their SVMs; an SVM whose backend has a
     * parentID goes under its cluster's job, others under the uber job. The first failure stops
     * the loops and becomes StorageCleanupException, leaving later entries untouched.
     */
    public void cleanupStorageBackendResources(Long parentJobId, Map<String, SBJobInfo> clusterMap, Map<String, SBJobInfo> svmMap)
            throws NumberFormatException, URISyntaxException {
        logger.info("cleanupStorageBackendResources: service layer interaction start with jobId-" + parentJobId);
        // Cluster Cleanup
        for (String storageId : clusterMap.keySet()) {
            try {
                logger.info("cleanupStorageBackendResources: cluster cleanup started with StorageId: " + storageId);
                String jobDescription = JobType.Cleanup.name() + " - Performing Cleanup for the Cluster Storage Backends_" + storageId;
                int timeoutMins = Integer.valueOf(env.getProperty("job.manager.timeout.min"));
                StorageCleanupRequest sbClusterCleanupRequest = new StorageCleanupRequest();

                // create cluster sub job in job manager
                Job subJobCreateResponse = jobManagerUtil.createJob("Performing Cleanup for the Cluster Storage Backends_" + storageId,
                        jobDescription,
                        JobType.Cleanup,
                        JobStatus.Running,
                        PluginCode.VIRTUALIZATION,
                        ResourceType.Cluster,
                        (Boolean)true,
                        (Integer)timeoutMins,
                        parentJobId.toString(),
                        null,
                        null, null,
                        null, null
                        );
                sbClusterCleanupRequest.setJobId(subJobCreateResponse.getId().toString());
                sbClusterCleanupRequest.setStorageId(storageId);
                sbClusterCleanupRequest.setOperation(CleanupOperationEnum.cleanup);
                sbClusterCleanupRequest.setParentJobId(parentJobId.toString());
                //keep cluster job id so the SVM sub jobs can use it as their parent
                clusterMap.get(storageId).setJobID(subJobCreateResponse.getId());

                storageCleanupUtil.cleanupStorageBackendsClusterResources(sbClusterCleanupRequest);
            } catch (Exception ex) {
                logger.error("Exception while cleanupStorageBackendResources: "+ ex.getLocalizedMessage());
                throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Cleanup");
            }
        }

        // SVM Cleanup
        for (String storageId : svmMap.keySet()) {
            try {
                logger.info("cleanupStorageBackendResources: svm cleanup started with StorageId: " + storageId);
                Long parentJobID = parentJobId;
                StorageCleanupRequest sbSvmCleanupRequest = new StorageCleanupRequest();

                com.soltevo.storage.mongo.model.StorageBackend backend = svmMap.get(storageId).getStorageBackend();
                if (StringUtils.isNotEmpty(backend.getParentID())) {
                        // Entries with a parentID come from a cluster's expansion in addSVMstoMap,
                        // and addStorageBackendtoMap put that cluster in clusterMap under the same
                        // storage ID, so the cluster job created above is found.
                        parentJobID = clusterMap.get(backend.getParentStorageID()).getJobID();
                }
                String jobDescription = JobType.Cleanup.name() + " - Performing Cleanup for the SVM Storage Backends_" + backend.getStorageID();
                int timeoutMins = Integer.valueOf(env.getProperty("job.manager.timeout.min"));
                //create sub job in job manager
                Job subJobCreateResponse = jobManagerUtil.createJob("Performing Cleanup for the SVM Storage Backends_" + backend.getStorageID(),
                        jobDescription,
                        JobType.Cleanup,
                        JobStatus.Running,
                        PluginCode.VIRTUALIZATION,
                        ResourceType.StorageVirtualMachine,
                        (Boolean)true,
                        (Integer)timeoutMins,
                        parentJobID.toString(),
                        null,
                        null, null,
                        null, null
                        );
                sbSvmCleanupRequest.setJobId(subJobCreateResponse.getId().toString());
                sbSvmCleanupRequest.setStorageId(backend.getStorageID());
                sbSvmCleanupRequest.setOperation(CleanupOperationEnum.cleanup);
                sbSvmCleanupRequest.setParentJobId(parentJobID.toString());

                // StorageCleanupUtil does the cleanup itself; this method only prepares jobs and
                // requests.
                storageCleanupUtil.cleanupStorageBackendsSVMResources(sbSvmCleanupRequest);
            } catch (Exception ex) {
                logger.error("Exception while cleanupStorageBackendResources: "+ ex.getLocalizedMessage());
                throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Cleanup");
            }
        }
        logger.info("cleanupStorageBackendResources Service Layer End");
    }

    /**
     * Hands the credential IDs of all backends to refreshVaultSecrets; with no backends nothing is
     * called.
     */
    @Override
    public void refreshSecrets() throws Exception {
        logger.debug("refreshSecrets start");
        List<com.soltevo.storage.mongo.model.StorageBackend> backends = mongoTemplate.find(new Query(), com.soltevo.storage.mongo.model.StorageBackend.class);
        if (CollectionUtils.isNotEmpty(backends)) {
            logger.debug("Backends Retrieved : " + backends.size());
            // A backend without a credentials ID contributes a null entry to the list.
            List<String> credentialIDs = backends.stream().map(com.soltevo.storage.mongo.model.StorageBackend::getCredentialsID).collect(Collectors.toList());
            logger.debug("Storage Backend credentialIDs : " + credentialIDs);
            sbMapUtil.refreshVaultSecrets(credentialIDs);
        }
        logger.debug("refreshSecrets end");
    }

}
