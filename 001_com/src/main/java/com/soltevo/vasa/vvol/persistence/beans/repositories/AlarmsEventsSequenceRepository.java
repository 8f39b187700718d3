/*
 * Spring Data MongoDB repository for the per-session AlarmsEventsSequence document, keyed by a
 * String id. The derived queries find or delete that document by sessionId. The four update
 * methods come from CustomAlarmsEventsSequenceRepository and are carried out by
 * AlarmsEventsSequenceRepositoryImpl.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.AlarmsEventsSequence;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface AlarmsEventsSequenceRepository extends MongoRepository<AlarmsEventsSequence, String>, CustomAlarmsEventsSequenceRepository {

    @Query
    public AlarmsEventsSequence findBySessionId(String sessionId);
    
    @Query
    public Long deleteAlarmsEventsSequenceBySessionId(String sessionId);
    
    @Override
	public boolean updateVMWAlarmId(String sessionId, long vmwAlarmId);

	@Override
	public boolean updateVMWEventId(String sessionId, long vmwEventId);

	@Override
	public AlarmsEventsSequence updateLastAlarmId(String sessionId);

	@Override
	public AlarmsEventsSequence updateLastEventId(String sessionId);

}
