/*
 * Manages NVMe subsystems and their host lists by pairing calls to a remote storage system, made
 * through NVMeSubsystemsOperations, with a MongoDB copy of each subsystem. Reads come from MongoDB
 * alone, and documents are turned into service models by the injected mapper. Every remote call
 * first resolves the SVM uuid and the caller's tenant into a backend record through
 * StorageBackendMapUtility. Creating, adding hosts, removing hosts and deleting change the remote
 * system before MongoDB, so a failed remote step leaves the stored copy as it was. Adding hosts
 * then polls the remote host list and reloads the record through getSubsystemById before saving.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mongo.mapper.NvmeSubsystemMapper;
import com.soltevo.storage.ontap.operations.NVMeSubsystemsOperations;
import com.soltevo.storage.service.NvmeSubsystemService;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemHost;
import com.soltevo.storage.service.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bson.Document;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/***
 * 
 * This class implements {@link NvmeSubsystemService}
 * 
 *
 */
@Service("NvmeSubsystemServiceImplementation")
public class NvmeSubsystemServiceImpl implements NvmeSubsystemService {

	private static final Logger logger = LogManager.getLogger(NvmeSubsystemServiceImpl.class);

	private NVMeSubsystemsOperations nvmeSubsystemsOperations;

	private QueryUtil queryUtil;

	private MongoTemplate mongoTemplate;

	private MessagesLoadConfig messagesLoadConfig;
	
	private NvmeSubsystemMapper dbMapper;
	
	/**
	 * Turns an SVM uuid plus tenant id into the backend record that each remote call in this class
	 * needs.
	 */
	private StorageBackendMapUtility sbMapUtil;
	
	private AuthorizationUtil authUtil;
	
	/**
	 * Used only to read add.subsystem.hosts.time.to.sleep, the pause in milliseconds between
	 * host-list polls in addSubsystemHosts.
	 */
	private Environment env;

	/**
	 * All the interface beans are injected in the constructor
	 * 
	 * @param queryUtil
	 * @param mongoTemplate
	 * @param messagesLoadConfig
	 * @param dbMapper
	 * @param nvmeSubsystemsOperations
	 * @param sbMapUtil
	 * @param authUtil
	 * @param env
	 */
	@Autowired
	public NvmeSubsystemServiceImpl(QueryUtil queryUtil, MongoTemplate mongoTemplate,
			MessagesLoadConfig messagesLoadConfig, @Qualifier("DbNvmeSubsystemMapper") NvmeSubsystemMapper dbMapper,
			NVMeSubsystemsOperations nvmeSubsystemsOperations, StorageBackendMapUtility sbMapUtil, AuthorizationUtil authUtil,
			Environment env) {
		this.queryUtil = queryUtil;
		this.mongoTemplate = mongoTemplate;
		this.messagesLoadConfig = messagesLoadConfig;
		this.dbMapper = dbMapper;
		this.sbMapUtil = sbMapUtil;
		this.authUtil = authUtil;
		this.env = env;
		this.nvmeSubsystemsOperations = nvmeSubsystemsOperations;
	}

