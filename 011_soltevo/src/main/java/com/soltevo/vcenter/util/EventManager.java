/*
 * Builds storage-array configuration events (new, delete, update) for a vCenter and hands each to
 * the event task publisher under a job id. Each public method fills an Event with the storage
 * array UUID, entity type, config type and vCenter GUID, builds a metadata map, and publishes with
 * a freshly generated random UUID as the second key. The new-array path always creates a running,
 * auto-completing job through the job utility first. The delete path creates one only when no job
 * id is supplied, and the update path publishes with whatever job id it receives.
 */
package com.soltevo.vcenter.util;

import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.job.model.ResourceType;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;
import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.taskmanager.impl.EventTaskPublisher;

import java.net.URISyntaxException;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EventManager {
	
	@Autowired
	MessagesLoadConfig messages;
	
	@Autowired
	EventTaskPublisher eventTaskPublisher;
	
	@Autowired
	JobUtility jobUtility;

	private static final Logger logger = LoggerFactory.getLogger(EventManager.class);
	
	/**
	 * Publishes a NEW storage-array event under a job created here with the same fields createJob
	 * sets; the id assigned to the returned job becomes the publish key.
	 */
	public void createConfigEventForNewStorageArray(String svmUuid, String vCenterGuid) throws VcenterException {
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setEntityType(EntityTypeEnumeration.STORAGE_ARRAY);
			event.setEventConfigType(EventConfigTypeEnumeration.NEW);
			event.setVcGuid(vCenterGuid);

			// The metadata repeats the event's entity type and config type as their string values,
			// under the keys entityName and eventType.
			Map<String, Object> metadata = new HashMap<>();
			metadata.put("entityName", EntityTypeEnumeration.STORAGE_ARRAY.getValue());
			metadata.put("eventType", EventConfigTypeEnumeration.NEW.getValue());

			Job job = new Job();
			job.setName("Config Event for Storage Array");
			job.setJobType(JobType.ConfigureResources);
			job.setJobStatus(JobStatus.Running);
			job.setStartTime(OffsetDateTime.now());
			job.setPluginCode(PluginCode.VIRTUALIZATION);
			job.setResourceType(ResourceType.Host);
			job.setDescription("Job for Create Event");
			job.setJobAutoComplete(true);

			Job jobResponse = null;
			// If JobCreate returns null, the getId call below throws, and the catch block turns
			// that into the same VcenterException as any other failure.
			jobResponse = jobUtility.JobCreate(job);
			logger.info("EventManager: createConfigEventForNewStorageArray: Job for create event for storage array: "
					+ jobResponse);

			// The first argument is the job id; the second is a new random UUID on every call, so
			// each published event gets its own value there.
			eventTaskPublisher.publish(jobResponse.getId().toString(), UUID.randomUUID().toString(), metadata, event);
		} catch (Exception e) {
			// Every exception, including null dereferences, becomes a VcenterException with the
			// InvalidRequestException level and the message key storage.array.event.error; the
			// original cause appears only in this log entry.
			logger.error("Exception in createConfigEventForNewStorageArray", e);
			throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
					messages.getMessage("storage.array.event.error"));
		}

	}
	
	/**
	 * Creates a running, auto-completing job and returns the copy from the job utility; a
	 * URISyntaxException here reaches the caller's catch block and is wrapped there.
	 */
	private Job createJob() throws URISyntaxException {
		Job job = new Job();
		job.setName("Config Event for Storage Array");
		job.setJobType(JobType.ConfigureResources);
		job.setJobStatus(JobStatus.Running);
		job.setStartTime(OffsetDateTime.now());
		job.setPluginCode(PluginCode.VIRTUALIZATION);
		job.setResourceType(ResourceType.Host);
		job.setDescription("Job for Create Event");
		job.setJobAutoComplete(true);
		
		return jobUtility.JobCreate(job);
	}
	
	/**
	 * Publishes a DELETE event; jobId is optional, and a null value causes a new job to be created
	 * for the publish.
	 */
	public void createConfigEventForDeleteStorageArray(String svmUuid, String vCenterGuid, String jobId) throws VcenterException {
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setEntityType(EntityTypeEnumeration.STORAGE_ARRAY);
			event.setEventConfigType(EventConfigTypeEnumeration.DELETE);
			event.setVcGuid(vCenterGuid);
			
			Map<String, Object> metadata = new HashMap<>();
			metadata.put("entityName", EntityTypeEnumeration.STORAGE_ARRAY.getValue());
			metadata.put("eventType", EventConfigTypeEnumeration.DELETE.getValue());

			// Only null triggers job creation; an empty string is passed to the publisher
			// unchanged.
			if( jobId == null ) {
				logger.debug("Delete config event for Storage array got null job id, creating new.");
				Job job = createJob();
				jobId = job.getId().toString();
			}
			eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);
			
		} catch (Exception e) {
			logger.error("Exception in createConfigEventForDeleteStorageArray", e);
			throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
					messages.getMessage("storage.array.event.error"));
		}	
	}
	
	/**
	 * Publishes an UPDATE event with jobId passed straight to the publisher, with no null check
	 * and no job creation.
	 */
	public void createConfigEventForUpdateStorageArray(String svmUuid, String vCenterGuid, String jobId) throws VcenterException {
		
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setEntityType(EntityTypeEnumeration.STORAGE_ARRAY);
			event.setEventConfigType(EventConfigTypeEnumeration.UPDATE);
			event.setVcGuid(vCenterGuid);
			
			Map<String, Object> metadata = new HashMap<>();
			metadata.put("entityName", EntityTypeEnumeration.STORAGE_ARRAY.getValue());
			metadata.put("eventType", EventConfigTypeEnumeration.UPDATE.getValue());

			eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);
			
		} catch (Exception e) {
			logger.error("Exception in createConfigEventForUpdateStorageArray", e);
			throw new VcenterException(VcenterErrorCodes.InvalidRequestException.errorCodeLevel(),
					messages.getMessage("storage.array.event.error"));
		}	
	}

}
