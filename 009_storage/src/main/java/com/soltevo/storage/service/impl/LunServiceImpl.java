/*
 * Keeps a MongoDB copy of LUNs, LUN maps and igroups in step with the storage system's REST API,
 * and returns them as API Lun models. Most operations follow the same path. They resolve the SVM,
 * get its storage backend for host, port and auth header, and build a REST URI. Then they call a
 * Feign client or LunOntapOperations, mirror the result into Mongo through MongoTemplate or the
 * repositories, and map it with Dozer. Reads can refresh from the storage system first. Writes
 * change the storage system before the database and then start volume usage, LUN count, QoS policy
 * and igroup housekeeping.
 */
package com.soltevo.storage.service.impl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.google.gson.Gson;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.exception.StorageSystemNotReachableException;
import com.soltevo.storage.feign.client.IgroupsFeignClient;
import com.soltevo.storage.feign.client.LunFeignClient;
import com.soltevo.storage.mapper.LunONTAPDBMapper;
import com.soltevo.storage.model.Capacity;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunBind;
import com.soltevo.storage.model.LunClone;
import com.soltevo.storage.model.LunCloneSource;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.model.response.GetJobByIdDTO;
import com.soltevo.storage.model.response.JobError;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.IGroupConcise;
import com.soltevo.storage.mongo.model.LunMap;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.mapper.LunMapper;
import com.soltevo.storage.ontap.mapper.OntapLunAttributesMapper;
import com.soltevo.storage.ontap.model.AuditSvm;
import com.soltevo.storage.ontap.model.ConsistencyGroupResponse;
import com.soltevo.storage.ontap.model.Igroup;
import com.soltevo.storage.ontap.model.JobLink;
import com.soltevo.storage.ontap.model.JobLinkResponse;
import com.soltevo.storage.ontap.model.LunMapIgroup;
import com.soltevo.storage.ontap.model.LunMapLun;
import com.soltevo.storage.ontap.model.LunMapResponse;
import com.soltevo.storage.ontap.model.LunMovement;
import com.soltevo.storage.ontap.model.LunMovementProgress;
import com.soltevo.storage.ontap.model.LunSpaceGuarantee;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.VvolBinding;
import com.soltevo.storage.ontap.model.VvolBindingResponse;
import com.soltevo.storage.ontap.operations.LunOntapOperations;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.IGroupRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.service.model.BatchPayload;
import com.soltevo.storage.service.model.DeleteLunMapBatch;
import com.soltevo.storage.service.model.LunAttribute;
import com.soltevo.storage.service.model.LunAttributesResponse;
import com.soltevo.storage.util.CGCommonUtils;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageClient;
import com.soltevo.storage.util.StorageObjectsUpdateUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import feign.FeignException;
import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.NoSuchMessageException;
import org.springframework.core.env.Environment;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.MissingPathVariableException;

@Service("LunService")
public class LunServiceImpl implements LunService {
	private static final Logger logger = LogManager.getLogger(LunServiceImpl.class);

	/**
	 * Raw Feign client for the lun and lun-map REST endpoints: reads, lun-map create and delete,
	 * and batch lun-map delete.
	 */
	@Autowired
	LunFeignClient lunFeignClient;

	@Autowired
	SvmUtility svmUtility;

	/**
	 * Same repository type as igroupRepository below; the igroup code in this class reads and
	 * deletes through igroupRepository.
	 */
	@Autowired
	IGroupRepository ontapIGroupRepository;

	/**
	 * Runs the follow-up work after LUN changes: filling node and aggregate uuids on a record, the
	 * asynchronous volume usage refresh, and node and cluster LUN count updates.
	 */
	@Autowired
	StorageObjectsUpdateUtility lunOperationUtility;

	@Autowired
	LunRepository ontapLunRepository;

	@Autowired
	IgroupsFeignClient igroupsFeignClient;

	@Autowired
	private IGroupRepository igroupRepository;

	/**
	 * Injected QoS policy service; the QoS lookups, creation and cleanup in this class go through
	 * qosPolicyUtil instead.
	 */
	@Autowired
	QOSPolicyService qosPolicyService;

	/**
	 * Reads consistency groups from the storage system and builds maps from LUN uuid to parent
	 * consistency group, which are then written onto the DB LUN records.
	 */
	@Autowired
	private CGCommonUtils cgCommonUtils;
	
	@Autowired
	@Qualifier("commonJobUtility")
	JobUtility jobUtility;

	/**
	 * Supplies the polling settings read here as milliseconds: lun.map.time.to.sleep,
	 * lun.create.time.to.sleep and lun.get.rest.timeout.
	 */
	@Autowired
	Environment env;

	@Autowired
	LunRepository lunRepository;

	@Autowired
	FlexVolRepository flexVolRepository;

	@Autowired
	QOSPolicyUtil qosPolicyUtil;

	/**
	 * Resolves the storage backend for an SVM and tenant, giving REST connection details, backend
	 * type and storage ids; also reports whether a backend is a direct SVM one, which turns off
	 * QoS and LUN count housekeeping.
	 */
	@Autowired
	private StorageBackendMapUtility sbMapUtil;
	/**
	 * Builds REST URIs from host, port and path, and appends a parameter map as a query string.
	 */
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	DBResourceFetcher dbResourceFetcher;

	@Autowired
	private Mapper dozermapper;

	@Autowired
	LunOntapOperations lunOntapOperations;
	
	/**
	 * Turns a map of field names to values into Mongo criteria on a Query, used for every
	 * parameter-driven DB lookup here.
	 */
	@Autowired
	QueryUtil queryUtil;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	/**
	 * Converts between models: storage-system LUN records into DB LUN records (lunMapper), API Lun
	 * into a storage-system LUN (dbToOntapLunMapper), and vvol binding requests and results.
	 */
	@Autowired
	private LunONTAPDBMapper lunONTAPDBMapper;
	
	/**
	 * Storage-system LUN to service model; updateLunsInDB chains it with dbLunMapper to build DB
	 * records.
	 */
	@Autowired
	LunMapper ontapLunMapper;
	
	@Autowired
	OntapLunAttributesMapper ontapLunAttributesMapper;
	
	/**
	 * Fully qualified because the storage-system LunMapper takes the simple name; turns the
	 * service model into the Mongo LUN document.
	 */
	@Autowired
	com.soltevo.storage.mongo.mapper.LunMapper dbLunMapper;

	/**
	 * Fetches the state of an asynchronous storage-system job from its self link, used by the
	 * batch lun-map delete.
	 */
	@Autowired
	StorageClient storageClient;
	/**
	 * Constructor-injected and used for every direct query, update, save and remove on Svm and LUN
	 * documents.
	 */
	private final MongoTemplate mongoTemplate;
	/**
	 * One Jackson mapper per service instance; createLunMap sets its inclusion to NON_NULL each
	 * time it succeeds, and that setting then stays for all later users of the field.
	 */
	ObjectMapper mapper = new ObjectMapper();
	/**
	 * Used only to render Feign responses as JSON in debug logs.
	 */
	Gson gson = new Gson();

