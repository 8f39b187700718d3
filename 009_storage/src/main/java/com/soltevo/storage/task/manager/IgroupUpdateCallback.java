/*
 * Applies an initiator-group update carried in the task content. After binding the tenant, the
 * content is mapped to an update request, converted to the service model, and passed together with
 * the task itself to the igroup service. The status is then read back from the task: if the
 * service moved it off RUNNING, that status and its error message are copied into the response;
 * otherwise the update counts as COMPLETED.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.mapper.IgroupRequestMapper;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.IgroupUpdateRequest;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IgroupUpdateCallback implements DeliveryCallback {

	@Autowired
	private IgroupsService igroupsService;

	@Autowired
	private IgroupRequestMapper igroupRequestMapper;

	@Autowired
	AuthorizationUtil authUtil;

	private static final Logger logger = LogManager.getLogger(IgroupUpdateCallback.class);

	/**
	 * Built once per bean and reused by every call, whereas the other callbacks create a mapper
	 * for each task.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse response = new TaskResponse();

		logger.info("IgroupUpdate Started execution with task {}", task);
		try {
			if(task.getTenantId() != null) {
				logger.debug("IgroupUpdateCallback: tenantID: "+ task.getTenantId());
				authUtil.setTenantIDinThreadLocal(task.getTenantId());
			}

			Object content = task.getContent();
			IgroupUpdateRequest igroup = objectMapper.convertValue(content, IgroupUpdateRequest.class);

			// convertValue returns null for null content, which lands in the else branch as an
			// explicit FAILED with a fixed message.
			if(igroup != null) {
				logger.info("IgroupUpdateCallback printing igroup Request : {}", igroup);
				Igroup igroupContent = igroupRequestMapper.mapIgroupUpdateTask(igroup);
				igroupsService.modifyIgroupIntiator(task, igroupContent, igroup.getAllowDeleteWhileMapped());
				logger.debug("IgroupUpdateCallback :Completed modifyIgroupIntiator for igroup : {}", igroup.getName());
				// The task must already carry a status here; any status other than RUNNING is
				// taken as the service's verdict, for example FAILED together with its message.
				if (!task.getTaskStatus().equals(Status.RUNNING)){
					response.setStatus(task.getTaskStatus());
					response.setErrorMessage(task.getErrorMessage());
				} else {
					response.setStatus(Status.COMPLETED);
				}
			} else {
				logger.error("IgroupUpdateCallback : Invalid content");
				response.setStatus(Status.FAILED);
				response.setErrorMessage("update igroup task failed with: invalid update igroup content!");
			}
		}catch(Exception e) {
			logger.error("IgroupUpdateCallback : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}

		logger.info("IgroupUpdateCallback task status "+ response.getStatus());

		return response;
	}

}
