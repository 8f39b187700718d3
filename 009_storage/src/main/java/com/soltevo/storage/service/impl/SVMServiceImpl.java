/*
 * Serves read requests for storage VMs by loading Svm documents from MongoDB and converting them
 * into the service model. Documents come either from a query built from params or from a
 * repository lookup by uuid, or by cluster uuid plus name. Each converted record is enriched in
 * the same order: the mapper builds the model, getSupportedProtocols fills the protocol list from
 * the stored flags, and getSVMStatus resolves a status from the tenant's storage backend records.
 * Query errors become DBOperationFailedException, absent single records become
 * DBResourceEntryMissingException, and mapping errors are re-raised as MappingException with a
 * localized message.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendStatusEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.model.StorageBackendStatus;
import com.soltevo.storage.model.SupportedProtocols;
import com.soltevo.storage.model.SvmResponse;
import com.soltevo.storage.mongo.mapper.SvmMapper;
import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.SVMService;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendStatusReasonUtil;
import com.soltevo.storage.util.StorageBackendStatusUtil;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * Spring registers this under the bean name svmService, so other beans can select it by that name.
 */
@Service("svmService")
public class SVMServiceImpl implements SVMService {

    private static final Logger logger = LogManager.getLogger(SVMServiceImpl.class);

    /**
     * Used only by the single-record lookups getSVMByUUID and getSVMByName; the list methods query
     * through mongoTemplate instead.
     */
    @Autowired
    private SVMRepository ontapSVMRepository;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private Mapper mapper;

    /**
     * Supplies the tenant ID that scopes every storage backend lookup in getSVMStatus.
     */
    @Autowired
    AuthorizationUtil authUtil;

    /**
     * Injected query builder used by getSVMStatus; getAllSVMs and getSVMsByClusterUuid create
     * their own local QueryUtil instead.
     */
    @Autowired
    private QueryUtil queryUtil;

    @Autowired
    StorageBackendStatusUtil storageBackendStatusUtil;

    @Autowired
    StorageBackendStatusReasonUtil storageBackendStatusReasonUtil;

    /**
     * The qualifier picks the SvmMapper bean named DbSvmMapper, which turns Mongo Svm documents
     * into the service-model Svm.
     */
    @Autowired
    @Qualifier("DbSvmMapper")
    SvmMapper dbSvmMapper;

    private final MongoTemplate mongoTemplate;

    /**
     * MongoTemplate arrives through the constructor, so the final field is set before any method
     * runs; the other collaborators are field-injected.
     */
    @Autowired
    public SVMServiceImpl(MongoTemplate mongoTemplate) {
        this.mongoTemplate = mongoTemplate;
    }

