/*
 * Implements volume and snapshot operations over two stores: MongoDB documents for SVMs, clusters,
 * aggregates and volumes, and the storage cluster's REST API reached through Feign clients. Most
 * operations load the SVM from Mongo, then its storage backend for the current tenant, whose host,
 * port and auth header build each cluster URL. Changes go to the cluster and the returned job is
 * awaited; modify, create and clone then read the volume back and save it into Mongo. Direct-SVM
 * backends skip QoS resolution and the aggregate refresh, and on create the aggregate is checked
 * against the SVM's own list. Failures become the project's exception types with texts from
 * MessagesLoadConfig.
 */
package com.soltevo.storage.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.google.gson.Gson;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.util.CliPassThroughUtility;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.RetryableGenericException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.JobFeignClient;
import com.soltevo.storage.feign.client.SVMPeerFeignClient;
import com.soltevo.storage.feign.client.VolumeFeignClient;
import com.soltevo.storage.mapper.FlexVolumeONTAPDBMapper;
import com.soltevo.storage.model.Clone;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.model.VolumeSnapshot;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.model.response.VolumeResponseDTO;
import com.soltevo.storage.mongo.model.Aggr;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.ExportPolicy;
import com.soltevo.storage.mongo.model.FlexVolExport;
import com.soltevo.storage.mongo.model.FlexVolQos;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.FlexVolumeCapacity;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.QosPolicy;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmAggr;
import com.soltevo.storage.ontap.model.NasExportPolicy;
import com.soltevo.storage.ontap.model.Snapshot;
import com.soltevo.storage.ontap.model.SnapshotResponse;
import com.soltevo.storage.ontap.model.VolumeCliResponse;
import com.soltevo.storage.ontap.model.VolumeNas;
import com.soltevo.storage.ontap.model.VolumeSpace;
import com.soltevo.storage.ontap.operations.VolumeOntapOperations;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.AggregatesService;
import com.soltevo.storage.service.VolumeService;
import com.soltevo.storage.util.AuthHeaderUtil;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.ConversionUtil;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.Valid;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name VolumeOperationsService; every collaborator is field-injected
 * except MongoTemplate, which arrives through the constructor.
 */
@Service("VolumeOperationsService")
public class VolumeServiceImpl implements VolumeService {

	private static final Logger logger = LogManager.getLogger(VolumeServiceImpl.class);
	
	/**
	 * Does nothing; it fills the present-value slot of ifPresentOrElse in volumeModify so that
	 * only the absent case acts.
	 */
	private static final Consumer<Object> NOOP = whatever -> {};

	@Autowired
	SvmUtility svmUtility;

	@Autowired
	JobFeignClient jobFeignClient;

	@Autowired
	Environment env;

	@Autowired
	private AggregateRepository aggregateRepository;

	@Autowired
	AggregatesService aggregatesService;

	/**
	 * Same type as flexVolumeONTAPDBMapper below; this field maps requests to cluster bodies
	 * (dbToOntapMapper) and the peer-volume response, while the other maps cluster records into
	 * Mongo documents and supplies clone details.
	 */
	@Autowired
	FlexVolumeONTAPDBMapper flexMapper;

	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	SVMPeerFeignClient svmPeerFeignClient;

	@Autowired
	VolumeFeignClient volumeOperationFeignClient;

	@Autowired
	private FlexVolumeONTAPDBMapper flexVolumeONTAPDBMapper;

	@Autowired
	FlexVolRepository volumeRepository;

	@Autowired
	private ClusterRepository ontapClusterRepository;

	@Autowired
	private VolumeOntapOperations volumeOntapOperations;

	@Autowired
	private Mapper dozermapper;

	@Autowired
	private QueryUtil queryUtil;

	@Autowired
	private DBResourceFetcher dbResourceFetcher;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private QOSPolicyUtil qosPolicyUtil;

	@Autowired
	LunRepository lunRepository;

	@Value("${ontapVersionGenerationForCLI}")
	private String ontapVersionGenerationForCLI;

	@Value("${ontapVersionMajorForCLI}")
	private String ontapVersionMajorForCLI;
	
	/**
	 * Constructor-injected and final; most Mongo queries, saves and removals in this class go
	 * through it, while cluster, aggregate, LUN and single-volume lookups use the repositories.
	 */
	private final MongoTemplate mongoTemplate;

	ObjectMapper mapper = new ObjectMapper();

	/**
	 * Used only to serialize cluster responses into debug log lines in the two volume read-back
	 * helpers.
	 */
	Gson gson = new Gson();

