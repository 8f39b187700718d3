/*
 * Handles a task-manager delivery that creates a storage unit. The task content is converted into
 * the task-side StorageUnit, mapped into the service model, created by StorageUnitManager, and
 * mapped back for the response. Collaborators arrive through constructor injection, with
 * qualifiers selecting the StorageUnitManagerImpl and StorageUnitTaskMapper beans. Tenant setting,
 * conversion and creation all run inside one try, so any failure becomes a FAILED response with
 * the exception message instead of propagating.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.service.StorageUnitManager;
import com.soltevo.storage.task.manager.mapper.StorageUnitTaskMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.StorageUnit;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class StorageUnitCreateCallback implements DeliveryCallback 
{

	private static final Logger logger = LogManager.getLogger(StorageUnitCreateCallback.class);
	
	final StorageUnitManager storageUnitManager;
	final StorageUnitTaskMapper storageUnitTaskMapper;
	final AuthorizationUtil authUtil;

	@Autowired
	public StorageUnitCreateCallback(AuthorizationUtil authUtil, @Qualifier("StorageUnitManagerImpl") StorageUnitManager storageUnitManager, @Qualifier("StorageUnitTaskMapper") StorageUnitTaskMapper storageUnitTaskMapper) 
	{
		this.authUtil = authUtil;
		this.storageUnitManager = storageUnitManager;
		this.storageUnitTaskMapper = storageUnitTaskMapper;
	}

	@Override
	public TaskResponse executeTask(Task task) throws Exception 
	{
		logger.info("StorageUnitCreateCallback: start");
		ObjectMapper objectMapper = new ObjectMapper();
		Object content = task.getContent();
		TaskResponse taskResponse = new TaskResponse();
		
		try 
		{
			if (task.getTenantId() != null) {
				logger.info("StorageUnitCreateCallback: tenantID: " + task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}
			
			// Jackson's convertValue returns null for null content, which the check below turns
			// into an explicit failure. Content of the wrong shape throws instead.
			StorageUnit storageUnitTask = objectMapper.convertValue(content, StorageUnit.class);
			
			if(storageUnitTask == null)
			{
				// The log line reports the tenant ID rather than the content, since the content is
				// null at this point.
				logger.error("StorageUnitCreateCallback: task conversion failure: " + task.getTenantId());
				throw new Exception("Task content conversion failure.");
			}
			
			logger.info("StorageUnitCreateCallback: StorageUnitTask: " + storageUnitTask);
			
			//Map Task Model to service Model
			com.soltevo.storage.service.model.StorageUnit storageUnit = storageUnitTaskMapper.toServiceModel(storageUnitTask);
			
			//Create StorageUnit
			com.soltevo.storage.service.model.StorageUnit storageUnitresponse = storageUnitManager.create(storageUnit);
			// Two StorageUnit classes are involved. The commons model travels in tasks, the
			// service model is what the manager accepts and returns, and the mapper converts in
			// both directions.
			StorageUnit response = storageUnitTaskMapper.toTaskModel(storageUnitresponse);
			
			logger.info("StorageUnitCreateCallback: StorageUnitTask: Response: " + response);
			
			//Set task response
			taskResponse.setContent(response);
			taskResponse.setStatus(Status.COMPLETED);
		} 
		catch (Exception e) 
		{
			logger.error("StorageUnitCreateCallback Failed with exception:" + e.getMessage());
			// getMessage can be null, so a FAILED response may carry a null error message.
			taskResponse.setErrorMessage(e.getMessage());
			taskResponse.setStatus(Status.FAILED);
		}
		
		logger.debug("StorageUnitCreateCallback: Task response: {}", taskResponse);
		logger.info("StorageUnitCreateCallback: end");
		return taskResponse;
	}
}
