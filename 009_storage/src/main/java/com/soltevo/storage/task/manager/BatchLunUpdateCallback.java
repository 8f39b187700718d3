/*
 * Handles a task-manager delivery that enables or disables LUNs in a batch. It converts the
 * content to an update request and builds a Lun for each entry carrying only uuid and enabled. It
 * runs them through the batch service for the request's SVM and collapses the per-item results
 * into one response tagged with the batch id. Unlike the clone and delete callbacks, nothing is
 * published: the single-item list is returned as the task response content, and any exception
 * yields FAILED with the message.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.batch.service.BatchService;
import com.soltevo.storage.model.batch.BatchItemResponse;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.task.manager.model.BatchLunUpdate;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class BatchLunUpdateCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(BatchLunUpdateCallback.class);

	/**
	 * The qualifier picks the BatchService bean registered under that name.
	 */
	@Autowired
	@Qualifier("BatchService")
	BatchService batchService;

	@Autowired
	AuthorizationUtil authUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("BatchLunUpdateCallback subscription callback starts");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);
		try {
			if (task.getTenantId() != null) {
				logger.debug("BatchLunUpdateCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			logger.info("Executing in BatchLunUpdateCallback subscription callback");
			// The full raw content is written at debug level before conversion.
			logger.debug("BatchLunUpdateCallback: content: " + content);
			BatchLunUpdate batchRequest = objectMapper.convertValue(content, BatchLunUpdate.class);
			// A null update list makes stream() throw a NullPointerException, which the catch
			// turns into FAILED; an empty list sends an empty Lun list to the service.
			List<Lun> luns = batchRequest.getLunUpdates().stream().map(lunUpdate -> {
				// Only uuid and enabled are copied, so each Lun sent to the service carries just
				// those two fields set here.
				Lun lun = new Lun();
				lun.setUuid(lunUpdate.getUuid());
				lun.setEnabled(lunUpdate.getEnabled());
				return lun;
			}).collect(Collectors.toList());
			List<BatchItemResponse> batchResponse = batchService.batchUpdateLuns(batchRequest.getSvmUUID(), luns);
			BatchItemResponse singleBatchResponse = new BatchItemResponse();
			singleBatchResponse.setId(batchRequest.getBatchId());
			// The first error wins and the loop stops: for item results [ok, errA, errB] the
			// combined response carries errA. If no item has an error, or the list is empty, the
			// error stays null and the batch reads as successful.
			for (BatchItemResponse itemResponse : batchResponse) {
				if (itemResponse.getError() != null) {
					singleBatchResponse.setError(itemResponse.getError());
					break;
				}
			}
			singleBatchResponse.setId(batchRequest.getBatchId());
			// The result is always a one-element immutable list, whatever the number of LUNs.
			List<BatchItemResponse> response = Collections.singletonList(singleBatchResponse);
			// Content is set only on success; a FAILED response leaves it unset.
			taskResponse.setContent(response);
		} catch (Exception e) {
			logger.error("BatchLunUpdateCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.debug("BatchLunUpdateCallback subscription callback ends");
		return taskResponse;
	}

}
