/*
 * Handles a task that removes host NQNs from an NVMe subsystem. executeTask sets the tenant on the
 * thread when the task carries one, maps the task content onto SubsystemRemoveHostTask, and passes
 * its SVM UUID, subsystem UUID and host NQN list to the subsystem service. On success the response
 * is COMPLETED and the job is moved to 50 percent; an exception in the earlier steps makes the
 * response WARNING with the exception message. The thread-level map is cleared on both paths
 * before returning.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.NvmeSubsystemService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.SubsystemRemoveHostTask;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NVMeSubsystemRemoveHostCallback implements DeliveryCallback {
    private static final Logger logger = LogManager.getLogger(NVMeSubsystemRemoveHostCallback.class);

    private NvmeSubsystemService subsystemService;
    private AuthorizationUtil authUtil;
    private JobUtility jobUtility;
    private StorageServiceTaskPublisher storageServicePublisher;

    @Autowired
    public NVMeSubsystemRemoveHostCallback(NvmeSubsystemService subsystemService, JobUtility jobUtility, AuthorizationUtil authUtil, StorageServiceTaskPublisher storageServicePublisher) {
        this.authUtil = authUtil;
        this.subsystemService = subsystemService;
        this.jobUtility = jobUtility;
        this.storageServicePublisher = storageServicePublisher;
    }

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        logger.info("NVMeSubsystemRemoveHostCallback Start");

        TaskResponse taskResponse = new TaskResponse();
        // The response echoes the original task content whatever the outcome.
        taskResponse.setContent(task.getContent());
        try {

            // Set before the service call, so the tenant is already on the thread when that call
            // runs; skipped for a task without a tenant ID.
            if (task.getTenantId() != null) {
                logger.debug("NVMeSubsystemRemoveHostCallback: tenantID: " + task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            SubsystemRemoveHostTask subsystemRemoveHostTask = objectMapper.convertValue(task.getContent(), SubsystemRemoveHostTask.class);
            logger.debug("NVMeSubsystemRemoveHostCallback: subsystemRemoveHostTask: {}", subsystemRemoveHostTask);

            subsystemService.removeHostsFromSubsystem(subsystemRemoveHostTask.getSvmUUid(),
                    subsystemRemoveHostTask.getSubsystemUuid(),
                    subsystemRemoveHostTask.getHostNqns());

            taskResponse.setStatus(Status.COMPLETED);

            // The progress update has its own try: a failure here, including a job ID that cannot
            // be turned into a Long, is only logged and leaves the status COMPLETED instead of
            // reaching the outer catch.
            try {
                logger.info("NVMeSubsystemRemoveHostCallback: Marking job " + task.getJobId() + " as 50% complete.");
                jobUtility.updateJob(Long.valueOf(task.getJobId()), null, 50, null, null, null, null, null, null);
            } catch (Exception e) {
                logger.error("NVMeSubsystemRemoveHostCallback: Exception on attempting to update job percentage to 90% : ", e);
            }

        } catch (Exception ex) {
            logger.error("NVMeSubsystemRemoveHostCallback: Exception: ", ex);
            // Failures are reported as WARNING, not FAILED, with the localized message.
            taskResponse.setStatus(Status.WARNING);
            taskResponse.setErrorMessage(ex.getLocalizedMessage());
        } finally {
            logger.debug("NVMeSubsystemRemoveHostCallback : Clearing all the values set at thread level");
            // Runs on success and failure alike, so values put on the thread during this task do
            // not stay there for later work on the same thread.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        logger.info("NVMeSubsystemRemoveHostCallback End");
        return taskResponse;
    }
}
