/*
 * Serves read-only cluster, schedule and cluster-peer queries from MongoDB and maps the stored
 * documents into REST response models. Each cluster lookup (by IP, by UUID, or a filtered list)
 * runs every entity through getClusterStatus. That method prefers the status on the
 * storage-backend document matching the cluster UUID and the caller's tenant, and falls back to
 * the cluster's own status. A missing record surfaces as DBResourceEntryMissingException with a
 * localized message, while other database failures are wrapped in DBOperationFailedException.
 * Schedule and peer listings may first check a referenced SVM or cluster, then query, then map
 * every record, and the first mapping error aborts the whole call.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.mapper.ClusterPeerMapper;
import com.soltevo.storage.mapper.SchedulePROXYDBMapper;
import com.soltevo.storage.model.Cluster;
import com.soltevo.storage.model.ClusterPeerResponse;
import com.soltevo.storage.model.ClusterResponse;
import com.soltevo.storage.model.SchedulesResponse;
import com.soltevo.storage.model.StorageBackendStatus;
import com.soltevo.storage.mongo.mapper.ClusterMapper;
import com.soltevo.storage.mongo.model.ClusterPeer;
import com.soltevo.storage.mongo.model.Schedule;
import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.service.ClusterService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendStatusReasonUtil;
import com.soltevo.storage.util.StorageBackendStatusUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * The Class ClusterServiceImpl.
 */
@Service("clusterService")
public class ClusterServiceImpl implements ClusterService {

	/** The Constant logger. */
	private static final Logger logger = LogManager.getLogger(ClusterServiceImpl.class);

	/** The task manager property. */
	private TaskManagerProperty taskManagerProperty;

	/** The ontapcluster repository. */
	private ClusterRepository ontapClusterRepository;

	/** The storage service publisher. */
	private StorageServiceTaskPublisher storageServicePublisher;
	
	/** The job utility. */
	private JobUtility jobUtility;

	/** The messages load config. */
	private MessagesLoadConfig messagesLoadConfig;

	/** The query util. */
	private QueryUtil queryUtil;

	/** The mongo template. */
	private final MongoTemplate mongoTemplate;

	/** The mapper. */
	private Mapper mapper;
	
	/**
	 * Supplies the tenant ID that getClusterStatus adds to its storage-backend query; it is not a
	 * constructor parameter, so it is set only by field injection after construction.
	 */
	@Autowired
	AuthorizationUtil authUtil;

	/** The db resource fetcher. */
	@Autowired
	private DBResourceFetcher dbResourceFetcher;

  /** The schedule DB mapper. */
  @Autowired
  private SchedulePROXYDBMapper scheduleDBMapper;

  /** The cluster peer DB mapper. */
  @Autowired
  private ClusterPeerMapper clusterPeerDBMapper;

	@Autowired
	StorageBackendStatusUtil storageBackendStatusUtil;

	@Autowired
	StorageBackendStatusReasonUtil storageBackendStatusReasonUtil;

	/**
	 * Converts a Mongo cluster entity into the service-level Cluster model for all three cluster
	 * lookups; it is chosen by the "DbClusterMapper" qualifier and, like authUtil, is only
	 * field-injected.
	 */
	@Autowired
	@Qualifier("DbClusterMapper")
	ClusterMapper dbClusterMapper;

	/**
	 * Instantiates a new cluster service impl.
	 *
	 * @param taskManagerProperty the task manager property
	 * @param ontapClusterRepository the ontap cluster repository
	 * @param storageServicePublisher the storage service publisher
	 * @param jobUtility the job utility
	 * @param messagesLoadConfig the messages load config
	 * @param queryUtil the query util
	 * @param mongoTemplate the mongo template
	 * @param mapper the mapper
	 * @param dbResourceFetcher the db resource fetcher
	 */
	@Autowired
	public ClusterServiceImpl(TaskManagerProperty taskManagerProperty, ClusterRepository ontapClusterRepository,
			StorageServiceTaskPublisher storageServicePublisher, @Qualifier("commonJobUtility") JobUtility jobUtility,
			MessagesLoadConfig messagesLoadConfig, QueryUtil queryUtil, MongoTemplate mongoTemplate,
			Mapper mapper, DBResourceFetcher dbResourceFetcher,
			SchedulePROXYDBMapper scheduleMapper, ClusterPeerMapper clusterPeerMapper,
			StorageBackendStatusUtil storageBackendStatusUtil,
			StorageBackendStatusReasonUtil storageBackendStatusReasonUtil) {
		// Fields that also carry @Autowired receive their values here, so they are already set
		// once the constructor returns rather than only after field injection.
		this.taskManagerProperty = taskManagerProperty;
		this.ontapClusterRepository = ontapClusterRepository;
		this.storageServicePublisher = storageServicePublisher;
		this.jobUtility = jobUtility;
		this.messagesLoadConfig = messagesLoadConfig;
		this.queryUtil = queryUtil;
		this.mongoTemplate = mongoTemplate;
		this.mapper = mapper;
		this.dbResourceFetcher = dbResourceFetcher;
		this.scheduleDBMapper = scheduleMapper;
		this.clusterPeerDBMapper = clusterPeerMapper;
		this.storageBackendStatusUtil = storageBackendStatusUtil;
		this.storageBackendStatusReasonUtil = storageBackendStatusReasonUtil;
	}

