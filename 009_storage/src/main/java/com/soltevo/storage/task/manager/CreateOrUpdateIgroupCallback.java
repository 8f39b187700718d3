/*
 * Handles a task that creates or updates an igroup: the content is converted into
 * IgroupRequestResponse, passed to IgroupsService.createOrUpdateIgroup, and the service's return
 * value becomes the response content. The tenant ID, when present, is put into the thread-local
 * context before conversion and the service call. The response starts as COMPLETED, and only an
 * exception switches it to FAILED with the exception message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.IgroupRequestResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CreateOrUpdateIgroupCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(CreateOrUpdateIgroupCallback.class);

    @Autowired
    StorageServiceTaskPublisher storageServicePublisher;

    @Autowired
    IgroupsService igroupsService;

    @Autowired
    AuthorizationUtil authUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("Executing in CreateOrUpdateIgroupCallback subscription callback");

        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();

        TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);

        try {

            if(task.getTenantId() != null){
                logger.info("CreateOrUpdateIgroupCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }
            // The same IgroupRequestResponse type serves as request and result, so the content
            // sent back has the same shape as the content received.
            IgroupRequestResponse taskRequest =
                   objectMapper.convertValue(content, IgroupRequestResponse.class);

            logger.debug("CreateOrUpdateIgroupCallback: Task request content: " + taskRequest);

            IgroupRequestResponse response = igroupsService.createOrUpdateIgroup(taskRequest);

            logger.debug("CreateOrUpdateIgroupCallback: Task response content: " + response);

            // Whatever the service returns is sent, including null, and the status stays COMPLETED
            // in that case.
            taskResponse.setContent(response);
        } catch(Exception e){
            logger.error("CreateOrUpdateIgroupCallback Failed with exception: " + e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }

        logger.info("CreateOrUpdateIgroupCallback subscription callback ends");
        return taskResponse;
    }

}
