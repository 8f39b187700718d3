/*
 * Custom MongoDB updates for the per-session alarm and event sequence document, run through an
 * injected MongoOperations. Each method matches documents on sessionId and also sets
 * lastAccessed_timestamp. Two methods store an identifier supplied by the caller. The other two
 * atomically increment a counter and return the updated document, so concurrent callers for one
 * session each get a distinct value.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.mongodb.client.result.UpdateResult;
import com.soltevo.vasa.vvol.persistence.beans.AlarmsEventsSequence;

import java.time.LocalDateTime;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

public class AlarmsEventsSequenceRepositoryImpl implements CustomAlarmsEventsSequenceRepository {

	private final MongoOperations operations;
	/**
	 * One logger shared by all instances; it reports misses at error level and successful updates
	 * at debug level.
	 */
	private static Logger logger = LogManager.getLogger(AlarmsEventsSequenceRepositoryImpl.class);
	@Autowired
	public AlarmsEventsSequenceRepositoryImpl(MongoOperations operations) {
		this.operations= operations;
	}

	/**
	 * Sets vmwAlarmId on the first document whose sessionId matches, using updateFirst. The method
	 * returns true whenever updateFirst yields a result, even with a modified count of 0 (for
	 * example when no document matches). That count is visible only in the debug log.
	 */
	@Override
	public boolean updateVMWAlarmId(String sessionId, long vmwAlarmId) {

		boolean resultFlag = false;
		Query query = new Query(Criteria.where("sessionId").is(sessionId));
		Update update = new Update();
		update.set("vmwAlarmId", vmwAlarmId);
		// The timestamp is LocalDateTime text in ISO-8601 form with no zone, so it reflects the
		// server's local clock.
		update.set("lastAccessed_timestamp", LocalDateTime.now().toString());
		UpdateResult updateResult = operations.updateFirst(query, update, AlarmsEventsSequence.class);
		if (updateResult == null) {
			logger.error("No sequence is updated for vmwAlarmId {} and session {}", vmwAlarmId, sessionId);
		} else {
			logger.debug("{} vmwAlarmId {} updated for session {}", updateResult.getModifiedCount(), vmwAlarmId, sessionId);
			resultFlag = true;
		}
		return resultFlag;
	}
	
	/**
	 * Works the same way as updateVMWAlarmId but writes vmwEventId. It returns true whenever
	 * updateFirst gives back a result, whatever the modified count.
	 */
	@Override
	public boolean updateVMWEventId(String sessionId, long vmwEventId) {

		boolean resultFlag = false;
		Query query = new Query(Criteria.where("sessionId").is(sessionId));
		Update update = new Update();
		update.set("vmwEventId", vmwEventId);
		update.set("lastAccessed_timestamp", LocalDateTime.now().toString());
		UpdateResult updateResult = operations.updateFirst(query, update, AlarmsEventsSequence.class);
		if (updateResult == null) {
			logger.error("No sequence is updated for vmwEventId {} and session {}", vmwEventId, sessionId);
		} else {
			logger.debug("{} vmwEventId {} updated for session {}", updateResult.getModifiedCount(), vmwEventId, sessionId);
			resultFlag = true;
		}
		return resultFlag;
	}
	
	/**
	 * Increments lastAlarmId by 1 and sets the timestamp in a single atomic findAndModify. Because
	 * returnNew is true, the post-increment document comes back: a stored lastAlarmId of 7 returns
	 * a document holding 8. There is no upsert, so a session without a sequence document gets
	 * null, and callers must create that document first.
	 */
	@Override
	public AlarmsEventsSequence updateLastAlarmId(String sessionId) {
		
		AlarmsEventsSequence current = new AlarmsEventsSequence();
		Query query = new Query(Criteria.where("sessionId").is(sessionId));
		Update update = new Update();
		update.inc("lastAlarmId");
		update.set("lastAccessed_timestamp", LocalDateTime.now().toString());
		current = operations.findAndModify(query, update, FindAndModifyOptions.options().returnNew(true),AlarmsEventsSequence.class);
		if (current == null) {
			logger.error("No LastAlarmId is updated for session {}", sessionId);
		} else {
			logger.debug("Alarm id {} generated for session {} {}",current.getLastAlarmId(), sessionId, current);
		}
		return current;
	}
	
	/**
	 * Event counterpart of updateLastAlarmId. It atomically increments lastEventId and returns the
	 * updated document, or null when the session has no sequence document.
	 */
	@Override
	public AlarmsEventsSequence updateLastEventId(String sessionId) {
		
		AlarmsEventsSequence current = new AlarmsEventsSequence();
		Query query = new Query(Criteria.where("sessionId").is(sessionId));
		Update update = new Update();
		update.inc("lastEventId");
		update.set("lastAccessed_timestamp", LocalDateTime.now().toString());
		FindAndModifyOptions options = new FindAndModifyOptions();
		options.returnNew(true);
		current = operations.findAndModify(query, update,FindAndModifyOptions.options().returnNew(true), AlarmsEventsSequence.class);
		if (current == null) {
			logger.error("No LastEventId is updated for session {}", sessionId);
		} else {
			logger.debug("Event id {} generated for session {} {}",current.getLastEventId(), sessionId, current);
		}
		return current;
	}

}
