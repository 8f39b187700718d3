/*
 * Deletes one vVol described by the task content, choosing block or file deletion by the SAN flag.
 * For SAN, the LUN is looked up by SVM id and vVol path, and the first matching record's own SVM
 * and LUN UUIDs drive the delete. Otherwise the file is removed by SVM, volume and path. Any
 * exception, including a missing LUN, becomes a FAILED response carrying the exception message
 * instead of being rethrown, so the caller always gets a TaskResponse.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.service.FileOperationsService;
import com.soltevo.storage.service.LunService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.DeletevVolTask;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeleteVVolCallback implements DeliveryCallback {
    @Autowired
    LunService lunService;
    @Autowired
    FileOperationsService fileService;
    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    private static final Logger logger = LogManager.getLogger(DeleteVVolCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.debug("DeleteVVolCallback subscription callback starts");

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        // Status starts as COMPLETED and only the catch block changes it, so every run that leaves
        // the try without throwing reports success.
        taskResponse.setStatus(Status.COMPLETED);

        try {
            logger.info("Executing in DeleteVVolCallback subscription callback");

            // Jackson maps the generic content, such as a map from the message body, onto the task
            // model; a mismatch throws, and the catch below turns that into FAILED.
            DeletevVolTask deletevVolTask = objectMapper.convertValue(content, DeletevVolTask.class);

            if (deletevVolTask.getIsSan()) {
                Map<String, Object> params = new HashMap<>();
                params.put("svmUuid", deletevVolTask.getSvmId());
                params.put("name", deletevVolTask.getVVolPath());

                LunResponse lunResponse = lunService.getLun(params);

                // A null response and a response with zero records are handled alike: the
                // exception is thrown inside the try, so it ends as the response's error message.
                if (lunResponse == null || lunResponse.getNumRecords() == 0) {
                    logger.error("No lun found with path {}", deletevVolTask.getVVolPath());
                    throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.not.found", deletevVolTask.getVVolPath()), "lun");
                }

                logger.debug("DeleteVVolCallback: LunResponse : " + lunResponse);

                // Only the first record is deleted, and its UUIDs come from the returned LUN
                // rather than from the task.
                Lun lun = lunResponse.getRecords().get(0);
                lunService.deleteLun(lun.getSvm().getUuid(), lun.getUuid());
            } else {
                fileService.deleteFile(deletevVolTask.getSvmId(), deletevVolTask.getVolumeId(), deletevVolTask.getVVolPath());
            }
        } catch (Exception e) {
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getMessage());

            logger.error("error occurred while deleting the vVol. {}", e.getMessage(), e);
        }

        return taskResponse;
    }
}
