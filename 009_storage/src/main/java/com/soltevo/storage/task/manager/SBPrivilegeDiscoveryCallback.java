/*
 * Runs a privilege discovery task from the task manager. The task content is read as a list of
 * storage backend ids and passed to StorageBackendsService.privilegePopulateSBTaskResponse. When
 * the task carries a tenant id, it is first put in the thread-local context, so the service call
 * runs for that tenant. The thread-local map is cleared on the way out. Any exception becomes a
 * FAILED response carrying its message, instead of reaching the caller.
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
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBPrivilegeDiscoveryCallback implements DeliveryCallback {

    /**
     * Injected by Spring. An instance built with new leaves this null, and the resulting exception
     * would only surface as a FAILED response.
     */
    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;
    private static final Logger logger = LogManager.getLogger(SBPrivilegeDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        // A local mapper per call, so concurrent tasks share no mapper state.
        ObjectMapper objectMapper = new ObjectMapper();
        logger.info("SBSvmPeersDiscoveryCallback Start");
        TaskResponse taskResponse = new TaskResponse();

        try {
            if (task.getTenantId() != null) {
                logger.info("SBPrivilegeDiscoveryCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            // The anonymous TypeReference keeps the generic type, so Jackson builds a list of
            // strings: content ["sb1","sb2"] yields two ids. Content of another shape throws, and
            // the task is reported FAILED.
            ArrayList<String> storageBackedIdList = objectMapper.convertValue(task.getContent(), new TypeReference<ArrayList<String>>(){});
            storageBackendsService.privilegePopulateSBTaskResponse(storageBackedIdList);
            taskResponse.setStatus(Status.COMPLETED);
            logger.info("SBPrivilegeDiscoveryCallback End");
        } catch (Exception e) {
            logger.info("SBPrivilegeDiscoveryCallback End with exception : " + e.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        } finally {
            logger.debug("SBPrivilegeDiscoveryCallback : Clearing all the values set at thread level");
            // Clears every thread-level value, not just the tenant id, so a reused worker thread
            // starts its next task clean. It runs after success and after failure alike.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        logger.info("SBPrivilegeDiscoveryCallback End, taskResponse: " +taskResponse.toString());           
        return taskResponse;
    }
    
}
