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
			// example, "{resource_id=abc, tenant_id=t1}" yields "abc". With no comma after it, the
			// text runs to the closing brace or the end. With no "resource_id=" at all, the task is
			// FAILED.
			String content = task.getContent().toString();
			int start = content.lastIndexOf("resource_id=");
			if (start < 0) {
				throw new IllegalArgumentException("Task content has no resource_id");
			}
			int end = content.indexOf(",", start);
			if (end < 0) {
				end = content.endsWith("}") ? content.length() - 1 : content.length();
			}
			String svmUuid = content.substring(start + 12, end);
			logger.info("SBSvmDiscoveryCompleteCallback: SVM Uuid : "+svmUuid);
			String tenantId = null;
			if(task.getContent().toString().contains("tenant_id=")) {
			
			// "tenant_id=" is 10 characters and the value ends at the next "}" or, when one comes
			// first, the next comma, so the example above yields "t1". The tenant id stays null
			// when the key is absent.
			int tenantStart = content.lastIndexOf("tenant_id=");
			int tenantEnd = content.indexOf("}", tenantStart);
			int comma = content.indexOf(",", tenantStart);
			tenantId = content.substring(tenantStart + 10, comma >= 0 && comma < tenantEnd ? comma : tenantEnd);
			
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
