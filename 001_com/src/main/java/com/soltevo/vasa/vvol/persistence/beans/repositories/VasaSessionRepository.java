/*
 * Spring Data MongoDB repository for VasaSession documents. Sessions are found by sessionId, or by
 * vCenter GUID with or without a host GUID.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.VasaSession;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface VasaSessionRepository extends MongoRepository<VasaSession, String> {

	@Query
	public VasaSession findBySessionId(String sessionId);

	/**
	 * vcGuid is matched as a case-insensitive, unanchored regex, while hostGuid must be an exact
	 * match.
	 */
	@Query("{'vcGuid' : { $regex: ?0, $options: 'i' }, 'hostGuid' : ?1 }")
	public VasaSession findByVcGuidAndHostGuid(String vcGuid, String hostGuid);

	/**
	 * Returns every session whose vcGuid contains the argument, ignoring case.
	 */
	@Query("{'vcGuid' : { $regex: ?0, $options: 'i' } }")
	public List<VasaSession> findByVcGuid(String vcGuid);

}
