/*
 * Handles a task-manager delivery for a batch volume clone. It stores the task's tenant in
 * thread-local state, converts the content into a clone request and runs it through the batch
 * helper's volume clone. The per-item results are published under the task's job and correlation
 * ids on the volume clone completion routing key. A failure anywhere, including publishing, is
 * caught and reported as a FAILED response with the exception message; otherwise the response is
 * COMPLETED and carries no content.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.batch.BatchVolumeOrCGCloneItemResponse;
import com.soltevo.storage.service.impl.VolumeServiceImpl;
import com.soltevo.storage.task.manager.model.BatchVolumeClone;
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
public class BatchVolumeCloneCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(BatchVolumeCloneCallback.class);

	@Autowired
	VolumeServiceImpl volumeServiceImpl;
	
	@Autowired
	BatchCallbackUtil batchCallbackUtil;

	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	AuthorizationUtil authUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("BatchVolumeCloneCallback subscription callback starts");
		// A new mapper per call is used only for convertValue, which maps the delivered content
		// object onto the request type.
		ObjectMapper objectMapper = new ObjectMapper();
		List<BatchVolumeOrCGCloneItemResponse> response = new ArrayList<>();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		// COMPLETED is the default; only the outer catch changes it to FAILED.
		taskResponse.setStatus(Status.COMPLETED);

		try {

			// With no tenant id the thread-local is not set here, so the clone runs with whatever
			// the thread already holds.
			if (task.getTenantId() != null) {
				logger.debug("BatchVolumeCloneCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			logger.info("Executing in BatchVolumeCloneCallback subscription callback");
			BatchVolumeClone batchRequest = objectMapper.convertValue(content, BatchVolumeClone.class);
			// The helper's per-item results are the only payload sent on; they are never placed in
			// the TaskResponse.
			response = batchCallbackUtil.batchCloneFlexVolume(batchRequest);
			// The publish error is logged with its stack trace and rethrown, so the outer catch
			// marks the task FAILED even after the clones ran.
			try {
				storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(), "Volume Clone Batch Complete", false,
						taskManagerProperty.getBatch_volume_clone_complete_routing_key(), null, null, false,
						response);
			} catch (Exception e) {
				logger.error("BatchVolumeCloneCallback: publishMessageTaskManager: Failed", e);
				throw e;
			}
		} catch (Exception e) {
			// Any exception, whether from conversion, cloning or publishing, ends here and only
			// its message reaches the response.
			logger.error("BatchVolumeCloneCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.debug("BatchVolumeCloneCallback subscription callback ends");
		return taskResponse;
	}
}
