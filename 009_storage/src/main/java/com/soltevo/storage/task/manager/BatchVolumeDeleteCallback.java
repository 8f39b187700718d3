/*
 * Runs a batch volume delete task delivered by the task manager. It binds the task's tenant to the
 * current thread and converts the task content into a BatchVolumeDelete request. BatchService then
 * deletes the listed volumes on the given SVM, and the item results are published on the
 * batch-volume-delete-complete routing key. A failure in conversion, deletion or publishing
 * becomes a FAILED TaskResponse that carries the exception message; the exception is not thrown.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.task.manager.model.BatchVolumeDelete;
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
public class BatchVolumeDeleteCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(BatchVolumeDeleteCallback.class);

	/**
	 * Does the deletion and returns the list of item results that is published unchanged.
	 */
	@Autowired
	BatchService batchVolumeService;

	@Autowired
	private TaskManagerProperty taskManagerProperty;
	
	/**
	 * Sends the results on. If it fails, the task is reported FAILED even though the deletions
	 * have already run.
	 */
	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;
	
	@Autowired
	AuthorizationUtil authUtil;

	/**
	 * COMPLETED is set before any work is done, so it survives only if nothing in the try throws;
	 * the catch overwrites it with FAILED. Only the lines before the try can throw out of this
	 * method, for example on a null task.
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("BatchVolumeDeleteCallback subscription callback starts");
		ObjectMapper objectMapper = new ObjectMapper();
		List<BatchItemResponse> response = new ArrayList<>();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);
		try {
			logger.info("Executing in BatchVolumeDeleteCallback subscription callback");
			// A null tenant skips this step, so this method leaves the thread-local untouched.
			if(task.getTenantId() != null) {
				logger.debug("BatchVolumeDeleteCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			// Jackson raises IllegalArgumentException if the content does not fit
			// BatchVolumeDelete. A null content converts to null and then fails on the next line
			// with NullPointerException. The outer catch handles both cases.
			BatchVolumeDelete batchRequest = objectMapper.convertValue(content, BatchVolumeDelete.class);
			response = batchVolumeService.batchVolumeDelete(batchRequest.getSvmUUID(),
					batchRequest.getVolumeDeleteList());
			// Publishing comes after the deletes, so a publish failure that is rethrown here
			// reports FAILED for a batch whose deletions already took effect.
			try {
				storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(),
						task.getName(), false, taskManagerProperty.getBatch_volume_delete_complete_routing_key(), null,
						null, false, response);
			} catch (Exception e) {
				logger.error("BatchVolumeDeleteCallback: publishMessageTaskManager: Failed", e);
				throw e;
			}
		} catch (Exception e) {
			logger.error("BatchVolumeDeleteCallback Failed with exception:" + e.getMessage());
			// getMessage can be null, for example on a bare NullPointerException, which leaves the
			// error message null.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.debug("BatchVolumeDeleteCallback subscription callback ends");
		return taskResponse;
	}

}
