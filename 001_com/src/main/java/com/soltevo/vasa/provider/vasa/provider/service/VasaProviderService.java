/*
 * Declares the two operations the provider service offers: recording a configuration event for a
 * storage entity, and recording an alarm. Both return a status string and declare request,
 * argument or session exceptions for rejected calls.
 */
package com.soltevo.vasa.provider.vasa.provider.service;

import com.soltevo.vasa.provider.model.Alarm;
import com.soltevo.vasa.provider.model.EntityTypeEnumeration;
import com.soltevo.vasa.provider.model.EventConfigTypeEnumeration;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidRequestException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;

public interface VasaProviderService {

	public String addEvents(String storageArrayUuid, EntityTypeEnumeration entityType, EventConfigTypeEnumeration eventType, String containerUuid, String peUuid, String hostGuid, String vcenterGuid) throws InvalidRequestException, InvalidArgumentException, InvalidSessionException;
	
	public String addAlarm(Alarm alarm) throws InvalidRequestException, InvalidSessionException;

}
