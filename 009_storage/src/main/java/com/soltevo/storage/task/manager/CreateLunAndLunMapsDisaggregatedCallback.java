/*
 * Creates a LUN for a task delivery through the disaggregated LunManager. The task content is
 * converted into the shared Lun model and mapped to the service model by the task LunMapper. After
 * the LUN is created, the service result is mapped back to the task model and returned as response
 * content. The response starts as COMPLETED and switches to FAILED, with the exception message, if
 * any step throws.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.task.manager.mapper.LunMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CreateLunAndLunMapsDisaggregatedCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(CreateLunAndLunMapsDisaggregatedCallback.class);

    final AuthorizationUtil authUtil;
    final LunManager lunManager;
    final LunMapper lunMapper;

    /**
     * The qualifiers bind this callback to the beans named LunManagerDisaggregated and
     * TaskLunMapper rather than to any other bean of the same type.
     */
    public CreateLunAndLunMapsDisaggregatedCallback(AuthorizationUtil authUtil,
                                                    @Qualifier("LunManagerDisaggregated") LunManager lunManager,
                                                    @Qualifier("TaskLunMapper") LunMapper lunMapper ) {
        this.authUtil = authUtil;
        this.lunManager = lunManager;
        this.lunMapper = lunMapper;
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("CreateLunAndLunMapsDisaggregatedCallback: start");
		
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

		TaskResponse taskResponse = new TaskResponse();
		// Preset so that only the catch block has to change it; every path that does not throw
		// ends as COMPLETED.
		taskResponse.setStatus(Status.COMPLETED);
		
        try {

            if(task.getTenantId() != null){
                logger.info("CreateLunAndLunMapsDisaggregatedCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
			
            // The tenant ID is already in the thread-local context here, so both the mapping and
            // the create call run for that tenant.
            Lun taskRequest = objectMapper.convertValue(content, Lun.class);

            com.soltevo.storage.service.model.Lun lun = lunMapper.toServiceModel(taskRequest);

            com.soltevo.storage.service.model.Lun lunResponse = lunManager.create(lun);
        
            // Mapping back to the task model keeps the response content in the same model type as
            // the request content.
            Lun taskContent = lunMapper.toTaskModel(lunResponse);
            taskResponse.setContent(taskContent);
			
        } catch(Exception e){
            logger.error("CreateLunAndLunMapsDisaggregatedCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
		
		logger.debug("CreateLunAndLunMapsDisaggregatedCallback: Task response: {}", taskResponse);
        logger.info("CreateLunAndLunMapsDisaggregatedCallback: end");
        return taskResponse;
    }
}
