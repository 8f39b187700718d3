/*
 * Runs a delivered rescan-and-mount datastore task. executeTask converts the content to
 * MountDatastoreMetadata, tags the logging context through MDCUtil with the vCenter GUID and
 * container UUID, and calls VcenterService.initScanAndMount, which returns a Task. The response
 * either mirrors that task's status and error details or reports COMPLETED, and any exception
 * becomes FAILED with the localized message. The finally block clears both ids on every path,
 * whether the work succeeded or failed.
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
 * Delivery Callback Implementation
 *
 */
@Component("RescanAndMountCallback")
public class RescanAndMountCallbackImpl implements DeliveryCallback {

    private static final Logger logger =
            LoggerFactory
                    .getLogger(RescanAndMountCallbackImpl.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VcenterService vcenterService;

    @Autowired
    MDCUtil mdcUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        TaskResponse taskResponse = new TaskResponse();

        try {

            Object content = task.getContent();
            MountDatastoreMetadata mountDatastoreMetadata = objectMapper.convertValue(content, MountDatastoreMetadata.class);
            // A null GUID or UUID throws NullPointerException here, which is caught below; the
            // finally block still clears both ids even if only the first was added.
            mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
            mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());
            logger.info("RescanAndMountDatastoreCallback : Passing Task to initScanAndMount : "+task.toString());
            // The parameter is overwritten by the returned task, so the checks below read the
            // service's result, which may be null.
            task = vcenterService.initScanAndMount(task, mountDatastoreMetadata);

            // Error code 1906 passes the returned task's status and error details through
            if (null != task && null != task.getErrorCode() && task.getErrorCode().equals("1906")) {
                taskResponse.setStatus(task.getTaskStatus());
                taskResponse.setErrorCode(task.getErrorCode());
                taskResponse.setErrorMessage(task.getErrorMessage());
                taskResponse.setPercentageComplete(task.getPercentageComplete());
            } else {
                // A null returned task, or any error code other than "1906", yields COMPLETED
                // whatever status the returned task carries.
                taskResponse.setStatus(Status.COMPLETED);
            }

            logger.info(" Returning task response from rescanAndMountDatastoreCallback : "+taskResponse.toString());
        } catch (Exception ex) {

            // Nothing is logged on this path; the error reaches the caller only through the
            // response.
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);

        }finally {
            mdcUtil.clearVcenterId();
            mdcUtil.clearContainerId();
        }

        return taskResponse;
    }

}
