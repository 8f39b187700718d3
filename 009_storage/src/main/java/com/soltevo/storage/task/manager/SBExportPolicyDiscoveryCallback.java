/*
 * Runs export-policy discovery for one storage backend as a task-manager callback. The tenant id
 * from the task is bound to the thread when set. The task content is converted into a
 * StorageBackendDiscoveryRequest and handed to
 * StorageBackendsService.exportPolicyPopulateSBTaskResponse. Exceptions from these steps are
 * caught and reported as a FAILED response with their message, so executeTask returns normally in
 * those cases.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageBackendsService;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBExportPolicyDiscoveryCallback implements DeliveryCallback {
    
	@Autowired
    StorageBackendsService storageBackendsService;
	
	@Autowired
	AuthorizationUtil authUtil; 
	
    private static final Logger logger = LogManager.getLogger(SBExportPolicyDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        logger.info("SBExportPolicyDiscoveryCallback Start");
        final TaskResponse taskResponse = new TaskResponse();
        try {
        	
        	// When the tenant id is null, this method sets no tenant and discovery still proceeds.
        	if (null != task.getTenantId()) {
				// Set the tenant id
				logger.debug("SBExportPolicyDiscoveryCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
        	
        	// Jackson's convertValue maps the raw content onto the request type; a shape mismatch
        	// throws and is reported as FAILED.
        	final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
        			StorageBackendDiscoveryRequest.class);
            storageBackendsService.exportPolicyPopulateSBTaskResponse(storageDiscoveryRequest);
            // This is reached only when the service call returns without an exception.
            taskResponse.setStatus(Status.COMPLETED);
        }catch (Exception e) {
            taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        }
        logger.info("SBExportPolicyDiscoveryCallback End");
        return taskResponse;
    }
}
