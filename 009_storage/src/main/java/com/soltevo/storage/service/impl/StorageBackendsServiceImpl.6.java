package com.soltevo.storage.service.impl;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.data.StorageBackendStatusEnumeration;
import com.soltevo.storage.data.StorageBackendStatusReasonEnumeration;
import com.soltevo.storage.discovery.PrivilegeStorageBackendDiscovery;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.mongo.model.StorageBackendStatus;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendFetchRolesPrivilegeMapUtil;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendStatusReasonUtil;
import com.soltevo.storage.util.StorageBackendStatusUtil;
import com.soltevo.vasa.commons.ThreadContextRunnable;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.StorageEntity;
import com.soltevo.vasa.commons.storage.model.StorageTypeEnum;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

/**
 * Spring bean "storageBackendsService". It runs storage backend discovery sub-jobs and handles the
 * callbacks that refresh each backend's status and privileges in MongoDB.
 */
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {
    private static final Logger  logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

    private final StorageServiceTaskPublisher storageServicePublisher;
    private final SVMRepository               ontapSVMRepository;
    private final TaskManagerProperty         taskManagerProperty;
    private final MongoTemplate               mongoTemplate;

    private final AuthorizationUtil authUtil;
    private final StorageBackendMapUtility sbMapUtil;
    private final StorageBackendStatusUtil      storageBackendStatusUtil;
    private final StorageBackendStatusReasonUtil storageBackendStatusReasonUtil;
    private final PrivilegeStorageBackendDiscovery privilegeStorageBackendDiscovery;
    private final StorageBackendFetchRolesPrivilegeMapUtil sbFetchRolesPrivilegeMapUtil;
    private final Environment env;

    /**
     * A backend needs SVM discovery in three cases: a cluster with a non-blank tenant ID, an SVM
     * with no parent ID, or an SVM whose parent's discovery is not running. The flag is unboxed
     * only when the type is SVM and a parent ID is set, so a null flag fails only in that case.
     */
    private boolean shouldDiscoverSVMs(com.soltevo.storage.mongo.model.StorageBackend backend,
        Boolean sbParentdiscoveryRunning) {
        return (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())
                && StringUtils.isNotBlank(backend.getMetadata().getTenantID()))
                || (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())
                        && StringUtils.isEmpty(backend.getParentID()))
                || (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())
                        && !sbParentdiscoveryRunning);
    }

    /**
     * Type is matched exactly and case-sensitively. A type that is neither the CLUSTER nor the SVM
     * value does nothing. Any exception is logged and rethrown to the caller.
     */
    @Override
    public void discoverStorageBackendSubJob(StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
        logger.info("discoveryStorageBackend start for Storage Backend with Storage ID : " + storageDiscoveryRequest.getUuid());
        try {
            if (storageDiscoveryRequest.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
                logger.info("discoveryStorageBackend: storageDiscoveryRequest: " + storageDiscoveryRequest);
                executeShallowDiscoveryforCluster(storageDiscoveryRequest, storageDiscoveryRequest.getDiscoverSVMs());

            } else if (storageDiscoveryRequest.getType().equals(StorageBackendScopeEnumeration.SVM.value())) {
                logger.debug("discoveryStorageBackend : Discovery for SVM");
                if (storageDiscoveryRequest.getDiscoverSVMs()) {
                    logger.debug("discoveryStorageBackend : Direct SVM use-case");
                    // SVM details are populated before the deep discovery, so the deep discovery
                    // runs on the populated record.
                    populatingSBSVMDetailsWithTask(storageDiscoveryRequest);
                }
                executeDeepDiscoveryForSVM(storageDiscoveryRequest);
            }

        } catch (Exception ex) {
            logger.error("discoveryStorageBackend: Exception occured: ", ex);
            throw ex;
        }
    }

    /**
     * Returns null if the job cannot be created. If only the publish fails, the created job is
     * still returned. Neither failure is thrown.
     */
    private Job statusDiscoverySubJobPublisher(Long parentJob, ArrayList<String> storageBackendIds, String tenantId) {
        Job jobResponse = null;
        try {
            jobResponse = createJob(parentJob, null, "Performing Storage Backend Status Discovery",
                    "Performing Storage Backend Status Discovery", null, tenantId);
            storageServicePublisher.publish(jobResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Performing Storage Backend Status Discovery Task", false,
                    taskManagerProperty.getDiscovery_populate_sb_status_data_routing_key(), null, null, false,
                    null,
                    storageBackendIds);
        } catch (Exception ex) {
            logger.error("Exception while publishing storage backend status discovery job/task: " + ex.getLocalizedMessage());
        }
        return jobResponse;
    }

    /**
     * A null or empty id list refreshes every stored backend. Each backend is handled in its own
     * pool task, so this method returns before the statuses are written.
     */
    @Override
    public void statusPopulateSBTaskResponse(String jobUuid, ArrayList<String> StorageBackendIdList) throws Exception {
        logger.info("In statusPopulateSBTaskResponse Callback: " + StorageBackendIdList);
        List<com.soltevo.storage.mongo.model.StorageBackend> storageBackendList;
        if (null != StorageBackendIdList && !StorageBackendIdList.isEmpty()) {
            logger.debug("populate status for specific storage backends: " + StorageBackendIdList);
            storageBackendList = mongoTemplate.find(
                    new Query().addCriteria(Criteria.where("id").in(StorageBackendIdList)),
                    com.soltevo.storage.mongo.model.StorageBackend.class);
        } else {
            logger.debug("populate status for all storage backends");
            storageBackendList = mongoTemplate.findAll(com.soltevo.storage.mongo.model.StorageBackend.class);
        }
        // The pool size comes from "status.discovery.thread.create.limit". A missing or
        // non-numeric value throws here, and a value below 1 is rejected by the pool, before any
        // backend is handled.
        ExecutorService executor = Executors.newFixedThreadPool(Integer.parseInt(env.getProperty("status.discovery.thread.create.limit")));
        // The tenant is read on the calling thread because pool threads do not carry the caller's
        // thread-local tenant. Each task sets it again.
        String tenantId = authUtil.getTenantId();
        try {
            for (com.soltevo.storage.mongo.model.StorageBackend sb : storageBackendList) {
                ThreadContextRunnable callable = new ThreadContextRunnable () {
                    @Override
                    public void runWithContext() {
                        logger.debug("statusPopulateSBTaskResponse Callback: Thread " + Thread.currentThread().getName() + " starts for storage backend id " + sb.getId());
                        authUtil.setTenantIDinThreadLocal(tenantId);
                        String sbStatus                    = null;
                        List<String> reasons                   = new ArrayList<>();
                        try {
                            ONTAPRestConnectionDetails restConnectionDetails = new ONTAPRestConnectionDetails();
                            restConnectionDetails.setHostName(sb.getHostname());
                            restConnectionDetails.setPort(sb.getPort());
                            // The auth header is built per backend from the vault credentials. A
                            // failure here falls into the catch blocks below, like a failed
                            // storage call.
                            restConnectionDetails.setAuthHeader(sbMapUtil.generateSBAuthHeaderUsingVault(sb.getCredentialsID()));
                            if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
                                logger.debug("calling get cluster for storage backend id: " + sb.getId());
                                String health = getONTAPClusterHealth(restConnectionDetails);
                                sbStatus = storageBackendStatusUtil.getStatus(health, StorageBackendScopeEnumeration.CLUSTER);
                                reasons = storageBackendStatusReasonUtil.getStatusReason(sbStatus, StorageBackendScopeEnumeration.CLUSTER);
                            } else if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())) {
                                logger.debug("calling get svm by uuid for storage backend id: " + sb.getId());
                                String state = getONTAPSvmState(restConnectionDetails, sb.getStorageID());
                                sbStatus = storageBackendStatusUtil.getStatus(state, StorageBackendScopeEnumeration.SVM);
                                reasons = storageBackendStatusReasonUtil.getStatusReason(sbStatus, StorageBackendScopeEnumeration.SVM);
                            }
                        } catch (UnauthorizedException e) {
                            // An unauthorized storage user maps to UNREACHABLE with the
                            // STORAGE_USER_UNAUTHORIZED reason.
                            logger.error("Error occurred during fetching the status for the storage backend: " +sb.getStorageID() + ". UnauthorizedException: " + e.getMessage());
                            sbStatus = StorageBackendStatusEnumeration.UNREACHABLE.value();
                            reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_USER_UNAUTHORIZED.value());
                        } catch (com.soltevo.storage.exception.FeignException e) {
                            // A client call failure also maps to UNREACHABLE, but with the
                            // STORAGE_CLIENT_ERROR reason.
                            logger.error("Error occurred during fetching the status for the storage backend: " +sb.getStorageID() + ". FeignException: " + e.getMessage());
                            sbStatus = StorageBackendStatusEnumeration.UNREACHABLE.value();
                            reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_CLIENT_ERROR.value());
                        } catch (Exception e) {
                            // Any other failure maps to UNKNOWN rather than UNREACHABLE.
                            logger.error("Error occurred during fetching the status for the storage backend: " +sb.getStorageID() + ". Exception: " + e.getMessage());
                            sbStatus = StorageBackendStatusEnumeration.UNKNOWN.value();
                            reasons.add(StorageBackendStatusReasonEnumeration.STORAGE_UNKNOWN_ERROR.value());
                        }
                        logger.info("statusPopulateSBTaskResponse Callback: storage backend {} status in db {}", sb.getId(), sb.getStatus());
                        logger.info("statusPopulateSBTaskResponse Callback: storage backend {} discovered status {} and reasons {}", sb.getId(), sbStatus, reasons);
                        // sbStatus stays null when the type matches neither scope and no exception
                        // occurred. The stored status is then left unchanged.
                        if (null != sbStatus) {
                            logger.info("statusPopulateSBTaskResponse Callback: updating storage backend {} status and reasons", sb.getId());
                            StorageBackendStatus status = new StorageBackendStatus();
                            status.setValue(sbStatus);
                            status.setReasons(reasons);
                            Query query = new Query().addCriteria(Criteria.where("_id").is(sb.getId()));
                            Update update = new Update();
                            update.set("status", status);
                            // Only the "status" field of the document with this _id is set. Other
                            // fields written elsewhere in the meantime are kept.
                            mongoTemplate.updateFirst(query, update, com.soltevo.storage.mongo.model.StorageBackend.class);
                            logger.debug("statusPopulateSBTaskResponse Callback: storage backend {} status and reasons updated", sb.getId());
                        }

                        //Publishing the Storage Backend status as a storage update event
                        logger.info("statusPopulateSBTaskResponse: storage backend uuid {}:  status {} and reasons: {}", sb.getStorageID(), sbStatus, reasons);
                        StorageUpdateEvent storageUpdateEvent=new StorageUpdateEvent();
                        ArrayList<StorageEntity> storageEntities=new ArrayList<>();
                        // A cluster with a tenant yields one SVM entity per SVM stored under its
                        // cluster UUID, and a cluster without a tenant yields none. An SVM backend
                        // yields itself. The event is built whether or not the status was written.
                        if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {
                            if (StringUtils.isNotEmpty(sb.getMetadata().getTenantID())) {
                                ArrayList<Svm> svms= ontapSVMRepository.findByclusterUuid(sb.getStorageID());
                                for (Svm svm : svms) {
                                    StorageEntity storageEntity = new StorageEntity();
                                    storageEntity.setStorageUuid(svm.getUuid());
                                    storageEntity.setStorageType(StorageTypeEnum.SVM);
                                    storageEntities.add(storageEntity);
                                }
                            }
                        }else if (sb.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.SVM.value())) {
                            StorageEntity storageEntity = new StorageEntity();
                            storageEntity.setStorageUuid(sb.getStorageID());
                            storageEntity.setStorageType(StorageTypeEnum.SVM);
                            storageEntities.add(storageEntity);
                        }

                        // Create and publish Storage update event if storageEntities is not empty
                        if (!storageEntities.isEmpty()) {
                            storageUpdateEvent.setStorageList(storageEntities);
                            logger.info("statusPopulateSBTaskResponse: publishing storage update event: storage uuid {}, task payload {}", sb.getStorageID(), storageUpdateEvent);
                            publishStorageUpdateEventTask(jobUuid, storageUpdateEvent);
                        }else {
                            logger.info("statusPopulateSBTaskResponse: no need to publish storage update event for storage uuid {} as storage list is empty", sb.getStorageID());
                        }
                        logger.debug("statusPopulateSBTaskResponse Callback: Thread " + Thread.currentThread().getName() + " ends for storage backend id " + sb.getId());
                    }
                };
                // Up to the configured number of backends are queried at once, and the rest wait
                // in the pool's queue.
                executor.execute(callable);
            }
        } catch (Exception e) {
            logger.error(e);
            throw e;
        } finally {
            // shutdown lets queued tasks finish but does not wait for them. It also stops the pool
            // threads from outliving the call.
            executor.shutdown();
        }
    }

    /**
     * The event is published under the caller's job UUID with a new random task id. A failure is
     * only logged, so one backend's publish cannot stop the other tasks.
     */
    private void publishStorageUpdateEventTask(String jobUuid, StorageUpdateEvent storageUpdateEvent){
        try {
            storageServicePublisher.publish(jobUuid, UUID.randomUUID().toString(), "Storage Update Event",
                    false, taskManagerProperty.getVpvcenter_storage_update_event_task_routing_key(), null, null, false,
                    null, storageUpdateEvent);
        } catch (Exception ex) {
            logger.warn("Exception while publishStorageUpdateEventTask", ex);
        }
    }

    /**
     * Same contract as the status publisher: null if the job cannot be created, and the created
     * job is returned even if the publish fails.
     */
    private Job privilegeDiscoverySubJobPublisher(Long parentJob, ArrayList<String> storageBackendIds, String tenantId) {
        Job jobResponse = null;
        try {
            jobResponse = createJob(parentJob, null, "Performing Storage Backend Privilege Discovery",
                    "Performing Storage Backend Privilege Discovery", null, tenantId);
            storageServicePublisher.publish(jobResponse.getId().toString(), UUID.randomUUID().toString(),
                    "Performing Storage Backend Privilege Discovery Task", false,
                    taskManagerProperty.getDiscovery_populate_sb_privilege_data_routing_key(), null, null, false, null,
                    storageBackendIds);
        } catch (Exception ex) {
            logger.error("Exception while publishing storage backend status discovery job/task: " + ex.getLocalizedMessage());
        }
        return jobResponse;
    }

    /**
     * A null or empty id list covers every stored backend. Apart from loading the backend list,
     * failures are logged and not thrown.
     */
    @Override
    public void privilegePopulateSBTaskResponse(ArrayList<String> StorageBackendIdList) throws Exception {
        logger.info("In privilegePopulateSBTaskResponse Callback: " + StorageBackendIdList);
        List<com.soltevo.storage.mongo.model.StorageBackend> storageBackendList;
        if (null != StorageBackendIdList && !StorageBackendIdList.isEmpty()) {
            logger.debug("populate privilege for specific storage backends: " + StorageBackendIdList);
            storageBackendList = mongoTemplate.find(
                    new Query().addCriteria(Criteria.where("id").in(StorageBackendIdList)),
                    com.soltevo.storage.mongo.model.StorageBackend.class);
        } else {
            logger.debug("populate privilege for all storage backends");
            storageBackendList = mongoTemplate.findAll(com.soltevo.storage.mongo.model.StorageBackend.class);
        }
        try {
            // All three JSON files are read from the classpath at paths taken from properties. A
            // missing property or resource makes the reader fail here, and the outer catch then
            // ends the run before any backend is handled.
            String jsonFilePath = env.getProperty("user.role.json.file.path");
            InputStream inputStream = PrivilegeStorageBackendDiscovery.class.getClassLoader().getResourceAsStream(jsonFilePath);
            logger.debug("privilegePopulateSBTaskResponse: jsonFilePath: " + jsonFilePath);
            String jsonString = new BufferedReader(new InputStreamReader(inputStream)).lines().collect(Collectors.joining("\n"));
            logger.info("privilegePopulateSBTaskResponse: jsonString: " + jsonString);
            
            String asar2JsonFilePath = env.getProperty("user.role.asar2.json.file.path");
            InputStream asar2InputStream = PrivilegeStorageBackendDiscovery.class.getClassLoader().getResourceAsStream(asar2JsonFilePath);
            logger.debug("privilegePopulateSBTaskResponse: jsonFilePath: " + asar2JsonFilePath);
            String asar2JsonString = new BufferedReader(new InputStreamReader(asar2InputStream)).lines().collect(Collectors.joining("\n"));
            logger.debug("privilegePopulateSBTaskResponse: jsonString: " + asar2JsonString);
            
            String apiPrivilegeJsonFilePath = env.getProperty("api.privilege.json.file.path");
            inputStream = PrivilegeStorageBackendDiscovery.class.getClassLoader().getResourceAsStream(apiPrivilegeJsonFilePath);
            logger.debug("privilegePopulateSBTaskResponse: apiPrivilegeJsonFilePath: " + apiPrivilegeJsonFilePath);
            String apiPrivilegeJsonString = new BufferedReader(new InputStreamReader(inputStream)).lines().collect(Collectors.joining("\n"));
            logger.info("privilegePopulateSBTaskResponse: apiPrivilegeJsonString: " + apiPrivilegeJsonString);

            // The API access-level maps do not depend on the backend, so they are parsed once and
            // shared by every backend.
            Map<String, Map<List<String>, String>> apiAccessLevelsVersionMap = new HashMap<>();
            apiAccessLevelsVersionMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileAndFetchApiAccessLevelsVersionMap(apiPrivilegeJsonString);

            Map<String, List<String>> globalApiAccessLevelsMap = new HashMap<>();
            globalApiAccessLevelsMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileAndFetchGlobalApiAccessLevelsMap(apiPrivilegeJsonString);

            for (com.soltevo.storage.mongo.model.StorageBackend sb : storageBackendList) {
                try {
                    logger.debug("PrivilegeStorageBackendDiscovery: privilege discovery for storage backend id: {} : start", sb.getId());
                    // The role privilege maps are parsed per backend because the parse takes the
                    // backend as input.
                    Map<String, Map<String, Map<String, Map<String, String>>>> jsonPrivilegeMap = new HashMap<>();
                    jsonPrivilegeMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileFetchPrivilegeMap(jsonString, sb);
                    Map<String, Map<String, Map<String, Map<String, String>>>> asar2JsonPrivilegeMap = new HashMap<>();
                    asar2JsonPrivilegeMap = sbFetchRolesPrivilegeMapUtil.parseJsonFileFetchPrivilegeMap(asar2JsonString, sb);
                    privilegeStorageBackendDiscovery.populateSBPrivilegeDetails(sb, jsonPrivilegeMap, asar2JsonPrivilegeMap, apiAccessLevelsVersionMap, globalApiAccessLevelsMap);
                    logger.debug("PrivilegeStorageBackendDiscovery: privilege discovery for storage backend id: {} : end", sb.getId());
                } catch (Exception ex) {
                    logger.error("PrivilegeStorageBackendDiscovery: Exception while discovering privilege for storage backend id {} : {}", sb.getId(), ex.getLocalizedMessage());
                }
            }
        } catch (Exception ex) {
            logger.error("PrivilegeStorageBackendDiscovery: Exception while discovering storage backend privilege discovery: " + ex.getLocalizedMessage());
        }
    }
}
