/*
 * Provisions protocol-endpoint (PE) luns for a set of storage volumes, maps them to child igroups,
 * and records each new PE in the database with a NEW config event. createPEAndPatchDatastore runs
 * one async task per volume: findPELun reuses a PE lun or createPELunOnStorage makes one,
 * createLunMapForIgroup maps it, and createProtocolEndpointInstance builds the DB record. The
 * tasks share thread-safe lists and an error map, which the caller reads after every task
 * finishes. On success it persists, publishes events, patches the datastore on mount, and hands
 * off to mount or expand. On any failure it rolls back the recorded PEs, luns, maps and, in some
 * cases, the parent igroup, then rethrows.
 */
package com.soltevo.provisioning.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.MessagesLoadConfig;
import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.externalservice.storage.model.Capacity;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunMap;
import com.soltevo.provisioning.externalservice.storage.model.LunVolume;
import com.soltevo.provisioning.externalservice.storage.model.Svm;
import com.soltevo.provisioning.externalservice.storage.model.SvmConcise;
import com.soltevo.provisioning.externalservice.storage.model.Volume;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.service.ProtocolEndpointVvolService;
import com.soltevo.provisioning.taskmanager.impl.EventBatchTaskPublisher;
import com.soltevo.provisioning.util.Constants;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.NoSuchMessageException;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("unifiedVvol")
public class UnifiedProtocolEndpointVVolServiceImpl extends ProtocolEndpointVvolService {

    @Autowired
    public StorageClientService storageClientService;
    @Autowired
    public ProtocolEndpointServiceImpl protocolEndpointService;
    @Autowired
    EventBatchTaskPublisher eventBatchTaskPublisher;
    @Autowired
    public DatastoreFeignClient datastoreFeignClient;
    @Autowired
    MessagesLoadConfig messages;
    @Qualifier("preMountServiceImpl")
    @Autowired
    private PreMountService preMountService;
    /**
     * Used only to turn the job's stored "preMountDS" map into a PreMountCreateDS.
     */
    private ObjectMapper objectMapper = new ObjectMapper();
    @Autowired
    JobUtility jobUtil;
    private static final Logger logger = LoggerFactory.getLogger(PreMountServiceImpl.class);

