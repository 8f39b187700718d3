/*
 * Creates an NVMe namespace in both the Mongo database and the storage backend, and rolls back
 * when a step fails. The public createNamespace first saves a database entry built from the
 * request. It then passes the request to the private createNamespace, which resolves the backend
 * connection for the SVM and tenant, adjusts the name and sends the create call. The namespace the
 * backend returns is saved again, with up to three attempts; if every attempt fails, the backend
 * namespace and the first entry are removed. The first save comes before the backend call because
 * a backend failure is undone by deleting that entry.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.StorageException;
import com.soltevo.storage.mongo.mapper.NvmeNamespaceMapper;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.ontap.operations.NVMeNamespacesOperations;
import com.soltevo.storage.ontap.operations.NVMeSubsystemMapOperations;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageErrorConstants;
import com.soltevo.storage.util.StorageObjectsUpdateUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * Overrides only the public createNamespace of NamespaceServiceImpl; deleteNamespaceById, used
 * here for rollback, is inherited from the parent.
 */
@Service("NvmeNamespaceServiceUnified")
public class NamespaceServiceUnifiedImpl extends NamespaceServiceImpl {

	private static final Logger logger = LogManager.getLogger(NamespaceServiceUnifiedImpl.class);

	private StorageBackendMapUtility sbMapUtil;
	private AuthorizationUtil authUtil;

	/**
	 * The Mongo mapper converts the service model into a database document for both saves in
	 * createNamespace.
	 */
	private NvmeNamespaceMapper nvmeNamespaceMongoMapper;
	private com.soltevo.storage.mapper.NvmeNamespaceMapper nvmeNamespaceStorageMapper;
	private com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper nvmeNamespaceOntapMapper;
	private NVMeNamespacesOperations namespaceOperations;
	private NVMeSubsystemMapOperations nvmeSubsystemMapOperations;
	private QueryUtil queryUtil;
	private MongoTemplate mongoTemplate;
	private MessagesLoadConfig messagesLoadConfig;
	private Environment env;
	private StorageObjectsUpdateUtility volumeUpdateUtility;
	@Autowired
	private StorageErrorConstants errorConstants;

	/**
	 * Passes every collaborator to the parent and keeps its own reference to each; errorConstants
	 * is filled by field injection instead.
	 */
	@Autowired
	public NamespaceServiceUnifiedImpl(StorageBackendMapUtility sbMapUtil, AuthorizationUtil authUtil,
			QueryUtil queryUtil, MongoTemplate mongoTemplate, MessagesLoadConfig messagesLoadConfig,
			NvmeNamespaceMapper nvmeNamespaceMapper, NVMeNamespacesOperations namespaceOperations,
			NVMeSubsystemMapOperations nvmeSubsystemMapOperations, Environment env,
			com.soltevo.storage.mapper.NvmeNamespaceMapper nvmeNamespaceStorageMapper,
			com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper nvmeNamespaceOntapMapper,
			StorageObjectsUpdateUtility volumeUpdateUtility) {
		super(sbMapUtil, authUtil, queryUtil, mongoTemplate, messagesLoadConfig, nvmeNamespaceMapper,
				namespaceOperations, nvmeSubsystemMapOperations, env, nvmeNamespaceStorageMapper, nvmeNamespaceOntapMapper,
				volumeUpdateUtility);

		this.sbMapUtil = sbMapUtil;
		this.authUtil = authUtil;
		this.nvmeNamespaceMongoMapper = nvmeNamespaceMapper;
		this.nvmeNamespaceStorageMapper = nvmeNamespaceStorageMapper;
		this.nvmeNamespaceOntapMapper = nvmeNamespaceOntapMapper;
		this.namespaceOperations = namespaceOperations;
		this.nvmeSubsystemMapOperations = nvmeSubsystemMapOperations;
		this.queryUtil = queryUtil;
		this.mongoTemplate = mongoTemplate;
		this.messagesLoadConfig = messagesLoadConfig;
		this.env = env;
		this.volumeUpdateUtility = volumeUpdateUtility;
	}

