/*
 * Converts task content into signed certificate data and passes it, with the task, to the vCenter
 * service's self-signed certificate operation. The response is COMPLETED whenever that call
 * returns without throwing. The task the service returns is not inspected, so no error code or
 * progress from the service reaches the response. Any exception, including a failed conversion,
 * yields FAILED with the exception's message. Unlike the rescan callbacks, it sets and clears no
 * logging context.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.SignedCertificateData;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("SelfSignedCertificateCallback")
public class SelfSignedCertificateCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(SelfSignedCertificateCallback.class);

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse taskResponse = new TaskResponse();
		try {
			// Logs the whole task before conversion, so the input is recorded even if conversion
			// then fails.
			logger.info("SelfSignedCertificateCallback : Task : " + task);
			Object content = task.getContent();
			SignedCertificateData selfSignedCertificateData = objectMapper.convertValue(content, SignedCertificateData.class);
			logger.info("SelfSigned Certificate Callback : Passing Task to initSelfSignedCertificateOperation : " + task.toString());
			task = vcenterService.initSelfSignedCertificateOperation(task,selfSignedCertificateData);
			taskResponse.setStatus(Status.COMPLETED);
			logger.info(" Returning task response from initSelfSignedCertificateOperation : " + taskResponse.toString());
		} catch (Exception ex) {
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}
}
