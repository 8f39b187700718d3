/*
 * Task-manager callback that stores the protocol-endpoint LUNs reported back by a create-PE task.
 * executeTask converts the content to a ProtocolEndpointLun and requires a vcguid in the task
 * metadata. When the task has a job id and LUNs, it saves them through the disaggregated
 * protocol-endpoint service against the content's datastore UUID or, if that is null, the job's
 * resource id. Any exception marks the response FAILED and calls
 * PreMountService.deletePELunAndIgroup with the task.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.service.impl.DisaggregatedProtocolEndpointVVolServiceImpl;
import com.soltevo.taskmanager.client.TaskPublisher;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CreateProtocolEndpointVVolCallback implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(CreateProtocolEndpointVVolCallback.class);

	@Autowired
	JobUtility jobUtil;

	private ObjectMapper objectMapper = new ObjectMapper();

	@Autowired
	private DisaggregatedProtocolEndpointVVolServiceImpl DissaggregatedProtocolEndpoint;

	@Autowired
	@Qualifier("DeleteNestedIgroupTaskPublisher")
	private TaskPublisher deleteNestedIgroupTaskPublisher;

	@Autowired
	@Qualifier("DeleteLunTaskPublisher")
	private TaskPublisher DeleteLunTaskPublisher;

	@Autowired
	private PreMountService preMountService;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse response = new TaskResponse();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		logger.info("Disaggregated Protocol Endpoint Callback task Started ");

		try {

			Object content = task.getContent();
			ProtocolEndpointLun protocolEndpoint = null;

			// Convert the task content to a ProtocolEndpointLun object
			protocolEndpoint = objectMapper.convertValue(content, ProtocolEndpointLun.class);

			// The vcguid check comes after conversion, and its ProvisioningException is caught
			// below like any other error, so it also leads to the deletion call in the catch
			// block.
			if (null == task.getMetadata() || null == task.getMetadata().get("vcguid")) {
				logger.error("Vcguid not found in job : " + task);
				throw new ProvisioningException("Vcguid not found in job");
			}
			String vcguid = (String) task.getMetadata().get("vcguid");

			if (null != protocolEndpoint) {
				logger.info(" create PE response : " + protocolEndpoint);

				// When the job id or the LUN list is null, nothing is saved and this method sets
				// no status on the response.
				if (task.getJobId() != null && protocolEndpoint.getLuns() != null) {
					// The job is loaded even when the content has a datastore UUID, although only
					// its resource id is used; a non-numeric job id throws here and leads to the
					// catch block.
					Job job = jobUtil.getJob(Long.valueOf(task.getJobId()), false);
					List<Lun> lunList = protocolEndpoint.getLuns();
					if (protocolEndpoint.getDatastoreUuid() != null) {
						DissaggregatedProtocolEndpoint.saveProtcolEndpoint(vcguid, task.getJobId(), lunList,
								protocolEndpoint.getDatastoreUuid());
					} else {

						DissaggregatedProtocolEndpoint.saveProtcolEndpoint(vcguid, task.getJobId(), lunList,
								job.getResourceId());

					}
					response.setStatus(Status.COMPLETED);
				}
			} else {
				logger.error("Protocol Endpoint is null ");
				response.setErrorMessage("Create Protocol Endpoint failed");
				response.setStatus(Status.FAILED);
			}
		} catch (Exception e) {
			logger.error("Save ProtocolEndpoint : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			// The deletion call that follows runs inside the catch block, so an exception it
			// throws propagates out of executeTask instead of returning this response.
			response.setStatus(Status.FAILED);

			// Rollback created PE lun and igroups on failure
			preMountService.deletePELunAndIgroup(task);
		}
		logger.info("Create ProtocolEndpoint task status " + response.getStatus());

		return response;
	}

}
