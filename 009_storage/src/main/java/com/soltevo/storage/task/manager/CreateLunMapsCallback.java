/*
 * Creates LUN maps from a task delivery by converting the content into LunMaps and passing it to
 * LunMapUtility.createLunMaps. The response starts as COMPLETED and becomes FAILED, with the
 * exception message, if conversion or creation throws.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.util.LunMapUtility;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateLunMapsCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(CreateLunMapsCallback.class);

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    LunMapUtility lunMapUtility;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("CreateLunMapsCallback: start: task {}", task);

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        TaskResponse taskResponse = new TaskResponse();
        // Only the catch block changes this, so a call that returns normally always reports
        // COMPLETED.
        taskResponse.setStatus(Status.COMPLETED);

        try {
            // Conversion happens before the tenant ID is set, so malformed content fails without
            // touching the thread-local context.
            LunMaps lunMaps = objectMapper.convertValue(content, LunMaps.class);

            if(task.getTenantId() != null){
                logger.info("CreateLunMapsCallback: tenantID: {}", task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            lunMapUtility.createLunMaps(lunMaps);

            // The request object itself is returned as content, in whatever state createLunMaps
            // leaves it; no separate result is read back.
            taskResponse.setContent(lunMaps);
        } catch(Exception e){
            logger.error("CreateLunMapsCallback Failed with exception: {}", e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }

        logger.info("CreateLunMapsCallback: end: task response: {}", taskResponse);

        return taskResponse;
    }
}
