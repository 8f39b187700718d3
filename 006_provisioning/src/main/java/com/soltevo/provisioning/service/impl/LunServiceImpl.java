/*
 * Maps LUNs on a storage SVM to the child igroups of an igroup, either directly through the
 * storage client or by publishing a task that describes the mappings. createLunMap looks up each
 * requested LUN by uuid or path in its own async task, maps it to each child igroup it is not yet
 * mapped to, then waits on all tasks and turns any failure into a ProtocolException.
 * createLunMapsInProtection reads the LUN list from a job's stored data and hands it to
 * createLunMap. createLunMaps only works out which child igroups each LUN still needs and
 * publishes that plan. The lookup methods wrap storage client calls and rethrow failures as
 * StorageFaultException.
 */
package com.soltevo.provisioning.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.MessagesLoadConfig;
import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunMap;
import com.soltevo.provisioning.externalservice.storage.model.LunResponse;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.model.IGroup;
import com.soltevo.provisioning.model.IgroupLunMap;
import com.soltevo.provisioning.model.LunConcise;
import com.soltevo.provisioning.service.LunService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.storage.model.SvmConcise;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class LunServiceImpl implements LunService {

    /** The logger. */
    private final Logger logger = LoggerFactory.getLogger(LunServiceImpl.class);

    /**
     * Every LUN lookup and lun-map creation in this class goes through this client.
     */
    @Autowired
    public StorageClientService storageClientService;

    @Autowired
    JobUtility jobUtil;

    @Autowired
    ProvisioningTaskPublisher taskPublisher;

    /**
     * Resolves message keys into the texts of the ProtocolExceptions thrown here.
     */
    @Autowired
    MessagesLoadConfig messages;

    @Override
    public void createLunMap(Task task, IGroup igroupLunMap, List<LunConcise> lunsConcise)
            throws Exception {

        logger.info("LunServiceImpl ::  Starting createLunMap: ");
        logger.debug(" Igroup received in createLunMap {} " + igroupLunMap + "for luns {}" + lunsConcise);

        // A null or empty LUN list returns at once without any storage calls.
        if (lunsConcise != null && lunsConcise.size() != 0) {
            List<CompletableFuture<Void>> lunFutures = new ArrayList<>();
            for (LunConcise lunConcise : lunsConcise) {
                // runAsync without an executor runs each LUN on the common fork-join pool, so LUNs
                // are looked up and mapped concurrently; checked exceptions are wrapped in
                // RuntimeException because a Runnable lambda cannot throw them.
                CompletableFuture<Void> completableFuture = CompletableFuture.runAsync(() -> {
                    try {
                        Lun lun = new Lun();
                        // A uuid takes precedence; the path is used only when no uuid is given.
                        if (lunConcise.getUuid() != null) {
                            lun = storageClientService.getLunByUuid(igroupLunMap.getSvmUUID(), lunConcise.getUuid());
                            if (lun == null) {
                                logger.error("createLunMap: Cant find VMFS Lun with uuid: {}", lunConcise.getUuid());
                                throw new NotFoundException("Cannot find VMFS Lun to " +
                                        "map with iGroup, lun uuid: " + lunConcise.getUuid());
                            }
                        } else if (lunConcise.getPath() != null && !lunConcise.getPath().isEmpty()) {
                            lun = storageClientService.getLunByName(igroupLunMap.getSvmUUID(), lunConcise.getPath());
                            if (lun == null) {
                                logger.error("createLunMap: Cant find VMFS Lun with name: {}", lunConcise.getPath());
                                throw new NotFoundException("Cannot find VMFS Lun to map " +
                                        "with iGroup, lun name: " + lunConcise.getPath());
                            }
                        }
                        // With no child igroups, the LUN is only looked up and no map is created.
                        if (igroupLunMap.getChildIgroups() != null && igroupLunMap.getChildIgroups().size() != 0) {
                            createLunMapForIgroup(igroupLunMap.getChildIgroups().stream().map(x -> x.getUuid())
                                    .collect(Collectors.toList()), lun, igroupLunMap.getSvmUUID());
                        }
                    } catch (Exception e) {
                        logger.error("createLunMap failed during create/map of lun {} : {}", lunConcise, e);
                        throw new RuntimeException(e);
                    }
                });
                lunFutures.add(completableFuture);
            }

            // Futures are awaited in list order, so the first failed one met ends the loop; get
            // wraps the task's RuntimeException in an ExecutionException whose message is passed
            // into the lun.map.failed text, and the futures not yet awaited keep running.
            for (CompletableFuture<Void> future : lunFutures) {
                try {
                    future.get();
                } catch (Exception e) {
                    logger.error("createLunMap failed during create/map of lun: {}", e.getMessage());
                    throw new ProtocolException(messages.getMessage("lun.map.failed", e.getMessage()));
                }
            }
        }
    }

    @Override
    public void createLunMapsInProtection(IGroup igroupCreated, Task task) throws Exception {

        logger.info("LunServiceImpl ::  Starting createLunMapsInProtection:");

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // The task's job id is parsed as a Long; a non-numeric id throws here and is logged
            // and rethrown by the catch below.
            Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
            logger.info("IgroupCreatedinProtectionCallback printing jobDataMap : " + jobDataMap);

            // The stored job data holds this entry as a generic map, which Jackson's convertValue
            // turns into an IgroupLunMap.
            Map<String, Object> igroupCreateAndLunMapInProtectionMap =
                    (Map<String, Object>) jobDataMap.get("igroupCreateAndLunMapInProtection");
            IgroupLunMap igroupCreateAndLunMapInProtectionData =
                    objectMapper.convertValue(igroupCreateAndLunMapInProtectionMap, IgroupLunMap.class);

            // Only the LUN list comes from the job data; the SVM uuid and child igroups come from
            // igroupCreated.
            createLunMap(task, igroupCreated, igroupCreateAndLunMapInProtectionData.getLunsConcise());
        } catch (Exception e) {
            logger.error("Exception occured while lun map : " + e.getMessage());
            throw e;
        }
    }

    private Lun createLunMapForIgroup(List<String> childIgroupUuids, Lun lun, String svmUuid)
            throws StorageFaultException, NoSuchMessageException, ProtocolException {
        logger.info("CreateIgroupRequest Task::createLunMapForIgroup: Entered method");

        // createLunMap calls this only with a non-empty child list, so this branch is reached only
        // by a different caller.
        if (childIgroupUuids.size() == 0) {
            logger.error("No Child Igroups present in response");
            throw new ProtocolException(messages.getMessage("no.child.igroups.in.response"));
        }

        // Holds the result of the last map created; if every child igroup is already mapped it
        // stays an empty Lun, and createLunMap ignores the returned value.
        Lun lunMapped = new Lun();
        boolean lunMapExist;
        try {
            for (String childIgroupUuid : childIgroupUuids) {
                lunMapExist = false;
                // Existing maps are matched by igroup uuid; for a LUN already mapped to A and
                // children [A, B], only B gets a storage call.
                if (!CollectionUtils.isEmpty(lun.getLunMap())) {
                    for (LunMap curr : lun.getLunMap()) {
                        if (childIgroupUuid.equals(curr.getIgroupUuid())) {
                            logger.debug("createLunMapForIgroup: lun-map exist for iGroup " + childIgroupUuid);
                            lunMapExist = true;
                            break;
                        }
                    }
                    if (!lunMapExist) {
                        lunMapped = callStorageCreateLunMap(childIgroupUuid, lun, svmUuid);
                    }
                } else {
                    lunMapped = callStorageCreateLunMap(childIgroupUuid, lun, svmUuid);
                }
                logger.debug("createLunMapForIgroup: lun-map created for iGroup " + childIgroupUuid);
            }
        } catch (Exception e) {
            logger.error("createLunMapForIgroup: Failed with error {} ", e);
            throw e;
        }

        logger.info("createLunMapForIgroup: Exiting method. Lun map completed.");
        return lunMapped;
    }
    
    /**
     * Any storage failure is rethrown as a ProtocolException whose text joins the lun.map.failed
     * message with the cause's message.
     */
    private Lun callStorageCreateLunMap(String igroupUUID, Lun lun, String svmUuid) throws ProtocolException {
    	Lun lunMapped = new Lun();
    	// The new map carries only the igroup uuid; the LUN is identified by its uuid in the call
    	// below.
    	LunMap argLunMap = new LunMap();
        argLunMap.setIgroupUuid(igroupUUID);
        logger.debug("createLunMapForIgroup: Creating lun-map for iGroup " + igroupUUID);

        try {
            logger.debug("createLunMapForIgroup: Get Lun By name : " + lun.getName() + " :: " + lun);
            lunMapped = storageClientService.createLunMap(svmUuid, lun.getUuid(), argLunMap);
        } catch (Exception e) {
            logger.error("createLunMapForIgroup: Failed with error {} ", e);
            throw new ProtocolException(
                    messages.getMessage("lun.map.failed", lun) + " " +
                            e.getMessage());
        }
        return lunMapped;
    }

    @Override
    public Lun getLunByID(String svmUuid, String lunUuid) throws StorageFaultException {
        logger.info("getLunByID: started for lun: " + lunUuid);
        try {
            // A null result is returned as is, unlike getLunByUUIDs, which treats null as a
            // failure.
            Lun lun = storageClientService.getLunByUuid(svmUuid, lunUuid);
            logger.debug("getLunByID: fetched lun: " + lun);
            return lun;
        } catch (Exception e) {
            logger.error("getLunByID: Failed to fetch lun: ", e);
            throw new StorageFaultException(e.getMessage());
        }

    }

    @Override
    public LunResponse getLunByUUIDs(String svmUUID, List<String> lunUUIDs) throws StorageFaultException {
        logger.info("getLunByUUIDs: started");
        logger.debug("getLunByUUIDs: started with svmUUID {} and lunUUIDs {}", svmUUID, lunUUIDs);
        try {
            LunResponse lunResponse = storageClientService.getLunByUUIDs(svmUUID, lunUUIDs);
            // The StorageFaultException thrown for a null response is caught just below and
            // rewrapped with the same message.
            if (lunResponse == null) {
                logger.error("getLunByNames: Exception occurred while getting lun by names");
                throw new StorageFaultException("getLunByNames: Exception occurred while getting lun by names");
            }
            logger.debug("getLunByUUIDs: fetched luns: {} " + lunResponse);
            return lunResponse;
        } catch (Exception e) {
            logger.error("getLunByUUIDs: Failed to fetch luns by uuids: ", e);
            throw new StorageFaultException(e.getMessage());
        }
    }

    @Override
    public void createLunMaps(String svmUuid, List<Lun> luns, List<String> childIgroupUuids, Task task)
            throws Exception {
        // No storage calls happen here; the method builds a plan of missing maps and publishes it
        // as a task.
        LunMaps lunMaps = new LunMaps();
        SvmConcise svm = new SvmConcise();
        svm.setUuid(svmUuid);
        lunMaps.setSvm(svm);
        Map<String, List<String>> lunIgroupsMap = new HashMap<>();
        boolean lunMapAlreadyExists;
        // For LUNs L1 (mapped to A) and L2 (no maps) with children [A, B], the result is {L1: [B],
        // L2: [A, B]}; a LUN whose maps all exist still gets an empty list, and a repeated LUN
        // uuid replaces the earlier entry.
        for (Lun lun : luns) {
            // collect the child igroups that are not yet mapped to this lun
            List<String> igroups = new ArrayList<>();
            for (String childIgroupUuid : childIgroupUuids) {
                lunMapAlreadyExists = false;
                if (!CollectionUtils.isEmpty(lun.getLunMap())) {
                    for (LunMap curr : lun.getLunMap()) {
                        if (childIgroupUuid.equals(curr.getIgroupUuid())) {
                            logger.debug("publishForCreateLunMaps: lun-map exist for iGroup " + childIgroupUuid);
                            lunMapAlreadyExists = true;
                            break;
                        }
                    }
                }
                if (!lunMapAlreadyExists) {
                    igroups.add(childIgroupUuid);
                }
            }
            lunIgroupsMap.put(lun.getUuid(), igroups);
        }
        lunMaps.setLunIgroupsMap(lunIgroupsMap);
        // Publishing the plan is the method's only effect.
        taskPublisher.publishLunmapCreate(task, lunMaps);
    }

}
