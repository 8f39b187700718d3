/*
 * Receives host initiator details as task content and forwards them, together with the task, to
 * the pre-mount service's ESXi initiator response handling. The task's tenant ID is stored
 * beforehand as the "vcGUID" thread-local entry. Null content produces a FAILED response with a
 * fixed message. Any exception produces FAILED with the exception's message.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.HostInitiatorDetails;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PreMountHostInitiatorsCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(PreMountHostInitiatorsCallback.class);
	@Qualifier("preMountServiceImpl")
	@Autowired
	private PreMountService preMountService;

	private final ObjectMapper objectMapper = new ObjectMapper();

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		// Ignoring unknown properties lets the content map carry fields that HostInitiatorDetails
		// lacks without failing the conversion.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("PreMountHostInitiatorsCallback Started execution");
		try {
			Object content = task.getContent();
			HostInitiatorDetails initiatorDetails = objectMapper.convertValue(content, HostInitiatorDetails.class);
			if (initiatorDetails != null) {
				// Unlike the other pre-mount callbacks, which take the vCenter GUID from the
				// payload, this one uses the task's tenant ID.
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", task.getTenantId());
				logger.debug("PreMountHostInitiatorsCallback printing ds Request : " + initiatorDetails);
				preMountService.esxiInitiatorsResponseTask(initiatorDetails, task);
				response.setStatus(Status.COMPLETED);
			}
			else {
				logger.error("PreMountHostInitiatorsCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("pre mount DS task failed with: invalid pre mount ds content!");
			}
		}catch(Exception e) {
			logger.error("PreMountHostInitiatorsCallback : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("PreMountHostInitiatorsCallback task status " + response.getStatus());
		return response;
	}
}