	@Override
	public List<NvmeSubsystem> getAllSubsystems(Map<String, Object> params) {
		logger.info("getAllSubsystems: Service Layer start");

		List<com.soltevo.storage.mongo.model.NvmeSubsystem> subsystemDBRecords = new ArrayList<>();
		
		try {
			// The caller's params are turned into query criteria by QueryUtil, so an empty match
			// gives back an empty list rather than an exception.
			subsystemDBRecords = mongoTemplate.find(queryUtil.generateQueryUtility(new Query(), params),
					com.soltevo.storage.mongo.model.NvmeSubsystem.class);
		} catch (DBResourceEntryMissingException ex) {
			logger.error(
					"NvmeSubsystemServiceImpl: getAllSubsystems: No data found in the db : {}  Service Layer:End",
					ex.getMessage());
			// A missing-entry error is replaced by one carrying the localized message; any other
			// failure is reported as a database operation failure below.
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "NVMe Subsystem");
		} catch (Exception ex) {
			logger.error(
					"NvmeSubsystemServiceImpl: getAllSubsystems: unable to connect to the db : {}  Service Layer:End",
					ex.getMessage());
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "NVMe Subsystem");
		}

		List<NvmeSubsystem> subsystems = new ArrayList<>();
		// Each document is mapped one by one, keeping the order MongoDB returned.
		for (com.soltevo.storage.mongo.model.NvmeSubsystem dbSubsystem : subsystemDBRecords) {
			NvmeSubsystem  subsystem = dbMapper.toServiceModel(dbSubsystem);
			subsystems.add(subsystem);
		}

		logger.info("getAllSubsystems: Service Layer end");
		return subsystems;
	}

	@Override
	public NvmeSubsystem  getSubsystemById(String svmUuid, String uuid) {
		logger.info("getSubsystemById: Service Layer start");
		
		List<com.soltevo.storage.mongo.model.NvmeSubsystem> subsystemDBRecords  = new ArrayList<>();
		
		try {
			// Matches on both the document id and the owning SVM, so a subsystem uuid under a
			// different SVM is not found.
			subsystemDBRecords = mongoTemplate.find(
					new Query().addCriteria(Criteria.where("_id").is(uuid).and("svm.uuid").is(svmUuid)),
					com.soltevo.storage.mongo.model.NvmeSubsystem.class);
		} catch (DBResourceEntryMissingException ex) {
			logger.error(
					"getSubsystemById: No data found in the db : {}  Service Layer:End",
					ex.getMessage());
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "NVMe Subsystem");
		} catch (Exception ex) {
			logger.error(
					"NvmeSubsystemServiceImpl: getSubsystemById: unable to connect to the db : {}  Service Layer:End",
					ex.getStackTrace());
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "NVMe Subsystem");
		}
		
		// This check and the duplicate check sit outside the try, so their exceptions reach the
		// caller unchanged instead of being turned into DBOperationFailedException.
		if (CollectionUtils.isEmpty(subsystemDBRecords)) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "NVMe Subsystem");
		}
		
		// More than one match for the same id and SVM is treated as a conflict, not resolved by
		// picking one.
		if (subsystemDBRecords.size() > 1) {
			logger.error(messagesLoadConfig.getMessage("db.duplicate.entry.found"), uuid);
			throw new ResourceConflictException(
					messagesLoadConfig.getMessage("db.duplicate.entry.found", uuid), "NVMe Subsystem");
		}
		NvmeSubsystem subsystem = dbMapper.toServiceModel(subsystemDBRecords.get(0));
		
		logger.info("getSubsystemById: Service Layer end");
		return subsystem;
	}

	@Override
	public NvmeSubsystemHostResponse getSubsystemHosts(String svmUuid, String uuid) throws Exception {
		NvmeSubsystemHostResponse response = new NvmeSubsystemHostResponse();
		
		// The backend lookup runs outside the try, so a failure here skips the generic error log
		// below.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUuid, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		
		try {
			if (storageBackend == null) {
				logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "svm");
			}

			// Host data is read straight from the remote system; MongoDB is not consulted.
			response = nvmeSubsystemsOperations.getNVMeSubsystemHosts(storageBackend, uuid);
		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}

		return response;
	}

	@Override
	public NvmeSubsystemHostResponse addSubsystemHosts(String svmUuid, String uuid, List<String> nvmeHosts) throws Exception {
		NvmeSubsystemHostResponse response = new NvmeSubsystemHostResponse();
		
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUuid, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		
		try {
			if (storageBackend == null) {
				logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "svm");
			}

			// The response from this post is kept only as the object returned; its records are
			// replaced by the polled list once a poll returns a non-null result.
			response = nvmeSubsystemsOperations.postNVMeSubsystemHostMap(storageBackend, uuid, nvmeHosts);

			// Poll ONTAP until the new hosts show up, giving up after a few retries
			int retryCount = 0;
			NvmeSubsystemHostResponse getResponse = new NvmeSubsystemHostResponse();
			boolean hostsAdded = false;
			// Trace with hosts that never appear: poll with retryCount 0, sleep, counter becomes
			// 1; poll again, sleep, counter becomes 2; third poll sees retryCount 2 above 1 and
			// throws. So at most three polls and two sleeps.
			do {
				getResponse = nvmeSubsystemsOperations.getNVMeSubsystemHosts(storageBackend, uuid);
				// True only when every requested NQN is present in the host list just read.
				hostsAdded = verifyIfHostsExist(getResponse.getRecords(),nvmeHosts);
				if ((retryCount > 1) && ((getResponse == null) || !(hostsAdded))) {
					logger.error("getNVMeSubsystemHosts: Throwing exception as the hosts couldn't be added to the subsystem hosts list even after retryCount: " + retryCount);
					throw new StorageServiceGenericException("sedfgh", "NVMe Subsystem Host Map");
				}
				if ((getResponse == null)  || !(hostsAdded)) {
					logger.info("addSubsystemHosts: The new hosts haven't yet reflected on ONTAP: current list of hosts. Retrying, current retry count: {}", retryCount);
					Thread.sleep(Long.parseLong(env.getProperty("add.subsystem.hosts.time.to.sleep")));
				}
			} while (!(hostsAdded) && (retryCount++ < 2));
			
			if(null != getResponse) {	
			    response.setRecords(getResponse.getRecords());
			    response.setNumRecords(getResponse.getNumRecords());
			}
			
			// Loads the stored record so its whole host list can be overwritten; a missing or
			// duplicated record throws from getSubsystemById and is logged and rethrown by the
			// catch below.
			NvmeSubsystem serviceSubsystem = getSubsystemById(svmUuid, uuid);
			if (serviceSubsystem == null) {
				logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "NVMe Subsystem");
			}
			
			/**
			 * Like the existing hosts on ONTAP, even we need to save the new updated list
			 * of hosts mapped to the subsystem in the db
			 */
			logger.info("addSubsystemHosts: Saving the new list of hosts mapped to the subsystem in the db");
			// Replaces the stored hosts with the complete list read back from the remote system,
			// not just the NQNs added in this call.
			serviceSubsystem.setHosts(response.getRecords());
			com.soltevo.storage.mongo.model.NvmeSubsystem dbModel = dbMapper.toDbModel(serviceSubsystem);
			
			// save writes the whole mapped document by id, so every other field of the record is
			// written back from the mapped model too.
			mongoTemplate.save(dbModel);
		} catch (Exception ex) {
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}
		logger.info("addSubsystemHosts: Service Layer end");
		return response;
	}

	@Override
	public NvmeSubsystem createSubsystem(NvmeSubsystem nvmeSubsystem) throws StorageServiceGenericException {
		logger.info("createSubsystem: Service Layer start");
		logger.debug("createSubsystem: nvmeSubsystem: {}", nvmeSubsystem);
		try {
			// Assumes the incoming subsystem carries an SVM; its uuid chooses the backend the
			// subsystem is created on.
			StorageBackendMapModel storageBackend = sbMapUtil
					.getStorageBackendDetail(nvmeSubsystem.getSvm().getUuid(), authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

			// The object returned by the remote system, not the request, is what gets mapped,
			// stored and returned, so the remote fields end up in MongoDB.
			NvmeSubsystem createdNvmeSubsystem = nvmeSubsystemsOperations.createNvmeSubsystem(storageBackend,
					nvmeSubsystem);

			com.soltevo.storage.mongo.model.NvmeSubsystem dbModel = dbMapper.toDbModel(createdNvmeSubsystem);
			mongoTemplate.save(dbModel);

			logger.debug("createSubsystem: saved the subsystem in the db. {}", dbModel);
			logger.info("createSubsystem: Service Layer end");
			return createdNvmeSubsystem;
		} catch (Exception e) {
			logger.error("error while creating subsystem : {}", e.getMessage());
			throw new StorageServiceGenericException(e.getMessage(), "NVMe Subsystem");
		}
	}
	
	/**
	 * Example: requested [a, b] against current [a, c] counts 1, not 2, so false. A null or empty
	 * current list always gives false; an empty request against a non-empty list gives true
	 * because 0 equals 0. A duplicated request NQN is counted once per occurrence.
	 */
	private boolean verifyIfHostsExist(List<NvmeSubsystemHost> subsystemHosts, List<String> hostsToBeAdded) {
		Integer hostsAdded =0;
		List<String> existingHosts = new ArrayList<String>();
	    if ((null != subsystemHosts) && (!subsystemHosts.isEmpty())) {
	    	
		    for (NvmeSubsystemHost subsystemHost: subsystemHosts) {
		    	existingHosts.add(subsystemHost.getNqn());
		    }
		    for (String host: hostsToBeAdded) {
		    	if (existingHosts.contains(host)) {
		    		hostsAdded++;
		    	}
		    }
		    
            if (hostsAdded == hostsToBeAdded.size()) {
            	return true;
            }
	    }
		return false;
	}
	
	@Override
	public void removeHostsFromSubsystem(String svmId, String subsystemId, List<String> hostNqns) throws Exception {
		logger.info("removeHostsFromSubsystem: Service Layer start");
		StorageBackendMapModel storageBackend;
		try {
			// Any lookup failure is reported as a database failure for Storage Backend, losing the
			// original exception type.
			storageBackend = sbMapUtil.getStorageBackendDetail(svmId, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error(
					"removeHostsFromSubsystem: exception while getStorageBackend: " + ex.getMessage() + "  Service Layer:End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "Storage Backend");
		}
		if (storageBackend == null) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "NVMe Subsystem"), "svm");
		}
		// Synchronized because the async tasks below append to it from different threads.
		List<NvmeSubsystemHost> hosts  = Collections.synchronizedList(new ArrayList<>());
		
		// Collects per-host error text from the concurrent tasks, keyed by NQN; a duplicated NQN
		// keeps only the last message.
		Map<String, String> exceptionForHosts = new ConcurrentHashMap<>();
		List<CompletableFuture<Void>> futuresList = new ArrayList<>();
		
		for (String hostNqn : hostNqns) {
			// Each NQN is deleted in its own task on the common pool. The host is recorded before
			// the delete, so this list fills even for deletes that fail.
			CompletableFuture<Void> completableFuture = CompletableFuture.runAsync(() -> {
				try {
					NvmeSubsystemHost subsystemHost= new NvmeSubsystemHost();
					subsystemHost.setNqn(hostNqn);
					hosts.add(subsystemHost);
					nvmeSubsystemsOperations.deleteHostFromSubsystem(storageBackend.getRestConnectionDetails(), subsystemId, hostNqn);
				} catch (FeignException ex) {
					logger.error("removeHostsFromSubsystem: failed to delete namespace : ", ex);
					exceptionForHosts.put(hostNqn, ex.getMessage());
				}
			});
			futuresList.add(completableFuture);
		}

		// Waits for every delete before checking errors, so all hosts are attempted even when some
		// fail.
		CompletableFuture.allOf(futuresList.toArray(new CompletableFuture[futuresList.size()])).join();
		StringBuilder exceptionMessages = new StringBuilder();

		for (Map.Entry<String, String> exceptionEntry : exceptionForHosts.entrySet()) {
			String host = exceptionEntry.getKey();
			logger.error("removeHostsFromSubsystem: Error occurred while deleting host from subsystem {} : {}", host, exceptionEntry.getValue());
			exceptionMessages
					.append("\nremoveHostsFromSubsystem: Error occurred while deleting host from subsystem:" + host + " : "
							+ exceptionEntry.getValue());
		}
		// Any single failure aborts before the database update, so hosts that were deleted
		// remotely in this call still stay listed in MongoDB.
		if (!exceptionForHosts.isEmpty()) {
			throw new StorageServiceGenericException(exceptionMessages.toString(), "NVMe Subsystem");
		}
		try {
			// Non-empty whenever hostNqns was non-empty, since every task adds its host before
			// calling the remote delete.
			if (!CollectionUtils.isEmpty(hosts)) {
				Map<String, Object> params = new HashMap<>();
				params.put("uuid", subsystemId);
				params.put("svm.uuid", svmId);
				Update update = new Update();
				// Pulls from the hosts array every entry whose nqn is in the requested list, in
				// one update, instead of removing entries one by one.
				update.pull("hosts", new Document("nqn",new Document("$in",hostNqns)));
				// updateFirst changes at most one document even if several match the uuid and SVM.
				mongoTemplate.updateFirst(queryUtil.generateQueryUtility(new Query(), params), update,
						com.soltevo.storage.mongo.model.NvmeSubsystem.class);
			}
		} catch (Exception ex) {
			logger.error(
					"deleteNamespaceById: exception while deleting Namespace in DB: " + ex.getMessage() + "  Service Layer:End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"), "NVMe Namespace");
		}
		logger.info("removeHostsFromSubsystem: Service Layer end");
	}
	
	@Override
	public void deleteSubsystemById(String svmUuid,String subsystemUUID) throws Exception{
		logger.info("deleteSubsystemById: Service Layer start");
		logger.debug("deleteSubsystemById: subsystemUUID : {}",subsystemUUID);
		Query query= new Query();
		Map<String,Object> params = new HashMap<>();
		params.put("_id", subsystemUUID);
		params.put("svm.uuid", svmUuid);
		query = queryUtil.generateQueryUtility(query, params);
		// The stored record must exist before anything is removed remotely; an empty result throws
		// DataNotFoundException and the remote system is left untouched.
		List<com.soltevo.storage.mongo.model.NvmeSubsystem> nvmeSubsystems = mongoTemplate.find(query, com.soltevo.storage.mongo.model.NvmeSubsystem.class);
		if(CollectionUtils.isEmpty(nvmeSubsystems)) {
			logger.error("Subsystem with the id not found");
			throw new DataNotFoundException("Subsystem with the id not found", "NVMe Subsystem");
		}
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svmUuid, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
		} catch (Exception ex) {
			logger.error(
					"deleteSubsystemById: exception while getStorageBackend: {}", 
					ex.getMessage());
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),
					"Storage Backend");
		}
		// Runs before the database removal, so if the remote delete throws, the MongoDB record is
		// kept.
		nvmeSubsystemsOperations.deleteSubsystemById(storageBackend, subsystemUUID);
		// Removes only the first matching record; any further matches stay in the collection.
		mongoTemplate.remove(nvmeSubsystems.get(0));
		logger.info("deleteSubsystemById: Service Layer end");
	}
}
