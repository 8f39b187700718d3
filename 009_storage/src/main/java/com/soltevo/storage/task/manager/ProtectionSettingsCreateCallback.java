/*
 * Creates protection settings from a task and then announces the result. executeTask sets the
 * tenant on the thread, maps the task content to a ProtectionSettings request, has
 * ProtectionSettingsCallbackUtil create the settings, and publishes the returned settings through
 * StorageServiceTaskPublisher. The message goes out under the routing key from TaskManagerProperty
 * and carries the task's job and correlation IDs. The response starts as COMPLETED and becomes
 * FAILED if creation or publishing throws.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.protection.ProtectionSettings;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.ProtectionSettingsCallbackUtil;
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
public class ProtectionSettingsCreateCallback implements DeliveryCallback {

	private static final Logger logger = LogManager.getLogger(ProtectionSettingsCreateCallback.class);
	
		@Autowired
		ProtectionSettingsCallbackUtil protectionSettingsCallbackUtil;
		@Autowired
		private TaskManagerProperty taskManagerProperty;
		@Autowired
		StorageServiceTaskPublisher storageServicePublisher;
		@Autowired
		AuthorizationUtil authUtil;

	    @Override
	    public TaskResponse executeTask(Task task) throws Exception {
	        logger.debug("ProtectionSettingsCreateCallback subscription callback starts");
	        ObjectMapper objectMapper = new ObjectMapper();
	        final Object content = task.getContent();

	        TaskResponse taskResponse = new TaskResponse();
	        // Status is set up front; only the catch below can change it.
	        taskResponse.setStatus(Status.COMPLETED);
	        try {
	        	if (task.getTenantId() != null) {
                    logger.debug("ProtectionSettingsCreateCallback: tenantID: " + task.getTenantId());
                    authUtil.setTenantIDinThreadLocal(task.getTenantId());
                }
	            logger.info("Executing in ProtectionSettingsCreateCallback subscription callback");
	            ProtectionSettings protectionSettingsRequest = objectMapper.convertValue(content,ProtectionSettings.class);
	            ProtectionSettings protectionSettingsResponse=protectionSettingsCallbackUtil.createProtectionSettings(protectionSettingsRequest);
	            logger.info("ProtectionSettingsCreateCallback completed, proceeding for publishing to protection service");
	            
	            
	            //Protect_Cluster_Complete
	            try {
	                // A null response from the create call throws here, because toString is
	                // evaluated before logging, and is handled like a publish failure.
	                logger.debug("ProtectionSettingsCreateCallback protection settings model response: {}",protectionSettingsResponse.toString());
	                // The message label is fixed text and the routing key comes from
	                // configuration, so changing where completion is sent means changing that
	                // property.
	                storageServicePublisher.publish(task.getJobId(),task.getCorrelationId(), "Protect Cluster Complete",false, taskManagerProperty.getProtection_settings_create_complete_routing_key(), null,null, false,protectionSettingsResponse);
	               
	            } catch (Exception e) {
	                logger.error("ProtectionSettingsCreateCallback: publishMessageTaskManager: Failed", e);
	                // Rethrown so a publish failure reaches the outer catch and marks the task
	                // FAILED instead of leaving it COMPLETED.
	                throw e;
	            }
	            
	        } catch (Exception e) {
	        	// Failures from tenant setup, mapping, creation or publishing all end here, and
	        	// the response carries the exception message.
	        	logger.error("ProtectionSettingsCreateCallback Failed with exception:"+e.getMessage());
	        	taskResponse.setErrorMessage(e.getMessage());
	        	taskResponse.setStatus(Status.FAILED);
	        }
	        logger.debug("ProtectionSettingsCreateCallback subscription callback ends");
	        return taskResponse;
	    }
}
