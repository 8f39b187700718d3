/*
 * Executes a delete-snapshot task from the task manager. executeTask binds the task's tenant to
 * the current thread, converts the task content into the StorageUnitSnapshot contract model, maps
 * it to the service model and passes it to the snapshot manager's delete. Unlike the create path,
 * a successful response carries only a COMPLETED status and no content; any exception becomes a
 * FAILED response with its message.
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
public class StorageUnitDeleteSnapshotCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(StorageUnitDeleteSnapshotCallback.class);

    final AuthorizationUtil authUtil;
    final StorageUnitSnapshotManager storageUnitSnapshotManager;
    final StorageUnitSnapshotMapper storageUnitSnapshotMapper;

    /**
     * The qualifiers select the same named manager and mapper beans that the create-snapshot
     * callback uses.
     */
    @Autowired
    public StorageUnitDeleteSnapshotCallback(
            AuthorizationUtil authUtil,
            @Qualifier("StorageUnitSnapshotManagerImpl")
            StorageUnitSnapshotManager storageUnitSnapshotManager,
            @Qualifier("StorageUnitSnapshotMapper")
            StorageUnitSnapshotMapper storageUnitSnapshotMapper
    ) {
        this.authUtil = authUtil;
        this.storageUnitSnapshotManager = storageUnitSnapshotManager;
        this.storageUnitSnapshotMapper = storageUnitSnapshotMapper;
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("StorageUnitDeleteSnapshotCallback: start");

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        TaskResponse taskResponse = new TaskResponse();

        try {
            // The tenant thread-local is set before the manager call, so it is in place for the
            // deletion; a task without a tenant sets nothing.
            if (task.getTenantId() != null) {
                logger.info("StorageUnitDeleteSnapshotCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            StorageUnitSnapshot storageUnitDeleteSnapshotTask = objectMapper.convertValue(content,
                    StorageUnitSnapshot.class);

            // A null result means the task had no content; throwing here sends that case through
            // the catch block as a FAILED response.
            if (storageUnitDeleteSnapshotTask == null) {
                logger.error("StorageUnitDeleteSnapshotCallback: task conversion failure: " + task.getTenantId());
                throw new Exception("Task content conversion failure.");
            }

            logger.info("StorageUnitDeleteSnapshotCallback: StorageUnitTask: " + storageUnitDeleteSnapshotTask);

            com.soltevo.storage.service.model.StorageUnitSnapshot storageUnitSnapshot =
                    storageUnitSnapshotMapper.toServiceModel(storageUnitDeleteSnapshotTask);

            // Nothing returned by delete is used, so success is signalled only by reaching the
            // next line without an exception.
            storageUnitSnapshotManager.delete(storageUnitSnapshot);

            taskResponse.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            // Conversion, mapping and manager errors all end here, so the method does not throw
            // for them despite its declared throws clause.
            logger.error("StorageUnitDeleteSnapshotCallback Failed with exception:" + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.info("StorageUnitDeleteSnapshotCallback: end");
        return taskResponse;
    }
}