	/**
	 * Gets the storage system by IP.
	 *
	 * @param ip the ip
	 * @return the storage system by IP
	 * @throws Exception the exception
	 */
	@Override
	public Cluster getClusterByIP(String ip) throws Exception {
		logger.info("getStorageSystemByIP Service Layer Start");
		// A lookup that finds no document leaves clusterEntity null, which takes the else branch
		// and throws with the "storage.system.ip.not.found" message.
		com.soltevo.storage.mongo.model.Cluster clusterEntity = ontapClusterRepository.findByip(ip);
		logger.info("Storage System Service: getStorageSystemByIP: cluster " + ip);
		logger.debug("Storage System Service: getStorageSystemByIP: cluster in db " + (clusterEntity != null));
		Cluster clusterResponseDTO = null;

		if (null != clusterEntity) {
			clusterResponseDTO = dbClusterMapper.toServiceModel(clusterEntity);
			// getClusterStatus builds a new StorageBackendStatus and never returns null, so this
			// status replaces whatever the mapper set. When no status exists on either the backend
			// or the cluster, the DTO gets a status whose value is unset.
			StorageBackendStatus sbStatus = getClusterStatus(clusterEntity);
			if (null != sbStatus) {
				clusterResponseDTO.setStatus(sbStatus);
			}
		} else {
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.system.ip.not.found"), "Storage System");
		}

		logger.info("Service Layer End");

		return clusterResponseDTO;

	}

	@Override
	public Cluster getCluster(String uuid) throws Exception {
		logger.info("getStorageSystem Service Layer Start");
		// Same flow as getClusterByIP, keyed on UUID, with the "storage.system.uuid.not.found"
		// message when nothing matches.
		com.soltevo.storage.mongo.model.Cluster clusterEntity =  ontapClusterRepository.findByuuid(uuid);
		Cluster clusterResponseDTO = null;
		if (null != clusterEntity) {
			clusterResponseDTO = dbClusterMapper.toServiceModel(clusterEntity);
			StorageBackendStatus sbStatus = getClusterStatus(clusterEntity);
			if (null != sbStatus) {
				clusterResponseDTO.setStatus(sbStatus);
			}
		} else {
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("storage.system.uuid.not.found"), "Storage System");
		}

