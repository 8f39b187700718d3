/*
 * Serves QoS policy reads and writes for one SVM, or for a whole cluster in the methods ending in
 * SB. The SVM-scoped methods follow a fixed order: find the Svm document, look up the storage
 * backend for its cluster and the current tenant, then call the ONTAP operations component and map
 * the result into the API QosPolicy stamped with the cluster UUID. Writes also keep Mongo in step:
 * create pushes a uuid/name entry onto the Svm document's qosPolicies array, modify renames that
 * entry and refreshes LUN QoS values, and delete pulls the entry. Because Mongo is written after
 * ONTAP, a failed database write reports DBOperationFailedException even though the ONTAP change
 * has already happened.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mapper.QOSPolicyMapper;
import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.QosPolicyResponse;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.operations.QOSPolicyOntapOperations;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

/**
 * Service Implementation for QOS Policies
 *
 */
@Service("QOSPolicyService")
public class QOSPolicyServiceImpl implements QOSPolicyService {

	private static final Logger logger = LogManager.getLogger(QOSPolicyServiceImpl.class);

	@Autowired
	private SVMRepository ontapSVMRepository;

	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	private QOSPolicyMapper qOSPolicyMapper;

	@Autowired
	private QOSPolicyOntapOperations qOSPolicyOntapOperations;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private LunRepository lunRepository;

	@Autowired
	SvmUtility svmUtility;

	/**
	 * Injected as a lazy proxy, so the real bean is resolved on first use; only the two delete
	 * methods call it, to read a policy together with its object count.
	 */
	@Autowired
	@Lazy
	private QOSPolicyUtil qosPolicyUtil;

	/**
	 * Used for in-place updates of the qosPolicies array inside Svm documents (push, positional
	 * set, pull) instead of loading and saving whole documents.
	 */
	private final MongoTemplate mongoTemplate;

	@Autowired
	public QOSPolicyServiceImpl(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}

