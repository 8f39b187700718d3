/*
 * Handles a rollback task. The string form of the task content is treated as a LUN name and passed
 * to LunUtility.RollbackLunAndQos, with the other three arguments null. Only missing content
 * yields FAILED.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.util.LunUtility;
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
public class StorageMessageDeliveryLunRollbackCallback implements DeliveryCallback {

    @Autowired
    private LunUtility lunUtility;

    @Autowired
    AuthorizationUtil authUtil;

    private static final Logger logger = LogManager.getLogger(StorageMessageDeliveryLunRollbackCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        String lunName = null;
        TaskResponse response = new TaskResponse();

        if (task.getTenantId() != null) {
            logger.debug("StorageMessageDeliveryLunRollbackCallback: tenantID: " + task.getTenantId());
            // The tenant is set before the content check, so it is in thread-local state even when
            // the task is rejected.
            authUtil.setTenantIDinThreadLocal(task.getTenantId());
        }

        // Any content type is accepted and its toString() is used as the name, so a non-String
        // payload yields whatever that type's toString returns.
        lunName = (task.getContent() == null) ? null : task.getContent().toString();
        if (null != lunName) {

            logger.info("Executing in StorageMessageDeliveryLunRollbackCallback subscription callback");

            try {
                // Errors from the rollback are logged and swallowed, so the task is reported
                // COMPLETED even when this call threw.
                lunUtility.RollbackLunAndQos(null, null, null, lunName);
            } catch (Exception e) {
                logger.error("StorageMessageDeliveryLunRollbackCallback Rollback Failed with exception:" + e.getMessage());
            }
            response.setStatus(Status.COMPLETED);
            return response;
        } else {
            logger.error("Rollback Failed, Lun Not found");
            response.setStatus(Status.FAILED);
            response.setErrorMessage("lunName not found for rollback operation.");
            return response;
        }

    }

}
