/*
 * Passes the string form of a task's content, together with the task itself, to the alarm service
 * for SVM alarm processing. The result is reported as a task response. Any exception becomes a
 * FAILED status with a prefixed message.
 */
package com.soltevo.compliance.task.manager;

import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SvmAlarmsConsolidatorCallBack implements DeliveryCallback {

	@Autowired
	AlarmsService alarmsService;

	/**
	 * Instance logger, unlike the static loggers in the sibling callbacks; behaviour is the same.
	 */
	private Logger logger = LogManager.getLogger(SvmAlarmsConsolidatorCallBack.class);

	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("AlarmsProcessor Started execution");
		Object content = null;
		try {
			content = task.getContent();
			if (null != content) {
				logger.debug("AlarmsProcessor content" + content.toString());
				alarmsService.processSvmAlarms(content.toString(), task);
			}
			// Reached even when content is null, so an empty task is reported COMPLETED without
			// any processing.
			response.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("AlarmsProcessor: error processing alarms for cluster: {}", content, e);
			// The prefix identifies this processor in the error message the task manager receives.
			response.setErrorMessage("AlarmProcessor: " + e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("AlarmProcessor task status " + response.getStatus());
		return response;
	}

}
