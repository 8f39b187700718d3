/*
 * Runs an SVM discovery task from the task manager. The task content is converted into a
 * StorageBackendDiscoveryRequest and passed to StorageBackendsService.svmPopulateSBTaskResponse.
 * The tenant id, when present, is placed in the thread-local context before that call and cleared
 * with the rest of the thread-local map afterwards. The outcome is returned as a TaskResponse
 * whose status is COMPLETED or FAILED, since exceptions are caught rather than rethrown.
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
public class SBSVMDiscoveryCallback implements DeliveryCallback {

    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;
    private static final Logger logger = LogManager.getLogger(SBSVMDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        logger.info("StoragePoplulateSVMSBDiscoveryCallback Start");
        TaskResponse taskResponse = new TaskResponse();
        try {
            if (task.getTenantId() != null) {
                logger.debug("SBSVMDiscoveryCallback: tenantID: " + task.getTenantId());
                // Must come before the service call, which is expected to read the tenant from the
                // thread-local context. A task without a tenant id skips this step.
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            // Jackson maps the content's properties onto the request's fields. Content it cannot
            // map raises an exception that the catch below reports as FAILED.
            StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(), StorageBackendDiscoveryRequest.class);
            storageBackendsService.svmPopulateSBTaskResponse(storageDiscoveryRequest);
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            // The failure is not logged here; its message travels only in the response.
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        } finally {
            logger.debug("SBSVMDiscoveryCallback : Clearing all the values set at thread level");
            // Runs on every path, so no tenant set above outlives this task on the worker thread.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        logger.info("SBSVMDiscoveryCallback End");
        return taskResponse;

    }
}
