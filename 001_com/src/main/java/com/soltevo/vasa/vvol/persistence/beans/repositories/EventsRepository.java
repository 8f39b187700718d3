/*
 * Spring Data MongoDB repository for Events documents. It offers lookups by session, with
 * newest-first and paged variants, and deletes that return the removed count.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.Events;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface EventsRepository extends MongoRepository<Events, String> {

	@Query
	public List<Events> findBySessionId(String sessionId);
	
	/**
	 * Sorting by eventId descending puts the highest, most recently numbered event first.
	 */
	@Query
	public List<Events> findBySessionIdOrderByEventIdDesc(String sessionId);
	
	@Query
	public List<Events> findAllBySessionId(Pageable pageable, String sessionId);
	
	/**
	 * Deletes a session's events with eventId strictly less than the argument. Passing 50 keeps
	 * events 50 and above.
	 */
	@Query
	public Long deleteEventsBySessionIdAndEventIdLessThan(String sessionId, Long eventId);
	
	@Query
	public Long deleteEventsBySessionId(String sessionId);
}
