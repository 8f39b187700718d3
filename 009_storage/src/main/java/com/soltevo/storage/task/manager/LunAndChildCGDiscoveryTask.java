/*
 * Runs discovery for a list of LUN records carried in the task and always clears the thread-local
 * map afterwards. The content is mapped to a typed list through a TypeReference and handed as a
 * whole to the discovery component, with the tenant bound to the thread beforehand when one is
 * present. Success sets COMPLETED, and any exception sets FAILED with its localized message. The
 * finally block wipes thread-local state whether or not discovery succeeded.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.discovery.LunAndChildCGDiscovery;
import com.soltevo.storage.model.request.LunAndChildCGDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Task that runs LUN and child CG discovery for the LUN records in its content.
 *
 */
@Component
public class LunAndChildCGDiscoveryTask implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(LunAndChildCGDiscoveryTask.class);

	@Autowired
	private AuthorizationUtil authUtil;

	@Autowired
	private LunAndChildCGDiscovery lunAndChildCGDiscovery;

	@Autowired
	private StorageServiceTaskPublisher storageServicePublisher;

	@Autowired
	private TaskManagerProperty taskManagerProperty;

	/**
	 * This is main entry point of the Task.
	 * The message contains one or more LUN details,
	 * which are sent to LunAndChildCGDiscovery.
	 */

	@SuppressWarnings("unchecked")
	@Override
	public TaskResponse executeTask(final Task task) throws Exception {
		logger.info("LunAndChildCGDiscovery Start");
		logger.debug("LunAndChildCGDiscovery: task: {}", task.toString());
		ObjectMapper objectMapper = new ObjectMapper();

		// There is no default status: the success path or the catch sets it, and one of them
		// always runs before the return.
		TaskResponse taskResponse = new TaskResponse();

		try {
			if (task.getTenantId() != null) {
				logger.debug("LunAndChildCGDiscovery: tenantID: {}", task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			// The anonymous TypeReference keeps the element type, so each element becomes a
			// LunAndChildCGDiscoveryRequest rather than a map; null content gives a null list.
			List<LunAndChildCGDiscoveryRequest> records = objectMapper.convertValue(task.getContent(),
					new TypeReference<List<LunAndChildCGDiscoveryRequest>>() {});

			lunAndChildCGDiscovery.discoverLunAndChildCG(records);

			taskResponse.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			logger.error("LunAndChildCGDiscovery: Exception: {}", e.getMessage());
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		} finally {
			/**
			 * Clear the thread local cache as task completes in any case
			 */
			logger.debug("LunAndChildCGDiscovery : Clearing all the values set at thread level");
			// Clearing in finally keeps the tenant and other values from carrying over into later
			// work on this thread, even after a failure.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}

		logger.info("LunAndChildCGDiscovery End, taskResponse = {}", taskResponse.toString());
		return taskResponse;
	}


}
