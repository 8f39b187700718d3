/*
 * Checks an alarm request field by field and throws InvalidRequestException on the first bad one,
 * logging the failing key and value first. The entity type decides which id message applies, then
 * the alarm status and alarm type are checked against fixed sets. Nothing is returned on success.
 */
package com.soltevo.vasa.provider.vasa.provider.validator;

import com.soltevo.vasa.provider.MessagesLoadConfig;
import com.soltevo.vasa.provider.model.AlarmStatusEnumeration;
import com.soltevo.vasa.provider.model.AlarmTypeEnumeration;
import com.soltevo.vasa.provider.model.ETypeEnumeration;
import com.soltevo.vasa.provider.util.VasaProviderErrorCodes;
import com.soltevo.vasa.vvol.exceptions.InvalidRequestException;
import com.soltevo.vasa.vvol.util.Utils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VasaProviderRequestValidator {

	private static Logger logger = LogManager
			.getLogger(VasaProviderRequestValidator.class);
	@Autowired
	private MessagesLoadConfig messages;


	/**
	 * Only storage container, LUN and file system entities are accepted, each requiring a real
	 * entity id. Entity problems are reported before status or type problems.
	 */
	public void validateAlarmRequest(AlarmStatusEnumeration alarmStatus,
			ETypeEnumeration entityType, String entityId, AlarmTypeEnumeration alarmType) throws InvalidRequestException {

		// The enum constant is the receiver of equals, so a null entityType is not dereferenced;
		// it falls to the final else and is rejected as an invalid entity.
		if (ETypeEnumeration.STORAGECONTAINER.equals(entityType)) {
			if (!Utils.isReal(entityId)) {
				logger.error("vasa.container.uuid.not.valid "
						+ entityId);
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.container.uuid.not.valid"));
			}

		} else if (ETypeEnumeration.STORAGELUN.equals(entityType)) {
			if (!Utils.isReal(entityId)) {
				logger.error("vasa.lun.uuid.not.valid "
						+ entityId);
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.lun.uuid.not.valid"));
			}

		} else if (ETypeEnumeration.STORAGEFILESYSTEM.equals(entityType)) {
			if (!Utils.isReal(entityId)) {
				logger.error("vasa.pe.uuid.not.valid "
						+ entityId);
				throw new InvalidRequestException(
						VasaProviderErrorCodes.InvalidRequestException
								.errorCodeLevel(),
						messages.getMessage("vasa.pe.uuid.not.valid"));
			}

		} else {
			logger.error("vasa.entity.not.valid "
					+ entityType);
			throw new InvalidRequestException(
					VasaProviderErrorCodes.InvalidRequestException
							.errorCodeLevel(),
					messages.getMessage("vasa.entity.not.valid"));
		}

		// Accepts only RED, GREEN or YELLOW; null or any other status is rejected.
		if (!(AlarmStatusEnumeration.RED.equals(alarmStatus) || AlarmStatusEnumeration.GREEN
				.equals(alarmStatus)) && !(AlarmStatusEnumeration.YELLOW.equals(alarmStatus))){
			logger.error("vasa.alarm.status.not.valid "
					+ alarmStatus);
			throw new InvalidRequestException(
					VasaProviderErrorCodes.InvalidRequestException
							.errorCodeLevel(),
					messages.getMessage("vasa.alarm.status.not.valid"));
		}

		// Accepts only SPACECAPACITY or OBJECT; null or any other type is rejected.
		if (!(AlarmTypeEnumeration.SPACECAPACITY.equals(alarmType) || AlarmTypeEnumeration.OBJECT
				.equals(alarmType))) {
			logger.error("vasa.alarm.type.not.valid "
					+ alarmType);
			throw new InvalidRequestException(
					VasaProviderErrorCodes.InvalidRequestException
							.errorCodeLevel(),
					messages.getMessage("vasa.alarm.type.not.valid"));
		}
		// Reached only when all three checks pass.
		logger.info("Input valid values alarmType: "+ alarmType +" and alarmStatus: "+ alarmStatus +"and entityType:"+ entityType + " and entityId:"+ entityId);
	}

}
