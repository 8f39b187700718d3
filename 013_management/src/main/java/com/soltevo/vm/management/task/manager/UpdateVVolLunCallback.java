/*
 * Handles a delivered task carrying a LUN result for a vvol: it converts the content to a Lun,
 * reads the target and source vvol ids from the metadata and passes them to the management service
 * with no file. Only the service call is guarded; its failure becomes a FAILED response.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.client.mock.UpdatevVolStorageCallback;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.service.VMManagementService;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Updates the storage information of a vvol from LUN API callback
 */
@Component
public class UpdateVVolLunCallback implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(UpdatevVolStorageCallback.class);
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private VMManagementService vmService;

    @Override
    public TaskResponse executeTask(Task task) throws IOException {
        Object content = task.getContent();
        // Conversion is unguarded, so content that Jackson cannot map to a Lun throws out of
        // executeTask; null content gives a null Lun, which is still passed on.
        Lun lun = objectMapper.convertValue(content, Lun.class);

        Map<String, Object> header = task.getMetadata();
        String vvolUUID = (String) header.get("vVolUUID");
        // The source id is read under the key "sourceVVolUuid", spelled differently from
        // "vVolUUID"; either key may be absent, which passes null.
        String sourceVVolUUID = (String) header.get("sourceVVolUuid");
        logger.info("UpdateVVolLunCallback : vvolUUID = {} sourceVVolUUID = {}", vvolUUID, sourceVVolUUID);
        logger.info("UpdateVVolLunCallback : Lun response has total count = {}", lun);
        TaskResponse response = new TaskResponse();
        try {
            vmService.updateLunOrFileAndQosForVVol(task, lun, null, vvolUUID, sourceVVolUUID);
            response.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            logger.error("UpdateVVolLunCallback: Exception occured: ", e);
            response.setStatus(Status.FAILED);
            response.setErrorMessage(e.getMessage());
        }
        logger.info("UpdateVVolLunCallback : Completed execution");
        return response;
    }
}
