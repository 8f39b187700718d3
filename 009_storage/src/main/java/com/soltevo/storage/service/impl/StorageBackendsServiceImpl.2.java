package com.soltevo.storage.service.impl;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.data.StorageBackendStatusEnumeration;
import com.soltevo.storage.data.StorageBackendStatusReasonEnumeration;
import com.soltevo.storage.discovery.SVMStorageBackendDiscovery;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mapper.StorageBackendONTAPDBMapper;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.mongo.mapper.MetroclusterDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.MetaData;
import com.soltevo.storage.mongo.model.StorageBackendStatus;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.Version;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.validator.StorageBackendValidator;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

    private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

    private final StorageBackendRepository storageBackendRepository;
    private final ClusterRepository ontapClusterRepository;
    private final SVMRepository ontapSVMRepository;
    private final StorageBackendONTAPDBMapper storageBackendONTAPDBMapper;
    private final MessagesLoadConfig messagesLoadConfig;
    private final MongoTemplate mongoTemplate;
    private final AuthorizationUtil authUtil;
    private final StorageBackendMapUtility sbMapUtil;
    private final SVMStorageBackendDiscovery svmSBDiscovery;
    private final StorageURIAppenderUtil storageUriAppenderUtil;
    private final StorageBackendValidator sbValidator;
    private MetroclusterDBMapper metroclusterDBMapper;

    @Override
    public StorageBackend addStorageBackend(StorageBackend storageBackend) throws Exception {

        logger.info("addStorageBackend: started storageBackend:");
        // check if storage backend port exist then get storage backend version and set storage backend details
        // if port does not exist throw error and return
        ONTAPRestConnectionDetails restConnectionDetails = new ONTAPRestConnectionDetails();
        // The port is checked before any connection is attempted; a missing port fails with
        // InvalidPropertyException naming "port".
        Long port = storageBackend.getPort();
        if (Objects.isNull(port)) {
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("invalid.port"), "port");
        }
        restConnectionDetails.setHostName(storageBackend.getHostname());
        restConnectionDetails.setPort(storageBackend.getPort());
        restConnectionDetails.setAuthHeader(sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword()));
        Version ontapClusterVersion = getONTAPClusterVersion(restConnectionDetails);
        // An unsupported version is rejected before this method writes anything to the database.
        if (isOntapVersionSupported(ontapClusterVersion)) {
            com.soltevo.storage.mongo.model.StorageBackend backendMongoModel;
            StorageBackendScopeEnumeration scope;
            Cluster clusterEntity = populateClusterDetails(restConnectionDetails);
            backendMongoModel = new com.soltevo.storage.mongo.model.StorageBackend();
            backendMongoModel.setHostname(storageBackend.getHostname());
            if (storageBackend.getSecurityCertificate() != null) {
                backendMongoModel.setSecurityCertificate(storageBackend.getSecurityCertificate());
            }
            logger.debug("addStorageBackend: Get backend  for backend: " + backendMongoModel);
            scope = getStorageBackendType(storageBackend, backendMongoModel);
            backendMongoModel.setType(scope.value());
            if (scope == StorageBackendScopeEnumeration.CLUSTER) {
                backendMongoModel.setName(clusterEntity.getName());
                backendMongoModel.setStorageID(clusterEntity.getUuid());
                // Metrocluster details are attached only for cluster scope and only when the
                // cluster reports one.
                MetroCluster metroCluster = getMetroClusterDetails(restConnectionDetails);
                if (null != metroCluster) {
                    clusterEntity.setMetrocluster(metroclusterDBMapper.toDbModel(metroCluster));
                }

            }

            try {
                // Duplicates are matched on storageID, not hostname, so the same storage reached
                // through another hostname is still found.
                List<com.soltevo.storage.mongo.model.StorageBackend> storageBackends = storageBackendRepository.findBystorageID(backendMongoModel.getStorageID());
                if (CollectionUtils.isNotEmpty(storageBackends)) {
                    for (com.soltevo.storage.mongo.model.StorageBackend sb : storageBackends) {
                        String tenantID = sb.getMetadata().getTenantID();
                        // Case 1: User attempts to add a Storage Backend from the
                        // vCenter UI - but the Storage Backend is already added via
                        // the VASA Provider Manager
                        if (Objects.isNull(tenantID) && Objects.nonNull(authUtil.getTenantId())) {
                            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("storage.backend.already.added.otv.manager",
                                    storageBackend.getHostname()), "Storage Backend");
                        }
                        // Case 2: User attempts to add a Storage Backend from the
                        // VASA Provider Manager - but the Storage Backend is already
                        // added via the vCenter UI
                        else if (Objects.nonNull(tenantID) && Objects.isNull(authUtil.getTenantId())) {
                            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("storage.backend.already.added.vcenter.ui",
                                    storageBackend.getHostname()), "Storage Backend");
                        }
                        // Case 3: User attempts to add a Storage Backend from the
                        // vCenter UI - and the Storage Backend already exists for the same tenant
                        // OR
                        // Case 4: User attempts to add a Storage Backend from the
                        // VASA Provider Manager - and the Storage Backend was already added via the VASA Provider Manager
                        else if (Objects.nonNull(tenantID) && Objects.nonNull(authUtil.getTenantId()) && tenantID.equals(authUtil.getTenantId())
                                || (Objects.isNull(tenantID) && Objects.isNull(authUtil.getTenantId()))) {
                            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("storage.backend.already.available",
                                    storageBackend.getHostname()), "Storage Backend");
                        }
                    }
                }
            } catch (InvalidRequestBodyException e) {
                logger.error("addStorageBackend: ServiceLayer : invalid request: " + e.getMessage() + "  Service Layer: Failed", e);
                throw e;
            } catch (Exception ex) {
                logger.error("addStorageBackend: ServiceLayer : unable to connect to the db : " + ex.getMessage() + "  Service Layer: Failed", ex);
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("storage.backend.addition.failed", ex.getMessage()), "Storage Backend");
            }

            if (scope == StorageBackendScopeEnumeration.SVM) {
                logger.debug("addStorageBackend: backend scope: " + scope);
                if (Objects.nonNull(clusterEntity)) {
                    // The cluster document is shared by SVM backends of that cluster, so it is
                    // saved only when not yet stored and an existing one is left as is.
                    Cluster clusterDBEntity = ontapClusterRepository.findByuuid(clusterEntity.getUuid());
                    if (Objects.isNull(clusterDBEntity)) {
                        ontapClusterRepository.save(clusterEntity);
                    }
                    setParentDetails(backendMongoModel, clusterEntity.getUuid(), authUtil.getTenantId());
                }
            } else {
                logger.debug("addStorageBackend: Call add cluster api: " + backendMongoModel);
                // A cluster-scope add always saves the cluster document, with ip and port taken
                // from this request.
                clusterEntity = populateClusterDetailforStorageBackend(restConnectionDetails, clusterEntity);
                clusterEntity.setIp(storageBackend.getHostname());
                clusterEntity.setPort(storageBackend.getPort());
                ontapClusterRepository.save(clusterEntity);
                logger.info("addStorageBackend: Backend added successfully");
            }
            logger.debug("addStorageBackend: Add backend creds to vault for: " + backendMongoModel);
            Boolean vaultUpdate = true;
            StorageBackendMapModel sbMap = sbMapUtil.putUtilityMap(backendMongoModel.getId(),
                    backendMongoModel.getStorageID(),
                    backendMongoModel.getParentID(),
                    backendMongoModel.getParentStorageID(),
                    backendMongoModel.getHostname(),
                    backendMongoModel.getPort(),
                    null,
                    scope,
                    storageBackend.getUsername(),
                    storageBackend.getPassword(),
                    vaultUpdate);

            backendMongoModel.setCredentialsID(sbMap.getCredentialId());

            // A new backend starts as UNKNOWN with the reason that discovery was not attempted;
            // nothing in this method changes that status afterwards.
            MetaData metadata = new MetaData();
            metadata.setTenantID(authUtil.getTenantId());
            // Stored as OffsetDateTime text, an ISO-8601 timestamp with zone offset.
            metadata.setCreateTime(OffsetDateTime.now().toString());
            backendMongoModel.setMetadata(metadata);
            backendMongoModel.setPort(storageBackend.getPort());
            StorageBackendStatus status = new StorageBackendStatus();
            status.setValue(StorageBackendStatusEnumeration.UNKNOWN.value());
            List<String> reason = new ArrayList<>();
            reason.add(StorageBackendStatusReasonEnumeration.STORAGE_DISOVERY_NOT_ATTEMPTED.value());
            status.setReasons(reason);
            backendMongoModel.setStatus(status);
            // Assign a newly generated uuid as the backend id
            backendMongoModel.setId(UUID.randomUUID().toString());
            // save storage backend
            logger.info("addStorageBackend: save storage backend");
            storageBackendRepository.save(backendMongoModel);
            logger.info("addStorageBackend: saved storage backend");
            // retrieve the saved storage in db for conversion
            com.soltevo.storage.mongo.model.StorageBackend backend = storageBackendRepository.findByhostnameAndTenantID(storageBackend.getHostname(),
                    authUtil.getTenantId());
            // Construct response object
            StorageBackend response = storageBackendONTAPDBMapper.ConvertDbModelToApiModel(backend, clusterEntity, sbMapUtil);
            //discover all svms under a backend
            logger.debug("addStorageBackend: Discover all svms under a backend: " + backendMongoModel);
            Map<String, Object> params = new HashMap<>();
            params.put("fields", DiscoveryConstants.ONTAP_VSERVER_QUERY_PARAMETERS);
            // Targets /api/svm/svms on the request's host and port, limited to the fields in
            // DiscoveryConstants.
            String baseStringURI = storageUriAppenderUtil.createURI(backendMongoModel.getHostname(),
                    storageBackend.getPort(), "/api/svm/svms");
            baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
            String authHeader = sbMapUtil.generateAuthHeader(storageBackend.getUsername(), storageBackend.getPassword());
            try {
                svmSBDiscovery.populatingSVMDetails(clusterEntity, authHeader, baseStringURI);
            } catch (Exception ex) {
                logger.error("addStorageBackend : Exception - " + ex.getMessage());
                // The backend document is removed so a failed discovery does not leave it
                // registered; the Cluster document saved above stays.
                storageBackendRepository.delete(backendMongoModel);
                throw new StorageServiceGenericException(messagesLoadConfig.getMessage("add.storage.backend.error",
                        storageBackend.getHostname(), ex.getLocalizedMessage()), "Storage Backend");
            }
            // For a cluster backend, SVM backends already registered for the discovered SVMs are
            // re-parented to it. With no tenant, every backend of each SVM is updated whatever its
            // tenant. With a tenant, only that tenant's backend is updated, and that lookup may
            // return null, hence the null check below.
            if (backendMongoModel.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
                logger.debug("addStorageBackend: Update parent details for svm backends");
                String parentId = backendMongoModel.getId();
                String tenantId = backendMongoModel.getMetadata().getTenantID();
                ArrayList<Svm> discoveredSvms = ontapSVMRepository.findByclusterUuid(clusterEntity.getUuid());
                for (Svm svm : discoveredSvms) {
                    List<com.soltevo.storage.mongo.model.StorageBackend> sbBackends = new ArrayList<>();
                    if (tenantId == null) {
                        sbBackends = storageBackendRepository.findBystorageID(svm.getUuid());
                    } else {
                        com.soltevo.storage.mongo.model.StorageBackend sbBackend = storageBackendRepository.findByStorageIDAndTenantID(svm.getUuid(), tenantId);
                        sbBackends.add(sbBackend);
                    }
                    if (CollectionUtils.isNotEmpty(sbBackends)) {
                        for (com.soltevo.storage.mongo.model.StorageBackend sb : sbBackends) {
                            if (sb != null) {
                                sb.setParentID(parentId);
                                storageBackendRepository.save(sb);
                            }
                        }
                    }
                }
            }
            // Push application logs to ONTAP asynchronously
            sbMapUtil.addApplicationLogsToOntapAsync(backendMongoModel.getHostname(),backendMongoModel.getPort(), authHeader, authUtil.getVcenterGuid());
            logger.info("addStorageBackend: finished response: " + response);
            return response;
        } else {
            logger.error("addStorageBackend: ONTAP version not supported.");
            throw new InvalidRequestBodyException(messagesLoadConfig.getMessage("invalid.cluster.version", "Storage Backend")
                    , "Storage Backend");
        }
    }

    /**
     * parentStorageID is always set to clusterUUID. The first stored backend for that cluster, in
     * list order, that has no tenant or belongs to tenantId becomes the parent. If none matches,
     * parentID is left unchanged. Every stored backend is expected to have non-null metadata.
     */
    public void setParentDetails(com.soltevo.storage.mongo.model.StorageBackend storageBackendResponse, String clusterUUID, String tenantId) throws Exception {
        logger.info("setParentDetails: Started");
        storageBackendResponse.setParentStorageID(clusterUUID);
        List<com.soltevo.storage.mongo.model.StorageBackend> parentDetails = storageBackendRepository.findBystorageID(clusterUUID);
        if (CollectionUtils.isNotEmpty(parentDetails)) {
            for (com.soltevo.storage.mongo.model.StorageBackend parentsb : parentDetails) {
                if (parentsb.getMetadata().getTenantID() == null) {
                    storageBackendResponse.setParentID(parentsb.getId());
                    logger.info("setParentDetails: Finished");
                    return;
                } else if (parentsb.getMetadata().getTenantID().equals(tenantId)) {
                    storageBackendResponse.setParentID(parentsb.getId());
                    break;
                }
            }
        }
        logger.info("setParentDetails: Finished");
    }

    @Override
    public void deleteStorageBackendByID(String id) throws Exception {
        logger.info("deleteStorageBackendByID: Started for id:" + id);
        com.soltevo.storage.mongo.model.StorageBackend backend = this.storageBackendRepository.findById(id);
        if (Objects.nonNull(backend)) {
            // Tenant ownership and running discovery are checked before anything is removed, so a
            // rejected delete changes nothing.
            sbValidator.validateTenant(backend, this.authUtil.getTenantId());
            sbValidator.validateDiscoveryRunning(backend.getStorageID(),
                    this.authUtil.getTenantId());
            // The count includes this backend itself. More than 1 means another tenant or the
            // manager still registers the same storage, so the shared SVM, cluster and discovered
            // data are kept and only this backend document is deleted below.
            Long backendswithSameStorageID = this.mongoTemplate.count(new Query()
                    .addCriteria(Criteria.where("storageID").is(backend.getStorageID())),
                    com.soltevo.storage.mongo.model.StorageBackend.class);
            if (backendswithSameStorageID > 1) {
                logger.info("deleteStorageBackendByID: Alternate StorageBackends with storage ID " + backend.getStorageID() + " exist. Hence Skipping deletion of entities");
            } else {
                // The type is compared case-insensitively; any type other than "svm" takes the
                // cluster removal path.
                if (backend.getType().equalsIgnoreCase("svm")) {
                    // Only an SVM backend without a parent backend removes its Svm entry; with a
                    // parent, the Svm entry is kept.
                    if (Objects.isNull(backend.getParentID())) {
                        this.mongoTemplate.remove(
                                new Query()
                                        .addCriteria(Criteria.where("uuid").is(backend.getStorageID())),
                                Svm.class);
                        Long sbCount = this.mongoTemplate.count(new Query()
                                .addCriteria(Criteria.where("storageID").is(backend.getParentStorageID())),
                                com.soltevo.storage.mongo.model.StorageBackend.class);
                        // Zero means no backend is registered for the parent cluster, so the
                        // Cluster document whose _id is that cluster uuid is removed as well.
                        if (sbCount == 0) {
                            this.mongoTemplate.remove(
                                    new Query()
                                            .addCriteria(Criteria.where("_id").is(backend.getParentStorageID())), Cluster.class);
                            logger.info("deleteStorageBackendByID: removed SVM and Cluster entry from db: SVM UUID {} : Cluster UUID: {}",
                                    backend.getStorageID(), backend.getParentStorageID());
                        } else {
                            logger.info("deleteStorageBackendByID: removed SVM entry from db: SVM UUID {}", backend.getStorageID());
                        }
                    }
                    logger.info("deleteStorageBackendByID: remove svm for StorageBackend:" + backend);
                    try {
                        if (Objects.isNull(backend.getParentID())) {
                            this.mongoTemplate.remove(
                                    new Query()
                                            .addCriteria(Criteria.where("uuid").is(backend.getStorageID())),
                                    Svm.class);
                            logger.debug("deleteStorageBackendByID: remove SVM entry from SVM table done:" + backend.getStorageID());
                        }
                        logger.info("deleteStorageBackendByID: remove svm for StorageBackend:" + backend);
                        this.svmSBDiscovery.removeSVMDiscoveredData(backend.getStorageID());
                        this.sbMapUtil.removeValueFromUtilityMap(backend.getStorageID(), backend.getCredentialsID());
                    } catch (Exception ex) {
                        logger.error("removeStorageBackendBySvmUuid: Exception ", ex);
                        throw new StorageServiceGenericException(this.messagesLoadConfig.getMessage("storage.backend.operation.failed",
                                "Delete", ex.getLocalizedMessage()), "Storage Backend");
                    }
                } else {
                    logger.info("deleteStorageBackendByID: remove Cluster for StorageBackend:" + backend);
                    removeClusterDiscoveredData(backend);
                }
            }
            // Reached whenever the backend exists and nothing above threw, including when shared
            // data was kept.
            this.storageBackendRepository.delete(backend);
            logger.info("deleteStorageBackendByID: Finished StorageBackend:");
        } else {
            logger.error("deleteStorageBackendByID: Storage Backend not found");
            // An unknown id fails with DBResourceEntryMissingException and nothing is removed.
            throw new DBResourceEntryMissingException(
                    this.messagesLoadConfig.getMessage("storage.backend.id.not.found"), "Storage Backend");
        }
    }

}
