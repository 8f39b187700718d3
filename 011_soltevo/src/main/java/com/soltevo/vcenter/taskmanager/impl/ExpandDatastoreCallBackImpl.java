/*
 * Handles a task that expands a VMFS datastore. It converts the content to ExpandVMFSDatastore,
 * passes it to VcenterService.expandDatastore, and returns the resulting vijava Datastore as
 * response content with status COMPLETED. Any exception from conversion or expansion is caught and
 * returned as a FAILED response with its localized message instead of being thrown.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.ExpandVMFSDatastore;
import com.soltevo.vcenter.service.VcenterService;
import com.vmware.vijava.vim25.mo.Datastore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ExpandDatastoreCallBack")
public class ExpandDatastoreCallBackImpl implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(ExpandDatastoreCallBackImpl.class);
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        // This line runs before the try, so a null task throws a NullPointerException out of
        // executeTask rather than producing a FAILED response.
        logger.info ( "ExpandDatastoreCallBack : Passing Task to expandDatastore : " + task.toString() );
        TaskResponse taskResponse = new TaskResponse();
        try {
            Object content = task.getContent();
            // Jackson convertValue throws IllegalArgumentException when the content does not fit
            // ExpandVMFSDatastore, and that exception ends in the FAILED branch.
            ExpandVMFSDatastore metadata = objectMapper.convertValue(content, ExpandVMFSDatastore.class);
            logger.info("ExpandDatastoreCallBack: metadata: "+metadata);

            Datastore response = vcenterService.expandDatastore(metadata);
            // The Datastore object is set directly as the response content, so whatever the
            // service returns, including null, goes back to the caller.
            taskResponse.setContent(response);
            taskResponse.setStatus(Status.COMPLETED);

            logger.info ( " Returning task response from ExpandDatastoreCallBack : " + taskResponse);
            return taskResponse;
        } catch (Exception ex) {
            logger.error ( "ExpandDatastoreCallBack: Failed, reason: " + ex.getLocalizedMessage(), ex);
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);

            return taskResponse;
        }
    }
}
