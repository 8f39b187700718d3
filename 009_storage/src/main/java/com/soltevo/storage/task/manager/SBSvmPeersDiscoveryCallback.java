/*
 * Runs the peer discovery step for a storage backend. It binds the task's tenant to the thread,
 * converts the content into a StorageBackendDiscoveryRequest and calls
 * StorageBackendsService.svmPeersPopulateSBTaskResponse. Any exception becomes a FAILED response
 * with its localized message. Otherwise the status is COMPLETED once the call returns. The
 * thread-level map is cleared in a finally block so nothing bound here stays behind.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBSvmPeersDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;
	
	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager
			.getLogger(SBSvmPeersDiscoveryCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		ObjectMapper objectMapper = new ObjectMapper();
		logger.info("SBSvmPeersDiscoveryCallback Start");
		TaskResponse taskResponse = new TaskResponse();
		try {
			
			// Binding happens only for a non-null tenant id. Without one, processing continues
			// with nothing bound.
			if (task.getTenantId() != null) {
				logger.info("SBSvmPeersDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			
			// Unmappable content makes convertValue throw IllegalArgumentException, so the service
			// is never called for it.
			StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
					StorageBackendDiscoveryRequest.class);

			storageBackendsService.svmPeersPopulateSBTaskResponse(storageDiscoveryRequest);

			taskResponse.setStatus(Status.COMPLETED);

			logger.info("SBSvmPeersDiscoveryCallback End");
		} catch (Exception e) {
			logger.info("SBSvmPeersDiscoveryCallback End with exception : " + e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
		}
		finally {
			logger.debug("SBSvmPeersDiscoveryCallback : Clearing all the values set at thread level");
			// This runs whether the service call succeeded or threw, so the thread starts its next
			// task with an empty map.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		// This is logged after the finally block, so it shows the final COMPLETED or FAILED status
		// and any error message.
		logger.info("SBSvmPeersDiscoveryCallback End, taskResponse: " +taskResponse.toString());


		return taskResponse;
	}

}
