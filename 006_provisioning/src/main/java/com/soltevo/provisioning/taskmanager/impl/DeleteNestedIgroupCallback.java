/*
 * Runs a delete-nested-igroup task from the task manager. The task content is mapped to
 * DeleteNestedIgroupMetadata, the task's correlation id is stored for the current thread, and the
 * pre-mount service removes the nested igroup. Unlike the LUN-and-LUN-map callback, success does
 * not depend on the task's status afterwards. Any exception becomes a FAILED response with the
 * exception message.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.PreMountMapper;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.DeleteNestedIgroupMetadata;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class DeleteNestedIgroupCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(DeleteNestedIgroupCallback.class);

	/**
	 * Spring injects a lazy proxy for the bean named preMountServiceImpl, resolved on its first
	 * call.
	 */
	@Qualifier("preMountServiceImpl")
	@Autowired
	@Lazy
	private PreMountService preMountService;

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private PreMountMapper preMountMapper;


	@Override
	public TaskResponse executeTask(final Task task) throws Exception {
		final TaskResponse response = new TaskResponse();
		// Applied on every call before mapping, so payloads with fields the metadata class lacks
		// still convert.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("DeleteNestedIgroupCallback Started execution");
		try {
			final Object content = task.getContent();
			// Null content maps to null and takes the invalid-content branch; content that cannot
			// be mapped throws and is caught as FAILED.
			final DeleteNestedIgroupMetadata deleteNestedIgroup = objectMapper.convertValue(content, DeleteNestedIgroupMetadata.class);

			if (deleteNestedIgroup != null) {
				ThreadLocalInfo.getThreadLocalMap().put("x-correlation-id", task.getCorrelationId());
				logger.info("DeleteNestedIgroupCallback printing ds Request : " + deleteNestedIgroup);
				// If this returns without throwing, the task is reported COMPLETED whatever status
				// the service left on the task.
				preMountService.deleteNestedIgroupTask(deleteNestedIgroup, task);
				logger.debug("DeleteNestedIgroupCallback :Completed for parentIgroup: {}", deleteNestedIgroup.getParentIgroupUuid());
				response.setStatus(Status.COMPLETED);
			}
			else {
				logger.error("DeleteNestedIgroupCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("DeleteNestedIgroupCallback failed with: invalid deleteNestedIgroupMetadata content!");
			}
		}
		catch (Exception e) {
			logger.error("DeleteNestedIgroupCallback : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("DeleteNestedIgroupCallback task status " + response.getStatus());
		return response;
	}


}
