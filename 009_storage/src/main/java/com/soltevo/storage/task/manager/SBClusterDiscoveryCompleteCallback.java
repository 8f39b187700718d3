/*
 * Finishes a cluster discovery once the discovery job reports completion. executeTask pulls the
 * cluster UUID out of the text form of the task content, then asks StorageBackendsService to
 * discover pending data for that cluster, call publishAlarmProcessor and call publishSazUpdate, in
 * that order and with that UUID. An exception returns FAILED at once and skips the remaining
 * calls; otherwise the response is COMPLETED.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBClusterDiscoveryCompleteCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger(SBClusterDiscoveryCompleteCallback.class);

    @Autowired
    StorageBackendsService storageBackendsService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception{
        logger.info("Executing SBDiscoveryCompleteCallback subscription callback");
        TaskResponse taskResponse = new TaskResponse();

        try {
            // Null content throws here and is reported as FAILED by the catch below.
            logger.info("SBDiscoveryCompleteCallback: task content - " + task.getContent().toString());

            // Takes the text between the last "resource_id=" (12 characters) and the next comma.
            // For example, "{job=7, resource_id=abc-123, state=done}" gives "abc-123". With no
            // comma after it, the text runs to the closing brace or the end. With no
            // "resource_id=" at all, the task is FAILED.
            String content = task.getContent().toString();
            int start = content.lastIndexOf("resource_id=");
            if (start < 0) {
                throw new IllegalArgumentException("Task content has no resource_id");
            }
            int end = content.indexOf(",", start);
            if (end < 0) {
                end = content.endsWith("}") ? content.length() - 1 : content.length();
            }
            // start points at the key, so start + 12 skips the key itself: in "resource_id=x1}"
            // start is 0, the brace rule makes end 14, and the result is "x1".
            String clusterUuid = content.substring(start + 12, end);
            logger.info("DiscoveryJobCompleteCallBack: Cluster Uuid : " + clusterUuid);

            // The three service calls run in this order with no rollback; if a later one throws,
            // the earlier ones have already taken effect.
            storageBackendsService.discoverPendingDataforCluster(clusterUuid);
            storageBackendsService.publishAlarmProcessor(task,clusterUuid);
            storageBackendsService.publishSazUpdate(task,clusterUuid);
        } catch (Exception e) {
            logger.error("SBDiscoveryCompleteCallback: Exception Occured",e);
            logger.error(e.getMessage());
            taskResponse.setErrorMessage(e.getLocalizedMessage());
            taskResponse.setStatus(Status.FAILED);
            logger.error("SBDiscoveryCompleteCallback End");
            // Returns early from the catch, so the COMPLETED assignment below is reached only when
            // all three calls succeed.
            return taskResponse;
        }
        taskResponse.setStatus(Status.COMPLETED);

        logger.info("SBDiscoveryCompleteCallback End");
        return taskResponse;
    }
}
