/*
 * Runs a batch task that brings volumes online and mounts them. It sets the task's tenant on the
 * thread, converts the content into a BatchVolumeMount request and lets BatchService mount the
 * listed volumes on the given SVM. It then publishes the per-item mount responses on the
 * batch-volume-mount-complete routing key. Every exception inside the try, including a publish
 * failure, is turned into a FAILED TaskResponse with the exception message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.model.batch.BatchVolumeMountItemResponse;
import com.soltevo.storage.task.manager.model.BatchVolumeMount;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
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
public class BatchVolumeMountCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(BatchVolumeMountCallback.class);

	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	/**
	 * Produces the BatchVolumeMountItemResponse list that this callback forwards to the publisher.
	 */
	@Autowired
	BatchService batchService;
	
	@Autowired
	AuthorizationUtil authUtil;

	/**
	 * The status starts as COMPLETED and is overwritten with FAILED only by the outer catch. That
	 * makes the returned status depend on both the mount and the publish step.
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in BatchVolumeMountCallback subscription callback");
		ObjectMapper objectMapper = new ObjectMapper();
		List<BatchVolumeMountItemResponse> response = new ArrayList<>();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);
		try {
			logger.info("Executing in BatchVolumeMountCallback subscription callback");
			if(task.getTenantId() != null) {
				logger.debug("BatchVolumeMountCallback: tenantID: " + task.getTenantId());
				// Runs only when the task names a tenant; a null tenant leaves the thread-local
				// unchanged by this method.
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			// A content that does not match BatchVolumeMount makes Jackson raise
			// IllegalArgumentException. A null content yields null, and the next line then fails
			// with NullPointerException. Both cases end up in the outer catch.
			BatchVolumeMount batchRequest = objectMapper.convertValue(content, BatchVolumeMount.class);
			response = batchService.batchVolumeMount(batchRequest.getSvmUUID(), batchRequest.getVolumeMountList());
			try {
				// The published name is a fixed text whatever the task's own name is, unlike the
				// delete and unmount callbacks, which derive it from the task.
				storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(), "Volume Online And Mount Batch Complete", false,
						taskManagerProperty.getBatch_volume_mount_complete_routing_key(), null, null, false, response);
			} catch (Exception e) {
				logger.error("BatchVolumeMountCallback: publishMessageTaskManager: Failed", e);
				// The exception is logged with its stack trace and then rethrown so that the outer
				// catch marks the task FAILED. By this point the mounts have already been done.
				throw e;
			}
		} catch (Exception e) {
			logger.error("BatchVolumeMountCallback Failed with exception:" + e.getMessage());
			// getMessage may be null, in which case the response carries no error text.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.info("BatchVolumeMountCallback subscription callback ends");
		return taskResponse;
	}

}
