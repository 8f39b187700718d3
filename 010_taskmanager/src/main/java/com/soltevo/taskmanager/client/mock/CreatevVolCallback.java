/*
 * Handles a delivered task by converting its content to MockContent, logging any vvolId found in
 * the metadata, and, when the content converted, publishing a follow-up task through the
 * MockTaskPublisher given at construction. The follow-up reuses the incoming job and correlation
 * ids, and it names its own route plus the route and task name for its response. The returned
 * status is COMPLETED whether or not the content was usable.
 */
package com.soltevo.taskmanager.client.mock;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatevVolCallback implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(CreatevVolCallback.class);


    private ObjectMapper objectMapper;
    private MockTaskPublisher publisher;

    public CreatevVolCallback(MockTaskPublisher publisher) {
        this.publisher = publisher;
        this.objectMapper = new ObjectMapper();
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {   

        Object content = task.getContent();
        // Jackson maps the content object, typically a Map read from JSON, onto MockContent's
        // snake_case fields. Null content yields null, which leads to the error branch below.
        MockContent mockContent = objectMapper.convertValue(content, MockContent.class);
        
        Map<String, Object> metadata = task.getMetadata();

        if(metadata != null) {
            String vvolUUID = Objects.toString(metadata.get("vvolId"), null);
            if(vvolUUID != null) {
            // A malformed vvolId throws IllegalArgumentException out of executeTask before
            // anything is published.
            UUID vvolId = UUID.fromString(vvolUUID);
                logger.info("VVOL ID: {}", vvolId);
            }
        	
        }
        
        if(mockContent != null) {
            logger.info(mockContent.getName());

            //publish create LUN task
            publishCreateLunTask(task);

        } else {
            logger.error("Invalid content");
        }

        // COMPLETED is reported even when the content was invalid and nothing was published.
        TaskResponse createVolumeResponse = new TaskResponse();
        createVolumeResponse.setStatus(Status.COMPLETED);
        return createVolumeResponse;
    }

    private void publishCreateLunTask(Task task) throws Exception {
        //justing hard-coding values for mock logic
        String createLunRoutingKey = "storage.vvol.lun.create"; 
        String createLunTaskName = "Create Lun for vVol";
        String responseRoutingKey = "vm.vvol.storage.update";
        String responseTaskName = "Update vVol with Storage Object";

        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("vvolId", "ad95eb6c-f876-4de4-b5b9-c82eb083df4e");
        MockContent createLunContent = new MockContent();
        createLunContent.setId(UUID.randomUUID());
        createLunContent.setName("Test Create Lun");
        createLunContent.setSomeValue(123);

        // The two false arguments are isAsync for the follow-up and responseIsAsync for its
        // response. The metadata and content are fixed here and are not taken from the incoming
        // task.
        publisher.publish(task.getJobId(),
         task.getCorrelationId(),
         createLunTaskName,
         false,
         createLunRoutingKey,
         responseRoutingKey,
         responseTaskName,
         false,
         metadata,
         createLunContent);
        
    }
}
