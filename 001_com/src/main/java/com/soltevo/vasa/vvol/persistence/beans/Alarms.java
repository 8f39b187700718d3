/*
 * Stores one StorageAlarmBean as a document in the ALARMS collection together with the sessionId,
 * vcGuid, hostGuid and alarmId it was filed under, plus a creation time.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import com.soltevo.vasa.vvol.data.StorageAlarmBean;

import java.time.LocalDateTime;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "ALARMS")
public class Alarms {

	private String _id;

	private String sessionId;

	private String vcGuid;

	private String hostGuid;

	private Long alarmId;

	private StorageAlarmBean alarm;

	private LocalDateTime created_time;

	public Alarms() {
	}

	/**
	 * The Id annotation on this getter makes _id the document key.
	 */
	@Id
	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public LocalDateTime getCreated_time() {
		return created_time;
	}

	public void setCreated_time(LocalDateTime created_time) {
		this.created_time = created_time;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public String getHostGuid() {
		return hostGuid;
	}

	public void setHostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
	}

	public Long getAlarmId() {
		return alarmId;
	}

	public void setAlarmId(Long alarmId) {
		this.alarmId = alarmId;
	}

	public StorageAlarmBean getAlarm() {
		return alarm;
	}

	public void setAlarm(StorageAlarmBean alarm) {
		this.alarm = alarm;
	}

	/**
	 * Fills the four lookup fields and the alarm payload; _id and created_time stay null here, so
	 * callers that need a creation time must set it through its setter.
	 */
	public Alarms(String sessionId, String vcGuid, String hostGuid, Long alarmId, StorageAlarmBean alarm) {
		super();
		this.sessionId = sessionId;
		this.vcGuid = vcGuid;
		this.hostGuid = hostGuid;
		this.alarmId = alarmId;
		this.alarm = alarm;
	}

}
