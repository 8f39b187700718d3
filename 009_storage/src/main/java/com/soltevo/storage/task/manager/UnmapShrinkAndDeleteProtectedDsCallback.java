/*
 * Runs the unmapShrinkAndDeleteProtectedDS operation of ProtectionSettingsCallbackUtil for a task
 * from the task manager. executeTask binds the task's tenant to the current thread, converts the
 * content into UnMapShrinkAndDeleteProtectedDSTask and passes it to the util. On success the
 * response echoes the original content with COMPLETED; any exception becomes FAILED with its
 * message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.soltevo.storage.util.ProtectionSettingsCallbackUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.UnMapShrinkAndDeleteProtectedDSTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UnmapShrinkAndDeleteProtectedDsCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(StorageLunUpdateDisaggregatedCallback.class);

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    ProtectionSettingsCallbackUtil protectionSettingsCallbackUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("UnmapShrinkAndDeleteProtectedDsCallback subscription callback starts");
        ObjectMapper objectMapper = new ObjectMapper();
        // Empty strings in enum-typed fields convert to null instead of making conversion throw,
        // so content with an enum field sent as "" still converts.
        objectMapper
                .coercionConfigFor(LogicalType.Enum)
                .setCoercion(CoercionInputShape.EmptyString, CoercionAction.AsNull);
        Object content = task.getContent();
        logger.debug("UnmapShrinkAndDeleteProtectedDsCallback Content: " + content);

        TaskResponse taskResponse = new TaskResponse();


        try {
            if (task.getTenantId() != null) {
                logger.info("UnmapShrinkAndDeleteProtectedDsCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            logger.info("Executing in UnmapShrinkAndDeleteProtectedDsCallback subscription callback");
            // Null content converts to null and is passed to the util as it is.
            UnMapShrinkAndDeleteProtectedDSTask unMapShrinkAndDeleteProtectedDSContract =
                    objectMapper.convertValue(content, UnMapShrinkAndDeleteProtectedDSTask.class);

            protectionSettingsCallbackUtil.unmapShrinkAndDeleteProtectedDS(unMapShrinkAndDeleteProtectedDSContract);
            taskResponse.setStatus(Status.COMPLETED);
            // The response content is the raw incoming content, not anything produced by the util.
            taskResponse.setContent(content);

        } catch (Exception e) {
            // Failures from conversion or from the util end here as a FAILED response.
            logger.error("UnmapShrinkAndDeleteProtectedDsCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }

        logger.info("UnmapShrinkAndDeleteProtectedDsCallback subscription callback ends");

        return taskResponse;
    }
}
