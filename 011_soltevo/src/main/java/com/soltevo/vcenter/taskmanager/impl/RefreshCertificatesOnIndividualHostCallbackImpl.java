/*
 * Runs a certificate refresh for a single host. It reads the task content as
 * RefreshCertificateMetadata and returns whatever TaskResponse VcenterService produces from the
 * task's ids, name and correlation id. The service's status picks the log level: FAILED is logged
 * as an error and anything else as info. Any exception becomes a new FAILED response carrying the
 * localized message.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.RefreshCertificateMetadata;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RefreshCertificatesOnIndividualHostCallback")
public class RefreshCertificatesOnIndividualHostCallbackImpl implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(RefreshCertificatesOnIndividualHostCallbackImpl.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        try{
            final Object content = task.getContent();
            RefreshCertificateMetadata refreshCertificateMetadata = objectMapper.convertValue(content, RefreshCertificateMetadata.class);
            TaskResponse taskResponse = vcenterService.refreshCertsforForIndividualHost(task.getJobId(),task.getTaskId(),
                    task.getName(),task.getCorrelationId(),refreshCertificateMetadata);
            // If the service returns null, this dereference throws and the catch below returns
            // FAILED.
            if(taskResponse.getStatus()==Status.FAILED) {
                logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(),
                        taskResponse.getStatus(), taskResponse.getErrorMessage());
            } else {
                logger.info("Job Id: {}, Task Id: {}, Task Status: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus());
            }
            return taskResponse;
        }catch(Exception ex){
            // A fresh response is built here, because any response from the service is not in
            // scope in the catch block.
            TaskResponse taskResponse = new TaskResponse();
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
            logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(),
                    taskResponse.getStatus(), taskResponse.getErrorMessage());
            return taskResponse;
        }
    }
}
