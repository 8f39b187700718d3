/*
 * Turns incoming event and alarm requests into calls on the event and alarm detectors after
 * checking their identifiers. addEvents branches on the entity type, checks the UUIDs that type
 * needs, then picks one detector call by event type. addAlarm fills in a host GUID if needed, runs
 * the shared request validator and passes the alarm's raw enum values on. Invalid identifiers
 * raise InvalidRequestException with a message looked up by key.
 */
package com.soltevo.vasa.provider.vasa.provider.service.impl;

import com.soltevo.vasa.provider.MessagesLoadConfig;
import com.soltevo.vasa.provider.model.Alarm;
import com.soltevo.vasa.provider.model.EntityTypeEnumeration;
import com.soltevo.vasa.provider.model.EventConfigTypeEnumeration;
import com.soltevo.vasa.provider.util.Constants;
import com.soltevo.vasa.provider.util.VasaProviderErrorCodes;
import com.soltevo.vasa.provider.vasa.provider.service.VasaProviderService;
import com.soltevo.vasa.provider.vasa.provider.validator.VasaProviderRequestValidator;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidRequestException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.support.AlarmDetector;
import com.soltevo.vasa.vvol.support.EventDetector;
import com.soltevo.vasa.vvol.util.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VasaProviderServiceImpl implements VasaProviderService {
	
	@Autowired
	EventDetector eventDetector;
	
	@Autowired
	AlarmDetector alarmDetector;
	
	@Autowired
	VasaProviderRequestValidator validator;
	
	@Autowired
	MessagesLoadConfig messages;
		
	private static Logger logger = LoggerFactory.getLogger(VasaProviderServiceImpl.class);

	/**
	 * Returns "success" once a detector call is made. Returns "error" when the pair of entity type
	 * and event type has no handler, for example a protocol endpoint with UPDATE, or an entity
	 * type outside the four handled here. entityType must not be null, since equals is called on
	 * it; the same holds for eventType whenever a branch is entered. vcenterGuid is passed on
	 * unchecked.
	 */
	@Override
	public String addEvents(String storageArrayUuid, EntityTypeEnumeration entityType, EventConfigTypeEnumeration eventType, String containerUuid, String peUuid, String hostGuid, String vcenterGuid) throws InvalidRequestException, InvalidArgumentException, InvalidSessionException {
		
		String response = "error";

		logger.info("addEvents: vcenterGuid = " + vcenterGuid);
		logger.debug("VasaServiceProviderImpl: addEvents: entityType: " + entityType);
		logger.debug("VasaServiceProviderImpl: addEvents: eventType: " + eventType);
		
		// Container events need both a container UUID and an array UUID. The container is checked
		// first, so when both are bad the container message is the one reported. hostGuid is
		// passed through as given, without the placeholder substitution used below.
		if (entityType.equals(EntityTypeEnumeration.STORAGE_CONTAINER)) {
			// Input validation.
			if (!Utils.isReal(containerUuid)) {
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.container.uuid.not.valid"));

			}
			if (!Utils.isReal(storageArrayUuid)) {
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.array.uuid.not.valid"));
			}
			
			// The three event types map one to one onto the container create, update and delete
			// events; any other event type falls through with "error".
			if (eventType.equals(EventConfigTypeEnumeration.NEW)){
				eventDetector.createConfigStorageEventForNewContainer(containerUuid, storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.UPDATE)){
				eventDetector.createConfigStorageEventForUpdateContainer(containerUuid, storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.DELETE)){
				eventDetector.createConfigStorageEventForDeleteContainer(containerUuid, storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
		}
		else if (entityType.equals(EntityTypeEnumeration.PROTOCOL_ENDPOINT)) {
			// Input validation.
			if (!Utils.isReal(peUuid)) {
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.pe.uuid.not.valid"));

			}
			if (!Utils.isReal(storageArrayUuid)) {
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.array.uuid.not.valid"));
			}
			
			// Protocol endpoints have a single detector method, and the boolean selects NEW (true)
			// or DELETE (false), so UPDATE yields "error". hostGuid is not passed for this entity.
			if (eventType.equals(EventConfigTypeEnumeration.NEW)){
				eventDetector.createConfigProtocolEndpointEventForVvols(storageArrayUuid, peUuid, true, vcenterGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.DELETE)){
				eventDetector.createConfigProtocolEndpointEventForVvols(storageArrayUuid, peUuid, false, vcenterGuid);
				response = "success";
			}
		}
		
		else if (entityType.equals(EntityTypeEnumeration.STORAGE_ARRAY)) {
			// A null or not-real host GUID becomes Constants.INVALID_HOST_GUID before the array
			// UUID is checked. The null test comes first, so isReal is never reached with null.
			if (hostGuid == null || !Utils.isReal(hostGuid))
			{
				hostGuid = Constants.INVALID_HOST_GUID;
			}
			
			logger.debug("addEvents: hostGuid = " + hostGuid);
			
			if (!Utils.isReal(storageArrayUuid)) {
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.array.uuid.not.valid"));
			}
			
			if (eventType.equals(EventConfigTypeEnumeration.NEW)){
				eventDetector.createConfigStorageEventForNewStorageArray(storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.UPDATE)){
				eventDetector.createConfigStorageEventForUpdateStorageArray(storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.DELETE)){
				eventDetector.createConfigStorageEventForDeleteStorageArray(storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
		}
		
		else if (entityType.equals(EntityTypeEnumeration.STORAGE_PROCESSOR)) {
			// Same placeholder substitution and array check as the storage array branch, routed to
			// the processor event methods.
			if (hostGuid == null || !Utils.isReal(hostGuid))
			{
				hostGuid = Constants.INVALID_HOST_GUID;
			}
			
			logger.debug("addEvents: hostGuid = " + hostGuid);
			
			if (!Utils.isReal(storageArrayUuid)) {
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.array.uuid.not.valid"));
			}
			
			if (eventType.equals(EventConfigTypeEnumeration.NEW)){
				eventDetector.createConfigStorageEventForNewStorageProcessor(storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.UPDATE)){
				eventDetector.createConfigStorageEventForUpdateStorageProcessor(storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
			else if (eventType.equals(EventConfigTypeEnumeration.DELETE)){
				eventDetector.createConfigStorageEventForDeleteStorageProcessor(storageArrayUuid, vcenterGuid, hostGuid);
				response = "success";
			}
		}
		
		return response;
	}
	/**
	 * Validates the given alarm and hands it to the alarm detector.
	 * A missing or invalid host GUID is replaced by the invalid host GUID placeholder.
	 * 
	 * @param alarm - alarm to be created
	 * @return "success" once the alarm has been created
	 */
	@Override
	public String addAlarm(Alarm alarm) throws InvalidRequestException, InvalidSessionException {
		
		String response = "error";

		// The placeholder is written back into the caller's Alarm object before validation, so the
		// object is changed even when the validator then throws.
		if (alarm.getHostGuid() == null || !Utils.isReal(alarm.getHostGuid()))
		{
			alarm.setHostGuid(Constants.INVALID_HOST_GUID);
		}
		
		// Runs before getValue is called on the enum fields. It rejects null entity type, status
		// and alarm type, so any alarm reaching the detector has all three set.
		validator.validateAlarmRequest(alarm.getAlarmStatus(), alarm.getEntityType(), alarm.getEntityId(), alarm.getAlarmType());

		// Only the enums' values go to the detector, along with the vCenter GUID and message id,
		// which are not checked here.
		alarmDetector.createAlarm(alarm.getAlarmStatus().getValue(), alarm.getEntityType().getValue(), alarm.getEntityId(), alarm.getAlarmType().getValue(), alarm.getVcGuid(), alarm.getHostGuid(), alarm.getMessageId());
		response = "success";

		return response;

	}

}
