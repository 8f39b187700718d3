/*
 * Fragment interface for sequence updates that Spring Data cannot derive from method names.
 * AlarmsEventsSequenceRepository extends it, and AlarmsEventsSequenceRepositoryImpl implements it.
 */
package com.soltevo.vasa.vvol.persistence.beans.repositories;

import com.soltevo.vasa.vvol.persistence.beans.AlarmsEventsSequence;

public interface CustomAlarmsEventsSequenceRepository {

	public boolean updateVMWAlarmId(String sessionId, long vmwAlarmId);
	
	public boolean updateVMWEventId(String sessionId, long vmwEventId);
	
	public AlarmsEventsSequence updateLastAlarmId(String sessionId);
	
	public AlarmsEventsSequence updateLastEventId(String sessionId);

	
}
