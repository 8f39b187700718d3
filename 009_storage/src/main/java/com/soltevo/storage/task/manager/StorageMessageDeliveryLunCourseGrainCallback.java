/*
 * Handles a task-manager delivery that provisions a new LUN. The task content is converted into a
 * Lun, and the tenant, vCenter GUID and auth header from the task are copied into thread-local
 * state. LunUtility.doLunProvisioning then creates the LUN. On success the response carries the
 * Lun body with status COMPLETED, and the job record is finalised through JobManagerUtil when
 * metadata marks this as the last task. On failure the response is FAILED and the job itself is
 * marked Failed through JobUtility.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.util.JobManagerUtil;
import com.soltevo.storage.util.LunUtility;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class StorageMessageDeliveryLunCourseGrainCallback implements DeliveryCallback {

    @Autowired
    JobUtility jobUtility;

    @Autowired
    LunUtility lunUtility;

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    JobManagerUtil jobManagerUtil;

    private static final Logger logger = LogManager.getLogger(StorageMessageDeliveryLunCourseGrainCallback.class);

    @SuppressWarnings("unchecked")
    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        logger.debug("Executing in StorageMessageDeliveryLunCourseGrainCallback subscription callback");
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        // Conversion and the thread-local setup below run outside the try. A failure in any of
        // them propagates out of executeTask rather than producing a FAILED response or a job
        // update.
        Lun storageLunRequest = objectMapper.convertValue(content, Lun.class);
        Map<String, Object> header = null;
        header = task.getMetadata();

        if (task.getTenantId() != null) {
            logger.debug("StorageMessageDeliveryLunCourseGrainCallback: tenantID: " + task.getTenantId());
            authUtil.setTenantIDinThreadLocal(task.getTenantId());
        }

        if (null != header && null != header.get("vcGUID")) {
            logger.debug("StorageMessageDeliveryLunCourseGrainCallback: vcGuid: " + header.get("vcGUID"));
            String vcGuid = (String) header.get("vcGUID");
            // StorageServiceTaskPublisher.publish copies these keys back into metadata, so tasks
            // published later on this thread carry the same vCenter GUID and auth header.
            ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
        }

        if (null != header && null != header.get("authHeader")) {
            logger.debug("StorageMessageDeliveryLunCourseGrainCallback: setting authHeader");
            String token = (String) header.get("authHeader");
            ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
        }
        boolean isLastTask = false;
        // Only the String "true" matches here; a Boolean true does not, and isLastTask then stays
        // false.
        if (null != header && null != header.get("isLastTask") && header.get("isLastTask").equals("true")) {
            isLastTask = true;
        }

        try {
            logger.info("Received StorageDiscoveryRequest object: " + objectMapper.writeValueAsString(storageLunRequest));
            ResponseEntity<Lun> lunResponse = lunUtility.doLunProvisioning(storageLunRequest);
            taskResponse.setContent(lunResponse.getBody());
            // Status is set to COMPLETED before the job update. If updateJobForLastTask throws,
            // the catch overwrites it with FAILED and marks the job Failed.
            taskResponse.setStatus(Status.COMPLETED);
            // Update job table only if last task
            if (isLastTask) {
                // A jobId of "42" is passed as 42L. parentVVolId is read from metadata with a
                // String cast and is null when absent.
                jobManagerUtil.updateJobForLastTask(Long.valueOf(task.getJobId()), storageLunRequest.getName(), (String) task.getMetadata().get("parentVVolId"), false);
            }
        } catch (Exception e) {
            logger.error("StorageMessageDeliveryLunCourseGrainCallback: caught Exception", e);
            taskResponse.setErrorMessage(e.getLocalizedMessage());

            taskResponse.setStatus(Status.FAILED);
            // Any failure marks the whole job Failed with progress 0, whether or not this is the
            // last task. A non-numeric jobId throws again here from Long.valueOf, and that
            // exception escapes the catch block.
            jobUtility.updateJob(Long.valueOf(task.getJobId()), JobStatus.Failed, 0, null, null, null, null, null, null);
        }

        return taskResponse;

    }

}
