/*
 * Runs a delivered vCenter register-or-unregister task and reports the outcome as a TaskResponse.
 * executeTask converts the task content into RegisterAndUnregisterMetadata. It then passes the
 * task, together with the vCenter GUID, signed certificate data and certificate alias, to
 * VcenterService.registerOrUnregisterVcenterWithCACertificate. A normal return gives COMPLETED.
 * Any exception is caught and turned into FAILED with the exception message, so nothing propagates
 * to the task framework.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.RegisterAndUnregisterMetadata;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Delivery Callback Implementation
 *
 *
 */
@Component("RegisterAndUnregisterCallback")
public class RegisterAndUnregisterCallback implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(RegisterAndUnregisterCallback.class);

    /**
     * One ObjectMapper per bean, reused for every task this callback executes.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Autowired
    public JobUtility jobUtility;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse taskResponse = new TaskResponse();
        try {
            Object content = task.getContent();
            // A null content converts to null, so the getters below then throw
            // NullPointerException, which the catch reports as FAILED; content whose fields do not
            // fit the metadata class fails the same way.
            RegisterAndUnregisterMetadata registerAndUnregisterMetadata = objectMapper.convertValue(content,
                    RegisterAndUnregisterMetadata.class);
            vcenterService.registerOrUnregisterVcenterWithCACertificate(task,
                    registerAndUnregisterMetadata.getVcenterGuid(), registerAndUnregisterMetadata.getSignedCertData(),
                    registerAndUnregisterMetadata.getCertificateAlias());
            taskResponse.setStatus(Status.COMPLETED);
            logger.info("RegisterAndUnregisterCallback on Vcenter completed execution...");
        } catch (Exception ex) {
            logger.error("Exception occured at RegisterAndUnregisterCallback : ", ex);
            // getMessage can be null, for example for a bare NullPointerException, which leaves
            // the response FAILED with no error text.
            taskResponse.setErrorMessage(ex.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        return taskResponse;
    }

}
