/*
 * Runs consistency-group discovery for one storage backend when the task manager delivers a task.
 * The tenant id from the task is bound to the current thread if present. The task content is
 * converted into a StorageBackendDiscoveryRequest and passed to
 * StorageBackendsService.consistencyGroupsPopulateSBTaskResponse. An exception in any of these
 * steps becomes a FAILED response carrying its message rather than being thrown. The thread-local
 * map is emptied on every path before the response is returned.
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
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SBConsistencyGroupDiscoveryCallback implements DeliveryCallback {
	
	@Autowired
    StorageBackendsService storageBackendsService;
	
	@Autowired
	AuthorizationUtil authUtil;

    private static final Logger logger = LogManager.getLogger(SBConsistencyGroupDiscoveryCallback.class);

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper();
        
        final TaskResponse taskResponse = new TaskResponse();
        logger.info("SBConsistencyGroupDiscoveryCallback Start");
        try {
        	
        	// A null tenant id skips the binding, and the discovery still runs.
        	if (null != task.getTenantId()) 
			{	
				// Set the tenant id
				logger.debug("SBConsistencyGroupDiscoveryCallback: tenantID: " + task.getTenantId());
  				authUtil.setTenantIDinThreadLocal(task.getTenantId());
    		}
        	
        	// Jackson's convertValue maps the raw content, such as a map of fields, onto the
        	// request type; content that doesn't fit throws, and the catch reports FAILED.
        	final StorageBackendDiscoveryRequest storageDiscoveryRequest = objectMapper.convertValue(task.getContent(),
        			StorageBackendDiscoveryRequest.class);
        	storageBackendsService.consistencyGroupsPopulateSBTaskResponse(storageDiscoveryRequest);
        	// COMPLETED is set only after the service call returns without throwing.
        	taskResponse.setStatus(Status.COMPLETED);
        }catch (Exception e) {
        	taskResponse.setStatus(Status.FAILED);
            taskResponse.setErrorMessage(e.getLocalizedMessage());
        } finally {
			// Clearing threadlocalinfos
        	logger.debug("SBConsistencyGroupDiscoveryCallback : Clearing all the values set at thread level");
			// This runs on both the success and the failure path, so nothing this task put on the
			// thread remains after the call.
			ThreadLocalInfo.getThreadLocalMap().clear();
		}
        logger.info("SBConsistencyGroupDiscoveryCallback End, taskResponse = "+taskResponse.toString());
        return taskResponse;
    }
}
