/*
 * Holds one stored storage aggregate as a MongoDB document: its identity, owning cluster, state,
 * disk count, root and home flags, and two embedded objects for its node and capacity. Each field
 * is a boxed type, so a key that is absent from the stored document reads back as null rather than
 * zero or false.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Every instance is read from and written to this one collection, so renaming the collection here
 * moves all saved aggregates out of reach of existing queries.
 */
@Document(collection = "APP_SS_ONTAP_Aggregate")
public class Aggregate {
	
	/**
	 * The uuid becomes the document's _id, so saving a second aggregate with the same uuid
	 * overwrites the first instead of adding a record.
	 */
	@Id
    private String uuid;
	private String name;
	private String clusterUuid;
	private String type;
	private String state;
	private Integer diskCount;
	private String foreignAggrUuid;
	/**
	 * One field backs two accessor pairs, getRootAggr/setRootAggr and getIsRootAggr/setIsRootAggr,
	 * so a write through either pair is seen by both getters.
	 */
	private Boolean isRootAggr;
	private Node node;
	private AggregateCapacity capacity;
	/**
	 * Spring Data maps by field name, so these two flags are stored under their underscore names,
	 * and renaming a field changes the key it reads.
	 */
	private Boolean drive_protection_enabled;
	private Boolean software_encryption_enabled;
	private Boolean isAggregateHome;

	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getClusterUuid() {
		return clusterUuid;
	}
	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public Integer getDiskCount() {
		return diskCount;
	}
	public void setDiskCount(Integer diskCount) {
		this.diskCount = diskCount;
	}
	public String getForeignAggrUuid() {
		return foreignAggrUuid;
	}
	public void setForeignAggrUuid(String foreignAggrUuid) {
		this.foreignAggrUuid = foreignAggrUuid;
	}
	/**
	 * Reads the same field as getIsRootAggr.
	 */
	public Boolean getRootAggr() {
		return isRootAggr;
	}
	public void setRootAggr(Boolean rootAggr) {
		isRootAggr = rootAggr;
	}	
	public Node getNode() {
		return node;
	}
	public void setNode(Node node) {
		this.node = node;
	}
	public AggregateCapacity getCapacity() {
		return capacity;
	}
	public void setCapacity(AggregateCapacity capacity) {
		this.capacity = capacity;
	}
	public Boolean getIsRootAggr() {
		return isRootAggr;
	}
	public void setIsRootAggr(Boolean isRootAggr) {
		this.isRootAggr = isRootAggr;
	}
	
	
	
	public Boolean getDrive_protection_enabled() {
		return drive_protection_enabled;
	}
	public void setDrive_protection_enabled(Boolean drive_protection_enabled) {
		this.drive_protection_enabled = drive_protection_enabled;
	}
	public Boolean getSoftware_encryption_enabled() {
		return software_encryption_enabled;
	}
	public void setSoftware_encryption_enabled(Boolean software_encryption_enabled) {
		this.software_encryption_enabled = software_encryption_enabled;
	}
	/**
	 * Unlike the root flag, the home flag has only this one accessor pair, without the "Is"
	 * prefix.
	 */
	public Boolean getAggregateHome() {
		return isAggregateHome;
	}
	public void setAggregateHome(Boolean aggregateHome) {
		isAggregateHome = aggregateHome;
	}
	@Override
	public String toString() {
		// Node and capacity are not part of this string.
		return "Aggregate [uuid=" + uuid + ", name=" + name + ", clusterUuid=" + clusterUuid + ", type=" + type
				+ ", state=" + state + ", diskCount=" + diskCount + ", foreignAggrUuid=" + foreignAggrUuid
				+ ", isRootAggr=" + isRootAggr + ", drive_protection_enabled=" + drive_protection_enabled
				+ ", software_encryption_enabled=" + software_encryption_enabled + ", isAggregateHome="+isAggregateHome+"]";
	}
	
	
	
}
