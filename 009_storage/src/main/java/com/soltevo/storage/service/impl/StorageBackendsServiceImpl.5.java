package com.soltevo.storage.service.impl;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.SVMFeignClient;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.model.SBJobInfo;
import com.soltevo.storage.model.StorageBackendToDiscover;
import com.soltevo.storage.model.StorageDiscovery;
import com.soltevo.storage.model.StorageJob;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.ontap.model.SvmResponseOntap;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;

/**
 * Starts backend discovery: creates an uber-job, then on a background thread collects cluster and
 * SVM backends and publishes discovery, privilege and status sub-jobs.
 */
@Service(value = "storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

    private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);


    private final StorageServiceTaskPublisher storageServicePublisher;
    private final ClusterRepository ontapClusterRepository;
    private final TaskManagerProperty taskManagerProperty;
    private final MessagesLoadConfig messagesLoadConfig;
    private final MongoTemplate mongoTemplate;
    private final QueryUtil queryUtil;
    private final AuthorizationUtil authUtil;
    private final StorageBackendMapUtility sbMapUtil;
    private final StorageURIAppenderUtil storageUriAppenderUtil;
    private final SVMFeignClient svmFeignClient;
    private final JobUtility jobUtility;

    /**
     * One thread per call's pool, so a run never processes backends concurrently.
     */
    private static final Integer threadpoolSize = 1;

    /**
     * Returns the uber-job ID as soon as the background task is submitted, so the discovery
     * outcome is visible only on the job.
     */
    @Override
    public Long initiateScheduledDiscovery(StorageDiscovery storageDiscovery) throws URISyntaxException {
        logger.info("initiateScheduledDiscovery: start");
        StorageJob response = new StorageJob();
        // Both maps are keyed by storage ID, so each ID yields at most one sub-job. Being
        // ConcurrentHashMaps, they throw NullPointerException on a null key.
        Map<String, SBJobInfo> clusterMap = new ConcurrentHashMap<>();
        Map<String, SBJobInfo> svmMap = new ConcurrentHashMap<>();

        Job uberJobResponse = null;
        Long uberJobID = null;
        try {
            //Creating uberJob
            uberJobResponse =
                    createJob(null,
                            null,
                            "Performing Storage Backend Discovery for all Storage Backends",
                            "Scheduled discovery for all Storage Backends", null, null);
            
            uberJobID = uberJobResponse.getId();
            // Create a new thread to execute long-running code
            String jobId = ThreadContext.get("jobId");
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");
            // Each call gets a fresh single-thread pool. Backends of one run are handled one after
            // another, while separate calls run in parallel. shutdown below lets the thread exit
            // once the task ends, without waiting for it.
            ExecutorService executorService = Executors.newFixedThreadPool(threadpoolSize);
            // Effectively final copy so the lambda can capture the ID.
            Long finalUberJobID = uberJobID;
            CompletableFuture.runAsync(() -> {
                try {
                    //setting  thread-context values from parent thread
                    ThreadContext.put("jobId",jobId);
                    ThreadContext.put("taskId",taskId);
                    ThreadContext.put("correlationId",correlationId);

                    //find all the top-level storage backends in db
                    List<com.soltevo.storage.mongo.model.StorageBackend> backends = mongoTemplate.find(new Query().addCriteria(
                                            Criteria.where("parentID").exists(false))
                                    .with(Sort.by("type")),
                            com.soltevo.storage.mongo.model.StorageBackend.class);

                    logger.debug("initiateScheduledDiscovery: Storage Backends in db: " + (null != backends));

                    // With no top-level backends nothing is published and the uber-job is closed
                    // as Failed at 100% with a message.
                    if (CollectionUtils.isNotEmpty(backends)) {
                        for (com.soltevo.storage.mongo.model.StorageBackend backend : backends) {
                            addStorageBackendtoMap(clusterMap, svmMap, backend);
                        }
                        createAndPublishJobForStorageBackend(finalUberJobID, clusterMap, svmMap);

                        //creating sub-job for Privilege discovery
                        privilegeDiscoverySubJobPublisher(finalUberJobID, null, null);
                        logger.info("initiateScheduledDiscovery: privilegeDiscoverySubJobPublisher called");
                        //creating sub-job for Status discovery
                        statusDiscoverySubJobPublisher(finalUberJobID, null, null);

                    } else {
                        logger.info("initiateScheduledDiscovery: Marking discovery job " + finalUberJobID + " as complete since no storage backends were found");
                        jobUtility.updateJob(finalUberJobID, JobStatus.Failed, 100, false, null,
                                null, null, null, "No Storage Backends found");
                    }
                } catch (Exception e) {
                    logger.error("initiateScheduledDiscovery: Exception occured during scheduled discovery", e);
                    // Records the failure on the uber-job at 0%. Only URISyntaxException from
                    // updateJob is caught here.
                    try {
                        if (finalUberJobID != null) {
                            jobUtility.updateJob(finalUberJobID, JobStatus.Failed, 0, false, null,
                                    null, null, null, e.getLocalizedMessage());
                        }
                    } catch (URISyntaxException ex) {
                        logger.error("initiateScheduledDiscovery: URISyntaxException occurred while updating job", ex);
                    }
                }
            }, executorService);
            // let the pool thread end once the submitted task is done
            executorService.shutdown();
        } catch (Exception e) {
            logger.error("initiateScheduledDiscovery: Exception occurred during job creation" , e);
            throw new DiscoveryException("Discovery Exception : " + e.getLocalizedMessage(), "Storage Discovery");
        }
        if (uberJobResponse != null) {
            response.setId(uberJobResponse.getId());
        }
        return uberJobID;
    }

    /**
     * Adds a backend's SVMs to svmMap and, for a cluster, the backend itself to clusterMap.
     */
    private void addStorageBackendtoMap(Map<String, SBJobInfo> clusterMap,
                                        Map<String, SBJobInfo> svmMap,
                                        com.soltevo.storage.mongo.model.StorageBackend backend) throws Exception {
        logger.debug("addStorageBackendtoMap: start");

        // Failures while collecting SVMs, such as a missing tenant Cluster document or an ONTAP
        // error, are only logged. The cluster itself still reaches clusterMap, and one bad backend
        // does not stop the rest.
        try {

            //hit ontap to fetch all svms for the storage backend if its a cluster level backend
            //and add all the local svms
            addSVMstoMap(svmMap, backend);

        } catch (Exception e) {
            logger.error("StorageBackendsServiceImpl: addStorageBackendtoMap: error occurred while creating SB maps for storage backend: {}, Error: {}",
                    backend.getId(), e.getMessage());
        }


        // A blank tenant ID marks a global cluster. A global entry never replaces one already in
        // the map, while a tenant-scoped one always does. For one storage ID, global then tenant
        // ends with the tenant entry, and tenant then global keeps the tenant entry too.
        if (backend.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
            // if the cluster with same storageID already exist in the list, don't overwrite it, and if the current
            //cluster belong to any tenants then add it in the list
            if (clusterMap.containsKey(backend.getStorageID())
                    && StringUtils.isBlank(backend.getMetadata().getTenantID())) {
                logger.debug("addStorageBackendtoMap: Storage Backend with same Storage ID is already present in map");
                return;
            }
            SBJobInfo jobInfo = new SBJobInfo();
            jobInfo.setStorageBackend(backend);
            clusterMap.put(backend.getStorageID(), jobInfo);

        }

        logger.debug("addStorageBackendtoMap: end");
    }

    /**
     * For a cluster, SVMs come from ONTAP when a tenant ID is set, otherwise from child backends
     * in the database. Any other type adds the backend itself.
     */
    private void addSVMstoMap(Map<String, SBJobInfo> svmMap, com.soltevo.storage.mongo.model.StorageBackend storageBackend) throws Exception {
        logger.debug("addSVMstoMap: start");

        if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {

            StorageBackendMapModel storageBackendMapModel = sbMapUtil.getStorageBackendDetail(storageBackend.getStorageID(),storageBackend.getMetadata().getTenantID(),StorageBackendScopeEnumeration.CLUSTER);

            MetroCluster metroClusterDetails = getMetroClusterDetails(storageBackendMapModel.getRestConnectionDetails());
            logger.debug("addSVMstoMap: metroClusterDetails: {}", metroClusterDetails);
            // While the local MetroCluster side waits for switchback, no SVMs are collected for
            // this cluster, but the caller still adds the cluster entry.
            if (metroClusterDetails != null
                    && metroClusterDetails.getLocal() != null
                    && metroClusterDetails.getLocal().getMode() != null
                    && metroClusterDetails.getLocal().getMode().equals(MetroClusterConfiguration.ModeEnum.WAITING_FOR_SWITCHBACK)) {
                logger.info("addSVMstoMap: skipping as the svm is waiting for switchback");
                return;
            }
            //add all the local level SVms in map.
            //hit ONTAP to fetch all SVMs under storage backend

            if (storageBackend.getMetadata().getTenantID() != null) {
                //storage backend Local(Tenant) in nature fetch SVMs from ONTAP (Local in nature)
                logger.debug("addSVMstoMap : Cluster in local scope");
                // This branch is taken for any non-null tenant ID, including an empty one. The
                // Cluster document is looked up by a uuid equal to the backend's storage ID and
                // must exist.
                Cluster cluster = ontapClusterRepository.findByuuid(storageBackend.getStorageID());
                if (cluster == null) {
                    logger.error("addSVMstoMap: Cluster not found in DB");
                    throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Storage Backend"), "Storage Backend");
                }

                List<com.soltevo.storage.mongo.model.Svm> svms = getSVMsFromOntap(storageBackendMapModel, cluster);
                // Each SVM becomes a new, unsaved backend object linked to this cluster by
                // parentID and parentStorageID, which sub-job parenting relies on. put replaces
                // any entry already held for the same UUID.
                for (com.soltevo.storage.mongo.model.Svm svm : svms) {
                    com.soltevo.storage.mongo.model.StorageBackend svmBackend = new com.soltevo.storage.mongo.model.StorageBackend();
                    svmBackend.setStorageID(svm.getUuid());
                    svmBackend.setName(svm.getName());
                    svmBackend.setType(StorageBackendScopeEnumeration.SVM.value());
                    svmBackend.setParentID(storageBackend.getId());
                    svmBackend.setParentStorageID(storageBackend.getStorageID());
                    SBJobInfo sbJobInfo = new SBJobInfo();
                    sbJobInfo.setStorageBackend(svmBackend);
                    svmMap.put(svm.getUuid(), sbJobInfo);
                }
            } else {
                //Global storage backend fetch SVMs from db (Global in nature)
                logger.debug("addSVMstoMap : Cluster in global scope");
                List<com.soltevo.storage.mongo.model.StorageBackend> childBackends = mongoTemplate.find(new Query().addCriteria(
                                Criteria.where("parentStorageID").is(storageBackend.getStorageID())),
                        com.soltevo.storage.mongo.model.StorageBackend.class);
                for (com.soltevo.storage.mongo.model.StorageBackend childBackend : childBackends) {
                    logger.debug("Adding SVM Backend to the Map : " + childBackend.getStorageID());
                    SBJobInfo sbJobInfo = new SBJobInfo();
                    sbJobInfo.setStorageBackend(childBackend);
                    svmMap.put(childBackend.getStorageID(), sbJobInfo);
                }
            }
        } else {
            //SVM backend: add it unless it is already in the map
            logger.debug("addSVMstoMap : SVM in local scope");
            // Any non-cluster type lands here. An entry already added through its cluster is kept,
            // so the parent links set there survive.
            if (!svmMap.containsKey(storageBackend.getStorageID())) {
                SBJobInfo sbJobInfo = new SBJobInfo();
                sbJobInfo.setStorageBackend(storageBackend);
                svmMap.put(storageBackend.getStorageID(), sbJobInfo);
            }
        }
        logger.debug("addSVMstoMap: end");
    }

    /**
     * Lists SVMs via the ONTAP REST endpoint and returns their stored documents after tagging them
     * with the cluster.
     */
    private List<com.soltevo.storage.mongo.model.Svm> getSVMsFromOntap(StorageBackendMapModel storageBackend, Cluster cluster) throws Exception {

        logger.info("getSVMsFromOntap started for storage ID: " + storageBackend.getStorageId());

        Map<String, Object> params = new HashMap<>();
        params.put("fields", DiscoveryConstants.ONTAP_VSERVER_QUERY_PARAMETERS);
        String baseStringURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/svm/svms");
        baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
        SvmResponseOntap svmResponse = svmFeignClient.getAllSVM(new URI(baseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader());

        logger.debug("addSVMstoMap : Svms response from ontap: {}", svmResponse);
        // Keeps an SVM unless it is both stopped and a sync_destination. A stopped default SVM and
        // a running sync_destination are kept, while a stopped sync_destination is dropped. Only
        // the UUIDs of kept SVMs go on to the database lookup.
        List<String> ontapSvms = svmResponse.getRecords().stream()
                .filter(ontapSvm -> !ontapSvm.getState().equals(com.soltevo.storage.ontap.model.Svm.StateEnum.stopped)
                        || !ontapSvm.getSubtype().equals(com.soltevo.storage.ontap.model.Svm.SubtypeEnum.sync_destination))
                .map(ontapSvm -> ontapSvm.getUuid())
                .collect(Collectors.toList());
        // Only SVMs already stored in Mongo are returned, so an SVM that ONTAP reports but the
        // database lacks is left out. These documents are read before the update below, so the
        // returned objects still hold their previous clusterUuid and clusterIp.
        List<com.soltevo.storage.mongo.model.Svm> svms = mongoTemplate.find(new Query().addCriteria(
                Criteria.where("uuid").in(ontapSvms)), com.soltevo.storage.mongo.model.Svm.class);

        Update updateDefinition = new Update();
        updateDefinition.set("clusterUuid", cluster.getUuid());
        updateDefinition.set("clusterIp", cluster.getIp());
        // Stamps the owning cluster's UUID and IP on every matching SVM document. With an empty
        // UUID list nothing matches and nothing changes.
        mongoTemplate.updateMulti(new Query().addCriteria(Criteria.where("uuid").in(ontapSvms)), updateDefinition, com.soltevo.storage.mongo.model.Svm.class);
        logger.debug("addSVMstoMap : Svms response from DB: " + svms);

        return svms;
    }

    /**
     * Publishes one discovery sub-job per map entry, clusters before SVMs.
     */
    private void createAndPublishJobForStorageBackend(Long uberJobID,
                                                      Map<String, SBJobInfo> clusterMap,
                                                      Map<String, SBJobInfo> svmMap) throws URISyntaxException {

        Long parentJobID = null;
        Boolean sbParentdiscoveryRunning = false;
        logger.debug("createAndPublishJobForStorageBackend: Start");

        logger.debug("createAndPublishJobForStorageBackend: Storage Backends uberJobID: " + uberJobID);
        logger.debug("createAndPublishJobForStorageBackend: Storage Backends clusterMap: " + clusterMap);
        logger.debug("createAndPublishJobForStorageBackend: Storage Backends svmMap: " + svmMap);


        //cluster sub-jobs go under the uber-job; SVM sub-jobs go under their cluster's job when it is in the map

        for (Map.Entry<String, SBJobInfo> clusterMapSet : clusterMap.entrySet()) {
            com.soltevo.storage.mongo.model.StorageBackend backend = clusterMapSet.getValue().getStorageBackend();
            Job clusterJob = discoverySubJobPublisher(uberJobID, ResourceType.Cluster, backend, false);
            // The cluster job ID is stored so the SVM loop can parent SVM sub-jobs under it, which
            // is why clusters are published first.
            clusterMapSet.getValue().setJobID(clusterJob.getId());
        }

        for (Map.Entry<String, SBJobInfo> svmMapSet : svmMap.entrySet()) {
            parentJobID = uberJobID;
            com.soltevo.storage.mongo.model.StorageBackend backend = svmMapSet.getValue().getStorageBackend();
            // A top-level SVM backend has no parentID, so it stays under the uber-job.
            if (StringUtils.isNotEmpty(backend.getParentID()) &&
                    clusterMap.containsKey(backend.getParentStorageID())) {
                parentJobID = clusterMap.get(backend.getParentStorageID()).getJobID();
                sbParentdiscoveryRunning = true;
            }
            discoverySubJobPublisher(parentJobID, ResourceType.StorageVirtualMachine, backend, sbParentdiscoveryRunning);
        }
        logger.debug("createAndPublishJobForStorageBackend: End");
    }

    /**
     * Resolves each requested backend within the given tenant and returns the uber-job ID right
     * after submission. parentJobId nests the uber-job under an existing job.
     */
    @Override
    public Long initiateOnDemandDiscovery(String tenantID, StorageDiscovery storageDiscovery, Long parentJobId) throws Exception {
        logger.info("initiateOnDemandDiscovery: start");
        Map<String, SBJobInfo> clusterMap = new ConcurrentHashMap<>();
        Map<String, SBJobInfo> svmMap = new ConcurrentHashMap<>();
        // Filled and read only by the single pool thread, never by the calling thread.
        ArrayList<String> storageBackendIds = new ArrayList<>();
        Long uberJobID;
        try {
            //Creating uberJob
            Job uberJobResponse =
                    createJob(parentJobId,
                            null,
                            "Performing Storage Backend Discovery for the given Storage Backends",
                            JobType.Discovery.name() + " of given " + storageDiscovery.getStorageBackends().size() + " Storage Backends",
                            null, tenantID);
            uberJobResponse.setTenantId(tenantID);
            uberJobID= uberJobResponse.getId();
            // Create a new thread to execute long-running code
            String jobId = ThreadContext.get("jobId");
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");
            ExecutorService executorService = Executors.newFixedThreadPool(threadpoolSize);
            Long finalUberJobID = uberJobID;
            CompletableFuture.runAsync(() -> {
                try {
                    //setting tenant-id in thread local copy
                    authUtil.setTenantIDinThreadLocal(tenantID);
                    //set parent thread context values in child thread
                    ThreadContext.put("jobId",jobId);
                    ThreadContext.put("taskId",taskId);
                    ThreadContext.put("correlationId",correlationId);

                    for (StorageBackendToDiscover storageBackend : storageDiscovery.getStorageBackends()) {
                        com.soltevo.storage.mongo.model.StorageBackend backend = null;
                        try {
                            Query query = new Query();

                            Map<String, Object> params = new HashMap<>();
                            params.put("storageID", storageBackend.getStorageId().toString());
                            // The tenant ID is part of the query, so a storage ID belonging to
                            // another tenant is reported as not found.
                            params.put("metadata.tenantID", tenantID);
                            query = queryUtil.generateQueryUtility(query, params);

                            backend = mongoTemplate.findOne(query,
                                    com.soltevo.storage.mongo.model.StorageBackend.class);

                            if (backend == null) {
                                logger.error("initiateOnDemandDiscovery: Storage Backend not found " + storageBackend.getStorageId());
                                throw new DataNotFoundException(messagesLoadConfig.getMessage("storage.backend.id.not.found.in.db", storageBackend.getStorageId()), "Storage Backend");
                            }

                            logger.info("initiating on-demand Discovery for the Storage Backend Id: " + backend.getId() + ", Storage Id:" + backend.getStorageID() + " Tenant Id:" + tenantID);
                            //adding storage backend id to list for privilege and status discovery
                            storageBackendIds.add(backend.getId());
                            addStorageBackendtoMap(clusterMap, svmMap, backend);
                        } catch (Exception e) {
                            // A failing backend marks the uber-job Failed with progress 1 and code
                            // "500", and the rethrow ends the loop. The outer catch only logs, so
                            // nothing is published for any backend in the request, including those
                            // already collected.
                            logger.error("Exception while initiateOnDemandDiscovery: " + e.getLocalizedMessage());
                            jobUtility.updateJob(uberJobResponse.getId(), JobStatus.Failed, 1, null, null,
                                    null, null, Integer.toString(500), e.getLocalizedMessage());

                            throw e;
                        }
                    }
                    logger.info("initiateOnDemandDiscovery: privilegeDiscoverySubJobPublisher called");

                    //creating privilege discovery job
                    privilegeDiscoverySubJobPublisher(finalUberJobID, storageBackendIds, tenantID);
                    statusDiscoverySubJobPublisher(finalUberJobID, storageBackendIds, tenantID);
                    createAndPublishJobForStorageBackend(finalUberJobID, clusterMap, svmMap);

                } catch (Exception e) {
                    logger.error("initiateStorageBackendDiscovery: Exception occured during on-demand discovery", e);
                }
            }, executorService);
            // let the pool thread end once the submitted task is done
            executorService.shutdown();
        } catch (Exception e) {
            logger.error("initiateScheduledDiscovery: Exception occurred during job creation" , e);
            throw new DiscoveryException("Discovery Exception : " + e.getLocalizedMessage(), "Storage Discovery");
        }
        logger.info("initiateOnDemandDiscovery: end. " + uberJobID);
        return uberJobID;
    }

    /**
     * Creates one discovery job, publishes its message on the sub-job routing key and returns the
     * created job.
     */
    private Job discoverySubJobPublisher(Long parentJob, ResourceType resourceType, com.soltevo.storage.mongo.model.StorageBackend backend,
                                         Boolean sbParentdiscoveryRunning) throws URISyntaxException {

        // The job is created outside the try, so a failure here propagates unwrapped. Once the job
        // exists, any error while building or publishing the message becomes a DiscoveryException
        // and leaves the job with no message published.
        Job jobResponse = createJob(parentJob,
                backend.getStorageID(),
                "Performing Storage Backend Discovery with UUID - " + backend.getStorageID() + "( " + backend.getName() + " )",
                JobType.Discovery.name() + " - " + backend.getType() + " " + backend.getStorageID(),
                resourceType,
                authUtil.getTenantId());
        try {
            //creating message for discovery sub-job
            StorageBackendDiscoveryRequest storageDiscoveryRequest = new StorageBackendDiscoveryRequest();
            // A null parentJob throws NullPointerException here, which the catch turns into a
            // DiscoveryException.
            storageDiscoveryRequest.setParentJobId(parentJob.toString());
            storageDiscoveryRequest.setJobId(jobResponse.getId().toString());
            storageDiscoveryRequest.setOperation(StorageBackendDiscoveryRequest.OperationEnum.discovery);
            storageDiscoveryRequest.setUuid(backend.getStorageID());
            storageDiscoveryRequest.setParentId(backend.getParentID());
            storageDiscoveryRequest.setType(backend.getType());
            storageDiscoveryRequest.setParentStorageId(backend.getParentStorageID());
            // Only a global cluster is flagged; for tenant clusters and SVMs the flag is left
            // unset rather than set to false.
            if (backend.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())
                    && StringUtils.isBlank(backend.getMetadata().getTenantID())) {
                storageDiscoveryRequest.setIsParentGlobal(true);
            }
            if (shouldDiscoverSVMs(backend,sbParentdiscoveryRunning)) {
                storageDiscoveryRequest.setDiscoverSVMs(true);
            }
            storageServicePublisher.publish(jobResponse.getId().toString(),
                    UUID.randomUUID().toString(),
                    StorageBackendScopeEnumeration.fromValue(backend.getType()) + " Discovery subJob",
                    false,
                    taskManagerProperty.getDiscovery_sb_task_sub_job_routing_key(),
                    null,
                    null,
                    false,
                    null,
                    storageDiscoveryRequest);
            return jobResponse;

        } catch (Exception e) {

            logger.error("Exception while initiateScheduledDiscovery: " + e.getLocalizedMessage());
            throw new DiscoveryException(e.getLocalizedMessage(), "Storage Discovery");
        }
    }
}
