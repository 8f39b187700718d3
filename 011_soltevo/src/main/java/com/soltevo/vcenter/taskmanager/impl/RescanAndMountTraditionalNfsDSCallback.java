/*
 * Starts a traditional NFS datastore mount for a delivered task. The content is converted to
 * TraditionalNFSMetadata and the vCenter id goes into the logging context. The whole Task plus the
 * metadata is then handed to VcenterService.initTraditionalNfsDSMount, which returns a Task. The
 * TaskResponse is derived from that returned Task rather than returned by the service, and
 * exceptions become a FAILED response with the exception's message.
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

@Component("RescanAndMountTraditionalNfsDSCallback")
public class RescanAndMountTraditionalNfsDSCallback implements DeliveryCallback {
	private static final Logger logger = LoggerFactory.getLogger(RescanAndMountTraditionalNfsDSCallback.class);

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;

	@Autowired
	MDCUtil mdcUtil;

	public com.soltevo.taskmanager.contract.model.TaskResponse executeTask( com.soltevo.taskmanager.contract.model.Task task) throws Exception {
		// Created before the try so the catch block can fill in the same object.
		com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = new com.soltevo.taskmanager.contract.model.TaskResponse();
		try{
			Object content = task.getContent();
			TraditionalNFSMetadata tradNfsMountDatastoreMetadata = objectMapper.convertValue(content, TraditionalNFSMetadata.class);
			mdcUtil.addVcenterId(tradNfsMountDatastoreMetadata.getVCenterGuid().toString());
			logger.info("RescanAndMountTraditionalNfsDSCallback : Passing Task to initScanAndMount : " + task.toString());
			task=  vcenterService.initTraditionalNfsDSMount(task, tradNfsMountDatastoreMetadata);
			// Only a returned task whose error code equals "1906" passes its status, code, message
			// and percentage on. Any other outcome, including a null task or another error code
			// such as "500", is reported as COMPLETED.
			if (null != task && null != task.getErrorCode() && (task.getErrorCode().equals("1906"))) {
				taskResponse.setStatus(task.getTaskStatus());
				taskResponse.setErrorCode(task.getErrorCode());
				taskResponse.setErrorMessage(task.getErrorMessage());
				taskResponse.setPercentageComplete(task.getPercentageComplete());
			} else {
				taskResponse.setStatus(Status.COMPLETED);
			}
			logger.info(" Returning task response from RescanAndMountTraditionalNfsDSCallback : " + taskResponse.toString());
			return taskResponse;
		}catch(Exception ex){
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(com.soltevo.taskmanager.contract.model.Status.FAILED);
			return taskResponse;
		}finally{
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}
	}
}
