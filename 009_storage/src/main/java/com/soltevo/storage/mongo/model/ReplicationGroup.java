/*
 * Maps one replication group document in the APP_VASA_ReplicationGroup collection: its name, state
 * and ids, plus links to a capability profile, a fault domain, a flexvol and a paired group, and a
 * list of members. Each member is a ReplicationGroupDevice held without @DBRef, so it is embedded
 * in the same document and loading a group brings all its members with it. The class is a mutable
 * holder with no checks; any field, including memberInfoList, may be null.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Defines mongodb collection - APP_VASA_ReplicationGroup and its
 * corresponding fields.
 *
 */
@Document(collection = "APP_VASA_ReplicationGroup")
public class ReplicationGroup {
	
	/**
	 * Maps to _id; nothing in this class keeps uuid or replicationGroupId in step with it.
	 */
	@Id
	private String id;
	private Long version;
	private Long datastoreCapabilityProfileId;
	private String uuid;
	private String name;
	private String state;
	private String description;
	private String replicationGroupId;
	private String faultDomainId;
	private Long lastUpdatedSnapMirrorTimeStamp;
	/**
	 * The getter and setter pass the list reference straight through, so changes to the returned
	 * list change this object's state.
	 */
	private List<ReplicationGroupDevice> memberInfoList;
	private Long flexvolId;
	/**
	 * Stored as a plain String rather than a reference, so the group it names is not loaded along
	 * with this one.
	 */
	private String pairedReplicationGroupId;
	private String replicationAgreementDescription;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public Long getDatastoreCapabilityProfileId() {
		return datastoreCapabilityProfileId;
	}

	public void setDatastoreCapabilityProfileId(Long datastoreCapabilityProfileId) {
		this.datastoreCapabilityProfileId = datastoreCapabilityProfileId;
	}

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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getReplicationGroupId() {
		return replicationGroupId;
	}

	public void setReplicationGroupId(String replicationGroupId) {
		this.replicationGroupId = replicationGroupId;
	}

	public String getFaultDomainId() {
		return faultDomainId;
	}

	public void setFaultDomainId(String faultDomainId) {
		this.faultDomainId = faultDomainId;
	}

	public Long getLastUpdatedSnapMirrorTimeStamp() {
		return lastUpdatedSnapMirrorTimeStamp;
	}

	public void setLastUpdatedSnapMirrorTimeStamp(Long lastUpdatedSnapMirrorTimeStamp) {
		this.lastUpdatedSnapMirrorTimeStamp = lastUpdatedSnapMirrorTimeStamp;
	}

	public List<ReplicationGroupDevice> getMemberInfoList() {
		return memberInfoList;
	}

	public void setMemberInfoList(List<ReplicationGroupDevice> memberInfoList) {
		this.memberInfoList = memberInfoList;
	}

	public Long getFlexvolId() {
		return flexvolId;
	}

	public void setFlexvolId(Long flexvolId) {
		this.flexvolId = flexvolId;
	}

	public String getPairedReplicationGroupId() {
		return pairedReplicationGroupId;
	}

	public void setPairedReplicationGroupId(String pairedReplicationGroupId) {
		this.pairedReplicationGroupId = pairedReplicationGroupId;
	}

	public String getReplicationAgreementDescription() {
		return replicationAgreementDescription;
	}

	public void setReplicationAgreementDescription(String replicationAgreementDescription) {
		this.replicationAgreementDescription = replicationAgreementDescription;
	}

	/**
	 * Each field appears twice, once read directly and once through its getter, followed by
	 * getClass(), Object's identity hashCode and Object.toString. Those last parts differ between
	 * instances with equal fields, so this text should not be compared for equality.
	 * memberInfoList is rendered twice through ReplicationGroupDevice.toString.
	 */
	@Override
	public String toString() {
		return "ReplicationGroup [id=" + id + ", version=" + version + ", datastoreCapabilityProfileId="
				+ datastoreCapabilityProfileId + ", uuid=" + uuid + ", name=" + name + ", state=" + state
				+ ", description=" + description + ", replicationGroupId=" + replicationGroupId + ", faultDomainId="
				+ faultDomainId + ", lastUpdatedSnapMirrorTimeStamp=" + lastUpdatedSnapMirrorTimeStamp
				+ ", memberInfoList=" + memberInfoList + ", flexvolId=" + flexvolId + ", pairedReplicationGroupId="
				+ pairedReplicationGroupId + ", replicationAgreementDescription=" + replicationAgreementDescription
				+ ", getId()=" + getId() + ", getVersion()=" + getVersion() + ", getDatastoreCapabilityProfileId()="
				+ getDatastoreCapabilityProfileId() + ", getUuid()=" + getUuid() + ", getName()=" + getName()
				+ ", getState()=" + getState() + ", getDescription()=" + getDescription() + ", getReplicationGroupId()="
				+ getReplicationGroupId() + ", getFaultDomainId()=" + getFaultDomainId()
				+ ", getLastUpdatedSnapMirrorTimeStamp()=" + getLastUpdatedSnapMirrorTimeStamp()
				+ ", getMemberInfoList()=" + getMemberInfoList() + ", getFlexvolId()=" + getFlexvolId()
				+ ", getPairedReplicationGroupId()=" + getPairedReplicationGroupId()
				+ ", getReplicationAgreementDescription()=" + getReplicationAgreementDescription() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
	}



}
