/*
 * Serves storage aggregate data from MongoDB to API callers as API model objects. It can list
 * stored aggregates matching query parameters, look one up by uuid and fetch and save it from the
 * storage system's REST endpoint when absent, refresh a stored one from that endpoint, and list
 * the aggregates recorded on a stored SVM. Every stored document returned is converted the same
 * way: a Dozer map, a hand copy of two flags, then setAggregateSpaceDetails for the space block.
 * REST host, port and auth header come from StorageBackendMapUtility for the cluster and the
 * caller's tenant. Failures are logged and rethrown as the module's exception types, with text
 * from MessagesLoadConfig.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageSystemNotReachableException;
import com.soltevo.storage.feign.client.AggregateFeignClient;
import com.soltevo.storage.mapper.AggregateONTAPDBMapper;
import com.soltevo.storage.model.AggregateConcise;
import com.soltevo.storage.model.AggregateReference;
import com.soltevo.storage.model.AggregateResponse;
import com.soltevo.storage.model.AggregateSpace;
import com.soltevo.storage.model.SpaceEfficiency;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmAggr;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.AggregatesService;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service("AggregateService")
public class AggregatesServiceImpl implements AggregatesService {
	private static final Logger logger = LogManager.getLogger(AggregatesServiceImpl.class);
	@Autowired
	private AggregateRepository ontapAggregateRepository;
	@Autowired
	private QueryUtil queryUtil;
	@Autowired
	private AggregateONTAPDBMapper aggregateONTAPDBMapper;
	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	/**
	 * Copies matching fields from a stored document into the API model; the drive protection and
	 * encryption flags and the space block are set by hand after each map call.
	 */
	@Autowired
	private Mapper mapperDozzer;
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	@Autowired
	private AggregateFeignClient aggregateFeignClient;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	@Autowired
	private AuthorizationUtil authUtil;
	/**
	 * Injected through the constructor; used for parameter-driven finds and for saving fetched or
	 * refreshed aggregates.
	 */
	private final MongoTemplate mongoTemplate;

	@Autowired
	private SVMRepository ontapSVMRepository;

	@Autowired
	public AggregatesServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}
	
	/**
	 * Aggregate service GET method to retrieve the aggregates from the db matching the given query parameters.
	 *
	 * @param  clusterid, Storage System Id in canonical format.
	 * @return list of aggregates matching the query parameters
	 * @see    Aggregate
	 */
	@Override
	public AggregateResponse getAllAggregates(String clusterid, Map<String,Object> params) {
		logger.info("Service Layer Start");
		List<Aggregate> aggregates = new ArrayList<Aggregate>();
		logger.debug("Aggregates Service: getAllAggregates: cluster: " + clusterid);
		List<com.soltevo.storage.model.Aggregate> listAggregateResponse = new ArrayList<>();
		// The empty Query is filled by QueryUtil from params; params must be non-null, since its
		// toString is called before the query is built.
		Query query = new Query();

		logger.debug("Aggregates Service: getAllAggregates: db query values: " + params.toString());
		try {

			// Any failure while building or running the query becomes a DBOperationFailedException
			// whose text has the original message appended.
			aggregates = mongoTemplate.find(queryUtil.generateQueryUtility(query, params), Aggregate.class);

		} catch (Exception ex) {
			logger.error("getAllAggregates:  Service Layer: end: records not found ");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ex.getMessage(),"aggregate");
		}
		
		// An empty result list passes this check and yields a response with zero records.
		if(null == aggregates) {
			logger.error("getAllAggregates:  Service Layer: end: cluster uuid not found ");
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","aggregate"),"aggregate");
		}

		// A MappingException on any one document aborts the whole call, so no partial list is
		// returned.
		for (Aggregate aggr : aggregates) {
			com.soltevo.storage.model.Aggregate aggrResponseDTO;
			try {
				aggrResponseDTO = mapperDozzer.map(aggr, com.soltevo.storage.model.Aggregate.class);
				// The flags are read from the stored document's underscore-named getters and set
				// on the API object after the Dozer map.
				aggrResponseDTO.setDriveProtectionEnabled(aggr.getDrive_protection_enabled());
				aggrResponseDTO.setSoftwareEncryptionEnabled(aggr.getSoftware_encryption_enabled());
				aggrResponseDTO = setAggregateSpaceDetails(aggrResponseDTO, aggr);
				listAggregateResponse.add(aggrResponseDTO);
			} catch (MappingException ex) {
				logger.error("getAllAggregates: Service Layer End ,cannot map db object to model object");
				// The new MappingException carries only the configured message; the original
				// exception is not attached as its cause.
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "aggregate"));
			}
		}
		logger.debug("Aggregates Service: getAllAggregates: Aggregates from db: " + listAggregateResponse.toString());
		AggregateResponse responseDTO = new AggregateResponse();
		// The count is the size of the mapped list, so three matching documents give numRecords 3
		// and three records.
		responseDTO.setNumRecords(listAggregateResponse.size());
		responseDTO.setRecords(listAggregateResponse);
		logger.info("Service Layer End");

		return responseDTO;
	}
	
	/**
	 * Method to map aggregate objects to api model from db.
	 *
	 * @return Aggregate model Object
	 * @see    Aggregate
	 */
	private com.soltevo.storage.model.Aggregate setAggregateSpaceDetails(com.soltevo.storage.model.Aggregate apiAggr,
			Aggregate aggr) {
		// Requires aggr.getCapacity() to be non-null; available, used and total bytes are copied
		// as they are, and the efficiency block holds only the ratio. The passed API object is
		// changed in place and returned.
		AggregateSpace aggrSpace = new AggregateSpace();
		aggrSpace.setAvailableInBytes(aggr.getCapacity().getAvailableInBytes());
		aggrSpace.setUsedInBytes(aggr.getCapacity().getUsedInBytes());
		aggrSpace.setTotalInBytes(aggr.getCapacity().getTotalInBytes());
		SpaceEfficiency spaceEfficiency = new SpaceEfficiency();
		spaceEfficiency.setRatio(aggr.getCapacity().getEfficiencyRatio());
		aggrSpace.setEfficiency(spaceEfficiency);
		apiAggr.setSpace(aggrSpace);
		return apiAggr;
	}

	
	/**
	 * Aggregate service GET method to retrieve specific aggregate for the given uuid.
	 * If it is not in the db, it is fetched from ONTAP and saved.
	 *
	 * @param  aggr uuid, unique identifier of aggregate in canonical format
	 * @return Aggregate for the given uuid
	 * @see    Aggregate
	 */
	@Override
	public com.soltevo.storage.model.Aggregate getAggregateByuuid(String clusteruuid, String uuid) throws URISyntaxException {
		logger.info("Service Layer Start");
		// Backend details are resolved before the DB lookup, so a failure to resolve them fails
		// the call even when the aggregate is already stored.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(clusteruuid, authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
		Aggregate aggregate;
		com.soltevo.storage.model.Aggregate aggrResponse = null;
		com.soltevo.storage.model.Aggregate feignaggregate = null;
		
		try {
			// Any repository failure is reported as the storage system being unreachable rather
			// than as a DB error.
			aggregate = ontapAggregateRepository.findByUuid(uuid);
		}catch (Exception ex) {
			logger.error("getAggregateByuuid: Service Layer End ,error in connecting DB");
			throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()));
		}
		
		logger.debug("Aggregates Service: getAggregateByuuid: from DB  " + aggregate);
		// Not stored yet: fetch it over REST, map it into a stored document tagged with
		// clusteruuid, save it, then convert the saved copy for the response.
		if (null == aggregate) {
			com.soltevo.storage.ontap.model.Aggregate aggregateResponse = null;
			try {
				// The URI holds only host, port and the aggregates collection path; the uuid is
				// passed separately to the Feign client.
				String baseStringAggr = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
						storageBackend.getRestConnectionDetails().getPort(), "/api/storage/aggregates");
				logger.debug("Aggregates Service getAggregateByuuid: REST baseStringURI: " + baseStringAggr);
				aggregateResponse = aggregateFeignClient.getStorageAggregateById(new URI(baseStringAggr), storageBackend.getRestConnectionDetails().getAuthHeader() , uuid);
			} catch (RetryableException e) {
				logger.error("getAggregateByuuid Service: End, reason:" + e.getLocalizedMessage(), e);
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()),"aggregate");
			} catch (Exception ex) {
				logger.error("getAggregateByuuid Service: End, reason:" + ex.getLocalizedMessage(), ex);
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","aggregate",ex.getMessage()),"aggregate");
			}
			logger.debug("Aggregates Service getAggregateByuuid: REST responsemodel: " + aggregateResponse.toString());
			// The mapper fills the fresh document, and its return value is what gets saved.
			aggregate = new Aggregate();
			aggregate = aggregateONTAPDBMapper.aggregatemapper(clusteruuid, aggregateResponse, aggregate);
			try {
				// The object returned by save replaces the local one, so the response is built
				// from what MongoDB stored.
				aggregate = mongoTemplate.save(aggregate);
			} catch (Exception ex) {
				logger.error("getAggregateByuuid:  Service Layer: end: records not found ");
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","aggregate",ex.getMessage()),"aggregate");
			}
			try {
				feignaggregate = mapperDozzer.map(aggregate, com.soltevo.storage.model.Aggregate.class);
				feignaggregate.setDriveProtectionEnabled(aggregate.getDrive_protection_enabled());
				feignaggregate.setSoftwareEncryptionEnabled(aggregate.getSoftware_encryption_enabled());
				feignaggregate = setAggregateSpaceDetails(feignaggregate, aggregate);
			} catch (MappingException ex) {
				logger.error("getAggregateByuuid: Service Layer End ,cannot map db object to model object");
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "aggregate"));
			}
			logger.info("Service Layer End");
			return feignaggregate;
		}else {	
		try {
			// Found in the DB: converted directly, without contacting the storage system.
			aggrResponse = mapperDozzer.map(aggregate, com.soltevo.storage.model.Aggregate.class);
			aggrResponse.setDriveProtectionEnabled(aggregate.getDrive_protection_enabled());
			aggrResponse.setSoftwareEncryptionEnabled(aggregate.getSoftware_encryption_enabled());
			aggrResponse = setAggregateSpaceDetails(aggrResponse, aggregate);
		} catch (MappingException ex) {
			logger.error("getAggregateByuuid: Service Layer End ,cannot map db object to model object");
			throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "aggregate"));
		}
		logger.info("Service Layer End");
		return aggrResponse;
	}
	}

	
	/**
	 * Refreshes an aggregate already stored in the db from the ONTAP REST endpoint
	 * path /api/storage/aggregates/{uuid} and saves it, keeping the stored uuid.
	 *
	 * @param  cluster scope ID of storage system. Aggregate UUID for which details are required.
	 * @return always null; the refreshed aggregate is only saved.
	 * @see    Aggregate
	 * @throws URISyntaxException 
	 */
	
	@Override
	public com.soltevo.storage.model.Aggregate getAggregateByUuidFromOntap(String clusteruuid, String uuid) throws URISyntaxException {
		logger.info("getAggregateByUuidFromOntap: Service Layer Start");
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(clusteruuid, authUtil.getTenantId(), StorageBackendScopeEnumeration.CLUSTER);
		Aggregate aggregate;
		Aggregate aggregateFromDb;
		com.soltevo.storage.model.Aggregate feignaggregate = null;
		
		try {
			// Whether a refresh happens depends only on this lookup; with no stored document,
			// nothing is fetched or saved and the method returns null.
			aggregateFromDb = ontapAggregateRepository.findByUuid(uuid);
		} catch (Exception ex) {
			logger.error("getAggregateByuuid: Service Layer End ,error in connecting DB");
			throw new StorageSystemNotReachableException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()));
		}
		
		if (null != aggregateFromDb) {
			com.soltevo.storage.ontap.model.Aggregate aggregateResponse = null;
			try {
				String baseStringAggr = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
						storageBackend.getRestConnectionDetails().getPort(), "/api/storage/aggregates");
				logger.debug("Aggregates Service getAggregateByUuidFromOntap: REST baseStringURI: " + baseStringAggr);
				aggregateResponse = aggregateFeignClient.getStorageAggregateById(new URI(baseStringAggr),storageBackend.getRestConnectionDetails().getAuthHeader(), uuid);
			}
			 catch (Exception e) {
				logger.error("getAggregateByUuidFromOntap Service: End");
				throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()),"aggregate");
			}
			logger.debug("Aggregates Service getAggregateByUuidFromOntap: REST responsemodel: " + aggregateResponse.toString());
			aggregate = new Aggregate();
			// The REST response is mapped into a new document tagged with clusteruuid, the same
			// way as in getAggregateByuuid.
			aggregate = aggregateONTAPDBMapper.aggregatemapper(clusteruuid, aggregateResponse, aggregate);
			try {
				// Setting the uuid sits inside the same try as the save, so a failure at either
				// step is reported as a save failure.
				aggregate.setUuid(aggregateFromDb.getUuid());
				aggregate = mongoTemplate.save(aggregate);
			} catch (Exception ex) {
				logger.error("getAggregateByUuidFromOntap:  Service Layer: end: records not found ");
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("resource.could.not.be.saved","aggregate",ex.getMessage()),"aggregate");
			}
			logger.info("getAggregateByUuidFromOntap: Service Layer End");
		}
		return feignaggregate;
	}
	
	
	/**
	 * Returns the name and uuid of each aggregate entry on a stored SVM, reading only the SVM
	 * collection. An unknown SVM gives DBResourceEntryMissingException; a missing aggregate list
	 * or a DB failure gives DBOperationFailedException.
	 */
	@Override
	public AggregateReference getSVMMappedAggregates(String svmUuid) throws URISyntaxException{
		logger.info("getSVMMappedAggregates: Service Layer Start");
		AggregateReference aggregateReference = new AggregateReference();
		Svm dbSVM=null;
		
		try {
			dbSVM = ontapSVMRepository.findByuuid(svmUuid);
			logger.debug("getSVMMappedAggregates: Service Layer SvmByUuid:"+ svmUuid+" in db "+ (dbSVM!=null));
			// This throw sits inside the try, so the catch below must rethrow it as a
			// missing-entry error before the general handler can wrap it.
			if(dbSVM == null) {
				logger.error("getSVMMappedAggregates:  Service Layer: end: svm uuid not found ");
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
			}
		}  catch(DBResourceEntryMissingException ex) {
			logger.error("getSVMMappedAggregates:  Service Layer: end: svm uuid not found ");
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"), "svm");
		}
		
		catch (Exception ex) {
			logger.error("getSVMMappedAggregates:  Service Layer: end: svm records not found ");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ex.getMessage(),"svm");
		}
		// dbSVM is non-null here, since both a missing SVM and a failed lookup throw above.
		logger.info("getSVMMappedAggregates: DB Response:"+dbSVM.getAggrs());
		List<AggregateConcise> aggrList = new ArrayList<AggregateConcise>();
		// A null aggregate list is treated as an error, while an empty list gives zero records.
		if(dbSVM.getAggrs() == null) {
			logger.error("getSVMMappedAggregates:  Service Layer: end: aggregate details not found ");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),"svm");
		}
		if (dbSVM.getAggrs().size() > 0) {
			// Only name and uuid are copied from each SvmAggr; no aggregate document is loaded.
			for (SvmAggr svm : dbSVM.getAggrs()) {
				AggregateConcise aggr = new AggregateConcise();
				aggr.setName(svm.getName());
				aggr.setUuid(svm.getUuid());
				logger.info("getSVMMappedAggregates: aggr value: " + aggr);
				aggrList.add(aggr);
			}
		}
		aggregateReference.setRecords(aggrList);
		// The count comes from the same list, so an SVM with two aggregate entries gives
		// numRecords 2 and two records.
		aggregateReference.setNumRecords(dbSVM.getAggrs().size());
		logger.info("getSVMMappedAggregates: aggregateReference: " + aggregateReference);
		logger.info("getSVMMappedAggregates: Service Layer End");
		return aggregateReference;
	}
}
