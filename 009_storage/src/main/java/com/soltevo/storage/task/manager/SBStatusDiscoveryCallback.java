/*
 * Runs a status discovery task from the task manager. The task content is read as a list of
 * storage backend ids and passed, with the task's job id, to
 * StorageBackendsService.statusPopulateSBTaskResponse. When the task carries a tenant id, it is
 * first set in the thread-local context. Exceptions from conversion or from the service are caught
 * and turn the preset status into FAILED with their message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBStatusDiscoveryCallback implements DeliveryCallback {

    /**
     * Spring-injected. It must be present, or the call below throws and the task ends FAILED.
     */
    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;
    private static final Logger logger = LogManager.getLogger(SBStatusDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        ObjectMapper objectMapper = new ObjectMapper();

        logger.info("SBStatusDiscoveryCallback Start");
        TaskResponse taskResponse = new TaskResponse();
        // COMPLETED is preset; when conversion or discovery throws, the catch sets FAILED with the
        // error message.
        taskResponse.setStatus(Status.COMPLETED);
        try {
            if (task.getTenantId() != null) {
                logger.info("SBStatusDiscoveryCallback: tenantID: " + task.getTenantId());
                // Placed before the service call so the call runs for this tenant. Skipped when
                // the task has no tenant id.
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            // The anonymous TypeReference preserves the element type, so content ["sb1","sb2"]
            // becomes a two-element list of strings. Other shapes throw and are reported as
            // FAILED.
            ArrayList<String> storageBackedIdList = objectMapper.convertValue(task.getContent(), new TypeReference<ArrayList<String>>(){});
            // Unlike the list-only variants, this call also receives the task's job id alongside
            // the backend ids.
            storageBackendsService.statusPopulateSBTaskResponse(task.getJobId(), storageBackedIdList);
        } catch (Exception e) {
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        }
        logger.info("SBStatusDiscoveryCallback End");
        return taskResponse;
    }
}