	@Autowired
	public LunServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}
	
	/*
	 * This service retrieves LUN information from database,
	 * optionally refreshing the requested LUNs from ONTAP first.
	 */
	@Override
	public LunResponse getLun(Map<String, Object> params) throws 
			JsonProcessingException, URISyntaxException, Exception {

		// Returns records in the order Mongo gives them. Without the live-call flag this is a pure
		// DB read; with it, the requested LUNs and their parent consistency groups are refreshed
		// first.
		logger.info("GET Lun Service: Start");
		LunResponse responseDTO = new LunResponse();

		// The flag is removed before params become a Mongo query, so it never turns into a filter
		// field; only Boolean.TRUE starts the refresh, and a string "true" does not.
		Object isOntapLiveCall = params.remove("ontap_live_call");
	    if (Boolean.TRUE.equals(isOntapLiveCall)) {
	        logger.debug("ONTAP Live call to getLun initiated");
	        String svmUUID = (String) params.get("svmUuid");
	        @SuppressWarnings("unchecked")
			List<String> lunUuids = (List<String>) params.get("uuid");
	        try {
	            // The refresh runs before the DB read below, so the returned records already
	            // reflect added, replaced or removed LUNs.
	            updateLunsInDB(svmUUID, lunUuids);
	            
	            // fetch parent consistency groups of the luns and update them in DB
		        Map<String, Object> cgLiveCallParams = new HashMap<>();
		        // "%2c" is a URL-encoded comma, so the uuids become one filter value, for example
		        // [a, b] becomes "a%2cb", matching any of them.
		        String modifiedUuidValue = String.join("%2c", lunUuids);
		        cgLiveCallParams.put("luns.uuid", modifiedUuidValue);
		        cgLiveCallParams.put("fields", DiscoveryConstants.strConsistencyGroup_LunAndParentCGFields);
		        ConsistencyGroupResponse cgResponse = cgCommonUtils.fetchAllConsistencyGroupsFromONTAP(svmUUID, cgLiveCallParams);
		        logger.debug("getLun: fetchAllConsistencyGroupsFromONTAP Response: {}", cgResponse);
		        Map<String, ConsistencyGroupConcise> lunUuidToParentCgMap = new HashMap<>();
		        // Parent groups are written only when the lookup returns records and yields at
		        // least one LUN-to-group entry; otherwise the LUN records keep whatever
		        // updateLunsInDB stored.
		        if(cgResponse != null && CollectionUtils.isNotEmpty(cgResponse.getRecords())) {
		        	lunUuidToParentCgMap = cgCommonUtils.buildLunuuidToParentCgMapFromOntapCgResponse(cgResponse);
		        	
		        	if(MapUtils.isNotEmpty(lunUuidToParentCgMap)) {
		        		updateLunsinDBWithParentCgByLunUuid(svmUUID, lunUuidToParentCgMap);
		        	}
		        }
	            
	        } catch (Exception e) {
	            // Any failure in the refresh is logged and rethrown unchanged, and the DB read is
	            // not attempted.
	            logger.error("getLun: ServiceLayer: Error while fetching Luns for Svm UUID: {}", svmUUID);
	            throw e;
	        }
	    }

		Svm svm;
		try {
			// The SVM must exist in the DB even for a plain read, because its cluster uuid is
			// added to the query parameters.
			svm = mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(params.get("svmUuid"))), Svm.class);
			if(null == svm)
			{
				// Thrown inside the try so the first catch logs it and rethrows it with the same
				// message; any other lookup error becomes DBOperationFailedException.
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getLun: ServiceLayer : No data found in the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		} catch (Exception ex) {
			logger.error("getLun: ServiceLayer : unable to connect to the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}
		String clusterUuid = svm.getClusterUuid();
		// Every remaining entry, including svmUuid and the added clusterUuid, is handed to
		// generateQueryUtility to build the LUN filter.
		params.put("clusterUuid", clusterUuid);

		Query query = new Query();
		List<Lun> lunDTOlist =  new ArrayList<>();
		 List<com.soltevo.storage.mongo.model.Lun> LunList;
		try {
			logger.debug("Lun Service:GET lun: params " + params.toString());
			LunList = mongoTemplate.find(queryUtil.generateQueryUtility(query, params), com.soltevo.storage.mongo.model.Lun.class);
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getLun: ServiceLayer : No data found in the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
		} catch (Exception ex) {
			logger.error("getLun: ServiceLayer : unable to connect to the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "lun");
		}
		logger.debug("Lun Service:GET lun: response " + LunList.toString());

		for (com.soltevo.storage.mongo.model.Lun lun : LunList) {
			Lun lunDTO;
			try {
				// Dozer maps the document. When the DB clone has a source, the source name and
				// uuid are taken from clone.source.storageUnit and put into a new LunClone on the
				// DTO.
				lunDTO = dozermapper.map(lun, Lun.class);
				if (lun.getClone() != null && lun.getClone().getSource() != null) {
					LunClone clone = new LunClone();
					LunCloneSource source = new LunCloneSource();
					source.setName(lun.getClone().getSource().getStorageUnit().getName());
					source.setUuid(lun.getClone().getSource().getStorageUnit().getUuid());
					clone.setLunCloneSource(source);
					lunDTO.setLunClone(clone);
				}
			} catch (MappingException e) {
				logger.error("GET Lun Service: Failed", e);
				// A mapping failure on any one record aborts the whole response rather than
				// skipping that record.
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","lun".toUpperCase()));
			}

			lunDTOlist.add(lunDTO);
		}
		responseDTO.setNumRecords(lunDTOlist.size());
		responseDTO.setRecords(lunDTOlist);

		logger.info("GET Lun Service: End");
		return responseDTO;
	}
	
	/**
	 * Writes each map entry's parent consistency group onto the LUN record with that uuid on the
	 * given SVM, one updateFirst per entry. A uuid with no matching record changes nothing. The
	 * first failing update throws DBOperationFailedException, and entries already written stay
	 * written.
	 */
	public void updateLunsinDBWithParentCgByLunUuid(String svmUUID, Map<String, ConsistencyGroupConcise> lunUuidToParentCgMap) {
		logger.debug("updateLunsinDBWithParentCgByLunUuid: Start");
		 if ( MapUtils.isNotEmpty(lunUuidToParentCgMap)) {
             for (Map.Entry<String, ConsistencyGroupConcise> entry : lunUuidToParentCgMap.entrySet()) {
            	 String lunUuid = entry.getKey();
            	 ConsistencyGroupConcise parentCg = entry.getValue();
            	 logger.debug("updateLunsinDBWithParentCgByLunUuid: lunUuid: {}, parentCg: {}", lunUuid, parentCg);
            	 try {
            		    mongoTemplate.updateFirst(
            		        new Query().addCriteria(
            		            Criteria.where("uuid").is(lunUuid)
            		            .and("svm.uuid").is(svmUUID)
            		        ),
            		        new Update().set("parentConsistencyGroup", parentCg),
            		        com.soltevo.storage.mongo.model.Lun.class
            		    );
            		} catch (Exception ex) {
            		    logger.error("updateLunsinDBWithParentCgByLunUuid: Unable to save parentConsistencyGroup property to lun record in database for lunUuid: " + lunUuid + ex.getMessage());
            		    throw new DBOperationFailedException(
            		        messagesLoadConfig.getMessage(
            		            "resource.could.not.be.saved",
            		            "lun",
            		            ex.getMessage()
            		        ),
            		        "lun"
            		    );
            		}
             }
         }
		 logger.debug("updateLunsinDBWithParentCgByLunUuid: End");
	}
	
	/*
	 * This service retrieves LUN map information from ONTAP using REST call
	 */
	@Override
	public String getLunMapListInfo(URI baseURL, String authHeader) {

		// Passes the URI and auth header straight to the Feign client and returns its raw string
		// body; no DB read or write happens.
		logger.info("GET LunMap Service: Start");

		logger.debug("Lun Service:GET lunmap: path " + baseURL);

		String response = lunFeignClient.getLUNMapListInfo(baseURL, authHeader);

		logger.info("GET LunMap Service: End");

		return response;
	}

	/*
	 * This service retrieves single LUN information from DB,
	 * falling back to ONTAP using REST call if not available in DB
	 */
	@Override
	public ResponseEntity<Lun> getLunById(String svmUuid, String uuid) throws Exception {

		// Validates both uuids, then serves the LUN from the DB. On a DB miss it fetches the LUN
		// from the storage system, which also saves it to the DB.
		logger.info("GET LunById Service: Start");
		// Accepts five hex groups of 8-4-4-4-12 characters, optionally wrapped in braces; the
		// opening and closing brace are each optional on their own, so "{...}" and "...}" both
		// match.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// The SVM uuid is checked before the LUN uuid, so a request with both invalid reports
		// svm.uuid.
		if (null != svmUuid && pattern.matcher(svmUuid).matches()) {

			if (null != uuid && pattern.matcher(uuid).matches()) {

				Svm svm = null;
				svm = svmUtility.getSvmFromDB(svmUuid, svm);

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("uuid", uuid);
				params.put("svm.uuid", svmUuid);
				Query query = new Query();
				logger.debug("Lun Service:get lunbyid: params " + params);
				query = queryUtil.generateQueryUtility(query, params);
				List<com.soltevo.storage.mongo.model.Lun> lunList = null;
				try {
					lunList = mongoTemplate.find(query, com.soltevo.storage.mongo.model.Lun.class);
					// The fallback passes isRetryRequired=false, so a 404 from the storage system
					// becomes DataNotFoundException at once instead of polling.
					if (null == lunList || lunList.isEmpty()) {
						logger.error("getLunById: Lun Not found in DB : UUID {}", uuid);
						logger.info("getLunById: Since lun is not found in db, proceeding to get from ONTAP ");
						ResponseEntity<Lun> storageLun = getLunByIdFromOntapUsingRest(svmUuid, uuid, false);
						if(storageLun == null) {
							logger.error("getLunById: Lun Not found: UUID {}",uuid);
							throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
						}
						return storageLun;
					}
				} catch (DataNotFoundException ex) {
					logger.error("getLunById: Lun Not found: UUID {}",uuid);
					throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
				} catch (Exception ex) {
					logger.error("getLunById: ServiceLayer : unable to connect to the db : " + ex.getMessage()
							+ "  Service Layer: Failed", ex);
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "lun");
				}
				
				if (lunList.isEmpty() && lunList.size() <= 0) {
					throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
				}
				Lun lunDTO;
				try {
					// Only the first matching record is mapped and returned, with status 200.
					lunDTO = dozermapper.map(lunList.get(0), Lun.class);
				} catch (MappingException e) {
					logger.error("GET LunById Service:  Failed", e);
					throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","lun".toUpperCase()));
				}

				ResponseEntity<Lun> responseEntity = new ResponseEntity<>(lunDTO, HttpStatus.OK);
				logger.info("Service Layer End");
				return responseEntity;
			}else {
				logger.error("Lun Service: get lunbyid: lun.uuid missing");
				throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "lun.uuid")+uuid, "lun.uuid");
			}
		}
		else {
			logger.error("Lun Service: get lunbyid: svm.uuid missing");
			throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "svm.uuid")+svmUuid, "svm.uuid");
		}
	}

	/*
	 * This service deletes a LUN map from ONTAP using REST call and updates the DB
	 */
	@Override
	public void deleteLunMap(String svmUuid, String lunUuid, String igroupUuid, String parentIgroupUuid) throws StorageServiceGenericException, URISyntaxException, Exception {
		// Removes one LUN-to-igroup mapping. Order matters: storage-system delete, then igroup
		// cleanup, then the DB lun-map entry. If the LUN is not in the DB, nothing is deleted
		// anywhere and the method returns normally after logging.
		logger.info("Lun Service: DELETE lunMap: Start");
		
		// STEP-1: Find the SVM by UUID
		Svm svm = svmUtility.getSvmByUuid(svmUuid);
				
		// STEP-2: Get storage backend details for making REST call
		StorageBackendMapModel storageBackend;
		try {
			// A backend lookup failure is reported as DBOperationFailedException tagged "cluster".
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),  StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("Lun Service: DELETE lunMap: unable to connect to the db for Lun: " + lunUuid + " reason: ", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "cluster");
		}
		//STEP_3: Prepare the final REST URI
		String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),"/api/protocols/san/lun-maps");
		logger.debug("Lun Service: DELETE lunMap: delet lunMap: URI " + uri);
		
		// The DB LUN record gates the whole operation and is later the record whose lunMap entry
		// is pulled.
		List<com.soltevo.storage.mongo.model.Lun> lunsByUuid = validateLunUuid(lunUuid, svm.getUuid());
		String response = null;
		if (null != lunsByUuid && !lunsByUuid.isEmpty()) {
			logger.info("Lun Service: DELETE lunMap: LUN by Uuid found in DB: " + lunUuid);
			logger.info("Lun Service: DELETE lunMap: Igroup by Uuid found in DB: " + igroupUuid);
			
			//STEP-4: Call ONTAP API to delete the Mapping; a 404 (no such map) is only logged
			try {
				// A 404 from the delete is only logged, so the igroup check and the DB cleanup
				// still run when ONTAP has no such map. Any other Feign error propagates and the
				// DB is left untouched.
				response = lunFeignClient.deleteLUNMap(new URI(uri), storageBackend.getRestConnectionDetails().getAuthHeader(), lunUuid, igroupUuid);
				logger.debug("Lun Service: DELETE lunMap: feign response: " + response);
			} catch(FeignException e) {
				logger.warn("deleteLunMap:FeignException :get error status code: {}", e.status());
				logger.warn("deleteLunMap:FeignException:get lunUuid {}, igroupUuid:{} error: {}", lunUuid,igroupUuid,e);
				if(e.status() != HttpStatus.NOT_FOUND.value()) {
					throw e;
				}
			} 
			catch(Exception e) {
				// Non-Feign failures are rethrown as a plain Exception carrying only the message,
				// so the original exception type is not passed on.
				logger.error("deleteLunMap:Exception:get lunUuid: {}, igroupUuid: {} error: {}", lunUuid, igroupUuid, e);
				throw new Exception(e.getMessage());
			}
			// Runs after the storage-system delete so that the igroup's lun maps, read live, no
			// longer contain this mapping when deciding whether the igroup can go. The DB LUN
			// update follows only if this step does not throw.
			checkAndUpdateIgroup(storageBackend, igroupUuid, parentIgroupUuid);
			
			//STEP-5: update mongo db
			deleteLunMapFromDB(igroupUuid, lunsByUuid.get(0));
		} else {
			logger.error("Lun Service: DELETE lunmap: LUN by Uuid not found in DB: " + lunUuid);
		}
		logger.info("DELETE LunMap Service: End");	
	}
	
	/**
	 * Deletes many lun maps with one storage-system call and reports per-record errors. Returns
	 * null on success or when the job leaves no error records, and the error list otherwise; the
	 * DB is not changed here.
	 */
	@Override
	public List<JobError> deleteLunMapBatch(String svmUUID, List<DeleteLunMapBatch> records) throws Exception {
		logger.info("Lun Service:deleteLunMapBatch :: Start");
		BatchPayload batchPayload = new BatchPayload();
		// The records become the request body of a single DELETE on the lun-maps collection, which
		// answers with a job link.
		batchPayload.setRecords(records);

		// STEP-1: Find the SVM by UUID
		Svm svm = svmUtility.getSvmByUuid(svmUUID);
		
		// STEP-2: Get storage backend details for making REST call
		StorageBackendMapModel storageBackend;

		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
					StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error("Lun Service:deleteLunMapBatch :: unable to connect to the db", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
					+ ex.getMessage(), "Storage Backend");
		}
		// STEP_3: Prepare the final REST URI
		String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/san/lun-maps");
		// The job's self href is resolved against the same host and port, and its state is read
		// through storageClient.
		logger.debug("Lun Service: DELETE lunMap: delete lunMap: URI " + uri);
		
		//STEP-4: Call ONTAP API to delete the Mappings
		JobLinkResponse jobResponse = lunFeignClient.deleteLUNMaps(new URI(uri), storageBackend.getRestConnectionDetails().getAuthHeader(), batchPayload);

		
		logger.info("Lun Service: DELETE lunMap: job link: " + jobResponse);
		JobLink job = jobResponse.getJob();
		logger.info("Lun Service: DELETE lunMap: job link: " + job);
		String jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), job.getLinks().getSelf().getHref());

		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
		GetJobByIdDTO storageJobStatus = storageClient.getStorageJobStatus(jobUrl, authHeader, null);
		// Only the state "success" counts as success. For any other state, the lun-maps collection
		// is queried with job_results_uuid set to the job uuid to get that job's per-record
		// errors.
		if ("success".equals(storageJobStatus.getState())) {
			logger.info("Lun Service:deleteLunMapBatch :: Job completed successfully");
			return null;
		} else {
			logger.error("Lun Service:deleteLunMapBatch :: Job failed with state: " + storageJobStatus.getState());
			
			// Get lun-map details for the job
			jobUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/san/lun-maps");
			Map<String, Object> paramsLunMap = new HashMap<>();
			paramsLunMap.put("job_results_uuid", storageJobStatus.getUuid());
			
			// Construct URL for job results
			jobUrl = storageUriAppenderUtil.appendURI(jobUrl, paramsLunMap);
			LunMapResponse lunMaps = lunFeignClient.getLunMaps(new URI(jobUrl), authHeader);
			// An empty or missing error list returns null, so callers cannot tell a failed job
			// without error records from a successful one.
			if (lunMaps != null && lunMaps.getErrors() != null && lunMaps.getErrors().size() != 0) {
				return lunMaps.getErrors();
			}
			return null;
		}
	}


	/**
	 * Rechecks one igroup after a mapping or LUN is gone. A 404 removes the igroup from the DB. An
	 * igroup with no lun maps, delete_on_unmap true and a name starting with "otv_" is deleted
	 * from the storage system and the DB. When parentIgroupUuid is given, the child is also
	 * unlinked from its parent's DB record.
	 */
	@Override
	public void checkAndUpdateIgroup(StorageBackendMapModel storageBackend, String igroupUuid, String parentIgroupUuid) throws Exception {
		logger.info("checkAndUpdateIgroup: starts");
		try {
			IGroup igroup = null;
			// The child's DB record is loaded only when a parent uuid is given, since only the
			// parent unlink needs it; otherwise igroup stays null.
			if (!StringUtils.isBlank(parentIgroupUuid)) {
				try {
					igroup = igroupRepository.findByUuid(igroupUuid);
					logger.debug("Lun Service: get igroupbyid: in db  " + (igroup != null));
				} catch (Exception ex) {
					logger.error("deleteLunMap: ServiceLayer : unable to get igroup details from the db :"
							+ ex.getMessage() + "  Service Layer:End");
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "igroups");
				}
			}
			// Fetch igroup with its lun maps from ONTAP
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),
					"/api/protocols/san/igroups");
			logger.debug("checkAndUpdateIgroup: get igroupbyid: REST  " + baseStringURI);
			Igroup igroupResponse = null;
			// The igroup is read live together with its lun maps, which is what the eligibility
			// check below inspects.
			try {
				igroupResponse = igroupsFeignClient.getSANIgroupsResponseByIdWithLunMaps(new URI(baseStringURI),
						storageBackend.getRestConnectionDetails().getAuthHeader(), igroupUuid);
				logger.debug("checkAndUpdateIgroup: getSANIgroupsResponseByid:get igroupbyid: REST response "
					+ igroupResponse.toString());
			}catch (FeignException e) {
				logger.error("checkAndUpdateIgroup: getSANIgroupsResponseByid: got feignException : {} with status code : {}", e, e.status());
				// Only a 404 triggers DB cleanup. Other Feign statuses are logged and swallowed.
				// Either way igroupResponse stays null, so no deletion follows.
				if(e.status() == HttpStatus.NOT_FOUND.value()) {
					logger.warn("checkAndUpdateIgroup: getSANIgroupsResponseByid:get igroupbyid not found for igroupuuid {} and parentIgroupUuid :{} error:{}"
							,igroupUuid, parentIgroupUuid, e);
					// delete this igroup from db as not found on ontap
					deleteIgroupFromDB(igroupUuid);
					if (!StringUtils.isBlank(parentIgroupUuid)) {
						unassociateChildIgroupFromParentIgroupInDB(igroup, parentIgroupUuid, baseStringURI, storageBackend.getRestConnectionDetails().getAuthHeader());
					}
				}
			}
			catch (Exception e) {
				// Non-Feign failures are rethrown as a plain Exception with only the message.
				logger.error("checkAndUpdateIgroup: getSANIgroupsResponseByid: Exception ocurred : get igroupbyid: error: ", e);
				throw new Exception(e.getMessage());
			}
			// If the lun_maps array is empty, delete_on_unmap is set to true and the name starts with "otv_", delete the igroup from ONTAP
			boolean isIgroupEligibleToDelete = (null != igroupResponse) && CollectionUtils.isEmpty(igroupResponse.getLunMaps())
					&& igroupResponse.isDeleteOnUnmap() != null && igroupResponse.isDeleteOnUnmap() == true && igroupResponse.getName().startsWith("otv_");
			// For example, an igroup "otv_host1" with an empty lun-map list and delete_on_unmap
			// true is deleted, while "host1" in the same state, or one with delete_on_unmap null,
			// is kept.
			if (isIgroupEligibleToDelete) {
				logger.debug("checkAndUpdateIgroup: deleting igroup : " + igroupResponse.toString());
				try {
				// A failed storage-system delete is only logged; the DB record is removed
				// regardless.
				igroupsFeignClient.deleteIgroup(new URI(baseStringURI),
						storageBackend.getRestConnectionDetails().getAuthHeader(), igroupUuid);
				}
				catch (Exception ex) {
					logger.warn("checkAndUpdateIgroup: error while deleting igroup from Ontap: error: ", ex);
				}
				//Delete igroup from DB
				deleteIgroupFromDB(igroupUuid);
				
				//Remove igroup reference from parent igroup Mongo db record
				if (!StringUtils.isBlank(parentIgroupUuid)) {
					unassociateChildIgroupFromParentIgroupInDB(igroup, parentIgroupUuid, baseStringURI, storageBackend.getRestConnectionDetails().getAuthHeader());
				}
			}
		} catch (Exception e) {
			logger.error("checkAndUpdateIgroup: Exception occurred: ",e );
			throw e;
		}
		logger.info("checkAndUpdateIgroup: ends");
	}
	
	/**
	 * Looks the igroup up by uuid and deletes that record; any exception is logged as a warning
	 * and swallowed, so callers continue.
	 */
	private void deleteIgroupFromDB(String igroupUuid) {
		IGroup igroup = null;
		try {
			igroup = igroupRepository.findByUuid(igroupUuid);
			igroupRepository.delete(igroup);
		} catch (Exception ex) {
			logger.warn("deleteLunMap:getSANIgroupsResponseByid:get igroupbyid from DB: error:{} for igroup: {} ", ex, igroupUuid);
		}
	}
	
	/**
	 * Removes a child igroup from its parent's DB record. When the parent then has no children
	 * left and its name starts with "otv_", the parent is deleted from the storage system and the
	 * DB; otherwise the trimmed parent is saved. Failures are only logged.
	 */
	private void unassociateChildIgroupFromParentIgroupInDB(IGroup childIgroup, String parentIgroupUuid, String baseStringURI, String authHeader) throws StorageServiceGenericException {
		IGroup igroup = null;
			try {
				igroup = igroupRepository.findByUuid(parentIgroupUuid);
				logger.debug("Igroup Service:get igroupbyid: in db  " + (igroup != null));
			} catch (Exception ex) {
				logger.warn("deleteLunMap: ServiceLayer : unable to get parent igroup details from the db :{} with error: {}", parentIgroupUuid, ex.getMessage());
			}
			
		// Needs both records; a null child, which happens when the caller passed no parent uuid
		// earlier, or a parent that could not be loaded makes this a no-op.
		if(null != childIgroup && null != igroup) {
			IGroupConcise igroupConcise = new IGroupConcise();
			igroupConcise.setName(childIgroup.getName());
			igroupConcise.setUuid(childIgroup.getUuid());
			if (!CollectionUtils.isEmpty(igroup.getIgroups())) {
				logger.info("Lun Service: DELETE parent igroup from DB: Found parent igroup entry for igroup: " + childIgroup.getUuid());
				try {
					// remove relies on IGroupConcise equality, matching an entry built from only
					// the child's name and uuid.
					igroup.getIgroups().remove(igroupConcise);
					if(Objects.nonNull(childIgroup.getInitiators())) { 
						logger.debug("Lun Service: DELETE parent igroup from DB: Removing child igroup initiators from parent igroup initiators: "
								+ childIgroup.getInitiators());
					  // The child's initiators are also taken out of the parent's initiator list,
					  // so the parent no longer lists hosts it reached only through that child.
					  igroup.getInitiators().removeAll(childIgroup.getInitiators()); 
					}
					// Emptiness is checked after the removal: a parent whose only child was this
					// igroup, for example, is now empty.
					if(CollectionUtils.isEmpty(igroup.getIgroups())) {
						if(igroup.getName().startsWith("otv_")) {
							//delete Igroup from ONTAP
							logger.debug("Igroup doesnt't contain any child Igroups, so deleting it: " + igroup.getName());
							igroupsFeignClient.deleteIgroup(new URI(baseStringURI), authHeader, igroup.getUuid());
							//Delete igroup from DB
							igroupRepository.delete(igroup);
						}
					}
					else {
						igroup = mongoTemplate.save(igroup);
					}
				} catch (DBOperationFailedException ex) {
					logger.warn("Lun Service: unassociate igroup: DB opeartion failed to update parent igroup details : ", ex);
				} catch (Exception ex) {
					logger.warn("Lun Service: unassociate igroup from DB: exception occured : ", ex);
				}
				
				logger.info("Lun Service: unassociate igroup  from DB: Successfully updated parent igroup with details: igroupUuid removed: " + childIgroup.getUuid() + " from LUN: "
						+ parentIgroupUuid);
			}
		}
	}

	/**
	 * Finds the first lunMap entry for the igroup on the given DB LUN and pulls it from the record
	 * matched by LUN uuid and SVM uuid. No matching entry means no update and no error; the loop
	 * stops after the first match.
	 */
	private void deleteLunMapFromDB(String igroupUuid, com.soltevo.storage.mongo.model.Lun lun) throws StorageServiceGenericException {
		logger.debug("Lun Service: DELETE lunMap from DB: Start");
		List<LunMap> lunMaps = lun.getLunMap();
		if (CollectionUtils.isNotEmpty(lunMaps)) {
			for (LunMap currLunMap : lunMaps) {
				if (igroupUuid.equals(currLunMap.getIgroupUuid())) {
					logger.info("Lun Service: DELETE lunMap from DB: Found lunMap entry for igroup: " + igroupUuid + " and For LUN: " + lun);
					try {
						
						LunMap lunMapDb = new LunMap();
						lunMapDb.setIgroupUuid(currLunMap.getIgroupUuid());
						lunMapDb.setIgroupName(currLunMap.getIgroupName());
						Query query = new Query();
						query.addCriteria(Criteria.where("uuid").is(lun.getUuid()));
						query.addCriteria(Criteria.where("svm.uuid").is(lun.getSvm().getUuid()));
						
						// The pull is given an entry carrying only the igroup uuid and name from
						// the stored entry.
						Update update = new Update().pull("lunMap", lunMapDb);
						mongoTemplate.updateFirst(query, update, com.soltevo.storage.mongo.model.Lun.class);
					} catch (DBOperationFailedException ex) {
						logger.error("Lun Service: DELETE lunMap from DB: DB opeartion failed to update lunUnMap details : ", ex);
						throw new DBOperationFailedException("DB opeartion failed to update lunUnMap details", "lun");
					} catch (Exception ex) {
						logger.error("Lun Service: DELETE lunMap from DB: exception occured : ", ex);
						throw new StorageServiceGenericException(messagesLoadConfig.getMessage("generic.error.occurred", ex.getMessage()), "lun");
					}
					logger.info("Lun Service: DELETE lunMap from DB: Successfully updated LUN with lunUnMap details: igroupUuid removed: " + igroupUuid + " from LUN: " + lun);
					break;
				}
			}
		} else {
			logger.error("Lun Service: DELETE lunMap from DB: no lunMaps found for lun: " + lun);
		}
		logger.debug("Lun Service: DELETE lunMap from DB: End");
	}

	/**
	 * Fetches the luns with the given uuid on the given svm from DB.
	 */
	private List<com.soltevo.storage.mongo.model.Lun> validateLunUuid(String lunUuid, String svmUUID) throws StorageServiceGenericException {
		// Returns the possibly empty list of LUN records with this uuid on the SVM; lookup errors
		// are rethrown as DBResourceEntryMissingException or StorageServiceGenericException.
		Map<String, Object> paramsForLunUuid = new HashMap<String, Object>();
		paramsForLunUuid.put("uuid", lunUuid);
		paramsForLunUuid.put("svm.uuid", svmUUID);
		Query query = new Query();
		List<com.soltevo.storage.mongo.model.Lun> LunList;
		try {
			LunList = mongoTemplate.find(queryUtil.generateQueryUtility(query, paramsForLunUuid),
					com.soltevo.storage.mongo.model.Lun.class);
		} catch (DBResourceEntryMissingException ex) {
			logger.error("createLunMap: ServiceLayer : No data found in the dbfor Lun: " + lunUuid + " reason: "
					+ ex.getMessage() + " Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
		} catch (Exception ex) {
			logger.error("createLunMap: ServiceLayer : unable to connect to the db for Lun: " + lunUuid + " reason: "
					+ ex.getMessage() + "  Service Layer: Failed", ex);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "lun");
		}
		return LunList;
	}
	
	/*
	 * This service maps LUN to IGroup on ONTAP using REST call
	 */
	
	@Override
	public ResponseEntity<Lun> createLunMap(final com.soltevo.storage.model.LunMap lunMap, final String svmUuid, final String lunUuid)
			throws StorageServiceGenericException, DBResourceEntryMissingException, DBOperationFailedException, InterruptedException {

		// Creates the mapping on the storage system with retries, pushes the echoed igroup onto
		// the DB LUN's lunMap, and returns the LUN with status 201. A LUN absent from the DB fails
		// before any REST call.
		logger.info("POST LunMap Service: createLunMap: Started for " + lunMap + " lunUuid: " + lunUuid);
		final Svm svm;
		try {
			// A missing SVM is thrown inside the try, caught by the first catch and rethrown with
			// the standard not-found message; other errors become DBOperationFailedException.
			svm = mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(svmUuid)), Svm.class);
			if(null == svm)
			{
				logger.error("createLunMap: could not find svm while mapping lun:"+lunUuid);
				throw new DBResourceEntryMissingException("No data found in the db", "/storage/luns");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("createLunMap: ServiceLayer : No data found in the db for Lun: " + lunUuid + " reason: "
					+ ex.getMessage() + "  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		} catch (Exception ex) {
			logger.error("createLunMap: ServiceLayer : unable to connect to the db for Lun: " + lunUuid + " reason: "
					+ ex.getMessage() + "  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}
		// Errors from the backend lookup propagate unchanged; this call is not wrapped like the DB
		// lookups.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);
		//First check if Lun exists in Db
		Map<String, Object> paramsForLunUuid = new HashMap<String, Object>();
		paramsForLunUuid.put("uuid", lunUuid);
		paramsForLunUuid.put("svm.uuid", svm.getUuid());
		Query query = new Query();
		// The same query is reused later for the updateFirst push, so the new lunMap entry lands
		// on the record found here.
		query = queryUtil.generateQueryUtility(query, paramsForLunUuid);
		List<com.soltevo.storage.mongo.model.Lun> LunList;
		try {
			LunList = mongoTemplate.find(query, com.soltevo.storage.mongo.model.Lun.class);
		} catch (DBResourceEntryMissingException ex) {
			logger.error("createLunMap: ServiceLayer : No data found in the dbfor Lun: " + lunUuid + " reason: "+ ex.getMessage() 
			+ " Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
		} catch (Exception ex) {
			logger.error("createLunMap: ServiceLayer : unable to connect to the db for Lun: " + lunUuid + " reason: "
					+ ex.getMessage() + "  Service Layer: Failed", ex);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "lun");
		}
		ResponseEntity<Lun> responseEntity = null;
		if (null != LunList && !LunList.isEmpty()) {
			com.soltevo.storage.mongo.model.Lun lunForSvmUuid = LunList.get(0);
			
			// The request body combines the igroup name and uuid from the caller, the LUN uuid,
			// and the SVM uuid stored on the DB LUN record.
			com.soltevo.storage.ontap.model.LunMap ontapLunMap = new com.soltevo.storage.ontap.model.LunMap();
			
			LunMapIgroup igroupLun = new LunMapIgroup();
			igroupLun.setName(lunMap.getIgroupName());
			igroupLun.setUuid(lunMap.getIgroupUuid());
			ontapLunMap.setIgroup(igroupLun);
			
			LunMapLun lun = new LunMapLun();
			lun.setUuid(lunUuid);
			ontapLunMap.setLun(lun);
			
			AuditSvm auditSvm = new AuditSvm();
			auditSvm.setUuid(lunForSvmUuid.getSvm().getUuid());
			ontapLunMap.setSvm(auditSvm);
			com.soltevo.storage.model.response.LunMapResponse lunMapCreated = null;
			Exception exception = null;
			int retryCount = 0;
			// With retryCount starting at 0, an attempt that keeps failing with a Feign error runs
			// three times. Once the check inside the loop sees retryCount 2 and a stored
			// exception, it throws the service's FeignException. Between failed attempts the
			// thread sleeps lun.map.time.to.sleep milliseconds. A first record without an igroup
			// counts as a failed attempt too.
			do {
				try {
					String baseStringURI = storageUriAppenderUtil.createURI(
							storageBackend.getRestConnectionDetails().getHostName(),
							storageBackend.getRestConnectionDetails().getPort(),
							"/api/protocols/san/lun-maps?return_records=" + Constants.TRUE_FLAG);
					logger.debug("createLunMap: create lun map: URI " + baseStringURI);
					logger.debug("createLunMap:  createLunMap rest started for Lun: " + lunUuid);
					// return_records=true in the URI makes the storage system echo the created
					// mapping, whose first record's igroup is used both as the success test and as
					// the data saved to the DB.
					lunMapCreated = lunFeignClient.createLunMap(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader(), ontapLunMap);
					logger.debug("createLunMap:  createLunMap rest finished for Lun: " + lunUuid + " LunMapResponse:" + gson.toJson(lunMapCreated));
				} catch (RetryableException e) {
					logger.error("createLunMap: POST createLunMap Service RetryableException:  for Lun: " + lunUuid + " reason: "+ e.getLocalizedMessage(), e);
					exception = e;
				} catch (FeignException ex) {
					logger.error("createLunMap: createLunMap failed: FeignException for Lun: " + lunUuid + " reason: "+ ex.getLocalizedMessage(), ex);
					exception = ex;
				} 
				catch(Exception ex) {
					// Any non-Feign failure stops the retries at once and is reported as
					// StorageServiceGenericException.
					logger.error("createLunMap: createLunMap failed: Exception:  for Lun: " + lunUuid + " reason: "+ ex.getLocalizedMessage(), ex);
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.could.not.be.modified",lunUuid, ex.getMessage()), "lun");
				}
				if (lunMapCreated == null || (null != lunMapCreated && CollectionUtils.isNotEmpty(lunMapCreated.getRecords()) && null == lunMapCreated.getRecords().get(0).getIgroup())) {
					if (retryCount >= 2 && exception != null) {
						logger.error("createLunMap: Throwing exception as we could not fetch lunMap for for Lun: "+lunUuid+ " retryCount: "+retryCount);
						throw new com.soltevo.storage.exception.FeignException(exception.getMessage(), "LunMap");
					}
					logger.error("createLunMap: sleeping as we could not fetch lunMap infor for Lun: "+lunUuid+ " retryCount: "+retryCount);
					Thread.sleep(Long.parseLong(env.getProperty("lun.map.time.to.sleep")));
				}
						
			}
			while(retryCount++ <= 2 && (lunMapCreated == null || (null != lunMapCreated && null == lunMapCreated.getRecords().get(0).getIgroup())));
			// The DB is written only when the final response carries an igroup in its first
			// record; otherwise the method fails with lun.map.not.found.
			if (lunMapCreated != null && (null == lunMapCreated || null != lunMapCreated.getRecords().get(0).getIgroup())) {
				logger.debug("createLunMap::create lun map: response " + lunMapCreated.toString());
				//Save lun map info into DB
				try {
					// The stored entry uses the igroup name and uuid returned by the storage
					// system rather than the request values.
					LunMap lunMapDb = new LunMap();
					lunMapDb.setIgroupName(lunMapCreated.getRecords().get(0).getIgroup().getName());
					lunMapDb.setIgroupUuid(lunMapCreated.getRecords().get(0).getIgroup().getUuid());
					Update update = new Update().push("lunMap",lunMapDb);
					mongoTemplate.updateFirst (query,update,com.soltevo.storage.mongo.model.Lun.class);
				} catch (DBOperationFailedException ex) {
					logger.error("createLunMap: ServiceLayer : DB opeartion failed : "+ ex.getMessage() +"  " +
							"Service Layer Failed",ex);
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
				} catch (Exception ex) {
					logger.error("createLunMap: exception occured : "+ ex.getMessage() +
							"  Service Layer: Failed",ex);
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("generic.error.occurred", ex.getMessage()), "lun");
				}
				// Lun Object to return to API consumer.
				
				mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
				Lun lunDTO;
				try {
					// The LUN record mapped here was read before the push, so the returned Lun
					// does not yet list the new mapping.
					lunDTO = dozermapper.map(lunForSvmUuid, Lun.class);
				} catch (MappingException e) {
					logger.error("createLunMap: createLunMap: Service  Failed for Lun: " + lunUuid, e);
					throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","lun".toUpperCase()));
				}
				
				responseEntity = new ResponseEntity<>(lunDTO, HttpStatus.CREATED);
				logger.info("createLunMap: Finished mapping lun:" + lunUuid + " ResponseEntity: " + responseEntity.toString());
			} else {
				logger.error("createLunMap: createLunMap received empty lun map response for Lun: " + lunUuid);
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.map.not.found", lunUuid), "lun");
			}
		} else {
			logger.error("createLunMap: No lun found for LunUuid: " + lunUuid);
			responseEntity = new ResponseEntity<>(HttpStatus.NOT_FOUND);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.not.found", lunUuid), "lun");
		}

		return responseEntity;
	}
	
	// Delete LUN:

	/*
	 * This service deletes LUN from ONTAP using REST call
	 */
	@Override
	public void deleteLun(String svmUuid, String lunUuid) throws Exception {

		// Deletes a LUN from the storage system, then its DB record, its now-unused QoS policy and
		// eligible igroups, and finally refreshes volume usage and LUN counts. The LUN uuid is
		// validated before the SVM uuid, the opposite of getLunById.
		logger.info("DELETE deleteLun Service: Start");

		// Same optional-brace 8-4-4-4-12 hex pattern as in getLunById.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

		if (null != lunUuid && pattern.matcher(lunUuid).matches()) {
			if (null != svmUuid && pattern.matcher(svmUuid).matches()) {

				com.soltevo.storage.mongo.model.Lun lun;
				Svm svm;
				Map<String, Object> params;
				Query query;

				try {
					svm = dbResourceFetcher.getSvm(svmUuid);
					if(null == svm)
					{
						throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
					}
				} catch (DBResourceEntryMissingException ex) {
					logger.error(ex.getMessage() + "  Service Layer: Failed", ex);
					throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
				} catch (Exception ex) {
					logger.error(ex.getMessage() + "  Service Layer: Failed",ex);
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
				}
				// Fetch lun by uuid
				params = new HashMap<String, Object>();
				params.put("uuid", lunUuid);
				params.put("svm.uuid", svmUuid);
				query = new Query();
				logger.debug("Lun Service:deletelun: params " + params);
				query = queryUtil.generateQueryUtility(query, params);

				try {
					// The LUN must exist in the DB; its QoS, lun maps, volume and SVM drive the
					// cleanup after the storage-system delete.
					lun = mongoTemplate.findOne(query, com.soltevo.storage.mongo.model.Lun.class);
					if (null == lun) {
						throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
								"lun".toUpperCase()), "lun");
					}
				} catch (DBResourceEntryMissingException ex) {
					logger.error(ex.getMessage() + " Service Layer: Failed", ex);
					throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db",
							"lun".toUpperCase()), "lun");
				} catch (Exception ex) {
					logger.error(ex.getMessage() + " Service Layer: Failed", ex);
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
							+ ex.getMessage(), "lun");
				}

				// Node and aggregate uuids are filled in on the loaded record while it still
				// exists; that same object later goes to the LUN count update.
				StorageBackendMapModel storageBackend;
				String authHeader;
				
				// Populate volume and node id
				lunOperationUtility.populateNodeAndAggrUuidForLun(lun);
				
				try {
					storageBackend = sbMapUtil.getStorageBackendDetail(
							svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
				} catch (Exception ex) {
					logger.error(ex.getMessage() + "  Service Layer: Failed", ex);
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")
							+ ex.getMessage(), "cluster");
				}

				// A null backend ends with DataNotFoundException for "cluster" before any
				// storage-system call.
				if (null != storageBackend) {
					authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
				
					// Runs first; if it throws, nothing in the DB is changed.
					lunOntapOperations.lunDelete(storageBackend, lunUuid);
					
					
					//Delete lun info from Db
					String qosUuid = (null != lun.getQos() ) ? lun.getQos().getPolicyGroupUuid() : null;
					// The old QoS policy uuid was captured above, before the record is removed, so
					// the policy can still be found for cleanup.
					try {
						// The record is removed by LUN uuid alone, without the SVM filter used in
						// the lookup.
						mongoTemplate.remove(new Query().addCriteria(Criteria.where("uuid").is(lunUuid)), com.soltevo.storage.mongo.model.Lun.class);

						//Qos policy is not being used for Direct SVM storage backend
						if(sbMapUtil.isSBDirectSVM(storageBackend)) {
							// Direct SVM backends do not use QoS policies here, so no policy
							// cleanup runs for them.
							logger.info("DELETE deleteLun Service: skip QoS deletion for Direct SVM storage backend: Lun UUID {}: SVM UUID {}", lunUuid, storageBackend.getStorageId()); 
						} else {
							qosPolicyUtil.deleteUnusedQosPolicy(qosUuid, svm.getUuid());
						}
						// Each igroup the LUN was mapped to is rechecked with no parent uuid, so
						// only the empty-and-eligible deletion can apply, not the parent unlink.
						if (lun.getLunMap() != null && !lun.getLunMap().isEmpty()) {
							for (LunMap igroupList : lun.getLunMap()) {
								this.checkAndUpdateIgroup(storageBackend, igroupList.getIgroupUuid(), null);
							}
						}
					} catch (Exception ex) {
						// Any failure in the DB removal, QoS cleanup or igroup checks is reported
						// as "could not be deleted", although the storage-system LUN is already
						// gone.
						logger.error(ex.getMessage() + "  Service Layer: Failed", ex);
						throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.deleted","lun".toUpperCase(),
								ex.getMessage()), "lun");
					}
					//volume usages update after lun deletion
					lunOperationUtility.doVolumeUpdateAsync(lun.getSvm().getUuid(),lun.getVolume().getUuid());
					//Lun count update is not being used for Direct SVM storage backend
					if(sbMapUtil.isSBDirectSVM(storageBackend)) {
						// The asynchronous volume usage refresh runs for every backend; the LUN
						// count decrement (false flag) is skipped only for direct SVM backends.
						logger.info("Delete Volume: skip lun count update for Direct SVM storage backend: Lun UUID {}: SVM UUID {}", lunUuid, storageBackend.getStorageId());
					} else {
						lunOperationUtility.doLunCountUpdate(lun, false);
					}
				}
				else 
				{
					logger.error("DELETE deleteLun Service:Error: Cluster not found:  Failed");
					throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "cluster"), "cluster");
				}
			}
			else
			{
				logger.error("DELETE deleteLun Service: svm.uuid missing");
				throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "svm.uuid")
						+ svmUuid, "svm.uuid");
			}
		}
		else
		{
			logger.error("DELETE deleteLun Service: lun.uuid missing");
			throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "lun.uuid") + lunUuid,
					"lun.uuid");
		}
	}

	// Create LUN BIND:

	/*
	 * This service creates LUN BIND using REST call to ONTAP to bind protocol end point lun and vvol lun.
	 */
	@Override
	public LunBind bindLun(String svmUuid, LunBind lunBind) throws Exception {
		// Binds a vvol LUN to a protocol endpoint LUN and returns the binding with its secondary
		// id. Both LUNs are found in the DB by path within the SVM before the storage system is
		// called.
		logger.info("Lun Service: bindLun: Service Layer Start");
		logger.info("Lun Service: bindLun: svm:" + svmUuid + " lunBind:" + lunBind);
		
		// fetch svm from DB
		Svm svm = null;
		svm = svmUtility.getSvmFromDB(svmUuid, svm);
		
		// Both paths are required; a missing one ends with InvalidRequestBodyException before any
		// lookup.
		if (StringUtils.isNotEmpty(lunBind.getProtocolEndpointPath())
				&& StringUtils.isNotEmpty(lunBind.getVvolPath())) {
			com.soltevo.storage.mongo.model.Lun peLun;
			com.soltevo.storage.mongo.model.Lun vvolLun;
			try {
				// LUN names here are full paths, so the request's paths are matched directly
				// against the stored names.
				peLun = lunRepository.findByNameAndSvmUuid(lunBind.getProtocolEndpointPath(), svmUuid);
				logger.debug("Lun Service: bindLun: peLun = " + peLun);
				vvolLun = lunRepository.findByNameAndSvmUuid(lunBind.getVvolPath(), svmUuid);
				logger.debug("Lun Service: bindLun: vvolLun = " + vvolLun);
				if (null == peLun) {
					logger.error("Lun Service: bindLun: No data found in the db for pe lun {}",lunBind.getProtocolEndpointPath());
					throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("pe.lun.not.found",lunBind.getProtocolEndpointPath()), "lun");
				}
				if (null == vvolLun) {
					logger.error("Lun Service: bindLun: No data found in the db for vvol lun {}",lunBind.getVvolPath());
					throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("vvol.lun.not.found",lunBind.getVvolPath()), "lun");
				}
			} catch (DBResourceEntryMissingException ex) {
				// A missing LUN surfaces as DataNotFoundException with the specific pe or vvol
				// message; any other lookup failure becomes DBOperationFailedException without the
				// cause's text.
				logger.error("Lun Service: bindLun: lun data not found in the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
				throw new DataNotFoundException(ex.getLocalizedMessage(), "lun");
			} catch (Exception ex) {
				logger.error("Lun Service: bindLun: unable to connect to the db : " + ex.getMessage()+ "  Service Layer: Failed",ex);
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "lun");
			}
			LunBind lunBindResponse = null;
			// return_records=true asks the storage system to echo the created binding, which may
			// already carry the secondary id.
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();
			String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),"/api/protocols/san/vvol-bindings?return_records=true");
			logger.debug("Lun Service: bindLun: Service Layer : REST  - " + uri);

			// Construct Binding info using provided request object
			VvolBinding binding = lunONTAPDBMapper.mapStoragevVolBindToOntap(svm,lunBind);
			// The binding body comes from the SVM and the request; the elapsed time around the
			// bind is only logged.
			logger.debug("Lun Service: bindLun: Service Layer : binding  - " + binding);
			long startTime = System.currentTimeMillis();
			VvolBindingResponse vvolBindingCreatedResponse = lunOntapOperations.bindvVol(new URI(uri), authHeader, binding);
			String secondaryId = null;
			// The secondary id is chosen in this order: the request value, then the first record
			// of the POST response, then a GET of the binding by the pe and vvol uuids.
			if (StringUtils.isNotEmpty(lunBind.getSecondaryLun())) {
				logger.info(
						"Lun Service: bindLun: received the secondary lun id in the request. Secondary lun id : {}",
						lunBind.getSecondaryLun());
				secondaryId = lunBind.getSecondaryLun();
			} else {
				// fetch secondaryId from POST api response
				if (vvolBindingCreatedResponse != null
						&& CollectionUtils.isNotEmpty(vvolBindingCreatedResponse.getRecords())
						&& StringUtils.isNotEmpty(vvolBindingCreatedResponse.getRecords().get(0).getSecondary_id())) {
					logger.debug(
							"Lun Service: bindLun: Service Layer : Secondary Id from POST api response : {}",
							vvolBindingCreatedResponse.getRecords().get(0).getSecondary_id());
					secondaryId = vvolBindingCreatedResponse.getRecords().get(0).getSecondary_id();
					logger.debug("Lun Service: bindLun: Service Layer : Secondary Id after conversion : {}",
							secondaryId);
				} else {
					// fetch secondary id from get api again
					VvolBinding vvolBinding = lunOntapOperations.getVvolBinding(storageBackend, peLun.getUuid(),vvolLun.getUuid());
					// When no source yields an id, the method fails with lun.bind.failed even
					// though the binding was already created on the storage system.
					if( null != vvolBinding && StringUtils.isNotEmpty(vvolBinding.getSecondary_id()))
					{
						logger.debug(
								"Lun Service: bindLun: Service Layer : Secondary Id from GET api response : {}",
								vvolBinding.getSecondary_id());
						secondaryId = vvolBinding.getSecondary_id();
						logger.debug("Lun Service: bindLun: Service Layer : Secondary Id after conversion : {}",
								secondaryId);
						
					}else {
						logger.error("Service: bindLun: Lun Bind failed, No Lun bind response found for pe uuid {} and vvol uuid {}",peLun.getUuid(), vvolLun.getUuid());
						throw new com.soltevo.storage.exception.StorageServiceGenericException(messagesLoadConfig.getMessage("lun.bind.failed",peLun.getUuid(), vvolLun.getUuid()), "lun-bind");
					}
				}
			}
			long endTime = System.currentTimeMillis();
			logger.debug("time to complete lun bind : {}", endTime-startTime);
			// The response is built from the request, the SVM and the chosen secondary id, not
			// from the storage-system record.
			lunBindResponse = lunONTAPDBMapper.ontapToStorageLunBindMapper(lunBind, svm, secondaryId);
			logger.debug("Lun Service: bindLun: Service Layer : lunBindResponse : " + lunBindResponse);
			logger.info("Lun Service: bindLun: Service Layer end");
			return lunBindResponse;
		}else {
			logger.error("Lun Service: bindLun: failed: vvol Path and ProtocolEndpoint Path must be provided in request");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("vvol.path.or.pe.path.missing"), "lun");

		}
	}

	/*
	 * This service deletes LUN BIND using REST call to ONTAP to unbind protocol end point lun and vvol lun.
	 */
	@Override
	public void unbindLun(String svmUuid, LunBind lunBind, Boolean all_references)
			throws URISyntaxException, StorageServiceGenericException {
		// Removes a vvol binding identified by the pe and vvol LUN uuids found in the DB by path;
		// nothing is written to the DB.
		logger.info("unbindLun: Service Layer Start");
		logger.info("unbindLun: ServiceLayer: svm:" + svmUuid + " lunBind:" + lunBind);
		
		// isNoneEmpty with a single argument behaves like isNotEmpty: both paths must be non-null
		// and non-empty.
		if(StringUtils.isNoneEmpty(lunBind.getProtocolEndpointPath()) && StringUtils.isNoneEmpty(lunBind.getVvolPath())) {
			
			Svm svm = null;
			svm = svmUtility.getSvmFromDB(svmUuid, svm);
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();

			com.soltevo.storage.mongo.model.Lun peLun = null,vvolLun = null;
			String baseStringUrl = null;
			try {
				baseStringUrl = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),"/api/protocols/san/vvol-bindings");
				peLun = lunRepository.findByNameAndSvmUuid(lunBind.getProtocolEndpointPath(),svmUuid);
				vvolLun = lunRepository.findByNameAndSvmUuid(lunBind.getVvolPath(),svmUuid);
				// Validate that vvol and protocol endpoint LUN exists in DB
				if(null == peLun) {
					throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
				}
				if(null == vvolLun) {
					throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
				}

			} catch (DBResourceEntryMissingException ex) {
				logger.error("unbindLun: ServiceLayer : No data found in the db : "
						+ ex.getMessage() + "  Service Layer: Failed", ex);
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
			} catch (Exception ex) {
				logger.error("unbindLun: ServiceLayer : unable to connect to the db : "
						+ ex.getMessage() + "  Service Layer: Failed", ex);
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "lun");
			}
			// The binding is addressed by path segments, for example
			// .../vvol-bindings/<peUuid>/<vvolUuid>; a null all_references is treated as false and
			// adds no query string.
			if (null != all_references && all_references) {
				baseStringUrl = baseStringUrl + "/" + peLun.getUuid() + "/" + vvolLun.getUuid() + "?delete_all_references=" + Constants.TRUE_FLAG;
			} else {
				baseStringUrl = baseStringUrl + "/" + peLun.getUuid() + "/" + vvolLun.getUuid();
			}
				if (null != storageBackend) {
					lunOntapOperations.unBindLun(baseStringUrl, authHeader);
				}
		} else {
			logger.error("LunUnbind: failed: vvol Path and ProtocolEndpoint Path must be provided in request");
			throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("vvol.path.or.pe.path.missing"), "lun");
		}
	}
	
	/*
	 * This service retrieves single LUN information from ONTAP using REST call and saves it to DB
	 */
	@Override
	public ResponseEntity<Lun> getLunByIdFromOntapUsingRest(String svmUuid, String lunUuid, boolean isRetryRequired) throws Exception {
		// Reads one LUN from the storage system, polling while a LUN move is in progress, then
		// maps it with its parent consistency group and QoS limits, saves it to the DB and returns
		// it with status 200.
		Map<String, Object> params = new HashMap<String, Object>();
		if (null != svmUuid) {
			// The validated value replaces svmUuid and is used for every later lookup in this
			// method.
			svmUuid = svmUtility.validateSvmUuid(svmUuid);
			params.put("fields", Constants.strArrayLun);
			Svm svm = null;
			svm = svmUtility.getSvmFromDB(svmUuid, svm);
			
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),  StorageBackendScopeEnumeration.SVM);
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),"/api/storage/luns");
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();			
			// Only the field list goes into the query string; the LUN uuid is passed to the Feign
			// call separately.
			baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
			logger.debug("getLunByIdFromOntapUsingRest : params: " + params);
			logger.debug("getLunByIdFromOntapUsingRest : baseStringURI: " + baseStringURI);
			com.soltevo.storage.ontap.model.Lun lunResponse = null;
			long timeout = 0;
			boolean isLunMovementInProgress = false;
			Exception ex = null;
			// Each pass fetches the LUN and then sleeps lun.create.time.to.sleep milliseconds,
			// adding that to timeout. The loop goes on while timeout is below lun.get.rest.timeout
			// and either no LUN was read or its move is under 100 percent. With a 2000 ms sleep
			// and a 10000 ms timeout, at most five passes run. A LUN without move data ends the
			// loop after its first sleep.
			do {
				logger.info("getLunByIdFromOntapUsingRest: fetching Lun by uuid {} from Ontap: ", lunUuid);
				try {
					lunResponse = lunFeignClient.getLunByUUID(new URI(baseStringURI), authHeader , lunUuid);
				}catch(FeignException e) {
						// Only a 404 can be retried. Other Feign statuses are rethrown as they
						// are, and so is any non-Feign exception.
						if(e.status() != HttpStatus.NOT_FOUND.value()) {
							logger.error("getLunByIdFromOntapUsingRest: FeignException occurred: {} with status code {}" ,e, e.status());
							throw e;
						}
						logger.warn("getLunByIdFromOntapUsingRest: lun not found for uuid {}: error: {}: retrying...",lunUuid,e);
						// Without retry a 404 ends the call at once with DataNotFoundException;
						// with retry the error is remembered to choose the final exception type.
						if(!isRetryRequired) {
							logger.error("getLunByIdFromOntapUsingRest: Lun Not found: UUID {}",lunUuid);
							throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
						}
						ex = e;
				}catch(Exception e) {
					logger.error("getLunByIdFromOntapUsingRest: Exception occurred : get lun by uuid {}: error: {}", lunUuid, e);
					throw e;
				}
				logger.debug("getLunByIdFromOntapUsingRest: Lun response from Ontap: " + lunResponse);
				if(lunResponse != null) {
					if(lunResponse.getMovement() != null) {
						LunMovement lunMovement = lunResponse.getMovement();
						// Below 100 percent the move counts as running, which keeps the loop
						// going.
						if(lunMovement.getProgress().getPercentComplete() < 100) {
							isLunMovementInProgress = true;
						}else {
							isLunMovementInProgress = false;
						}
						// A failed move, shown by state FAILED or a failure object, ends the call
						// with the storage system's failure message.
						if(lunMovement.getProgress().getState().equals(LunMovementProgress.StateEnum.FAILED) || lunMovement.getProgress().getFailure() != null) {
							logger.error("getLunByIdFromOntapUsingRest : Lun Move Failed - "+lunMovement.getProgress().getFailure().getMessage());
							throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.could.not.be.modified",lunResponse.getName(), lunMovement.getProgress().getFailure().getMessage()), "lun");
						}
						// A completed move exits the loop immediately, skipping the sleep.
						if(lunMovement.getProgress().getState().equals(LunMovementProgress.StateEnum.COMPLETE)) {
							break;
						}
					}
				}
				Thread.sleep(Long.parseLong(env.getProperty("lun.create.time.to.sleep")));
				timeout = timeout + Long.parseLong(env.getProperty("lun.create.time.to.sleep"));
			} while (timeout < Long.parseLong(env.getProperty("lun.get.rest.timeout")) && (lunResponse == null || (lunResponse!= null && isLunMovementInProgress)));
			
			// fetch the parent consistency group of the lun
			ConsistencyGroupConcise parentCgConcise;
			// The parent consistency group is looked up for this single uuid; no entry gives null,
			// and lookup errors are rethrown.
			try {
				Map<String, ConsistencyGroupConcise> lunUuidParentCgMap = cgCommonUtils.fetchLunUuidParentCgMap(svmUuid,
						Collections.singletonList(lunUuid));
				parentCgConcise = lunUuidParentCgMap.get(lunUuid);
			} catch (Exception e) {
				logger.error("getLunByIdFromOntapUsingRest: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunUuid, e);
				throw e;
			}
			
			if(null != lunResponse){
				com.soltevo.storage.mongo.model.Lun lun = new com.soltevo.storage.mongo.model.Lun();
				// Only logs whether the requested and reserved space guarantee flags agree; it
				// never rejects the LUN.
				checkLunSpaceGuaranteeCompliant(lunResponse);
				
				String clusterUuid = null;
				// A cluster-scoped backend's storage id is the cluster uuid; for any other backend
				// type the parent storage id is used. The same rule recurs wherever a DB LUN
				// record is built below.
				if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
					clusterUuid = storageBackend.getStorageId();
				} else {
					clusterUuid = storageBackend.getParentStorageId();
				}
				
				lun = lunONTAPDBMapper.lunMapper(clusterUuid, lunResponse, lun, true, null, parentCgConcise, null);
				logger.info("getLunByIdFromOntapUsingRest : lun: " + lun.toString());
				
				//Get min and max qos values
				if(null != lun.getQos() && (null != lun.getQos().getPolicyGroupName() || null != lun.getQos().getPolicyGroupUuid()) && null != lun.getSvm()) {
					// The DB record's min and max throughput are filled from the policy's fixed
					// IOPS limits, each only when present, converted to double.
					QosPolicy policy = qosPolicyUtil.getQosPolicy(lun.getQos().getPolicyGroupName(), lun.getSvm().getUuid(), lun.getQos().getPolicyGroupUuid());
					if(null != policy && null != policy.getFixed()) {
						if(null != policy.getFixed().getMaxThroughputIops()) {
							lun.getQos().setMaxThroughput(policy.getFixed().getMaxThroughputIops().doubleValue());
						}
						if(null != policy.getFixed().getMinThroughputIops()) {
							lun.getQos().setMinThroughput(policy.getFixed().getMinThroughputIops().doubleValue());
						}
					}
				}
				
				// The refreshed record is persisted before mapping, so callers such as getLunById
				// and updateLunAtOntap leave the DB holding this version.
				mongoTemplate.save(lun);
				logger.debug("LunService: getLunByIdFromOntapUsingRest: lun: "+ lun);
				return new ResponseEntity<> (dozermapper.map(lun, Lun.class), HttpStatus.OK);
			}
			else {
				logger.error("getLunByIdFromOntapUsingRest: Lun Not found: UUID {}", lunUuid);
				// After polling ends with no LUN: DataNotFoundException if a 404 was seen along
				// the way, otherwise StorageServiceGenericException.
				if (null != ex) {
					throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
				}
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
			}
		}
		else {
			logger.error("getLunByIdFromOntapUsingRest: svmUuid is null");
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "svm"), "svm");
		}
	}
	
