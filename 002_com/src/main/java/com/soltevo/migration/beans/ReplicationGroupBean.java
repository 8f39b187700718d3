/*
 * JPA entity for the REPLICATION_GROUP table, using field access because @Id sits on a field, so
 * the provider fills fields directly and the accessors serve callers. A group carries its own ids,
 * a paired group id, a state and an eagerly loaded list of member device beans. Equality and
 * hashing rest on replicationGroupId alone, so two instances with the same external id count as
 * one in sets and maps whatever their database id.
 */
package com.soltevo.migration.beans;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "REPLICATION_GROUP")
public class ReplicationGroupBean {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Optimistic-lock counter raised by the provider on each update; merging a stale copy fails.
	 */
	@Version
	private long version;
	
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="seq")
	@SequenceGenerator(name="seq", sequenceName="seq")
	private Long id;
	
	/**
	 * Unique constraint in the schema: inserting a second group with the same name fails at the
	 * database.
	 */
	@Column(unique=true)
	private String name;

	@Column
	private String description;
	
	@Column
	private String replicationGroupId;
	
	@Column
	private String faultDomainId;
	
	/**
	 * The -1 default belongs only to the column definition; a bean built in Java starts at 0
	 * unless the setter is called.
	 */
	@Column(columnDefinition="BIGINT default -1")
	private long lastUpdatedSnapMirrorTimeStamp;
	
	/**
	 * Stored as the constant's name, so reordering the constants is harmless but renaming one
	 * breaks reading existing rows.
	 */
	@Enumerated(EnumType.STRING)
	private ReplicationGroupState state;
	
	private Long flexvolId;
	
	/**
	 * Loaded together with the group, and every persist, merge or remove of the group cascades to
	 * the members; the field is null on a new bean until set.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade=CascadeType.ALL)
	private List<ReplicationGroupDeviceBean> memberInfoList;
	
	@Column
	private String pairedReplicationGroupId;	
	
	@Column
	private String replicationAgreementDescription;
	
	private Long datastoreCapabilityProfileId;
	
	public enum ReplicationGroupState {
		SOURCE, TARGET, INTEST, FAILEDOVER
	}
	
	
	public ReplicationGroupBean() {
	}

	public Long getId() {
		return id;
	}
	
	public void setId(final Long id)
	{
	   this.id = id;	
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public ReplicationGroupState getState() {
		return state;
	}

	public void setState(ReplicationGroupState state) {
		this.state = state;
	}

	public Long getFlexvolId() {
		return flexvolId;
	}

	public void setFlexvolId(Long flexvol) {
		this.flexvolId = flexvol;
	}
	
	public List<ReplicationGroupDeviceBean> getMemberInfoList() {
		return memberInfoList;
	}

	public void setMemberInfoList(List<ReplicationGroupDeviceBean> memberInfoList) {
		this.memberInfoList = memberInfoList;
	}

	public Long getDatastoreCapabilityProfileId() {
		return datastoreCapabilityProfileId;
	}

	public void setDatastoreCapabilityProfileId(Long datastoreCapabilityProfileId) {
		this.datastoreCapabilityProfileId = datastoreCapabilityProfileId;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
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
	
	public long getLastUpdatedSnapMirrorTimeStamp() {
		return lastUpdatedSnapMirrorTimeStamp;
	}

	public void setLastUpdatedSnapMirrorTimeStamp(long lastUpdatedSnapMirrorTimeStamp) {
		this.lastUpdatedSnapMirrorTimeStamp = lastUpdatedSnapMirrorTimeStamp;
	}

	/**
	 * Keep this in step with equals: both use replicationGroupId and nothing else.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: replicationGroupId "rg1" gives 31 + "rg1".hashCode(), and null gives 31.
		// Changing replicationGroupId while the bean sits in a hash set leaves it filed under the
		// old hash.
		result = prime * result
				+ ((replicationGroupId == null) ? 0 : replicationGroupId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so an instance of a subclass never equals a plain
		// ReplicationGroupBean.
		if (getClass() != obj.getClass())
			return false;
		ReplicationGroupBean other = (ReplicationGroupBean) obj;
		// Two groups whose replicationGroupId is null count as equal.
		if (replicationGroupId == null) {
			if (other.replicationGroupId != null)
				return false;
		} else if (!replicationGroupId.equals(other.replicationGroupId))
			return false;
		
		return true;
	}
	
	@Override
	public String toString() {
		// Members print through their own toString, so the output grows with memberInfoList.
		return "ReplicationGroupBean [version=" + version + ", id=" + id
				+ ", name=" + name + ", description=" + description
				+ ", replicationGroupId=" + replicationGroupId
				+ ", faultDomainId=" + faultDomainId
				+ ", lastUpdatedSnapMirrorTimeStamp=" + lastUpdatedSnapMirrorTimeStamp
				+ ", state=" + state
				+ ", flexvolId=" + flexvolId + ", memberInfoList="
				+ memberInfoList + ", pairedReplicationGroupId="
				+ pairedReplicationGroupId
				+ ", replicationAgreementDescription="
				+ replicationAgreementDescription
				+ ", datastoreCapabilityProfileId="
				+ datastoreCapabilityProfileId + "]";
	}

}
