/*
 * Runs the cluster part of a storage backend discovery. executeTask sets the tenant on the thread
 * when the task has one, maps the content to StorageBackendDiscoveryRequest and passes it to
 * StorageBackendsService.clusterPopulateSBTaskResponse, returning COMPLETED on success or FAILED
 * with the localized exception message. The thread-level map is cleared after either outcome.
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
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBClusterDiscoveryCallback implements DeliveryCallback {

    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;

    private static final Logger logger = LogManager.getLogger(SBClusterDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        TaskResponse taskResponse = new TaskResponse();
        logger.info("SBClusterDiscoveryCallback Start");
        try {


            // Skipped for a null tenant ID, so no tenant is set for such tasks.
            if (task.getTenantId() != null) {
                logger.debug("SBClusterDiscoveryCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            StorageBackendDiscoveryRequest storageDiscoveryRequest =
                    objectMapper.convertValue(task.getContent(), StorageBackendDiscoveryRequest.class);
            storageBackendsService.clusterPopulateSBTaskResponse(storageDiscoveryRequest);


            taskResponse.setStatus(Status.COMPLETED);


        } catch (Exception e) {
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        } finally {
            logger.debug("SBClusterDiscoveryCallback : Clearing all the values set at thread level");
            // Cleared in finally so values set on the thread during this task, on success or
            // failure, are not left for the next task handled by the same thread.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        logger.info("SBClusterDiscoveryCallback End");
        return taskResponse;
    }
}
