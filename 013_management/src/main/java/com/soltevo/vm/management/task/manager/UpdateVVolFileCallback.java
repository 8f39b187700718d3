/*
 * Handles a delivered task carrying a file provisioning result: it turns the content into one
 * FileProvisionRequest, reads the target and source vvol ids from the metadata and passes them to
 * the management service with no LUN. Only the service call is guarded; its exception becomes a
 * FAILED response with the exception's message.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vm.management.service.VMManagementService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Updates the storage information of a vvol from file API callback
 */
@Component
public class UpdateVVolFileCallback implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(UpdateVVolFileCallback.class);
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private VMManagementService vmService;

    @Override
    public TaskResponse executeTask(Task task) throws IOException {
        logger.debug("Inside UpdateVVolFileCallback");
        FileProvisionRequest file = null;
        Object content = task.getContent();

        // Content may be null; it is logged as is before any conversion is tried.
        logger.debug("UpdateVVolFileCallback content:"+content);
        try
        {
          // A single JSON object maps directly; content Jackson cannot map to one request, such as
          // a list, throws and sends control to the list fallback.
          file = objectMapper.convertValue(content, FileProvisionRequest.class);
        }
        catch(Exception ex)
        {
          // Content may also arrive as a list; take its first entry
          List<FileProvisionRequest> files = objectMapper.convertValue(content, new TypeReference<List<FileProvisionRequest>>(){});
          logger.debug("UpdateVVolFileCallback list files:"+files);
          // An empty or null list leaves file null, and that null still reaches the service call;
          // for a list of two requests only the first is used. The list conversion has no guard,
          // so content that fits neither shape throws out of executeTask.
          if(!CollectionUtils.isEmpty(files))
          {
            file = files.get(0);
          }
        }

        Map<String, Object> header = task.getMetadata();
        String vvolUUID = (String) header.get("vVolUUID");
        String sourceVVolUUID = (String) header.get("sourceVVolUuid");
        logger.info("UpdateVVolFileCallback : vvolUUID = " + vvolUUID + " sourceVVolUUID = " + sourceVVolUUID);
        logger.info("UpdateVVolFileCallback : File response recived file: {}", file);
        TaskResponse response = new TaskResponse();
        try {
            // The null LUN argument makes this the file form of the call, while
            // UpdateVVolLunCallback passes a LUN and a null file.
            vmService.updateLunOrFileAndQosForVVol(task, null, file, vvolUUID, sourceVVolUUID);
            response.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            logger.error("UpdateVVolFileCallback: Exception occured: ", e);
            response.setStatus(Status.FAILED);
            response.setErrorMessage(e.getMessage());
        }
        logger.info("UpdateVVolFileCallback : Completed execution");
        return response;
    }
}
