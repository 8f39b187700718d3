/*
 * Runs a batch task that unmounts volumes and unmaps their LUNs. It sets the task's tenant on the
 * thread, converts the content into a BatchVolumeUnmount request and calls BatchService for the
 * given SVM. It then publishes the item results on the batch-volume-unmount-complete routing key,
 * naming the event after the task. A failure at any step after the tenant check becomes a FAILED
 * TaskResponse with the exception message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.task.manager.model.BatchVolumeUnmount;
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
public class BatchVolumeUnmountCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(BatchVolumeUnmountCallback.class);
	
	@Autowired
	private TaskManagerProperty taskManagerProperty;
	
	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;
	
	/**
	 * Does both the unmount and the LUN unmap in one call and returns the results that are
	 * published.
	 */
	@Autowired
	BatchService batchService;
	
	@Autowired
	AuthorizationUtil authUtil;
	
		/**
		 * The status is preset to COMPLETED and replaced with FAILED only when the outer catch
		 * runs, whether the exception came from conversion, from BatchService or from publishing.
		 */
		@Override
		public TaskResponse executeTask(Task task) throws Exception {
			logger.info("Executing in BatchVolumeUnmountCallback subscription callback");
			ObjectMapper objectMapper = new ObjectMapper();
			List<BatchItemResponse> response = new ArrayList<>();
			Object content = task.getContent();
			TaskResponse taskResponse = new TaskResponse();
			taskResponse.setStatus(Status.COMPLETED);
			try {
				logger.info("Executing in BatchVolumeUnmountCallback subscription callback");
				if(task.getTenantId() != null) {
					logger.debug("BatchVolumeUnmountCallback: tenantID: " + task.getTenantId());
					// Skipped for a null tenant, so the thread-local is then not touched by this
					// method.
					authUtil.setTenantIDinThreadLocal(task.getTenantId());
				}
				// A mismatched content raises IllegalArgumentException from Jackson. A null
				// content gives null and fails on the next line with NullPointerException. The
				// outer catch handles both.
				BatchVolumeUnmount batchRequest = objectMapper.convertValue(content, BatchVolumeUnmount.class);
				response = batchService.batchVolumeUnmountAndLunUnmap(batchRequest.getSvmUUID(), batchRequest.getVolumeUnmountList());
				try {
					// The name comes from string concatenation. A task named "Batch Unmount"
					// publishes "Batch Unmount Completed", and a null name gives "null Completed".
					storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(), task.getName() +
							" Completed", false, taskManagerProperty.getBatch_volume_unmount_complete_routing_key(), null, null, false,
							response);
				} catch (Exception e) {
					logger.error("BatchVolumeUnmountCallback: publishMessageTaskManager: Failed", e);
					// Rethrown so the outer catch reports FAILED, although the unmounts and unmaps
					// have already been done.
					throw e;
				}
			} catch (Exception e) {
				logger.error("BatchVolumeUnmountCallback Failed with exception:"+ e.getMessage());
				// getMessage can be null, which leaves no error text in the response.
				taskResponse.setErrorMessage(e.getMessage());
				taskResponse.setStatus(Status.FAILED);
			}
			logger.info("BatchVolumeUnmountCallback subscription callback ends");
			return taskResponse;
		}

}
