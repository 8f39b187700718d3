/*
 * Synchronises the stored NVMe subsystems of one SVM with those the storage backend reports. The
 * public method fetches the backend's subsystems through the operations bean and indexes the SVM's
 * stored subsystems by UUID as deletion candidates. It maps and saves each fetched record, then
 * deletes the stored ones no fetched record matched. Any failure is logged and rethrown as a
 * DiscoveryException, so a failed fetch leaves the stored set untouched.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.mongo.mapper.NvmeSubsystemMapper;
import com.soltevo.storage.mongo.model.NvmeSubsystem;
import com.soltevo.storage.ontap.operations.NVMeSubsystemsOperations;
import com.soltevo.storage.repositories.NvmeSubsystemRepository;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.StorageBackendMapModel;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

@Component
public class NvmeSubsystemsDiscovery {

    private static final Logger logger = LogManager.getLogger(NvmeSubsystemsDiscovery.class);

    private NVMeSubsystemsOperations nvmeSubsystemsOperations;
    private NvmeSubsystemMapper nvmeSubsystemMapper;
    private NvmeSubsystemRepository nvmeSubsystemRepository;

    @Autowired
    public NvmeSubsystemsDiscovery(NVMeSubsystemsOperations nvmeSubsystemsOperations, NvmeSubsystemMapper nvmeSubsystemMapper,
            NvmeSubsystemRepository nvmeSubsystemRepository) {
        this.nvmeSubsystemsOperations = nvmeSubsystemsOperations;
        this.nvmeSubsystemMapper = nvmeSubsystemMapper;
        this.nvmeSubsystemRepository = nvmeSubsystemRepository;
    }

    public void populatingNvmeSubsystems(StorageBackendMapModel storageBackend, StorageBackendDiscoveryRequest storageDiscoveryRequest)
            throws URISyntaxException {

        try {
            logger.info( "populatingNvmeSubsystems started.");
            String svmUUID = null;
            // The request UUID is passed as an SVM filter only for a cluster-scoped backend; any
            // other scope fetches with a null filter, while the database lookup below still uses
            // the request UUID.
            if (storageBackend.getType() == StorageBackendScopeEnumeration.CLUSTER) {
                    svmUUID = storageDiscoveryRequest.getUuid();
            }
            List<com.soltevo.storage.service.model.NvmeSubsystem> ontapNvmeSubsystems = nvmeSubsystemsOperations.getNVMeSubsystems(storageBackend, svmUUID);
            logger.debug("populatingNvmeSubsystems: REST response " + ontapNvmeSubsystems);

            Map<String, NvmeSubsystem> nvmeSubsystemsMap = null;
            List<NvmeSubsystem> nvmeSubsystemsBySvmUuid = nvmeSubsystemRepository.findBySvmUuid(storageDiscoveryRequest.getUuid());
            if (nvmeSubsystemsBySvmUuid != null && nvmeSubsystemsBySvmUuid.size() > 0) {
                // Collectors.toMap throws IllegalStateException if two stored records share a
                // UUID; the outer catch turns that into a DiscoveryException before anything is
                // saved or deleted.
                nvmeSubsystemsMap = nvmeSubsystemsBySvmUuid.stream().collect(Collectors.toMap(NvmeSubsystem::getUuid, v -> v));
            }
            //Save NvmeSubsystems details in db
            if (ontapNvmeSubsystems != null && ontapNvmeSubsystems.size() > 0) {
                for (com.soltevo.storage.service.model.NvmeSubsystem record : ontapNvmeSubsystems) {
                    NvmeSubsystem nvmeSubsystem = nvmeSubsystemMapper.toDbModel(record);
                    if(nvmeSubsystemsMap != null) {
                        // The UUID is removed before saving, so a record whose save fails with a
                        // duplicate key still escapes deletion; e.g. stored {A, B} and fetched {B,
                        // C} leave only A to delete.
                        nvmeSubsystemsMap.remove(nvmeSubsystem.getUuid());
                    }
                    try {
                        // A duplicate key is logged and skipped so one conflicting record does not
                        // stop the rest of the loop.
                        nvmeSubsystemRepository.save(nvmeSubsystem);
                    } catch (DuplicateKeyException ex) {
                        logger.error("populatingNvmeSubsystems: NvmeSubsystems record is already persisted in DB during create, UUID: {}", nvmeSubsystem.getUuid());
                    }
                }
            }
            if(nvmeSubsystemsMap != null) {
                // Deletes the stored subsystems left unmatched, so a null or empty fetch result
                // removes every stored subsystem of the SVM.
                nvmeSubsystemRepository.deleteAll(nvmeSubsystemsMap.values());
            }

            logger.info( "populatingNvmeSubsystems completed.");
        } catch (Exception ex) {
            logger.error("populatingNvmeSubsystems: Exception Storage System Service: populatingNvmeSubsystems: ", ex);
            throw new DiscoveryException(ex.getLocalizedMessage(),"Storage Nvme Subsystem Discovery");
        }
    }
}
