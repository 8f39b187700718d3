/*
 * JPA entity for table BOUNDHANDLE that ties a vvol id to a protocol endpoint id. It also holds
 * host and PE identifiers, NFS 4.x server fields, a bind type, a creation time, and an eagerly
 * loaded set of LunMappingBean rows linked through BOUND_HANDLE_TO_LUN_BEAN. Mapping annotations
 * sit on the getters, so JPA reads and writes state through each getter/setter pair. toString
 * builds its text with the base class append and finishBuilder helpers.
 */
package com.soltevo.migration.beans;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Index;

@Entity
@Table(name = "BOUNDHANDLE")
public class BoundHandleBean extends BeanWithId {

	public enum BindType {
		ACTUAL, PRESUMPTIVE
	}

	private Long id;
	private long version;
	private Long protocolEndpointId;
	private long dateTimeStamp;
	private Set<LunMappingBean> lunMappingBeans;
	private String hostUuid;
	private String peIdentifier;
	private String secondaryIdentifier;
	private Long vvolId;
	private BindType bindType;
	private String protocolEndPointType;
	private String nfs4xServerMajorId;
	private String nfs4xServerScope;
	private String nfs4xServerMinorId;

	/**
	 * Ids come from the database sequence "seq", the same sequence the other entities here use.
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq")
	@SequenceGenerator(name = "seq", sequenceName = "seq")
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * ACTUAL or PRESUMPTIVE.
	 */
	public BindType getBindType() {
		return bindType;
	}

	public void setBindType(BindType bindType) {
		this.bindType = bindType;
	}

	/**
	 * The ID of the protocol endpoint for which this handle is bound.
	 */
	public Long getProtocolEndpointId() {
		return protocolEndpointId;
	}

	/**
	 * The parameter holds the endpoint's id, not an endpoint object.
	 */
	public void setProtocolEndpointId(Long protocolEndpoint) {
		this.protocolEndpointId = protocolEndpoint;
	}

	/**
	 * The ID of the Vvol for which this handle is bound.
	 */
	@Index(name = "bhvvolid")
	public Long getVvolId() {
		return vvolId;
	}

	public void setVvolId(Long vvol) {
		this.vvolId = vvol;
	}

	@Override
	public String toString() {
		StringBuilder currObject = new StringBuilder();
		currObject.append("BoundHandleBean [");
		// Labels differ from field names, and id, version, bind type, time stamp and mappings are
		// left out. Null values are skipped: with only hostUuid "h1" and vvolId 7 set, the text is
		// "BoundHandleBean [host-uuid=h1, vvol-identifier=7]", because finishBuilder drops the
		// trailing ", " and adds "]".
		append(currObject, "protocolEndpoint", protocolEndpointId);
		append(currObject, "host-uuid", hostUuid);
		append(currObject, "pe-identifier", peIdentifier);
		append(currObject, "secondary-identifier", secondaryIdentifier);
		append(currObject, "vvol-identifier", vvolId);
		append(currObject, "protocolEndPointType", protocolEndPointType);
		append(currObject, "nfs4xServerMajorId", nfs4xServerMajorId);
		append(currObject, "nfs4xServerScope", nfs4xServerScope);
		append(currObject, "nfs4xServerMinorId", nfs4xServerMinorId);
		return finishBuilder(currObject);
	}

	/**
	 * The time at which this handle was created.
	 */
	public long getDateTimeStamp() {
		return dateTimeStamp;
	}

	public void setDateTimeStamp(long dateTimeStamp) {
		this.dateTimeStamp = dateTimeStamp;
	}

	/**
	 * All the Luns that this vVol is mapped to.
	 */
	@ManyToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinTable(name = "BOUND_HANDLE_TO_LUN_BEAN", joinColumns = @JoinColumn(name = "CONTROLLER_ID"), inverseJoinColumns = @JoinColumn(name = "LUN_MAPPING_ID"))
	public Set<LunMappingBean> getLunMappingBeans() {
		// A null set is replaced by an empty HashSet so callers can add to it directly. With
		// cascade ALL, persisting, merging or removing the handle also applies to the mapped
		// LunMappingBean rows.
		if (lunMappingBeans == null)
			lunMappingBeans = new HashSet<LunMappingBean>();
		return lunMappingBeans;
	}

	public void setLunMappingBeans(Set<LunMappingBean> lunMappingBeans) {
		this.lunMappingBeans = lunMappingBeans;
	}

	/**
	 * The version column drives optimistic locking, so an update made with a stale version fails.
	 */
	@Override
	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public String getHostUuid() {
		return hostUuid;
	}

	public void setHostUuid(String hostUuid) {
		this.hostUuid = hostUuid;
	}

	public String getPeIdentifier() {
		return peIdentifier;
	}

	public void setPeIdentifier(String peIdentifier) {
		this.peIdentifier = peIdentifier;
	}

	public String getSecondaryIdentifier() {
		return secondaryIdentifier;
	}

	public void setSecondaryIdentifier(String secondaryIdentifier) {
		this.secondaryIdentifier = secondaryIdentifier;
	}

	public String getProtocolEndPointType() {
		return protocolEndPointType;
	}

	public void setProtocolEndPointType(String protocolEndPointType) {
		this.protocolEndPointType = protocolEndPointType;
	}

	public String getNfs4xServerMajorId() {
		return nfs4xServerMajorId;
	}

	public void setNfs4xServerMajorId(String nfs4xServerMajorId) {
		this.nfs4xServerMajorId = nfs4xServerMajorId;
	}

	public String getNfs4xServerScope() {
		return nfs4xServerScope;
	}

	public void setNfs4xServerScope(String nfs4xServerScope) {
		this.nfs4xServerScope = nfs4xServerScope;
	}

	public String getNfs4xServerMinorId() {
		return nfs4xServerMinorId;
	}

	public void setNfs4xServerMinorId(String nfs4xServerMinorId) {
		this.nfs4xServerMinorId = nfs4xServerMinorId;
	}

}
