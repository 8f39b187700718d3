/*
 * Keeps, per session, the last event and alarm ids plus two vmw-prefixed counterparts and the time
 * the record was last touched, as one document in ALARM_EVENTS_SEQ. The session id is the document
 * key, so the collection holds at most one such record for each session id.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import java.time.LocalDateTime;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "ALARM_EVENTS_SEQ")
public class AlarmsEventsSequence {
	@Id
	private String sessionId;

	private Long lastEventId;

	private Long lastAlarmId;

	/**
	 * Neither constructor sets this; it changes only through its setter.
	 */
	private LocalDateTime lastAccessed_timestamp;

	private Long vmwEventId;

	private Long vmwAlarmId;

	public LocalDateTime getLastAccessed_timestamp() {
		return lastAccessed_timestamp;
	}

	public void setLastAccessed_timestamp(LocalDateTime lastAccessed_timestamp) {
		this.lastAccessed_timestamp = lastAccessed_timestamp;
	}

	public AlarmsEventsSequence() {
	}

	/**
	 * Takes vmwAlarmId before vmwEventId, the reverse of the field order, so arguments must be
	 * passed in exactly this order; lastAccessed_timestamp is left null.
	 */
	public AlarmsEventsSequence(String sessionId, Long lastEventId, Long lastAlarmId, Long vmwAlarmId,
			Long vmwEventId) {
		this.sessionId = sessionId;
		this.lastEventId = lastEventId;
		this.lastAlarmId = lastAlarmId;
		this.vmwAlarmId = vmwAlarmId;
		this.vmwEventId = vmwEventId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Long getLastEventId() {
		return lastEventId;
	}

	public void setLastEventId(Long lastEventId) {
		this.lastEventId = lastEventId;
	}

	public Long getLastAlarmId() {
		return lastAlarmId;
	}

	public void setLastAlarmId(Long lastAlarmId) {
		this.lastAlarmId = lastAlarmId;
	}

	public Long getVmwEventId() {
		return vmwEventId;
	}

	public void setVmwEventId(Long vmwEventId) {
		this.vmwEventId = vmwEventId;
	}

	public Long getVmwAlarmId() {
		return vmwAlarmId;
	}

	public void setVmwAlarmId(Long vmwAlarmId) {
		this.vmwAlarmId = vmwAlarmId;
	}

	@Override
	public String toString() {
		return "AlarmsEventsSequence [sessionId=" + sessionId + ", lastEventId=" + lastEventId + ", lastAlarmId="
				+ lastAlarmId + ", lastAccessed_timestamp=" + lastAccessed_timestamp + ", vmwEventId=" + vmwEventId
				+ ", vmwAlarmId=" + vmwAlarmId + "]";
	}

}