/**
 * This method fetch the luns from ONTAP and save it to DB by volumeUUID
 * @param svmUUID
 * @param volumeUUID
 */
	@Override
	public List<com.soltevo.storage.mongo.model.Lun> fetchLunsByVolumeUUIDUsingRestAndSaveToDb(String svmUUID, String volumeUUID) throws Exception {
		// Records are saved one at a time, so a failure part way leaves the earlier ones saved. No
		// parent consistency group is passed to the mapper here.
		logger.debug("fetchAndSaveLunsToDbUsingVolumeUUIDRest: service layer starts");
		Map<String, Object> params = new HashMap<String, Object>();
		// Filters the collection call by the volume's uuid and asks for the standard LUN field
		// list.
		params.put("location.volume.uuid",volumeUUID);
		params.put("fields", Constants.strArrayLun);
		
		Svm svm = null;
		svm = svmUtility.getSvmFromDB(svmUUID, svm);
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),  StorageBackendScopeEnumeration.SVM);
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),"/api/storage/luns");
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();			
		baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
		logger.debug("fetchAndSaveLunsToDbUsingVolumeUUIDRest : params: " + params);
		logger.debug("fetchAndSaveLunsToDbUsingVolumeUUIDRest : baseStringURI: " + baseStringURI);
		List<com.soltevo.storage.mongo.model.Lun> luns = new ArrayList<com.soltevo.storage.mongo.model.Lun>();
		
		try {
			com.soltevo.storage.ontap.model.LunResponse lunResponse = lunFeignClient.getLun(new URI(baseStringURI), authHeader);
			logger.info("fetchAndSaveLunsToDbUsingVolumeUUIDRest: Getting Lun from Ontap: " + lunResponse);
			// Each record gets the cluster uuid by the same backend-type rule as
			// getLunByIdFromOntapUsingRest.
			for(com.soltevo.storage.ontap.model.Lun ontapLun: lunResponse.getRecords()) {
				com.soltevo.storage.mongo.model.Lun lun = new com.soltevo.storage.mongo.model.Lun();
				String clusterUuid = null;
				if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
					clusterUuid = storageBackend.getStorageId();
				} else {
					clusterUuid = storageBackend.getParentStorageId();
				}
				
				lun = lunONTAPDBMapper.lunMapper(clusterUuid, ontapLun, lun, true, null, null, null);
				mongoTemplate.save(lun);
				luns.add(lun);
			}
		}catch(RetryableException e) {
			// Retryable Feign errors become the service's FeignException; any other failure,
			// including non-retryable Feign errors and DB save errors, becomes
			// DBOperationFailedException.
			logger.error("Error occurred during fetchAndSaveLunsToDbUsingVolumeUUIDRest", e.getMessage());
			throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
		}catch(Exception e) {
			logger.error("Error occurred during fetchAndSaveLunsToDbUsingVolumeUUIDRest", e.getMessage());
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
		}
		logger.debug("fetchAndSaveLunsToDbUsingVolumeUUIDRest: service layer ends");
		return luns;
	}

