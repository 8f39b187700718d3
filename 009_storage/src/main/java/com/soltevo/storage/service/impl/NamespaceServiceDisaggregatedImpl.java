/*
 * Creates and deletes NVMe namespaces on the ONTAP backend that serves an SVM for the caller's
 * tenant, and keeps a MongoDB copy of each namespace it creates. Creation looks up the backend,
 * turns any requested throughput limits into a QoS policy group, creates the namespace remotely,
 * and then saves the result with up to three attempts. Deletion removes the namespace remotely
 * first and removes the database record only after that succeeds. Both public operations override
 * NamespaceServiceImpl, which receives most of the same collaborators.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.mongo.mapper.NvmeNamespaceMapper;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.operations.NVMeNamespacesOperations;
import com.soltevo.storage.ontap.operations.NVMeSubsystemMapOperations;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageErrorConstants;
import com.soltevo.storage.util.StorageObjectsUpdateUtility;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, which a qualifier must use to inject this implementation
 * by name.
 */
@Service("NvmeNamespaceServiceDisaggregated")
public class NamespaceServiceDisaggregatedImpl extends NamespaceServiceImpl {

	private static final Logger logger = LogManager.getLogger(NamespaceServiceDisaggregatedImpl.class);
	/**
	 * Used only by applyQos, to read the SVM name that the QoS policy lookup needs.
	 */
	private final SvmUtility svmUtility;

	private StorageBackendMapUtility sbMapUtil;
	private AuthorizationUtil authUtil;

	/**
	 * Three mappers share a simple name and are told apart by package; in this class only this
	 * MongoDB one is called, in saveNamespaceToDb.
	 */
	private NvmeNamespaceMapper nvmeNamespaceMapper;
	private com.soltevo.storage.mapper.NvmeNamespaceMapper nvmeNamespaceStorageMapper;
	private com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper nvmeNamespaceOntapMapper;
	private NVMeNamespacesOperations namespaceOperations;
	private NVMeSubsystemMapOperations nvmeSubsystemMapOperations;
	private QueryUtil queryUtil;
	private MongoTemplate mongoTemplate;
	private MessagesLoadConfig messagesLoadConfig;
	private Environment env;

	private StorageObjectsUpdateUtility volumeUpdateUtility;
	private QOSPolicyUtil qosPolicyUtil;
	private StorageErrorConstants errorConstants;

	@Autowired
	public NamespaceServiceDisaggregatedImpl(
			StorageBackendMapUtility sbMapUtil,
			AuthorizationUtil authUtil,
			QueryUtil queryUtil,
			MongoTemplate mongoTemplate,
			MessagesLoadConfig messagesLoadConfig,
			NvmeNamespaceMapper nvmeNamespaceMapper,
			NVMeNamespacesOperations namespaceOperations,
			NVMeSubsystemMapOperations nvmeSubsystemMapOperations,
			Environment env,
			com.soltevo.storage.mapper.NvmeNamespaceMapper nvmeNamespaceStorageMapper,
			com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper nvmeNamespaceOntapMapper,
			StorageObjectsUpdateUtility volumeUpdateUtility,
			QOSPolicyUtil qosPolicyUtil,
			StorageErrorConstants errorConstants,
			DBResourceFetcher dbResourceFetcher,
			SvmUtility svmUtility) {

		// The superclass gets twelve of the collaborators; the QoS policy utility, error constants
		// and SVM utility are kept only in this subclass.
		super(sbMapUtil, authUtil, queryUtil, mongoTemplate, messagesLoadConfig, nvmeNamespaceMapper, namespaceOperations, nvmeSubsystemMapOperations, env, nvmeNamespaceStorageMapper, nvmeNamespaceOntapMapper, volumeUpdateUtility);

		this.sbMapUtil = sbMapUtil;
		this.authUtil = authUtil;
		this.nvmeNamespaceMapper = nvmeNamespaceMapper;
		this.nvmeNamespaceStorageMapper = nvmeNamespaceStorageMapper;
		this.nvmeNamespaceOntapMapper = nvmeNamespaceOntapMapper;
		this.namespaceOperations = namespaceOperations;
		this.nvmeSubsystemMapOperations = nvmeSubsystemMapOperations;
		this.queryUtil = queryUtil;
		this.mongoTemplate = mongoTemplate;
		this.messagesLoadConfig = messagesLoadConfig;
		this.env = env;
		this.volumeUpdateUtility = volumeUpdateUtility;
		this.qosPolicyUtil = qosPolicyUtil;
		this.errorConstants = errorConstants;
		this.svmUtility = svmUtility;

	}

