/*
 * Combines Spring Data's generated CRUD for alarms, keyed by String id, with the custom
 * find-and-delete and upsert. It adds derived queries that list or remove every alarm of one
 * container.
 */
package com.soltevo.compliance.repository;

import com.soltevo.compliance.mongo.model.ComplianceAlarms;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ComplianceAlarmsRepository extends MongoRepository<ComplianceAlarms, String>, CustomComplianceAlarmsRepository
{
	public void removeAllByContainerId(String containerId);
	
	public List<ComplianceAlarms> findAllByContainerId(String containerId);
}
