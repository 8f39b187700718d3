/*
 * Runs a snapshot policy discovery task from the task manager. The task content is converted into
 * a StorageBackendDiscoveryRequest and passed to
 * StorageBackendsService.snapshotPolicyPopulateSBTaskResponse. A tenant id from the task, when
 * present, is stored in the thread-local context before the call, and all thread-local values are
 * cleared after it. The method returns a TaskResponse that is COMPLETED when conversion and
 * discovery succeed, or FAILED with the exception message otherwise.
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
public class SBSnapshotPolicyDiscoveryCallback implements DeliveryCallback {

    @Autowired
    StorageBackendsService storageBackendsService;

    /**
     * Supplies setTenantIDinThreadLocal. It is injected by Spring, so the class must be used as a
     * bean.
     */
    @Autowired
    AuthorizationUtil authUtil;
    private static final Logger logger = LogManager.getLogger(SBSnapshotPolicyDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        TaskResponse taskResponse = new TaskResponse();
        logger.info("SBSnapshotPolicyDiscoveryCallback Start");
        try {
            if (task.getTenantId() != null) {
                logger.debug("SBSnapshotPolicyDiscoveryCallback: tenantID: " + task.getTenantId());
                // Must precede the service call so the discovery runs for this tenant. Tasks with
                // no tenant id skip it.
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            // Both a conversion failure here and a failure in the service call go to the catch,
            // giving FAILED.
            StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(), StorageBackendDiscoveryRequest.class);
            storageBackendsService.snapshotPolicyPopulateSBTaskResponse(storageDiscoveryRequest);
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        } finally {
            logger.debug("SBSnapshotPolicyDiscoveryCallback : Clearing all the values set at thread level");
            // Runs after success and after failure, so no thread-level value survives into the
            // next task on this thread.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        logger.info("SBSnapshotPolicyDiscoveryCallback End, taskResponse = " + taskResponse.toString());
        return taskResponse;
    }

}
