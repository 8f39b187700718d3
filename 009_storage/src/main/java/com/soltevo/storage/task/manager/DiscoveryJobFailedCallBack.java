/*
 * Handles a notice that storage discovery failed by binding the task's tenant to the current
 * thread, when one is given, and returning the localized "could not be completed" message. The
 * status is COMPLETED once that message is loaded, even though the response carries an error
 * message. Only an exception while setting the tenant or loading the message makes it FAILED, and
 * then the exception's own message replaces it.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DiscoveryJobFailedCallBack implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(DiscoveryJobFailedCallBack.class);
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	AuthorizationUtil authUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing DiscoveryJobFailedCallBack subscription callback");

		// Content may be null
		logger.info(
				"DiscoveryJobFailedCallBack : Value of content: " + (task.getContent() == null ? "null" : task.getContent().toString()));

		TaskResponse taskResponse = new TaskResponse();
		try {
			if(task.getTenantId() != null) {
				logger.debug("DiscoveryJobFailedCallBack: tenantID: "+ task.getTenantId());
				// The tenant is set only when present, so a task without one leaves the
				// thread-local value unchanged.
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// Set the message for job failure
			taskResponse.setErrorMessage(messagesLoadConfig.getMessage("storage.discovery.could.not.be.completed"));

		} catch (Exception e) {
			logger.error(e.getMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			return taskResponse;
		}
		taskResponse.setStatus(Status.COMPLETED);
		logger.info("DiscoveryJobFailedCallBack End");

		return taskResponse;
	}
}
