/*
 * Handles delivery of an iSCSI datastore expand task. executeTask converts the task content into a
 * PreMountExpandTask and records its vCenter GUID in the thread-local map. It then passes the task
 * and the converted request to createPEAndExpandDatastore on the pre-mount service. The outcome
 * comes back as a TaskResponse: COMPLETED when the service returns normally, FAILED with a message
 * otherwise. Exceptions inside the try are reported in the response, not thrown.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.PreMountExpandTask;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ISCSIExpandDSCallback implements DeliveryCallback {

    private static Logger logger = LogManager.getLogger(ISCSIExpandDSCallback.class);

    @Qualifier("preMountServiceImpl")
    @Autowired
    private PreMountService preMountService;

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private PreMountMapper preMountMapper;

    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        // Unknown fields in the content are ignored instead of failing the conversion. The shared
        // mapper is set to this same value again on every call.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        logger.info("ISCSIExpandDSCallback Started execution");

        try {
            Object content = task.getContent();
            // Jackson's convertValue returns null for null content, which leads to the else
            // branch. Content that cannot be mapped throws instead and is reported by the catch.
            PreMountExpandTask expandTask = objectMapper.convertValue(content, PreMountExpandTask.class);
            if (expandTask != null) {
                // The GUID is stored in the thread's map before the service call and is not
                // removed in this method.
                ThreadLocalInfo.getThreadLocalMap().put("vcGUID", expandTask.getVcguid());
                logger.info("ISCSIExpandDSCallback printing ds Request : " + expandTask);
                this.preMountService.createPEAndExpandDatastore(task, expandTask);
                response.setStatus(Status.COMPLETED);
            } else {
                logger.error("ISCSIExpandDSCallback : Invalid content");
                response.setStatus(Status.FAILED);
                response.setErrorMessage("iscsi expand DS task failed with: invalid pre mount ds content!");
            }
        } catch (Exception e) {
            logger.error("ISCSIExpandDSCallback : Invalid content: ", e);
            // The exception's message becomes the response error, so an exception without a
            // message gives FAILED with a null error message.
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }

        logger.info("ISCSIExpandDSCallback task status " + response.getStatus());
        return response;
    }

}
