/*
 * Maps one relationship document in the APP_SS_ONTAP_SnapmirrorRelationship collection: source and
 * destination endpoints, a policy, state, transfer and schedule, a health flag with a list of
 * SnapmirrorError reasons, the owning svm, and consistency group failover details. The nested
 * values carry no @DBRef, so Spring Data embeds them in the same document. As in SVMPeer, getUuid
 * returns id when uuid is unset. The object is mutable and is not validated.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Defines mongodb collection - APP_SS_ONTAP_SnapmirrorRelationship and its
 * corresponding fields.
 * 
 *
 */

@Document(collection = "APP_SS_ONTAP_SnapmirrorRelationship")
public class SnapMirrorRelationship {

	@Id
	private String id;
	/**
	 * Indexed for lookups; it may be null in storage even when getUuid returns a value.
	 */
	@Indexed
	private String uuid;
	private SnapmirrorEndpoint source;
	private SnapmirrorEndpoint destination;
	private String exportedSnapshot;
	private String groupType;
	private SnapmirrorPolicyConcise policy;
	private String state;
	private SnapmirrorRelationshipTransfer transfer;
	/**
	 * The underscore name becomes the stored key transfer_schedule and also shapes the accessors
	 * getTransfer_schedule and setTransfer_schedule.
	 */
	private ScheduleConcise transfer_schedule;
	/**
	 * Boxed, so null means unknown and is distinct from false; unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean healthy;
	/**
	 * Kept as given by the setter and not cleared when healthy is set to true, so callers must
	 * keep the two consistent.
	 */
	private List<SnapmirrorError> unhealthyReason;
	private SvmConcise svm;
	private String preferredSite;
	private Boolean createdOnDestination;
	
	/**
	 * Package-private with no modifier, so code in com.soltevo.storage.mongo.model can read and
	 * write it without the accessors; Spring Data still maps it as cgFailover.
	 */
	SnapmirrorConsistencyGroupFailover cgFailover;

	public SnapmirrorConsistencyGroupFailover getCgFailover() {
		return cgFailover;
	}

	public void setCgFailover(SnapmirrorConsistencyGroupFailover cgFailover) {
		this.cgFailover = cgFailover;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Example: with id "r1" and uuid null this yields "r1"; once uuid is set, it is returned
	 * instead of id.
	 */
	public String getUuid() {
		if(null == uuid) {
			return id;
		}
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public SnapmirrorEndpoint getSource() {
		return source;
	}

	public void setSource(SnapmirrorEndpoint source) {
		this.source = source;
	}

	public SnapmirrorEndpoint getDestination() {
		return destination;
	}

	public void setDestination(SnapmirrorEndpoint destination) {
		this.destination = destination;
	}

	public String getExportedSnapshot() {
		return exportedSnapshot;
	}

	public void setExportedSnapshot(String exportedSnapshot) {
		this.exportedSnapshot = exportedSnapshot;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public SnapmirrorPolicyConcise getPolicy() {
		return policy;
	}

	public void setPolicy(SnapmirrorPolicyConcise policy) {
		this.policy = policy;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public SnapmirrorRelationshipTransfer getTransfer() {
		return transfer;
	}

	public void setTransfer(SnapmirrorRelationshipTransfer transfer) {
		this.transfer = transfer;
	}

	public ScheduleConcise getTransfer_schedule() {
		return transfer_schedule;
	}

	public void setTransfer_schedule(ScheduleConcise transfer_schedule) {
		this.transfer_schedule = transfer_schedule;
	}

	
	public Boolean getHealthy() {
		return healthy;
	}

	public void setHealthy(Boolean healthy) {
		this.healthy = healthy;
	}

	public List<SnapmirrorError> getUnhealthyReason() {
		return unhealthyReason;
	}

	public
	void setUnhealthyReason(List<SnapmirrorError> unhealthyReason) {
		this.unhealthyReason = unhealthyReason;
	}
	
	

	public Boolean getCreatedOnDestination() {
		return createdOnDestination;
	}

	public void setCreatedOnDestination(Boolean createdOnDestination) {
		this.createdOnDestination = createdOnDestination;
	}

	public SvmConcise getSvm() {
		return svm;
	}

	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}

	public String getPreferredSite() {
		return preferredSite;
	}

	public void setPreferredSite(String preferredSite) {
		this.preferredSite = preferredSite;
	}

	/**
	 * Lists the raw fields, so uuid prints null where getUuid would fall back to id; nested
	 * objects print through their own toString.
	 */
	@Override
	public String toString() {
		return "SnapMirrorRelationship [id=" + id + ", uuid=" + uuid + ", source=" + source + ", destination="
				+ destination + ", exportedSnapshot=" + exportedSnapshot + ", groupType=" + groupType + ", policy="
				+ policy + ", state=" + state + ", transfer=" + transfer + ", transfer_schedule=" + transfer_schedule
				+ ", healthy=" + healthy + ", unhealthyReason=" + unhealthyReason + ", svm=" + svm + ", preferredSite="
				+ preferredSite + ", createdOnDestination=" + createdOnDestination + ", cgFailover=" + cgFailover + "]";
	}
	

	

}
