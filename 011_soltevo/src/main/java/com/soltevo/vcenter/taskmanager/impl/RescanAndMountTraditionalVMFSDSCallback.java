/*
 * Converts a queued task's content into traditional VMFS metadata, tags the logging context with
 * its vCenter id, and hands the task to the vCenter service's traditional VMFS mount call. The
 * service returns a task whose error code decides the outcome. Only code "1906" is passed back,
 * together with that task's status, message and progress. Every other result, including another
 * error code or a null task, is reported as COMPLETED. Any exception becomes a FAILED response,
 * and the logging context is cleared in every case.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;
import com.soltevo.vasa.commons.utils.MDCUtil;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("RescanAndMountTraditionalVMFSDSCallback")
public class RescanAndMountTraditionalVMFSDSCallback implements DeliveryCallback {

	private static final Logger logger = LoggerFactory.getLogger(RescanAndMountTraditionalVMFSDSCallback.class);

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
			// convertValue maps the untyped content onto the metadata class; a mismatch throws and
			// lands in the catch as FAILED.
			TraditionalVMFSMetadata tradVMFSMountDatastoreMetadata = objectMapper.convertValue(content, TraditionalVMFSMetadata.class);
			// Runs before the log lines below so they carry the vCenter id; a null guid throws
			// here and the task is reported as FAILED.
			mdcUtil.addVcenterId(tradVMFSMountDatastoreMetadata.getVcguid().toString());
			logger.info("RescanAndMountTraditionalVMFSDSCallback : Passing Task to initScanAndMount : " + task.toString());
			logger.info("RescanAndMountTraditionalVMFSDSCallback : Passing Task to initScanAndMount : " + tradVMFSMountDatastoreMetadata);
			task = vcenterService.initTraditionalVmfsDSMount(task, tradVMFSMountDatastoreMetadata);
			// The null checks come first so that a null task or a missing code falls through to
			// COMPLETED instead of throwing.
			if (null != task && null != task.getErrorCode() && task.getErrorCode().equals("1906")) {
				taskResponse.setStatus(task.getTaskStatus());
				taskResponse.setErrorCode(task.getErrorCode());
				taskResponse.setErrorMessage(task.getErrorMessage());
				taskResponse.setPercentageComplete(task.getPercentageComplete());
			} 
			else {
				taskResponse.setStatus(Status.COMPLETED);
			}
			logger.info(" Returning task response from RescanAndMountTraditionalVMFSDSCallback : " + taskResponse.toString());
		} catch (Exception ex) {
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);
		}finally {
            // Runs on both success and failure so the thread's logging context does not carry this
            // task's ids into later work on the same thread.
            mdcUtil.clearVcenterId();        
            mdcUtil.clearContainerId();
        }
		return taskResponse;
	}

}
