/*
 * Runs a delivered rescan task for one host and reports the result as a TaskResponse. executeTask
 * converts the content to RescanHostAdapterMetadata and calls
 * VcenterService.rescanForIndividualHost with the task's job id, correlation id and that metadata.
 * A normal return sets COMPLETED. Any exception is caught and becomes FAILED with the localized
 * message, so the callback itself never throws.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.RescanHostAdapterMetadata;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Delivery Callback Implementation
 *
 */
@Component("RescanAdapterOnIndividualHostCallback")
public class RescanAdapterOnIndividualHostCallbackImpl implements DeliveryCallback {

    private static final Logger logger =
            LoggerFactory
                    .getLogger(RescanAdapterOnIndividualHostCallbackImpl.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        logger.debug("Started RescanAdapterOnIndividualHostCallbackImpl..");
        TaskResponse taskResponse = new TaskResponse();

        try {

            Object content = task.getContent();
            // Conversion failures throw here and are reported as FAILED; null content becomes null
            // metadata, which is passed on unchecked.
            RescanHostAdapterMetadata rescanDatastoreMetadata = objectMapper.convertValue(content, RescanHostAdapterMetadata.class);
            logger.debug("Started RescanAdapterOnIndividualHostCallbackImpl for job : "+task.getJobId());
            // The Task object is not handed to the service, only its ids, so the service cannot
            // read the task's own metadata map.
            vcenterService.rescanForIndividualHost(task.getJobId(),task.getCorrelationId(), rescanDatastoreMetadata);
            taskResponse.setStatus(Status.COMPLETED);
            logger.debug("Completed RescanAdapterOnIndividualHostCallbackImpl..");
        } catch (Exception ex) {

            // Only the exception's toString is logged, without a stack trace.
            logger.error("Error occured RescanAdapterOnIndividualHostCallbackImpl "+ex);
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);

        }

        return taskResponse;
    }

}
