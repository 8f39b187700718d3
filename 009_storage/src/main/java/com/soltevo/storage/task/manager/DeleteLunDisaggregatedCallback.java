/*
 * Handles a task that deletes a LUN. It reads an optional allow_delete_while_mapped flag from the
 * task metadata, sets the tenant and converts the content to the commons Lun model. That model is
 * mapped to the service Lun through the TaskLunMapper bean, and delete is called on the
 * LunManagerDisaggregated bean. Success returns a text message naming the LUN uuid, and an
 * exception inside the try gives a FAILED response.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.task.manager.mapper.LunMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class DeleteLunDisaggregatedCallback implements DeliveryCallback {
    private final static Logger logger = LogManager.getLogger();
    @Autowired
    AuthorizationUtil authUtil;

    @Qualifier("LunManagerDisaggregated")
    @Autowired
    LunManager lunManager;

    @Qualifier("TaskLunMapper")
    @Autowired
    LunMapper lunMapper;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("DeleteLunDisaggregatedCallback: start");
        logger.debug("DeleteLunDisaggregatedCallback: task {}", task.toString());
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        // Defaults to true, so a task without metadata or without the key asks for deletion even
        // of a mapped LUN.
        boolean allow_delete_while_mapped = true;
        Map<String, Object> metadata = task.getMetadata();
        // Only a present, non-null key overrides the default.
        if (metadata != null) {
            //true - Allow Delete While Mapped, false -Don't Allow Delete While Mapped
            if (metadata.get("allow_delete_while_mapped") != null)
                allow_delete_while_mapped = (boolean) metadata.get("allow_delete_while_mapped");
        }
        try {
            if (task.getTenantId() != null) {
                logger.info("DeleteLunDisaggregatedCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            com.soltevo.vasa.commons.storage.model.Lun taskRequest = objectMapper.convertValue(content, com.soltevo.vasa.commons.storage.model.Lun.class);
            com.soltevo.storage.service.model.Lun lun = lunMapper.toServiceModel(taskRequest);

            // The flag is passed straight to the manager, which decides how a mapped LUN is
            // treated.
            lunManager.delete(lun,allow_delete_while_mapped);

            // On success the content is a message string, not a model object.
            taskResponse.setContent("Delete Lun disaggregated Completed for LUN UUID: " + lun.getUuid());
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            logger.error("DeleteLunDisaggregatedCallback Failed with exception:" + e);
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.info("DeleteLunDisaggregatedCallback: end");
        return taskResponse;
    }
}
