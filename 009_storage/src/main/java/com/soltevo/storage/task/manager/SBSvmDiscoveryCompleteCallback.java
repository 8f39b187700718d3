package com.soltevo.storage.task.manager;

import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Handles SVM discovery completion. It reads the SVM uuid and an optional tenant id from the
 * content's string form, then runs four backend updates in order.
 */
@Component
public class SBSvmDiscoveryCompleteCallback implements DeliveryCallback {

	private static final Logger logger = LogManager
			.getLogger(SBSvmDiscoveryCompleteCallback.class);

	@Autowired
	StorageBackendsService storageBackendsService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		logger.info("Executing SBSvmDiscoveryCompleteCallback subscription callback");
		TaskResponse taskResponse = new TaskResponse();
		try {
			logger.debug("SBSvmDiscoveryCompleteCallback: task content - " + task.getContent().toString());

			// Takes the text after "resource_id=" (12 characters) up to the next comma. For
			// example, "{resource_id=abc, tenant_id=t1}" yields "abc". A comma must follow the
			// value.
			String svmUuid = task.getContent().toString().substring(
					task.getContent().toString().lastIndexOf("resource_id=") + 12,
					task.getContent().toString().indexOf(",", task.getContent().toString().lastIndexOf("resource_id=")));
			logger.info("SBSvmDiscoveryCompleteCallback: SVM Uuid : "+svmUuid);
			String tenantId = null;
			if(task.getContent().toString().contains("tenant_id=")) {
			
			// "tenant_id=" is 10 characters and the value ends at the next "}", so the example
			// above yields "t1". The tenant id stays null when the key is absent.
			tenantId = task.getContent().toString().substring(
					task.getContent().toString().lastIndexOf("tenant_id=") + 10,
					task.getContent().toString().indexOf("}", task.getContent().toString().lastIndexOf("tenant_id=")));
			
			}
			logger.info("SBSvmDiscoveryCompleteCallback: tenantId : "+tenantId);
			storageBackendsService.updatePeerDataForConsistencyGroup(svmUuid);
			storageBackendsService.discoverPendingDataforSVM(svmUuid, tenantId);
			storageBackendsService.updateSpaceDataforConsistencyGroup(svmUuid);
			storageBackendsService.publishSvmAlarmProcessor(task, svmUuid);
		} catch (Exception e) {
			logger.error("SBSvmDiscoveryCompleteCallback: Exception Occured", e);
			logger.error(e.getMessage());
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
			logger.error("SBSvmDiscoveryCompleteCallback End");			
			return taskResponse;
		}
		taskResponse.setStatus(Status.COMPLETED);
		logger.info("SBSvmDiscoveryCompleteCallback End");
		return taskResponse;

	}

}
