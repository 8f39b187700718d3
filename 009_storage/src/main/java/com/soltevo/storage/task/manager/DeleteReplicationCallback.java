/*
 * Handles a delete-replication task. After setting the tenant it converts the content to
 * DeleteReplication and has BeanFactoryDynamicAutowireService delete the replication according to
 * policy type and sync type. It then publishes the request object as a "Delete Replication
 * Complete" task. The metadata flag "Delete Vvol Replication workflow" only selects which
 * configured routing key that completion goes to. Publishing happens after deletion returns, and
 * any exception inside the try, including a failed publish, yields a FAILED response with the
 * message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.protection.DeleteReplication;
import com.soltevo.storage.service.BeanFactoryDynamicAutowireService;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeleteReplicationCallback implements DeliveryCallback {
    private final static org.apache.logging.log4j.Logger logger = LogManager.getLogger(DeleteReplicationCallback.class);

    /**
     * Field injection, so the class only works when created by Spring.
     */
    @Autowired
    BeanFactoryDynamicAutowireService dynamicAutowireService;

    @Autowired
    private TaskManagerProperty taskManagerProperty;

    @Autowired
    StorageServiceTaskPublisher storageServicePublisher;

    @Autowired
    AuthorizationUtil authUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.debug("DeleteReplicationCallback subscription callback starts");
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        // COMPLETED by default; the outer catch is the only place that changes it.
        taskResponse.setStatus(Status.COMPLETED);
        // False unless the metadata carries the key; the value is cast to boolean as read.
        boolean is_delete_vvol_replication_workflow = false;
        Map<String,Object> metadata = task.getMetadata();
        logger.debug("DeleteReplicationCallback: task metadata{}",metadata);
        if (metadata != null) {
            if (metadata.get("Delete Vvol Replication workflow") != null){
                is_delete_vvol_replication_workflow = (boolean)metadata.get("Delete Vvol Replication workflow");
                logger.debug("DeleteReplicationCallback: is delete vvol replication workflow: "+is_delete_vvol_replication_workflow);
            }
        }
        try {
            // Pass tenantID from Taskcontext to authUtils
            if (task.getTenantId() != null) {
                logger.debug("DeleteReplicationCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            logger.info("Executing in DeleteReplicationCallback subscription callback");
            DeleteReplication deleteReplicationRequest = objectMapper.convertValue(content, DeleteReplication.class);

            // Policy type and sync type are read directly from the request here, whereas the
            // create callback reads them from a nested policy.
            dynamicAutowireService.deleteReplication(deleteReplicationRequest.getPolicyType(),
                    deleteReplicationRequest.getPolicySyncType(), deleteReplicationRequest);

            logger.info("DeleteReplicationCallback completed, proceeding for publishing to protection service");

            //Publish model data to protection service
            try {
                logger.info("DeleteReplicationCallback: delete replication model response: {}", deleteReplicationRequest.toString());
                // Example: metadata {"Delete Vvol Replication workflow": true} routes to the
                // delete-vvol-replication-complete key; false or absent routes to the
                // delete-replication-complete key. Task name and payload are the same in both
                // branches.
                if(is_delete_vvol_replication_workflow){
                    logger.debug("DeleteReplicationCallback: is delete vvol replication workflow complete task publish: "+is_delete_vvol_replication_workflow);
                    storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(),
                            "Delete Replication Complete", false, taskManagerProperty.getDelete_vvol_replication_complete_routing_key(), null, null, false, deleteReplicationRequest);
                } else {
                    logger.debug("DeleteReplicationCallback: is delete protection workflow complete task publish: "+is_delete_vvol_replication_workflow);
                    storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(),
                            "Delete Replication Complete", false, taskManagerProperty.getDelete_replication_complete_routing_key(), null, null, false, deleteReplicationRequest);
                }
            } catch (Exception e) {
                // Rethrown after logging so the outer catch records the failure in the response.
                logger.error("DeleteReplicationCallback: publishMessageTaskManager: Failed", e);
                throw e;
            }
        } catch (Exception e) {
            logger.error("DeleteReplicationCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.debug("DeleteReplicationCallback subscription callback ends");
        return taskResponse;
    }
}
