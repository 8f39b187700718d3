/*
 * Updates the storage availability zones of protocol endpoints for one SVM, but only when that SVM
 * backs at least one VVOL datastore. The task content is converted to PEAndVvolUpdateSAZTask with
 * the Spring-provided ObjectMapper, DatastoreService is asked for the SVM's VVOL datastores, and
 * ProtocolEndpointService then receives the SVM UUID and zone list. An SVM without VVOL datastores
 * still completes; only exceptions produce FAILED.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.model.datastore.VvolDatastore;
import com.soltevo.provisioning.service.DatastoreService;
import com.soltevo.provisioning.service.ProtocolEndpointService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.discovery.model.PEAndVvolUpdateSAZTask;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UpdateProtocolEndpointStorageAvailabilityZoneCallback implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(UpdateProtocolEndpointStorageAvailabilityZoneCallback.class);

	/**
	 * Injected rather than created here, so conversion follows the configuration of the
	 * ObjectMapper bean in the application context.
	 */
	@Autowired
	ObjectMapper objectMapper;
	
	@Autowired
	ProtocolEndpointService protocolEndpointService;
	
	@Autowired
	DatastoreService datastoreService;
	
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("UpdateProtocolEndpointStorageAvailabilityZoneCallback Started with task Id : " + task.getTaskId());
		TaskResponse response = new TaskResponse();
		
		try {
			Object content = task.getContent();
			PEAndVvolUpdateSAZTask peAndVvolUpdateSAZTask = objectMapper.convertValue(content, PEAndVvolUpdateSAZTask.class);
			logger.debug("UpdateProtocolEndpointStorageAvailabilityZoneCallback content: {}", peAndVvolUpdateSAZTask);
			
			List<VvolDatastore> datastoreList = datastoreService.getAllVvolDatastoresBySvmId(peAndVvolUpdateSAZTask.getSvmUUID());
			// A null or empty list skips the update entirely; for example, an SVM with zero VVOL
			// datastores is logged and the task returns COMPLETED with no endpoint change.
			if(datastoreList != null && datastoreList.size() > 0) {
				logger.info("updateProtocolEndpointSAZ: VVOL Datastore Count {} found on svmUUID: {}", datastoreList.size(),
						peAndVvolUpdateSAZTask.getSvmUUID());
				protocolEndpointService.updateProtocolEndpointSAZ(peAndVvolUpdateSAZTask.getSvmUUID(), peAndVvolUpdateSAZTask.getSazList());
			} else {
				logger.info("updateProtocolEndpointSAZ: VVOL Datastore does not exists on svmUUID:" + peAndVvolUpdateSAZTask.getSvmUUID());
			}
			
			response.setStatus(Status.COMPLETED);
		} catch (Exception e) {
			// Any error, from conversion or from either service, ends here as FAILED with its
			// message, even though the log calls it invalid content.
			logger.error("UpdateProtocolEndpointStorageAvailabilityZoneCallback : Invalid content: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("UpdateProtocolEndpointStorageAvailabilityZoneCallback Completed with task Id : " + task.getTaskId());
		logger.debug("UpdateProtocolEndpointStorageAvailabilityZoneCallback Completed response : {}", response);
		return response;

	}

}