	@Override
	public QosPolicy getQOSPolicyById(String svmUUID, String UUID) throws URISyntaxException, Exception {

		logger.info("getQOSPolicyById: Service layer: start");
		logger.info("getQOSPolicyById: Service layer: svmUUID " + svmUUID + " QosPolicyUUID " + UUID);
		Svm svm = null;
		// The not-found exception thrown inside this try is caught by its own clause and rethrown
		// unchanged, which keeps the generic catch below from turning it into
		// DBOperationFailedException; every other repository error does become
		// DBOperationFailedException.
		try {
			svm = ontapSVMRepository.findByuuid(svmUUID);
			if (null == svm) {
				logger.error(messagesLoadConfig.getMessage("svm.not.found"));
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
						"svm.uuid");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error(messagesLoadConfig.getMessage("svm.not.found"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
					"svm.uuid");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer:End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),
					"svm.uuid");
		}
		String clusterid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend;
		// Any failure while resolving the backend, whatever its cause, is reported to the caller
		// as a missing cluster entry.
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svm.getClusterUuid(), authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"/api/cluster");
		}
		// The ONTAP call is not wrapped, so its exceptions reach the caller as thrown; the policy
		// is read live from ONTAP, not from Mongo.
		com.soltevo.storage.ontap.model.QosPolicy qosPolicy = qOSPolicyOntapOperations
				.getQOSPolicyById(storageBackend, UUID);
		QosPolicy qosPolicyEntity = new QosPolicy();
		// The mapper fills the new entity in place, tagging it with the cluster UUID taken from
		// the SVM.
		qOSPolicyMapper.ontapToEntitymapper(clusterid, qosPolicy, qosPolicyEntity);
		logger.info("getQOSPolicyById: Service layer: end");
		return qosPolicyEntity;

	}

	@Override
	public QosPolicy modifyQOSPolicyById(String svmUUID, String UUID, QosPolicy qosPolicy)
			throws URISyntaxException, Exception {

		logger.info("modifyQOSPolicyById: Service layer: start");
		logger.info("modifyQOSPolicyById: Service layer: svmUUID" + svmUUID + "QosPolicyUUID" + UUID);
		logger.debug("modifyQOSPolicyById: Service layer: RequestBody" + qosPolicy);
		// Clears uuid, objectCount and clusterUUID from the request body so caller-supplied values
		// for them don't reach the ONTAP modify call; the policy to change is identified only by
		// the UUID argument.
		qosPolicy.setUuid(null);
		qosPolicy.setObjectCount(null);
		qosPolicy.setClusterUUID(null);
		Svm svm;
		try {
			svm = ontapSVMRepository.findByuuid(svmUUID);
			if (null == svm) {
				logger.error(messagesLoadConfig.getMessage("svm.not.found"));
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
						"svm.uuid");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error(messagesLoadConfig.getMessage("svm.not.found"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
					"svm.uuid");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer:End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),
					"svm.uuid");
		}
		String clusterid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterid, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"/api/cluster");
		}
		com.soltevo.storage.ontap.model.QosPolicy ontapqosPolicy = qOSPolicyOntapOperations
				.modifyQOSPolicyById(storageBackend, UUID, qosPolicy);
		QosPolicy qosPolicyEntity = new QosPolicy();
		qOSPolicyMapper.ontapToEntitymapper(clusterid, ontapqosPolicy, qosPolicyEntity);
		// LUN values are refreshed from the entity mapped from ONTAP's response, so they reflect
		// what ONTAP returned rather than what the request asked for.
		updateLunsForUpdatedQosPolicy(qosPolicyEntity);
		// The positional $ operator sets the name only on the qosPolicies element whose uuid
		// matched the query; if the SVM document holds no such element nothing is updated.
		// Exceptions from this write are not wrapped and propagate as thrown.
		mongoTemplate.updateFirst(
				new Query().addCriteria(Criteria.where("uuid").is(svmUUID).and("qosPolicies.uuid").is(UUID)),
				new Update().set("qosPolicies.$.name", qosPolicyEntity.getName()), Svm.class);
		logger.info("modifyQOSPolicyById: Service layer: end");
		return qosPolicyEntity;
	}

	/**
	 * Loads every LUN whose policy group uuid equals the updated policy's uuid and rewrites its
	 * cached QoS fields, saving each LUN on its own. Max and min throughput are overwritten only
	 * when the fixed block and that limit are both present, with IOPS converted to double: a max
	 * of 5000 becomes 5000.0, while a null min leaves the stored min as it was. The policy group
	 * name is overwritten on every matched LUN; with no matches nothing is saved.
	 */
	private void updateLunsForUpdatedQosPolicy(QosPolicy qosPolicyEntity) {

		List<Lun> lunList = lunRepository.findByQosPolicyGroupUuid(qosPolicyEntity.getUuid());
		for (Lun lun : lunList) {
			if (null != qosPolicyEntity.getFixed() && null != qosPolicyEntity.getFixed().getMaxThroughputIops()) {
				lun.getQos().setMaxThroughput(qosPolicyEntity.getFixed().getMaxThroughputIops().doubleValue());
			}
			if (null != qosPolicyEntity.getFixed() && null != qosPolicyEntity.getFixed().getMinThroughputIops()) {
				lun.getQos().setMinThroughput(qosPolicyEntity.getFixed().getMinThroughputIops().doubleValue());
			}
			lun.getQos().setPolicyGroupName(qosPolicyEntity.getName());
			lunRepository.save(lun);
		}

	}

	@Override
	public QosPolicy createQOSPolicy(String svmUUID, QosPolicy qosPolicy) throws URISyntaxException, Exception {

		logger.info("createQOSPolicy: Service layer: start");
		logger.info("createQOSPolicy: Service layer: svmUUID" + svmUUID);
		logger.debug("createQOSPolicy: Service layer: RequestBody" + qosPolicy);
		// Identity and count fields from the request are cleared so ONTAP assigns them, and the
		// policy is bound to the SVM given in the path.
		qosPolicy.setClusterUUID(null);
		qosPolicy.setUuid(null);
		qosPolicy.setObjectCount(null);
		SvmConcise svmconcise = new SvmConcise();
		svmconcise.setUuid(svmUUID);
		qosPolicy.setSvm(svmconcise);
		// Forces capacityShared to false; the request must carry a fixed block, because getFixed()
		// is dereferenced here before any lookup runs.
		qosPolicy.getFixed().setCapacityShared(false);
		// fetching clusterId from db with offhead svmUUID
		Svm svm;
		try {
			svm = ontapSVMRepository.findByuuid(svmUUID);
			if (null == svm) {
				logger.error(messagesLoadConfig.getMessage("svm.not.found"));
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
						"svm.uuid");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error(messagesLoadConfig.getMessage("svm.not.found"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
					"svm.uuid");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer:End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),
					"svm.uuid");
		}
		String clusterid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterid, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"/api/cluster");
		}
		// The policy is created on ONTAP first; the Mongo record below is built from ONTAP's
		// reply, so the stored uuid is the one ONTAP generated.
		com.soltevo.storage.ontap.model.QosPolicy qosPolicyOntap = qOSPolicyOntapOperations
				.createQOSPolicy(storageBackend, qosPolicy);

		// The copy kept on the Svm document holds only uuid and name; limits and object counts are
		// always read back from ONTAP.
		com.soltevo.storage.mongo.model.QosPolicy qosPolicyDB = new com.soltevo.storage.mongo.model.QosPolicy();
		qosPolicyDB.setUuid(qosPolicyOntap.getUuid());
		qosPolicyDB.setName(qosPolicyOntap.getName());

		try {
			// push appends to the qosPolicies array of the SVM document with the matching uuid
			// without checking for an existing entry with the same uuid.
			mongoTemplate.updateFirst(
					new Query().addCriteria(Criteria.where("uuid").is(svmUUID)),
					new Update().push("qosPolicies", qosPolicyDB), Svm.class);
		} catch (Exception ex) {
			logger.error("Unable to save QoS details in the database : " + ex.getMessage());
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("resource.could.not.be.saved", "QoS Policy", ex.getMessage()),
					"QoS Policy");
		}
		QosPolicy qosPolicyEntity = new QosPolicy();
		// The mapper also returns the entity it filled, which is assigned back here.
		qosPolicyEntity = qOSPolicyMapper.ontapToEntitymapper(clusterid, qosPolicyOntap, qosPolicyEntity);
		// Writes the SVM UUID from the request onto the mapped entity's svm reference in place of
		// whatever value the mapper set; the mapped entity must already have an svm object for
		// this call.
		if (svmUUID != null) {
			qosPolicyEntity.getSvm().setUuid(svmUUID);
		}
		logger.info("createQOSPolicy: Service layer: end");
		return qosPolicyEntity;
	}

	@Override
	public void deleteQOSPolicy(String svmUUID, String UUID)
			throws URISyntaxException, StorageServiceGenericException, Exception {

		logger.info("deleteQOSPolicy: Service layer: start");
		logger.info("deleteQOSPolicy: Service layer: svmUUID " + svmUUID + " QosPolicyUUID" + UUID);
		Svm svm;
		try {
			svm = ontapSVMRepository.findByuuid(svmUUID);
			if (null == svm) {
				logger.error(messagesLoadConfig.getMessage("svm.not.found"));
				throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
						"svm.uuid");
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error(messagesLoadConfig.getMessage("svm.not.found"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("svm.not.found"),
					"svm.uuid");
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.operation.failed") + "  Service Layer:End");
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed"),
					"svm.uuid");
		}
		String clusterid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend = null;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterid, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"/api/cluster");
		}
		// The policy is read through qosPolicyUtil so its objectCount is available; a null result
		// means ONTAP has no such policy and ends in DataNotFoundException.
		com.soltevo.storage.ontap.model.QosPolicy qosPoicy = qosPolicyUtil.getQosPolicy(null, svmUUID, UUID);
		if (null != qosPoicy) {
			// Deletion happens only when no objects use the policy: a count of 0 deletes from
			// ONTAP and then from Mongo, while a count of 2 throws StorageServiceGenericException
			// and touches neither.
			if (qosPoicy.getObjectCount() == 0) {
				logger.debug("QOSPolicyService: DeleteQosPoicy: qos poic attached with 0 objects, so deleting it");
				qOSPolicyOntapOperations.deleteQOSPolicy(storageBackend, UUID);
				// Pulling with the document {uuid: UUID} removes every qosPolicies element whose
				// uuid field equals UUID, whatever its name.
				Map<String, String> qosPolicyUuid = new HashMap<>();
				qosPolicyUuid.put("uuid", UUID);
				// removing the QoS Policy from the Svm document
				try {
					mongoTemplate.updateFirst(
							new Query().addCriteria(Criteria.where("uuid").is(svmUUID)),
							new Update().pull("qosPolicies", qosPolicyUuid), Svm.class);
				} catch (Exception ex) {
					logger.error("Unable to update QoS details in the database : " + ex.getMessage());
					throw new DBOperationFailedException(
							messagesLoadConfig.getMessage("resource.could.not.be.saved", "QoS Policy", ex.getMessage()),
							"QoS Policy");
				}
			} else {

				throw new StorageServiceGenericException(
						"QOS Policy attached with some object, Unable to Delete it", "QOSPolicy");
			}
		} else {
			logger.error("QOS Policy Not Found for UUID: " + UUID);
			throw new DataNotFoundException("QosPolicy Not found", "qosPolicies");
		}
		logger.info("deleteQOSPolicy: Service layer: end");

	}

	@Override
	public QosPolicyResponse getALLQOSPolicies(String svmUUID, Map<String, Object> params) throws Exception {

		logger.info("getALLQOSPolicies: Service layer: start");
		logger.info("getALLQOSPolicies: Service layer: svmUUID" + svmUUID);
		Svm svm = null;
		// Unlike the other SVM-scoped methods, validation of the SVM UUID and the database lookup
		// are handed to svmUtility; the returned Svm only supplies the cluster UUID.
		svmUUID = svmUtility.validateSvmUuid(svmUUID);
		svm = svmUtility.getSvmFromDB(svmUUID, svm);

		String clusterid = svm.getClusterUuid();
		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterid, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"/api/cluster");
		}
		// Caller params go to ONTAP unchanged; the backend passed in is the cluster's.
		com.soltevo.storage.ontap.model.QosPolicyResponse qosPolicyResponse = qOSPolicyOntapOperations
				.getAllQOSPolicyById(storageBackend, params);
		QosPolicyResponse qosPolicyResponseEntity = new QosPolicyResponse();

		List<QosPolicy> qosPolicyList = new ArrayList<>();
		for (com.soltevo.storage.ontap.model.QosPolicy record : qosPolicyResponse.getRecords()) {
			QosPolicy qosPolicyEntity = new QosPolicy();
			qOSPolicyMapper.ontapToEntitymapper(clusterid, record, qosPolicyEntity);
			qosPolicyList.add(qosPolicyEntity);
		}
		qosPolicyResponseEntity.setRecords(qosPolicyList);
		// numRecords is the size of the mapped list, so it always equals the number of records
		// returned.
		qosPolicyResponseEntity.setNumRecords(qosPolicyList.size());

		logger.info("getALLQOSPolicies: Service layer: end");
		return qosPolicyResponseEntity;
	}

	@Override
	public QosPolicyResponse getALLQOSPoliciesSB(String clusterUUID, Map<String, Object> params) throws Exception {

		logger.info("getALLQOSPolicies: Service layer: start");
		logger.info("getALLQOSPolicies: Service layer: clusterUUID: " + clusterUUID);

		StorageBackendMapModel storageBackend;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterUUID, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"/api/cluster");
		}
		com.soltevo.storage.ontap.model.QosPolicyResponse qosPolicyResponse = qOSPolicyOntapOperations
				.getAllQOSPolicyById(storageBackend, params);
		QosPolicyResponse qosPolicyResponseEntity = new QosPolicyResponse();

		// When ONTAP returns no response object, an empty QosPolicyResponse is returned with
		// records and numRecords left unset rather than an error.
		if (Objects.nonNull(qosPolicyResponse)) {
			List<QosPolicy> qosPolicyList = new ArrayList<>();
			for (com.soltevo.storage.ontap.model.QosPolicy record : qosPolicyResponse.getRecords()) {
				QosPolicy qosPolicyEntity = new QosPolicy();
				qOSPolicyMapper.ontapToEntitymapper(clusterUUID, record, qosPolicyEntity);
				qosPolicyList.add(qosPolicyEntity);
			}
			qosPolicyResponseEntity.setRecords(qosPolicyList);
			qosPolicyResponseEntity.setNumRecords(qosPolicyList.size());
		}
		logger.info("getALLQOSPolicies: Service layer: end");
		return qosPolicyResponseEntity;
	}

	@Override
	public void deleteQOSPolicySB(String clusterUUID, String uuid)
			throws URISyntaxException, StorageServiceGenericException, Exception {

		logger.info("deleteQOSPolicy: Service layer: start");
		logger.info("deleteQOSPolicy: Service layer: clusterUUID: " + clusterUUID + " QosPolicyUUID: " + uuid);
		StorageBackendMapModel storageBackend = null;
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterUUID, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.CLUSTER);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("db.resource.entry.missing"),
					"cluster");
		}
		com.soltevo.storage.ontap.model.QosPolicy qosPoicy = qosPolicyUtil.getQosPolicySB(null, clusterUUID, uuid);
		if (null != qosPoicy) {
			// Unlike the SVM-scoped delete, a policy still in use is only logged and no exception
			// is thrown; ONTAP deletion happens only for a count of 0.
			if (qosPoicy.getObjectCount() == 0) {
				logger.debug("QOSPolicyService: DeleteQosPoicy: qos policy attached with 0 objects, so deleting it");
				qOSPolicyOntapOperations.deleteQOSPolicy(storageBackend, uuid);
			} else {
				logger.error("QOS Policy attached with some object, Unable to Delete it");
			}
			// The Mongo entry is pulled whether or not ONTAP deleted the policy, so the local
			// record disappears even for a policy still attached to objects.
			Map<String, String> qosPolicyUuid = new HashMap<>();
			qosPolicyUuid.put("uuid", uuid);
			// removing the QoS Policy from the Svm document
			try {
				// The query finds the SVM by the policy uuid inside its qosPolicies array;
				// updateFirst changes at most one Svm document, the first that contains it.
				mongoTemplate.updateFirst(
						new Query().addCriteria(Criteria.where("qosPolicies.uuid").is(uuid)),
						new Update().pull("qosPolicies", qosPolicyUuid), Svm.class);
			} catch (Exception ex) {
				logger.error("Unable to update QoS details in the database : " + ex.getMessage());
				throw new DBOperationFailedException(
						messagesLoadConfig.getMessage("resource.could.not.be.saved", "QoS Policy", ex.getMessage()),
						"QoS Policy");
			}
		} else {
			logger.error("QOS Policy Not Found for UUID: " + uuid);
			throw new DataNotFoundException("QosPolicy Not found", "qosPolicies");
		}
		logger.info("deleteQOSPolicy: Service layer: end");
	}
}
