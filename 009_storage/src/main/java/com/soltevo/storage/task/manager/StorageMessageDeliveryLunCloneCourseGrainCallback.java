/*
 * Handles a task-manager delivery that clones a LUN. The task content is converted into a Lun, and
 * the tenant, auth header and vCenter GUID from the task are copied into thread-local state.
 * LunUtility.doLunClone then does the work, with an optional source SVM UUID taken from metadata.
 * When metadata marks the task as the last of its job, the job record is updated through
 * JobManagerUtil. An exception inside the try becomes a FAILED TaskResponse carrying the
 * exception's message; success returns COMPLETED with the cloned Lun as content.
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
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class StorageMessageDeliveryLunCloneCourseGrainCallback implements DeliveryCallback {

    @Autowired
    LunUtility lunUtility;

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    JobManagerUtil jobManagerUtil;

    private static final Logger logger = LogManager.getLogger(StorageMessageDeliveryLunCloneCourseGrainCallback.class);

    @SuppressWarnings("unchecked")
    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        logger.debug("Executing in StorageMessageDeliveryLunCloneCourseGrainCallback subscription callback");
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        // The conversion runs before the try, so content that Jackson cannot map to Lun throws out
        // of executeTask instead of producing a FAILED response.
        Lun storageLunRequest = objectMapper.convertValue(content, Lun.class);
        Map<String, Object> metadata = task.getMetadata();
        try {
            if (task.getTenantId() != null) {
            	logger.debug("StorageMessageDeliveryLunCloneCourseGrainCallback: tenantID: " + task.getTenantId());
                // Stored before the clone call, so later code on this thread can read the task's
                // tenant.
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            ResponseEntity<Lun> lunResponse = null;
            String srcSvmUuid = null;
            logger.info("Received LunCloneCoarseGrain request object: " + objectMapper.writeValueAsString(storageLunRequest));
            if (null != metadata) {
                if (null != metadata.get("authHeader")) {
                    // StorageServiceTaskPublisher.publish reads these same thread-local keys back
                    // when it publishes follow-up tasks from this thread.
                    ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
                }
                if (null != metadata.get("vcGUID")) {
                    ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
                }
            }
            if (null != metadata && null != metadata.get("srcSvmUuid")) {
                // Stays null when metadata lacks srcSvmUuid. A non-String value fails the cast
                // with ClassCastException, which the catch turns into FAILED.
                srcSvmUuid = (String) metadata.get("srcSvmUuid");
            }
            boolean isLastTask = false;
            // Only the exact String "true" sets the flag. A Boolean true stored in the map
            // compares unequal to the string, so isLastTask stays false.
            if (null != metadata && null != metadata.get("isLastTask") && metadata.get("isLastTask").equals("true")) {
                isLastTask = true;
            }

            logger.info("StorageMessageDeliveryLunCloneCourseGrainCallback: renameLun set to true in metadata");
            lunResponse = lunUtility.doLunClone(storageLunRequest, srcSvmUuid);
            // Update job table only if last task
            if (isLastTask) {
                    // jobId must be a decimal string: "42" becomes 42L, while a non-numeric value
                    // throws NumberFormatException and the task is reported FAILED. parentVVolId
                    // is null when absent from metadata.
                    jobManagerUtil.updateJobForLastTask(Long.valueOf(task.getJobId()), storageLunRequest.getName(), (String) task.getMetadata().get("parentVVolId"), false);
            }
            // Only the body of the ResponseEntity becomes the task content; its HTTP status is not
            // carried into the TaskResponse.
            taskResponse.setContent(lunResponse.getBody());
            taskResponse.setStatus(Status.COMPLETED);

        } catch (Exception e) {
            logger.error("StorageMessageDeliveryLunCloneCourseGrainCallback LunCloneCoarseGrain Failed with exception.", e);
            // getLocalizedMessage can be null for exceptions created without a message.
            taskResponse.setErrorMessage(e.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
        }

        return taskResponse;

    }

}
