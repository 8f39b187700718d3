/*
 * Handles a delivered task that reverts a vvol to a snapshot: it reads the vvol and snapshot ids
 * from the task metadata and passes both, with the task, to the management service.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vm.management.service.VMManagementService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RevertvVolCallback implements DeliveryCallback {

    private static final Logger logger= LoggerFactory.getLogger(RevertvVolCallback.class);
    private ObjectMapper objectMapper=new ObjectMapper();

    @Autowired
    private VMManagementService vmService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        logger.info("revertVVolCallback Started execution...");
        Map<String,Object> header=task.getMetadata();
        String vVolUUID=(String) header.get("vVolUUID");
        String snapshotId=(String) header.get("snapshotVVolId");
        // There is no try block, so a service exception, a null metadata map or a non-String id
        // leaves executeTask as an exception, not a FAILED response; a missing key passes null.
        vmService.revertAndPersistVvol(vVolUUID,snapshotId,task);
        TaskResponse taskResponse=new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);
        logger.info("revertVVolCallback Completed execution");
        return taskResponse;

    }
}
