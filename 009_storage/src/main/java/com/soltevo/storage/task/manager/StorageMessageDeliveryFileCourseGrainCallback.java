/*
 * Provisions a file or directory from a task. It turns the content into a `FileProvisionRequest`
 * and copies the tenant, vcGUID and auth token into thread-local state. It then strips a leading
 * slash from the path and passes the request with the vvolType header to
 * `FileUtility.doFileProvisioning`. The provisioned result becomes the response content. When the
 * metadata marks the task as the last of its job, the job is also updated with the result path,
 * the parent vVol id and whether the result is a directory. Errors during provisioning or the job
 * update give FAILED, while errors in conversion or JSON writing before the try propagate.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.util.FileUtility;
import com.soltevo.storage.util.JobManagerUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.storage.model.FileTypeEnum;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageMessageDeliveryFileCourseGrainCallback implements DeliveryCallback {

	@Autowired
	FileUtility fileUtility;

	@Autowired
	AuthorizationUtil authUtil;
	
	@Autowired
	JobManagerUtil jobManagerUtil;
	
	private static final Logger logger = LogManager.getLogger(StorageMessageDeliveryFileCourseGrainCallback.class);

	@SuppressWarnings("unchecked")
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("Executing in StorageMessageDeliveryFileCourseGrainCallback subscription callback");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		// Conversion runs outside the try, so content that cannot be converted throws out of the
		// method instead of producing a FAILED response.
		FileProvisionRequest storageFileRequest = objectMapper.convertValue(content, FileProvisionRequest.class);
		logger.debug("Received StorageDiscoveryRequest object: " + objectMapper.writeValueAsString(storageFileRequest));
		
		Map<String, Object> header = task.getMetadata();
		if (task.getTenantId() != null) {
			logger.debug("StorageMessageDeliveryFileCourseGrainCallback: tenantID: " + task.getTenantId());
			authUtil.setTenantIDinThreadLocal(task.getTenantId());
		}
				
		//set vcGuid in threadLocal
		if (null != header && null != header.get("vcGUID")) {
			logger.debug("StorageMessageDeliveryFileCourseGrainCallback: vcGuid: " + header.get("vcGUID"));
			String vcGuid = (String)header.get("vcGUID");
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
		}
		
		//set auth token in threadLocal
		if (null != header && null != header.get("authHeader")) {
			logger.debug("StorageMessageDeliveryFileCourseGrainCallback: auth token received");
			String token = (String)header.get("authHeader");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
		}
		
		boolean isLastTask = false;
		// Only a header value equal to the string "true" sets this flag. A Boolean true does not
		// match.
		if (null != header && null != header.get("isLastTask") && header.get("isLastTask").equals("true")) {
			isLastTask = true;
		}
		
		// The vvolType is null when there is no metadata or no such header, and it is passed on as
		// null.
		String vvolType = null != header ? (String)header.get("vvolType") : null;
		logger.debug("StorageMessageDeliveryFileCourseGrainCallback: vvolType: " + vvolType);
				
		try {
			logger.info("Received StorageDiscoveryRequest object: " + objectMapper.writeValueAsString(storageFileRequest));
			//the leading slash is removed from the path
			if (storageFileRequest.getPath().startsWith("/")) {
				storageFileRequest.setPath(storageFileRequest.getPath().replaceFirst("/", ""));
			}
			FileProvisionRequest fileResponse = fileUtility.doFileProvisioning(storageFileRequest, vvolType);
			taskResponse.setContent(fileResponse);
			taskResponse.setStatus(Status.COMPLETED);
			
			if(isLastTask) {
				// The metadata is non-null here because `isLastTask` requires it. A non-numeric
				// job id makes `Long.valueOf` throw, which turns the task to FAILED even though
				// provisioning already succeeded.
				jobManagerUtil.updateJobForLastTask(Long.valueOf(task.getJobId()), fileResponse.getPath(), (String)task.getMetadata().get("parentVVolId"), fileResponse.getType().equals(FileTypeEnum.DIRECTORY));
			}
			
		} catch (Exception e) {
			logger.error("StorageMessageDeliveryFileCourseGrainCallback: caught Exception", e);
			taskResponse.setErrorMessage(e.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		return taskResponse;
	}
}
