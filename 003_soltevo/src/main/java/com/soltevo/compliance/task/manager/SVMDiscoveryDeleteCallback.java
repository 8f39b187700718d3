/*
 * Handles a storage-VM delete task by converting its content to a StorageDeleteRecordTask.
 * callBack then runs first. If the SVM has no containers, it publishes a mapping-delete task.
 * Otherwise it persists a RED state alarm for each container. createSvmDeleteEvent then scans the
 * vCenter storage mappings and, for each vCenter that lists the deleted SVM, creates a child job
 * and publishes a storage-array DELETE event. callBack swallows its own errors, but a publish
 * failure in createSvmDeleteEvent is rethrown and makes the response FAILED.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.externalservice.vcenter.VcenterFeignClient;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;
import com.soltevo.vasa.provider.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterSvms;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SVMDiscoveryDeleteCallback implements DeliveryCallback {
	private static Logger logger = LogManager.getLogger(SVMDiscoveryDeleteCallback.class);

	@Autowired
	private TaskManagerProperty property;

	@Autowired
	private CreateAlarmPublisher createAlarmPublisher;
	
	@Autowired
	SVMMappingDeleteTaskPublisher sVMMappingDeleteTaskPublisher;
	
	@Autowired
	VcenterFeignClient vcenterFeignClient;
	
	@Autowired
	JobUtility jobUtility;

	@Autowired
	ContainersService containersService;
	
	@Autowired
	private AlarmsService alarmsService;
	
	private ObjectMapper objectMapper = new ObjectMapper();

	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("SVMDeleteCallBack Started execution");
		try {
			Object content = task.getContent();
			logger.info("SVMDeleteCallBack content" + content.toString());
			// A missing or unconvertible content throws and is reported as FAILED by the catch
			// below.
			StorageDeleteRecordTask completeTask = objectMapper.convertValue(content, StorageDeleteRecordTask.class);
			if (null != completeTask) {
				// callBack logs and absorbs its own exceptions, so the event step below still runs
				// even when alarm or mapping-delete handling failed.
				callBack(completeTask, task.getJobId());
				// Runs after callBack, so a FAILED status from this step means the alarms or
				// mapping-delete task may already have been produced.
				createSvmDeleteEvent(completeTask,task);
				response.setStatus(Status.COMPLETED);
			}
		} catch (Exception e) {
			logger.error("SVMDeleteCallBack : Invalid content:", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("SVMDeleteCallBack task status " + response.getStatus());
		return response;
	}

	private void createSvmDeleteEvent(StorageDeleteRecordTask completeTask, Task task) throws Exception {
		AllVcenterStorageArrayAssociationResponse response = vcenterFeignClient.getVcenterStorageMappings();
		Exception publishFailure = null;
		// A null or empty mapping list publishes no events and is not treated as an error.
		if (response!=null && response.getRecords()!=null && response.getRecords().size()>0){
			for (VcenterStorageArrayAssociationResponse mapping :  response.getRecords()) {
				for (VcenterSvms vcSvm : mapping.getStorageArrays()){
					if(completeTask.getUuid().equals(vcSvm.getOntapSvmUuid())){
						Job createJobRequest= new Job();
						createJobRequest.setJobType(JobType.Discovery);
						createJobRequest.setJobStatus(JobStatus.Running);
						createJobRequest.setName("Alarm generation job");
						createJobRequest.setJobAutoComplete(true);
						createJobRequest.setCorrelationId(task.getCorrelationId());
						// The parent job id must parse as a long; a non-numeric jobId throws
						// NumberFormatException and the task ends FAILED.
						createJobRequest.setParentJobId(Long.parseLong(task.getJobId()));
						// The child job is created before publishing, so it exists even when the
						// publish below fails; auto-complete is requested for it.
						Job jobResponse = jobUtility.JobCreate(createJobRequest);
						Event deleteEvent = new Event();
						deleteEvent.setVcGuid(mapping.getVcguid());
						deleteEvent.setEventConfigType(EventConfigTypeEnumeration.DELETE);
						deleteEvent.setEntityType(EntityTypeEnumeration.STORAGE_ARRAY);
						deleteEvent.setStorageArrayUuid(completeTask.getUuid());
						try {
							createAlarmPublisher.publish(jobResponse.getId().toString(), 
									task.getCorrelationId(), "Delete event generation task for the storage UUID " + completeTask.getUuid(), false,
									property.getAddevents_data_routing_key(), null, null, null,deleteEvent);
							// Both breaks leave only the inner array loop, so each vCenter mapping
							// gets at most one event and the remaining mappings are still tried.
							// With three matching mappings where the second publish fails, events
							// go out for the first and third, and the second's exception is thrown
							// afterwards.
							break;
						} catch (Exception ex) {
							logger.error("Exception occured while publishing delete event task  ", ex);
							publishFailure = ex;
							break;
						}
					}
				}
			}
		}
		// Only the last recorded failure is rethrown, after every mapping has been attempted.
		if (publishFailure != null) {
			throw publishFailure;
		}
	}

	private List<Container> fetchAllContainersForSVM(StorageDeleteRecordTask completeTask) throws Exception { 
		try {
			// The lookup is keyed on getUuid(), the same id used for the alarms and the event.
			List<Container> containers = containersService.getContainersFromSVMs(completeTask.getUuid());
			logger.info("SVMDeleteCallBack : records fetched: "+containers.size());
			if (containers.isEmpty()) {
                logger.debug("SVMDeleteCallBack compliance No datastore is available for svm.uuid: {}",
                    completeTask.getSvmUuid());
            }
			return containers;
		} catch (Exception e) {
			logger.error("SVMDeleteCallBack: exception while getting the containers: {}",e.getMessage(),e);
			// Rethrown after logging, so callBack's outer catch decides what happens next.
			throw e;
		}
	}

	public void callBack(StorageDeleteRecordTask completeTask, String jobId) {
		logger.debug("SVMDeleteCallBack compliance callback starts");

		try {
			List<Container> containers = fetchAllContainersForSVM(completeTask);
			// With no containers there is nowhere to raise alarms. The whole delete record is
			// forwarded instead as the task content, with no correlation id or metadata, and the
			// method returns early.
			if (null == containers || 0 == containers.size()) {
				sVMMappingDeleteTaskPublisher.publish(jobId, null, null, completeTask);
				logger.info("SVMDeleteCallBack No container present for svmUuid: "+completeTask.getUuid());
				logger.info("SVMDeleteCallBack Continue to next svm uuid");
				return;
			}
			for (Container container : containers) {
				logger.debug("SVMDeleteCallBack svm.uuid:"+completeTask.getUuid() + ",vcenterGuid "+ container.getVcguid() +" ,containerUUid " + container.getUuid());
				try {
					// Each container gets its own RED alarm; a failure for one is logged and the
					// loop carries on with the next.
					alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE, completeTask.getUuid(),
							EntityTypeEnum.SVM, container, "SVM is deleted: ");
				} catch (Exception e) {
					logger.error("Exception occurred in SVMDeleteCallBack for container "+container.getUuid(), e);
					logger.error("Continue SVMDeleteCallBack to next conatiner");
				}
			}	

		} catch (Exception e) {
			logger.error("SVMDeleteCallBack method error svm.uuid "+completeTask.getSvmUuid(), e);
		}
		logger.debug("SVMDeleteCallBack compliance callback ends");
	}

}
