/*
 * Stores one client session as a document in the VASA_SESSION MongoDB collection, with sessionId
 * as the document key. Depending on the constructor used, the session links a usage context to
 * either a client address or the vcGuid and hostGuid identifiers.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import com.soltevo.vasa.vvol.data.UsageContextBean;

import java.time.LocalDateTime;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "VASA_SESSION")
public class VasaSession {
	@Id private String sessionId;
	private UsageContextBean usageContext;
	private String vcGuid;
	private String hostGuid;
	private String clientAddress;
	private LocalDateTime lastAccessed_timestamp;

	public VasaSession(){
		// no-op
	}
	/**
	 * Records creation as the last access using LocalDateTime.now(), which gives the JVM's
	 * default-zone local time and keeps no offset.
	 */
	public VasaSession( String sessionId, String ip, UsageContextBean usageContext ){
		this.sessionId = sessionId;
		this.clientAddress = ip;
		this.usageContext = usageContext;
		this.lastAccessed_timestamp = LocalDateTime.now();
	}
	/**
	 * Leaves clientAddress and the last-access time null, so callers that need them must set them.
	 */
	public VasaSession( String sessionId, UsageContextBean usageContext, String vcGuid, String hostGuid ){
		this.sessionId = sessionId;
		this.usageContext = usageContext;
		this.vcGuid = vcGuid;
		this.hostGuid = hostGuid;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public UsageContextBean getUsageContext() {
		return usageContext;
	}
	public void setUsageContext(UsageContextBean usageContext) {
		this.usageContext = usageContext;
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

	public LocalDateTime getLastAccessed_timestamp() {
		return lastAccessed_timestamp;
	}
	public void setLastAccessed_timestamp(LocalDateTime lastAccessed_timestamp) {
		this.lastAccessed_timestamp = lastAccessed_timestamp;
	}
	public String getClientAddress() {
		return clientAddress;
	}
	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}
}
