/*
 * Handles a delivered task that prepares a vvol for a snapshot. It reads the vcenter, host and
 * vvol ids and an optional auth header from the task metadata, puts the header in a thread-local
 * map, marks the task as the last one and calls the management service. Any exception is caught
 * and returned as a FAILED response instead of being thrown, including one from a null metadata
 * map or a non-String value.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vm.management.service.VMManagementService;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PrepareSnapshotVvolCallback implements DeliveryCallback {

    private static final Logger logger = LoggerFactory.getLogger(PrepareSnapshotVvolCallback.class);
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private VMManagementService vmService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        logger.info("prepareSnapshotVvolCallback Started execution");
        TaskResponse resp = new TaskResponse();
        try {

            Map<String, Object> header = task.getMetadata();
            String vcGUID = (String) header.get("vcGUID");
            String hostGUID = (String) header.get("hostGUID");
            String vvolId = (String) header.get("vVolUUID");
            String token = (String) header.get("authHeader");
            // The token goes into the per-thread map only when it is neither null nor empty, so
            // later calls made on this same thread can read it.
            if(StringUtils.isNotEmpty(token)) {
                logger.debug("PrepareSnapshotVvolCallback: ExecuteTask: Adding token to threadLocal");
                ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
            }
            // The flag is written into the metadata map before the service call, which receives
            // this same task object.
            header.put("isLastTask", "true");
            vmService.prepareToSnapshotVVol(vcGUID, vvolId, hostGUID, task);
            resp.setStatus(Status.COMPLETED);

        } catch (Exception e) {

            logger.error("prepareToSnapshotVVol : encountered exception: ", e);
            resp.setStatus(Status.FAILED);
            // An exception with message "timeout" gives "Failed to create snapshot vvol: timeout";
            // a null message gives the same prefix followed by "null".
            resp.setErrorMessage("Failed to create snapshot vvol: "+e.getMessage());

        }

        logger.info("PrepareSnapshotVvolCallback Completed execution");
        return resp;
    }

}