	/**
	 * Remote creation and the database save fail in different ways: ONTAP-side failures become
	 * StorageException, while save failures become DBOperationFailedException.
	 */
	@Override
	public NvmeNamespace createNamespace(NvmeNamespace namespace){

		try {
			namespace = createNamespace(namespace.getSvm().getUuid(), namespace);
		} catch(Exception e) {
			// Every failure from the private overload, including the missing-backend
			// StorageException, is rewrapped here, so callers always get CREATE_NAMESPACE_ERROR
			// with the inner message inserted.
			logger.error("createNamespace: encountered exception while creating namespace at ontap: {}", e.getMessage());
			throw new StorageException(
					messagesLoadConfig.getMessage("namespace.create.failed.error", e.getMessage()),
					"NVMe Namespace",
					StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_ERROR.getErrorCode());
		}

		// Runs outside the try, so a save failure is not reported as a create error; the namespace
		// already exists on ONTAP at this point and nothing here removes it.
		saveNamespaceToDb(namespace);
		return namespace;
	}

	/**
	 * Makes at most three save attempts: after failures with retryCount 0 and 1 it sleeps and
	 * loops, and a third failure with retryCount 2 throws. The caller ignores the returned value,
	 * which is the unchanged input.
	 */
	private NvmeNamespace saveNamespaceToDb(NvmeNamespace namespace) {

		boolean isRetry = false;
		int retryCount = 0;
		com.soltevo.storage.mongo.model.NvmeNamespace dbNamespace = null;
		do {
			try {
				dbNamespace = nvmeNamespaceMapper.toDbModel(namespace);
				logger.debug("saveNamespaceToDb: saving namespace to DB: {}", dbNamespace);
				mongoTemplate.save(dbNamespace);
				isRetry = false;
			} catch (Exception e) {
				isRetry = true;
				logger.error("saveNamespaceToDb: encountered exception while creating namespace at DB: {}", e.getMessage());
				// On the final failure, a document that got as far as having a uuid is removed
				// before the exception is thrown.
				if(retryCount > 1) {
					if(dbNamespace != null && dbNamespace.getUuid() != null)
						mongoTemplate.remove(dbNamespace);

					throw new DBOperationFailedException(
							messagesLoadConfig.getMessage("db.operation.failed.save", "NVMe Namespace"),
							"NVMe Namespace");
				}

				try {
					// Delay is read from a property on each retry; a missing or non-numeric value
					// makes parseLong throw, which is logged, and the retry then runs at once.
					Thread.sleep(Long.parseLong(env.getProperty("namespace.map.time.to.sleep")));
				} catch(Exception ex) {
					logger.error("saveNamespaceToDb: failed to sleep. Continuing retries: {}", ex.getMessage());
				}
			}

		}while(isRetry && retryCount++ < 2);

		return namespace;
	}


	/**
	 * Returns the ONTAP response rather than the input, so the uuid and other server-assigned
	 * fields come from the backend.
	 */
	private NvmeNamespace createNamespace(String svmUUID, NvmeNamespace namespace) throws Exception {
	    logger.info("createNamespace: service layer start: " + namespace);

	    StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

	    if(storageBackend==null) {
	        logger.error("createNamespace: Failed to fetch storageBackend details required for making ontap connection.");
	        throw new StorageException(
	                messagesLoadConfig.getMessage("storage.backend.id.not.reachable", svmUUID),
	                "_svm_",
	                StorageErrorConstants.ErrorConstants.STORAGE_BACKEND_NOT_REACHABLE_ERROR.getErrorCode()
	        );
	    }

	    namespace.setName(namespace.getName());
	    // The request is sent without any subsystem mapping, even if the caller supplied one.
	    if (namespace.getSubsystemMap() != null) {
	        namespace.setSubsystemMap(null);
	    }

		// Runs before the remote call because it replaces the namespace's QoS with one that names
		// the policy group the request must carry.
		applyQos (svmUUID, namespace);

	    NvmeNamespace namespaceResponse = namespaceOperations.createNamespaceAsync(storageBackend.getRestConnectionDetails(), namespace);

		// A response without a uuid counts as a failure, since that uuid is the key of the saved
		// document.
		if (namespaceResponse == null || namespaceResponse.getUuid() == null) {
			logger.error("createNamespace: failed to create namespace successfully. Received null value: {}", namespaceResponse);
			throw new StorageException(
					messagesLoadConfig.getMessage(  "namespace.create.failed.error",
                    "Received null value for namespace/uuid field."),
					"NVMe Namespace",
					StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_ERROR.getErrorCode());
		}

		// Copies the requested limits back onto the response. For example, a request with max 500
		// and no min leaves the response QoS with max 500 and min 0 after applyQos.
		if (namespace.getQos() != null && namespaceResponse.getQos() != null) {
			namespaceResponse.getQos().setMaxThroughput(namespace.getQos().getMaxThroughput());
			namespaceResponse.getQos().setMinThroughput(namespace.getQos().getMinThroughput());
		}

	    logger.info("createNamespace: service layer end with: {}", namespaceResponse);
	    return namespaceResponse;
	}