    /**
     * Returns every Svm document matching the filters in params, each enriched with protocols and
     * status. params must be non-null because its toString is logged before the query is built. An
     * empty match yields a response with zero records, not an error.
     */
    @Override
    public SvmResponse getAllSVMs(Map<String, Object> params) throws Exception {
        logger.info("getAllSVMs: Service Layer: Start");
        logger.debug("getAllSVMs: Service Layer: params " + params.toString());

        List<Svm> svms = new ArrayList<>();
        QueryUtil queryUtil = new QueryUtil();

        Query query = new Query();
        queryUtil.generateQueryUtility(query, params);
        try {
            // Any exception from the find is wrapped in DBOperationFailedException, with the
            // underlying message appended to the localized text.
            svms = mongoTemplate.find(query, Svm.class);
            logger.debug("getAllSVMs: Service Layer: response from db " + svms);
        } catch (Exception ex) {
            logger.error("getAllSVMs: Service Layer: end: records not found ");
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
        }

        List<com.soltevo.storage.model.Svm> listSVMResponse = new ArrayList<>();
        for (Svm svm : svms) {
            // A MappingException aborts the whole call at the first bad document.
            // DBOperationFailedException from getSVMStatus is not caught here and propagates
            // unchanged.
            try {
                com.soltevo.storage.model.Svm svmResponse = this.dbSvmMapper.toServiceModel(svm);
                // Overwrites whatever the mapper produced with the list derived from the
                // document's protocol flags.
                svmResponse.setSupportedProtocols(getSupportedProtocols(svm));
                // Each record costs up to two backend queries in getSVMStatus: one for the SVM
                // uuid and one for its cluster uuid.
                StorageBackendStatus status = getSVMStatus(svm);
                if (null != status) {
                    svmResponse.setStatus(status);
                }
                listSVMResponse.add(svmResponse);
            } catch (MappingException ex) {
                logger.error("getAllSVMs:  Service Layer: end: records not found ");
                throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "storage VM"));
            }
        }

        SvmResponse sVMsListResponse = new SvmResponse();
        // Equals the number of documents found, since a mapping failure throws instead of skipping
        // the record.
        sVMsListResponse.setNumRecords(listSVMResponse.size());
        sVMsListResponse.setRecords(listSVMResponse);
        logger.debug("getAllSVMs:Service Layer End: " + listSVMResponse);
        return sVMsListResponse;
    }

    /**
     * Runs the same find, map and enrich pipeline as getAllSVMs, with the Mongo query built from
     * params.
     */
    @Override
    public SvmResponse getSVMsByClusterUuid(String clusterUuid, Map<String, Object> params) throws Exception {
        logger.info("getSVMsByClusterUuid: Service Layer Start clusterUuid:" + clusterUuid);
        List<Svm> svms = new ArrayList<>();
        Query query = new Query();
        QueryUtil queryUtil = new QueryUtil();
        queryUtil.generateQueryUtility(query, params);
        logger.debug("getSVMsByClusterUuid: SVM Service:GET All SvmsByCluster: body " + params.toString());
        try {
            svms = mongoTemplate.find(query, Svm.class);
            logger.debug("getSVMsByClusterUuid: SVM Service:GET All SvmsByCluster: body " + svms);
        } catch (Exception ex) {
            logger.error("getSVMsByClusterUuid:  Service Layer: end: records not found ");
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
        }

        List<com.soltevo.storage.model.Svm> listSVMResponse = new ArrayList<>();
        for (Svm svm : svms) {
            try {
                com.soltevo.storage.model.Svm svmResponseDTO = this.dbSvmMapper.toServiceModel(svm);
                svmResponseDTO.setSupportedProtocols(getSupportedProtocols(svm));
                StorageBackendStatus status = getSVMStatus(svm);
                if (null != status) {
                    svmResponseDTO.setStatus(status);
                }

                listSVMResponse.add(svmResponseDTO);
            } catch (MappingException ex) {
                logger.error("getSVMsByClusterUuid: Service Layer End ,cannot map db object to model object");
                throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "storage VM"));
            }
        }

        SvmResponse responseDTO = new SvmResponse();
        responseDTO.setNumRecords(listSVMResponse.size());
        responseDTO.setRecords(listSVMResponse);

        logger.info("getSVMsByClusterUuid: Service Layer End clusterUuid" + clusterUuid);
        return responseDTO;
    }

    /**
     * Looks up one SVM by uuid through the repository and returns it enriched, or throws
     * DBResourceEntryMissingException when nothing matches.
     */
    @Override
    public com.soltevo.storage.model.Svm getSVMByUUID(String svmUUID) throws Exception {
        logger.info("getSVMByUUID: Service Layer Start uuid:" + svmUUID);
        com.soltevo.storage.model.Svm svmResponseDTO = null;

        Svm dbSVM;
        try {
            dbSVM = ontapSVMRepository.findByuuid(svmUUID);
            logger.info("getSVMByUUID: DB Response:" + dbSVM);
            logger.debug("getSVMByUUID: Service Layer SvmByUuid:" + svmUUID + " in db " + (dbSVM != null));
            if (dbSVM == null) {
                logger.error("getSVMByUUID:  Service Layer: end: svm uuid not found ");
                // The dedicated catch below must stay ahead of the generic one; otherwise this
                // not-found exception would be reported as DBOperationFailedException.
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("getSVMByUUID:  Service Layer: end: svm uuid not found ");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            
        } catch (Exception ex) {
            // Any other repository failure, including runtime errors, becomes
            // DBOperationFailedException carrying the original message.
            logger.error("getSVMByUUID:  Service Layer: end: records not found ");
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
        }

        try {
            // dbSVM is non-null here, because every path where it is null or unassigned has thrown
            // above.
            svmResponseDTO = this.dbSvmMapper.toServiceModel(dbSVM);
            svmResponseDTO.setSupportedProtocols(getSupportedProtocols(dbSVM));
            StorageBackendStatus status = getSVMStatus(dbSVM);
            if (null != status) {
                svmResponseDTO.setStatus(status);
            }
        } catch (MappingException ex) {
            logger.error("getSVMByUUID: Service Layer End ,cannot map db object to model object");
            throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "storage VM"));
        }

        logger.info("getSVMByUUID: Service Layer Response:" + svmResponseDTO);
        logger.info("getSVMByUUID: Service Layer End uuid:" + svmUUID);
        return svmResponseDTO;
    }

    /**
     * Same flow as getSVMByUUID, but the repository match is on both cluster uuid and name, so an
     * SVM name is resolved only within the given cluster.
     */
    @Override
    public com.soltevo.storage.model.Svm getSVMByName(String clusterUuid, String svmName) throws Exception {
        logger.info("getSVMByName: Service Layer Start , clusterUuid:" + clusterUuid + " name:" + svmName);
        com.soltevo.storage.model.Svm svmResponseDTO = null;

        Svm dbSVM = null;
        try {
            dbSVM = ontapSVMRepository.findByclusterUuidAndName(clusterUuid, svmName);
            logger.debug("getSVMByName: Service Layer SvmByName:" + svmName + " in db " + (dbSVM != null));
            if (dbSVM == null) {
                logger.error("getSVMByName:  Service Layer: end: svm name not found ");
                // The separate catch below rethrows this as a not-found error, so the generic
                // catch does not turn it into a database failure.
                throw new DBResourceEntryMissingException(
                        messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            }
        } catch (DBResourceEntryMissingException ex) {
            logger.error("getSVMByName:  Service Layer: end: svm name not found ");
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("getSVMByName:  Service Layer: end: records not found ");
            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "svm");
        }
        try {
            svmResponseDTO = this.dbSvmMapper.toServiceModel(dbSVM);
            svmResponseDTO.setSupportedProtocols(getSupportedProtocols(dbSVM));
            StorageBackendStatus status = getSVMStatus(dbSVM);
            if (null != status) {
                svmResponseDTO.setStatus(status);
            }
        } catch (MappingException ex) {
            logger.error("getSVMByName: Service Layer End ,cannot map db object to model object");
            throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "storage VM"));
        }

        logger.info("getSVMByName: Service Layer End , clusterUuid:" + clusterUuid + " name:" + svmName);
        return svmResponseDTO;
    }

    /**
     * Turns the stored protocol flags into enum values in a fixed order: NFS3, NFS41, ISCSI, FCP,
     * NVME_TCP, NVME_FC. Boolean.TRUE.equals treats a null flag as false, and a null protocol
     * object gives an empty list, never null. Example: nfs3 true and iscsi true, with every other
     * flag false or null, give [NFS3, ISCSI].
     */
    private List<SupportedProtocols> getSupportedProtocols(Svm svm) {
        List<SupportedProtocols> supportedProtocols = new ArrayList<>();

        if (null != svm.getProtocol()) {
            if (Boolean.TRUE.equals(svm.getProtocol().getNfs3())) {
                supportedProtocols.add(SupportedProtocols.NFS3);
            }

            if (Boolean.TRUE.equals(svm.getProtocol().getNfs41())) {
                supportedProtocols.add(SupportedProtocols.NFS41);
            }

            if (Boolean.TRUE.equals(svm.getProtocol().getIscsi())) {
                supportedProtocols.add(SupportedProtocols.ISCSI);
            }

            if (Boolean.TRUE.equals(svm.getProtocol().getFcp())) {
                supportedProtocols.add(SupportedProtocols.FCP);
            }

            if (Boolean.TRUE.equals(svm.getProtocol().getNvmeTcp())) {
                supportedProtocols.add(SupportedProtocols.NVME_TCP);
            }

            if (Boolean.TRUE.equals(svm.getProtocol().getNvmeFc())) {
                supportedProtocols.add(SupportedProtocols.NVME_FC);
            }
        }

        return supportedProtocols;
    }
    
    /**
     * Picks the first source that applies: a backend registered for the SVM uuid; otherwise, if
     * the SVM has a cluster, the cluster's backend when its status is not HEALTHY; otherwise the
     * SVM document's own status. Every backend lookup is filtered by the caller's tenant ID.
     * Returns a new StorageBackendStatus unless a lookup throws; its value and reasons stay unset
     * when no source yields a status string.
     */
    private StorageBackendStatus getSVMStatus(Svm svm) throws Exception {

        StorageBackendStatus status = new StorageBackendStatus();
        String svmStatus = null;
        List<String> statusReason = new ArrayList<>();

        String tenantID = authUtil.getTenantId();

        Query query = new Query();
        Map<String, Object> params = new HashMap<>();
        // tenantID stays in params for the cluster fallback query too, because only storageID is
        // overwritten later.
        params.put("metadata.tenantID", tenantID);
        params.put("storageID", svm.getUuid());
        logger.debug("getSVMStatus: params:" + params);
        query = queryUtil.generateQueryUtility(query, params);

        StorageBackend backend;
        try {
            // A null result is not an error; it leads to the cluster fallback below when the SVM
            // has a cluster.
            backend = mongoTemplate.findOne(query, StorageBackend.class);
            logger.debug("getSVMStatus: storage backend:" + backend);
        } catch (Exception ex) {
            logger.error("getSVMStatus: Exception while fetching storage backend: {}", ex.getMessage());

            throw new DBOperationFailedException(
                    messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                    "Storage Backend");
        }

        if (backend != null) {

            logger.debug("getSVMStatus: found svm uuid {} as storage backend for tenant id {}", svm.getUuid(),
                    tenantID);

            // A backend without a status yields a null value here, so the final block leaves
            // status empty instead of consulting the cluster or the SVM document.
            svmStatus = (backend.getStatus() == null ? null : backend.getStatus().getValue());
            statusReason = (backend.getStatus() == null ? null : backend.getStatus().getReasons());
        } else if (null != svm.getCluster()) {

            // no backend registered for the SVM itself, fall back to its cluster's backend
            params.put("storageID", svm.getCluster().getUuid());
            // A fresh Query is built so the SVM uuid criterion from the first lookup is not
            // carried into the cluster lookup.
            query = new Query();
            query = queryUtil.generateQueryUtility(query, params);

            StorageBackend parentBackend;
            try {
                parentBackend = mongoTemplate.findOne(query, StorageBackend.class);
                logger.debug("getSVMStatus: parent storage backend:" + parentBackend);
            } catch (Exception ex) {
                logger.error("getSVMStatus: Exception while fetching parent storage backend: {}", ex.getMessage());

                throw new DBOperationFailedException(
                        messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                        "Storage Backend");
            }

            if (null == parentBackend) {

                // With no cluster backend either, the status stored on the SVM document is
                // reported.
                svmStatus = (svm.getStatus() == null ? null : svm.getStatus().getValue());
                statusReason = (svm.getStatus() == null ? null : svm.getStatus().getReasons());
            } else {
                logger.debug(
                        "getSVMStatus: found parent storage backend for svm uuid {} as storage backend for tenant id {}",
                        svm.getUuid(), tenantID);

                if (null != parentBackend.getStatus()) {
                    // A HEALTHY cluster does not mask the SVM, so its own status is reported; any
                    // other cluster value overrides it. Example: a cluster backend whose value is
                    // not HEALTHY, with reasons R, gives the SVM that value and R, whatever the
                    // SVM document holds.
                    if (parentBackend.getStatus().getValue().equals(StorageBackendStatusEnumeration.HEALTHY.value())) {

                        svmStatus = (svm.getStatus() == null ? null : svm.getStatus().getValue());
                        statusReason = (svm.getStatus() == null ? null : svm.getStatus().getReasons());
                    } else {

                        svmStatus = (parentBackend.getStatus() == null ? null
                                : parentBackend.getStatus().getValue());
                        statusReason = (parentBackend.getStatus() == null ? null
                                : parentBackend.getStatus().getReasons());
                    }
                } else {

                    // A cluster backend without a status is treated like a healthy one, so the
                    // SVM's own status is used.
                    svmStatus = (svm.getStatus() == null ? null : svm.getStatus().getValue());
                    statusReason = (svm.getStatus() == null ? null : svm.getStatus().getReasons());
                }
            }
        }

        // fromValue converts the stored string into the enum. Reasons are copied only together
        // with a value, so a null status string leaves both unset.
        if (svmStatus != null) {
            status.setValue(StorageBackendStatus.ValueEnum.fromValue(svmStatus));
            status.setReasons(statusReason);
        }
        logger.info("getSVMStatus: returning status={} for svm uuid={}", status.toString(), svm.getUuid());
        return status;
    }
}
