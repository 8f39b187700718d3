/*
 * Starts the pre-mount flow for a traditional VMFS datastore from a task whose content is a
 * PreMountDatastoreTaskContent. The content's vCenter GUID is stored in the thread-local map and
 * set as the task's tenant ID. The content is then mapped to a Datastore by DatastoreTaskMappers,
 * and the pre-mount service receives the datastore with the task. Null content yields a FAILED
 * response with a fixed message; any exception yields FAILED with its message.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.taskmanager.mapper.DatastoreTaskMappers;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.task.model.PreMountDatastoreTaskContent;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class PreMountTradDSCallback implements DeliveryCallback {
	private static final Logger logger = LogManager.getLogger(PreMountTradDSCallback.class);
	@Lazy
	@Qualifier("preMountServiceImpl")
	@Autowired
	private PreMountService preMountService;

	private final ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private DatastoreTaskMappers datastoreMapper;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		// Ignoring unknown properties lets the content carry fields that
		// PreMountDatastoreTaskContent lacks without failing the conversion.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// Log lines from this class use the name PreMountTradVmfsDSCallback, so search for that
		// when tracing it.
		logger.info("PreMountTradVmfsDSCallback Started execution");
		try {
			Object content = task.getContent();
			PreMountDatastoreTaskContent preMountDSTaskContent = objectMapper.convertValue(content, PreMountDatastoreTaskContent.class);
			if (preMountDSTaskContent != null) {
				ThreadLocalInfo.getThreadLocalMap().put("vcGUID", preMountDSTaskContent.getVcguid());
				logger.debug("PreMountTradVmfsDSCallback printing ds Request : " + preMountDSTaskContent);
				// The tenant ID is set before mapping and before the service call, so the task
				// handed to preMountVMFSDSTask already carries the vCenter GUID.
				task.setTenantId(preMountDSTaskContent.getVcguid());
				final Datastore datastore = datastoreMapper.mapPreMountContentToDatastore(preMountDSTaskContent);
				preMountService.preMountVMFSDSTask(datastore, task);
				logger.debug("PreMountTradVmfsDSCallback :Completed publishing create igroup request to storage service for container : {}", preMountDSTaskContent.getDsName());
				response.setStatus(Status.COMPLETED);				
			}
			else {
				logger.error("PreMountTradVmfsDSCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("pre mount DS task failed with: invalid pre mount ds content!");
			}
		}catch(Exception e) {
			logger.error("PreMountTradVmfsDSCallback : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("PreMountTradVmfsDSCallback task status " + response.getStatus());
		return response;
	}
}
