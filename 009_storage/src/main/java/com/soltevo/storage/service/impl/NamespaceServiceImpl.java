/*
 * Manages NVMe namespaces in two places: the records in MongoDB and the namespaces on the storage
 * backend, which it reaches through REST operation classes. Reads query MongoDB and convert each
 * record to the service model. Writes go to the backend first, and the MongoDB copy changes only
 * after the backend call succeeds. That copy is refreshed from a fresh backend read, patched with
 * subsystem map details, or removed. The class keeps no state of its own beyond its injected
 * collaborators, and createNamespace is left abstract for a subclass to supply.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.ResourceConflictException;
import com.soltevo.storage.exception.StorageException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mongo.mapper.NvmeNamespaceMapper;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.operations.NVMeNamespacesOperations;
import com.soltevo.storage.ontap.operations.NVMeSubsystemMapOperations;
import com.soltevo.storage.service.NvmeNamespaceService;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.service.model.NvmeSubsystemMap;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageErrorConstants;
import com.soltevo.storage.util.StorageObjectsUpdateUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.data.mongodb.core.FindAndReplaceOptions;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered under an explicit bean name, so a concrete subclass supplying createNamespace can be
 * told apart from other NvmeNamespaceService beans.
 */
@Service("NvmeNamespaceServiceDefault")
public abstract class NamespaceServiceImpl implements NvmeNamespaceService {
    private static final Logger logger = LogManager.getLogger(NamespaceServiceImpl.class);
    private StorageBackendMapUtility sbMapUtil;
    private AuthorizationUtil authUtil;
    /**
     * Three mappers share the simple name NvmeNamespaceMapper. This one turns MongoDB records into
     * service models, the storage mapper turns backend models into MongoDB records, and the ontap
     * mapper turns backend models into service models.
     */
    private NvmeNamespaceMapper nvmeNamespaceMongoMapper;
    private com.soltevo.storage.mapper.NvmeNamespaceMapper nvmeNamespaceStorageMapper;
    private com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper nvmeNamespaceOntapMapper;
    private NVMeNamespacesOperations namespaceOperations;
    private NVMeSubsystemMapOperations nvmeSubsystemMapOperations;
    private QueryUtil queryUtil;
    private MongoTemplate mongoTemplate;
    private MessagesLoadConfig messagesLoadConfig;
    /**
     * Starts a background refresh of the volume that holds a namespace once that namespace has
     * been modified.
     */
    private StorageObjectsUpdateUtility volumeUpdateUtility;

    @Autowired
    public NamespaceServiceImpl(StorageBackendMapUtility sbMapUtil, AuthorizationUtil authUtil, QueryUtil queryUtil,
                                MongoTemplate mongoTemplate, MessagesLoadConfig messagesLoadConfig,
                                NvmeNamespaceMapper nvmeNamespaceMapper,
                                NVMeNamespacesOperations namespaceOperations,
                                NVMeSubsystemMapOperations nvmeSubsystemMapOperations, Environment env,
                                com.soltevo.storage.mapper.NvmeNamespaceMapper nvmeNamespaceStorageMapper,
                                com.soltevo.storage.ontap.mapper.NvmeNamespaceMapper nvmeNamespaceOntapMapper,
                                final StorageObjectsUpdateUtility volumeUpdateUtility) {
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
        this.volumeUpdateUtility = volumeUpdateUtility;
    }

    @Override
    public List<NvmeNamespace> getAllNamespaces(Map<String, Object> params) {
        logger.info("getAllNamespaces: Service Layer start");
        List<com.soltevo.storage.mongo.model.NvmeNamespace> nvmeNamespaceRecords = new ArrayList<>();
        try {
            // The request params are turned into query criteria by queryUtil, so the caller
            // decides the filter fields.
            nvmeNamespaceRecords = mongoTemplate.find(queryUtil.generateQueryUtility(new Query(), params),
                    com.soltevo.storage.mongo.model.NvmeNamespace.class);
        } catch (DBResourceEntryMissingException ex) {
            // A missing-entry failure is rethrown with a localized message, and any other failure
            // becomes DBOperationFailedException, so raw driver errors never leave this method.
            logger.error("namespaceServiceImpl: getAllNamespaces: No data found in the db:   Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig
                    .getMessage("resource.not.found.in.db", "NVMe Namespace"), "NVMe Namespace");
        } catch (Exception ex) {
            logger.error(
                    "namespaceServiceImpl: getAllNamespaces: exception: " + ex.getMessage() + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig
                    .getMessage("db.operation.failed"), "NVMe Namespace");
        }
        List<NvmeNamespace> nvmeNamespaces = new ArrayList<>();
        for (com.soltevo.storage.mongo.model.NvmeNamespace nvmeNamespace : nvmeNamespaceRecords) {
            NvmeNamespace namespace = nvmeNamespaceMongoMapper.toServiceModel(nvmeNamespace);
            nvmeNamespaces.add(namespace);
        }
        logger.info("getAllNamespaces: Service Layer end: " + nvmeNamespaces);
        return nvmeNamespaces;
    }

