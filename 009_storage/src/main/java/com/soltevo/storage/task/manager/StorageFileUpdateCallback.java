/*
 * Updates an existing file on a volume from a FileProvisionRequest carried in the task content. It
 * first binds the tenant, "vcGUID" and "authHeader" to the thread-level map. It then converts the
 * content, maps it to a DataFile and checks the parent volume's QoS against the requested
 * throughput before calling FileOperationsService.updateFile. The QoS check decides the path: a
 * matching policy drops the file's own QoS, a mismatched one fails the task, and no policy leaves
 * it unchanged. The response always ends with empty content, and its status is COMPLETED only
 * after updateFile returns.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.mapper.DataFileMapper;
import com.soltevo.storage.model.DataFile;
import com.soltevo.storage.model.FileResponse;
import com.soltevo.storage.service.FileOperationsService;
import com.soltevo.storage.util.QoSAttachedState;
import com.soltevo.storage.util.VolumeUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("storageFileUpdateCallback")
public class StorageFileUpdateCallback implements DeliveryCallback {

	@Autowired
	FileOperationsService fileOperationsService;
	
	@Autowired
	MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	VolumeUtil volumeUtil;
	
	@Autowired
	private DataFileMapper dataFileMapper;
	
	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager
			.getLogger(StorageFileUpdateCallback.class);

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("StorageFileUpdateCallback: executeTask: starts");

		TaskResponse taskResponse = new TaskResponse();
		ObjectMapper objectMapper = new ObjectMapper();
		FileProvisionRequest fileProvisionRequest = null;
		Map<String, Object> header = task.getMetadata();
		// This setup sits outside any try block, so an exception here, such as a header value that
		// is not a String, escapes executeTask instead of producing a FAILED response.
		if (task.getTenantId() != null) {
			logger.debug("StorageFileUpdateCallback: tenantID: " + task.getTenantId());
			authUtil.setTenantIDinThreadLocal(task.getTenantId());
		}
		if (null != header && null != header.get("vcGUID")) {
			logger.debug("StorageFileUpdateCallback: vcGuid: " + header.get("vcGUID"));
			String vcGuid = (String) header.get("vcGUID");
			ThreadLocalInfo.getThreadLocalMap().put("vcGUID", vcGuid);
		}

		if (null != header && null != header.get("authHeader")) {
			logger.debug("StorageFileUpdateCallback: token received in authHeader");
			String token = (String) header.get("authHeader");
			ThreadLocalInfo.getThreadLocalMap().put("authHeader", token);
		}
		try {
			fileProvisionRequest = objectMapper.convertValue(task.getContent(), FileProvisionRequest.class);

			logger.debug("StorageFileUpdateCallback: executeTask fileProvisionRequest = {}", fileProvisionRequest);
		} catch (Exception e) {
			logger.error("StorageFileUpdateCallback : deserialization error for FileCloneRequest object:", e);
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
			// The early return keeps a failed conversion from reaching the mapper and the QoS
			// check.
			taskResponse.setContent("");
			return taskResponse;
		}
		
		// The mapping is also outside a try block, so a mapper exception propagates to the caller.
		DataFile dataFile = dataFileMapper.mapFileProvisionRequestToDataFile(fileProvisionRequest);
		logger.debug("StorageFileUpdateCallback: executeTask dataFile object {} that is being passed for file update", dataFile);
		
		try {
			// Both bounds stay null when the request has no QoS section, and they are passed that
			// way to the volume check.
			Double minThroughput = null, maxThroughput = null;
			
			if (fileProvisionRequest.getQos() != null) {
				minThroughput = fileProvisionRequest.getQos().getMinThroughput();
				maxThroughput = fileProvisionRequest.getQos().getMaxThroughput();
			}
			// The check takes the maximum before the minimum, which is the reverse of how they are
			// assigned above.
			QoSAttachedState qoSAttachedState = volumeUtil.doesVolumeHaveQosAttached(fileProvisionRequest.getVolumeUUID(), maxThroughput, minThroughput);
			logger.debug(qoSAttachedState);
			if (qoSAttachedState.equals(QoSAttachedState.ATTACHED_AND_MATCHED)) {
				logger.debug("StorageFileUpdateCallback: Parent volume found to have QoS policy attached. Workflow will not create a QoS Policy.");
				logger.warn("StorageFileUpdateCallback: Volume already has qos policy with maxThroughput: {} and minThroughput: {}", maxThroughput, minThroughput);
				// The volume's existing policy already matches, so clearing the file's QoS keeps
				// updateFile from being given a second policy.
				dataFile.setQos(null);
			} else if (qoSAttachedState.equals(QoSAttachedState.ATTACHED_BUT_MISMATCHED)) {
				logger.error("StorageFileUpdateCallback: Found unmatching QoS policy attached to the volume {}. Cannot continue lun provisioning.", fileProvisionRequest.getVolumeUUID());
				logger.info("StorageFileUpdateCallback: End");
				// This is thrown inside the try, so the catch below turns it into FAILED with the
				// message resolved from "parent.volume.unmatching.qos.attached" for this volume,
				// and updateFile is never called.
				throw new StorageServiceGenericException(
						messagesLoadConfig.getMessage("parent.volume.unmatching.qos.attached",
								fileProvisionRequest.getVolumeUUID()),
						"file");
			} else {
				logger.debug("no qos policy attached to the volume");
			}
			
			// The returned FileResponse is only logged. The task response carries no file data.
			FileResponse fileResponse = fileOperationsService.updateFile(fileProvisionRequest.getStorageArrayUUID(), fileProvisionRequest.getVolumeUUID(), dataFile);
			
			logger.debug("StorageFileUpdateCallback: executeTask fileResponse after update {}", fileResponse);
			taskResponse.setStatus(Status.COMPLETED);
			taskResponse.setPercentageComplete(100);
		} catch (Exception ex) {
			logger.error("StorageFileCloneCallback : file update failed with error:", ex);
			taskResponse.setErrorMessage(ex.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		// Content is set to an empty string on both the success and failure paths after
		// conversion.
		taskResponse.setContent("");
		return taskResponse;
	}

}
