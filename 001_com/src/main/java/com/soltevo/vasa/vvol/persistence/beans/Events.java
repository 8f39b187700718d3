/*
 * Maps one stored event to a MongoDB document in the EVENTS collection through Spring Data. The
 * document holds an event id, the StorageEventBean payload, the session, vcGuid and hostGuid
 * strings, and a creation time. Spring Data reads and writes these fields through the field
 * mapping declared here.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import com.soltevo.vasa.vvol.data.StorageEventBean;

import java.time.LocalDateTime;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "EVENTS")
public class Events {

	/**
	 * Maps to the document's _id and has no accessor; when it is null on insert, MongoDB generates
	 * one.
	 */
	@Id
	private String _id;

	private Long eventId;

	private StorageEventBean event;

	private String sessionId;

	private String vcGuid;

	private String hostGuid;

	/**
	 * LocalDateTime carries no zone or offset, so the stored value has no time zone of its own.
	 */
	private LocalDateTime created_time;

	public Long getEventId() {
		return eventId;
	}

	public void setEventId(Long eventId) {
		this.eventId = eventId;
	}

	public StorageEventBean getEvent() {
		return event;
	}

	public void setEvent(StorageEventBean event) {
		this.event = event;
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

	public LocalDateTime getCreated_time() {
		return created_time;
	}

	public void setCreated_time(LocalDateTime created_time) {
		this.created_time = created_time;
	}
}
