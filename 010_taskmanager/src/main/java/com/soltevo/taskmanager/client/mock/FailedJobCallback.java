/*
 * Receives tasks and logs their raw content through toString, or logs an error when the content is
 * null, and reports COMPLETED in both cases.
 */
package com.soltevo.taskmanager.client.mock;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FailedJobCallback implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(FailedJobCallback.class);

    private ObjectMapper objectMapper;

    public FailedJobCallback() {
        this.objectMapper = new ObjectMapper();
    }

    @Override
    public TaskResponse executeTask(Task task) throws IOException {

        Object content = task.getContent();

        if (content != null) {
            
            // Content is logged as delivered, without conversion to MockContent, so a payload of
            // any type is accepted.
            logger.info(content.toString());
        } else {
            logger.error("Invalid content");
        }
        
        // The response carries only a status; no content or error fields are set.
        TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);
        return taskResponse;
    }

}
