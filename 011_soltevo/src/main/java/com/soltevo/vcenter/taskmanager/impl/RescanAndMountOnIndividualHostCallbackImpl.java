/*
 * Runs one rescan-and-mount task on a single host when the task manager delivers it. The task's
 * content is converted to MountDatastoreMetadata, and its vCenter and container ids are added to
 * the logging context. The work then goes to VcenterService.scanAndMountForIndividualHost with the
 * task's job, task, name and correlation ids. The service's TaskResponse is logged and returned as
 * is, while any exception raised on the way becomes a FAILED response carrying the exception's
 * message. The logging ids are cleared in a finally block, so they are removed on every exit path.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.MountDatastoreMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RescanAndMountOnIndividualHostCallback")
public class RescanAndMountOnIndividualHostCallbackImpl implements DeliveryCallback {

		private static final Logger logger = LoggerFactory.getLogger(RescanAndMountOnIndividualHostCallbackImpl.class);
		
		/**
		 * Jackson mapper used only to reshape the untyped task content into the metadata type; it
		 * is built here rather than injected.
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
				MountDatastoreMetadata mountDatastoreMetadata = objectMapper.convertValue(content, MountDatastoreMetadata.class);
				// A null vCenter GUID or container UUID throws here, before the service call, and
				// ends in the FAILED response from the catch block.
				mdcUtil.addVcenterId(mountDatastoreMetadata.getVCenterGuid().toString());
				mdcUtil.addContainerId(mountDatastoreMetadata.getContainerUUID().toString());
				com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = vcenterService.scanAndMountForIndividualHost(task.getJobId(), task.getTaskId(), task.getName(), task.getCorrelationId(),
						mountDatastoreMetadata);
				if(taskResponse.getStatus() == com.soltevo.taskmanager.contract.model.Status.FAILED){					
					logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus(), taskResponse.getErrorMessage());
				}else{
					logger.info("Job Id: {}, Task Id: {}, Task Status: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus());
				}
				
				return taskResponse;
			}catch(Exception ex){
				// This response carries only a message and FAILED status; the error code and
				// resolution stay unset.
				com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = new com.soltevo.taskmanager.contract.model.TaskResponse();
				taskResponse.setErrorMessage(ex.getLocalizedMessage());
				taskResponse.setStatus(com.soltevo.taskmanager.contract.model.Status.FAILED);					
				logger.error("Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}", task.getJobId(), task.getTaskId(), taskResponse.getStatus(), taskResponse.getErrorMessage());
				return taskResponse;
			}finally{
				mdcUtil.clearVcenterId();
				mdcUtil.clearContainerId();
			}		
		}
}
