package com.soltevo.storage.service.impl;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.PSLEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageCleanupException;
import com.soltevo.storage.model.JobStatusResponse;
import com.soltevo.storage.model.SBJobInfo;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.mongo.model.AggrNode;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.IGroup;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.LunLocation;
import com.soltevo.storage.mongo.model.LunMap;
import com.soltevo.storage.mongo.model.NodeConcise;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmAggr;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.IGroupRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.repositories.StorageBackendRepository;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.util.JobManagerUtil;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageCleanupUtil;
import com.soltevo.vasa.cleanup.model.CleanupOperationEnum;
import com.soltevo.vasa.cleanup.model.StorageCleanupRequest;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.core.env.Environment;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * Service behind storage backend cleanup, vault secret refresh, and the follow-up steps that fill
 * in data left over after discovery (aggregate home nodes, LUN locations, node LUN counts, LUN map
 * igroups, availability zone PSL).
 */
@Service("storageBackendsService")
public class StorageBackendsServiceImpl implements StorageBackendsService {

    private static final Logger logger = LogManager.getLogger(StorageBackendsServiceImpl.class);

    /**
     * Repository for Storage Backends in the system.
     *
     */
    private final StorageBackendRepository storageBackendRepository;
    private final ClusterRepository ontapClusterRepository;
    private final SVMRepository ontapSVMRepository;
    private final FlexVolRepository ontapFlexVolRepository;
    private final StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;
    private final LunRepository ontapLunRepository;
    private final IGroupRepository igroupRepository;
    private final AggregateRepository ontapAggregateRepository;

    /**
     * The message load configuration.
     *
     */
    private final MessagesLoadConfig messagesLoadConfig;

    private final MongoTemplate mongoTemplate;

    /**
     * The authorization utility
     *
     */
    private final AuthorizationUtil authUtil;

    /**
     * The Storage Backend Map utility.
     *
     */
    private final StorageBackendMapUtility sbMapUtil;

    private final Environment env;

    private final StorageCleanupUtil storageCleanupUtil;

    private final JobManagerUtil jobManagerUtil;

    /**
     * Updating Storage Availability Zone PSL
     * @param cluster
     */
    private void updateStorageAvailabilityZonePSL(final Cluster cluster) {
        logger.info("Storage backends Service: discoverPendingData: populating PSL for Storage Availability Zone: Start");
        // Each zone is saved only when a PSL type was set on it, so zones that match no node are
        // not written.
        List<StorageAvailabilityZone> storageAvailabilityZones = storageAvailabilityZoneRepository.findAllStorageAvailabilityZonesListByClusterID(cluster.getUuid());
        for (StorageAvailabilityZone storageAvailabilityZone: storageAvailabilityZones) {
            boolean pslUpdated = evaluateAndSetSAZPSLType(cluster, storageAvailabilityZone);
            if (pslUpdated) {
                storageAvailabilityZoneRepository.save(storageAvailabilityZone);
            }
        }
        logger.info("Storage backends Service: discoverPendingData: populating PSL for Storage Availability Zone: End");
    }

