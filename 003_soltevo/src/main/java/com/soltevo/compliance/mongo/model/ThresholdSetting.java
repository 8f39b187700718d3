/*
 * Maps one per-vCenter threshold setting in the APP_VASA_ThresholdSetting collection, with
 * separate volume and aggregate limit pairs. Documents are found and upserted by vcenterGuid,
 * compared without regard to case, rather than by id or uuid.
 */
package com.soltevo.compliance.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_ThresholdSetting")
public class ThresholdSetting {

	@Id
	private String id;
	/**
	 * Separate from the document id. The upsert overwrites it only when the request supplies a
	 * non-null value.
	 */
	private String uuid;
	private Threshold volume;
	private Threshold aggregate;
	/**
	 * Key used by the repository lookup and also by the upsert filter.
	 */
	private String vcenterGuid;
	
   //getters and setters for this class
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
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
	public String getVcenterGuid() {
		return vcenterGuid;
	}
	public void setVcenterGuid(String vcenterGuid) {
		this.vcenterGuid = vcenterGuid;
	}
	
	@Override
	public String toString() {
		return "ThresholdSetting [id=" + id + ", uuid=" + uuid + ", volume=" + volume + ", aggregate=" + aggregate + ", vcenterGuid=" + vcenterGuid + "]";
	}
	

}
