/*
 * Runs a delivered host-adapter rescan task. The content is converted to RescanHostAdapterMetadata
 * and passed, with the task's job and correlation ids, to VcenterService.initRescanHostAdapter.
 * The callback sets COMPLETED when that call returns and FAILED with the exception's localized
 * message when anything throws. Unlike RegistrationCallback, it does not update the job record
 * itself.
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
 * Delivery Callback Implementation for rescanning host adapter.
 *
 *
 */
@Component("RescanAdapterCallback")
public class RescanAdapterCallbackImpl implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(RescanAdapterCallbackImpl.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.debug("Starting RescanAdapterCallbackImpl");
        TaskResponse taskResponse = new TaskResponse();
        try {
            Object content = task.getContent();
            // Null content converts to null and is passed on as is; fields that do not fit the
            // metadata class throw here and end as FAILED.
            RescanHostAdapterMetadata rescanDatastoreMetadata = objectMapper.convertValue(content,
                    RescanHostAdapterMetadata.class);
            logger.debug("Starting initRescanHostAdapter for Job: "+task.getJobId());
            // Only the ids and metadata are passed on, not the Task object itself.
            vcenterService.initRescanHostAdapter(task.getJobId(), task.getCorrelationId(), rescanDatastoreMetadata);

            taskResponse.setStatus(Status.COMPLETED);
            logger.debug("Completed RescanAdapterCallbackImpl");
        } catch (Exception ex) {
            // Concatenation logs just the exception's toString, without a stack trace, and the
            // exception is not rethrown.
            logger.error("Exception occured while RescanAdapterCallbackImpl : "+ex);
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        return taskResponse;
    }

}