	/**
	 * Returns the namespace as the backend created it, not the request object. Throws
	 * DBOperationFailedException if the first save fails, and StorageException if the backend call
	 * fails or all three later saves fail.
	 */
	@Override
	public NvmeNamespace createNamespace(NvmeNamespace namespace)  {
		com.soltevo.storage.mongo.model.NvmeNamespace dbNamespace = null;
		int retryCount = 0;

		// create namespace entity at db
		try {
			// If this save fails, nothing is sent to the backend, so there is nothing to undo.
			dbNamespace = nvmeNamespaceMongoMapper.toDbModel(namespace);
			dbNamespace = mongoTemplate.save(dbNamespace);
		} catch (Exception e) {
			logger.error("createNamespace: encountered exception while persisting in db: ", e);
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed.save", "NVMe Namespace"), "NVMe Namespace", e);
		}

		try {
			// create namespace in backend
			namespace = createNamespace(namespace.getSvm().getUuid(), namespace);
		} catch (Exception e) {
			logger.error("createNamespace: encountered exception while creating namespace at ontap: {}", e.getMessage());
			// remove the namespace entry saved before the backend call
			try {
				// A failed removal is only logged, so the caller still gets the backend error and
				// not the cleanup error.
				mongoTemplate.remove(dbNamespace);
			} catch (Exception ex) {
				logger.error("createNamespace: failed to remove namespace entry from db: {}", ex.getMessage());
			}
			throw new StorageException(
					messagesLoadConfig.getMessage("namespace.create.failed.error", e.getMessage()),
					"NVMe Namespace", StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_ERROR.getErrorCode());
		}

		// Kept because dbNamespace is reassigned in the loop, while rollback needs the entry saved
		// before the backend call and its SVM uuid.
		com.soltevo.storage.mongo.model.NvmeNamespace firstDbNamespace = dbNamespace;
		// Trace: retryCount starts at 0. The first failure sleeps, then the condition sees 0 < 2
		// and moves the count to 1. The second failure sleeps and moves it to 2. The third failure
		// finds 2 > 1 and rolls back, so there are at most three saves and two waits.
		do {
			try {
				String id = namespace.getUuid();

				// The backend uuid is set on the freshly mapped document, so the stored entry
				// carries the identifier the backend assigned.
				dbNamespace = nvmeNamespaceMongoMapper.toDbModel(namespace);
				dbNamespace.setUuid(id);
				dbNamespace = mongoTemplate.save(dbNamespace);
				break;
			} catch (Exception e) {
				logger.error("createNamespace: encountered exception while creating namespace at DB: ", e.getMessage());

				// if this is our last try, rollback and throw exception.
				if (retryCount > 1) {
					// remove the namespace created at the backend; a failure of that is only logged
					try {
						// Uses the SVM uuid of the first entry and the uuid of the namespace the
						// backend created; the third argument is passed as null.
						deleteNamespaceById(firstDbNamespace.getSvm().getUuid(), namespace.getUuid(), null);
					} catch (Exception ex) {
						logger.error("createNamespace: failed to remove namespace from backend: {}", ex.getMessage());
					}
					// remove the namespace entry saved before the backend call
					if (firstDbNamespace != null && firstDbNamespace.getUuid() != null) {
						mongoTemplate.remove(firstDbNamespace);
					}

					throw new StorageException(
							messagesLoadConfig.getMessage("namespace.create.failed.error", e.getMessage()),
							"NVMe Namespace", StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_ERROR.getErrorCode());
				}

				try {
					// wait namespace.map.time.to.sleep milliseconds before retrying
					Thread.sleep(Long.parseLong(env.getProperty("namespace.map.time.to.sleep")));
				} catch (Exception ex) {
					logger.error("createNamespace: failed to sleep. Continuing retries: ", ex.getMessage());
				}
			}
		} while (retryCount++ < 2);

		logger.info("createNamespace: service layer end. Returning: " + namespace);
		return namespace;
	}

	/**
	 * Modifies the passed namespace object (its name and subsystem map) before sending it. Throws
	 * StorageException when no backend is found for the SVM and tenant, or when the backend
	 * returns no uuid.
	 */
	private NvmeNamespace createNamespace(String svmUUID, NvmeNamespace namespace) throws Exception {
		logger.info("createNamespace: service layer start: " + namespace);

		// get storage backend for svm
		StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(
				svmUUID, authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);

		// if connection details could not be fetched, report error
		if(storageBackend == null) {
			logger.error("createNamespace: Failed to fetch storageBackend details required for making ontap connection.");
			throw new StorageException(messagesLoadConfig.getMessage("storage.backend.id.not.reachable", svmUUID),
					"_svm_", StorageErrorConstants.ErrorConstants.STORAGE_BACKEND_NOT_REACHABLE_ERROR.getErrorCode());
		}

		// if a volume is given, fetch it from the flex volume collection and prefix the namespace name with its path
		if(namespace.getVolume() != null && namespace.getVolume().getUuid() != null) {
			// The flex volume collection is queried with the uuid as the only parameter. For a
			// volume named vol1 and a namespace named ns1, the name sent becomes /vol/vol1/ns1; if
			// no volume matches, the name is sent unchanged.
			Map<String, Object> params = new HashMap<>();
			params.put("uuid", namespace.getVolume().getUuid());

			FlexVolume vol = mongoTemplate.findOne(queryUtil.generateQueryUtility(new Query(), params), FlexVolume.class);

			if(vol != null) {
				String name = "/vol/" + vol.getName() + "/" + namespace.getName();
				namespace.setName(name);
			}

		}

		// subsystem map is not sent when creating the namespace
		if(namespace.getSubsystemMap() != null) {
			namespace.setSubsystemMap(null);
		}
		namespace = namespaceOperations.createNamespace(storageBackend.getRestConnectionDetails(), namespace);

		// A missing uuid also counts as failure, because the caller saves and rolls back by that
		// uuid.
		if(namespace == null || namespace.getUuid() == null) {
			logger.error("createNamespace: failed to create namespace successfully. Received null value: ", namespace);
			// throw exception
			throw new StorageException(
					messagesLoadConfig.getMessage("namespace.create.failed.error", "Received null value for namespace/uuid field."),
					"NVMe Namespace", StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_ERROR.getErrorCode());
		}

		logger.info("createNamespace: service layer end: " + namespace);
		return namespace;
	}

}
