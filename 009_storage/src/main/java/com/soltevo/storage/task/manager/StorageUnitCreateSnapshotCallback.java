/*
 * Executes a create-snapshot task from the task manager and reports the outcome as a TaskResponse.
 * executeTask binds the task's tenant to the current thread and converts the loosely typed content
 * into the shared StorageUnitSnapshot contract model. It maps that model to the service model,
 * asks the snapshot manager to create it, and maps the manager's result back as the response
 * content. Any exception along the way becomes a FAILED response carrying its message; it is not
 * passed on to the caller.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageUnitSnapshotManager;
import com.soltevo.storage.task.manager.mapper.StorageUnitSnapshotMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.StorageUnitSnapshot;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class StorageUnitCreateSnapshotCallback implements DeliveryCallback {
    private static final Logger logger = LogManager.getLogger(StorageUnitCreateSnapshotCallback.class);

    final AuthorizationUtil authUtil;
    final StorageUnitSnapshotManager storageUnitSnapshotManager;
    final StorageUnitSnapshotMapper storageUnitCreateSnapshotTaskMapper;

    /**
     * The qualifiers pick the named manager and mapper beans, so another implementation of either
     * interface in the context does not make injection ambiguous.
     */
    @Autowired
    public StorageUnitCreateSnapshotCallback(
            AuthorizationUtil authUtil,
            @Qualifier("StorageUnitSnapshotManagerImpl")
            StorageUnitSnapshotManager storageUnitSnapshotManager,
            @Qualifier("StorageUnitSnapshotMapper")
            StorageUnitSnapshotMapper storageUnitCreateSnapshotTaskMapper
    ) {
        this.authUtil = authUtil;
        this.storageUnitSnapshotManager = storageUnitSnapshotManager;
        this.storageUnitCreateSnapshotTaskMapper = storageUnitCreateSnapshotTaskMapper;
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("StorageUnitCreateSnapshotCallback: start");

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        TaskResponse taskResponse = new TaskResponse();

        try {
            // The tenant is stored in a thread-local before any service call, so it is in place
            // when the manager runs; a task without a tenant sets nothing here.
            if (task.getTenantId() != null) {
                logger.info("StorageUnitCreateSnapshotCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            // Jackson's convertValue returns null for null content, which the check below turns
            // into a failure. Content whose shape does not fit the model makes Jackson throw
            // IllegalArgumentException, which lands in the catch block.
            StorageUnitSnapshot storageUnitCreateSnapshotTask = objectMapper.convertValue(content,
                    StorageUnitSnapshot.class);

            if (storageUnitCreateSnapshotTask == null) {
                logger.error("StorageUnitCreateSnapshotCallback: task conversion failure: " + task.getTenantId());
                throw new Exception("Task content conversion failure.");
            }

            logger.info("StorageUnitCreateSnapshotCallback: StorageUnitTask: " + storageUnitCreateSnapshotTask);

            // Converting task contract model to business model
            com.soltevo.storage.service.model.StorageUnitSnapshot storageUnitSnapshot =
                    storageUnitCreateSnapshotTaskMapper.toServiceModel(storageUnitCreateSnapshotTask);

            // The response is mapped from what create returns, not from the submitted request.
            com.soltevo.storage.service.model.StorageUnitSnapshot storageUnitSnapshotResponse =
                    storageUnitSnapshotManager.create(storageUnitSnapshot);

            // Converting business model to task contract model
            StorageUnitSnapshot response = storageUnitCreateSnapshotTaskMapper.toTaskModel(storageUnitSnapshotResponse);

            taskResponse.setContent(response);
            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            // Every exception, including the conversion failure thrown above, is reported as
            // FAILED with its message; no content is set, so the caller receives only a status and
            // an error.
            logger.error("StorageUnitCreateSnapshotCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.debug("StorageUnitCreateSnapshotCallback: Task response: {}", taskResponse);
        logger.info("StorageUnitCreateSnapshotCallback: end");
        return taskResponse;
    }
}
