/*
 * Runs a task that mounts a datastore on one more host. It reads the task content as
 * MountDatastoreMetadata, tags the logging context with the vCenter and container ids, and passes
 * the job id, correlation id and metadata to VcenterService. The outcome is reported only through
 * the returned TaskResponse; this code updates no job.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Callback that mounts a datastore on an additional host.
 * It will call VcenterService.mountOnAdditionalIndividualHost(jobId, correlationId, mountDatastoreMetadata);
 */
@Component("MountOnAdditionalHostCallback")
public class MountOnAdditionalHostCallbackImpl implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(MountOnAdditionalHostCallbackImpl.class);
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Autowired
    MDCUtil mdcUtil;
    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        try {
            logger.debug("MountOnAdditionalHostCallbackImpl started...");
            final Object content = task.getContent();
            MountDatastoreMetadata mountDatastoreMetadata = objectMapper.convertValue(content, MountDatastoreMetadata.class);
            // Both ids must be present before the service is called. A null GUID or container UUID
            // throws here, so the service is never called and the response comes back FAILED.
            mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
            mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());
            vcenterService.mountOnAdditionalIndividualHost(task.getJobId(),task.getCorrelationId(),mountDatastoreMetadata);
            response.setStatus(Status.COMPLETED);
            logger.debug("MountOnAdditionalHostCallbackImpl completed...");
            return response;
        } catch (Exception ex) {
            logger.error("Exception occured at MountOnAdditionalHostCallback : "+ex);
            response.setErrorMessage(ex.getLocalizedMessage());
            response.setStatus(Status.FAILED);
            return response;
        }finally{
            mdcUtil.clearVcenterId();
            mdcUtil.clearContainerId();
        }
    }

}