    /**
     * Update SAZ PSL based on cluster nodes capacity optimized and perf optimized fields
     * @param cluster
     * @param storageAvailabilityZone
     * @return true if the PSL type was set
     */
    private boolean evaluateAndSetSAZPSLType(final Cluster cluster, final StorageAvailabilityZone storageAvailabilityZone) {
        // A missing cluster or an empty node list on either side leaves the zone untouched and
        // reports no change.
        if (Objects.isNull(cluster) ||
                CollectionUtils.isEmpty(cluster.getNodes()) ||
                CollectionUtils.isEmpty(storageAvailabilityZone.getNodes())) {
            return false;
        }

        // The first disaggregated node in the zone whose flags form a known pair decides the PSL
        // type. Nodes where both flags are true, both are false, or either is null are skipped.
        for (NodeConcise ontapNode : storageAvailabilityZone.getNodes()) {
            for (ClusterNode clusterNode : cluster.getNodes()) {
                if (ontapNode.getUuid().equals(clusterNode.getUuid()) && Boolean.TRUE.equals(clusterNode.getDisaggregated())) {
                    // Capacity optimized and not perf optimized maps to PERFORMANCE. The reverse
                    // pair maps to EXTREME.
                    if (Boolean.TRUE.equals(clusterNode.getIsCapacityOptimized()) && Boolean.FALSE.equals(clusterNode.getIsPerfOptimized())) {
                        storageAvailabilityZone.setPslType(PSLEnumeration.PERFORMANCE.getValue());
                        return true;
                    }
                    else if (Boolean.FALSE.equals(clusterNode.getIsCapacityOptimized()) && Boolean.TRUE.equals(clusterNode.getIsPerfOptimized())) {
                        storageAvailabilityZone.setPslType(PSLEnumeration.EXTREME.getValue());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Method to update SVM Aggregate information
     * @param svms
     * @param svmDiscoveryRequired
     */
    private void updateSvmAggrInfo(List<Svm> svms, boolean svmDiscoveryRequired) {
        if (svmDiscoveryRequired) {

            logger.info("discoverPendingData:  populating Svm Aggregate details Start");
            try {
                for (Svm svm : svms) {
                    if (null != svm.getAggrs()) {
                        // Every SVM is saved, including those without aggregates. This call
                        // changes the same object in place and returns it.
                        svm = populateSvmAggregateList(svm);
                    }
                    ontapSVMRepository.save(svm);
                }
            } catch (Exception ex) {
                logger.error("Exception Storage System Service: discoverPendingData: while updating aggr deails in svm", ex);
                throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
            }
            logger.info("discoverPendingData: populating Svm Aggregate details END");
        }
    }

    /**
     * Method to populate home node details for each aggregate of the SVM
     * @param svm
     * @return Svm
     */
    private Svm populateSvmAggregateList(Svm svm) {
        List<SvmAggr> newAggrList = new ArrayList<>();

        for (SvmAggr aggr : svm.getAggrs()) {
            Aggregate aggrFromDb = ontapAggregateRepository.findByUuid(aggr.getUuid());
            // Aggregates with no stored record or no home node are kept as they are.
            if (null != aggrFromDb && null != aggrFromDb.getNode() && null != aggrFromDb.getNode().getHomeUuid()) {

                AggrNode node = new AggrNode();
                node.setUuid(aggrFromDb.getNode().getHomeUuid());

                if (null != aggrFromDb.getClusterUuid()) {
                    ClusterNode clusterNode = ontapClusterRepository
                            .findNodeByUuid(aggrFromDb.getClusterUuid(), aggrFromDb.getNode().getHomeUuid());
                    node.setName(clusterNode.getName());
                    node.setSystemModel(clusterNode.getSystemModel());
                }
                aggr.setNode(node);
            }
            newAggrList.add(aggr);
        }
        svm.setAggrs(newAggrList);
        return svm;
    }

    /**
     * Method to update lun count,populate lun location, lun map details
     * @param clusterUuid
     */
    private void updateLunCount(String clusterUuid) throws Exception {
        Cluster cluster = ontapClusterRepository.findByuuid(clusterUuid);

        // True when the stored LUN total differs from the sum of the node counts. Only then are
        // locations and node counts rebuilt.
        boolean clusterNodeDiscoveryRequired = checkForClusterLunCountMatched(clusterUuid, cluster);

        if (clusterNodeDiscoveryRequired) {
            logger.info("discoverPendingData: Lun pending discovery required");
            List<Lun> luns = ontapLunRepository.findByclusterUuid(cluster.getUuid());
            if (CollectionUtils.isNotEmpty(luns)) {

                populateLunLocation(luns);

                // Node counts are only recounted when the cluster has LUNs, so with no LUNs the
                // old node counts stay as they were.
                cluster = populateClusterNodeLunCount(cluster);
            }
            logger.info("Storage System Service: discoverPendingData: updateLunCount: End");
        }
        //lun map details re-discovery required always
        populateLunMap(cluster);
    }

    /**
     * Method to populate lun map details
     * @param cluster
     */
    private void populateLunMap(Cluster cluster) {
        List<Lun> luns = ontapLunRepository.findByclusterUuid(cluster.getUuid());
        if (CollectionUtils.isNotEmpty(luns)) {
            for (Lun lun: luns) {
                populateLunMaps(lun);
            }
        }
    }

    /**
     * Populate lun count at node level
     * @param cluster
     * @return Cluster
     */
    private Cluster populateClusterNodeLunCount(Cluster cluster) {
        List<ClusterNode> nodes = cluster.getNodes();
        if (CollectionUtils.isNotEmpty(nodes)) {
            for (ClusterNode node : nodes) {
                List<Lun> nodeLuns = ontapLunRepository.findByLocationNodeUuid(node.getUuid());
                // The count is stored as a double, so 3 LUNs on a node becomes 3.0.
                node.setCurrentLunCount(1.0 * (CollectionUtils.isNotEmpty(nodeLuns) ? nodeLuns.size() : 0));
            }

            cluster = ontapClusterRepository.save(cluster);
        }
        return cluster;
    }

    /**
     * Populate lun location for each lun
     * @param luns
     */
    private void populateLunLocation(List<Lun> luns) {
        for (Lun lun : luns) {
            // Only LUNs with no location, or with the aggregate or node UUID missing, are looked
            // up again.
            if (null == lun.getLocation() ||
                    (null != lun.getLocation() && (null == lun.getLocation().getAggrUuid() || null == lun.getLocation().getNodeUuid()))) {
                lun = populateLunLocationDetails(lun);
                // Null means the volume or its aggregate was not found, and the LUN is not saved.
                if (lun != null) {
                    ontapLunRepository.save(lun);
                }
            }
        }
    }

    /**
     * Fill in the missing igroup name or uuid of the lun maps
     * @param lun
     */
    private void populateLunMaps(Lun lun) {
        logger.info("Invoking populateLunMaps: Start");
        if (CollectionUtils.isNotEmpty(lun.getLunMap())) {
            boolean saveRequired = false;
            List<LunMap> updatedLunMaps = new ArrayList<>();

            List<LunMap> lunMaps = lun.getLunMap();
            for (LunMap lunMap : lunMaps) {
                // The rebuilt entry carries only the igroup name and UUID. No other field of the
                // old map is copied.
                LunMap updatedLunMap = new LunMap();

                IGroup igroup = null;
                // The two conditions exclude each other, so at most one lookup runs: by UUID when
                // only the UUID is known, or by name within the LUN's SVM when only the name is
                // known.
                if (StringUtils.isNotEmpty(lunMap.getIgroupUuid()) && StringUtils.isEmpty(lunMap.getIgroupName())) {
                    igroup = igroupRepository.findByUuid(lunMap.getIgroupUuid());
                }
                if (StringUtils.isNotEmpty(lunMap.getIgroupName()) && StringUtils.isEmpty(lunMap.getIgroupUuid())) {
                    igroup = igroupRepository.findByNameAndSvmName(lunMap.getIgroupName(), lun.getSvm().getName());
                }
                if (null != igroup) {
                    updatedLunMap.setIgroupName(igroup.getName());
                    updatedLunMap.setIgroupUuid(igroup.getUuid());
                    updatedLunMaps.add(updatedLunMap);
                    saveRequired = true;
                }
                // When a save happens, entries that had neither field, or whose lookup found
                // nothing, are left out of the new list.
                if (StringUtils.isNotEmpty(lunMap.getIgroupName()) && StringUtils.isNotEmpty(lunMap.getIgroupUuid())) {
                    updatedLunMaps.add(lunMap);
                }
            }
            if (saveRequired) {
                lun.setLunMap(updatedLunMaps);
                ontapLunRepository.save(lun);
            }
        }
        logger.info("Invoking populateLunMaps: END");
    }


    /**
     * Populate location for lun using the volume Aggregate
     * @param lun
     * @return Lun
     */
    private Lun populateLunLocationDetails(Lun lun) {
        LunLocation location = null;
        FlexVolume volume = ontapFlexVolRepository.findByUuid(lun.getVolume().getUuid());
        if (null != volume && null != volume.getAggr()) {
            Aggregate aggr = ontapAggregateRepository.findByUuid(volume.getAggr().getUuid());
            if (null != aggr && null != aggr.getNode()) {
                location = new LunLocation();
                location.setAggrUuid(aggr.getUuid());
                location.setNodeUuid(aggr.getNode().getHomeUuid());
                lun.setLocation(location);
            } else {
                return null;
            }
        } else {
            return null;
        }
        return lun;
    }

    /**
     * To check cluster lun count matched with the nodes lun count
     * @param clusterUuid
     * @param cluster
     * @return boolean
     */
    private boolean checkForClusterLunCountMatched(String clusterUuid, Cluster cluster) {
        int nodeLunCount = 0;
        List<ClusterNode> nodes = cluster.getNodes();
        for (ClusterNode node : nodes) {
            // The node counts are doubles and are truncated to int before summing. Null counts add
            // 0.
            nodeLunCount = nodeLunCount + (null != node.getCurrentLunCount() ? node.getCurrentLunCount().intValue() : 0);
        }

        List<Lun> luns = ontapLunRepository.findByclusterUuid(clusterUuid);
        int dbLunCount = luns.size();
        logger.info("dbLunCount: "+dbLunCount);
        logger.info("nodeLunCount: "+nodeLunCount);
        boolean clusterNodeDiscoveryRequired = (dbLunCount!= nodeLunCount) ? true : false;
        return clusterNodeDiscoveryRequired;
    }

    @Override
    public JobStatusResponse cleanupStorageBackendResources() throws Exception {
        logger.info("StorageBackendsServiceImpl: cleanupStorageBackendResources start");
        // Verify at least one Storage Backend added
        Map<String, Object> params = new HashMap<>();
        // Cleanup needs at least one storage backend. With none, it fails before any job is
        // created.
        if(CollectionUtils.isEmpty(getAllStorageBackends(params).getRecords())) {
            logger.error("validateStorgeBackendPresent: ApiUtil Layer: no storage backend added missing");
            throw new InvalidPropertyException(messagesLoadConfig.getMessage("storage.backend.not.available"), "Storage Backend");
        }
        JobStatusResponse jobStatusResponse = new JobStatusResponse();
        Map<String, SBJobInfo> clusterMap = new ConcurrentHashMap<>();
        Map<String, SBJobInfo> svmMap = new ConcurrentHashMap<>();

        try {
            List<com.soltevo.storage.mongo.model.StorageBackend> sbRecord = storageBackendRepository.findAll();
            logger.debug("StorageSystemServiceImpl:cleanupStorageBackendsResources in db " + sbRecord);

            String jobDescription = JobType.Cleanup.name() + " - Performing Cleanup for All Storage Backends";
            // A missing or non-numeric timeout property throws here and is rethrown below as a
            // StorageCleanupException.
            int timeoutMins = Integer.valueOf(env.getProperty("job.manager.timeout.min"));
            // create sb uber job in job manager
            Job uberJobCreateResponse = jobManagerUtil.createJob("Performing Cleanup for All Storage Backends",
                    jobDescription,
                    JobType.Cleanup,
                    JobStatus.Running,
                    PluginCode.VIRTUALIZATION,
                    null,
                    (Boolean)true,
                    (Integer)timeoutMins,
                    null,
                    null,
                    authUtil.getTenantId(),
                    null,
                    null, null
                    );
            logger.debug("StorageSystemServiceImpl:cleanupStorageBackendResources jobCreateResponse " + uberJobCreateResponse);

            // The caller gets the overall job ID and its Running status. The per-backend work is
            // reported through the sub-jobs.
            jobStatusResponse.setId(uberJobCreateResponse.getId());
            jobStatusResponse.setStatusMessage(uberJobCreateResponse.getJobStatus().name());

            // fetching top level storage backends from db
            List<com.soltevo.storage.mongo.model.StorageBackend> backends = mongoTemplate
                    .find(new Query().addCriteria(Criteria.where("parentID").exists(false)).with(Sort.by("type")),
                            com.soltevo.storage.mongo.model.StorageBackend.class);
            logger.debug("initiateScheduledDiscovery: Storage Backends in db: " + backends);

            if (CollectionUtils.isNotEmpty(backends)) {
                for (com.soltevo.storage.mongo.model.StorageBackend backend : backends) {
                    addStorageBackendtoMap(clusterMap, svmMap, backend);
                }
            }
            // The overall job ID becomes the parent of every cluster sub-job. It is also the
            // parent of any SVM sub-job that has no cluster parent.
            cleanupStorageBackendResources(jobStatusResponse.getId(), clusterMap, svmMap);
        } catch (Exception e) {
            logger.error("Generic Cleanup Exception: StorageSystemService Failed", e);
            throw new StorageCleanupException(e.getMessage(), "Storage Backend");
        }
        return jobStatusResponse;
    }

    public void cleanupStorageBackendResources(Long parentJobId, Map<String, SBJobInfo> clusterMap, Map<String, SBJobInfo> svmMap)
            throws NumberFormatException, URISyntaxException {
        logger.info("cleanupStorageBackendResources: service layer interaction start with jobId-" + parentJobId);
        // Cluster Cleanup
        for (String storageId : clusterMap.keySet()) {
            try {
                logger.info("cleanupStorageBackendResources: cluster cleanup started with StorageId: " + storageId);
                String jobDescription = JobType.Cleanup.name() + " - Performing Cleanup for the Cluster Storage Backends_" + storageId;
                int timeoutMins = Integer.valueOf(env.getProperty("job.manager.timeout.min"));
                StorageCleanupRequest sbClusterCleanupRequest = new StorageCleanupRequest();

                // create cluster sub job in job manager
                Job subJobCreateResponse = jobManagerUtil.createJob("Performing Cleanup for the Cluster Storage Backends_" + storageId,
                        jobDescription,
                        JobType.Cleanup,
                        JobStatus.Running,
                        PluginCode.VIRTUALIZATION,
                        ResourceType.Cluster,
                        (Boolean)true,
                        (Integer)timeoutMins,
                        parentJobId.toString(),
                        null,
                        null, null,
                        null, null
                        );
                sbClusterCleanupRequest.setJobId(subJobCreateResponse.getId().toString());
                sbClusterCleanupRequest.setStorageId(storageId);
                sbClusterCleanupRequest.setOperation(CleanupOperationEnum.cleanup);
                sbClusterCleanupRequest.setParentJobId(parentJobId.toString());
                //keep cluster job id so the SVM sub jobs can use it as their parent
                clusterMap.get(storageId).setJobID(subJobCreateResponse.getId());

                storageCleanupUtil.cleanupStorageBackendsClusterResources(sbClusterCleanupRequest);
            } catch (Exception ex) {
                logger.error("Exception while cleanupStorageBackendResources: "+ ex.getLocalizedMessage());
                // The first failure stops the remaining clusters and all SVMs. Jobs and cleanups
                // already started are not undone.
                throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Cleanup");
            }
        }

        // SVM Cleanup
        for (String storageId : svmMap.keySet()) {
            try {
                logger.info("cleanupStorageBackendResources: svm cleanup started with StorageId: " + storageId);
                // SVMs without a parent hang directly under the overall job.
                Long parentJobID = parentJobId;
                StorageCleanupRequest sbSvmCleanupRequest = new StorageCleanupRequest();

                com.soltevo.storage.mongo.model.StorageBackend backend = svmMap.get(storageId).getStorageBackend();
                if (StringUtils.isNotEmpty(backend.getParentID())) {
                        // The cluster sub-job is found through the parent's storage ID, the same
                        // key that clusterMap uses.
                        parentJobID = clusterMap.get(backend.getParentStorageID()).getJobID();
                }
                String jobDescription = JobType.Cleanup.name() + " - Performing Cleanup for the SVM Storage Backends_" + backend.getStorageID();
                int timeoutMins = Integer.valueOf(env.getProperty("job.manager.timeout.min"));
                //create sub job in job manager
                Job subJobCreateResponse = jobManagerUtil.createJob("Performing Cleanup for the SVM Storage Backends_" + backend.getStorageID(),
                        jobDescription,
                        JobType.Cleanup,
                        JobStatus.Running,
                        PluginCode.VIRTUALIZATION,
                        ResourceType.StorageVirtualMachine,
                        (Boolean)true,
                        (Integer)timeoutMins,
                        parentJobID.toString(),
                        null,
                        null, null,
                        null, null
                        );
                sbSvmCleanupRequest.setJobId(subJobCreateResponse.getId().toString());
                sbSvmCleanupRequest.setStorageId(backend.getStorageID());
                sbSvmCleanupRequest.setOperation(CleanupOperationEnum.cleanup);
                sbSvmCleanupRequest.setParentJobId(parentJobID.toString());

                storageCleanupUtil.cleanupStorageBackendsSVMResources(sbSvmCleanupRequest);
            } catch (Exception ex) {
                logger.error("Exception while cleanupStorageBackendResources: "+ ex.getLocalizedMessage());
                throw new StorageCleanupException(ex.getLocalizedMessage(), "Storage Cleanup");
            }
        }
        logger.info("cleanupStorageBackendResources Service Layer End");
    }

    @Override
    public void refreshSecrets() throws Exception {
        logger.debug("refreshSecrets start");
        // An empty query reads every backend, child backends included.
        List<com.soltevo.storage.mongo.model.StorageBackend> backends = mongoTemplate.find(new Query(), com.soltevo.storage.mongo.model.StorageBackend.class);
        if (CollectionUtils.isNotEmpty(backends)) {
            logger.debug("Backends Retrieved : " + backends.size());
            // One entry per backend in read order. Duplicates and nulls are passed on as they are.
            List<String> credentialIDs = backends.stream().map(com.soltevo.storage.mongo.model.StorageBackend::getCredentialsID).collect(Collectors.toList());
            logger.debug("Storage Backend credentialIDs : " + credentialIDs);
            sbMapUtil.refreshVaultSecrets(credentialIDs);
        }
        logger.debug("refreshSecrets end");
    }

}