    @Override
    public NvmeNamespace getNamespaceById(Map<String, Object> params) {
        logger.info("getNamespaceById: Service Layer start");
        List<NvmeNamespace> listOfNvmeNamespaces = getAllNamespaces(params);
        if (CollectionUtils.isEmpty(listOfNvmeNamespaces)) {
            logger.error("namespaceServiceImpl: getNamespaceById: No data found in the db:   Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig
                    .getMessage("resource.not.found.in.db", "NVMe Namespace"), "NVMe Namespace");
        }
        if (listOfNvmeNamespaces.size() > 1) {
            logger.error("namespaceServiceImpl: getNamespaceById: multiple.resources.found.in.db:   Service Layer:End");
            throw new ResourceConflictException(messagesLoadConfig
                    .getMessage("multiple.resources.found.in.db", "NVMe Namespace"), "NVMe Namespace");
        }
        NvmeNamespace response = listOfNvmeNamespaces.get(0);
        logger.info("getNamespaceById: Service Layer end");
        return response;
    }

    @Override
    public NvmeNamespace modifyNamespaceById(String svmUuid, String uuid,
                                             NvmeNamespace nvmeNamespaceServiceRequest) throws Exception {
        logger.info("modifyNamespaceById: Service Layer start for namespace uuid: {}", uuid);
        logger.debug("modifyNamespaceById: svm: " + svmUuid);
        List<Svm> svm;
        try {
            // The missing-SVM exception thrown inside this try is caught by the first handler and
            // rethrown with the same message. Any other lookup failure becomes
            // DBOperationFailedException with the driver message appended.
            svm = mongoTemplate.find(new Query().addCriteria(Criteria.where("uuid").is(svmUuid)), Svm.class);
            if (null == svm || CollectionUtils.isEmpty(svm)) {
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("modifyNamespaceById: ServiceLayer: unable to get svm details from the db :" + ex.getMessage()
                    + " Service Layer: End");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("modifyNamespaceById: ServiceLayer: unable to connect to the db :" + ex.getMessage()
                    + " Service Layer: End");
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
        }
        // Only the first matching SVM is used, and the tenant comes from the current authorization
        // context to resolve the backend connection.
        StorageBackendMapModel storageBackend =
                sbMapUtil.getStorageBackendDetail(svm.get(0).getUuid(), authUtil.getTenantId(),
                        StorageBackendScopeEnumeration.SVM);
        // This lookup is scoped by both namespace uuid and SVM uuid, so a namespace with the same
        // uuid under another SVM does not count as existing.
        List<com.soltevo.storage.mongo.model.NvmeNamespace> existingNamespace =
                mongoTemplate.find(new Query().addCriteria(Criteria.where("uuid").is(uuid).and("svm.uuid").is(svmUuid))
                        , com.soltevo.storage.mongo.model.NvmeNamespace.class);
        logger.debug("modifyNamespaceById: ServiceLayer: existingNamespace Info: {}", existingNamespace);
        com.soltevo.storage.ontap.model.NvmeNamespace ontapNamespace = null;
        com.soltevo.storage.mongo.model.NvmeNamespace dbNamespace;
        NvmeNamespace nvmeNamespaceResponse;
        try {
            // The emptiness check sits inside the try so its DataNotFoundException reaches the
            // dedicated handler below and is rethrown unchanged.
            if (CollectionUtils.isEmpty(existingNamespace)) {
                logger.error("modifyNamespaceById: ServiceLayer:" + messagesLoadConfig
                        .getMessage("namespace.not.found", uuid));
                throw new DataNotFoundException(messagesLoadConfig
                        .getMessage("namespace.not.found", uuid), "NVMe Namespace");
            }
            namespaceOperations.modifyNamespaceById(storageBackend, uuid, nvmeNamespaceServiceRequest);
            // The backend is re-read after the modify call, so server-side values such as the
            // resulting size end up in the record.
            ontapNamespace =
                    namespaceOperations.getNamespaceById(storageBackend.getRestConnectionDetails(), uuid);
            // The storage mapper receives no existing record here, so the stored document is built
            // entirely from the backend response.
            dbNamespace = nvmeNamespaceStorageMapper.mapToDbModel(ontapNamespace, null);
            nvmeNamespaceResponse = nvmeNamespaceOntapMapper.toServiceModel(ontapNamespace);
            try {
                Query query = new Query();
                query.addCriteria(Criteria.where("uuid").is(dbNamespace.getUuid()));
                query.addCriteria(Criteria.where("svm.uuid").is(dbNamespace.getSvm().getUuid()));
                // The upsert replaces the document that matches uuid and SVM uuid, or inserts one
                // if none exists. This keeps the database aligned even when the record disappeared
                // between the earlier lookup and now.
                FindAndReplaceOptions options = new FindAndReplaceOptions().upsert();
                dbNamespace = mongoTemplate.findAndReplace(query, dbNamespace, options);
            } catch (DuplicateKeyException ex) {
                // A duplicate key is logged here and rethrown. The outer handler then logs it
                // again as a failed modification.
                logger.error("NVMeNameSpacesOpertions: getNamespaceById: Namespace for uuid {} " +
                        "already exists in database.", dbNamespace.getUuid());
                throw ex;
            }
            // Trigger an asynchronous update of the namespace's volume
            if(nvmeNamespaceResponse != null && nvmeNamespaceResponse.getVolume() != null
            && nvmeNamespaceResponse.getVolume().getUuid() != null)
                volumeUpdateUtility.doVolumeUpdateAsync(svmUuid, nvmeNamespaceResponse.getVolume().getUuid());
        } catch (DataNotFoundException dnfe) {
            logger.error(
                    "modifyNamespaceById: ServiceLayer: DataNotFoundException for namespace with uuid: " + uuid + " " +
                            "reason: " + dnfe.getLocalizedMessage() + " Service Layer: End", dnfe);
            throw dnfe;
        } catch (Exception ex) {
            // Every other failure is logged with the namespace.not.resized message and rethrown as
            // the original exception, not wrapped.
            logger.error("modifyNamespaceById: ServiceLayer: " + messagesLoadConfig
                    .getMessage("namespace.not.resized", uuid, ex.getMessage()) + " Service Layer: End", ex);
            throw ex;
        }
        logger.info("modifyNamespaceById: Service Layer end");
        return nvmeNamespaceResponse;
    }

    @Override
    public abstract NvmeNamespace createNamespace(NvmeNamespace param);

    @Override
    public NvmeSubsystemMap createNamespaceSubsystemMapping(String svmUUID, String namespaceUUID, String subsystemUUID) throws Exception {
        List<NvmeSubsystemMap> subsystemMaps = null;
        try {
            logger.info("createNamespaceSubsystemMapping: service layer start.");
            StorageBackendMapModel storageBackend =
                    sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
                            StorageBackendScopeEnumeration.SVM);
            // A null backend detail means no connection can be made, and the else branch turns
            // that into a StorageException.
            if (null != storageBackend) {
                subsystemMaps = nvmeSubsystemMapOperations.createNvmeSubsystemMap(storageBackend.getRestConnectionDetails(), svmUUID, namespaceUUID, subsystemUUID);
                // Exactly one map must come back. Both null and a list of two or more are treated
                // as failure, so get(0) below is reached only for a single result.
                if (null == subsystemMaps || subsystemMaps.size() != 1) {
                    logger.error("createNamespaceSubsystemMapping: failed to create namespace successfully. " +
                            "Received null value: ", subsystemMaps);
                    throw new StorageException(messagesLoadConfig.getMessage("namespace.map.failed.error",
                            "Received null value for namespace/uuid field."), "NVMe Namespace",
                            StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_MAP_ERROR.getErrorCode());
                }
                try {
                    logger.info("createNamespaceSubsystemMapping: update namespace with subsystem map details start.");
                    NvmeSubsystemMap map = subsystemMaps.get(0);
                    // Only four fields of the returned map are written into the nested
                    // subsystemMap of the record. The rest of the document is left unchanged.
                    Update update = new Update();
                    update.set("subsystemMap.anagrpid", map.getAnagrpid());
                    update.set("subsystemMap.nsid", map.getNsid());
                    update.set("subsystemMap.subsystem.uuid", map.getSubsystem().getUuid());
                    update.set("subsystemMap.subsystem.name", map.getSubsystem().getName());
                    Map<String, Object> params = new HashMap<>();
                    params.put("uuid", namespaceUUID);
                    // The record is matched by namespace uuid alone, not by SVM uuid.
                    mongoTemplate.findAndModify(queryUtil.generateQueryUtility(new Query(), params), update,
                            com.soltevo.storage.mongo.model.NvmeNamespace.class);
                } catch (Exception e) {
                    logger.error("createNamespaceSubsystemMapping: updating namespace collection with mapping details " +
                            "encountered error: ", e.getMessage());
                    throw e;
                }
            } else {
                logger.error("createNamespaceSubsystemMapping: Failed to fetch storageBackend details " +
                        "required for making ontap connection.");
                throw new StorageException(messagesLoadConfig.getMessage("storage.backend.id.not.reachable",
                        svmUUID), "_svm_",
                        StorageErrorConstants.ErrorConstants.CREATE_NAMESPACE_MAP_ERROR.getErrorCode());
            }
        } catch (Exception e) {
            logger.error("createNamespaceSubsystemMapping: encountered error: {}", e.getMessage());
            mongoTemplate.remove(new Query().addCriteria(Criteria.where("uuid")
                            .is(namespaceUUID)),
                    com.soltevo.storage.mongo.model.NvmeNamespace.class);
            throw e;
        }
        logger.info("createNamespaceSubsystemMapping: service layer end.");
        // subsystemMaps is non-null and holds one entry here, because every path that leaves it
        // otherwise throws first.
        return subsystemMaps.get(0);
    }

