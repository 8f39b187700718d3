/*
 * Handles delivery of an iSCSI datastore shrink task. executeTask converts the task content into a
 * PreUnmountDSTask and stores its vCenter GUID in the thread-local map. PreMountMapper then turns
 * it into a PreUnmountDS, and the task and that mapped request go to preShrinkDSTask on the
 * pre-mount service. The result is a TaskResponse, COMPLETED or FAILED with a message. Exceptions
 * raised inside the try never leave the method.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.PreUnmountDSTask;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ISCSIShrinkDSCallback implements DeliveryCallback {

    private static Logger logger = LogManager.getLogger(ISCSIShrinkDSCallback.class);

    @Qualifier("preMountServiceImpl")
    @Autowired
    private PreMountService preMountService;

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private PreMountMapper preMountMapper;

    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        logger.info("ISCSIShrinkDSCallback Started execution");
        try {
            Object content = task.getContent();
            // This mapper keeps Jackson's default of failing on unknown properties, unlike the
            // expand callback. Content with extra fields therefore throws here, and the catch
            // reports FAILED. Null content converts to null and goes to the else branch.
            PreUnmountDSTask shrinkDSTask = objectMapper.convertValue(content, PreUnmountDSTask.class);
            if (shrinkDSTask != null) {
                ThreadLocalInfo.getThreadLocalMap().put("vcGUID", shrinkDSTask.getVcguid());
                logger.info("ISCSIShrinkDSCallback printing ds Request : " + shrinkDSTask);
                // The task model is converted into the provisioning PreUnmountDS before the
                // service call. Both the raw and the mapped forms are logged.
                PreUnmountDS dsContent = preMountMapper.mapUnmountTask(shrinkDSTask);
                logger.info("ISCSIShrinkDSCallback printing mapped shrink Request : " + dsContent);
                preMountService.preShrinkDSTask(task, dsContent);
                // COMPLETED is set only after preShrinkDSTask returns normally; any exception it
                // throws skips this line and ends in the catch.
                response.setStatus(Status.COMPLETED);
            } else {
                logger.error("ISCSIShrinkDSCallback : Invalid content");
                response.setStatus(Status.FAILED);
                response.setErrorMessage("iscsi shrink DS task failed with: invalid pre mount ds content!");
            }
        } catch (Exception e) {
            logger.error("ISCSIShrinkDSCallback : ", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }

        logger.info("ISCSIShrinkDSCallback task status " + response.getStatus());
        return response;
    }
}
