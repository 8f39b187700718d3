/*
 * Brings the stored flexible volume records for one SVM in line with what the storage system's
 * REST volumes endpoint reports, then publishes task messages describing the changes.
 * populatingFlexVolumeObject builds the query and loads the stored records for the SVM into a
 * working map. It hands each returned volume to populatingFlexVolList, which removes matched
 * entries from that map, compares old and new, queues tasks and saves the freshly mapped record.
 * Entries still in the map after the loop have no counterpart in the response and are deleted. The
 * two methods share that map and the task lists by reference, so the loop must finish before the
 * deletes and publishes run.
 */
package com.soltevo.storage.discovery;

import com.github.dozermapper.core.Mapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.discovery.util.DiscoveryMapUtility;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.VolumeFeignClient;
import com.soltevo.storage.mapper.FlexVolumeONTAPDBMapper;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.ontap.model.Volume;
import com.soltevo.storage.ontap.model.VolumeResponse;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.DiscoveryStorageCompareString;
import com.soltevo.storage.util.ObjectComparisionUtility;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.discovery.model.FlexVolumeDataPathUpdateTask;
import com.soltevo.vasa.discovery.model.FlexVolumeTask;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;
import com.soltevo.vasa.discovery.model.TaskOperationEnum;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

@Component
public class FlexVolStorageBackendDiscovery {

    private static final Logger logger = LogManager.getLogger(FlexVolStorageBackendDiscovery.class);

    private final AppManagementUtil appManagementUtil;
    private VolumeFeignClient voluemFeignClient;
    private FlexVolumeONTAPDBMapper flexVolumeONTAPDBMapper;
    private StorageURIAppenderUtil storageUriAppenderUtil;
    private FlexVolRepository ontapFlexVolRepository;

    TaskManagerProperty taskManagerProperty;
    private StorageServiceTaskPublisher storageServicePublisher;
    private DiscoveryMapUtility discoveryMapUtility;

    private Mapper mapper;

    /**
     * Spring injects every collaborator through this constructor; no field is assigned anywhere
     * else in the class.
     */
    @Autowired
    public FlexVolStorageBackendDiscovery(VolumeFeignClient voluemFeignClient,
                                          FlexVolumeONTAPDBMapper flexVolumeONTAPDBMapper,
                                          StorageURIAppenderUtil storageUriAppenderUtil,
                                          FlexVolRepository ontapFlexVolRepository,
                                          TaskManagerProperty taskManagerProperty,
                                          StorageServiceTaskPublisher storageServicePublisher, Mapper mapper,
                                          DiscoveryMapUtility discoveryMapUtility, AppManagementUtil appManagementUtil) {
        this.discoveryMapUtility = discoveryMapUtility;
        this.voluemFeignClient = voluemFeignClient;
        this.flexVolumeONTAPDBMapper = flexVolumeONTAPDBMapper;
        this.storageUriAppenderUtil = storageUriAppenderUtil;
        this.ontapFlexVolRepository = ontapFlexVolRepository;
        this.taskManagerProperty = taskManagerProperty;
        this.storageServicePublisher = storageServicePublisher;
        this.mapper = mapper;
        this.appManagementUtil = appManagementUtil;
    }

