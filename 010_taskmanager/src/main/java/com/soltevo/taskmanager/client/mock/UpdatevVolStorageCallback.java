/*
 * Handles a delivered task by converting its content to MockContent, logging the metadata vvolId
 * and the content name, and reporting COMPLETED. It publishes nothing and returns no content.
 */
package com.soltevo.taskmanager.client.mock;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdatevVolStorageCallback implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(UpdatevVolStorageCallback.class);

    private ObjectMapper objectMapper;

    public UpdatevVolStorageCallback() {
        this.objectMapper = new ObjectMapper();
    }

    @Override
    public TaskResponse executeTask(Task task) throws IOException {
        Object content = task.getContent();
        // Null content converts to null and leads to the error log rather than an exception.
        // MockContent's annotation makes the conversion ignore unknown keys.
        MockContent mockContent = objectMapper.convertValue(content, MockContent.class);
        
        Map<String, Object> metadata = task.getMetadata();

        if(metadata != null) {
            String vvolUUID = Objects.toString(metadata.get("vvolId"), null);
            if(vvolUUID != null) {
            // A vvolId that is not a valid UUID string throws IllegalArgumentException, which
            // escapes executeTask before any response is built.
            UUID vvolId = UUID.fromString(vvolUUID);
                logger.info("VVOL ID: {}", vvolId);
            }
        	
        }
        
        if(mockContent != null) {
            logger.info(mockContent.getName());
        } else {
            logger.error("Invalid content");
        }
        
        TaskResponse updateVvolResponse = new TaskResponse();
        updateVvolResponse.setStatus(Status.COMPLETED);
        return updateVvolResponse;
    }

}
