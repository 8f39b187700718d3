/*
 * Handles a task-manager delivery that modifies a consistency group: the task content is converted
 * into a ConsistencyGroup, passed to CGUtil.modifyConsistencyGroup, and the result is sent back as
 * the response content. When the task carries a tenant ID, it is stored in the thread-local
 * context before the modify call, so the call runs for that tenant. Any exception is turned into a
 * FAILED response carrying the exception message rather than being rethrown.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.util.CGUtil;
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
public class ConsistencyGroupModifyCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(ConsistencyGroupModifyCallback.class);


    @Autowired
    CGUtil cgUtil;

    @Autowired
    AuthorizationUtil authUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("ConsistencyGroupModifyCallback subscription callback starts");

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        logger.debug("ConsistencyGroupModifyCallback Content: " + content);

        TaskResponse taskResponse = new TaskResponse();
        try {

            if (task.getTenantId() != null) {
                logger.info("ConsistencyGroupModifyCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            logger.info("Executing in ConsistencyGroupModifyCallback subscription callback");
            // convertValue maps the loosely typed content, such as a deserialized map, onto
            // ConsistencyGroup; content of the wrong shape throws here and ends in the FAILED
            // branch.
            ConsistencyGroup consistencyGroupRequest = objectMapper.convertValue(content, ConsistencyGroup.class);

            ConsistencyGroup consistencyGroupCreateResponse = cgUtil.modifyConsistencyGroup(consistencyGroupRequest);

            if (consistencyGroupCreateResponse != null)
                logger.debug("ConsistencyGroupModifyCallback completed, completing the callback: " + consistencyGroupCreateResponse.getName());
            // COMPLETED is set only after the modify call returns normally; a null result still
            // completes, with null content.
            taskResponse.setContent(consistencyGroupCreateResponse);
            taskResponse.setStatus(Status.COMPLETED);

        } catch (Exception e) {
            logger.error("ConsistencyGroupModifyCallback Failed with exception:" + e.getMessage());
            // The message is taken from the exception as is, so it can be null when the exception
            // carries none.
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }

        logger.info("ConsistencyGroupModifyCallback subscription callback ends");
        return taskResponse;
    }
}
