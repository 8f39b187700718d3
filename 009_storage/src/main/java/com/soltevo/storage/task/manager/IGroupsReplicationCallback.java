/*
 * Replicates initiator groups from a source SVM to a target SVM as described in the task content,
 * then optionally reports the result. The tenant is bound to the thread first, the content is
 * mapped to a request, and the replication result is published as text on the task's response
 * routing key only when that key is non-null. A failed publish is logged and rethrown into the
 * outer catch, so the task reports FAILED even though the replication itself already ran.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.IgroupWithErrorConcise;
import com.soltevo.storage.model.IgroupsConcise;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.IgroupUtil;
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
public class IGroupsReplicationCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(IGroupsReplicationCallback.class);

	@Autowired
	private TaskManagerProperty taskManagerProperty;

	@Autowired
	StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	IgroupUtil igroupUtil;

	@Autowired
	AuthorizationUtil authUtil;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("Executing in IGroupsReplicationCallback subscription callback");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		// Starts as an empty list so the variable holds a list before replication assigns it.
		List<IgroupWithErrorConcise> response = new ArrayList<>();
		TaskResponse taskResponse = new TaskResponse();
		taskResponse.setStatus(Status.COMPLETED);

		try {
			logger.info("Executing in IGroupsReplicationCallback subscription callback");

			if (task.getTenantId() != null) {
				logger.debug("IGroupsReplicationCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			IgroupsConcise igroupsRequest = objectMapper.convertValue(content, IgroupsConcise.class);
			response = igroupUtil.replicateIgroups(igroupsRequest.getSourceSvm(), igroupsRequest.getTargetSvm(),
					igroupsRequest.getIgroups());
			// Only a null key skips publishing; an empty or blank string still goes to the
			// publisher.
			if (task.getResponseRoutingKey() != null) {
				try {
					logger.info("IGroupsReplicationCallback: igroups replication model response: {}",
							response.toString());
					// The payload is the list's toString form, not JSON, so receivers get text
					// built from each element's toString.
					storageServicePublisher.publish(task.getJobId(), task.getCorrelationId(),
							"IGroups Replication Complete", false, task.getResponseRoutingKey(), null, null, false,
							response.toString());

				} catch (Exception e) {
					logger.error("IGroupsReplicationCallback: publishMessageTaskManager: Failed, err: {}",
							e.getMessage());
					// Rethrowing lets the outer catch set FAILED with this exception's message.
					throw e;
				}
			}

		} catch (Exception e) {
			logger.error("IGroupsReplicationCallback Failed with exception:" + e.getMessage());
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		logger.info("IGroupsReplicationCallback subscription callback ends");
		return taskResponse;

	}

}
