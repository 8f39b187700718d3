/*
 * Executes a storage-unit update task from the task manager and returns the updated unit.
 * executeTask binds the task's tenant to the current thread and converts the content into the
 * StorageUnit contract model. It maps that model to the service model through the task mapper,
 * calls the unit manager's update, and maps the manager's result back as the response content.
 * Exceptions at any step become a FAILED response carrying the exception message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageUnitManager;
import com.soltevo.storage.task.manager.mapper.StorageUnitTaskMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.StorageUnit;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class StorageUnitUpdateCallback implements DeliveryCallback {
    private static final Logger logger = LogManager.getLogger(StorageUnitUpdateCallback.class);

    final AuthorizationUtil authUtil;
    final StorageUnitManager storageUnitManager;
    final StorageUnitTaskMapper storageUnitTaskMapper;

    /**
     * Constructor injection lets the three collaborators stay final; the qualifiers choose the
     * named manager and mapper beans.
     */
    @Autowired
    public StorageUnitUpdateCallback(
            AuthorizationUtil authUtil,
            @Qualifier("StorageUnitManagerImpl")
            StorageUnitManager storageUnitManager,
            @Qualifier("StorageUnitTaskMapper")
            StorageUnitTaskMapper storageUnitTaskMapper
    ) {
        this.authUtil = authUtil;
        this.storageUnitManager = storageUnitManager;
        this.storageUnitTaskMapper = storageUnitTaskMapper;
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("StorageUnitUpdateCallback: start");

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        TaskResponse taskResponse = new TaskResponse();

        try {
            // The tenant goes into a thread-local first so that it is in place before the manager
            // call on this same thread; with no tenant on the task, nothing is set.
            if (task.getTenantId() != null) {
                logger.info("StorageUnitUpdateCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            // Jackson yields null only when the content itself is null, which is caught just
            // below. Unknown properties or mismatched types make it throw IllegalArgumentException
            // instead, which the catch block handles.
            StorageUnit storageUnitTask = objectMapper.convertValue(content,
                    StorageUnit.class);

            if (storageUnitTask == null) {
                logger.error("StorageUnitUpdateCallback: task conversion failure: " + task.getTenantId());
                throw new Exception("Task content conversion failure.");
            }

            logger.info("StorageUnitUpdateCallback: StorageUnitTask: " + storageUnitTask);

            // Converting task contract model to business model
            com.soltevo.storage.service.model.StorageUnit storageUnit =
                    storageUnitTaskMapper.toServiceModel(storageUnitTask);

            // The response is built from what update returns, not from the submitted unit.
            com.soltevo.storage.service.model.StorageUnit storageUnitResponse =
                    storageUnitManager.update(storageUnit);

            // Converting business model to task contract model
            StorageUnit response = storageUnitTaskMapper.toTaskModel(storageUnitResponse);

            taskResponse.setContent(response);
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            // On failure the response holds a status and a message but no content.
            logger.error("StorageUnitUpdateCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.debug("StorageUnitUpdateCallback: Task response: {}", taskResponse);
        logger.info("StorageUnitUpdateCallback: end");
        return taskResponse;
    }
}