	/**
	 * Does nothing when there is no QoS or neither throughput is set; otherwise it finds or
	 * creates a matching policy on the SVM and rewrites the namespace's QoS to point at it.
	 */
	private void applyQos (String svmUuid, NvmeNamespace ns) throws Exception {

		try {
			if (null == ns.getQos() || (null == ns.getQos().getMaxThroughput() &&
					null == ns.getQos().getMinThroughput())) {
				logger.info("applyQos: No QOS to apply for the namespace: {}", ns);
				return;
			}

			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setUuid(svmUuid);

			Svm svm = svmUtility.getSvmByUuid(svmUuid);
			// The SVM is read by uuid only to get its name, which the policy lookup needs along
			// with the uuid.
			svmConcise.setName(svm.getName());

			// A missing bound becomes 0, so a request with only min 100 asks for a policy with max
			// 0 and min 100.
			Long maxThroughput = null != ns.getQos().getMaxThroughput() ? ns.getQos().getMaxThroughput() : 0L;
			Long minThroughput = null != ns.getQos().getMinThroughput() ? ns.getQos().getMinThroughput() : 0L;

			QosPolicy qosPolicy = qosPolicyUtil.checkExistingAndCreateNewQosPolicy(svmConcise, maxThroughput.doubleValue(),
					minThroughput.doubleValue());

			QoS qos = new QoS();
			qos.setPolicyGroupName(qosPolicy.getName());
			qos.setPolicyGroupUuid(qosPolicy.getUuid());
			qos.setMaxThroughput(maxThroughput);
			qos.setMinThroughput(minThroughput);

			// Replaces the caller's QoS object as a whole, so only the policy group name, uuid and
			// the two bounds remain.
			ns.setQos(qos);
		} catch(Exception e) {
			// Logged and rethrown unchanged; the public createNamespace wraps it as a create
			// error.
			logger.error("applyQos: encountered error: ", e);
			throw e;
		}
	}

	@Override
	public void deleteNamespaceById(
			String svmId,
			String namespaceId,
			String subsystemId)
			throws Exception {

		logger.info("deleteNamespaceById: Service Layer start");

		StorageBackendMapModel storageBackend;
		// Any exception from the lookup is reported as a DB operation failure for "Storage Backend".
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(svmId, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		} catch (Exception ex) {
			logger.error("deleteNamespaceById: exception while getStorageBackend: {}", ex.getMessage());
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed"), "Storage Backend");
		}

		if(storageBackend==null) {
			logger.error("deleteNamespaceById: Failed to fetch storageBackend details required for making ontap connection.");
			throw new StorageException(
					messagesLoadConfig.getMessage("storage.backend.id.not.reachable", svmId),
					"_svm_",
					StorageErrorConstants.ErrorConstants.STORAGE_BACKEND_NOT_REACHABLE_ERROR.getErrorCode());
		}

		try {
			// Only a FeignException leads to the subsystem-map cleanup; any other exception from
			// this call propagates with no cleanup and no database change.
			namespaceOperations.deleteNamespaceByIDAsync( storageBackend.getRestConnectionDetails(),namespaceId);
		} catch (FeignException ex) {
			logger.error("deleteNamespaceById: failed to delete namespace : {}", ex.getMessage());
			logger.info("deleteNamespaceById: Attempting to delete the subsystem map from Namespace");
			try {
				// A best-effort removal of the namespace's subsystem mapping; its failures are
				// only logged, so the delete error below is still the one thrown.
				nvmeSubsystemMapOperations.deleteSubsystemFromNamespace(storageBackend.getRestConnectionDetails(), subsystemId, namespaceId);
			} catch (Exception e) {
				logger.error("deleteNamespaceById: failed to delete subsystem from namespace : " + e.getMessage());
			}
			// The database record is kept when the remote delete fails.
			throw new StorageServiceGenericException(
					messagesLoadConfig.getMessage("namespace.delete.failed.error", ex.getMessage()), "NVMe Namespace");
		}
		// Runs only after the remote delete returns without an exception; the method is inherited
		// from NamespaceServiceImpl.
		removeNamespaceFromDB(svmId, namespaceId);
	}

}