    @Override
    public void deleteNamespaceById(String svmId, String namespaceId, String subsystemId) throws Exception{
        logger.info("deleteNamespaceById: Service Layer start");
        StorageBackendMapModel storageBackend;
        try {
            storageBackend =
                    sbMapUtil.getStorageBackendDetail(svmId, authUtil.getTenantId(),
                            StorageBackendScopeEnumeration.SVM);
        } catch (Exception ex) {
            // Any failure while resolving the backend becomes DBOperationFailedException before
            // the backend is contacted.
            logger.error("deleteNamespaceById: exception while getStorageBackend: " + ex.getMessage()
                    + "  Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig
                    .getMessage("db.operation.failed"), "Storage Backend");
        }
        try {
            namespaceOperations.deleteNamespaceByID(storageBackend.getRestConnectionDetails(), namespaceId);
        } catch(FeignException ex) {
            logger.error("deleteNamespaceById: failed to delete namespace : " + ex.getMessage());
            logger.info("Attempting to delete the subsystem map from Namespace");
            try{
            // As a follow-up, the subsystem mapping is removed from the namespace. A failure here
            // is only logged, so the exception thrown below is always the delete failure.
            nvmeSubsystemMapOperations.deleteSubsystemFromNamespace(storageBackend.getRestConnectionDetails(),
                    subsystemId, namespaceId);
            }
            catch (Exception e) {
                logger.error("deleteNamespaceById: failed to delete subsystem from namespace : " + e.getMessage());
            }
            // This exception is thrown even when the mapping removal succeeded, so
            // removeNamespaceFromDB is never reached after a failed backend delete.
            throw new StorageServiceGenericException(messagesLoadConfig
                    .getMessage("namespace.delete.failed.error", ex.getMessage()), "NVMe Namespace");

        }
        removeNamespaceFromDB(svmId, namespaceId);
    }

    /**
     * Removes only the record that matches both the namespace uuid and the SVM uuid. This is
     * narrower than the uuid-only cleanup in createNamespaceSubsystemMapping. Any failure is
     * reported as DBOperationFailedException.
     */
    void removeNamespaceFromDB(String svmId, String namespaceId) {
        try {
            logger.info("removeNamespaceFromDB: Service Layer start");
            Map<String, Object> params = new HashMap<>();
            params.put("uuid", namespaceId);
            params.put("svm.uuid", svmId);
            mongoTemplate.remove(queryUtil.generateQueryUtility(new Query(), params),
                    com.soltevo.storage.mongo.model.NvmeNamespace.class);
        } catch (Exception ex) {
            logger.error("removeNamespaceFromDB: exception while deleting Namespace in DB: {}", ex.getMessage());
            throw new DBOperationFailedException(messagesLoadConfig
                    .getMessage("db.operation.failed"), "NVMe Namespace");
        }
        logger.info("removeNamespaceFromDB: Service Layer end");
    }

}
