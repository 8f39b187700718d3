/*
 * Runs the aggregate part of a storage backend discovery. executeTask sets the tenant on the
 * thread when one is given, maps the task content to StorageBackendDiscoveryRequest and hands it
 * to StorageBackendsService.aggregatePopulateSBTaskResponse. The response is COMPLETED if that
 * call returns, or FAILED with the localized exception message if any step throws; the exception
 * is not rethrown to the caller.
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
public class SBAggregateDiscoveryCallback implements DeliveryCallback  {

    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;

    private static final Logger logger = LogManager.getLogger(SBAggregateDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        logger.info("SBAggregateDiscoveryCallback Start");
        // No status is set here, so the response gets one only when the try or the catch below
        // sets it.
        TaskResponse taskResponse = new TaskResponse();
        try {
            if (task.getTenantId() != null) {
                logger.debug("SBAggregateDiscoveryCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            StorageBackendDiscoveryRequest storageDiscoveryRequest =
                    objectMapper.convertValue(task.getContent(), StorageBackendDiscoveryRequest.class);
            storageBackendsService.aggregatePopulateSBTaskResponse(storageDiscoveryRequest);
            taskResponse.setStatus(Status.COMPLETED);

            logger.info("SBAggregateDiscoveryCallback End");
        }
        catch (Exception e)
        {
            // Failures are logged at info level with only the message, not the stack trace.
            logger.info("SBAggregateDiscoveryCallback End with Exception: "+e.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        }
        // Logs the whole response, so whatever its toString prints reaches the log on both paths.
        logger.info("SBAggregateDiscoveryCallback End, taskResponse : "+taskResponse.toString());
        return taskResponse;
    }
}