	@Autowired
	CliPassThroughUtility cliPassThroughUtility;
	@Autowired
	public VolumeServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}

	/**
	 * Snapshot fields requested from the cluster; createSnapshot and getSnapshot put this array
	 * under the fields key of their query parameters.
	 */
	String[] strArraySnapshot = {"uuid", "name", "volume.uuid", "volume.name", "create_time", "comment", "expiry_time","svm"};

	/**
	 * Lists volumes from Mongo only, filtered by the keys in params as turned into criteria by
	 * QueryUtil; the cluster is not contacted. params must hold svm.uuid, since toString is called
	 * on it without a null check. No match yields numRecords 0 and an empty list rather than an
	 * error.
	 */
	@Override
	public VolumeResponse getVolume(Map<String, Object> params) throws JsonProcessingException, URISyntaxException {
		logger.info("GET Volume Service: Start");
		logger.info("Volume Service:GET Volume: query values " + params.toString());
		VolumeResponse responseDTO = new VolumeResponse();
		Query query = new Query();		
		ClusterNode nodeByUuid = null;
		ClusterNode nodeByName = null;						
		// The SVM is loaded here for its cluster uuid, which scopes the optional node lookups
		// below.
		Svm svm = dbResourceFetcher.getSvm(params.get("svm.uuid").toString());
		if(null != params.get("node.uuid")) {
			nodeByUuid = dbResourceFetcher.getNodeByUuid(svm.getClusterUuid(), params.get("node.uuid").toString());
		}
		if(null != params.get("node.name")) {
			nodeByName = dbResourceFetcher.getNodeByName(svm.getClusterUuid(), params.get("node.name").toString());
		}
		// When node.uuid and node.name are both given and both resolve, they must name the same
		// node; node.uuid of node A with node.name of node B fails with DataNotFoundException. The
		// resolved nodes serve only this check.
		if(null != nodeByUuid && null != nodeByName) {
			if(!nodeByName.getUuid().equals(nodeByUuid.getUuid()))
				throw new DataNotFoundException(messagesLoadConfig.getMessage("node.params.mismatch","node.uuid","node.name"), "Node");
		}
		List<FlexVolume> flexVollist = null;
		try {
			// The DBResourceEntryMissingException catch sits before the generic one so the
			// missing-data case keeps its own type instead of becoming DBOperationFailedException;
			// the same catch ordering recurs throughout this class.
			flexVollist = mongoTemplate.find(queryUtil.generateQueryUtility(query, params), FlexVolume.class);
			if (null == flexVollist)
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getVolume: ServiceLayer : No data found in the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
		} catch (Exception ex) {
			logger.error("getVolume: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),"volume");
		}

		String svmUuid  = params.get("svm.uuid").toString();
		if (!(flexVollist.isEmpty()) && flexVollist.size() > 0) {
			List<Volume> volList = new ArrayList<Volume>();
			logger.debug("Volume Service: flexvols " + flexVollist.toString());
			Volume volume = null;
			for (FlexVolume flexVolume : flexVollist) {
				try {
					// Each document is mapped with Dozer, its capacity passed through
					// ConversionUtil.updateVolumeCapacityToMB, and its clone section set
					// separately from mapClone. One failed mapping aborts the whole listing with a
					// new MappingException carrying the localized text; the original exception is
					// only logged.
					volume = dozermapper.map(flexVolume, Volume.class);
					ConversionUtil.updateVolumeCapacityToMB(volume);
					Clone clone = flexVolumeONTAPDBMapper.mapClone(flexVolume);
					volume.setClone(clone);
					volList.add(volume);
				} catch (MappingException e) {
					logger.error("GET Volume: Service Layer  Failed", e);
					throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","volume"));
				} 
			}
			responseDTO.setNumRecords(volList.size());
			responseDTO.setRecords(volList);
		} else {
			responseDTO.setNumRecords(0);
			responseDTO.setRecords(new ArrayList<Volume>());
		}

		logger.debug("GET Volume: Service Layer: responseDTO: " + responseDTO);

		return responseDTO;
	}

	private Volume modifyWithCliPassthrough(StorageBackendMapModel storageBackend,  String volumeUuid , String svmName , Boolean snapdir) throws Exception {
		logger.debug("inside the modifyWithCli with "+snapdir);
		Volume flexVolResponse = new Volume();
		Query query = new Query();
		Map<String, Object> subParam = new HashMap<String, Object>();
		subParam.put("uuid", volumeUuid);
		FlexVolume flexfromdb = mongoTemplate.findOne(queryUtil.generateQueryUtility(query, subParam), FlexVolume.class);
		if(flexfromdb == null ) {
			logger.error("volume not found for id :"+volumeUuid);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
		}
		Map<String, Boolean> fieldMap = new HashMap<>();
		String url = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(),
				"/api/private/cli/volume?vserver="+svmName+"&volume="+flexfromdb.getName());
		
			fieldMap.put("snapdir-access",snapdir);
		
		logger.debug("before calling modify volume of private feign :"+ url + "and fieldMap :" +  fieldMap);
		VolumeCliResponse volCliResponse =  volumeOperationFeignClient.volumeModifyCli(new URI(url),
				storageBackend.getRestConnectionDetails().getAuthHeader() , fieldMap);
		if (volCliResponse == null) {
			logger.error("volResponse is null some error coccured during updating the volume");
			throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed"), "volume");
		}
		logger.debug("volume modify response: " , volCliResponse);
		
			flexfromdb.setSnapshotDirectoryAccess(snapdir);
		
		flexVolResponse = dozermapper.map(flexfromdb,Volume.class);
		return flexVolResponse;

	}

	private boolean isCliSupported(Integer generation ,String majorVersion) {
		Integer minGen = Integer.parseInt(ontapVersionGenerationForCLI);
		Integer minVersion = Integer.parseInt(ontapVersionMajorForCLI);
		if (generation >= minGen && generation <= minGen ) {
			if (generation == minGen && Integer.parseInt(majorVersion) > minVersion) {

				return false;

			}
			return true;
		}
		return false;
	}



	/**
	 * Patches one volume on the cluster and then refreshes its Mongo document from the cluster.
	 * Order: load SVM, load backend, resolve QoS, map and PATCH, poll the job, load the cluster
	 * document, GET the volume, save, map. The passed FlexVolume is mutated on the way (qos, svm,
	 * aggr), so callers should not reuse it unchanged.
	 */
	@Override
	public Volume volumeModify(String svmUuid, FlexVolume volume, String volumeUuid, boolean unmount) throws Exception {
		logger.info("Modify Volume: Service Layer Start");
		logger.debug("Modify Volume Service:PATCH VolumeModifyIter body  - " + volume);
		logger.debug("Modify Volume Service:PATCH VolumeModifyIter SVM UUID  - " + svmUuid);
		logger.debug("Modify Volume Service:PATCH Volume UUID  - " + volumeUuid);

		Volume flexVolResponse = new Volume();
		Svm  svm = new Svm();
		try {
			// A missing SVM is raised as DBResourceEntryMissingException; any other lookup error
			// becomes DBOperationFailedException with the cause's message appended.
			svm = mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(svmUuid)), Svm.class);
			if (null == svm)
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		} catch (DBResourceEntryMissingException ex) {
			logger.error("modifyVolume: ServiceLayer : No data found in the db : " + ex.getMessage()+ " Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		} catch (Exception ex) {
			logger.error("modifyVolume: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}

		StorageBackendMapModel storageBackend = null;
		try {
			// Resolved for the caller's tenant through authUtil; a lookup error becomes
			// DBOperationFailedException, while a null result reaches the final else and is thrown
			// as a plain Exception naming the cluster.
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("modifyVolume: ServiceLayer : unable to connect to the db : " + ex.getMessage()+ "  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Storage Backend");
		}

		// For non-direct backends the request's qos is replaced by one holding only a policy uuid,
		// taken from an existing SVM policy or from the throughputs; a request without qos ends
		// with qos set to null.
		if(!sbMapUtil.isSBDirectSVM(storageBackend)) {
			FlexVolQos qos = checkExistingQosPolicyOrCreateNewQosPolicy(svm, volume);
			volume.setQos(qos);
		}

		logger.debug("modifyVolume: ServiceLayer : got clusterMapResponse: "+ storageBackend);
		if (null != storageBackend) {
			String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");
			Map<String, Object> params = new HashMap<>();

			List<FlexVolume> flexVollist = new ArrayList<>();
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

			// svm and aggr are cleared on the request object before mapping, so neither is
			// available to dbToOntapMapper for the PATCH body, and the caller's object keeps these
			// nulls afterwards.
			volume.setSvm(null);
			volume.setAggr(null);
			logger.debug("PATCH modifyVolume Service:  going to get volumeOntap from volume: "+ volume);
			com.soltevo.storage.ontap.model.Volume ontapVolume = flexMapper.dbToOntapMapper(volume);

			// The mapped volume must carry a NAS section when unmount is true, since getNas() is
			// dereferenced here without a check.
			if (unmount) {
				ontapVolume.getNas().setPath("");
			}				

			// If the request has no export, or its export has no security style, the mapped NAS
			// security style is nulled; when a style was given, NOOP leaves the mapped value in
			// place. A missing NAS section is tolerated on this path.
			Optional.ofNullable(volume.getExport())
				    .map(FlexVolExport::getSecurityStyle)
				    .ifPresentOrElse(NOOP, () -> {
				    	logger.debug("modifyVolume: security Style not provided");
				    	Optional
				    		.ofNullable(ontapVolume.getNas())
				    		.ifPresent(nas -> nas.setSecurityStyle(null));
				    });

			logger.debug("PATCH modifyVolume Service:  volume ontap is: "+ ontapVolume);
			// The PATCH targets the single-volume URL, while uri built above stays the collection
			// URL used for the read-back GET.
			String basePath = "/api/storage/volumes"+"/"+volumeUuid;
			String baseURL = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), basePath);
			logger.debug("PATCH modifyVolume Service: ONTAP base url is: "+ baseURL);

			VolumeResponseDTO responseDTO = null;
			try {
				// Only a RetryableException is translated here; any other Feign error from the
				// PATCH propagates as is.
				responseDTO = volumeOperationFeignClient.modifyVolume(new URI(baseURL), authHeader, ontapVolume);
			} catch (RetryableException e) {
				logger.error("PATCH modifyVolume Service:  Failed", e);
				throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(), "volume");
			}
			// The PATCH response must carry a job; its uuid forms the job URL polled below.
			String jobUuid = responseDTO.getJob().getUuid();

			String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);
			logger.debug("GET JobById with Job id: " + jobUuid);
			logger.debug("calling getJobById API with baser URL: " + jobUrl);
			
			GetJobByIdDTO getJobByIdDTO = null;
			try {
				getJobByIdDTO = jobFeignClient.getJobById(new URI(jobUrl), authHeader);
				// The loop ends on any state other than running, queued or paused. Anything except
				// success is then raised with the job message. A job still in one of them after
				// job.manager.timeout.min minutes fails the call.
				long pollDeadline = System.currentTimeMillis() + Long.parseLong(env.getProperty("job.manager.timeout.min")) * 60 * 1000;
				while (getJobByIdDTO.getState().equals("running") ||
					    getJobByIdDTO.getState().equals("queued") || 
					    	getJobByIdDTO.getState().equals("paused")) {
					if (System.currentTimeMillis() > pollDeadline) {
						throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.did.not.finished",
								getJobByIdDTO.getUuid(), getJobByIdDTO.getState()), "volume");
					}
					logger.debug("PATCH VolumeModifyVolume : Getting modified"); 
					getJobByIdDTO = jobFeignClient.getJobById(new URI(jobUrl), authHeader);
	        	}
			} catch (RetryableException e) {
				logger.error("PATCH modifyVolume Service: Get ONTAP Job status Failed", e);
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
			} catch (Exception e) {
				logger.error("PATCH modifyVolume Service: Get ONTAP Job status Failed", e);
				throw e;
			}
			// Only success leads to the refresh; any other final state throws a plain Exception
			// carrying the job's message.
			if (getJobByIdDTO.getState().equals("success")) {
				logger.debug("Volume Modified");
				String clusterUuid = null;
				// The cluster document is found through the backend: a CLUSTER-typed backend
				// stores the cluster uuid as its storage id, any other type as its parent storage
				// id. The read-back helpers and cloneVolume repeat this choice.
				if(storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
					clusterUuid = storageBackend.getStorageId();
				}else {
					clusterUuid = storageBackend.getParentStorageId();
				}
				Cluster ontapCluster = null;
				try {
					ontapCluster = ontapClusterRepository.findByuuid(clusterUuid);

					if (null == ontapCluster)
						throw new DBResourceEntryMissingException(
								messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
				} catch (DBResourceEntryMissingException ex) {
					logger.error("modifyVolume: ServiceLayer : No data found in the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"), "cluster");
				} catch (Exception ex) {
					logger.error("modifyVolume: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
				}
				// Queries the volume collection filtered by uuid and limited to
				// Constants.strArrayflexvol, so the answer is a record list rather than a single
				// volume.
				params.put("fields", Constants.strArrayflexvol);
				params.put("uuid", volumeUuid);
				uri = storageUriAppenderUtil.appendURI(uri, params);
				logger.debug("calling getVolumeById with base URL: " + uri);
				com.soltevo.storage.ontap.model.VolumeResponse volumeResponse = null;

				try {
					// A RetryableException becomes the project's FeignException with
					// cluster.unreachable; other exceptions, including feign.FeignException,
					// propagate unchanged.
					volumeResponse = volumeOperationFeignClient.getVolume(new URI(uri), authHeader);
				} catch (RetryableException e) {
					logger.error("PATCH modifyVolume Service: getVolume Failed. RetryableException: ", e);
					throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
				} catch (Exception e) {
					logger.error("PATCH modifyVolume: getVolume on ONTAP failed: exception : ", e);
					throw e;
				}
				if (null != volumeResponse) {

					// Each record is mapped into a fresh FlexVolume with the cluster document, so
					// values flexVolumeMapper does not fill are not carried over from the stored
					// one. The stored document must still exist or DBResourceEntryMissingException
					// is raised; its uuid is then copied onto the new object before save.
					for (com.soltevo.storage.ontap.model.Volume record : volumeResponse.getRecords()) {
						Query query = new Query();
						Map<String, Object> subParam = new HashMap<String, Object>();
						subParam.put("uuid", volumeUuid);
						FlexVolume flexVol = new FlexVolume();
						FlexVolume flexVolToUpdate = null;
						try {
							flexVolToUpdate = mongoTemplate.findOne(queryUtil.generateQueryUtility(query, subParam), FlexVolume.class);
							if (null == flexVolToUpdate)
								throw new DBResourceEntryMissingException(
										messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");

							flexVol = flexVolumeONTAPDBMapper.flexVolumeMapper(ontapCluster, record, flexVol);
						} catch (DBResourceEntryMissingException ex) {
							logger.error("modifyVolume: ServiceLayer : No data found in the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
							throw new DBResourceEntryMissingException(
									messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
						} catch (MappingException e) {
							logger.error("Modify Volume: Service Layer  Failed", e);
							throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","volume"));
						} catch (Exception ex) {
							logger.error("modifyVolume: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
							throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "volume");
						}

						flexVol.setUuid(flexVolToUpdate.getUuid());

						try {
							flexVol = mongoTemplate.save(flexVol);
						} catch (Exception ex) {
							logger.error("modifyVolume: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
							throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","volume",ex.getMessage()), "volume");
						}
						flexVollist.add(flexVol);
					}
					try {
						// The response is built from the first saved record; the filter on one
						// uuid means a single record is expected.
						flexVolResponse = dozermapper.map(flexVollist.get(0), Volume.class);
					} catch (MappingException e) {
						logger.error("Modify Volume: Service Layer  Failed", e);
						throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","volume"));
					}
					logger.info("Modify Volume: Service Layer End with volume: "+ flexVolResponse);
					
					// Non-direct backends call getAggregateByUuidFromOntap with the SVM's cluster
					// uuid and the saved volume's aggregate uuid, discarding the result; this
					// requires the mapped volume to carry an aggr.
					if(sbMapUtil.isSBDirectSVM(storageBackend)) {
						logger.info("Modify Volume: skip Aggregate get for Direct SVM storage backend");
					}
					else {
						aggregatesService.getAggregateByUuidFromOntap(svm.getClusterUuid(),flexVolResponse.getAggr().getUuid());
					}

					return flexVolResponse;
				}else {
					logger.error("Modify Volume: getVolume response is null! Service Layer  Failed");
					throw new Exception(messagesLoadConfig.getMessage("resource.not.found", "volume"));
				}
			}else {
				logger.error("Modify Volume: ONTAP JOB failed on ONTAP with: "+ getJobByIdDTO.getMessage());
				throw new Exception(getJobByIdDTO.getMessage());
			}
		}else {
			logger.error("Modify Volume: Service Layer  Failed");
			throw new Exception(messagesLoadConfig.getMessage("resource.not.found", "cluster"));
		}
	}

	/**
	 * Sets a volume's junction path and/or export policy on the cluster and mirrors them into
	 * Mongo. An offline volume is first brought online, then a second PATCH carries only the NAS
	 * changes. Both PATCHes go through volumeOntapOperations.modifyVolume, which returns the job
	 * result. Nothing is read back from the cluster; the Mongo document is edited in place.
	 */
	@Override
	public void volumeModifyForNAS(String svmUuid, String volumeUuid, String mountPath, String epID) throws Exception {
		logger.info("volumeModifyForNAS: Service Layer Start: Volume UUID: {}", volumeUuid);

		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svmUuid, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.SVM);
		} catch (Exception e) {
			logger.error("volumeModifyForNAS: unable to connect to the db : " + e.getMessage()+"  Service Layer: Failed",e);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") +e.getMessage(), "Storage Backend");
		}
		logger.debug("volumeModifyForNAS: clusterMapResponse: " + storageBackend);

		if (null != storageBackend) {
			try {

				// The backend lookup has already run, so a backend error still surfaces even when
				// there is nothing to change; with both arguments null the method returns without
				// contacting the cluster.
				if(null == mountPath && null == epID) {
					logger.info("volumeModifyForNAS: passed mount path and export policy are null. nothing to modify for volume uuid {}", volumeUuid);
					return;
				}

				String basePath = "/api/storage/volumes";
				String baseURL = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), basePath);

				com.soltevo.storage.ontap.model.Volume volumeResponse = volumeOperationFeignClient.getVolumeById(new URI(baseURL), storageBackend.getRestConnectionDetails().getAuthHeader(), volumeUuid);

				if(null == volumeResponse) {
					logger.error("volume response for uuid {} is null", volumeUuid);
					throw new Exception(messagesLoadConfig.getMessage("resource.not.found", "volume"));
				}

				// bring the volume online
				if(volumeResponse.getState() != com.soltevo.storage.ontap.model.Volume.StateEnum.online) {
					// This body sets only state, so the path and policy follow in the separate
					// request below; a failed online job stops before any NAS change is attempted.
					com.soltevo.storage.ontap.model.Volume vol = new com.soltevo.storage.ontap.model.Volume();
					vol.setState(com.soltevo.storage.ontap.model.Volume.StateEnum.online);

					// The job's state string decides the outcome; only success continues, anything
					// else raises job.failed.ontap with the job uuid and message.
					GetJobByIdDTO getJobByIdDTO = volumeOntapOperations.modifyVolume(storageBackend.getRestConnectionDetails(), volumeUuid, vol);
					if (getJobByIdDTO.getState().equals("success")) {
						logger.info("volumeModifyForNAS: Volume UUID "+ volumeUuid +" brought online.");
					} else {
						logger.error("volumeModifyForNAS: Modify Volume: ONTAP job failed while bringing volume online. volume uuid: {}, error message: {}", volumeUuid, getJobByIdDTO.getMessage());
						throw new Exception(messagesLoadConfig.getMessage("job.failed.ontap", getJobByIdDTO.getUuid(), "volume", getJobByIdDTO.getMessage()));
					}
				}

				com.soltevo.storage.ontap.model.Volume vol = new com.soltevo.storage.ontap.model.Volume();
				VolumeNas nas = new VolumeNas();
				// mountPath is tested for null only, so an empty string is sent to the cluster and
				// written to Mongo, whereas epID uses isNotEmpty and an empty id is skipped.
				if(null != mountPath) {
					nas.setPath(mountPath);
				}
				if(StringUtils.isNotEmpty(epID)) {
					NasExportPolicy ep = new NasExportPolicy();
					// epID must be a decimal integer; a non-numeric value makes the BigInteger
					// constructor throw NumberFormatException, which the final catch turns into
					// StorageServiceGenericException.
					ep.setId(new BigInteger(epID));

					nas.setExportPolicy(ep);
				}
				// security style is left unset while updating the export policy
				nas.setSecurityStyle(null);
				vol.setNas(nas);
				GetJobByIdDTO getJobByIdDTO = volumeOntapOperations.modifyVolume(storageBackend.getRestConnectionDetails(), volumeUuid, vol);
				// Only a success state touches Mongo; other states raise job.failed.ontap, which
				// the last catch rewraps with the same text.
				if(getJobByIdDTO.getState().equals("success")) {
					logger.info("volumeModifyForNAS: Volume UUID {} modified successfully", volumeUuid);

					// Mongo is updated only when the volume document and its export section both
					// exist; otherwise the cluster change stands with no local record and no
					// error.
					FlexVolume flexVol = mongoTemplate.findById(volumeUuid, FlexVolume.class);

					if(null != flexVol) {
						FlexVolExport flexVolExport = flexVol.getExport();
						if(flexVolExport != null) {

							if(null != mountPath) {
								flexVolExport.setPath(mountPath);
							}
							if(StringUtils.isNotEmpty(epID)) {
								flexVolExport.setPolicyUuid(epID);
								// The policy name is copied from this SVM's ExportPolicy with that
								// exportpolicyid. If none matches, the old name stays next to the
								// new policy uuid.
								List<ExportPolicy> exportpolicies = mongoTemplate.find(new Query().addCriteria(Criteria.where("exportpolicyid").is(epID).and("svm.uuid").is(svmUuid)), ExportPolicy.class);
								if(!exportpolicies.isEmpty()) {
									flexVolExport.setPolicyName(exportpolicies.get(0).getName());
								}
							}

							mongoTemplate.save(flexVol);
							logger.debug("volumeModifyForNAS: Volume UUID {} saved in db successfully", volumeUuid);

						}
					}

				} else {
					logger.error("volumeModifyForNAS: Modify Volume: ONTAP job failed. volume uuid: {}, error message: {}", volumeUuid, getJobByIdDTO.getMessage());
					throw new Exception(messagesLoadConfig.getMessage("job.failed.ontap", getJobByIdDTO.getUuid(), "volume", getJobByIdDTO.getMessage()));
				}

			} catch (RetryableException e) {
				// A RetryableException from the Feign clients is reported as feign.call.failed,
				// while the project's FeignException is re-raised as cluster.unreachable with the
				// original message.
				logger.error("volumeModifyForNAS: RetryableException: ", e);
				throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed") + e.getMessage(), "volume");
			} catch (FeignException e) {
				logger.error("volumeModifyForNAS: FeignException: ", e);
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
			} catch (Exception e) {
				// Everything else, including the job-failure Exceptions thrown above and any
				// non-retryable feign.FeignException, is re-raised as
				// StorageServiceGenericException carrying the same localized message.
				logger.error("volumeModifyForNAS: Exception: ", e);
				throw new StorageServiceGenericException(e.getLocalizedMessage(),"volume");
			}

			logger.info("volumeModifyForNAS: Service Layer End: Volume UUID: {}", volumeUuid);
		} else {
			logger.error("volumeModifyForNAS: Storage Backend not found in db");
			throw new Exception(messagesLoadConfig.getMessage("resource.not.found", "Storage Backend"));
		}
	
	}

	/**
	 * Only RetryableGenericException from createVolumeAndFetchDetails causes another full attempt,
	 * repeating the SVM and aggregate lookups and sending a new POST; any other exception
	 * propagates at once.
	 */
	@Override
	public Volume createVolume(String svmUuid, FlexVolume volume) throws Exception {
		logger.info("VolumeServiceImpl : createVolume start");
		int retryCount = 0;
		while (true) {
		try {
			return createVolumeAndFetchDetails(svmUuid, volume);
		} catch (RetryableGenericException e) {
			logger.error("Volume creation failed with Retryable exception hence retrying  for volume: "
					+ volume.getName() + " , current retryCount: " + retryCount);
			// retryCount is tested before incrementing: failures at counts 0, 1 and 2 retry and
			// the one at count 3 throws, so the helper runs at most four times, with no pause
			// between attempts.
			if (retryCount <= 2) {
				retryCount++;
				continue;
			}

			logger.error("createVolume: Service : createVolumeResponseDTO: failed for volume: " + volume.getName(), e);
			throw new StorageServiceGenericException(e.getLocalizedMessage(), "volume");
		}
		}

	}

	/**
	 * Performs one create attempt: validates SVM, backend and aggregate, resolves QoS, POSTs the
	 * volume, polls the job, then reads the new volume back and saves it into Mongo.
	 * RetryableGenericException is how a retry-worthy job failure reaches createVolume.
	 */
	private Volume createVolumeAndFetchDetails(String svmUuid, FlexVolume volume)
			throws StorageServiceGenericException, RetryableGenericException {
		logger.info("VolumeServiceImpl : createVolumeAndFetchDetails start for volume : " + volume.getName());
		Instant start = Instant.now();
		logger.info("createVolumeAndFetchDetails: Service layer started  with SvmId: " + svmUuid + " Volume: "
				+ volume.toString());

		Volume flexVolResponse = new Volume();

		try {
			// A capacity section without thinProvisioned defaults to thin provisioning; when the
			// request has no capacity at all nothing is set.
			if (null != volume.getCapacity() && null == volume.getCapacity().getThinProvisioned()) {
				volume.getCapacity().setThinProvisioned(true);
			}

			Svm svm = null;
			try {
				svm = mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(svmUuid)), Svm.class);
				if (null == svm) {
					logger.error("createVolumeAndFetchDetails: SVM not found for volume: " + volume.getName());
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db.volume", "storage VM", volume.getName()), "svm");
				}
			} catch (DBResourceEntryMissingException ex) {
				logger.error("createVolumeAndFetchDetails: ServiceLayer : No data found in the db, for volume:  "
						+ volume.getName() + " DB exception: " + ex.getMessage() + "  Service Layer: Failed", ex);
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
			} catch (Exception ex) {
				logger.error("createVolumeAndFetchDetails: ServiceLayer : unable to connect to the db : "
						+ ex.getMessage() + "  Service Layer:End", ex);
				throw new StorageServiceGenericException(ex.getMessage(),
						" For svm: svm volume: " + volume.getName());
			}
			// Backend lookup errors are not wrapped here and end in the outer generic catch; a
			// null backend is raised as DBResourceEntryMissingException naming the cluster.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
					authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			logger.info("VolumeServiceImpl : createVolumeAndFetchDetails, storageBackend : " + storageBackend);

			if (null == storageBackend) {
				logger.error("createVolumeAndFetchDetails : POST: createVolume: Cluster Details Not Found for volume: "
						+ volume.getName());
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found", "cluster"), "cluster");
			}
			
			

			Aggr aggr = volume.getAggr();
			logger.debug("createVolumeAndFetchDetails: ServiceLayer: Aggregate passed in request: {}",aggr);
			
			// For direct-SVM backends the requested aggregate must appear in the SVM document's
			// aggrs list. A non-empty uuid takes priority and the name is then not consulted, so a
			// correct name with a wrong uuid fails. No match raises InvalidRequestBodyException.
			if(sbMapUtil.isSBDirectSVM(storageBackend)) {
				SvmAggr svmAggregate = null;
				if(aggr.getUuid() != null && !aggr.getUuid().isEmpty()) {
					for(SvmAggr svmag:svm.getAggrs()) {
						if(svmag.getUuid().equals(aggr.getUuid())) {
							svmAggregate = svmag;
							break;
						}
					}
				}
				else if(aggr.getName() != null && !aggr.getName().isEmpty()) {
					for(SvmAggr svmag:svm.getAggrs()) {
						if(svmag.getName().equals(aggr.getName())) {
							svmAggregate = svmag;
							break;
						}
					}
				}
				if(null == svmAggregate) {
					logger.error("createVolumeAndFetchDetails: SVM Aggregate not found for volume: {}",volume.getName());
					throw new InvalidRequestBodyException(
							messagesLoadConfig.getMessage("property.invalid.missing", "aggregate"), "aggregate");
				}
			}
			else {
				// Other backends look the aggregate up in Mongo: by uuid and name together when
				// both are given, by uuid alone, or by name alone, where the first of possibly
				// several same-named aggregates is taken. Neither field raises
				// InvalidRequestBodyException and no match DBResourceEntryMissingException; both
				// are rethrown unchanged so the outer catches keep their types.
				Aggregate aggregate = null;
				try {
					if(aggr.getUuid() != null && !aggr.getUuid().isEmpty() && aggr.getName() != null && !aggr.getName().isEmpty()) {
						aggregate =  aggregateRepository.findByUuidAndName(aggr.getUuid(), aggr.getName());
					}
					else if(aggr.getUuid() != null && !aggr.getUuid().isEmpty()) {
						aggregate =  aggregateRepository.findByUuid(aggr.getUuid());
					}
					else if(aggr.getName() != null && !aggr.getName().isEmpty()) {
						List<Aggregate> aggregates = aggregateRepository.findByName(volume.getAggr().getName());
						if(aggregates == null || aggregates.size() == 0 ) {
							logger.error("createVolumeAndFetchDetails : aggregate not found for volume: {}", volume.getName());
							throw new DBResourceEntryMissingException(
									messagesLoadConfig.getMessage("resource.not.found.in.db.volume", "aggregate", volume.getName()), "aggregate");
						}
						aggregate = aggregates.get(0);
					} else {
						logger.error("createVolumeAndFetchDetails : aggregate not found for volume: {} as aggregate name is null", volume.getName());
						throw new InvalidRequestBodyException(
								messagesLoadConfig.getMessage("property.invalid.missing", "aggregate"), "aggregate");
					}
					if (aggregate == null) {
						logger.error("createVolumeAndFetchDetails : aggregate not found for volume: {}", volume.getName());
						throw new DBResourceEntryMissingException(
								messagesLoadConfig.getMessage("resource.not.found.in.db.volume", "aggregate", volume.getName()), "aggregate");
					}

				} catch (DBResourceEntryMissingException ex) {
					logger.error("createVolumeAndFetchDetails: Aggregate not found for volume: {} DB Exception", volume.getName());
					throw ex;
				} catch (InvalidRequestBodyException ex) {
					logger.error("createVolumeAndFetchDetails: Aggregate not passed for volume: {}", volume.getName());
					throw ex;
				} catch (Exception ex) {
					logger.error("createVolumeAndFetchDetails: unable to connect to the db : {}  Service Layer:End ", ex.getMessage(), ex);
					throw new StorageServiceGenericException(ex.getMessage(),
							" For aggregate: aggregate volume: " + volume.getName());
				}

				// An aggregate whose node reports getIsAFF() true forces tiering policy
				// snapshot_only, overriding any value in the request.
				if(aggregate.getNode().getIsAFF()) {
					volume.setTieringPolicy("snapshot_only");
				}
				// QoS is resolved only on this non-direct path, after the aggregate is known;
				// direct-SVM creates send whatever qos the request holds.
				FlexVolQos qos = checkExistingQosPolicyOrCreateNewQosPolicy(svm, volume);
				volume.setQos(qos);
			}

			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
			logger.debug("createVolumeAndFetchDetails : POST createVolume : with BasePath  - /api/storage/volumes");
			com.soltevo.storage.ontap.model.Volume ontapVolume = flexMapper.dbToOntapMapper(volume);
			String baseURL = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");

			logger.debug("createVolumeAndFetchDetails : ONTAP base URL: " + baseURL);
			VolumeResponseDTO createVolumeResponseDTO = null;
			String createVolumeLocation = null;
			try {
				// The Location header, when present, is kept so the new volume's uuid can be read
				// from it after the job ends. A RetryableException becomes the project's
				// FeignException; a feign.FeignException is rethrown as is.
				ResponseEntity<VolumeResponseDTO> response = volumeOperationFeignClient.createVolume(new URI(baseURL),
						authHeader, ontapVolume);
				createVolumeResponseDTO = response.getBody();
				if (null != response.getHeaders().getLocation()) {
					createVolumeLocation = response.getHeaders().getLocation().toString();
				}
				logger.debug("createVolumeAndFetchDetails : createVolume : createVolumeResponseDTO: "
						+ createVolumeResponseDTO.toString());

			} catch (RetryableException e) {
				logger.error("createVolumeAndFetchDetails : POST createVolume: End with RetryableException for volume: "
						+ volume.getName(), e);
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
			} catch (feign.FeignException e) {
				logger.error("createVolumeAndFetchDetails : FeignException occured while creating ONTAP volume: "
						+ volume.getName(), e);
				throw e;
			} catch (Exception e) {
				logger.error("createVolumeAndFetchDetails : createVolumeResponseDTO: failed for volume: "
						+ volume.getName(), e);
				throw new StorageServiceGenericException(e.getLocalizedMessage(), "volume");
			}

			// The create response must carry a job; its uuid forms the polling URL.
			String jobUuid = createVolumeResponseDTO.getJob().getUuid();
			String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/cluster/jobs/" + jobUuid);

			// jobRetryCount is tested before each poll: polls run at counts 0 through 100 and
			// count 101 throws, so at most 101 job reads are made. A null job response counts as
			// unfinished and polling continues.
			int jobRetryCount = 0;
			int jobMaxRetryThreshold = 100;
			GetJobByIdDTO getJobByIdDTO = null;
			do {
				if(jobRetryCount > jobMaxRetryThreshold) {
					logger.error("createVolumeAndFetchDetails: POST createVolume failed for volume {}, retry threshold {} reached for the job uuid {} polling", volume.getName(), jobMaxRetryThreshold, jobUuid);
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("job.did.not.finished",100,volume.getName()), "volume");
				}

				logger.debug("volume getting created: " + volume.getName());
				logger.info("createVolumeAndFetchDetails: GET JobById with Job id {} for volume: {}, iteration: {}", jobUuid, volume.getName(), jobRetryCount);
				try {
					getJobByIdDTO = jobFeignClient.getJobById(new URI(jobUrl), authHeader);
					if (null != getJobByIdDTO) {
						logger.info("createVolumeAndFetchDetails: createVolume: Job: " + getJobByIdDTO.toString()
								+ " for volume: " + volume.getName());
					}
				} catch (RetryableException e) {
					logger.error(
							"createVolumeAndFetchDetails : POST createVolume: failed with RetryableException for volume: "
									+ volume.getName(), e);
					throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
				} catch (feign.FeignException e) {
					logger.error(
							"createVolumeAndFetchDetails : FeignException occured while fetching ONTAP volume creation job for volume: "
									+ volume.getName(), e);
					throw e;
				} catch (Exception e) {
					logger.error(
							"createVolumeAndFetchDetails : POST createVolume failed for volume: " + volume.getName(), e);
					throw new StorageServiceGenericException(e.getLocalizedMessage(), "volume");
				}
				
				jobRetryCount++;
				// Thread.sleep takes milliseconds, so volume.create.time.to.sleep is a millisecond
				// count. The sleep follows every poll, including the one that sees the final
				// state; with 500, a job finished at the third poll costs about 1.5 seconds of
				// sleeping.
				Thread.sleep(Long.parseLong(env.getProperty("volume.create.time.to.sleep")));
			} while (getJobByIdDTO == null || getJobByIdDTO.getState().equals("running")
					|| getJobByIdDTO.getState().equals("queued") || getJobByIdDTO.getState().equals("paused"));

			// A failed job is classified by its message: one equal to the configured
			// job.uuid.failure text is retried, one containing Duplicate volume is a name clash,
			// anything else ends in StorageServiceGenericException.
			if (getJobByIdDTO.getState().equals("failure")) {
				// RetryableGenericException is the only path back to the retry loop in
				// createVolume.
				if(getJobByIdDTO.getMessage().equals(messagesLoadConfig.getMessage("job.uuid.failure"))) {
					logger.error("createVolumeAndFetchDetails: createVolume : Job {} for the volume creation {} ",getJobByIdDTO.getUuid(), volume.getName());
					throw new RetryableGenericException(messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, volume.getName(), getJobByIdDTO.getMessage()), "volume");
				}
				else if (getJobByIdDTO.getMessage().contains("Duplicate volume")) {
					// Before reporting the conflict, the existing volume of that name is read from
					// the cluster and saved into Mongo through getVolumeByName; its result is
					// discarded, and if it fails its exception replaces ResourceConflictException.
					// The SVM uuid comes from the request's svm, not from svmUuid.
					getVolumeByName(storageBackend, volume.getSvm().getUuid(), volume.getName());
					logger.error("createVolumeAndFetchDetails: Failed to create volume {} because it already exists.",volume.getName());
					throw new ResourceConflictException(messagesLoadConfig.getMessage("duplicate.volume.error", volume.getName()), "volume");
				}
				else {
					Instant end = Instant.now();

					logger.error("createVolumeAndFetchDetails : Failed to create volume: " + volume.getName()
							+ " EndTime: " + end + " duration : " + Duration.between(start, end)
							+ " Failed Job Message: " + getJobByIdDTO.getDescription() + " Failed Job state: "
							+ getJobByIdDTO.getState() + " Failed job uuid: " + getJobByIdDTO.getUuid());
					throw new StorageServiceGenericException(
							messagesLoadConfig.getMessage("job.failed.ontap", jobUuid, volume.getName(), getJobByIdDTO.getMessage()), "volume");
				}
			}

			if (getJobByIdDTO.getState().equals("success")) {
				Instant end = Instant.now();
				logger.info("Volume create success: " + volume.getName() + " at endtime: " + end + " Duration: "
						+ Duration.between(start, end) + " JobDetails: " + getJobByIdDTO.toString());
				String volumeUuid = null;
				// The uuid is the first /api/storage/volumes/<uuid> match in the Location value; a
				// value without a full 8-4-4-4-12 hex uuid leaves volumeUuid null.
				if (null != createVolumeLocation) {
					Pattern pattern = Pattern
							.compile("/api/storage/volumes/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})");
					Matcher matcher = pattern.matcher(createVolumeLocation);
					if (matcher.find()) {
						volumeUuid = matcher.group(1);
					}
				}

				// With a uuid the volume is read directly; without one it is searched by name
				// within the request's SVM. Both helpers also save it into Mongo.
				if (null != volumeUuid) {
					flexVolResponse = getVolumeByUUID(storageBackend, volumeUuid);
				} else {
					flexVolResponse = getVolumeByName(storageBackend, volume.getSvm().getUuid(), volume.getName());
				}
				
				if(sbMapUtil.isSBDirectSVM(storageBackend)) {
					logger.info("createVolume: skip Aggregate get for Direct SVM storage backend");
				}
				else {
					aggregatesService.getAggregateByUuidFromOntap(svm.getClusterUuid(),flexVolResponse.getAggr().getUuid());
				}
			}
		} catch (RetryableGenericException e) {
			// These types pass up unchanged; RetryableGenericException in particular has to stay
			// unwrapped for createVolume to retry.
			logger.error("createVolumeAndFetchDetails: RetryableGenericException for volume: " + volume.getName()
					+ " reason: " + e.getLocalizedMessage(), e);
			throw e;
		} catch (feign.FeignException e) {
			logger.error("createVolumeAndFetchDetails: FeignException for volume: " + volume.getName() + " reason: "
					+ e.getLocalizedMessage(), e);
			throw e;
		} catch (DBResourceEntryMissingException e) {
			logger.error("createVolumeAndFetchDetails: DBResourceEntryMissingException for volume: " + volume.getName()
					+ " reason: " + e.getLocalizedMessage(), e);
			throw e;
		} catch (InvalidRequestBodyException ex) {
			logger.error("createVolumeAndFetchDetails: Aggregate not passed for volume: {} :: reason: {}", volume.getName(), ex.getLocalizedMessage(), ex);
			throw ex;
		} catch (ResourceConflictException e) {
			logger.error("createVolumeAndFetchDetails: ResourceConflictException for volume: {} :: reason: {}", volume.getName(), e.getLocalizedMessage(), e);
			throw e;
		} catch (Exception e) {
			// Anything not matched above is wrapped in StorageServiceGenericException, here with
			// the cause attached.
			logger.error(
					"createVolumeAndFetchDetails: Volume creation failed for volume: " + volume.getName() + " reason: "
							+ e.getLocalizedMessage(), e);
			throw new StorageServiceGenericException(e.getLocalizedMessage(), "volume", e);
		}
		logger.debug("createVolumeAndFetchDetails: Volume creation Response: " + flexVolResponse.toString());
		logger.info("VolumeServiceImpl : createVolumeAndFetchDetails end for volume: " + volume.getName());
		return flexVolResponse;
	}

	/**
	 * Reads a volume from the cluster by name and SVM uuid, waiting for it to appear, then saves
	 * the first matching record into Mongo and returns it mapped to Volume. A
	 * DuplicateKeyException on save is only logged and the mapped but unsaved document is
	 * returned.
	 */
	private Volume getVolumeByName(StorageBackendMapModel storageBackend, String svmUuid, String volumeName)
			throws Exception {
		Volume flexVolResponse = new Volume();
		Map<String, Object> params = new HashMap<String, Object>();
		FlexVolume flexVol = new FlexVolume();
		String getVolumeURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
		params.put("fields", Constants.strArrayflexvol);
		params.put("name", volumeName);
		params.put("svm.uuid", svmUuid);
		getVolumeURI = storageUriAppenderUtil.appendURI(getVolumeURI, params);
		logger.debug("VolumeService.getVolumeByName: calling getVolumeById with base URL: " + getVolumeURI);
		com.soltevo.storage.ontap.model.VolumeResponse volumeResponse = null;
		int retryCount = 0;
		// Each pass makes one GET and one sleep of volume.create.time.to.sleep ms, even when
		// records arrive. retryCount++ <= 5 is reached only after an empty answer: counts 0 to 5
		// pass and 6 stops, so at most seven GETs are made.
		do {
			try {
				volumeResponse = volumeOperationFeignClient.getVolume(new URI(getVolumeURI), authHeader);
				logger.debug("VolumeService.getVolumeByName: GET Volume: Volume response: "
						+ gson.toJson(volumeResponse));
			} catch (RetryableException e) {
				logger.error("VolumeService.getVolumeByName: GET Volume: Failed For Volume: " + volumeName, e);
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
			} catch (feign.FeignException e) {
				logger.error(
						"VolumeService.getVolumeByName: FeignException occured while fetching volume: " + volumeName, e);
				throw e;
			} catch (Exception e) {
				logger.error("VolumeService.getVolumeByName: GET Volume: failed with Exception for volume: "
						+ volumeName, e);
				throw new StorageServiceGenericException(
						"Could not get volume: " + volumeName + " error: " + e.getLocalizedMessage(), "volume");
			}

			// Only the first record is used; the name and SVM filter should match at most one
			// volume.
			if (null != volumeResponse && CollectionUtils.isNotEmpty(volumeResponse.getRecords())) {
				Cluster ontapCluster = null;
				String clusterUuid = null;
				if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
					clusterUuid = storageBackend.getStorageId();
				} else {
					clusterUuid = storageBackend.getParentStorageId();
				}
				try {
					ontapCluster = ontapClusterRepository.findByuuid(clusterUuid);
					logger.debug("VolumeService.getVolumeByName: ontapCluster : " + ontapCluster);
					if (null == ontapCluster) {
						logger.error("VolumeService.getVolumeByName: Cluster not found for volume: " + volumeName);
						throw new DBResourceEntryMissingException(
								messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
					}
				} catch (DBResourceEntryMissingException ex) {
					logger.error("VolumeService.getVolumeByName: No data found in the db for volume: " + volumeName
							+ " error: " + ex.getMessage() + "  Service Layer: Failed", ex);
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
				} catch (Exception ex) {
					logger.error("VolumeService.getVolumeByName: unable to connect to the db for volume: " + volumeName
							+ " error: " + ex.getMessage() + "  Service Layer:End", ex);
					throw new StorageServiceGenericException(
							messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
				}
				try {
					flexVol = flexVolumeONTAPDBMapper.flexVolumeMapper(ontapCluster,
							volumeResponse.getRecords().get(0), flexVol);
					logger.debug(
							"VolumeService.getVolumeByName: volume response after, before save to DB flexVolumeMapper response: "
									+ flexVol.toString());

					flexVol = mongoTemplate.save(flexVol);
					logger.info("VolumeService.getVolumeByName: volume response saved to DB flexvol:"
							+ flexVol.getName());
				} catch (DuplicateKeyException ex) {
					// A duplicate key means the volume is already stored, by discovery in the
					// log's words; the unsaved mapped object is still returned below.
					logger.error("VolumeService.getVolumeByName: FlexVol record is already persisted in DB via discovery, Name: {}", flexVol.getName());
				} catch (Exception ex) {
					logger.error("VolumeService.getVolumeByName: unable to save to the db " + volumeName + " error: "
							+ ex.getMessage() + "  Service Layer:End", ex);
					throw new DBOperationFailedException(
							messagesLoadConfig.getMessage("resource.could.not.be.saved", "volume", ex.getMessage()),
							"volume");
				}
				try {
					flexVolResponse = dozermapper.map(flexVol, Volume.class);
					logger.debug(
							"VolumeService.getVolumeByName: flexvol response after dozzermap flexVolResponse: "
									+ flexVolResponse.toString());
				} catch (MappingException e) {
					logger.error(
							"VolumeService.getVolumeByName: getVolume: mapping volume failed for volume: " + volumeName
									+ " error: " + e);
					throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "volume"));
				}
			} else {
				logger.info("VolumeService.getVolumeByName: Could not fetch volume info from ONTAP on job success for volume: "+volumeName+" retrying, current retrycount: "+retryCount);
			}
			Thread.sleep(Long.parseLong(env.getProperty("volume.create.time.to.sleep")));
		} while ((null == volumeResponse || CollectionUtils.isEmpty(volumeResponse.getRecords()))
				&& retryCount++ <= 5);
		// Success is judged from the last response, since an exhausted loop leaves an empty answer
		// that must raise volume.not.fetched.
		if(null != volumeResponse && !CollectionUtils.isEmpty(volumeResponse.getRecords())){
			return flexVolResponse;
		}
		logger.error("VolumeService.getVolumeByName: Could not fetch volume info from ONTAP on job success for volume: "+volumeName);
		throw new StorageServiceGenericException(
				messagesLoadConfig.getMessage("volume.not.fetched", volumeName), "volume");
	}

	/**
	 * Reads one volume from the cluster by uuid, retrying while it is missing, then maps it with
	 * the cluster document, saves it into Mongo and returns it as Volume. The query string carries
	 * only the fields list; the uuid goes to getVolumeById as a separate argument.
	 */
	private Volume getVolumeByUUID(StorageBackendMapModel storageBackend, String volumeUuid) throws Exception {		
		Map<String, Object> params = new HashMap<String, Object>();		
		Volume flexVolResponse = new Volume();		
		FlexVolume flexVol = new FlexVolume();
		String getVolumeURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();		
		params.put("fields", Constants.strArrayflexvol);		
		getVolumeURI = storageUriAppenderUtil.appendURI(getVolumeURI, params);		
		logger.debug("VolumeService: getVolumeByUUID: calling getVolumeById with base URL: " + getVolumeURI);		
		com.soltevo.storage.ontap.model.Volume volumeResponse = null;		
		int retryCount = 0;		
		do {			
			try {				
				volumeResponse = volumeOperationFeignClient.getVolumeById(new URI(getVolumeURI), authHeader, volumeUuid);				
				logger.debug("VolumeService: getVolumeByUUID: GET Volume: Volume response: "+ gson.toJson(volumeResponse));				
			}catch (feign.FeignException e) {
				// A 404 is treated as not yet visible and retried; any other HTTP status is
				// rethrown. For repeated 404s, counts 0 to 4 log and sleep and the sixth call, at
				// count 5, rethrows the 404.
				if (e.status() == HttpStatus.NOT_FOUND.value()) {
					if (retryCount == 5) {
						logger.error("VolumeService: getVolumeByUUID: volume not found for uuid {}: max {} retries exhausted: error: {}",
								volumeUuid, 5, e);
						throw e;
					}
					// volume not found yet: retry
					logger.warn("VolumeService: getVolumeByUUID: volume not found for uuid {}, retry count {}, retrying...: error: {}",
							volumeUuid, retryCount, e);
				} else {
					logger.error(
							"VolumeService: getVolumeByUUID: FeignException occurred while fetching volume: " + volumeUuid, e);
					throw e;
				}
			} catch (Exception e) {				 
				logger.error("VolumeService: getVolumeByUUID: GET Volume: failed with Exception for volume: "+ volumeUuid, e);				
				throw new StorageServiceGenericException("Could not get volume: " + volumeUuid + " error: " + e.getLocalizedMessage(), "volume");				
			}			
			// A response ends the loop without sleeping; a null response sleeps first. Null
			// answers without an exception run until the condition fails at count 6, after which
			// volume.not.fetched is thrown.
			if (null != volumeResponse) {				
				break;				
			} else {				
				Thread.sleep(Long.parseLong(env.getProperty("volume.create.time.to.sleep")));				
				logger.info("VolumeService.getVolumeByUUID: Could not fetch volume " + volumeUuid+ "info from ONTAP:  retrying, current retrycount: " + retryCount);				
			}			
		} while (null == volumeResponse && retryCount++ <= 5);		
		
		if(null != volumeResponse){
			String clusterUuid = null;
			Cluster ontapCluster = null;
			if(storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)){
				clusterUuid = storageBackend.getStorageId();
			} else {
				clusterUuid =  storageBackend.getParentStorageId();
			}
			try {
				ontapCluster = ontapClusterRepository.findByuuid(clusterUuid);
				logger.debug("VolumeService: getVolumeByUUID: ontapCluster : " + ontapCluster);
				if (null == ontapCluster) {
					logger.error("VolumeService.getVolumeByName: Cluster not found for volume: " + volumeUuid);
					throw new DBResourceEntryMissingException(
							messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"), "cluster");
				}
			} catch (DBResourceEntryMissingException ex) {	
				logger.error("VolumeService: getVolumeByUUID: cluster not found in db: "+clusterUuid+" error: "+ ex.getMessage()+"  Service Layer: Failed", ex);
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"), "cluster");
			} catch (Exception ex) {
				logger.error("VolumeService: getVolumeByUUID: unable to connect to the db for volume: " + volumeUuid+" error: "+ex.getMessage()+"  Service Layer:End", ex);
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
			}
			try {
				// flexVolumeMapper fills the fresh FlexVolume from the cluster response and the
				// cluster document; a DuplicateKeyException on save is only logged and the unsaved
				// object is still mapped and returned.
				flexVol = flexVolumeONTAPDBMapper.flexVolumeMapper(ontapCluster, volumeResponse, flexVol);
				logger.debug("VolumeService: getVolumeByUUID: volume response after, before save to DB flexVolumeMapper response: "+flexVol.toString());
				flexVol = mongoTemplate.save(flexVol);
				logger.info("VolumeService: getVolumeByUUID: volume response saved to DB flexvol:"+flexVol.getName());
			}catch (DuplicateKeyException ex) {
				logger.error("VolumeService: getVolumeByUUID: FlexVol record is already persisted in DB via discovery, Name: {}", flexVol.getName());
			}catch (Exception ex) {
				logger.error("VolumeService: getVolumeByUUID: unable to save to the db "+ volumeUuid +" error: "+ex.getMessage()+"  Service Layer:End", ex);
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","volume",ex.getMessage()), "volume");
			}			
			try {				
				flexVolResponse = dozermapper.map(flexVol, Volume.class);
				logger.debug("VolumeService: getVolumeByUUID: flexvol response after dozzermap flexVolResponse: "+ flexVolResponse.toString());
				return flexVolResponse;
			} catch (MappingException e) {				
				logger.error("VolumeService: getVolumeByUUID: mapping volume failed for volume: "+volumeUuid+" error: "+ e);
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "volume"));				
			}			
		}
		logger.error("VolumeService.getVolumeByUUID: Could not fetch volume info from ONTAP on job success for volume: "+volumeUuid);
		throw new StorageServiceGenericException(messagesLoadConfig.getMessage("volume.not.fetched", volumeUuid),"volume");
	}

	/**
	 * Resolves the request's QoS to a policy uuid and rewrites volumeRequest's qos to a new
	 * FlexVolQos holding only that uuid, so throughputs given in the request are dropped from it.
	 * Returns null, leaving the request untouched, when no QoS was requested.
	 */
	private FlexVolQos checkExistingQosPolicyOrCreateNewQosPolicy(Svm svm, FlexVolume volumeRequest) throws Exception {

		if (volumeRequest.getQos() != null) {
			FlexVolQos qos = new FlexVolQos();
			String requestPramQOSPolicyUuid = volumeRequest.getQos().getPolicyUuid();

			List<QosPolicy> qosPolicyList = svm.getQosPolicies();
			logger.debug("checkExistingQosPolicyOrCreateNewQosPolicy: qosPolicyList  - " + volumeRequest.getQos());

			// An explicit policy uuid is accepted only if it is among the SVM document's
			// qosPolicies; the policy is then fetched through qosPolicyUtil for the SVM's cluster
			// and its uuid kept.
			if (null != qosPolicyList && qosPolicyList.size() > 0 && null != requestPramQOSPolicyUuid
					&& qosPolicyList.stream()
							.anyMatch(qosMatch -> requestPramQOSPolicyUuid.equals(qosMatch.getUuid()))) {
				com.soltevo.storage.ontap.model.QosPolicy qosPolicy = qosPolicyUtil.getQosPolicySB(null, svm.getClusterUuid(), requestPramQOSPolicyUuid);
				qos.setPolicyUuid(qosPolicy.getUuid());
				volumeRequest.setQos(qos);
				logger.debug("checkExistingQosPolicyOrCreateNewQosPolicy : volume.getqos()- " + volumeRequest.getQos());
			} else {
				// A uuid absent from the SVM, or any uuid when the SVM lists no policies, is
				// rejected; without a uuid, maxThroughput is required.
				if (null != requestPramQOSPolicyUuid) {
					logger.error("checkExistingQosPolicyOrCreateNewQosPolicy: Service Layer: invalid uuid: "
							+ requestPramQOSPolicyUuid + "  ServiceLayer:End");
					throw new InvalidPropertyException(
							messagesLoadConfig.getMessage("property.invalid", "qos.policy.uuid")
									+ requestPramQOSPolicyUuid, "qos.policy.uuid");
				} else if (volumeRequest.getQos().getMaxThroughput() == null) {
					logger.error("checkExistingQosPolicyOrCreateNewQosPolicy : Service Layer: invalid parameters: "
							+ volumeRequest.getQos() + "  ServiceLayer:End");
					throw new InvalidPropertyException(
							messagesLoadConfig.getMessage("property.invalid", "input parameter")
									+ volumeRequest.getQos(), "input parameter");
				} else {
					// checkExistingAndCreateNewQosPolicy receives the SVM's uuid and name with
					// maxThroughput and minThroughput, and the uuid of the policy it returns is
					// kept. A request with only maxThroughput set ends with qos holding just that
					// uuid.
					SvmConcise svmConcise = new SvmConcise();
					svmConcise.setUuid(svm.getUuid());
					svmConcise.setName(svm.getName());
					com.soltevo.storage.ontap.model.QosPolicy policy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(svmConcise,
							volumeRequest.getQos().getMaxThroughput(), volumeRequest.getQos().getMinThroughput());
					qos.setPolicyUuid(policy.getUuid());
					volumeRequest.setQos(qos);
					logger.debug("checkExistingQosPolicyOrCreateNewQosPolicy : volume.getqos()- " + volumeRequest.getQos());
				}
			}
			return qos;
		}
		return null;
	}

	/**
	 * Returns the first Mongo volume matching params, or null when none match, which lets
	 * getVolumeById fall back to the cluster. The caller's map loses its fields entry so it does
	 * not become a query criterion.
	 */
	private FlexVolume getVolumeFromDB(Map<String, Object> params) {
		logger.info("GET VolumeByid Service: Start");
		logger.debug("Volume Service:Get VolumeOperations body  - " + params.toString());
		Query query = new Query();
		params.remove("fields");
		query = queryUtil.generateQueryUtility(query, params);
		try {
			List<FlexVolume> flexVollist = mongoTemplate.find(query, FlexVolume.class);
			if (null == flexVollist || flexVollist.size() == 0) {
				return null;
			}
			return flexVollist.get(0);
		} catch (Exception ex) {
			logger.error("getVolumeById: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer:End", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "volume");
		}
	}

	/**
	 * Fetches one volume from the cluster by the uuid in params, stores it into Mongo and returns
	 * the stored object; params needs svm.uuid for the SVM and backend and uuid for the volume. A
	 * 404 or null answer becomes DataNotFoundException, a project FeignException becomes
	 * cluster.unreachable.
	 */
	@Override
	public FlexVolume getAndSaveVolumeFromONTAP(Map<String, Object> params) throws StorageServiceGenericException {
		Svm svm = svmUtility.getSvmFromDB(params.get("svm.uuid") != null ? params.get("svm.uuid").toString() : null, null);
		String clusterUUID = svm.getClusterUuid();
		Cluster ontapCluster = dbResourceFetcher.getOntapCluster(clusterUUID);
		// The backend is looked up before the cluster null check; both lookups sit outside the
		// try, so their exceptions are not translated here.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		if (null == ontapCluster) {
			logger.error("Cluster Details Not Found");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
		}
		try {
			String baseStringURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");
			Map<String, Object> paramMap = new HashMap<>();
			// The GET asks only for Constants.strArrayflexvol fields; the volume uuid travels as a
			// separate argument.
			paramMap.put("fields", Constants.strArrayflexvol);
			baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, paramMap);

			com.soltevo.storage.ontap.model.Volume volume = volumeOperationFeignClient.getVolumeById(
					new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader(),
					params.get("uuid").toString());
			logger.debug("Volume Service:Get VolumeOperations Service Layer : REST  - " + baseStringURI);
			if (volume == null) {
				throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "volume"), "volume");
			}
			logger.debug("Volume Service:Get VolumeOperations Service Layer : response  - " + volume);
			FlexVolume flexVol = new FlexVolume();
			flexVolumeONTAPDBMapper.flexVolumeMapper(ontapCluster, volume, flexVol);
			logger.debug("Volume Service: updated flex volume : {} ", flexVol);
			flexVol = mongoTemplate.save(flexVol);
			// The saved volume is passed with its own capacity, so updateLunToDb copies those
			// values onto themselves and saves again with lunCount set from the LUNs stored for
			// this uuid.
			updateLunToDb(List.of(flexVol), flexVol.getCapacity());
			return flexVol;
		} catch (feign.FeignException.NotFound | DataNotFoundException e) {
			// feign.FeignException.NotFound, the 404 case, is merged with DataNotFoundException;
			// other feign.FeignException types fall to the final catch.
			logger.error("GET VolumeById Service: End", e);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "volume"), "volume");
		} catch (FeignException e) {
			logger.error("GET VolumeById Service: End", e);
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
		} catch (MappingException e) {
			logger.error("GET VolumeById Service: error while mapping the flex vol", e);
			throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "volume"));
		} catch (Exception e) {
			logger.error("GET VolumeById Service: End", e);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "volume");
		}
	}

	/**
	 * Serves from Mongo when a match exists, otherwise fetches from the cluster and saves first;
	 * either way the result is mapped with clone details. A Mongo hit is returned as stored, since
	 * the cluster is asked only on a miss.
	 */
	@Override
	public Volume getVolumeById(Map<String, Object> params) throws StorageServiceGenericException {
		FlexVolume flexVolume = getVolumeFromDB(params);
		if (flexVolume == null) {
			flexVolume = getAndSaveVolumeFromONTAP(params);
		}
		return mapFlexVolumeToVolume(flexVolume);
	}

	/**
	 * Dozer maps the document and mapClone supplies the clone section separately; a mapping
	 * failure is reported with the localized mapping.failure text.
	 */
	private Volume mapFlexVolumeToVolume(FlexVolume flexVolume) {
		try {
			Volume volume = dozermapper.map(flexVolume, Volume.class);
			Clone clone = flexVolumeONTAPDBMapper.mapClone(flexVolume);
			volume.setClone(clone);
			return volume;
		} catch (MappingException e) {
			logger.error("GET VolumeById Service: End", e);
			throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "volume"));
		}
	}

	/**
	 * Deletes a volume on the cluster, then removes its Mongo documents, then refreshes the
	 * aggregate for non-direct backends. A non-success job raises DataNotFoundException with the
	 * job's message; a null backend raises it naming the cluster.
	 */
	@Override

	public void deleteVolume(String svmUuid, String volumeUuid)
			throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception {
		logger.info("Delete Volume: deleteVolume Service Layer Start");
		logger.debug("Delete Volume: deleteVolume Service: SVM UUID: " + svmUuid);
		logger.info("Delete Volume: deleteVolume Service: Volume UUID: " + volumeUuid);

		GetJobByIdDTO getJobByIdDTO = new GetJobByIdDTO();
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		String clusterUuid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("db.operation.failed") + " Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Storage Backend");
		}

		if (null != storageBackend) {
			// Read before deletion because the Mongo record is removed on success, yet its
			// aggregate uuid is needed afterwards.
			FlexVolume volumeFromDb = volumeRepository.findFirstByuuid(volumeUuid);
			try {
				getJobByIdDTO = volumeOntapOperations.volumeDelete(storageBackend.getRestConnectionDetails(),
						volumeUuid);
				// A null job result is reported as DataAccessResourceFailureException with an
				// empty message.
				if (getJobByIdDTO == null) {
					throw new DataAccessResourceFailureException("");
				}
			} catch (DataAccessResourceFailureException e) {
				logger.error("Delete Volume: Service Layer End: DataAccessResourceFailureException: " + e.getMessage());
				throw new DataAccessResourceFailureException("");
			}catch (FeignException e) {
				logger.error("Delete Volume: Service Layer End: FeignException: " + e.getMessage());
				// The project's FeignException is replaced by one with the feign.call.failed text,
				// dropping the original message; other exceptions propagate unchanged.
				throw new FeignException(messagesLoadConfig.getMessage("feign.call.failed"), "volume");
			}catch (Exception e) {
				logger.error("Delete Volume: Service Layer End: Exception: " + e.getMessage());
				throw e;
			}

			if (getJobByIdDTO.getState().equals("success")) {
				logger.debug("deleteVolume: Volume Deleted");
				try {
					// MongoTemplate.remove deletes every document with this uuid, not just the
					// first.
					mongoTemplate.remove(new Query().addCriteria(Criteria.where("uuid").is(volumeUuid)), FlexVolume.class);
				} catch (Exception ex) {
					logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer: Failed", ex);
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "volume");
				}
				logger.info("Delete Volume: Service Layer  End");
				
				if(sbMapUtil.isSBDirectSVM(storageBackend)) {
					logger.info("Delete Volume: skip Aggregate get for Direct SVM storage backend");
				}
				else {
					// Uses the aggregate uuid of the record read before deletion, so for
					// non-direct backends that record and its aggr must exist.
					aggregatesService.getAggregateByUuidFromOntap(clusterUuid,volumeFromDb.getAggr().getUuid());
				}
				return;
			}
			logger.error("Delete Volume: Service Layer End: " + getJobByIdDTO.getMessage());
			throw new DataNotFoundException(getJobByIdDTO.getMessage(), "volume");
		}
		logger.error("Delete Volume: Service Layer  Failed");
		throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"), "cluster");
	}

	/**
	 * Creates a snapshot on the cluster, then reads it back by volume uuid and requested name and
	 * returns it as VolumeSnapshot. A null job result raises DataAccessResourceFailureException
	 * and a non-success job DataNotFoundException with the job's message. Nothing is stored in
	 * Mongo.
	 */
	@Override
	public VolumeSnapshot createSnapshot(String svmUuid, String volumeUuid, VolumeSnapshot snapshotRequest)
			throws URISyntaxException, Exception {
		logger.info("Create Snapshot: Service layer start");
		logger.debug("Create Snapshot: SVM UUID " + svmUuid);
		logger.debug("Create Snapshot: Volume UUID " + volumeUuid);
		VolumeSnapshot snapshotResponse = new VolumeSnapshot();
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("Data not found in DB : cluster.uuid Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"), "Storage Backend");
		}

		// getFlexVolume is called with the SVM and volume uuids before any cluster call; its
		// return value is not used.
		dbResourceFetcher.getFlexVolume(svmUuid, volumeUuid);
		Snapshot ontapSnapshot = dozermapper.map(snapshotRequest, Snapshot.class);
		GetJobByIdDTO getJobByIdDTO = volumeOntapOperations.snapshotCreate(storageBackend, volumeUuid, ontapSnapshot);
		if (null == getJobByIdDTO) {
			logger.error("Job data has not been retrieved");
			throw new DataAccessResourceFailureException("");
		}
		if (getJobByIdDTO.getState().equals("success")) {
			SnapshotResponse getSnapshotResponse;
			Map<String, Object> params = new HashMap<String, Object>();
			// The read-back filters on volume.uuid and the requested name and asks only for the
			// strArraySnapshot fields.
			params.put("fields", strArraySnapshot);
			params.put("volume.uuid", volumeUuid);
			params.put("name", snapshotRequest.getName());
			getSnapshotResponse = volumeOntapOperations.snapshotGet(storageBackend, params);
			if (null != getSnapshotResponse) {
				// With several records each is mapped and the last one wins; a null or empty
				// answer returns the blank VolumeSnapshot created at the start.
				for (Snapshot record : getSnapshotResponse.getRecords()) {
					try {
						snapshotResponse = dozermapper.map(record, VolumeSnapshot.class);
					} catch (MappingException ex) {
						logger.error("POST: createSnapshot: Service  Failed", ex);
						throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","snapshot"));
					}
				}
			}
			return snapshotResponse;
		}
		logger.error("Create Snapshot: Service Layer End: " + getJobByIdDTO.getMessage());
		throw new DataNotFoundException(getJobByIdDTO.getMessage(), "snapshot");
	}

	/**
	 * Clones a volume on the cluster through volumeOntapOperations.cloneVolume, finds the clone's
	 * uuid in the job description, reads the clone back, saves it into Mongo and returns it. The
	 * request must carry clone.parent_volume, which is read for logging before anything else.
	 */
	@Override
	public Volume cloneVolume(String svmUUID, FlexVolume flexVolume) throws Exception {
		logger.info("cloneVolume: service layer starts");
		logger.info("cloneVolume: Cloning volume: parent volume uuid: {}", flexVolume.getClone().getParent_volume().getUuid());
		logger.debug("cloneVolume: cloning volume {}", flexVolume);
		Svm svm = dbResourceFetcher.getSvm(svmUUID);
		Volume flexVolResponse = new Volume();
		Map<String, Object> params = new HashMap<>();
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("cloneVolume: Data not found in DB : cluster.uuid Service Layer: Failed", ex);
			// Any backend lookup error is reported as missing from the DB, whatever its cause.
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","Storage Backend"), "Storage Backend");
		}
		FlexVolume flexVol = null;
		// The request is mapped to the cluster body as given; no QoS or aggregate resolution
		// happens for clones.
		com.soltevo.storage.ontap.model.Volume ontapVolume = flexMapper.dbToOntapMapper(flexVolume);
		String baseURL = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");

		GetJobByIdDTO getJobByIdDTO = null;
		try {
			getJobByIdDTO = volumeOntapOperations.cloneVolume(baseURL, storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), storageBackend.getRestConnectionDetails().getAuthHeader(), ontapVolume);
			if (getJobByIdDTO.getState().equals("success")) {
				String jobDescription = getJobByIdDTO.getDescription();
				// The uuid is the first match of POST /api/storage/volumes/<uuid> in the job
				// description; with no match it stays null and is still passed to getVolumeById.
				Pattern pattern = Pattern.compile("POST /api/storage/volumes/([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})");
				Matcher matcher = pattern.matcher(jobDescription);
				String uuid = null;
				if (matcher.find()) {
					uuid = matcher.group(1);
				}
				params.put("fields", Constants.strArrayflexvol);
				baseURL = storageUriAppenderUtil.appendURI(baseURL, params);
				logger.debug("cloneVolume: calling getVolumeById with base URL: " + baseURL);
				int retryCount = 0;
				// The sleep comes before each GET, so the first read is already delayed by
				// volume.clone.time.to.sleep. The loop ends on a non-null response, or throws once
				// retryCount++ > 5 holds. That happens at retryCount 6, after seven GETs. A 404
				// here is a feign.FeignException and goes to the outer catch, so unlike
				// getVolumeByUUID it is not retried.
				while (true) {
					Thread.sleep(Long.parseLong(env.getProperty("volume.clone.time.to.sleep")));
					com.soltevo.storage.ontap.model.Volume volumeResponse = volumeOperationFeignClient.getVolumeById(new URI(baseURL), storageBackend.getRestConnectionDetails().getAuthHeader(), uuid);
					logger.debug("cloneVolume: Volume fetch from ONTAP after clone: " + volumeResponse);
					if (null != volumeResponse) {
						flexVol = new FlexVolume();
						String clusterUuid = null;
						if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
							clusterUuid = storageBackend.getStorageId();
						} else {
							clusterUuid = storageBackend.getParentStorageId();
						}
						Cluster ontapCluster = ontapClusterRepository.findByuuid(clusterUuid);
						flexVol = flexVolumeONTAPDBMapper.flexVolumeMapper(ontapCluster, volumeResponse, flexVol);
						// Each successful read saves a new FlexVolume built only from the cluster
						// response and the cluster document.
						flexVol = mongoTemplate.save(flexVol);
						logger.info("cloneVolume: volume uuid {} saved to db: " + flexVol.getName());
						flexVolResponse = dozermapper.map(flexVol, Volume.class);
					} else {
						logger.debug("cloneVolume: Could not fetch clonned volume info from ONTAP on job success: " + flexVolume.getName() + " retrying, current retry count: " + retryCount);
					}
					if (volumeResponse != null) {
						logger.info("cloneVolume: Volume cloned and saved to db successfully. Volume name:" + flexVolResponse.getName());
						break;
					}
					if (retryCount++ > 5) {
						throw new StorageServiceGenericException(messagesLoadConfig.getMessage("volume.not.fetched", uuid), "volume");
					}
				}
			}
		} catch (feign.FeignException e) {
			// feign.FeignException, including a 404, is rethrown unchanged; everything else
			// becomes StorageServiceGenericException with generic.volume.clone.failed and a null
			// target.
			logger.error("cloneVolume: Feign exception occurred during clone volume: FeignException: " + e.getMessage());
			throw e;
		} catch (Exception e) {
			logger.error("cloneVolume: Error occurred during clone volume: Exception: " + e.getMessage());
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("generic.volume.clone.failed", e.getMessage()), null);
		}
		logger.debug("cloneVolume: cloning volume {}", flexVolResponse);
		logger.info("cloneVolume: service layer ends");
		return flexVolResponse;
	}

	/**
	 * Deletes a snapshot on the cluster after the volume lookup; success returns quietly, a null
	 * job raises DataAccessResourceFailureException and any other state DataNotFoundException with
	 * the job's message. Mongo is not touched.
	 */
	@Override
	public void deleteSnapshot(String svmUuid, String volumeUuid, String snapshotUuid)
			throws DataAccessResourceFailureException, FeignException, URISyntaxException, Exception {
		logger.info("Delete Snapshot: deleteSnapshot Service Layer Start");
		logger.debug("Delete Snapshot deleteSnapshot Service:DELETE SnapshotDeleteIter SVM UUID  - " + svmUuid);
		logger.debug("Delete Snapshot deleteSnapshot Service:DELETE SnapshotDeleteIter Volume UUID  - " + volumeUuid);
		logger.debug("Delete Snapshot deleteSnapshot Service:DELETE Snapshot UUID  - " + snapshotUuid);
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("DB operation failed : " + ex.getMessage() + " Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
		}

		dbResourceFetcher.getFlexVolume(svmUuid, volumeUuid);
		GetJobByIdDTO getJobByIdDTO = volumeOntapOperations.snapshotDelete(storageBackend, volumeUuid, snapshotUuid);

		if (null == getJobByIdDTO) {
			throw new DataAccessResourceFailureException("");
		}
		if (getJobByIdDTO.getState().equals("success")) {
			logger.info("Delete deleteSnapshot: Snapshot Deleted: Service Layer  End");
			return;
		}
		logger.error("Delete deleteSnapshot: Service Layer End: " + getJobByIdDTO.getMessage());
		throw new DataNotFoundException(getJobByIdDTO.getMessage(), "snapshot");
	}

	/**
	 * Lists snapshots from the cluster, not Mongo. params must hold svm.uuid and volume.uuid; the
	 * whole map, including any other filters the caller put there, is handed to snapshotGet with
	 * the fields list. No records yields numRecords 0.
	 */
	@Override
	public com.soltevo.storage.model.SnapshotResponse getSnapshot(Map<String, Object> params)
			throws JsonProcessingException, URISyntaxException, Exception {
		logger.info("GET Snapshot Service: Start");
		logger.debug("Snapshot Service:GET Snapshot: query values " + params.toString());
		com.soltevo.storage.model.SnapshotResponse responseDTO = new com.soltevo.storage.model.SnapshotResponse();
		SnapshotResponse getSnapshotResponse = new SnapshotResponse();
		Svm svm = dbResourceFetcher.getSvm(params.get("svm.uuid").toString());
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("DB operation failed : " + ex.getMessage() + " Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
		}

		dbResourceFetcher.getFlexVolume(params.get("svm.uuid").toString(), params.get("volume.uuid").toString());
		// Writes into the caller's map, replacing any fields entry it had.
		params.put("fields", strArraySnapshot);
		getSnapshotResponse = volumeOntapOperations.snapshotGet(storageBackend, params);
		List<VolumeSnapshot> snapshotList = new ArrayList<VolumeSnapshot>();
		// Records are mapped only when the response reports a count above zero.
		if (null != getSnapshotResponse && getSnapshotResponse.getNumRecords() > 0) {
			logger.info("Volume Service: snapshotList " + snapshotList.toString());
			for (com.soltevo.storage.ontap.model.Snapshot snapshotResponse : getSnapshotResponse.getRecords()) {
				VolumeSnapshot snapshot = new VolumeSnapshot();
				try {
					snapshot = dozermapper.map(snapshotResponse, VolumeSnapshot.class);
					snapshotList.add(snapshot);
				} catch (MappingException ex) {
					logger.error("POST: createSnapshot: Service  Failed", ex);
					throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","snapshot"));
				}
			}
		}
		responseDTO.setNumRecords(snapshotList.size());
		responseDTO.setRecords(snapshotList);
		return responseDTO;
	}

	/**
	 * Reads one snapshot from the cluster by volume and snapshot uuid after the SVM, backend and
	 * volume lookups; a null answer returns a blank VolumeSnapshot rather than an error.
	 */
	@Override
	public VolumeSnapshot getSnapshotByUuid(@Valid String svmUuid, @Valid String volumeUuid, @Valid String snapshotUuid)
			throws JsonProcessingException, URISyntaxException {
		logger.info("GET getSnapshotById Service: Start");
		logger.debug("GET Snapshot getSnapshotById Service:DELETE SnapshotDeleteIter SVM UUID  - " + svmUuid);
		logger.debug("GET Snapshot getSnapshotById Service:DELETE SnapshotDeleteIter Volume UUID  - " + volumeUuid);
		logger.debug("GET Snapshot getSnapshotById Service:DELETE SnapshotDeleteIter Snapshot UUID  - " + snapshotUuid);
		VolumeSnapshot responseDTO = new VolumeSnapshot();
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("DB operation failed : " + ex.getMessage() + " Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
		}
		dbResourceFetcher.getFlexVolume(svmUuid, volumeUuid);

		com.soltevo.storage.ontap.model.Snapshot snapshotResponse = volumeOntapOperations.snapshotGetByUuid(storageBackend, volumeUuid, snapshotUuid);
		if (null != snapshotResponse) {
			try {
				responseDTO = dozermapper.map(snapshotResponse, VolumeSnapshot.class);
			} catch (MappingException ex) {
				logger.error("GET: SnapshotById: Service  Failed", ex);
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","snapshot"));
			}
		}
		return responseDTO;
	}

	/**
	 * Sets lunCount on the first volume of the list from the LUN documents stored for its uuid,
	 * copies size, unit, used, available and percentage used from the given capacity, and saves.
	 * The list must be non-empty and the volume must have a capacity object.
	 */
	private void updateLunToDb(List<FlexVolume> flexVollist, FlexVolumeCapacity capacity) {
		FlexVolume dbVol = flexVollist.get(0);
		List<Lun> luns = lunRepository.findByVolumeUuid(dbVol.getUuid());
		dbVol.setLunCount(luns.size());
		dbVol.getCapacity().setAvailable(capacity.getAvailable());
		dbVol.getCapacity().setPercentageUsed(capacity.getPercentageUsed());
		dbVol.getCapacity().setSize(capacity.getSize());
		dbVol.getCapacity().setUnit(capacity.getUnit());
		dbVol.getCapacity().setUsed(capacity.getUsed());
		try {

			mongoTemplate.save(dbVol);
		} catch (Exception ex) {
			logger.error("updateVolumeInDbWithZapi: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","volume",ex.getMessage()), "volume");
		}
	}

	private FlexVolumeCapacity updateCapacityForVolume(com.soltevo.storage.ontap.model.Volume record, FlexVolumeCapacity capacity) {
		if (null != record.getSpace()) {
			if (null != record.getSpace().getSize()) {
				Double size = AuthHeaderUtil
						.converTwoPrecision(((double) record.getSpace().getSize() / (1024 * 1024)));
				if (size >= 1024) {
					size = AuthHeaderUtil
							.converTwoPrecision(((double) record.getSpace().getSize() / (1024 * 1024 * 1024)));
					if (size >= 1024) {
						size = AuthHeaderUtil
								.converTwoPrecision(BigInteger
										.valueOf(record.getSpace().getSize().longValue())
										.divide(BigInteger.valueOf(Constants.TB))
										.doubleValue());
						capacity.setSize(size);
						capacity.setUnit("TB");
						if (null != record.getSpace().getAvailable())
							capacity.setAvailable(AuthHeaderUtil.converTwoPrecision(
									BigInteger.valueOf(record.getSpace().getAvailable().longValue())
											.divide(BigInteger.valueOf(Constants.TB)).doubleValue()));
						if (null != record.getSpace().getUsed())
							capacity.setUsed(AuthHeaderUtil.converTwoPrecision(BigInteger
									.valueOf(record.getSpace().getUsed().longValue())
									.divide(BigInteger.valueOf(Constants.TB)).doubleValue()));
					} else {
						capacity.setSize(size);
						capacity.setUnit("GB");
						if (null != record.getSpace().getAvailable())
							capacity.setAvailable(AuthHeaderUtil
									.converTwoPrecision(
											((double) record.getSpace().getAvailable() / (1024 * 1024 * 1024))));
						if (null != record.getSpace().getUsed())
							capacity.setUsed(AuthHeaderUtil.converTwoPrecision(
									((double) record.getSpace().getUsed() / (1024 * 1024 * 1024))));
					}
				} else {
					capacity.setSize(size);
					capacity.setUnit("MB");
					if (null != record.getSpace().getAvailable())
						capacity.setAvailable(AuthHeaderUtil
								.converTwoPrecision(
										((double) record.getSpace().getAvailable() / (1024 * 1024))));
					if (null != record.getSpace().getUsed())
						capacity.setUsed(AuthHeaderUtil
								.converTwoPrecision(((double) record.getSpace().getUsed() / (1024 * 1024))));
				}
			}
			if (null != record.getSpace().getSize() && null != record.getSpace().getUsed() && 0.0 != ((double) record.getSpace().getSize()/ (1024 * 1024 * 1024))) {
				Long percentage = (long) (((double) record.getSpace().getUsed() / record.getSpace().getSize() * 100));
				capacity.setPercentageUsed(percentage);
			}
		}
		return capacity;
	}

	private com.soltevo.storage.ontap.model.Volume getUpdatedSpace(VolumeSpace space, JSONObject spaceJson) {
		space.setAvailable(spaceJson.getDouble("size-available"));
		space.setSize(spaceJson.getDouble("size-total"));
		space.setUsed(spaceJson.getDouble("size-used"));
		com.soltevo.storage.ontap.model.Volume record = new com.soltevo.storage.ontap.model.Volume();
		record.setSpace(space);
		return record;
	}

	private List<FlexVolume> getVolumeFromDb(Map<String, Object> params) {
		Query query = new Query();
		params.remove("fields");
		query = queryUtil.generateQueryUtility(query, params);
		logger.debug("query :  " + query);
		try {
			logger.debug("getVolumeFromDb called");
			List<FlexVolume> flexVollist = mongoTemplate.find(query, FlexVolume.class);

			logger.debug("flexVollist returned from DB :  " + flexVollist);
			if (null == flexVollist) { 
				logger.error("Flexvol list is null");
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
			}

			return flexVollist;

		} catch (DBResourceEntryMissingException ex) {
			logger.error("updateVolumeInDbWithZapi: ServiceLayer : No data found in the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db","volume"), "volume");
		} catch (Exception ex) {
			logger.error("updateVolumeInDbWithZapi: ServiceLayer : unable to connect to the db : " + ex.getMessage()+"  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "volume");
		}
	}

	/**
	 * Lists volumes reachable through SVM peering by calling the svm peers endpoint of the backend
	 * found for peerUUID, then maps the cluster answer with flexMapper.VolumeONTAPStorageMapper. A
	 * null answer gives an empty result with numRecords 0 rather than an error.
	 */
	@Override
	public VolumeResponse getAllSVMPeeredVolumes(String peerUUID) throws Exception {
		logger.info("getAllSVMPeeredVolumes: Service Layer: Start");
		logger.debug("getAllSVMPeeredVolumes:  Service Layer: params " + peerUUID);
		VolumeResponse peerVolumeResponse = new VolumeResponse();
		try {
			// peerUUID serves twice: as the backend id in CLUSTER scope and as the argument passed
			// to getPeeredSVMVolumes.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(peerUUID,authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
			String basePath = "/api/svm/peers/";
			String baseURL = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(), basePath);
			logger.debug("baseURL : " + baseURL);
			com.soltevo.storage.ontap.model.VolumeResponse peeredVolumes = new com.soltevo.storage.ontap.model.VolumeResponse();

			try {
				peeredVolumes = svmPeerFeignClient.getPeeredSVMVolumes(new URI(baseURL), authHeader, peerUUID);

			} catch (Exception e) {
				logger.error("getAllSVMPeeredVolumes: Error while fetching peered volume: " + e.getMessage());
				throw new FeignException("Error while fetching peered volume" + e.getMessage(), "/api/volume");
			}
			logger.debug("Ontap response for Volumess from peered svm" + peerUUID + " : " + peeredVolumes);
			if (peeredVolumes == null) {
				logger.error("getAllSVMPeeredVolumes: Peered volumes not found: ");
				List<Volume> cgList = new ArrayList<Volume>(Collections.emptyList());
				peerVolumeResponse.setRecords(cgList);
				peerVolumeResponse.setNumRecords(0);
				return peerVolumeResponse;
			}
			peerVolumeResponse = flexMapper.VolumeONTAPStorageMapper(peeredVolumes);
		} catch (Exception e) {
			// Every failure, including the FeignException raised for the peer call, ends here as
			// StorageServiceGenericException with peerUUID and the message appended.
			logger.error("getAllSVMPeeredVolumes: ServiceLayer : Unable to GET  getAllSVMPeeredVolumes. Error: ", e);
			throw new StorageServiceGenericException("Error occured while getting volume for peer svm : "+peerUUID+e.getMessage(),"/api/volume");
		}
		logger.info("getAllSVMPeeredVolumes:  Service Layer End");
		return peerVolumeResponse;
	}

}