/**
 * This method fetch the luns from ONTAP by cgUUID and save it to DB 
 * @param svmUUID
 * @param consistencyGroupUUID
 */
	@Override
	public List<com.soltevo.storage.mongo.model.Lun> fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb(String svmUUID, String consistencyGroupUUID) throws Exception {
		// Same fetch-and-save flow as the volume variant, but it filters by consistency group uuid
		// and attaches each LUN's parent consistency group.
		logger.debug("fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb: service layer starts");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("consistency_group.uuid",consistencyGroupUUID);
		params.put("fields", Constants.strArrayLun);
		
		Svm svm = null;
		try {
			svm = svmUtility.getSvmFromDB(svmUUID, svm);
		} catch (DataNotFoundException e) {
			logger.error("Error occurred during fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb {}", e.getMessage());
			throw new DataNotFoundException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
		}
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),  StorageBackendScopeEnumeration.SVM);
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(),"/api/storage/luns");
		String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();			
		baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
		logger.debug("fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb : params: " + params);
		logger.debug("fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb : baseStringURI: " + baseStringURI);
		List<com.soltevo.storage.mongo.model.Lun> luns = new ArrayList<com.soltevo.storage.mongo.model.Lun>();
		Map<String, ConsistencyGroupConcise> lunUuidParentCgMap = new HashMap<>();
		try {
			com.soltevo.storage.ontap.model.LunResponse lunResponse = lunFeignClient.getLun(new URI(baseStringURI), authHeader);
			logger.info("fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb: Getting Lun from Ontap: " + lunResponse);
			// The parent-group map is built only when records came back; it stays empty otherwise,
			// giving every LUN a null parent.
			if(null != lunResponse && CollectionUtils.isNotEmpty(lunResponse.getRecords())) {
				List<String> lunUuids =  new ArrayList<>();
				try {
					 lunUuids =  lunResponse.getRecords().
			                stream().
			                map(com.soltevo.storage.ontap.model.Lun::getUuid).
			                collect(Collectors.toList());
					 lunUuidParentCgMap = cgCommonUtils.fetchLunUuidParentCgMap(svmUUID, lunUuids);
				}catch(Exception e) {
					logger.error("getLunByIdFromOntapUsingRest: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunUuids.toString(),  e);
					throw e;
				}
			}
			for(com.soltevo.storage.ontap.model.Lun ontapLun: lunResponse.getRecords()) {
				com.soltevo.storage.mongo.model.Lun lun = new com.soltevo.storage.mongo.model.Lun();
				String clusterUuid = null;
				if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
					clusterUuid = storageBackend.getStorageId();
				} else {
					clusterUuid = storageBackend.getParentStorageId();
				}
				// Looked up per LUN uuid, so LUNs missing from the map are saved without a parent
				// group.
				ConsistencyGroupConcise parentCgConcise = lunUuidParentCgMap.get(ontapLun.getUuid());
				lun = lunONTAPDBMapper.lunMapper(clusterUuid, ontapLun, lun, true, null, parentCgConcise, null);
				mongoTemplate.save(lun);
				luns.add(lun);
			}
		}catch(RetryableException | com.soltevo.storage.exception.FeignException e) {
			// The Feign-type errors become the service's FeignException with the save-failed
			// message; everything else becomes DBOperationFailedException.
			logger.error("RetryableException or FeignException occurred during fetchAndSaveLunsToDbUsingVolumeUUIDRest {}", e.getMessage());
			throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
		}catch(Exception e) {
			logger.error("Generic Exception occurred during fetchAndSaveLunsToDbUsingVolumeUUIDRest {}", e.getMessage());
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
		}
		logger.debug("fetchLunsByConsistencyGroupUUIDUsingRestAndSaveToDb: service layer ends");
		return luns;
	}
	
	@Override
	public ResponseEntity<Lun> createLunClone(String svmUuid, @Valid Lun lun) throws Exception{
		// The API Lun must be present; its content drives the clone request sent to the storage
		// system.
		if (null == lun) {
			logger.error("createLunClone: lun data not provided");
			throw new com.soltevo.storage.exception.InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "lun"), "lun");
		}
		com.soltevo.storage.mongo.model.Lun dbLun = null;
		ResponseEntity<Lun> lunResponse = null;
		
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),StorageBackendScopeEnumeration.SVM);
		// A missing backend ends with StorageSystemNotReachableException before any storage-system
		// call.
		if (null != storageBackend) {
			String clusterUuid = null;
			if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
				clusterUuid = storageBackend.getStorageId();
			} else {
				clusterUuid = storageBackend.getParentStorageId();
			}
			// The clone is created on ONTAP first. Its first returned record is mapped and saved,
			// then used for the response and the follow-up updates.
			com.soltevo.storage.ontap.model.LunResponse ontapLunResponse = createLunAtOntap(lun, storageBackend);
			dbLun = saveCreatedLunIntoDb(storageBackend, ontapLunResponse.getRecords().get(0), dbLun);
			// Lun Object to return to API consumer.
			lunResponse = generateResponseForMappedDBLunToStorageLun(dbLun);
			//Node lun count and lun location update is not being used for Direct SVM storage backend
			if(sbMapUtil.isSBDirectSVM(storageBackend)) {
				// Node LUN counts and location are updated only for non-direct backends; the
				// volume usage refresh below runs for all.
				logger.info("createLunClone: skip node lun count and lun location update for Direct SVM storage backend: Lun UUID {}: SVM UUID {}", dbLun.getUuid(), svmUuid);
			} else {
				updateDbReferencesForCreatedLun(dbLun);
			}
			lunOperationUtility.doVolumeUpdateAsync(svmUuid,dbLun.getVolume().getUuid());
			// Rewraps the mapped Lun body in a new 201 response.
			return new ResponseEntity(lunResponse.getBody(), HttpStatus.CREATED);
		}else{
			logger.info("POST createLunPatch Service: End");
			throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("cluster.not.found"));
		}
	}
	
	/**
	 * Applies a patch to the LUN on the storage system, then re-reads it with retries enabled.
	 * That re-read waits out a LUN move, refreshes the DB copy and supplies the response.
	 */
	public ResponseEntity<Lun> updateLunAtOntap(Lun lun, String lunUuid, String svmUuid) throws StorageServiceGenericException, URISyntaxException, JsonProcessingException, DBResourceEntryMissingException, MissingPathVariableException, NoSuchMethodException, SecurityException, NoSuchMessageException, MappingException, Exception {
		logger.info("PATCH updateLunAtOntap: start");
		ResponseEntity<Lun> lunResponse = null;

		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		logger.info("updateLunAtOntap: StorageBackend: " + storageBackend);
		// The cluster uuid comes from the SVM record here, unlike the create path, which derives
		// it from the backend type.
		String clusterUuid = svm.getClusterUuid();
		if (storageBackend != null) {
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(),"/api/storage/luns");

			// Handling space allocation param for lun resize
			if (svm.getDisaggregated() != null && !svm.getDisaggregated()) {
				// Only when the SVM is explicitly not disaggregated does a null space allocation
				// become false; a null disaggregated flag leaves the capacity untouched.
				if (lun.getCapacity() != null) {
					Boolean spaceAllocation = lun.getCapacity().getSpaceAllocation() != null
							? lun.getCapacity().getSpaceAllocation() : false;
					lun.getCapacity().setSpaceAllocation(spaceAllocation);
				}
			}
			
			com.soltevo.storage.ontap.model.Lun ontapLun = lunONTAPDBMapper.dbToOntapLunMapper(lun, clusterUuid);
			logger.info("PATCH updateLunAtOntap: ontapLun : " + ontapLun);
			
			// The modify runs first and its errors propagate; the re-read uses
			// isRetryRequired=true, so a briefly missing LUN is polled rather than failing at
			// once.
			lunOntapOperations.lunModify(storageBackend, lunUuid, ontapLun);
			lunResponse = getLunByIdFromOntapUsingRest(svmUuid, lunUuid, true);
			// Volume usage is refreshed asynchronously only when the re-read LUN names its volume.
			if(lunResponse!=null && lunResponse.getBody() !=null && lunResponse.getBody().getVolume()!=null )
			{
				//volume usages update for resize lun
				lunOperationUtility.doVolumeUpdateAsync(svmUuid,lunResponse.getBody().getVolume().getUuid());
			}
		}
		else
		{
			logger.error("PATCH updateLunWithRest: Failed");
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "cluster"), "cluster");
		}
		return lunResponse;
	}

	/*
	 * this service updates the LUN on ONTAP, creating or reusing a QoS policy
	 * when throughput limits are given without a policy group;
	 * the old QoS policy is deleted asynchronously if unused after the update
	 */	

	@Override
	public ResponseEntity<Lun> updateLunUsingRest(Lun lun, String lunUuid, String svmUuid) throws Exception {
		// Requires the LUN in the DB, turns bare throughput limits into a QoS policy, then updates
		// through updateLunAndSavetoDB, passing the previous policy uuid for later cleanup.
		logger.info("PATCH updateLunUsingRest started");
		logger.debug("PATCH updateLunUsingRest started lun : "+lun);
		logger.debug("PATCH updateLunUsingRest started lunUuid : "+lunUuid);
		logger.debug("PATCH updateLunUsingRest started svmUuid : "+svmUuid);
		ResponseEntity<Lun> responseLun = null;
		try {
			Svm svm = dbResourceFetcher.getSvm(svmUuid);

			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setUuid(svm.getUuid());
			svmConcise.setName(svm.getName());
			String qosUuid = null;

			// Check LUN
			com.soltevo.storage.mongo.model.Lun existingLun =lunRepository.findByuuidAndSvmUuid(lunUuid, svmUuid);
			// The lookup matches both LUN uuid and SVM uuid, so a LUN on another SVM counts as
			// missing.
			logger.debug("PATCH updateLunUsingRest: existingLun Info: " + existingLun);
			if (existingLun == null) {
				logger.error("updateLunUsingRest : "+messagesLoadConfig.getMessage("lun.not.found"));
				throw new DataNotFoundException(messagesLoadConfig.getMessage("lun.not.found"), "/storage/luns");
			}

			// if a max throughput is given without policy group name or uuid,
			// find or create a matching QoS policy
			if (lun.getQos() != null && lun.getQos().getMaxThroughput()!=null
					&& (lun.getQos().getPolicyGroupUuid() == null || lun.getQos().getPolicyGroupName() == null)) {
				// This runs when a max throughput is set and either the policy uuid or the name is
				// missing; a missing min defaults to 0. For example, max 5000 and no policy finds
				// or creates a policy limited to 5000 with min 0, and its name and uuid replace
				// the request's values.
				QosPolicy qosPolicy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(svmConcise,
						lun.getQos().getMaxThroughput(), lun.getQos().getMinThroughput() != null ? lun.getQos().getMinThroughput() : 0);
				lun.getQos().setPolicyGroupName(qosPolicy.getName());
				lun.getQos().setPolicyGroupUuid(qosPolicy.getUuid());
			}
			
			// save old qos policy uuid to delete after lun updation
			qosUuid = (null != existingLun.getQos()) ? existingLun.getQos().getPolicyGroupUuid() : null;
			// The previous policy uuid, read from the DB record before the update, is what becomes
			// a candidate for deletion.
			responseLun = updateLunAndSavetoDB(lun, lunUuid, qosUuid, svmUuid);

			return responseLun;
		} catch (MappingException e) {
			logger.error("updateLun: ServiceLayer : "+messagesLoadConfig.getMessage("mapping.failed.error") + e.getMessage() + "  Service Layer: Failed", e);
			throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","lun".toUpperCase())+e.getLocalizedMessage());
		}catch (DataNotFoundException e) {
			// Any DataNotFoundException from the whole flow, including the post-update re-read, is
			// reported with the generic LUN not-found message.
			logger.error("updateLun: ServiceLayer : " + messagesLoadConfig.getMessage("resource.not.found") + e.getMessage()
					+ "  Service Layer: Failed", e);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun"), "lun");
		} catch (Exception ex) {
				logger.error("updateLun: ServiceLayer : "+ messagesLoadConfig.getMessage("lun.could.not.be.modified",lun.getName(),ex.getMessage()) 
				+"  Service Layer: Failed", ex);
				throw ex;
		}
	}
	
	@Override
	public ResponseEntity<Lun> updateLunAndSavetoDB(Lun lun, String lunUuid, String qosUuid, String svmUuid) throws URISyntaxException, Exception {
		// The storage-system update and DB refresh finish before this returns; only the QoS
		// cleanup is asynchronous.
		ResponseEntity<Lun> responseLun = updateLunAtOntap(lun, lunUuid, svmUuid);
		logger.info("LunServiceImpl: updateLunAndSavetoDB: lun uuid {} updated", lunUuid);
		logger.debug("LunServiceImpl: updateLunAndSavetoDB: lun uuid {} update response: {}", lunUuid, responseLun);
		
		// Runs on the common fork-join pool without being awaited, so the response does not wait
		// for it and its failures are only logged. Whether the old policy is still in use is left
		// to deleteUnusedQosPolicy.
		CompletableFuture.runAsync(() -> {
			try {
				qosPolicyUtil.deleteUnusedQosPolicy(qosUuid, svmUuid);
			}catch(Exception ex) {
				logger.error("Error while deleting unused QoS Policy.", ex);
			}
		});
		return responseLun;
	}
	

	@Override
	public void resizeLun(String path, Double expectedSizeInMB, String volumeUUID, String storageArrayUUID)
			throws JsonProcessingException, URISyntaxException, NoSuchMessageException, StorageServiceGenericException, Exception {
		// The LUN is found by name through getLun without the live-call flag, so this lookup reads
		// only the DB.
		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("svmUuid", storageArrayUUID);
		params1.put("name", path);
		LunResponse lunResponse = getLun(params1);
		// Get the corresponding LUN uuid
		assert lunResponse.getRecords().size() == 1;
		// The assert is checked only when assertions are enabled; otherwise the first record is
		// used, and an empty result fails with IndexOutOfBoundsException.
		String lunUUID = lunResponse.getRecords().get(0).getUuid();
		// The patch carries nothing but capacity, for example size 2048.0 with unit "MB", so the
		// update changes only size.
		Lun lun = new Lun();
		Capacity capacity = new Capacity();
		capacity.setSize(expectedSizeInMB);
		capacity.setUnit("MB");
		lun.setCapacity(capacity);
		logger.debug("VVolResizeCallback: executeTask: Lun object for lun update {}", lun);
		try {
			updateLunUsingRest(lun, lunUUID, storageArrayUUID);
		}catch(Exception ex) {
			// Any update failure is rethrown as StorageServiceGenericException with
			// lun.resize.failed for the path and size, and the cause's message as the second
			// argument.
			logger.error("LunServiceImpl: resizeLun: for lun with path = {}, failed for resize to size {}", path, expectedSizeInMB);
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.resize.failed", path, expectedSizeInMB), ex.getMessage());
		}
		
	}

	/**
	 * Finds LUNs by name and SVM uuid in the DB and returns the first as a 200 response; an empty
	 * result gives DataNotFoundException.
	 */
	private ResponseEntity<Lun> getlunByName(String name, String svmUUID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", name);
		params.put("svm.uuid", svmUUID);
		Query query = new Query();
		logger.debug("Lun Service:get lunbyid: params " + params);
		query = queryUtil.generateQueryUtility(query, params);
		List<com.soltevo.storage.mongo.model.Lun> lunList = null;
		try {
			lunList = mongoTemplate.find(query, com.soltevo.storage.mongo.model.Lun.class);
			if (null == lunList) {
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getLunById: ServiceLayer : No data found in the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","lun".toUpperCase()), "lun");
		} catch (Exception ex) {
			logger.error("getLunById: ServiceLayer : unable to connect to the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "lun");
		}
		ResponseEntity<Lun> responseEntity = null;
		if (!lunList.isEmpty()) {
			Lun lunDTO;
			try {
				lunDTO = dozermapper.map(lunList.get(0), Lun.class);
			} catch (MappingException e) {
				logger.error("getlunByName Service:  Failed", e);
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","lun".toUpperCase()));
			}

			responseEntity = new ResponseEntity<>(lunDTO, HttpStatus.OK);
			logger.info("Service Layer End");
			return responseEntity;
		} else {
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "lun".toUpperCase()), "lun");
		}

	}

	
	@Override
	public ResponseEntity<Lun> lunCopy(Lun lun, String svmUuid) throws Exception{
		// Copies the source lun (looked up by name) into a new lun with the requested name, location and volume
		logger.info("POST: lunCopy: Start");
		// The copy is a new LUN built from the source's settings; nothing is copied at the storage
		// level beyond what createLun sends.
		logger.debug("lunCopy lun :: {}", lun);
		ResponseEntity<Lun> responseLun = null;
		
		ResponseEntity<Lun> sourceLunResponse = null;
		try {
			// The source name comes from lunClone.lunCloneSource.name; any failure, not-found
			// included, becomes StorageServiceGenericException with the original message.
			sourceLunResponse = getlunByName(lun.getLunClone().getLunCloneSource().getName(), svmUuid);
		} catch (Exception e) {
			logger.error("lunCopy : Error while getting lun", e);
			throw new StorageServiceGenericException(e.getMessage(), "lun");
		}
		
		Lun sourceLun = sourceLunResponse.getBody();
		sourceLun.setUuid(null); // Resetting uuid to null, not required in request body to create LUN
		// Name, location and volume come from the request and state is cleared; every other mapped
		// attribute of the source is sent unchanged.
		sourceLun.setName(lun.getName());
		sourceLun.setLocation(lun.getLocation());
		sourceLun.setVolume(lun.getVolume());
		sourceLun.setState(null);
		// The target SVM is taken from the request body's svm uuid, not from the svmUuid
		// parameter, so source and target SVM can differ.
		Svm sourceSVM = dbResourceFetcher.getSvm(lun.getSvm().getUuid());
		if( sourceSVM == null) {
			throw new DataNotFoundException("SVM not found", "svm");
		}
		logger.debug("lunCopy :: source lun :: {}", sourceLun);
		
		responseLun = createLun(sourceSVM, sourceLun);
		logger.info("POST: lunCopy ServiceLayer: End");
		return responseLun;
	}
	
	@Override
	public ResponseEntity<Lun> createLun(Svm svm, Lun lun) throws Exception {
		try {

			ResponseEntity<Lun> responseEntity = null;
			logger.info("CreateLun: Service Layer Start");
			logger.debug("CreateLun: ServiceLayer: svm:" + svm.getUuid() + " lun:" + lun);
			//if value is coming form Vasa then in that case, lun.getSvm().getUuid() will also have SVM name which is 
			//invalid as rule for getUuid() is that it should contain "-". So we need to overrite it to SVM uuid
			//so as to follow the convention wherein in rest of DB object, we put only svm uuid and not its name in this var.
			if (null != lun.getSvm() && null != lun.getSvm().getUuid() && !lun.getSvm().getUuid().contains("-")) {
				lun.getSvm().setUuid(svm.getUuid());
			}
			// The SVM uuid given to the backend lookup comes from the Svm argument, not from the
			// possibly rewritten lun.getSvm().
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
					StorageBackendScopeEnumeration.SVM);

			if (null == storageBackend) {
				logger.error("createLun: ClusterMapDetails Not Found: for clusterUuid: " + svm.getClusterUuid());
				throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "cluster"), "cluster");
			}
			// A null placeholder response is passed in; the helper returns the built response, or
			// null if no record came back.
			return createLunWithRest(lun, responseEntity, storageBackend);
		} catch(Exception e) {
			logger.error("Create Lun Failed, ", e);
			throw e;
		}
	}
	
	private ResponseEntity<Lun> createLunWithRest(Lun lun, ResponseEntity<Lun> responseEntity, StorageBackendMapModel storageBackend) throws Exception {
		
		// The created LUN is saved to the DB first, then volume usage is refreshed asynchronously,
		// then node counts and location are updated for non-direct backends, and finally the 201
		// response is built.
		com.soltevo.storage.ontap.model.LunResponse lunResponse = createLunAtOntap(lun, storageBackend);
		logger.info("POST: CreateLun: Created Lun: " + lunResponse);

		//save lun to DB here
		com.soltevo.storage.mongo.model.Lun dbLun = null;
		// createLunAtOntap already throws on a missing or empty record list, so this branch
		// normally runs when that call returns.
		if (null != lunResponse && lunResponse.getRecords().size() > 0 && null != lunResponse.getRecords().get(0)) {
			dbLun = saveCreatedLunIntoDb(storageBackend, lunResponse.getRecords().get(0), dbLun);
			logger.info("POST: CreateLun: DB Lun: "+dbLun);
			lunOperationUtility.doVolumeUpdateAsync(dbLun.getSvm().getUuid(),dbLun.getVolume().getUuid());
			//Node lun count and lun location update is not being used for Direct SVM storage backend
			if(sbMapUtil.isSBDirectSVM(storageBackend)) {
				logger.info("POST: CreateLun: skip node lun count and lun location update for Direct SVM storage backend: Lun UUID {}: SVM UUID {}", dbLun.getUuid(), storageBackend.getStorageId());
			} else {
				updateDbReferencesForCreatedLun(dbLun);
			}
			// Lun Object to return to API consumer.
			responseEntity = generateResponseForMappedDBLunToStorageLun(dbLun);
		}	

		return responseEntity;
	}

	private ResponseEntity<Lun> generateResponseForMappedDBLunToStorageLun(com.soltevo.storage.mongo.model.Lun dbLun) {
		Lun lunDTO;
		try {
			// Any exception while mapping is reported as MappingException; the result is wrapped
			// with status 201.
			lunDTO = dozermapper.map(dbLun, Lun.class);
		} catch (Exception e) {
			logger.error("generateStorageLunForSavedDbLun: Service: End failed  for Lun:"+dbLun.getName()+" reason:"+ e.getLocalizedMessage());
			throw new MappingException(messagesLoadConfig.getMessage("mapping.failure","lun".toUpperCase()));
		}
		ResponseEntity<Lun> responseEntity = new ResponseEntity<>(lunDTO, HttpStatus.CREATED);
		logger.info("generateStorageLunForSavedDbLun: finished fetching lun info for lun: "+dbLun.getName()+ " LunDetails: "+responseEntity);
		return responseEntity;
	}

	private void updateDbReferencesForCreatedLun(com.soltevo.storage.mongo.model.Lun dbLun) throws Exception {
		logger.debug("updateDbReferencesForCreatedLun: populateNodeAndAggrUuidForLun started for lun:" + dbLun.getName());
		// Node and aggregate uuids are filled in first, on the same object that the LUN count
		// increment (true flag) then receives.
		lunOperationUtility.populateNodeAndAggrUuidForLun(dbLun);
		logger.debug("updateDbReferencesForCreatedLun: doLunCountUpdate started for lun:" + dbLun.getName());
		// Lun count update, node and cluster
		lunOperationUtility.doLunCountUpdate(dbLun, true);

		logger.info("updateDbReferencesForCreatedLun: Finished creating lun for volume: " + dbLun.getVolume().getName() + " for lun:" + dbLun.getName());
	}

	/**
	 * Maps a created storage-system LUN to a DB record with the backend's cluster uuid, fills QoS
	 * limits from its policy and saves it. The returned object is the saved instance.
	 */
	private com.soltevo.storage.mongo.model.Lun saveCreatedLunIntoDb(StorageBackendMapModel storageBackend,
			com.soltevo.storage.ontap.model.Lun lunResponse, com.soltevo.storage.mongo.model.Lun dbLun)
			throws URISyntaxException, StorageServiceGenericException, JsonProcessingException, Exception {
		String clusterUuid = null;
		if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
			clusterUuid = storageBackend.getStorageId();
		} else {
			clusterUuid = storageBackend.getParentStorageId();
		}
		// No parent consistency group is given here, so a newly created LUN is stored without one.
		dbLun = lunONTAPDBMapper.lunMapper(clusterUuid, lunResponse, dbLun, true, null, null, null);
		//Get min and max qos values
		if(null != dbLun.getQos() && (null != dbLun.getQos().getPolicyGroupName() || null != dbLun.getQos().getPolicyGroupUuid()) && null != dbLun.getSvm()) {
			// Min and max throughput are filled from the policy's fixed IOPS limits, each only
			// when present.
			QosPolicy policy = qosPolicyUtil.getQosPolicy(dbLun.getQos().getPolicyGroupName(), dbLun.getSvm().getUuid(), dbLun.getQos().getPolicyGroupUuid());
			logger.info("saveCreatedLunIntoDb: QosPolicy {} for lunId {}  :",policy, dbLun.getUuid());
			if(null != policy && null != policy.getFixed()) {
				if(null != policy.getFixed().getMaxThroughputIops()) {
					dbLun.getQos().setMaxThroughput(policy.getFixed().getMaxThroughputIops().doubleValue());
				}
				if(null != policy.getFixed().getMinThroughputIops()) {
					dbLun.getQos().setMinThroughput(policy.getFixed().getMinThroughputIops().doubleValue());
				}
			}
		}
		try {
			// Save the lun in the DB
			logger.debug("saveCreatedLunIntoDb: saving lun info into DB started for Lun: " + dbLun.getName());
			dbLun = mongoTemplate.save(dbLun);
			logger.debug("saveCreatedLunIntoDb: Printing the lun details from DB " + dbLun);
			return dbLun;
		} catch(DuplicateKeyException ex) {
			// A duplicate key is rethrown unchanged so callers see the DuplicateKeyException
			// itself; the log reads it as discovery having stored the LUN already.
			logger.error("saveCreatedLunIntoDb: LUN record is already persisted in DB via discovery, Name: {}", lunResponse.getName());
			throw ex;
		} catch (DBResourceEntryMissingException ex) {
			logger.error("saveCreatedLunIntoDb: CreateLun: ServiceLayer : No data found in the db for Lun:"+ lunResponse.getName() + " reason: " + 
			ex.getMessage() + "  Service Layer:End");
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.could.not.be.saved","lun".toUpperCase(), ex.getMessage()), "lun");
		} catch (Exception ex) {
			logger.error("saveCreatedLunIntoDb: CreateLun: ServiceLayer : unable to connect to the db : " + ex.getMessage()
					+ "  Service Layer: Failed", ex);
			// Any other save failure becomes DBOperationFailedException with the
			// could-not-be-saved message.
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","lun".toUpperCase(), ex.getMessage()), "lun");
		}
	}

	private com.soltevo.storage.ontap.model.LunResponse createLunAtOntap(Lun lun, StorageBackendMapModel storageBackend)
			throws URISyntaxException, StorageServiceGenericException, JsonProcessingException, Exception {
		// return_records=true makes the storage system return the created LUN, whose first record
		// the callers save.
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(),
				"/api/storage/luns?return_records=true");
		
		// handling of null space allocation
		if(lun.getCapacity() != null) {
			// A null space allocation is sent as false whatever the SVM's disaggregated flag,
			// unlike the update path.
			boolean spaceAllocation = (lun.getCapacity().getSpaceAllocation() != null) ? lun.getCapacity().getSpaceAllocation() : false;
			lun.getCapacity().setSpaceAllocation(spaceAllocation);
		}
		// Convert DB to ONTAP
		String clusterUuid = null;
		if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
			clusterUuid = storageBackend.getStorageId();
		} else {
			clusterUuid = storageBackend.getParentStorageId();
		}
		// The API Lun is converted into the storage-system request body using the backend's
		// cluster uuid.
		com.soltevo.storage.ontap.model.Lun ontapLun = lunONTAPDBMapper.dbToOntapLunMapper(lun, clusterUuid);
		logger.debug("POST: createLunAtOntap: Create Lun Path: " + baseStringURI);
		logger.debug("POST: createLunAtOntap - Creating Lun - " + ontapLun);
		
		com.soltevo.storage.ontap.model.LunResponse lunResponse = lunOntapOperations.lunCreate(baseStringURI, storageBackend.getRestConnectionDetails().getAuthHeader(), ontapLun);
		
		// A missing or empty record list is treated as failure, so callers may take the first
		// record without checking.
		if (null == lunResponse || null == lunResponse.getRecords() || lunResponse.getRecords().isEmpty()) {
			logger.error("createLunAtOntap: Unable to find Lun:" + lun.getName() + " on ONTAP");
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("resource.not.found","lun".toUpperCase()), "lun");
		}
		return lunResponse;
	}
	
	/**
	 * Logs whether the space guarantee's requested and reserved flags agree: both true or both
	 * false count as compliant. The method never throws or changes the LUN.
	 */
	private void checkLunSpaceGuaranteeCompliant(com.soltevo.storage.ontap.model.Lun lun) {
		logger.info("checkLunSpaceGuaranteeCompliant: lun: " + lun.toString());
		if(lun.getSpace() != null && lun.getSpace().getGuarantee() != null) {
			LunSpaceGuarantee lunSpaceGuarantee= lun.getSpace().getGuarantee();
			if((lunSpaceGuarantee.isRequested() && lunSpaceGuarantee.isReserved()) || (!lunSpaceGuarantee.isRequested() && !lunSpaceGuarantee.isReserved())) {
				logger.warn("Fetched lun is compliant with respect to space requested and reserved");
				return;
			}else {
				logger.warn("Fetched lun is non-compliant with respect to space requested and reserved");
			}
		}
	}
	
	@Override
	public List<com.soltevo.storage.ontap.model.Lun> fetchLunsFromOntap(String svmUUID, Map<String, Object> params) throws Exception {
		logger.debug("fetchLunsFromOntap: service layer starts");	
		 // Adds the discovery field list to the caller's map, which then becomes the query string;
		 // callers see the map changed.
		 params.put("fields", DiscoveryConstants.strLun);
			Svm svm = null;
			try {
				svm = svmUtility.getSvmFromDB(svmUUID, svm);
			} catch (DataNotFoundException e) {
				logger.error("Error occurred during fetchLunsFromOntap {}", e.getMessage());
				throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found.in.db",e.getMessage()), null);
			}
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),  StorageBackendScopeEnumeration.SVM);
			String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),storageBackend.getRestConnectionDetails().getPort(), "/api/storage/luns");
			String authHeader = storageBackend.getRestConnectionDetails().getAuthHeader();			
			baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
			logger.debug("fetchLunsFromOntap : params: " + params);
			logger.debug("fetchLunsFromOntap : baseStringURI: " + baseStringURI);
			com.soltevo.storage.ontap.model.LunResponse lunResponse;
			try {
				lunResponse = lunFeignClient.getLun(new URI(baseStringURI), authHeader);
			}catch(RetryableException | com.soltevo.storage.exception.FeignException e) {
				// Retryable and service Feign errors become the service's FeignException with
				// rest.call.exception; other exceptions propagate unchanged.
				logger.error("RetryableException or FeignException occurred during fetchLunsFromOntap {}", e.getMessage());
				throw new com.soltevo.storage.exception.FeignException(messagesLoadConfig.getMessage("rest.call.exception",e.getMessage()), null);
			}catch(Exception e) {
				logger.error("Generic Exception occurred during fetchLunsFromOntap {}", e.getMessage());
				throw e;
			}
			logger.debug("fetchLunsFromOntap: service layer ends");
			// Returns the response's records as they are.
			return lunResponse.getRecords();
	}
	
	@Override
	public void updateLunsInDB(String svmUUID, List<String> lunUUIDs) throws Exception {
		logger.debug("updateLunsInDB: service layer starts");
		logger.debug("saveNewChildLuns: Start");

		if(lunUUIDs.isEmpty()) {
			return;
		}
		// The fresh Svm only seeds the call; the DB lookup result replaces it.
		Svm svm = new Svm();
		try {
			svm = svmUtility.getSvmFromDB(svmUUID, svm);
		} catch (DataNotFoundException e) {
			logger.error("Error occurred during saveOntapLunsToDB {}", e.getMessage());
			throw new DataNotFoundException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
		}
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),  StorageBackendScopeEnumeration.SVM);
		String clusterUuid;
		if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
			clusterUuid = storageBackend.getStorageId();
		} else {
			clusterUuid = storageBackend.getParentStorageId();
		}
			Map<String, Object> params = new HashMap<String, Object>();
	        params.put("uuid", String.join("%2c",lunUUIDs));
	        List<com.soltevo.storage.mongo.model.Lun> removeFromDB = new ArrayList<>();
	        List<com.soltevo.storage.mongo.model.Lun> addToDB = new ArrayList<>();
	        logger.info("saveNewChildLuns: Fetching new child luns and saving them to DB");
	        // The storage-system side is read in batches of ten, in parallel.
	        List<com.soltevo.storage.ontap.model.Lun> ontapLuns = fetchLunsFromOntapBatched(svmUUID,lunUUIDs);
	        // DB records are matched by uuid alone; the replacements below also filter by SVM
	        // uuid.
	        List<com.soltevo.storage.mongo.model.Lun> dbLuns = lunRepository.findByUuidIn(lunUUIDs);
	        Map<String, com.soltevo.storage.mongo.model.Lun> dbLunMap = new HashMap<>();
	        for (com.soltevo.storage.mongo.model.Lun dbLun : dbLuns) {
	            dbLunMap.put(dbLun.getUuid(), dbLun);
	        }
	        Map<String, com.soltevo.storage.ontap.model.Lun> ontapLunMap = new HashMap<>();
	        for (com.soltevo.storage.ontap.model.Lun ontapLun : ontapLuns) {
	            ontapLunMap.put(ontapLun.getUuid(), ontapLun);
	        }
	        
	        final Map<String, ConsistencyGroupConcise> lunUuidParentCgMap;
	        try {
	        	// Parent groups are fetched only for uuids the storage system returned, since only
	        	// those are added or replaced.
	        	List<String> ontapLunUuids = Optional.ofNullable(ontapLunMap)
	                    .map(Map::keySet)
	                    .map(ArrayList::new)
	                    .orElseGet(ArrayList::new);
	        	lunUuidParentCgMap = cgCommonUtils.fetchLunUuidParentCgMap(svmUUID, ontapLunUuids);
			} catch (Exception e) {
				logger.error("updateLunsInDB: Exception occurred while fetching lunUuidParentCgMap for lunUuid {}: error: {}", lunUUIDs.toString(),  e);
				throw e;
			}

	        // For example, with uuids [a, b, c], a and b in the DB and b and c on the storage
	        // system: a is deleted, b replaced and c added; a uuid found in neither is ignored.
	        for (String uuid : lunUUIDs) {
	        	ConsistencyGroupConcise parentCgConcise = lunUuidParentCgMap.get(uuid);
	            if (dbLunMap.containsKey(uuid) && !ontapLunMap.containsKey(uuid)) {
	                removeFromDB.add(dbLunMap.get(uuid));
	            }
	            if (!dbLunMap.containsKey(uuid) && ontapLunMap.containsKey(uuid)) {
	                com.soltevo.storage.mongo.model.Lun dbLun = dbLunMapper.toDbModel(ontapLunMapper.toServiceModel(ontapLunMap.get(uuid)));
	                dbLun.setClusterUuid(clusterUuid);
	                if(null!=parentCgConcise) {
	                	dbLun.setParentConsistencyGroup(parentCgConcise);
	                }
	                addToDB.add(dbLun);
	            }
	            if (dbLunMap.containsKey(uuid) && ontapLunMap.containsKey(uuid)) {
	                com.soltevo.storage.mongo.model.Lun dbLun = dbLunMapper.toDbModel(ontapLunMapper.toServiceModel(ontapLunMap.get(uuid)));
	                dbLun.setClusterUuid(clusterUuid);
	                if(null!=parentCgConcise) {
	                	dbLun.setParentConsistencyGroup(parentCgConcise);
	                }
	                Query query = new Query();
					query.addCriteria(Criteria.where("uuid").is(dbLun.getUuid()));
					query.addCriteria(Criteria.where("svm.uuid").is(svmUUID));
	                // Replacements happen right away, one per uuid, and swap the whole document
	                // for the freshly mapped one; adds and deletes are batched after the loop.
	                mongoTemplate.findAndReplace(query, dbLun);
	            }
	        }

	        // Adds run before removals, so a failed save skips the removals as well.
	        if (!addToDB.isEmpty()) {
	        	try {
					lunRepository.saveAll(addToDB);
				} catch (Exception e) {
					logger.error("Failed to save luns to DB");
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("generic.save.lun.db.failed",e.getMessage()), null);
				}
	        }

	        if (!removeFromDB.isEmpty()) {
	        	try {
					lunRepository.deleteAll(removeFromDB);
				} catch (Exception e) {
					logger.error("Failed to delete luns from DB");
					throw new DBOperationFailedException(messagesLoadConfig.getMessage("generic.delete.lun.db.failed",e.getMessage()), null);
				}
	        }
		logger.debug("updateLunsInDB: service layer ends");
	}

	@Override
	public List<com.soltevo.storage.ontap.model.Lun> fetchLunsFromOntapBatched(String svmUUID, List<String> lunUUIDs) throws Exception {
		logger.info("saveNewChildLuns: Fetching new child luns and saving them to DB");
		// Runs one task per batch of up to ten uuids. For 23 uuids, 3 threads fetch [0,10),
		// [10,20) and [20,23). Each batch is sent as one comma-joined uuid filter.
		int batchSize = 10;
        int threadPoolSize = (int) Math.ceil((double) lunUUIDs.size() / batchSize);
        ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize);
        List<Future<List<com.soltevo.storage.ontap.model.Lun>>> futures = new ArrayList<>();
        for (int i = 0; i < lunUUIDs.size(); i += batchSize) {
            List<String> batch = lunUUIDs.subList(i, Math.min(i + batchSize, lunUUIDs.size()));
            // Each task gets its own parameter map because fetchLunsFromOntap adds the field list
            // to the map it receives.
            futures.add(executor.submit(() -> {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("uuid", String.join("%2c",batch));
                return fetchLunsFromOntap(svmUUID, params);
            }));
        }
        List<com.soltevo.storage.ontap.model.Lun> ontapLuns = new ArrayList<>();
        // Results are gathered in submission order, so output follows batch order. The first
        // failed batch cancels the rest through shutdownNow, discards gathered results and throws.
        for (Future<List<com.soltevo.storage.ontap.model.Lun>> future : futures) {
            try {
                ontapLuns.addAll(future.get());
            } catch (InterruptedException | ExecutionException e) {
                logger.error("Error fetching LUNs from ONTAP", e);
                executor.shutdownNow();
                throw new Exception("Error fetching LUNs from ONTAP", e);
            }
        }
        executor.shutdown();
        return ontapLuns;
	}

	@Override
	public LunAttributesResponse addLunAttributes(String svmUuid, String lunUuid, List<LunAttribute> lunAttributes) throws Exception {
		logger.info("addLunAttributes:: started for lun: " + lunUuid);
		LunAttributesResponse response = new LunAttributesResponse();
		try {
			// Converts the attributes to the storage-system model, applies them to the LUN, and
			// returns the storage system's answer converted back, with its count; errors are
			// logged and rethrown.
			List<com.soltevo.storage.ontap.model.LunAttribute> ontapLunAttribues = ontapLunAttributesMapper.toOntapModel(lunAttributes);
			List<com.soltevo.storage.ontap.model.LunAttribute> ontapLunAttributes = lunOntapOperations.addLunAttributes(svmUuid, lunUuid, ontapLunAttribues);
			List<LunAttribute> serviceLunAttributes = ontapLunAttributesMapper.toServiceModel(ontapLunAttributes);
			response.setRecords(serviceLunAttributes);
			response.setNumRecords(serviceLunAttributes.size());
		}catch(Exception ex) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}
		logger.info("addLunAttributes:: completed for lun: " + lunUuid);
		return response;
	}

	@Override
	public LunAttributesResponse getLunAttributes(String svmUuid, String lunUuid, List<String> names) throws Exception {
		logger.info("getLunAttributes:: started for lun: " + lunUuid);
		LunAttributesResponse response = new LunAttributesResponse();
		try {
			// The optional names list is passed through to limit which attributes are read; the
			// count equals the number of records returned.
			List<com.soltevo.storage.ontap.model.LunAttribute> ontapLunAttributes = lunOntapOperations.getLunAttributes(svmUuid, lunUuid, names);
			List<LunAttribute> serviceLunAttributes = ontapLunAttributesMapper.toServiceModel(ontapLunAttributes);
			response.setRecords(serviceLunAttributes);
			response.setNumRecords(serviceLunAttributes.size());
		}catch(Exception ex) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}
		logger.info("getLunAttributes:: completed for lun: " + lunUuid);
		return response;
	}

	@Override
	public LunAttributesResponse modifyLunAttributes(String svmUuid, String lunUuid, List<LunAttribute> lunAttributes)
			throws Exception {
		logger.info("modifyLunAttributes:: started for lun: " + lunUuid);
		LunAttributesResponse response = new LunAttributesResponse();
		try {
			List<com.soltevo.storage.ontap.model.LunAttribute> ontapLunAttribues = ontapLunAttributesMapper.toOntapModel(lunAttributes);
			List<com.soltevo.storage.ontap.model.LunAttribute> ontapLunAttributes = lunOntapOperations.modifyLunAttributes(svmUuid, lunUuid, ontapLunAttribues);
			List<LunAttribute> serviceLunAttributes = ontapLunAttributesMapper.toServiceModel(ontapLunAttributes);
			response.setRecords(serviceLunAttributes);
			// A null result from the conversion is stored as null records with a count of 0.
			if(serviceLunAttributes != null)
				response.setNumRecords(serviceLunAttributes.size());
			else
				response.setNumRecords(0);

		}catch(Exception ex) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}
		logger.info("modifyLunAttributes:: completed for lun: " + lunUuid);
		return response;
	}
}
