/*
 * Spring Data MongoDB repository for ProtocolEndpointSessions documents. Each document is looked
 * up or deleted by its sessionId.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.ProtocolEndpointSessions;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ProtocolEndpointSessionsRepository extends MongoRepository<ProtocolEndpointSessions, String> {

	@Query
	public ProtocolEndpointSessions findBySessionId(String sessionId);
	
	/**
	 * Returns the number of documents deleted for the session.
	 */
	@Query
	public Long deleteProtocolEndpointSessionsBySessionId(String sessionId);
}
