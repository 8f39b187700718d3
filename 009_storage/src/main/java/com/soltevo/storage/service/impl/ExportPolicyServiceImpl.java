/*
 * Manages NFS export policies for a storage VM by pairing REST calls to the cluster, made through
 * the Feign client, with a copy kept in MongoDB. Each operation first resolves the SVM, then gets
 * the host, port and auth header for that SVM and tenant from the backend map utility, and builds
 * a URI under /api/protocols/nfs/export-policies. Create and modify write to the cluster, read the
 * policy back from it, and map that reply plus a cluster summary into the Mongo model before
 * storing it. The stored document is then turned into the API model by Dozer, followed by the
 * mapper's dbToresponsemodel. Reads by id try Mongo first and fall back to the cluster, saving
 * what comes back; listing reads only Mongo, and delete removes the Mongo document before calling
 * the cluster.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.ExportPolicyFeignClient;
import com.soltevo.storage.mapper.ExportPolicyMapper;
import com.soltevo.storage.model.ExportPolicy;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.ExportPolicyResponse;
import com.soltevo.storage.repositories.ExportPolicyRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.ExportPolicyService;
import com.soltevo.storage.util.DBResourceFetcher;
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
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

/**
 * This class is used to implement Export Policy service end point
 */
@Service("exportPolicyService")
public class  ExportPolicyServiceImpl implements ExportPolicyService {
	
	/**
	 * Shared by every method; most methods log at start and end at info level and log URIs and
	 * responses at debug level.
	 */
	private static final Logger logger = LogManager.getLogger(ExportPolicyServiceImpl.class);

	/**
	 * Performs every REST call against the cluster: create, read by name, read by id, modify and
	 * delete.
	 */
	@Autowired
	private ExportPolicyFeignClient exportPolicyFeignClient;

	@Autowired
	private SVMRepository ontapSVMRepository;

	/**
	 * Resolves the connection details for an SVM and tenant: host name, port and the auth header
	 * sent with each cluster call.
	 */
	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	/**
	 * Converts the API model to the ONTAP request shape, ONTAP replies to the Mongo model, and
	 * Mongo documents to the API model after Dozer has copied the common fields.
	 */
	@Autowired
	private ExportPolicyMapper exportPolicymapper;

	@Autowired
	private ExportPolicyRepository exportPolicyRepository;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	/**
	 * Dozer mapper that copies matching fields from a Mongo document to the API model; each result
	 * is then passed through dbToresponsemodel.
	 */
	@Autowired
	private Mapper mapper;

	/**
	 * Used only by modifyExportPolicy to load the SVM; the other methods query the SVM repository
	 * directly.
	 */
	@Autowired
	private DBResourceFetcher dbResourceFetcher;

	/**
	 * Supplies the tenant id that selects the backend connection details.
	 */
	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	
    /**
     * Injected through the constructor and used for the query-driven listing and for the partial
     * update in modifyExportPolicy.
     */
    private final MongoTemplate mongoTemplate;
    @Autowired
	public ExportPolicyServiceImpl(MongoTemplate mongoTemplate) {

        this.mongoTemplate = mongoTemplate;}

