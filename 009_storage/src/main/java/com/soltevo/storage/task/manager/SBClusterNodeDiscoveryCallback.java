/*
 * Runs the cluster-node part of a storage backend discovery. executeTask sets the tenant on the
 * thread when the task carries one, converts the content to StorageBackendDiscoveryRequest and
 * passes it to StorageBackendsService.clusterNodePopulateSBTaskResponse. Success gives COMPLETED,
 * while any exception gives FAILED with the localized message and is not rethrown.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBClusterNodeDiscoveryCallback implements DeliveryCallback {

    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;

    private static final Logger logger = LogManager.getLogger(SBClusterNodeDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        // Starts with no status; one of the two branches below fills it in.
        TaskResponse taskResponse = new TaskResponse();
        logger.info("SBClusterNodeDiscoveryCallback Start");
        try {
            // Set before the conversion and the service call so both run with the tenant already
            // on the thread; skipped when the task has no tenant ID.
            if (task.getTenantId() != null) {
                logger.debug("SBClusterNodeDiscoveryCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            StorageBackendDiscoveryRequest storageDiscoveryRequest =
                    objectMapper.convertValue(task.getContent(), StorageBackendDiscoveryRequest.class);
            storageBackendsService.clusterNodePopulateSBTaskResponse(storageDiscoveryRequest);
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        }
        logger.info("SBClusterNodeDiscoveryCallback End");
        return taskResponse;
    }
}
