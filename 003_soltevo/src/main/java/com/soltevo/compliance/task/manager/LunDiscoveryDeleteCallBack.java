/*
 * Checks a LUN delete task by converting its content into a list of StorageDeleteRecordTask
 * records, and reports COMPLETED or FAILED in the returned TaskResponse.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 
 *         This class is a callback implementation of LunDiscoveryDeleteCallBack
 *         task.
 * 
 */
@Component
public class LunDiscoveryDeleteCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(LunDiscoveryDeleteCallBack.class);

	/**
	 * One mapper is built with the component and used for every call.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper();

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		List<StorageDeleteRecordTask> completeTask = null;
		logger.info("LunDiscoveryDelete Started execution");

		try {
			Object content = task.getContent();
			// A null content throws here at toString, and the catch block turns that into a FAILED
			// response carrying the exception message.
			logger.info("LunDiscoveryDelete content:" + content.toString());
			completeTask = objectMapper.convertValue(content, new TypeReference<List<StorageDeleteRecordTask>>() {
			});

			// When conversion yields null, this method sets no status on the response.
			if (null != completeTask) {
				response.setStatus(Status.COMPLETED);
			}

		} catch (Exception e) {
			logger.error("LunDiscoveryDelete : Invalid content", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("LunDiscoveryDelete task status " + response.getStatus());

		return response;
	}

}
