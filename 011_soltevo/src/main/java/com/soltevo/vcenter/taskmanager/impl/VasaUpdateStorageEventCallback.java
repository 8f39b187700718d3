/*
 * Handles a delivered task by converting its content into a StorageUpdateEvent and passing both
 * the task and the event to VcenterService.updateStorageEvent. Success yields a TaskResponse with
 * status COMPLETED. An exception raised in the try block is caught and reported as WARNING with
 * its localized message, so it never reaches the task framework.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.StorageUpdateEvent;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Callback component that receives vasa storage update events
 *
 */
@Component("VasaUpdateStorageEventCallback")
public class VasaUpdateStorageEventCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(VasaUpdateStorageEventCallback.class);

	/**
	 * One mapper is shared by every call to this component and is used only for convertValue.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;

	/**
	 * This method receives a vasa event as task content and then
	 * calls update storage event API to send it to vCenter
	 */
	public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse taskResponse = new TaskResponse();
		try {

			Object content = task.getContent();
			// convertValue maps the generic content, for example a Map built from JSON, onto the
			// event type. A shape mismatch throws, which ends in the WARNING branch.
			StorageUpdateEvent storageUpdateEvent = objectMapper.convertValue(content, StorageUpdateEvent.class);
			logger.info("VasaUpdateStorageEventCallback : Passing Task to updateStorageEvent : " + task.toString());
			logger.debug("VasaUpdateStorageEventCallback : storageUpdateEvent data : " + storageUpdateEvent);

			// call update storage event API
			vcenterService.updateStorageEvent(task, storageUpdateEvent);

			taskResponse.setStatus(Status.COMPLETED);
			logger.info("VasaUpdateStorageEventCallback: Returning task response from updateStorageEvent : "
					+ taskResponse.toString());
		} catch (Exception ex) {
			// The exception is not logged here, so the error message in the response is the only
			// record of it. The status is WARNING, not a failure status.
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.WARNING);
		}
		return taskResponse;
	}
}
