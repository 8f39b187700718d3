/*
 * Manages QoS policies on a storage cluster's REST API. Most methods resolve a cluster, either
 * through the SVM record in Mongo or from a given cluster uuid. They then look up that cluster's
 * backend connection for the tenant and build a URI under /api/storage/qos/policies for the Feign
 * client. checkExistingAndCreateNewQosPolicy joins these steps: it derives a fixed policy name
 * from the throughput limits and SVM name, asks QOSPolicyService for a match, creates the policy
 * when none exists, then re-reads it from the cluster. deleteUnusedQosPolicy reads a policy and
 * deletes it through the service only when no objects use it.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.QosFeignClient;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.AuditSvm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.QosPolicyFixed;
import com.soltevo.storage.ontap.model.QosPolicyResponse;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import feign.FeignException;
import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

@Component
public class QOSPolicyUtil {
	private static final Logger logger = LogManager.getLogger(QOSPolicyUtil.class);


	/**
	 * Assigned by the constructor, which is why it can be final; it queries the Svm collection by
	 * uuid.
	 */
	@Autowired
	private final MongoTemplate mongoTemplate;
	
	@Autowired
	@Lazy
	private QOSPolicyService qosPolicyService;

	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	/**
	 * Same type as uriAppenderUtil. createQosPolicy and both single-policy getters call createURI
	 * through this field; query parameters are appended through uriAppenderUtil.
	 */
	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	/**
	 * Supplies the tenant id for the backend lookups in createQosPolicy and the getters;
	 * getAllQosPoliciesForClusterSB reads the tenant from the thread-local map instead.
	 */
	@Autowired
	private AuthorizationUtil authUtil;
	
	@Autowired
	QosFeignClient qosFeignClient;
	
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	private ClusterRepository ontapClusterRepository;
	
	@Autowired
	private AuthHeaderUtil authHeaderUtil;
	
	@Autowired
	StorageURIAppenderUtil uriAppenderUtil;

	
	/**
	 * Sets six collaborators here; qosPolicyService, storageUriAppenderUtil, authUtil and
	 * messagesLoadConfig are filled by field injection after construction.
	 */
	public QOSPolicyUtil(MongoTemplate mongoTemplate,StorageBackendMapUtility sbMapUtil,
			QosFeignClient feignClient,ClusterRepository clusterRepository,AuthHeaderUtil authHeaderUtil,StorageURIAppenderUtil uriAppenderUtil) {
		this.mongoTemplate = mongoTemplate;
		this.sbMapUtil=sbMapUtil;
		this.qosFeignClient=feignClient;
		this.ontapClusterRepository=clusterRepository;
		this.authHeaderUtil=authHeaderUtil;
		this.uriAppenderUtil=uriAppenderUtil;
	}

	/**
	 * Throughputs are cut to int, so 1500.9 becomes 1500 IOPS; a null throughput leaves that limit
	 * unset. Failures map as follows: no SVM record or no backend mapping gives
	 * DBResourceEntryMissingException, and a failed Mongo query gives DBOperationFailedException.
	 * An HTTP 409 from the cluster is only logged, so a policy that already exists counts as
	 * success.
	 */
	public void createQosPolicy(Double minThroughput,Double maxThroughput, String name,@Valid SvmConcise svm) throws Exception {

		logger.info("QOSPolicyUtil.createQosPolicy: start for "+name);
		QosPolicy qos = new QosPolicy();
		qos.setName(name);
		QosPolicyFixed fixed = new QosPolicyFixed();
		if (null!=maxThroughput) {
			fixed.setMaxThroughputIops(maxThroughput.intValue());
		}
		if (null!=minThroughput) {
			fixed.setMinThroughputIops(minThroughput.intValue());
		}
		qos.setFixed(fixed );
		AuditSvm auditSvm = new AuditSvm();
		auditSvm.setName(svm.getName());
		auditSvm.setUuid(svm.getUuid());
		qos.setSvm(auditSvm);
		//find cluster id by svm id
		Svm s;
		try {
			// The SVM's cluster uuid picks which backend connection and host receive the create
			// call.
			s =  mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(svm.getUuid())), Svm.class);
			if(null == s) {
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
		} catch(DBResourceEntryMissingException ex) {
			logger.error("QOSPolicyUtil.createQosPolicy: svm not found in the db : "+ex.getMessage()+" createQosPolicy: End");
			throw  new DBResourceEntryMissingException(messagesLoadConfig.getMessage( "resource.not.found.in.db", "storage VM"),"svm");
		}
		catch (Exception ex) {
			logger.error("QOSPolicyUtil.createQosPolicy: unable to connect to the db : "+ex.getMessage()+" createQosPolicy: End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ex.getMessage(), "svm.uuid");
		}
		String clusterId = s.getClusterUuid();

		StorageBackendMapModel mapModel = sbMapUtil.getStorageBackendDetail(clusterId,authUtil.getTenantId(),StorageBackendScopeEnumeration.CLUSTER);
		if (null!=mapModel) {
			try {			
				String baseStringURI = storageUriAppenderUtil.createURI(mapModel.getRestConnectionDetails().getHostName(),
						mapModel.getRestConnectionDetails().getPort(),"/api/storage/qos/policies" );
				logger.debug("QOSPolicyUtil.createQosPolicy: REST URI: "+baseStringURI);
				qosFeignClient.createQosPolicy(new URI(baseStringURI),mapModel.getRestConnectionDetails().getAuthHeader(), qos);
			}
		catch (FeignException e) {
			// Only 409 Conflict is tolerated. Any other status is rethrown unchanged for the
			// caller to inspect.
			if(e.status()!=HttpStatus.CONFLICT.value()) {
				logger.error("QOSPolicyUtil.createQosPolicy: FeignException occurred while creating qospolicy {}",name);
				throw e;
			}
			logger.warn("QOSPolicyUtil.createQosPolicy: qospolicy {} already exists",name);
		}catch (Exception e) {
			logger.error("QOSPolicyUtil.createQosPolicy: Exception occurred while creating qospolicy {}",name);
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("rest.call.exception") + e.getMessage(), "QoS Policy");
		}
		logger.info("QOSPolicyUtil.createQosPolicy: end for "+name);
		}else {
			logger.error("QOSPolicyUtil.createQosPolicy: Storage backend details not found in database");
			throw new DBResourceEntryMissingException (messagesLoadConfig.getMessage( "resource.not.found.in.db", "storage backend"),"storage backend");
		}		
	}

	/**
	 * Returns the first record the cluster sends for the filters, or null when it sends none. Only
	 * non-null arguments become query filters.
	 */
	public QosPolicy getQosPolicy(String name, String svmUuid, String uuid) throws URISyntaxException, StorageServiceGenericException, Exception {

		Cluster cluster= new Cluster();
		QosPolicyResponse qosPolicyResponse;
		Map<String,Object> queryParams = new HashMap<String, Object>();
		try {
			logger.debug("getQosPolicy:: started");
			if(null!=svmUuid) {
				queryParams.put("svm.uuid", svmUuid);
			}
			if(null!=name) {
				queryParams.put("name", name);
			}
			if(null!=uuid) {
				queryParams.put("uuid", uuid);
			}
			// Passes when both name and uuid are non-empty, or when svmUuid is non-empty. For
			// example, name "p1" with null uuid and null svmUuid is rejected here.
			if(StringUtils.isEmpty(name) || StringUtils.isEmpty(uuid)) {
				if(StringUtils.isEmpty(svmUuid)) {
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("qos.name.or.uuid.and.svmUuid.not.present"),"qosPolicies");
				}
			}
			// Always requests the field list in Constants.strArrayQosPolicy, whatever filters were
			// given.
			queryParams.put("fields",Constants.strArrayQosPolicy);
			
			
			Svm svm = null;
			//find cluster id by svm id
			try {

				// Uses the svm.uuid value put in the map above, so this lookup depends on svmUuid
				// having been supplied.
				svm =  mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(queryParams.get("svm.uuid"))), Svm.class);
				//if svm not present in db, then throw DBResourceEntryMissingException exception  
				if(null == svm) {
					throw new DBResourceEntryMissingException (messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"),"svm");
				}
			} catch (DBResourceEntryMissingException ex) {
				logger.error("getQosPolicy: No svm details found in the db : "+ex.getMessage()
				+ "  Service Layer:End");
				throw new DBResourceEntryMissingException (messagesLoadConfig.getMessage("resource.not.found.in.db","storage VM"),"svm");
			}
			catch (Exception ex) {
				logger.error("getQosPolicy: unable to connect to the db : "+ex.getMessage()
				+ "  Service Layer:End");
				throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ex.getMessage(), "svm");
			}
			String clusterUUID=svm.getClusterUuid();

			StorageBackendMapModel mapModel = sbMapUtil.getStorageBackendDetail(clusterUUID,authUtil.getTenantId(),StorageBackendScopeEnumeration.CLUSTER);

			// The cluster record is only checked for existence; the connection details come from
			// mapModel.
			cluster= ontapClusterRepository.findByuuid(clusterUUID);
			//if cluster data is null then throw database exception
			if(null==cluster) {
				logger.error("Cluster Details Not Found");
				throw new DBResourceEntryMissingException (messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"),"cluster");
			}
			String baseStringURI = storageUriAppenderUtil.createURI(mapModel.getRestConnectionDetails().getHostName(),
					mapModel.getRestConnectionDetails().getPort(),"/api/storage/qos/policies" );
			// Adds the svm.uuid, name, uuid and fields filters to the base URI as query
			// parameters.
			baseStringURI = uriAppenderUtil.appendURI(baseStringURI, queryParams);
			try {
				logger.debug("getQosPolicy:: calling getQOSPolicy rest");
				qosPolicyResponse = qosFeignClient.getQosPolicy(new URI(baseStringURI), mapModel.getRestConnectionDetails().getAuthHeader());
				logger.debug("getQosPolicy:: response received :: {}",qosPolicyResponse);
			}
			catch(RetryableException e) {
				logger.error("getQosPolicy Service: End");
				throw new com.soltevo.storage.exception.FeignException(
						messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "QoS Policy");			}
			
			if(qosPolicyResponse.getRecords().size()<=0)
				return null;
			else
				return qosPolicyResponse.getRecords().get(0);

		} catch(DBResourceEntryMissingException ex) {
			throw ex;
		}
		catch(Exception e) {
			throw e;
		} 
	}

	/**
	 * Works like getQosPolicy, but the caller gives the cluster uuid directly, so there is no SVM
	 * lookup and no svm.uuid filter. Every exception is logged with its stack trace before being
	 * rethrown.
	 */
	public QosPolicy getQosPolicySB(String name, String clusterUuid, String uuid) throws URISyntaxException, StorageServiceGenericException, Exception {

		Cluster cluster= new Cluster();
		QosPolicyResponse qosPolicyResponse;
		Map<String,Object> queryParams = new HashMap<String, Object>();
		try {
			logger.debug("getQosPolicy:: started");
			if(null!=name) {
				queryParams.put("name", name);
			}
			if(null!=uuid) {
				queryParams.put("uuid", uuid);
			}
			// Passes when name and uuid are both non-empty, or when clusterUuid is non-empty.
			if(StringUtils.isEmpty(name) || StringUtils.isEmpty(uuid)) {
				if(StringUtils.isEmpty(clusterUuid)) {
					throw new StorageServiceGenericException(messagesLoadConfig.getMessage("qos.name.or.uuid.and.clusterUuid.not.present"),"qosPolicies");
				}
			}
			queryParams.put("fields",Constants.strArrayQosPolicy);
			StorageBackendMapModel mapModel = sbMapUtil.getStorageBackendDetail(clusterUuid,authUtil.getTenantId(),StorageBackendScopeEnumeration.CLUSTER);

			cluster= ontapClusterRepository.findByuuid(clusterUuid);
			//if cluster data is null then throw database exception
			if(null==cluster) {
				logger.error("Cluster Details Not Found");
				throw new DBResourceEntryMissingException (messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"),"cluster");
			}

			String baseStringURI = storageUriAppenderUtil.createURI(mapModel.getRestConnectionDetails().getHostName(),
					mapModel.getRestConnectionDetails().getPort(),"/api/storage/qos/policies" );
			baseStringURI = uriAppenderUtil.appendURI(baseStringURI, queryParams);
			try {
				logger.debug("getQosPolicy:: calling getQOSPolicy rest");
				qosPolicyResponse = qosFeignClient.getQosPolicy(new URI(baseStringURI), mapModel.getRestConnectionDetails().getAuthHeader());
				logger.debug("getQosPolicy:: response received :: {}",qosPolicyResponse);
			}
			catch(RetryableException e) {
				logger.error("getQosPolicy Service: End");
				throw new com.soltevo.storage.exception.FeignException(
						messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "QoS Policy");			}
			
			if(qosPolicyResponse.getRecords().size()<=0)
				return null;
			else
				return qosPolicyResponse.getRecords().get(0);

		} catch(Exception e) {
			logger.error("getQosPolicy:: error while getting the qos policy",e);
			throw e;
		} 
	}

	/**
	 * storageID is used as the cluster key for the backend lookup. The tenant comes from the
	 * x-tenant-id entry of the thread-local map, so it must be set on the calling thread. Returns
	 * every record, or null when the cluster returns none.
	 */
	public List<QosPolicy> getAllQosPoliciesForClusterSB(String storageID) throws URISyntaxException, Exception {
		QosPolicyResponse qosPolicyResponse = null;
		Map<String,Object> queryParams = new HashMap<String, Object>();
		queryParams.put("fields",Constants.strArrayQosPolicy);
		String tenantID = (String) ThreadLocalInfo.getThreadLocalMap().get("x-tenant-id");
		StorageBackendMapModel mapModel = sbMapUtil.getStorageBackendDetail(storageID,tenantID, StorageBackendScopeEnumeration.CLUSTER);		
		if(null!=mapModel) {
			
			try {
				String baseStringURI = uriAppenderUtil.createURI(mapModel.getRestConnectionDetails().getHostName(),
						mapModel.getRestConnectionDetails().getPort(),"/api/storage/qos/policies" );
				baseStringURI = uriAppenderUtil.appendURI(baseStringURI, queryParams);
				qosPolicyResponse = qosFeignClient.getQosPolicy(new URI(baseStringURI), mapModel.getRestConnectionDetails().getAuthHeader());
			}catch(Exception e) {
				logger.error("getQosPolicy Service: End");
				throw new com.soltevo.storage.exception.FeignException(
						messagesLoadConfig.getMessage("cluster.unreachable", e.getMessage()), "QoS Policy");			
			}
			
			if(qosPolicyResponse.getRecords().size()>0)
				return qosPolicyResponse.getRecords();
			else
				return null;
		}else {
			logger.error("getAllQosPoliciesForCluster: Cluster Details Not Found");
			logger.info("getAllQosPoliciesForCluster: Service End");
			throw new DBResourceEntryMissingException (messagesLoadConfig.getMessage("resource.not.found.in.db","cluster"),"cluster");		
		}	 
	}


	

	/**
	 * Requires an SVM with a uuid or a name, and the stored-record lookup below needs the uuid.
	 * Null throughputs become 0 and are passed to createQosPolicy as explicit 0 limits. The
	 * returned policy is always re-read from the cluster, so it carries the cluster's uuid and
	 * fields.
	 */
	public QosPolicy checkExistingAndCreateNewQosPolicy(SvmConcise svm,Double maxThroughput,Double minThroughput) throws Exception {
		QosPolicy policy;
		if(svm==null) {
			logger.error("checkExistingAndCreateNewQosPolicy :: svm is passed as null");
			throw new StorageServiceGenericException(this.messagesLoadConfig.getMessage("svm.null.error"), "svm");
		}
		if(svm.getUuid() == null && svm.getName()==null) {
			logger.error("checkExistingAndCreateNewQosPolicy :: svm does not contain name or uuid");
			throw new StorageServiceGenericException(this.messagesLoadConfig.getMessage("svm.name.uuid.required"), "svm");
		}
		// A null name would otherwise break generateQoSPolicyName, which needs it for the policy
		// name.
		if(svm.getName()==null) {
			// Only the uuid is given: the policy name takes the SVM's name from its stored record.
			Svm storedSvm = mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(svm.getUuid())), Svm.class);
			if(null == storedSvm) {
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}
			svm.setName(storedSvm.getName());
		}
		
		// With max null and min 100, the name becomes otv_100_to_0_iops_svm_<svm name> and the
		// filters use 0.
		if(maxThroughput==null) {
			maxThroughput = new Double(0);
		}
		
		if(minThroughput==null) {
			minThroughput = new Double(0);
		}
		
		//Generate qos policy name
		String policyName = generateQoSPolicyName(svm, maxThroughput, minThroughput);
		// Looks for a policy matching the name, both limits and the SVM uuid. A null result sends
		// control to creation.
		com.soltevo.storage.model.QosPolicy qosPolicy = this.checkForExistingQosPolicy(svm, policyName,maxThroughput,minThroughput); 
		
		//Create QOS Policy if none exists
		if(null==qosPolicy) {
			logger.info("checkExistingAndCreateNewQosPolicy: creating QOS Policy with name: "+policyName);
			// If creation got a 409 because the name was already taken, the follow-up read still
			// fetches that policy.
			this.createQosPolicy(minThroughput,maxThroughput,policyName, svm);
			policy = this.getQosPolicy(null!=qosPolicy?qosPolicy.getName():policyName, svm.getUuid(),null);
		}else {
			// The found record's name equals policyName, because the lookup filtered on that name.
			policy =  this.getQosPolicy(null!=qosPolicy?qosPolicy.getName():policyName, svm.getUuid(), null);
			logger.info("checkExistingAndCreateNewQosPolicy: fetched an existing QOS Policy: "+policy);
		}	
		
		return policy;
	}
	
	/**
	 * Both throughputs and the SVM name must be non-null. For example, min 100.7, max 500 and SVM
	 * a.b give otv_100_to_500_iops_svm_a_b, since the fractions are dropped and dots are replaced.
	 */
	public String generateQoSPolicyName(SvmConcise  svm,Double maxThroughput,Double minThroughput) {
		String qosPolicy;
		qosPolicy = "otv_"+minThroughput.intValue()+"_to_"+maxThroughput.intValue()+"_iops_svm_"+this.sanitize(svm.getName());		
		return qosPolicy;
	}
	
	private String sanitize(String name) {
		// The dot is escaped because replaceAll takes a regex; a bare dot would replace every
		// character.
		String sanitizedName = name.replaceAll("\\.","_");
		return sanitizedName;
	}
	
	/**
	 * Queries through QOSPolicyService rather than the Feign client. It returns the model-package
	 * QosPolicy, not the ontap one, and null when the response or its records are null or empty.
	 */
	private com.soltevo.storage.model.QosPolicy checkForExistingQosPolicy(SvmConcise  svm,String qosPolicyName,Double maxThroughput,Double minThroughput) throws Exception {
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// Values are sent as ints to match the truncated limits used in the policy name and in
		// creation.
		queryParams.put("fixed.max_throughput_iops", maxThroughput.intValue());
		queryParams.put("fixed.min_throughput_iops", minThroughput.intValue());
		queryParams.put("name", qosPolicyName);
		queryParams.put("svm.uuid", svm.getUuid());
		com.soltevo.storage.model.QosPolicyResponse qosPolicyResponse = qosPolicyService.getALLQOSPolicies(svm.getUuid(),queryParams);
		
		if(null!=qosPolicyResponse && null != qosPolicyResponse.getRecords() && qosPolicyResponse.getRecords().size()>0) {
			return qosPolicyResponse.getRecords().get(0);
		}
		else
			return null;
	}

	/**
	 * Both ids must be non-empty, otherwise it only logs a warning. Deletion happens only when the
	 * policy is found on the cluster and its object count is 0, so a policy in use is kept.
	 */
	public void deleteUnusedQosPolicy(String qosPolicyId,String svmUuid) throws URISyntaxException, StorageServiceGenericException, Exception {
		
		if(StringUtils.isNotEmpty(qosPolicyId) && StringUtils.isNotEmpty(svmUuid)) {
			QosPolicy qos = getQosPolicy(null, svmUuid, qosPolicyId);
			logger.debug("QOSPolicUtil: deleteUnusedQosPolicy: qos: "+qos);
		if(null != qos && qos.getObjectCount()==0) {		
			logger.debug("QOSPolicUtil: deleteUnusedQosPolicy: qosPolicy attched with 0 Objects, Deleting QOS Policy: "+qos);
			qosPolicyService.deleteQOSPolicy(svmUuid, qosPolicyId);
		}
		}else {
			logger.warn("QOSPolicUtil: deleteUnusedQosPolicy: qos uuid and svm uuid must be avaiable");
		}

	}


}
