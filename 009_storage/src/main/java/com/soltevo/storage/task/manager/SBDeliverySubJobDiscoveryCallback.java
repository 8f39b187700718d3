/*
 * Executes the discovery sub-job for one storage backend on behalf of the task manager. If the
 * task carries a tenant id, it is bound to the thread. The content is then converted to a
 * StorageBackendDiscoveryRequest, and StorageBackendsService.discoverStorageBackendSubJob does the
 * work. Success yields COMPLETED. An exception inside the try yields FAILED with the exception's
 * localized message, and the thread-local map is emptied afterwards in either case.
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
public class SBDeliverySubJobDiscoveryCallback implements DeliveryCallback {

	@Autowired
	StorageBackendsService storageBackendsService;
	@Autowired
	AuthorizationUtil authUtil;
	
	private static final Logger logger = LogManager.getLogger(SBDeliverySubJobDiscoveryCallback.class);

	/*
	 * implementation for SBDEliverySubJob execution
	 * 
	 * @see
	 * com.soltevo.taskmanager.contract.model.DeliveryCallback#executeTask(com.
	 * netapp.taskmanager.contract.model.Task)
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("SBDeliverySubJobDiscoveryCallback Start");
		// This is read before the try block, so a null task throws NullPointerException straight
		// to the caller instead of producing a FAILED response.
		Object taskContent = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		// A new mapper is created on each call, so concurrent executions share no mapper state.
		ObjectMapper objectMapper = new ObjectMapper();
		try {

			if (null != task.getTenantId()) {
				// Set the tenant id
				logger.info("SBDeliverySubJobDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			// Content that can't be mapped onto the request type makes convertValue throw
			// IllegalArgumentException, which the catch turns into FAILED.
			StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(taskContent,
					StorageBackendDiscoveryRequest.class);
			storageBackendsService.discoverStorageBackendSubJob(storageDiscoveryRequest);
			taskResponse.setStatus(Status.COMPLETED);

		} catch (Exception e) {
			taskResponse.setStatus(Status.FAILED);
			// The stored message can be null when the exception carries none.
			taskResponse.setErrorMessage(e.getLocalizedMessage());

		} finally {
			// Clearing threadlocalinfos
			logger.debug("SBDeliverySubJobDiscoveryCallback: clear thread level variables");
			// This clears every thread-local entry, not only the tenant id, on both the success
			// and the failure path.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
		logger.info("SBDeliverySubJobDiscoveryCallback End");
		return taskResponse;
	}

}
