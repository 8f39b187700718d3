/*
 * Handles a task-manager delivery that deletes consistency groups in a batch. After storing the
 * task's tenant in thread-local state, it converts the content to a delete request. It passes the
 * request's SVM uuid and delete list to the batch service, and publishes the per-item results
 * under the task's job and correlation ids. The task's own name is the message label, and the
 * routing key is shared with volume delete completion. Any exception, including a publish failure,
 * yields a FAILED response with the exception message; success yields COMPLETED with no content.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.task.manager.model.BatchCGDelete;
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
public class BatchCGDeleteCallback implements DeliveryCallback {

	
	@Autowired
	BatchService batchService;
	
	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	
	@Autowired
	AuthorizationUtil authUtil;
	

	private static final Logger logger = LogManager.getLogger(BatchCGDeleteCallback.class);
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("BatchCGDeleteCallback subscription callback starts");
		ObjectMapper objectMapper = new ObjectMapper();
		List<BatchItemResponse> response = new ArrayList<>();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);

		try {
			logger.info("Executing in BatchCGDeleteCallback subscription callback");
			// Setting the tenant happens inside the try, so a failure there is reported as a
			// FAILED task rather than thrown to the caller.
			if (task.getTenantId() != null) {
				logger.debug("BatchCGDeleteCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			// A content shape that cannot be mapped to the delete request throws here and ends as
			// FAILED before any deletion.
			BatchCGDelete batchRequest = objectMapper.convertValue(content, BatchCGDelete.class);
			// The whole list goes to one service call, and its per-item results are published
			// unchanged.
			response = batchService.batchCGAndIGroupDelete(batchRequest.getSvmUUID(), batchRequest.getCgDeleteList());
			// The publish failure is logged with its stack trace and rethrown, so the task is
			// FAILED although the deletions may already have happened.
			try {
				storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(), task.getName(), false,
						taskManagerProperty.getBatch_volume_delete_complete_routing_key(), null, null, false,
						response);
			} catch (Exception e) {
				logger.error("BatchVolumeDeleteCallback: publishMessageTaskManager: Failed", e);
				throw e;
			}
		} catch (Exception e) {
			// The outer catch is the single place that turns any failure into a FAILED status and
			// error message.
			logger.error("BatchCGDeleteCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.debug("BatchCGDeleteCallback subscription callback ends");
		return taskResponse;
	}

}
