/*
 * Runs one task that mounts a traditional VMFS datastore on a single host. It logs entry, converts
 * the delivered content to TraditionalVMFSMetadata, and adds the metadata's vcguid to the logging
 * context. It then calls VcenterService.mountTradVmfsDsForIndividualHost with the task's job,
 * task, name and correlation ids. The returned response is logged by status and passed back
 * unchanged. Exceptions raised in the try become a FAILED response with the exception's localized
 * message, and the logging ids are cleared on every exit.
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

@Component("RescanAndMountTradVMFSDSOnIndividualHostCallback")
public class RescanAndMountTradVMFSDSOnIndividualHostCallback implements
		DeliveryCallback {
	private static final Logger logger = LoggerFactory
			.getLogger(RescanAndMountTradVMFSDSOnIndividualHostCallback.class);
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	VcenterService vcenterService;

	@Autowired
	MDCUtil mdcUtil;

	public com.soltevo.taskmanager.contract.model.TaskResponse executeTask(
			com.soltevo.taskmanager.contract.model.Task task) throws Exception {
		logger.info("Inside RescanAndMountTradVMFSDSOnIndividualHostCallback");
		try {
			Object content = task.getContent();
			TraditionalVMFSMetadata mountDatastoreMetadata = objectMapper
					.convertValue(content, TraditionalVMFSMetadata.class);
			// Unlike the NFS metadata, this type exposes its vCenter id as getVcguid. A null value
			// throws here and is reported through the catch block as FAILED.
			mdcUtil.addVcenterId(mountDatastoreMetadata.getVcguid().toString());
			com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = vcenterService
					.mountTradVmfsDsForIndividualHost(task.getJobId(),
							task.getTaskId(), task.getName(),
							task.getCorrelationId(), mountDatastoreMetadata);
			if (taskResponse.getStatus() ==
					com.soltevo.taskmanager.contract.model.Status.FAILED) {
				logger.error(
						"Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}",
						task.getJobId(), task.getTaskId(),
						taskResponse.getStatus(),
						taskResponse.getErrorMessage());
			} else {
				logger.info("Job Id: {}, Task Id: {}, Task Status: {}",
						task.getJobId(), task.getTaskId(),
						taskResponse.getStatus());
			}
			return taskResponse;
		} catch (Exception ex) {
			// This first log line keeps the stack trace; the second records the same failure in
			// the job/task format used for normal outcomes.
			logger.error(
					"RescanAndMountTradVMFSDSOnIndividualHostCallback: failed with message: "
							+ ex.getLocalizedMessage(), ex);
			com.soltevo.taskmanager.contract.model.TaskResponse taskResponse = new com.soltevo.taskmanager.contract.model.TaskResponse();
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse
					.setStatus(com.soltevo.taskmanager.contract.model.Status.FAILED);
			logger.error(
					"Job Id: {}, Task Id: {}, Task Status: {}, ErrorMessage: {}",
					task.getJobId(), task.getTaskId(),
					taskResponse.getStatus(), taskResponse.getErrorMessage());
			return taskResponse;
		} finally {
			mdcUtil.clearVcenterId();
			mdcUtil.clearContainerId();
		}
	}
}
