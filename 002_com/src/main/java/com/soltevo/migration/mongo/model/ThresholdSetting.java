/*
 * Maps one document of APP_VASA_ThresholdSetting, which holds one Threshold pair for volumes and
 * another for aggregates, keyed to a vCenter GUID and a migration UUID. Both Threshold objects are
 * written inside this document, and either may be null.
 */
package com.soltevo.migration.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_ThresholdSetting")
public class ThresholdSetting {

	@Id
	private String id;

	private Threshold volume;

	private Threshold aggregate;

	private String vcenterGuid;
	
	/**
	 * Unique index, so there is at most one threshold setting per migrationUuid. Missing values
	 * index as null, so at most one document may leave it unset.
	 */
	@Indexed(unique = true)
	private String migrationUuid;

	public ThresholdSetting() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Threshold getVolume() {
		return volume;
	}

	public void setVolume(Threshold volume) {
		this.volume = volume;
	}

	public Threshold getAggregate() {
		return aggregate;
	}

	public void setAggregate(Threshold aggregate) {
		this.aggregate = aggregate;
	}

	public String getMigrationUuid() {
		return migrationUuid;
	}

	public void setMigrationUuid(String migrationUuid) {
		this.migrationUuid = migrationUuid;
	}

	public String getVcenterGuid() {
		return vcenterGuid;
	}

	public void setVcenterGuid(String vcenterGuid) {
		this.vcenterGuid = vcenterGuid;
	}

	@Override
	public String toString() {
		return "ThresholdSetting [id=" + id + ", volume=" + volume + ", aggregate=" + aggregate + ", vcenterGuid="
				+ vcenterGuid + ", migrationUuid=" + migrationUuid + "]";
	}

}
