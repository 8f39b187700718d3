/*
 * Runs the cluster-peers part of a storage backend discovery. executeTask sets the tenant on the
 * thread when one is given, converts the task content to StorageBackendDiscoveryRequest and passes
 * it to StorageBackendsService.clusterPeersPopulateSBTaskResponse. The response is COMPLETED on
 * success or FAILED with the localized exception message, and the thread-level map is cleared
 * after either outcome.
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
public class SBClusterPeersDiscoveryCallback implements DeliveryCallback {
    @Autowired
    StorageBackendsService storageBackendsService;

    @Autowired
    AuthorizationUtil authUtil;
    private static final Logger logger = LogManager.getLogger(SBClusterPeersDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        logger.info("SBClusterPeersDiscoveryCallback Start");

        TaskResponse taskResponse = new TaskResponse();
        try {


            if (task.getTenantId() != null) {
                // Unlike the sibling discovery callbacks, this one logs the tenant ID at info
                // level.
                logger.info("SBClusterPeersDiscoveryCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            StorageBackendDiscoveryRequest storageDiscoveryRequest =
                    objectMapper.convertValue(task.getContent(), StorageBackendDiscoveryRequest.class);
            storageBackendsService.clusterPeersPopulateSBTaskResponse(storageDiscoveryRequest);
            taskResponse.setStatus(Status.COMPLETED);

            logger.info("SBClusterPeersDiscoveryCallback End");
        }
        catch(Exception e)
        {
            // Only the message is logged, at info level, without the stack trace.
            logger.info("SBClusterPeersDiscoveryCallback End with exception : "+e.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        }
        finally {
            logger.debug("SBClusterPeersDiscoveryCallback : Clearing all the values set at thread level");
            // Cleared in finally so values set on the thread for this task are not left behind for
            // later work on the same thread, whether the call succeeded or not.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        // Runs after the finally block, so the response is logged after the thread-level map has
        // already been cleared.
        logger.info("SBClusterPeersDiscoveryCallback End, taskResponse: "+taskResponse.toString());
        return taskResponse;
    }
}
