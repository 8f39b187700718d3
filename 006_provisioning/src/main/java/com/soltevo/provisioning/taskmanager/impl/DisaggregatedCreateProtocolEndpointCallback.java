/*
 * Handles the result of creating a protocol endpoint in the disaggregated flow. The returned LUNs
 * are saved against the job's resource, and then the pre-mount datastore request stored in the job
 * data is read back and a mount-datastore task is published. Saving comes before the mount task is
 * published. On any failure the response is FAILED and the protocol-endpoint LUN and igroup are
 * cleaned up through the pre-mount service.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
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
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class DisaggregatedCreateProtocolEndpointCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(DisaggregatedCreateProtocolEndpointCallback.class);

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
	public TaskResponse executeTask(final Task task) throws Exception {
		final TaskResponse response = new TaskResponse();
		// Applied on every call, so both the task content and the stored preMountDS map convert
		// even when they carry extra fields.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		logger.info("Disaggregated Protocol Endpoint Callback task Started ");
		Job job = null;
		try {
			final Object content = task.getContent();
			final ProtocolEndpointLun protocolEndpoint = objectMapper.convertValue(content, ProtocolEndpointLun.class);
			// A missing metadata map or a missing vcguid throws, so the task ends in the catch
			// block as FAILED and the cleanup runs.
			if(null == task.getMetadata() || null == task.getMetadata().get("vcguid")) {
				logger.error("Vcguid not found in job : "+task);
				throw new ProvisioningException("Vcguid not found in job");
				
			}
			// The vcguid must be a String; any other type throws ClassCastException, which is
			// caught as FAILED.
			String vcguid = (String) task.getMetadata().get("vcguid");
			if (null != protocolEndpoint) {
				logger.info(" create PE response : " + protocolEndpoint);
				if (task.getJobId() != null && protocolEndpoint.getLuns() != null) {
					// The job id must be numeric; for example "42" gives 42, while "abc" throws
					// NumberFormatException and ends as FAILED with cleanup.
					job = jobUtil.getJob(Long.valueOf(task.getJobId()),false);
					final List<Lun> lunList = protocolEndpoint.getLuns();
					DissaggregatedProtocolEndpoint.saveProtcolEndpoint(vcguid,task.getJobId(),lunList,job.getResourceId());
					final Map<String, Object> jobDataMap = jobUtil.getJobData(job);
					// The job data must hold the pre-mount request under the key preMountDS, as a
					// map that converts to PreMountCreateDS.
					final Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
					final PreMountCreateDS preMountDS = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);
					logger.info("PreMount object in Disaggregated callback: " + preMountDS);
					preMountService.publishMountDatastoreTask(preMountDS,
							task.getJobId());
					response.setStatus(Status.COMPLETED);
				}
			}
			else {
				logger.error("Protocol Endpoint is null ");
				response.setErrorMessage("Create Protocol Endpoint failed");
				response.setStatus(Status.FAILED);
			}
		} catch (Exception e) {
			logger.error("Save ProtocolEndpoint : Failed callback execution: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
			// Cleanup runs after the response is marked FAILED; if it throws, that exception
			// leaves executeTask and the response is not returned.
			preMountService.deletePELunAndIgroup(task);
		}
		logger.info("Create ProtocolEndpoint task status " + response.getStatus());

		return response;
	}
}
