/*
 * Builds storage alarm records from caller-supplied status, entity and type strings, stamps them
 * with the current time, and passes them to the session manager for a given vCenter and host. The
 * same manager is queried for alarms after a given id, so it alone holds the alarm list; this
 * class keeps no state of its own.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.vvol.data.StorageAlarmBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.LostAlarmException;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("alarmDetector")
@Scope("singleton")
@Lazy(value=true)
public class AlarmDetector {

	private static Logger logger = LogManager.getLogger( AlarmDetector.class);
	/**
	 * Spring injects this manager into the one lazily created instance, so every caller shares it.
	 */
	@Autowired
	VasaSessionManager vasaSessionManager;
	
	public void createAlarm(String alarmStatus, String entityType, String entityId, String alarmType, String vCenterGuid, String hostGuid, String message) throws InvalidSessionException{
	
		StorageAlarmBean alarm = createStorageAlarmBean(alarmStatus, entityType, entityId, alarmType, message);
		addAlarm(alarm, vCenterGuid, hostGuid, null);
	}
	
	private StorageAlarmBean createStorageAlarmBean(String alarmStatus, String entityType, String entityId, String alarmType, String message){
		
		StorageAlarmBean alarm = new StorageAlarmBean();
		alarm.setAlarmType(alarmType);
		alarm.setStatus(alarmStatus);
		// The timestamp is taken when the bean is built, just before it is handed to the manager.
		alarm.setAlarmTimeStamp(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
		alarm.setObjectId(entityId);
		alarm.setObjectType(entityType);
		// The free-text message is stored in the message id field.
		alarm.setMessageId(message);
		logger.info("createStorageAlarmBean:" + alarm);
		
		return alarm;
	}
	
	private void addAlarm(StorageAlarmBean alarm, String vcenter_uuid, String host_uuid, String arrayId) throws InvalidSessionException{
		
		logger.info("AlarmDetector - added alarm for " + alarm.getStatus() + " and " + alarm.getAlarmType() + " and " + alarm.getObjectId());
		vasaSessionManager.addAlarm(alarm, vcenter_uuid,host_uuid);
	}
	
	public List<StorageAlarmBean> getAlarms(Long lastAlarmId) throws InvalidSessionException,InvalidArgumentException,LostAlarmException{
		
		
		// Session, argument and lost-alarm exceptions come from the manager and pass straight to
		// the caller.
		List<StorageAlarmBean> nextSet = vasaSessionManager.getLatestAlarms(lastAlarmId);
		return nextSet;
	}
}
