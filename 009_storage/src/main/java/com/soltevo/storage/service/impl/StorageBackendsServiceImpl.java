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

/**
 * The explicit bean name lets code that looks up "storageBackendsService" by name find this
 * implementation. Renaming it breaks those lookups, even though injection by the interface type
 * still works.
 */
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

	/**
	 * One static logger is shared by all instances and named after this class, so log
	 * configuration keyed on the class name applies to it.
	 */
	private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);
	/**
	 * The final fields below are all set once in the constructor. Adding a final field without
	 * assigning it there is a compile error.
	 */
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
	/**
	 * Unlike the fields above, these two are not final. They are still assigned in the constructor
	 * rather than by field injection.
	 */
	private MetroclusterMapper metroclustermapper;
	private MetroclusterDBMapper metroclusterDBMapper;
	
	/**
	 * This field is injected after the constructor has run, so it is still null inside the
	 * constructor and must not be used there.
	 */
	@Autowired
	private SVMService svmService;

	/**
	 * Not final and not marked for field injection, so its value comes from the constructor
	 * assignment.
	 */
	private DBResourceFetcher dbResourceFetcher;
	
	/**
	 * Assigned from the constructor like the other repositories, but not declared final.
	 */
	private NvmeNamespaceRepository nvmeNamespaceRepository;

	/**
	 * Fixed at one as a static constant, so no property or environment setting can change it.
	 */
	private static final Integer threadpoolSize = 1;
	/**
	 * These placeholders have no default, so startup fails if any of the three properties is
	 * missing. They are injected after construction and are not available inside the constructor.
	 * The values stay as strings, split into generation, major and minor parts.
	 */
	@Value("${minOntapVersionGenerationSupported}")
	private String minOntapVersionGenerationSupported;

	@Value("${minOntapVersionMajorSupported}")
	private String minOntapVersionMajorSupported;

	@Value("${minOntapVersionMinorSupported}")
	private String minOntapVersionMinorSupported;

	/**
	 * Final and declared apart from the other clients, but assigned in the constructor like the
	 * rest.
	 */
	private final MetroclusterFeignClient metroclusterFeignClient; 

	/**
	 * Spring builds this bean through this constructor and resolves every parameter by type, so
	 * each one must have a matching bean or the context fails to start. The iSCSI client and
	 * mapper are accepted here but not stored in any field.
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
		// Only calls the Object constructor, which would run implicitly anyway.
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
		// The parameter name is shorter than the field name, so match them by type when editing.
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
		// As with the snapmirror policy discovery, the parameter and field names differ.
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

}
