/*
 * Converts task content into rescan metadata, tags the logging context with the vCenter guid, and
 * asks the vCenter service to rescan. Unlike the mount callback, any non-empty error code on the
 * returned task is passed through with that task's status, message and progress. A null task or an
 * empty code yields COMPLETED. Exceptions are logged and turned into a FAILED response carrying
 * their message, and the vCenter id is cleared from the logging context whether or not the call
 * succeeds.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.RescanTargetMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RescanCallback")
public class RescanCallbackImpl implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(RescanCallbackImpl.class);
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;
	
	@Autowired
	MDCUtil mdcUtil;
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse taskResponse = new TaskResponse();
		try {
			Object content = task.getContent();
			RescanTargetMetadata rescanMetadata = objectMapper.convertValue(content, RescanTargetMetadata.class);
			// A null guid throws here, so the task ends FAILED before the service is ever called.
			mdcUtil.addVcenterId(rescanMetadata.getvCenterGuid().toString());
			logger.info("RescanCallbackImpl : Passing Task to initScan: " + task.toString());
			task = vcenterService.initReScan(task, rescanMetadata);
			// The isEmpty check makes an empty-string code count as success, the same as a null
			// one.
			if (null != task && null != task.getErrorCode() && !task.getErrorCode().isEmpty()) {
				taskResponse.setStatus(task.getTaskStatus());
				taskResponse.setErrorCode(task.getErrorCode());
				taskResponse.setErrorMessage(task.getErrorMessage());
				taskResponse.setPercentageComplete(task.getPercentageComplete());
			} else {
				taskResponse.setStatus(Status.COMPLETED);
			}
			logger.info(" Returning task response from RescanCallbackImpl : " + taskResponse.toString());
		} catch (Exception ex) {
			logger.error("Exception occured while doing rescan: " + ex);
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}finally {
            // Only the vCenter id is cleared, since it is the only id this callback adds.
            mdcUtil.clearVcenterId();        
        }
		return taskResponse;
	}
}