    /**
     * Storage work for all volumes runs first and must succeed for every volume before anything is
     * saved, published or patched. The parent igroup id and name feed only the datastore patch and
     * the rollback, while the child igroup uuids drive the lun maps. The operation value picks the
     * ending: "mount" patches the datastore and publishes the mount task, "expand" runs the expand
     * task, and anything else only publishes the mount task.
     */
    @Override
    public void createPEAndPatchDatastore(Task task, String DatastoreUuid, List<String> volumeUUIDs, String svmUUID,
            List<String> childIgroupUuids, String parentIgroupID, String parentIgroupName,
            String operation, String vcguid, String dsMoref) throws Exception {

        // Thread-safe collections, shared by the per-volume async tasks
        List<ProtocolEndpoint> protocolEndpoints   = new CopyOnWriteArrayList<>();
        TaskResponse           response            = new TaskResponse();
        // Holds one error message per failed volume. A failure here does not stop the other
        // volumes' tasks.
        Map<Volume, String>    exceptionForFlexVols = new ConcurrentHashMap<>();
        List<Event>            protocolEndpointsEvents = new CopyOnWriteArrayList<>();
        List<Lun>              lunsCreatedOnStorage = new CopyOnWriteArrayList<>();
        List<Lun>              existingLunsMapped = new CopyOnWriteArrayList<>();

        try {
            logger.info("createPEAndPatchDatastore: Starting lun create and lunmap in ONTAP9");
            logger.debug("Job ID : " + task.getJobId());

            Svm svm = storageClientService.getSvmByUuid(svmUUID);
            logger.info("igroupCreatedTask: SVM Found : " + svm);

            // The SVM's own uuid, not the raw argument, scopes the volume lookup. An empty or
            // missing result aborts before any async work starts.
            List<Volume> flexVols = storageClientService.getFlexVolBySvmUuidAndFlexvolumeUuidList(svm.getUuid(), volumeUUIDs);
            if (!Utils.isReal(flexVols)) {
                logger.error("igroupCreatedTask: Cant find flexvol details for the given vol uuid(s): {} ", volumeUUIDs);
                throw new NotFoundException("Cant find flexvol details for the given vol uuid(s).");
            }

            List<CompletableFuture<Void>> futuresList = new ArrayList<>();
            for (Volume flexVol : flexVols) {
                // runAsync with no executor runs on the common fork-join pool, so all volumes are
                // processed in parallel.
                CompletableFuture<Void> completableFuture = CompletableFuture.runAsync(() -> {
                    // Start of a FlexVol

                    Lun lun;
                    try {
                        // ThreadContext is per thread, so the correlation id must be set inside
                        // the task for the worker thread's log lines to carry it.
                        ThreadContext.put("x-correlation-id", task.getCorrelationId());

                        // look up an existing PE lun on the volume by SVM uuid and vol name, else create one

                        lun = findPELun(flexVol, svm);
                        if (lun == null) {
                            logger.debug(
                                    "igroupCreatedTask: Found no existing PE lun for volume: ["
                                            + flexVol.getName() + "]! Creating one.. ");
                            //storage - create lun
                            lun = createPELunOnStorage(flexVol, svm);
                            // Recorded right after creation so rollback can remove it even if the
                            // map step below fails.
                            lunsCreatedOnStorage.add(lun);
                            logger.info("igroupCreatedTask: created PE lun on storage: " + lun);
                        }

                        //TASK 3
                        //create lun map
                        //storage - create lun map
                        createLunMapForIgroup(childIgroupUuids, lun, svm.getUuid());
                        // A reused lun is added to existingLunsMapped only after its maps succeed.
                        // A lun created in this call is already in lunsCreatedOnStorage and is not
                        // listed twice.
                        if(!lunsCreatedOnStorage.contains(lun)) {
                            existingLunsMapped.add(lun);
                        }
                        logger.info("igroupCreatedTask: mapped PE lun to iGroups {} for volume:{} .", childIgroupUuids, flexVol.getName());

                        //TASK 4
                        //create protocol end points
                        ProtocolEndpoint protocolEndpointInstance = createProtocolEndpointInstance(lun, task.getTenantId(), flexVol.getUuid());


                        //skip PEs already stored with the same vcguid and path
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("vcguid", protocolEndpointInstance.getVcguid());
                        params.put("path", protocolEndpointInstance.getPath());
                        List<ProtocolEndpoint> alreadyPresentPE = protocolEndpointService.findBy(params);

                        // A PE already stored with the same vcguid and path is neither saved again
                        // nor announced. For example, re-running for a volume whose PE lun was
                        // reused keeps the same path, so no second record or event appears.
                        if (CollectionUtils.isEmpty(alreadyPresentPE)) {
                            protocolEndpoints.add(protocolEndpointInstance);
                            protocolEndpointsEvents.add(createPeConfigEventInstance(svm.getUuid()
                                    , protocolEndpointInstance.getUuid(), task.getTenantId(), EventConfigTypeEnumeration.NEW));
                        }
                    } catch (Exception e2) {
                        logger.error("igroupCreatedTask: PreMountTask failed during create/map of lun for flexVol {} : {}", flexVol, e2);
                        // The error is caught per volume and kept in the map, so the future
                        // completes normally and the join below does not throw for it.
                        exceptionForFlexVols.put(flexVol, e2.getMessage());
                    }
                }); // new Runnable with operations performed in the flexVol wide for loop.
                futuresList.add(completableFuture);
            } // for loop to iterate over all flexVols and run each flexVol as an Async task

            // Blocks until every volume task has finished, so the shared lists and error map are
            // complete before they are read.
            CompletableFuture.allOf(futuresList.toArray(new CompletableFuture[futuresList.size()])).join();
            StringBuilder exceptionMessages = new StringBuilder();
            // Every failed volume is logged and its message appended, so the thrown exception
            // lists all failures, not only the first.
            for (Map.Entry<Volume, String> exceptionEntry : exceptionForFlexVols.entrySet()) {
                Volume flexVol = exceptionEntry.getKey();
                logger.error("igroupCreatedTask: Error occurred while lun workflow for flexvol {} : {}", flexVol, exceptionEntry.getValue());
                exceptionMessages.append("\nigroupCreatedTask: Error occurred while lun workflow for flexvol:" + flexVol + " : " + exceptionEntry.getValue());
            }
            if (!exceptionForFlexVols.isEmpty()) {
                // One failed volume fails the whole call. Nothing has been saved yet, and the
                // catch below undoes the storage work that the lists recorded.
                throw new ProtocolException(exceptionMessages.toString());
            }

            //Lun create and map on storage done; 
            //persist to db and send vvol events

            // Persist data to DB
            protocolEndpointService.saveAll(protocolEndpoints);

            Map<String, Object> metadata = new HashMap<>();
            metadata.put("entityName", EntityTypeEnumeration.PROTOCOL_ENDPOINT.getValue());
            metadata.put("eventType", EventConfigTypeEnumeration.NEW.getValue());
            // All NEW PE events go out as one batch under the job id, with a fresh random uuid for
            // each call. The list may be empty when every PE already existed.
            eventBatchTaskPublisher.publish(task.getJobId(), UUID.randomUUID().toString(), metadata, protocolEndpointsEvents);

            // Patch datastore's Igroup Storage policy
            if (operation.equals("mount")){
                Datastore datastore = new Datastore();
                DatastoreStoragePolicy datastoreStoragePolicy = new DatastoreStoragePolicy();
                datastoreStoragePolicy.setIgroupID(parentIgroupID);
                datastoreStoragePolicy.setIgroupName(parentIgroupName);
                datastore.setIgroupPolicy(datastoreStoragePolicy);

                logger.debug("Igroup policy to update : " + datastoreStoragePolicy);
                datastoreFeignClient.patchDatastore(DatastoreUuid, datastore);
            }

            /*
            * For operations other than expand, publish the mount datastore task
            * using the pre-mount datastore data stored on the job.
            *
            * For an expand operation, run the expand datastore task.
            * */
            if (!operation.equals("expand")) {

                // The job id must parse as a long; otherwise the NumberFormatException reaches the
                // catch and triggers rollback.
                Job job = jobUtil.getJob(Long.valueOf(task.getJobId()), false);
                Map<String,Object> jobDataMap = jobUtil.getJobData(job);
                // The pre-mount datastore request was stored on the job under "preMountDS" as a
                // generic map. Jackson rebuilds it into a PreMountCreateDS here.
                Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
                PreMountCreateDS preMountDS = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);


                preMountService.publishMountDatastoreTask(preMountDS, task.getJobId());
            } else if (operation.equals("expand")) {
                preMountService.expandDatastoreTask(task, vcguid, dsMoref);
            }

            response.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            // Reached by a failure anywhere above, including volume errors, saving, publishing,
            // patching and the hand-off. So rollback can run even after the PEs were saved and
            // events sent.
            logger.error("igroupCreatedTask: Error while pre mounting for container {}: {}. Rolling back changes", parentIgroupID, e.getMessage());

            // Roll back ProtocolEndpoints
            try {
                // Cleanup uses the in-memory PE list, not what reached the database, so it also
                // runs when the failure came before saveAll.
                if (Utils.isReal(protocolEndpoints)) {
                    List<String> peUUIDs = protocolEndpoints.stream().map(ProtocolEndpoint::getUuid).collect(Collectors.toList());
                    protocolEndpointService.cleanupProtocolEndpoints(peUUIDs);
                }
            } catch (Exception e1) {
                // Rollback failures are only logged so the storage rollback below still runs and
                // the original error is still rethrown.
                logger.warn("igroupCreatedTask: Issue encountered while rolling back ProtocolEndpoints {}", e1);
            }

            // Roll back storage operations
            try {

                // Gets the created luns and the reused-but-mapped luns as separate lists, together
                // with the child and parent igroups.
                preMountService.rollbackPETasks(task, svmUUID, existingLunsMapped, lunsCreatedOnStorage, childIgroupUuids, parentIgroupID, null, true, false);

                // Delete the Igroup if this was a mount operation and the parent igroup name starts with "otv_".
                if (operation.equals("mount") && parentIgroupName.startsWith("otv_")) {
                    storageClientService.deleteIgroup(svmUUID, parentIgroupID);
                }


            } catch (Exception e1) {
                logger.warn("igroupCreatedTask: Issue encountered while rolling back rollbackPETasks and rollbackIgroupTasks {}", e1);
            }

            // Wraps the original exception as the cause. The "{}" in the message is literal text,
            // not a placeholder.
            throw new ProtocolException("Error while pre mounting for container "+parentIgroupName+" {}", e);
        }
    }

    /**
     * Returns null if no PE lun was found on the given volume
     *
     * @throws StorageFaultException
     */
    private Lun findPELun(Volume flexVol, Svm svm) throws StorageFaultException {
        logger.info("PreMountServiceImpl::findPELun: started..");
        try {
            List<Lun> lunsBySvmVolumeAndPEType = this.storageClientService.getLunByVolumeNameAndLunType(svm.getUuid(), flexVol.getName(),
                    "protocol_endpoint");
            // A null result counts as no lun found.
            if (lunsBySvmVolumeAndPEType != null) {
                for (Lun currentLun : lunsBySvmVolumeAndPEType) {
                    logger.info("findPELun: Found lun: " + currentLun);
                    if (currentLun != null && "protocol_endpoint".equals(currentLun.getLunType()) && currentLun.getVolume() != null && flexVol.getName().equals(currentLun.getVolume().getName())) {
                        logger.info("PreMountServiceImpl::findPELun: Ended with lun response {}", currentLun);
                        return currentLun;
                    }
                }
            }
            logger.info("PreMountServiceImpl::findPELun: Ended with no lun found!");
            return null;
        } catch (Exception e) {
            logger.error("PreMountServiceImpl::findPELun: Failed to find pe lun for vol", e);
            throw new StorageFaultException(e.getMessage());
        }
    }

    /**
     * Builds a thin-provisioned PE lun of Constants.LUN_SIZE GB for the "vmware" OS type, placed
     * in the given volume and SVM. Failures, and a response with no lun or no uuid, are rethrown
     * as StorageFaultException.
     */
    private Lun createPELunOnStorage(Volume flexVol, Svm svm) throws StorageFaultException {
        logger.info("igroupCreatedTask: createLunOnStorage: started...");
        // The path is the volume name twice plus a millisecond stamp; for volume "vol1" at time
        // 1234 it is "/vol/vol1/vol1-vvolPE-1234". The stamp keeps repeated creations on the same
        // volume from clashing.
        String lunName = "/vol/" + flexVol.getName() + "/" + flexVol.getName() + "-vvolPE-" + System.currentTimeMillis();
        SvmConcise svmConcise = new SvmConcise();
        svmConcise.setName(svm.getName());
        svmConcise.setUuid(svm.getUuid());

        LunVolume volume = new LunVolume();
        volume.setUuid(flexVol.getUuid());
        volume.setName(flexVol.getName());

        Capacity lunCapacity = new Capacity();
        lunCapacity.setSize(Constants.LUN_SIZE);
        lunCapacity.setUnit("GB");
        lunCapacity.setThinProvisioned(true);

        Lun argLun = new Lun();
        argLun.setCapacity(lunCapacity);
        argLun.setClusterUuid(svm.getClusterUuid());
        argLun.setName(lunName);
        argLun.setLunType("protocol_endpoint");
        argLun.setOsType("vmware");
        argLun.setVolume(volume);
        argLun.setSvm(svmConcise);

        logger.debug("createLunOnStorage: Creating lun " + argLun);

        // Invoke Storage
        Lun lun;
        try {
            lun = storageClientService.createLun(svm.getUuid(), argLun);
            // A missing uuid counts as failure because the map step needs the lun uuid. This throw
            // is caught just below and rewrapped with the same message.
            if (null == lun || lun.getUuid() == null) {
                throw new StorageFaultException("Lun " + lunName + " creation failed.");
            }
        } catch (Exception e) {
            logger.error("PreMountServiceImpl::createLunOnStorage: Failed to create lun for vol", e);
            throw new StorageFaultException(e.getMessage());
        }

        logger.debug("createLunOnStorage:Lun created = " + lun);
        logger.info("createLunOnStorage: Lun " + lunName + " created.");
        return lun;
    }

    /**
     * An empty igroup list is an error, not a no-op. For each igroup, a map is created unless the
     * lun's current maps already name it. With igroups [A, B] and an existing map to A, only B is
     * mapped. The first failed map stops the loop, leaving earlier maps in place.
     */
    private void createLunMapForIgroup(List<String> childIgroupUuids, Lun lun, String svmUuid) throws StorageFaultException, NoSuchMessageException, ProtocolException {
        logger.info("CreateIgroupRequest Task::createLunMapForIgroup: Entered method");
        if (childIgroupUuids.size() == 0) {
            logger.error("No Child Igroups present in response");
            throw new ProtocolException(this.messages.getMessage("no.child.igroups.in.response"));
        }
        // The label lets the inner scan over existing maps skip straight to the next igroup once a
        // match is found.
        igroupLoop:
        for (String igroupUUID : childIgroupUuids) {
            // Newly created luns may have no map list, so a null or empty list means every igroup
            // gets mapped.
            if (!CollectionUtils.isEmpty(lun.getLunMap())) {
                for (LunMap curr : lun.getLunMap()) {
                    if (igroupUUID.equals(curr.getIgroupUuid())) {
                        logger.debug("createLunMapForIgroup: lun-map exist for iGroup " + igroupUUID);
                        continue igroupLoop;
                    }
                }
            }
            LunMap argLunMap = new LunMap();
            argLunMap.setIgroupUuid(igroupUUID);

            logger.debug("createLunMapForIgroup: Creating lun-map for iGroup " + igroupUUID);
            try {
                logger.debug("createLunMapForIgroup: Get Lun By name : " + lun.getName() + " :: " + lun);

                storageClientService.createLunMap(svmUuid, lun.getUuid(), argLunMap);
            } catch (Exception e) {
                logger.error("createLunMapForIgroup: Failed with error {} ", e);
                // The localized message receives the whole lun as its argument, and the storage
                // error text is appended.
                throw new ProtocolException(this.messages.getMessage("lun.map.failed", lun) + " " + e.getMessage());
            }
            logger.debug("createLunMapForIgroup: lun-map created for iGroup " + igroupUUID);
        }
        logger.info("createLunMapForIgroup: Exiting method. Lun map completed.");
    }



    /**
     * Builds an unsaved PE record with a fresh random uuid and the lun path as its path. The NAA
     * identifier and storage array uuid are set only when the lun carries a serial number and an
     * SVM uuid. Otherwise they stay at their defaults.
     */
    private ProtocolEndpoint createProtocolEndpointInstance(Lun lun, String vCenterGuid, String voluuid) {
        logger.info("PreMountServiceImpl:: createProtocolEndpointInstance: started...");
        ProtocolEndpoint protocolEndpoint = new ProtocolEndpoint();

        protocolEndpoint.setUuid(UUID.randomUUID().toString());
        protocolEndpoint.setPath(lun.getName());

        if (lun.getSerialNumber() != null) {
            // The NAA form is derived from the lun serial by Utils.convertLunSerialToNaaFormat.
            protocolEndpoint.setNaaIdentifier(Utils.convertLunSerialToNaaFormat(lun.getSerialNumber()));
        }

        if (lun.getSvm() != null && lun.getSvm().getUuid() != null) {
            protocolEndpoint.setStorageArrayUuid(lun.getSvm().getUuid());
        }

        protocolEndpoint.setVcguid(vCenterGuid);
        protocolEndpoint.setVolumeUuid(voluuid);

        logger.debug("createProtocolEndpointInstance: ended with creating PE db instance {}.", protocolEndpoint);
        logger.info("PreMountServiceImpl:: createProtocolEndpointInstance completed.");
        return protocolEndpoint;
    }
}