    /**
     * Runs the whole refresh for the SVM named by the request UUID. Any failure, including a
     * DiscoveryException raised deeper down, is logged and rethrown as a new DiscoveryException
     * tagged "Storage Discovery", so callers see only that type.
     */
    public void populatingFlexVolumeObject(StorageBackendMapModel storageBackend, StorageBackendDiscoveryRequest storageDiscoveryRequest, Cluster ontapCluster) throws Exception {
        try {
            Map<String, Object> paramsflexvol = new HashMap<>();
            paramsflexvol.put("fields", Constants.strArrayflexvol);
            // Only cluster-scoped backends get an svm.uuid filter on the query; other scopes send
            // just the fields list.
            if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
                paramsflexvol.put("svm.uuid", storageDiscoveryRequest.getUuid());
            }
            String baseStringURIFlx = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(), storageBackend.getRestConnectionDetails().getPort(), "/api/storage/volumes");
            baseStringURIFlx = storageUriAppenderUtil.appendURI(baseStringURIFlx, paramsflexvol);
            logger.info("populatingFlexVolumeObject: REST path " + baseStringURIFlx);
            VolumeResponse volResponse = voluemFeignClient.getVolumeResponse(new URI(baseStringURIFlx), storageBackend.getRestConnectionDetails().getAuthHeader());
            logger.info("populatingFlexVolumeObject: REST response numRecord " + volResponse.getNumRecords());
            logger.debug("populatingFlexVolumeObject: REST response :" + volResponse);
            // The node index stays null unless the backend is cluster-scoped or has a parent, and
            // the mapper then receives null. Maps.uniqueIndex throws on a duplicate or null node
            // UUID, which the outer catch turns into a DiscoveryException.
            ImmutableMap<String, ClusterNode> map = null;
            // Serves as the set of stored volumes not yet seen in the response:
            // populatingFlexVolList removes each key it matches, so after the loop only stale
            // records remain.
            Map<String, FlexVolume> transactionMap = ontapFlexVolRepository.findAllMapBySvm(storageDiscoveryRequest.getUuid());
            if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER || null != storageBackend.getParentId()) {
                map = Maps.uniqueIndex(ontapCluster.getNodes(), ClusterNode::getUuid);
            }
            List<String> flexVolumeList = new ArrayList<>();
            List<FlexVolumeTask> flexVolumeTasks = new ArrayList<>();
            List<FlexVolumeTask> flexVolumePETasks = new ArrayList<>();
            List<FlexVolumeDataPathUpdateTask> flexVolumeNfsTasks = new ArrayList<>();

            for (Volume record : volResponse.getRecords()) {
                populatingFlexVolList(ontapCluster, transactionMap, flexVolumeList, record, map, flexVolumeTasks, flexVolumePETasks, flexVolumeNfsTasks);
            }
            // Update tasks are published only when there is at least one and VP services are
            // enabled. Each publish gets its own random UUID as its second argument.
            if (CollectionUtils.isNotEmpty(flexVolumeTasks) && appManagementUtil.isVPServicesEnabled()) {
                storageServicePublisher.publish(storageDiscoveryRequest.getJobId(),
                        UUID.randomUUID().toString(),
                        "VOLUME_DISCOVERY_UPDATE_COMPLETE",
                        false,
                        taskManagerProperty.getVolume_update_routing_key(), null, null, Boolean.FALSE, null, flexVolumeTasks);

            }
            // These are the update tasks whose name changed. The same task objects are also in
            // flexVolumeTasks, so a renamed volume is sent on both routing keys.
            if (CollectionUtils.isNotEmpty(flexVolumePETasks) && appManagementUtil.isVPServicesEnabled()) {
                logger.info("Storage System Service: populatingFlexVolumeObject: publishing for update PEs: " + flexVolumePETasks.size());
                storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(),
                        "VOLUME_PEDISCOVERY_UPDATE_COMPLETE",
                        false,
                        taskManagerProperty.getVolume_pe_update_routing_key(), null, null, Boolean.FALSE, null, flexVolumePETasks);
            }
            // Stale records are removed from the database for every operation, onboarding
            // included, and this happens before any delete task is built.
            ontapFlexVolRepository.deleteAll(transactionMap.values());
            // During onboarding, removals are not announced, and the data path tasks queued in the
            // loop for export path changes are not published either.
            if (!storageDiscoveryRequest.getOperation().equals(StorageBackendDiscoveryRequest.OperationEnum.onboarding_storage)) {
                List<StorageDeleteRecordTask> deleteRecordTasks = new ArrayList<>();

                for (FlexVolume flexVolume : transactionMap.values()) {
                    // A failure while building any one delete task aborts the rest with a
                    // DiscoveryException. The database rows are already gone by this point.
                    try {
                        StorageDeleteRecordTask deleteRecordTask = new StorageDeleteRecordTask();
                        deleteRecordTask.setClusterUUID(storageBackend.getParentStorageId());
                        deleteRecordTask.setUuid(flexVolume.getUuid());
                        // A stale record without an SVM still yields a delete task, only with its
                        // SVM UUID left unset.
                        if (null != flexVolume.getSvm())
                            deleteRecordTask.setSvmUuid(flexVolume.getSvm().getUuid());
                        deleteRecordTasks.add(deleteRecordTask);
                        // Each removed volume also gets a data path task with the DELETE
                        // operation, so these sit in the same list as the UPDATE and DELETE
                        // entries added during the loop.
                        flexVolumeNfsTasks.add(discoveryMapUtility.mapFlexVolumeDataPathUpdate(flexVolume, TaskOperationEnum.DELETE.toString()));
                    } catch (Exception ex) {
                        logger.error("Exception while making changes populatingFlexVolumeObject", ex);
                        throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
                    }
                }
                if (CollectionUtils.isNotEmpty(deleteRecordTasks) && appManagementUtil.isVPServicesEnabled()) {
                    storageServicePublisher.publish(storageDiscoveryRequest.getJobId(),
                            UUID.randomUUID().toString(),
                            "VOLUME_DISCOVERY_DELETE_COMPLETE",
                            false,
                            taskManagerProperty.getVolume_delete_routing_key(), null, null, false, deleteRecordTasks);
                }

                // Unlike the other three publishes, this one does not check whether VP services
                // are enabled; it runs whenever the list is non-empty.
                if (CollectionUtils.isNotEmpty(flexVolumeNfsTasks)) {
                    logger.debug("Storage System Service: populatingFlexVolumeObject: publishing for Volume Data Path update for flexVols:" + flexVolumeNfsTasks.size());
                    storageServicePublisher.publish(storageDiscoveryRequest.getJobId(),
                            UUID.randomUUID().toString(),
                            "VOLUME_NFSDISCOVERY_UPDATE_COMPLETE",
                            false,
                            taskManagerProperty.getNfs_volume_data_path_update_routing_key(), null, null, Boolean.FALSE, null, flexVolumeNfsTasks);
                }
            }
        } catch (Exception ex) {
            logger.error("populatingFlexVolumeObject: Exception occured", ex);
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
    }

    /**
     * Handles one returned volume. If its UUID has no stored record, the mapped object is simply
     * saved and no task is produced. For a known volume, a task is produced only when a changed
     * property appears in flexVolCompares. For example, a diff of ["FlexVolume.name"] adds the
     * task to both the update and the PE list. A diff with "FlexVolume.export.path" and a null new
     * path adds a DELETE data path task.
     */
    private void populatingFlexVolList(Cluster ontapCluster, Map<String, FlexVolume> transactionMap,
                                       List<String> flexVolumeList, Volume record, Map<String, ClusterNode> nodeMap,
                                       List<FlexVolumeTask> flexVolumeTasks, List<FlexVolumeTask> flexVolumePETasks,
                                       List<FlexVolumeDataPathUpdateTask> flexVolumeNfsTasks) {
        FlexVolume ontapFlexVol = transactionMap.get(record.getUuid());
        boolean newRecord = false;
        if (null == ontapFlexVol) {
            newRecord = true;
            ontapFlexVol = new FlexVolume();
        }
        List<String> changedProperties = new ArrayList<>();
        logger.debug("Volume Record received from ONTAP: " + record);
        // The mapped object, not the stored one, is what gets compared, turned into tasks and
        // saved.
        FlexVolume flexVolume = flexVolumeONTAPDBMapper.flexVolumeMapper(ontapCluster, record, null, nodeMap);
        try {
            if (!newRecord) {
                // Removing the entry marks the volume as still present, so it is not deleted
                // later. The key comes from the mapped object's UUID rather than from the response
                // record.
                transactionMap.remove(flexVolume.getUuid());
                // Fills changedProperties with the names of properties that differ between the new
                // mapping and the stored record.
                ObjectComparisionUtility.difference(flexVolume, ontapFlexVol, changedProperties, null);
                if (!CollectionUtils.isEmpty(changedProperties) && CollectionUtils.containsAny(changedProperties, DiscoveryStorageCompareString.flexVolCompares)) {
                    logger.info("Changes in the properties of Flexvol Object - " + changedProperties);
                    try {
                        FlexVolumeTask flexVolumeTask = mapper.map(flexVolume, FlexVolumeTask.class);
                        flexVolumeTask = discoveryMapUtility.mapFLexVolume(flexVolumeTask, changedProperties);
                        logger.info("Flexvolume properties to update: " + flexVolumeTask.toString());
                        flexVolumeTasks.add(flexVolumeTask);

                        // An export path that is now set becomes an UPDATE data path task. One
                        // that is now missing becomes a DELETE, since the volume no longer has a
                        // path to serve.
                        if (changedProperties.contains("FlexVolume.export.path")) {
                            if (flexVolume.getExport() != null && flexVolume.getExport().getPath() != null) {
                                flexVolumeNfsTasks.add(discoveryMapUtility.mapFlexVolumeDataPathUpdate(flexVolume, TaskOperationEnum.UPDATE.toString()));
                            } else {
                                flexVolumeNfsTasks.add(discoveryMapUtility.mapFlexVolumeDataPathUpdate(flexVolume, TaskOperationEnum.DELETE.toString()));
                            }
                        }

                        if (changedProperties.contains("FlexVolume.name")) {
                            logger.info("Flexvolume name property to be updated for flexVol: " + flexVolumeTask.getUuid());
                            flexVolumePETasks.add(flexVolumeTask);
                        }

                    } catch (Exception ex) {
                        // The DiscoveryException thrown here is caught by the enclosing catch and
                        // wrapped once more, keeping only its message.
                        logger.error("Exception while making changes populatingFlexVolumeObject" + ex.getStackTrace());
                        throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
                    }
                }
            }

        } catch (Exception ex) {
            logger.error("Exception while making changes populatingFlexVolumeObject", ex);
            throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
        }
        try {
            logger.debug("populatingFlexVolList: value of snapdir :"+flexVolume.getSnapshotDirectoryAccess());
            // Both new and existing volumes are saved here, and only after the comparison. A
            // DuplicateKeyException is logged and swallowed so the remaining records still get
            // processed. Any other exception propagates to the caller's catch.
            ontapFlexVolRepository.save(flexVolume);
        } catch (DuplicateKeyException ex) {
            logger.error("Flexvol record is already persisted in DB during create, Name: {}", flexVolume.getName());
        }
        flexVolumeList.add(flexVolume.getUuid());
    }
}
