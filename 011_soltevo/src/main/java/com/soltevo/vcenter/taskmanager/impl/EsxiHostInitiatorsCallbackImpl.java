/*
 * Handles a task that asks for host initiators. It puts the task's tenant ID into a thread-local
 * when one is present and converts the content to GetEsxiHostInitiatorsMetadata. It then calls
 * VcenterService.getHostsInitiators with the target moref, vCenter GUID, SVM UUID and datastore
 * protocol. The HostInfoResponse becomes the response content with status COMPLETED. An exception
 * from conversion or lookup becomes a FAILED response carrying the localized message.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.GetEsxiHostInitiatorsMetadata;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vcenter.model.HostInfoResponse;
import com.soltevo.vcenter.service.VcenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("EsxiHostInitiatorsCallback")
public class EsxiHostInitiatorsCallbackImpl implements DeliveryCallback {
	private static final Logger logger = LoggerFactory.getLogger(EsxiHostInitiatorsCallbackImpl.class);
	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	AuthorizationUtil authUtil;

	@Autowired
	VcenterService vcenterService;

	@Override
	    public TaskResponse executeTask(Task task) throws Exception {

		// This log runs before the try, so a null task makes executeTask throw a
		// NullPointerException instead of returning a FAILED response.
		logger.info ( "EsxiHostInitiatorsCallbackImpl : Passing Task to getHostsInitiators : " + task.toString() );
		TaskResponse taskResponse = new TaskResponse();
		try {
			Object content = task.getContent();
			logger.info("EsxiHostInitiatorsCallbackImpl: tenantID: "+task.getTenantId());
			// The tenant must be set before the service call below. A null tenant ID leaves the
			// thread-local untouched by this method.
			if(task.getTenantId()!=null)
			{
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			GetEsxiHostInitiatorsMetadata metadata = objectMapper.convertValue(content, GetEsxiHostInitiatorsMetadata.class);
			HostInfoResponse response = vcenterService.getHostsInitiators(
					metadata.getTargetMoref(),
					metadata.getVCenterGuid(),
					metadata.getSvmUuid(),
					metadata.getDatastoreProtocol());
			// The service result is returned as-is as the response content.
			taskResponse.setContent(response);
			taskResponse.setStatus(Status.COMPLETED);

			logger.info ( " Returning task response from EsxiHostInitiatorsCallbackImpl : response:" + response);
			logger.info ( " Returning task response from EsxiHostInitiatorsCallbackImpl : " + taskResponse);
			return taskResponse;
		} catch (Exception ex) {
			logger.error ( "EsxiHostInitiatorsCallbackImpl: Failed, reason: " + ex.getLocalizedMessage(), ex);
			taskResponse.setErrorMessage(ex.getLocalizedMessage());
			taskResponse.setStatus(Status.FAILED);

			return taskResponse;
		}
	}
}
