/*
 * Handles a task-manager delivery for a batch consistency-group clone. It puts the task's tenant
 * into thread-local state, converts the task content into a clone request and runs the clones
 * through the batch helper. It then publishes the per-item results under the task's job and
 * correlation ids, on the routing key also used for volume clone completion. Any failure,
 * including a failed publish, becomes a FAILED response carrying the exception message; otherwise
 * the response is COMPLETED with no content.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.batch.BatchVolumeOrCGCloneItemResponse;
import com.soltevo.storage.task.manager.model.BatchCGCloneRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.BatchCallbackUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BatchCGCloneCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(BatchVolumeCloneCallback.class);

	@Autowired
	AuthorizationUtil authUtil;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	private TaskManagerProperty taskManagerProperty;
	
	@Autowired
	BatchCallbackUtil batchCallbackUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("BatchCGCloneCallback subscription callback starts");
		// convertValue maps the already-built content object, such as a Map, onto the request type
		// without going through a JSON string.
		ObjectMapper objectMapper = new ObjectMapper();
		List<BatchVolumeOrCGCloneItemResponse> response = new ArrayList<>();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		// The status starts as COMPLETED and changes to FAILED only in the outer catch.
		taskResponse.setStatus(Status.COMPLETED);

		try {

			// The tenant is stored before any clone work; with no tenant id this step is skipped
			// and the thread-local is not touched here.
			if (task.getTenantId() != null) {
				logger.debug("BatchCGCloneCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			logger.info("Executing in BatchCGCloneCallback subscription callback");
			BatchCGCloneRequest batchRequest = objectMapper.convertValue(content, BatchCGCloneRequest.class);
			response = batchCallbackUtil.batchCloneConsistencyGroup(batchRequest);
			// The inner catch only logs with the stack trace and rethrows, so a publish failure
			// still marks the task FAILED even though the clones already ran.
			try {
				// Results leave only through this publish; the returned TaskResponse carries no
				// content.
				storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(), "CG Clone Batch Complete", false,
						taskManagerProperty.getBatch_volume_clone_complete_routing_key(), null, null, false,
						response);
			} catch (Exception e) {
				logger.error("BatchVolumeCloneCallback: publishMessageTaskManager: Failed", e);
				throw e;
			}
		} catch (Exception e) {
			// Only the message is logged here, so a null-message exception also leaves a null
			// error message on the response.
			logger.error("BatchCGCloneCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.debug("BatchCGCloneCallback subscription callback ends");
		return taskResponse;
	}

}
