/*
 * Runs one task that mounts a traditional NFS datastore on a single host. The delivered content is
 * converted to TraditionalNFSMetadata, and the vCenter id is added to the logging context. The
 * work then goes to VcenterService.mountTradNfsDsForIndividualHost with the task's job, task, name
 * and correlation ids. The service's response is logged at error level when FAILED and at info
 * level otherwise, then returned unchanged. Any exception inside the try becomes a FAILED response
 * holding the exception's message instead of propagating.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.TraditionalNFSMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RescanAndMountTradNfsDSOnIndividualHostCallback")
public class RescanAndMountTradNfsDSOnIndividualHostCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(RescanAndMountTradNfsDSOnIndividualHostCallback.class);
	
	/**
	 * Converts the untyped task content into TraditionalNFSMetadata. Content that does not fit the
	 * type makes convertValue throw, which the catch block reports as FAILED.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;
	
	@Autowired
	MDCUtil mdcUtil;
	
	public com.soltevo.taskmanager.contract.model.TaskResponse executeTask(
			com.soltevo.taskmanager.contract.model.Task task) throws Exception {
		try{
			Object content = task.getContent();
			TraditionalNFSMetadata mountDatastoreMetadata = objectMapper.convertValue(content, TraditionalNFSMetadata.class);
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
			com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = vcenterService.mountTradNfsDsForIndividualHost(task.getJobId(), task.getTaskId(), task.getName(), task.getCorrelationId(),
					mountDatastoreMetadata);
			if(taskResponse.getStatus() == com.soltevo.taskmanager.contract.model.Status.FAILED){					
				logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus(), taskResponse.getErrorMessage());
			}else{
				logger.info("Job Id: {}, Task Id: {}, Task Status: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus());
			}
			return taskResponse;
		}catch(Exception ex){
			com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = new com.soltevo.taskmanager.contract.model.TaskResponse();
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(com.soltevo.taskmanager.contract.model.Status.FAILED);					
			logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus(), taskResponse.getErrorMessage());
			return taskResponse;
		}finally{
			// Runs on every exit, including the catch path, so the ids set for this task are not
			// left in the logging context.
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}		
	}

	
}
