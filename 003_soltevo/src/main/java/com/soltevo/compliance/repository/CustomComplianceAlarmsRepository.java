/*
 * Declares the alarm operations Spring Data cannot derive. ComplianceAlarmsRepositoryImpl
 * implements them, and ComplianceAlarmsRepository exposes them.
 */
package com.soltevo.compliance.repository;

import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.ComplianceAlarms;

public interface CustomComplianceAlarmsRepository {
	public void findOneAndDelete(String containerId, String entityUuid, CauseTypeEnum causeType);

	public void updateAlarmForCondition(ComplianceAlarms alarmDAO);
}