		logger.info("getStorageSystem Service Layer End");
		return clusterResponseDTO;
	}


	/**
	 * Gets all  cluster
	 *
	 * @param params the params
	 * @return all  cluster
	 * @throws Exception the exception
	 */
	@Override
	public ClusterResponse getAllCluster(Map<String, Object> params) throws Exception {
		logger.info("getAllStorageSystem: Service Layer Start");
		Query query = new Query();
		List<com.soltevo.storage.mongo.model.Cluster> listCluster;
		try {
			// The filter comes entirely from the request params through queryUtil. A
			// missing-resource exception raised while building or running the query is re-raised
			// with a localized "not found" message, and any other exception is wrapped as a DB
			// failure.
			listCluster = mongoTemplate.find(
							queryUtil.generateQueryUtility(query, params),
							com.soltevo.storage.mongo.model.Cluster.class);
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getAllStorageSystem: ServiceLayer : No data found in the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage System"), "Storage System");
		} catch (Exception ex) {
			logger.error("getAllStorageSystem: ServiceLayer : unable to connect to the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") +ex.getMessage(),
					"svm.uuid");
		}

		logger.debug("Storage System Service: getAllStorageSystem: cluster in db " + (listCluster != null));
		logger.debug("Storage System Service: getAllStorageSystem: cluster in db cluster is" + listCluster);
		List<Cluster> listClusterResponse = new ArrayList<>();
		// Each cluster costs one extra storage-backend query through getClusterStatus, so a list
		// of N clusters makes N+1 database reads. A DB error on any one of them fails the whole
		// listing.
		for(com.soltevo.storage.mongo.model.Cluster cluster  : listCluster  ) {
			Cluster clusterResponseDTO;
			clusterResponseDTO = dbClusterMapper.toServiceModel(cluster);
			StorageBackendStatus sbStatus = getClusterStatus(cluster);
			if (null != sbStatus) {
				clusterResponseDTO.setStatus(sbStatus);
			}
			listClusterResponse.add(clusterResponseDTO);

		}
		ClusterResponse responseDTO = new ClusterResponse();
		// An empty result still returns a response with numRecords 0 and an empty list; it does
		// not throw.
		responseDTO.setNumRecords(listClusterResponse.size());
		responseDTO.setRecords(listClusterResponse);

		logger.info("getAllStorageSystem: Service Layer End");

		return responseDTO;

	}

	/**
	 * Gets an array of schedules.
	 *
	 * @param params the array of the schedules
	 * @return the schedules
	 * @throws Exception the exception
	 */
	@Override
	public SchedulesResponse getSchedules(Map<String, Object> params) throws Exception {
		logger.info("getSchedules: Service Layer: Start");
		// params must be non-null, because toString() is called on it before any other check.
		logger.debug("getSchedules:  Service Layer: params: {} ", params.toString());

		List<Schedule> scheduleDBList = new ArrayList<Schedule>();
		SchedulesResponse schedulesResp = new SchedulesResponse();
		// This local QueryUtil shadows the injected field, so schedule queries do not use the
		// Spring-managed instance.
		QueryUtil queryUtil = new QueryUtil();
		Query query = new Query();
		// generate the query from the request parameters
		queryUtil.generateQueryUtility(query, params);
		try {
			logger.debug("getSchedules: Fetching the DB records for Schedule");
			//Validate svm
			if(params.get("svm.uuid") != null) {
				// The fetched SVM is discarded, and the call serves only to validate the svm.uuid
				// filter. Any exception it throws is handled by the catch blocks below, like a
				// failure of the find itself.
				dbResourceFetcher.getSvm((String) params.get("svm.uuid"));
			}
			scheduleDBList = mongoTemplate.find(query, Schedule.class);

			logger.debug("getSchedules: Service Layer: response from db: {}",scheduleDBList);

			if (null == scheduleDBList) {
				logger.error("getSchedules:  Service Layer: records not found");
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "Schedule"), "Schedule");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getSchedules: Exception while fetching schedule. Resource not found: {}", ex.getMessage());
			throw ex;
		} catch (Exception ex) {
			logger.error("getSchedules: Exception while fetching schedule: {}",ex.getMessage());
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
					"Schedule");
		}
		List<com.soltevo.storage.model.Schedule> records = new ArrayList<com.soltevo.storage.model.Schedule>();
		// Mapping the db object to model
		for (Schedule dbSchedule : scheduleDBList) {
			try {
				com.soltevo.storage.model.Schedule schedule = scheduleDBMapper.scheduleDBRESTMapper(dbSchedule);
				records.add(schedule);
			} catch (MappingException ex) {
				logger.error("getSchedules: Service Layer: cannot map db object to model object");
				throw new MappingException(
						messagesLoadConfig.getMessage("mapping.failure", "Schedule"));
			}
		}

		// set the model objects to response
		schedulesResp.setRecords(records);
		// numRecords always equals the number of mapped records.
		schedulesResp.setNumRecords(records.size());

		logger.info("getSchedules: Service Layer: End");

		return schedulesResp;
	}

	/**
	 * Gets the cluster peers.
	 *
	 * @param params the params
	 * @return the cluster peers
	 * @throws Exception the exception
	 */
	@Override
	public ClusterPeerResponse getClusterPeers(Map<String, Object> params) throws Exception {
		logger.info("getClusterPeers: Service Layer: Start");
		logger.debug("getClusterPeers:  Service Layer: params: {} ", params.toString());

		ClusterPeerResponse clusterPeersResponse = new ClusterPeerResponse();
		QueryUtil queryUtil = new QueryUtil();
		Query query = new Query();
		// generate the query from the request params
		queryUtil.generateQueryUtility(query, params);
		List<ClusterPeer> clusterPeerDBList;

		// fetch the list of cluster peers from the db
		try {
			logger.debug("getClusterPeers: Fetching the DB records for Cluster Peers");
			//validate cluster
			if(params.get("cluster.uuid") != null) {
				// The cluster filter is checked only when present; a null result from the fetcher
				// becomes a missing-resource error that the first catch below re-throws as is.
				com.soltevo.storage.mongo.model.Cluster cluster = dbResourceFetcher.getOntapCluster((String) params.get("cluster.uuid"));
				if(cluster == null) {
					logger.error("ClusterServiceImpl: getClusterPeers: Cluster not found in the db");
					throw new DBResourceEntryMissingException("Cluster not found in the db","cluster.uuid");
				}
			}
			// The find runs the query that was built from the same params, including cluster.uuid
			// when it was given.
			clusterPeerDBList = mongoTemplate.find(query, ClusterPeer.class);
			if (null == clusterPeerDBList) {
				logger.error("getClusterPeers:  Service Layer: records not found");
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "Cluster Peers"), "Cluster Peers");
			}
			logger.debug("getClusterPeers: Service Layer: response from db: {}", clusterPeerDBList);

		} catch (DBResourceEntryMissingException ex) {
			logger.error("getClusterPeers: Exception while fetching cluster peers. Resource not found: {}",
					ex.getMessage());
			throw ex;
		} catch (Exception ex) {
			logger.error("getClusterPeers: Exception while fetching cluster peers: {}", ex.getMessage());
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
					"Cluster Peers");
		}
		List<com.soltevo.storage.model.ClusterPeer> records = new ArrayList<>();

		// map the DB object to Model object
		for (ClusterPeer dbClusterPeer : clusterPeerDBList) {
			// Unlike getSchedules, any exception from the peer mapper, not just MappingException,
			// is turned into a MappingException with the localized "Cluster Peers" message.
			try {
				com.soltevo.storage.model.ClusterPeer clusterPeer = clusterPeerDBMapper.mapDBPeerToRESTPeer(dbClusterPeer);
				records.add(clusterPeer);
			} catch (Exception e) {
				logger.error("getClusterPeers: Service Layer: cannot map db object to model object");
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "Cluster Peers"));
			}
		}
		// Set the response
		clusterPeersResponse.setRecords(records);
		clusterPeersResponse.setNumRecords(records.size());

		logger.info("getClusterPeers: Service Layer: End");

		return clusterPeersResponse;
	}

	/**
	 * Gets the cluster status based on the status populated in storage_backend collection
	 *
	 * @param cluster the cluster object
	 *
	 */
	private StorageBackendStatus getClusterStatus (com.soltevo.storage.mongo.model.Cluster cluster) throws Exception {
		List<String> statusReason = new ArrayList<>();
		StorageBackendStatus sbStatus = new StorageBackendStatus();
		// The backend query matches on two keys: storageID equal to the cluster UUID and
		// metadata.tenantID equal to the current tenant. Backends belonging to other tenants are
		// therefore never consulted.
		String tenantID = authUtil.getTenantId();
		Query query = new Query();
		Map<String, Object> params = new HashMap<>();
		params.put("storageID", cluster.getUuid());
		params.put("metadata.tenantID",tenantID);
		logger.debug("getClusterStatus: params:" + params);
		query = queryUtil.generateQueryUtility(query, params);
		StorageBackend backend = null;
		try {
			// findOne returns at most one document; if several backends match, only the first one
			// found supplies the status.
			backend = mongoTemplate.findOne(query, StorageBackend.class);
			logger.debug("getClusterStatus: storage backend:" + backend);
		} catch (Exception ex) {
			logger.error("getClusterStatus: Exception while fetching storage backend: {}",
					ex.getMessage());
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
					"Storage Backend");
		}
		String clusterStatus = null;
		// When a backend is found, its status is authoritative even if it is null. For example, a
		// backend with no status leaves clusterStatus null, and the cluster's own status is not
		// consulted as a fallback.
		if (null != backend) {
			logger.debug("getClusterStatus: found cluster uuid {} as storage backend for tenant id {}", cluster.getUuid(), tenantID);
			clusterStatus = (backend.getStatus() == null) ? null : backend.getStatus().getValue();

			statusReason = (backend.getStatus() == null) ? null : backend.getStatus().getReasons();

		} else {
			clusterStatus = cluster.getStatus() == null ? null : cluster.getStatus().getValue();
			statusReason = (cluster.getStatus() == null ) ? null : cluster.getStatus().getReasons(); 
		} 
		// The value and reasons are copied only when a status string exists; otherwise the
		// returned object has neither value nor reasons set.
		if ( clusterStatus!= null) {
			sbStatus.setValue(StorageBackendStatus.ValueEnum.fromValue(clusterStatus));
			sbStatus.setReasons(statusReason);
		}
		logger.info("getClusterStatus: returning status={} for cluster uuid={}", sbStatus.toString(), cluster.getUuid());
		return sbStatus;


	}


}
