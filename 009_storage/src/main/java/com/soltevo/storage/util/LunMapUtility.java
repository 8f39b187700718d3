/*
 * Creates LUN maps from a request that maps each LUN UUID to a list of igroup UUIDs on one SVM.
 * Each LUN is checked in the database first, and only igroups not already in its stored LUN map
 * get a create call. Those calls run in parallel on a fixed thread pool and are joined before the
 * method returns. Any failure, whether in a worker or in the lookup, sets a shared flag; once the
 * pool is shut down, the flag turns into a single StorageServiceGenericException.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.LunMap;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.LunService;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class LunMapUtility {
    private static final Logger logger = LogManager.getLogger(LunMapUtility.class);

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    LunService lunService;

    @Autowired
    private AuthorizationUtil authUtil;

    @Autowired
    private LunRepository lunRepository;

    @Autowired
    Environment env;

    /**
     * Throws if any map fails, but maps created before the failure are kept. The pool size comes
     * from storage.lunmaps.thread.limit; parsing it happens before the try block, so a missing or
     * non-numeric value propagates as is.
     */
    public void createLunMaps(LunMaps lunMaps) throws Exception {
        logger.info("LunMapUtility: createLunMaps: start");
        logger.debug("LunMapUtility: createLunMaps: request {}", lunMaps);
        ExecutorService executor = Executors.newFixedThreadPool(Integer.parseInt(
                this.env.getProperty("storage.lunmaps.thread.limit")));
        List<CompletableFuture<Void>> futuresList = new ArrayList<>();
        // Shared across worker threads and the caller, so it is atomic; workers only ever set it
        // to true.
        AtomicBoolean exceptionOccurred = new AtomicBoolean(false);
        try {
            String svmUuid = lunMaps.getSvm().getUuid();
            // Tenant and log context are read on the calling thread because they are thread-local,
            // then copied into each async task.
            String tenantID = this.authUtil.getTenantId();
            String jobId = ThreadContext.get("jobId");
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");
            for (Map.Entry<String, List<String>> lunIgroupMap : lunMaps.getLunIgroupsMap().entrySet()) {
                String lunUuid = lunIgroupMap.getKey();
                Lun dbLun = this.lunRepository.findByuuidAndSvmUuid(lunUuid, svmUuid);
                if (null != dbLun) {
                    Set<String> existingMappedIgroupsSet;
                    // A LUN with no stored map is treated as mapped to no igroups, so every
                    // requested igroup is created.
                    if (null != dbLun.getLunMap()) {
                        existingMappedIgroupsSet = dbLun.getLunMap().stream()
                                .map(LunMap::getIgroupUuid)
                                .collect(Collectors.toSet());
                    } else {
                        existingMappedIgroupsSet = new HashSet<>();
                    }
                    for (String igroupUuid : lunIgroupMap.getValue()) {
                        // Skips already-mapped pairs: if LUN A asks for g1 and g2 and its stored
                        // map holds g1, only g2 gets a task.
                        if (existingMappedIgroupsSet.contains(igroupUuid)) {
                            logger.info("LunMapUtility: createLunMaps: lun uuid {} is already mapped to igroup {}", lunUuid, igroupUuid);
                        } else {
                            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                                        this.authUtil.setTenantIDinThreadLocal(tenantID);
                                        ThreadContext.put("jobId", jobId);
                                        ThreadContext.put("taskId", taskId);
                                        ThreadContext.put("correlationId", correlationId);
                                        // Catching here means a failed create still completes the
                                        // future normally, so exceptionally below sees only errors
                                        // thrown before this block.
                                        try {
                                            logger.info("LunMapUtility: createLunMaps: creating lun map for lun uuid {}, igroup uuid {}", lunUuid, igroupUuid);
                                            com.soltevo.storage.model.LunMap lunMap = toServiceModel(igroupUuid);
                                            this.lunService.createLunMap(lunMap, svmUuid, lunUuid);
                                            logger.info("LunMapUtility: createLunMaps: created lun map for lun uuid {}, igroup uuid {}", lunUuid, igroupUuid);
                                        } catch (Exception ex) {
                                            exceptionOccurred.set(true);
                                            logger.error("LunMapUtility: createLunMaps: create lun map failed for lun uuid {}, igroup uuid {}: Exception: {}", lunUuid, igroupUuid, ex);
                                        }
                                    }
                                    , executor)
                                    .exceptionally(ex -> {
                                        exceptionOccurred.set(true);
                                        logger.error(String.format("LunMapUtility: createLunMaps: Error while creating lun maps: request %s. reason: %s Exception: %s", lunMaps, ex.getMessage(), ex));
                                        return null;
                                    });
                            futuresList.add(future);
                        }
                    }
                } else {
                    logger.error("LunMapUtility: createLunMaps: Lun uuid {} not found in the db", lunUuid);
                    // This exception is caught by the outer handler, which only sets the flag.
                    // Tasks already submitted for earlier LUNs keep running, but the join is
                    // skipped, so the method may return before they finish.
                    throw new DBResourceEntryMissingException(this.messagesLoadConfig.getMessage("resource.not.found.in.db", "lun".toUpperCase()), "lun");
                }
            }
            // Waits for all submitted tasks; with no tasks allOf completes at once.
            CompletableFuture.allOf(futuresList.toArray(new CompletableFuture[0])).join();
        } catch (Exception ex) {
            exceptionOccurred.set(true);
            logger.error("LunMapUtility: createLunMaps: Error while creating lun maps: request {}. reason: {} Exception: {}", lunMaps, ex.getMessage(), ex);
        } finally {
            // Shutdown lets queued tasks finish but accepts no new ones; it runs on both success
            // and failure.
            executor.shutdown();
        }
        // Turns any recorded failure into one generic error for the caller, whatever its first
        // cause.
        if (exceptionOccurred.get()) {
            logger.error("LunMapUtility: createLunMaps: error occurred in one or more threads while creating lun maps: request {}", lunMaps);
            throw new StorageServiceGenericException(this.messagesLoadConfig.getMessage("lun.maps.create.failed"), "lun");
        }
        logger.info("LunMapUtility: createLunMaps: end");
    }

    /**
     * Only the igroup UUID is set; the target LUN and SVM are passed to createLunMap separately.
     */
    private com.soltevo.storage.model.LunMap toServiceModel(String igroupUuid) {
        com.soltevo.storage.model.LunMap lunMap = new com.soltevo.storage.model.LunMap();
        lunMap.setIgroupUuid(igroupUuid);
        return lunMap;
    }
}
