/*
 * Keeps, under a session id that serves as the document key in PE_SESSIONS, the peIds list tied to
 * that session and the time the record was last accessed.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "PE_SESSIONS")
public class ProtocolEndpointSessions {

	@Id
	private String sessionId;

	private List<String> peIds;
	
	private LocalDateTime lastAccessed_timestamp;

	
	public LocalDateTime getLastAccessed_timestamp() {
		return lastAccessed_timestamp;
	}

	public void setLastAccessed_timestamp(LocalDateTime lastAccessed_timestamp) {
		this.lastAccessed_timestamp = lastAccessed_timestamp;
	}

	public ProtocolEndpointSessions() {
	}

	/**
	 * Leaves peIds null, so readers of getPeIds must allow for a missing list; no constructor sets
	 * lastAccessed_timestamp.
	 */
	public ProtocolEndpointSessions(String sessionId) {
		this.sessionId = sessionId;
	}

	public ProtocolEndpointSessions(String sessionId, List<String> peIds) {
		super();
		this.sessionId = sessionId;
		this.peIds = peIds;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public List<String> getPeIds() {
		return peIds;
	}

	public void setPeIds(List<String> peIds) {
		this.peIds = peIds;
	}

	@Override
	public String toString() {
		return "ProtocolEndpointSessions [sessionId=" + sessionId + ", peIds=" + peIds + ", lastAccessed_timestamp="
				+ lastAccessed_timestamp + "]";
	}

	
	
}
