/*
 * Runs a delete-LUN-and-LUN-map task delivered by the task manager. The task content is mapped to
 * DeleteLunAndLunMapMetadata, the task's correlation id is stored for the current thread, and the
 * pre-mount service does the deletion. The task's own status after that call decides the reported
 * outcome. Any exception becomes a FAILED response carrying the exception message instead of
 * escaping the method.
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
import com.soltevo.vasa.commons.task.model.DeleteLunAndLunMapMetadata;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class DeleteLunAndLunmapCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(DeleteLunAndLunmapCallback.class);

	/**
	 * Spring injects a lazy proxy for the bean named preMountServiceImpl, so that bean is resolved
	 * on its first call rather than when this callback is created.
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
		// Applied on every call before mapping, so payloads carrying fields the metadata class
		// lacks still convert instead of throwing.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("DeleteLunAndLunmapCallback Started execution");
		try {
			final Object content = task.getContent();
			// Jackson returns null for null content, which leads to the invalid-content branch
			// below; content that cannot be mapped throws and is caught as FAILED.
			final DeleteLunAndLunMapMetadata deleteLunAndLunMap = objectMapper.convertValue(content, DeleteLunAndLunMapMetadata.class);

			if (deleteLunAndLunMap != null) {
				// Stored under x-correlation-id before the service call, so the id is already in
				// place for work done on this thread.
				ThreadLocalInfo.getThreadLocalMap().put("x-correlation-id", task.getCorrelationId());
				logger.info("DeleteLunAndLunmapCallback printing ds Request : " + deleteLunAndLunMap);
				preMountService.deleteLunAndLunMap(deleteLunAndLunMap, task);
				// The service may change the task's status: if it leaves the task FAILED, FAILED
				// is reported, while a task still RUNNING is reported as COMPLETED. A null status
				// throws here and is caught as FAILED.
				if(!task.getTaskStatus().equals(Status.RUNNING)) {
					response.setStatus(task.getTaskStatus());
				}else {
					response.setStatus(Status.COMPLETED);
				}
				logger.debug("DeleteLunAndLunmapCallback :Completed for parentIgroup: {}", deleteLunAndLunMap.getParentIgroupUuid());
			}
			else {
				logger.error("DeleteLunAndLunmapCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("DeleteLunAndLunmapCallback failed with: invalid deleteLunandLunMap content!");
			}
		}
		catch (Exception e) {
			logger.error("DeleteLunAndLunmapCallback : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("DeleteLunAndLunmapCallback task status "+ response.getStatus());
		return response;
	}


}
