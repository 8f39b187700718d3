/*
 * Starts a certificate refresh for one vCenter. It treats the task content's string form as the
 * vCenter GUID and hands the task to VcenterService. The task the service returns decides the
 * response: one specific refresh-on-hosts error code passes its details through, and any other
 * outcome counts as completed.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vcenter.service.VcenterService;
import com.soltevo.vcenter.util.ErrorConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Callback that starts a certificate refresh for the vCenter whose GUID is the task content.
 */
@Component("RefreshCertsCallback")
public class RefreshCertsCallback implements DeliveryCallback {
    private static final Logger logger = LoggerFactory.getLogger(RefreshCertsCallback.class);

    @Autowired
    VcenterService vcenterService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        final TaskResponse taskResponse = new TaskResponse();
        try {
            // Content must not be null; otherwise toString throws and the task returns FAILED.
            String vcenterGuid = task.getContent().toString();
            logger.info("RefreshCertCallback : Passing Task to initRefreshCerts : " + task.toString());
            // The task variable is replaced by the service's result. The checks below read that
            // returned task, not the delivered one.
            task = vcenterService.initRefreshCerts(task,vcenterGuid);
            // Only the REFRESH_CERTIFICATES_ON_HOSTS code copies the status, error code, message
            // and percentage from the returned task. A null task, a null code or any other code
            // goes to the else branch and reports COMPLETED.
            if(task != null && task.getErrorCode() !=null && task.getErrorCode().equals(ErrorConstants.REFRESH_CERTIFICATES_ON_HOSTS.toString())){
                taskResponse.setStatus(task.getTaskStatus());
                taskResponse.setErrorCode(task.getErrorCode());
                taskResponse.setErrorMessage(task.getErrorMessage());
                taskResponse.setPercentageComplete(task.getPercentageComplete());
            }else {
                taskResponse.setStatus(Status.COMPLETED);
            }
            logger.info(" Returning task response from RefreshCertCallback : " + taskResponse.toString());
            return taskResponse;
        } catch (Exception ex) {
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
            return taskResponse;
        }
    }
}
