/*
 * Handles a task that creates protocol-endpoint LUNs and their LUN maps. It sets the task's tenant
 * in the thread-local, converts the content to a ProtocolEndpointLun and hands it to
 * LunUtilityDisaggregated.createPELunAndLunMaps. That method's result becomes the response
 * content, and any exception inside the try yields a FAILED response carrying the message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.util.LunUtilityDisaggregated;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.springframework.stereotype.Component;

@Component
public class CreatePELunsAndLunMapsDisaggregatedCallback implements DeliveryCallback {
    private final static org.apache.logging.log4j.Logger logger = LogManager.getLogger(CreatePELunsAndLunMapsDisaggregatedCallback.class);
    final AuthorizationUtil authUtil;
    LunUtilityDisaggregated lunUtilityDisaggregated;
    public CreatePELunsAndLunMapsDisaggregatedCallback(AuthorizationUtil authUtil, LunUtilityDisaggregated lunUtilityDisaggregated) {
        this.authUtil = authUtil;
        this.lunUtilityDisaggregated = lunUtilityDisaggregated;
    }
    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("CreatePELunAndLunMapsDisaggregatedCallback: start");
        ObjectMapper objectMapper = new ObjectMapper();
        // Fields in the content that ProtocolEndpointLun does not declare are ignored instead of
        // making the conversion throw.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        try {
            if (task.getTenantId() != null) {
                logger.info("CreatePELunAndLunMapsDisaggregatedCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            // No null check here: null content converts to null and is passed to the utility as
            // is.
            ProtocolEndpointLun taskRequest = objectMapper.convertValue(content, ProtocolEndpointLun.class);

            ProtocolEndpointLun response = lunUtilityDisaggregated.createPELunAndLunMaps(taskRequest);
            taskResponse.setContent(response);
            // COMPLETED is set only after the utility returns, so a run that reaches the catch
            // never carries a success status.
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            logger.error("CreatePELunAndLunMapsDisaggregatedCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.debug("CreatePELunAndLunMapsDisaggregatedCallback: Task response: {}", taskResponse);
        logger.info("CreatePELunAndLunMapsDisaggregatedCallback: end");
        return taskResponse;
    }
}
