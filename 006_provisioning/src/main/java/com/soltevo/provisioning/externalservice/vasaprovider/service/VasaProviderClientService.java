/*
 * Builds VASA provider configuration events for storage containers and protocol endpoints and
 * hands each to EventTaskPublisher under the caller's job id, with a fresh random UUID as the
 * second argument. Each event carries the SVM uuid as its storage array uuid, the vCenter guid, an
 * entity type and a NEW, UPDATE or DELETE config type. A metadata map repeats the entity and event
 * types as their string values under "entityName" and "eventType". Any failure while building or
 * publishing is logged and rethrown as java.security.ProviderException wrapping the cause.
 */
package com.soltevo.provisioning.externalservice.vasaprovider.service;

import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.provisioning.taskmanager.impl.EventTaskPublisher;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;

import java.security.ProviderException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VasaProviderClientService {
	
	/**
	 * Every event built here is handed to this publisher, along with a job id and a metadata map.
	 */
	@Autowired
	EventTaskPublisher eventTaskPublisher;
	
	private static final Logger  logger = LoggerFactory.getLogger(VasaProviderClientService.class);
	
	public FlexVolume getFlexVolBeanById(String id){
		return null;
	}
	
	/**
	 * Publishes a NEW event for a storage container. The event type set on the event and the one
	 * in metadata must stay in step when either is edited.
	 */
	public void createConfigStorageEventForNewContainer(String svmUuid, String containerUuid, String vCenterGuid, String jobId) throws Exception {
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setContainerUuid(containerUuid);
			event.setEntityType(EntityTypeEnumeration.STORAGE_CONTAINER);
			event.setEventConfigType(EventConfigTypeEnumeration.NEW);
			event.setVcGuid(vCenterGuid);
			
			// The metadata holds the enum string values rather than the enum constants, under the
			// keys "entityName" and "eventType".
			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("entityName", EntityTypeEnumeration.STORAGE_CONTAINER.getValue());
			metadata.put("eventType", EventConfigTypeEnumeration.NEW.getValue());
			
			// A new random UUID is generated on each call, so repeated calls for the same
			// container publish separate entries.
			eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);
			
			logger.info("Triggered createConfigStorageEventForNewContainer for : " + containerUuid);
		} catch(Exception e) {
			logger.error("createConfigStorageEventForNewContainer: Exception Occurred: ",e);
			// ProviderException is unchecked, so this is the only exception that leaves the method
			// despite the broader throws clause. The original exception stays attached as the
			// cause.
			throw new ProviderException("Exception occurred at createConfigStorageEventForNewContainer: ",e);
		}
	}
	
	/**
	 * Same flow as the creation event, but with config type UPDATE in both the event and the
	 * metadata.
	 */
	public void createConfigStorageEventForUpdateContainer(String svmUuid, String containerUuid, String vCenterGuid, String jobId) throws Exception {
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setContainerUuid(containerUuid);
			event.setEntityType(EntityTypeEnumeration.STORAGE_CONTAINER);
			event.setEventConfigType(EventConfigTypeEnumeration.UPDATE);
			event.setVcGuid(vCenterGuid);
			
			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("entityName", EntityTypeEnumeration.STORAGE_CONTAINER.getValue());
			metadata.put("eventType", EventConfigTypeEnumeration.UPDATE.getValue());
			
			eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);
			
			logger.info("Triggered createConfigStorageEventForUpdateContainer for : " + containerUuid);
		} catch(Exception e) {
			logger.error("createConfigStorageEventForUpdateContainer: Exception Occurred: ",e);
			throw new ProviderException("Exception occurred at createConfigStorageEventForUpdateContainer: ",e);
		}
	}
	
	/**
	 * Same flow as the creation event, but with config type DELETE in both the event and the
	 * metadata.
	 */
	public void createConfigStorageEventForDeleteContainer(String svmUuid, String containerUuid, String vCenterGuid, String jobId) throws Exception {
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setContainerUuid(containerUuid);
			event.setEntityType(EntityTypeEnumeration.STORAGE_CONTAINER);
			event.setEventConfigType(EventConfigTypeEnumeration.DELETE);
			event.setVcGuid(vCenterGuid);
			
			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("entityName", EntityTypeEnumeration.STORAGE_CONTAINER.getValue());
			metadata.put("eventType", EventConfigTypeEnumeration.DELETE.getValue());
			
			eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);
			
			logger.info("Triggered createConfigStorageEventForDeleteContainer for : " + containerUuid);
		} catch(Exception e) {
			logger.error("createConfigStorageEventForDeleteContainer: Exception Occurred: ",e);
			throw new ProviderException("Exception occurred at createConfigStorageEventForDeleteContainer: ",e);
		}
	}
	
	/**
	 * The event carries peUuid and no container uuid. isNew picks NEW when true and DELETE when
	 * false, and the config type is set only inside the chosen branch. Only the deletion path
	 * writes the info log line.
	 */
	public void createConfigStorageEventForProtocolEndPoint(String svmUuid, String peUuid, String vCenterGuid,
			boolean isNew, String jobId) throws Exception {
		try {
			Event event = new Event();
			event.setStorageArrayUuid(svmUuid);
			event.setEntityType(EntityTypeEnumeration.PROTOCOL_ENDPOINT);
			event.setPeUuid(peUuid);
			event.setVcGuid(vCenterGuid);

			Map<String, Object> metadata = new HashMap<String, Object>();
			metadata.put("entityName", EntityTypeEnumeration.PROTOCOL_ENDPOINT.getValue());

			if (isNew) {// On PE Creation
				event.setEventConfigType(EventConfigTypeEnumeration.NEW);
				metadata.put("eventType", EventConfigTypeEnumeration.NEW.getValue());
				eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);
			} else {// On PE Deletion
				event.setEventConfigType(EventConfigTypeEnumeration.DELETE);
				metadata.put("eventType", EventConfigTypeEnumeration.DELETE.getValue());
				eventTaskPublisher.publish(jobId, UUID.randomUUID().toString(), metadata, event);

				logger.info("Triggered createConfigStorageEventForProtocolEndPoint for : " + peUuid);
			}

		} catch (Exception e) {
			logger.error("createConfigStorageEventForProtocolEndPoint: Exception Occurred: ", e);
			throw new ProviderException("Exception occurred at createConfigStorageEventForProtocolEndPoint: ", e);
		}
	}
}
