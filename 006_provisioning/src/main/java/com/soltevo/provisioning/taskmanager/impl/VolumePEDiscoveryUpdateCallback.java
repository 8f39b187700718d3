/*
 * Propagates flex volume details reported by discovery to the stored iSCSI protocol endpoints.
 * executeTask converts the task content into a list of FlexVolumeTask and hands it to callBack,
 * which looks up the endpoints attached to each volume UUID and rewrites each endpoint's path with
 * the volume's name through Misc.modifyPath before saving it. An error anywhere ends the task as
 * FAILED, but endpoints already saved before the error keep their new paths.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.DBResourceEntryMissingException;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.service.ProtocolEndpointService;
import com.soltevo.provisioning.util.Misc;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.discovery.model.FlexVolumeTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VolumePEDiscoveryUpdateCallback implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(VolumePEDiscoveryUpdateCallback.class);

	@Autowired
	ProtocolEndpointService peService;

	private ObjectMapper objectMapper = new ObjectMapper();

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("VolumePEDiscoveryUpdate Started execution");

		try {
			Object content = task.getContent(); 
		    // Null content throws a NullPointerException here, which the catch below reports as
		    // FAILED.
		    logger.info("VolumePEDiscoveryUpdate content:"+content.toString());
			List<FlexVolumeTask> completeTaskList = objectMapper.convertValue(content, new TypeReference<List<FlexVolumeTask>>() {});
			// An empty list is not null, so it completes with COMPLETED without updating anything;
			// only a null conversion result takes the "Empty content" branch.
			if (null != completeTaskList) {
				callBack(completeTaskList,task.getMetadata());
				response.setStatus(Status.COMPLETED);
			} else {
				logger.error("VolumePEDiscoveryUpdate : Empty content ");
				response.setErrorMessage("Empty content");
				response.setStatus(Status.FAILED);
			}
		} catch (Exception e) {
			logger.error("VolumePEDiscoveryUpdate : Invalid content: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("VolumePEDiscoveryUpdate task status " + response.getStatus());
		return response;
	}

	/**
	 * Processes volumes in list order, one endpoint lookup per volume; metadata is only logged and
	 * does not affect the update.
	 */
	public void callBack(List<FlexVolumeTask> flexVolTaskList, Map<String, Object> metadata)
	{ 
		logger.debug("VolumePEDiscoveryUpdateCallback compliance callback starts");
		logger.info("VolumePEDiscoveryUpdateCallback metadata: "+metadata);

		
		for (FlexVolumeTask completeTask : flexVolTaskList) {
			List<ProtocolEndpoint> protocolEndpointList = new ArrayList<>();  
			try{
				 Map<String, Object> params = new HashMap<String, Object>();
				 params.put("volumeUuid", completeTask.getUuid());
				protocolEndpointList = peService.findBy(params);
			}
			catch (DBResourceEntryMissingException ex) {				
				logger.debug("No ISCSI PE found pertaining to flexvol with uuid {}", completeTask.getUuid());
			}
			for (ProtocolEndpoint protocolEndpoint : protocolEndpointList) {
				try {
				protocolEndpoint.setPath(Misc.modifyPath(protocolEndpoint.getPath(), completeTask.getName()));
				peService.update(null,protocolEndpoint);				
				}
				catch (Exception ex) {
					logger.error("VolumePEDiscoveryUpdate : callback: Exception occured: ",ex);
					// Rethrowing stops processing at the first endpoint that fails; volumes and
					// endpoints handled earlier in this call have already been saved.
					throw ex;
				}
			}


		}
	}
	
}