	/**
	 * This method is used to implement Create Export Policy Service 
	 * Parameters: Storage Virtual Machine UUID and ExportPolicy Info details
	 */
	@Override
	public ExportPolicy createExportPolicy(String svmuuid, ExportPolicy exportPolicy) throws Exception {
		logger.info("Export Policy Service Layer Start");
		logger.debug("Export Policy Service: createExportPolicy: svm  " + svmuuid);
		// Both fields are cleared before the request is converted for the cluster, so values sent
		// by the caller are not passed on; the stored values come from the reply read back later.
		exportPolicy.setClusterUuid(null);
		exportPolicy.setExportpolicyid(null);
		Svm svm = null;

		// The lookup and the null check share one try block. A missing SVM is rethrown as
		// DBResourceEntryMissingException, while any other repository failure becomes
		// DBOperationFailedException with the cause's message appended.
		try {
			svm = ontapSVMRepository.findByuuid(svmuuid);
			if (svm == null) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("unable to find svm details in db", "svm.uuid");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");

		} catch (Exception ex) {
			logger.error("createExportPolicy: ServiceLayer : unable to connect to the db :" + ex.getMessage()
					+ "  Service Layer:End");
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}
		// Kept for the ClusterConcise that goes into the stored document together with the cluster
		// name taken from the SVM.
		String clusterUUID = svm.getClusterUuid();
		// Details are looked up at SVM scope by SVM uuid and tenant; the host and port form every
		// URI below, and the auth header is sent with each call.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nfs/export-policies");
		logger.debug("Export Policy Service:get createExportPolicy: " + baseStringURI);

		// convert from the service ExportPolicy to ontap Export policy
		com.soltevo.storage.ontap.model.ExportPolicy exportPolicyCreateRequest = exportPolicymapper.convertToONTAP(exportPolicy);

		try {
			// The create call's return value is not used; the new policy is read back by name in
			// the next step.
			exportPolicyFeignClient.createexportpolicy(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), exportPolicyCreateRequest);
		} catch (Exception e) {
			logger.error("createExportPolicy: ServiceLayer : Unable to create Export Policy. Error: ", e);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("error.creating.export.policy", e), "export policy");
		}
		// Queries by name and asks for all fields. For example, a policy named nfs1 gives a path
		// of /api/protocols/nfs/export-policies?name=nfs1&fields=*, with the name appended exactly
		// as given.
		baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(),
				"/api/protocols/nfs/export-policies?name=" + exportPolicy.getName() + "&fields=*");
		logger.debug("Export Policy Service:get createExportPolicy: " + baseStringURI);

		ExportPolicyResponse exportPolicyResponse;
		try {
			// A failure here is reported with the same creation error message as a failed create,
			// even though the policy may already exist on the cluster.
			exportPolicyResponse = exportPolicyFeignClient
					.getExportPolicyByname(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (Exception e) {
			logger.error("createExportPolicy: ServiceLayer : Unable to fetching Export Policy. Error: ", e);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("error.creating.export.policy", e), "export policy");
		}
		logger.debug("Export Policy Service:get createExportPolicy: " + exportPolicyResponse.toString());

		// maping to DB model
		com.soltevo.storage.mongo.model.ExportPolicy exportpolicy = new com.soltevo.storage.mongo.model.ExportPolicy();
		ClusterConcise clusterConcise = new ClusterConcise();
		clusterConcise.setUuid(clusterUUID);
		clusterConcise.setName(svm.getCluster().getName());
		// Takes the first record of the name query, which the code expects to be the policy it has
		// just created, and maps it into a fresh Mongo object with the cluster summary.
		exportpolicy = exportPolicymapper.exportPolicymapper(clusterConcise, exportPolicyResponse.getRecords().get(0),
				exportpolicy);
		// logic to Save to MongoDB
		exportpolicy = exportPolicyRepository.save(exportpolicy);
		// logic to map to response model
		ExportPolicy exportPolicyentity = mapper.map(exportpolicy, ExportPolicy.class);
		// The saved document, not the pre-save object, is the source for the response, so any
		// values set by the save are included.
		exportPolicyentity = exportPolicymapper.dbToresponsemodel(exportpolicy, exportPolicyentity);
		logger.info("Export Policy service: Service Layer End");
		return exportPolicyentity;
	}

	/**
	 * This method is used to implement get export policy by policyId Service
	 * Parameters: Storage Virtual Machine UUID and PolicyId
	 */
	@Override
	public ExportPolicy getExportPolicyById(String svmUuid, String policyid) throws Exception {
		logger.info("Export Policy service: Service Layer starts");
		logger.debug("Export Policy Service:get getExportPolicyById: svm  " + svmUuid);

		Svm svm;
		// Same pattern as create: a missing SVM gives DBResourceEntryMissingException, and any
		// other repository error gives DBOperationFailedException.
		try {
			svm = ontapSVMRepository.findByuuid(svmUuid);
			if (null == svm) {
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getExportPolicyById: ServiceLayer : unable to get svm details from the db :"
					+ ex.getMessage() + "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");

		} catch (Exception ex) {
			logger.error(
					"getExportPolicyById: ServiceLayer : unable to connect to the db :" + ex.getMessage() + "  Service Layer:End");
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
		}
		String clusterUUID = svm.getClusterUuid();

		// Matches on both the policy id and the SVM uuid, so a policy stored under a different SVM
		// counts as not found here.
		com.soltevo.storage.mongo.model.ExportPolicy policy = exportPolicyRepository
				.findByExportpolicyidAndSvmUuid(policyid, svmUuid);
		
		logger.debug("getExportPolicyById: exportPolicy {} fetched from mongodb", policy);

		// Fetched before the branch, although only the not-found path uses the connection details.
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);

		// If policy not found on DB then fetching from ONTAP and Store in Mongo DB
		if (null == policy) {
			
			// On a Mongo miss the cluster is asked by id, and any failure surfaces as
			// FeignException from getExportPolicyFromOntap. The reply is then stored, so the next
			// call for this id is served from Mongo.
			com.soltevo.storage.ontap.model.ExportPolicy exportPolicy = getExportPolicyFromOntap(policyid, storageBackend);
			logger.debug("getExportPolicyById: REST response " + exportPolicy.toString());
			com.soltevo.storage.mongo.model.ExportPolicy mongoexportpolicy = new com.soltevo.storage.mongo.model.ExportPolicy();
			ClusterConcise clusterConcise = new ClusterConcise();
			clusterConcise.setUuid(clusterUUID);
			clusterConcise.setName(svm.getCluster().getName());
			mongoexportpolicy = exportPolicymapper.exportPolicymapper(clusterConcise, exportPolicy, mongoexportpolicy);

			// Here the save is wrapped so a database failure becomes DBOperationFailedException
			// tagged as export policy; the save in createExportPolicy is not wrapped.
			try {
				mongoexportpolicy = exportPolicyRepository.save(mongoexportpolicy);
			} catch (Exception ex) {
				logger.error("getExportPolicyById: ServiceLayer: unable to connect to the db :" + ex.getMessage()
						+ "  Service Layer:End");
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "export policy");
			}
			ExportPolicy exportPolicyentity = mapper.map(mongoexportpolicy, ExportPolicy.class);
			exportPolicyentity = exportPolicymapper.dbToresponsemodel(mongoexportpolicy,
					exportPolicyentity);
			logger.info("Export Policy service: Service Layer End");
			return exportPolicyentity;
		} else {
			// On a hit the stored document is returned as it is, without contacting the cluster.
			ExportPolicy exportPolicyentity = mapper.map(policy, ExportPolicy.class);
			exportPolicyentity = exportPolicymapper.dbToresponsemodel(policy, exportPolicyentity);
			logger.info("Export Policy service: Service Layer End");
			return exportPolicyentity;
		}
	}

	/**
	 * This method is used to fetch Export Policy from ONTAP by Policy Id
	 * Parameters: Policy ID and Storage Backend details of ONTAP
	 */
	private com.soltevo.storage.ontap.model.ExportPolicy getExportPolicyFromOntap(String policyid, StorageBackendMapModel storageBackend)
			throws URISyntaxException {
		com.soltevo.storage.ontap.model.ExportPolicy exportPolicy;
		// Both catch branches throw the same FeignException with the cluster.unreachable message.
		// Any failure, including one while building the URI, is therefore reported as an
		// unreachable cluster.
		try {
			String baseStringURI = getExportPolicyByIdURI(policyid, storageBackend);
			logger.debug("getExportPolicyById:" + baseStringURI);
			exportPolicy = exportPolicyFeignClient.getByPolicyId(new URI(baseStringURI),
					storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (RetryableException ex) {
			logger.error("Unreachable Cluster: " + ex.getMessage(), "export policy");
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()),
					"export policy");
		} catch (Exception ex) {
			logger.error("Unreachable Cluster: " + ex.getMessage(), "export policy");
			throw new FeignException(messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()),
					"export policy");
		}
		logger.debug("getExportPolicyById Response:" + exportPolicy);
		return exportPolicy;

	}

	/**
	 * This method is used to implement delete export policy by policyId Service
	 * Parameters: Storage Virtual Machine UUID and PolicyId
	 */
	@Override
	public void deleteExportPolicyById(String svmUuid, String exportpolicyid) throws Exception {
		// Unlike the create and get methods, errors from the SVM lookup are not wrapped here and
		// propagate as thrown.
		logger.info("deleteExportPolicyById Service: Start");
		Svm svm = ontapSVMRepository.findByuuid(svmUuid);
		if (null == svm) {
			logger.error(
					"deleteExportPolicyById: ServiceLayer : unable to get svm details from the db :  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
		}
		// May be null: a policy that is not stored in Mongo is still sent for deletion on the
		// cluster.
		com.soltevo.storage.mongo.model.ExportPolicy mongoexport = exportPolicyRepository
				.findByExportpolicyidAndSvmUuid(exportpolicyid, svmUuid);

		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);
		// The URI is built before anything is deleted, so a failure in building it leaves both
		// Mongo and the cluster unchanged.
		String baseStringURI = getExportPolicyByIdURI(exportpolicyid, storageBackend);

		// The Mongo document is removed before the cluster call, so if the cluster call then
		// fails, the document is already gone while the policy may remain on the cluster.
		if (null != mongoexport) {
			// delete from mongodb ,
			exportPolicyRepository.delete(mongoexport);
		}
		// delete from ontap,
		try {
			exportPolicyFeignClient.deleteExportPolicyByID(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader());
		} catch (RetryableException | FeignException ex) {
			logger.error("deleteExportPolicyById: Error occurred while deleting Export Policy: ", ex.getMessage());
			throw new FeignException(
					messagesLoadConfig.getMessage("error.deleting.export.policy", ex.getMessage()), exportpolicyid);
		}

	}

	/**
	 * This method is used to prepare URI to get Export Policy by Policy Id from ONTAP (OR) delete Export Policy by Policy id
	 * Parameters: Policy ID and Storage Backend details
	 */
	private String getExportPolicyByIdURI(String exportpolicyid, StorageBackendMapModel storageBackend) throws Exception {
		// Appends the policy id as given to the collection path. For example, id 42 gives
		// /api/protocols/nfs/export-policies/42 on the backend host and port;
		// getExportPolicyFromOntap, deleteExportPolicyById and modifyExportPolicy all use it.
		String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nfs/export-policies/" + exportpolicyid);
		return baseStringURI;
	}

	/**
	 * This method is used to implement get all Export Policy 
	 * Parameters: query parameters
	 */
	@Override
	public com.soltevo.storage.model.ExportPolicyResponse getAllexportpolicies(Map<String, Object> params) {
		// Serves the list from Mongo only, with no cluster call; QueryUtil turns the request
		// parameters into criteria on the query.
		logger.info("getAllexportpolicies: Service Layer Start");
		List<com.soltevo.storage.mongo.model.ExportPolicy> exportpolicies = new ArrayList<>();
		QueryUtil queryUtil = new QueryUtil();
		Query query = new Query();
	    queryUtil.generateQueryUtility(query, params);
	    exportpolicies = mongoTemplate.find(query, com.soltevo.storage.mongo.model.ExportPolicy.class);
		
		com.soltevo.storage.model.ExportPolicyResponse exportListResponse = new com.soltevo.storage.model.ExportPolicyResponse();
		List<ExportPolicy> listexportpolicyresponse = new ArrayList<>();
		// Each stored document goes through the same two mapping steps as the single-item methods
		// and is added to the response list in query order.
		if (null != exportpolicies && !exportpolicies.isEmpty()) {
			for (com.soltevo.storage.mongo.model.ExportPolicy exportpolicy : exportpolicies) {
				try {
					ExportPolicy exportpolicyresponse = mapper.map(exportpolicy, ExportPolicy.class);
					exportPolicymapper.dbToresponsemodel(exportpolicy, exportpolicyresponse);
					listexportpolicyresponse.add(exportpolicyresponse);
				} catch (MappingException ex) {
					logger.error("getAllexportpolicies: Service Layer End ,cannot map db object to model object");
					throw new MappingException(
							messagesLoadConfig.getMessage("mapping.failure", "export policy"));
				}
			}
			// The record count always equals the number of mapped entries returned.
			exportListResponse.setNumRecords(listexportpolicyresponse.size());
			exportListResponse.setRecords(listexportpolicyresponse);
			logger.info("getAllexportpolicies: Service Layer End");

			return exportListResponse;
		} else {
			// No matching documents is not an error: the response falls through to a count of 0
			// and an empty list.
			logger.error("getAllSVMs:  Service Layer: end: records not found ");
		}
		exportListResponse.setNumRecords(0);
		exportListResponse.setRecords(listexportpolicyresponse);
		return exportListResponse;
	}
	
	/**
	 * This method is used to Modify Export Policy 
	 * Parameters: Storage Virtual Machine UUID, Policy ID and Export Policy Info details
	 */
	@Override
	public ExportPolicy modifyExportPolicy(String svmUuid, String exportpolicyid, ExportPolicy exportPolicyRequest)
			throws Exception {
		logger.info("modifyExportPolicy: Service Layer Start");
		
		// The SVM is loaded through DBResourceFetcher instead of the SVM repository used by the
		// other methods.
		Svm svm = dbResourceFetcher.getSvm(svmUuid);
		
		com.soltevo.storage.mongo.model.ExportPolicy policy = exportPolicyRepository
				.findByExportpolicyidAndSvmUuid(exportpolicyid, svmUuid);
		
		logger.debug("modifyExportPolicy: exportPolicy {} fetched from mongodb", policy);

		// The policy must already be stored for this SVM; unlike getExportPolicyById, there is no
		// fallback to the cluster, and a miss ends the call before anything is sent.
		if (null == policy) {
			logger.error("modifyExportPolicy:  Service Layer: end: no records found ");
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "export policy"), "export policy");
		}
		
		String clusterid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(), authUtil.getTenantId(),
				StorageBackendScopeEnumeration.SVM);
		logger.debug("modifyExportPolicy: clusterMapModel {} fetched from mongodb", storageBackend);
		String baseStringURI = getExportPolicyByIdURI(exportpolicyid, storageBackend);
		// Produces, for example, /api/protocols/nfs/export-policies/42?return_records=true. The
		// modify response is not used, because the current state is read again afterwards.
		baseStringURI = baseStringURI + "?return_records=true";
		com.soltevo.storage.ontap.model.ExportPolicy exportPolicyOntapRequest = exportPolicymapper.convertToONTAP(exportPolicyRequest);

		try {
			logger.debug("modifyExportPolicy: Making rest call to ONTAP : {}", exportPolicyOntapRequest);
			exportPolicyFeignClient.modifyExportPolicy(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader(),
					exportPolicyOntapRequest);

		} catch (RetryableException | FeignException ex) {
			logger.error("modifyExportPolicy: Error occurred while modifying Export Policy.", ex.getMessage());
			throw new FeignException(messagesLoadConfig.getMessage("export.policy.rule.create.error", ex.getMessage()),exportpolicyid);
		} catch (Exception ex) {
			logger.error("modifyExportPolicy: Error occurred while making feign call", ex.getMessage());
			throw new Exception("Exception : " + ex.getMessage());
		}
		
		//Re-load export policy from ONTAP and update mongodb

		com.soltevo.storage.ontap.model.ExportPolicy modifiedExportPolicy = getExportPolicyFromOntap(exportpolicyid, storageBackend);
		// A fresh object is filled from the cluster's current state and is used both as the source
		// of the update fields and as the basis of the response.
		com.soltevo.storage.mongo.model.ExportPolicy dbExportPolicy=new com.soltevo.storage.mongo.model.ExportPolicy();

		ClusterConcise clusterConcise = new ClusterConcise();
		clusterConcise.setUuid(clusterid);
		clusterConcise.setName(svm.getCluster().getName());
		dbExportPolicy = exportPolicymapper.exportPolicymapper(clusterConcise, modifiedExportPolicy, dbExportPolicy);

		// Only rules and name are written, and each only when the cluster reply yields a non-null
		// value, so all other fields of the stored document keep their previous values.
		Update update = new Update();
		if (dbExportPolicy.getRules() != null) {
			update.set("rules", dbExportPolicy.getRules());
		}
		if (dbExportPolicy.getName() != null) {
			update.set("name", dbExportPolicy.getName());
		}
		// The match is on the id of the document fetched above for this SVM, and findAndModify changes
		// at most one document. No upsert is requested, so nothing is written if no document matches.
		mongoTemplate.findAndModify(new Query()
				.addCriteria(Criteria.where("_id").is(policy.getId())), update,
				com.soltevo.storage.mongo.model.ExportPolicy.class);

		// The response is built from the object mapped from the cluster reply, not from the
		// document read back from Mongo after the update.
		ExportPolicy exportPolicyentity = mapper.map(dbExportPolicy, ExportPolicy.class);
		exportPolicyentity = exportPolicymapper.dbToresponsemodel(dbExportPolicy, exportPolicyentity);
		return exportPolicyentity;

	}
}
