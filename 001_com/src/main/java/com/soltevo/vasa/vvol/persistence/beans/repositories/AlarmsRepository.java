/*
 * Spring Data MongoDB repository for Alarms documents. Its derived queries find alarms by session
 * or by alarm id, page through a session's alarms and delete them. The delete methods return the
 * number of documents removed.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.Alarms;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface AlarmsRepository extends MongoRepository<Alarms, String> {

	@Query
	public List<Alarms> findBySessionId(String sessionId);
	
	/**
	 * The Pageable argument sets the page number, page size and any sort applied to the session's
	 * alarms.
	 */
	@Query
	public List<Alarms> findAllBySessionId(Pageable pageable, String sessionId);
	
	@Query
	public Alarms findByAlarmId(Long alarmId);
	
	/**
	 * Removes a session's alarms whose alarmId is strictly below the given value. A value of 100
	 * deletes alarm ids up to 99 and keeps 100 and above.
	 */
	@Query
	public Long deleteAlarmsBySessionIdAndAlarmIdLessThan(String sessionId, Long alarmId);
	
	@Query
	public Long deleteAlarmsBySessionId(String sessionId);
}
