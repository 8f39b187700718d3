/*
 * Maps a row of the PE table as a JPA entity. Identity, the optimistic-lock version and the uuid
 * come through overrides of BeanWithUuid accessors, and toString gives a one-line summary.
 */
package com.soltevo.migration.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "PE")
public class PEBean extends BeanWithUuid {

	private static final long serialVersionUID = 1L;

	private Long id;
	private long version;
	private String dType;
	private Long controllerId;
	private String flexVolUuid;
	private String path;
	private String ipAddress;
	private int protocolEndpoint;

	/**
	 * Ids come from the database sequence named seq. ReplicationGroupDeviceBean draws from the
	 * same sequence, so ids stay unique across both tables.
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
	 * The provider increases this counter on each update and rejects an update made from a stale
	 * copy.
	 */
	@Override
	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	@Column(name = "DTYPE")
	public String getdType() {
		return dType;
	}

	public void setdType(String dType) {
		this.dType = dType;
	}

	public Long getControllerId() {
		return controllerId;
	}

	public void setControllerId(Long controllerId) {
		this.controllerId = controllerId;
	}

	public String getFlexVolUuid() {
		return flexVolUuid;
	}

	public void setFlexVolUuid(String flexVolUuid) {
		this.flexVolUuid = flexVolUuid;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * columnDefinition only shapes generated DDL; a Java int already starts at 0, so new beans
	 * write 0 unless it is set.
	 */
	@Column(columnDefinition = "int default 0")
	public int getProtocolEndpoint() {
		return protocolEndpoint;
	}

	public void setProtocolEndpoint(int protocolEndpoint) {
		this.protocolEndpoint = protocolEndpoint;
	}

	/**
	 * flexVolUuid, ipAddress and version are left out of this summary.
	 */
	@Override
	public String toString() {
		StringBuilder currObject = new StringBuilder();
		currObject.append("PEBean [");
		append(currObject, "id", id);
		append(currObject, "uuid", uuid);
		append(currObject, "dType", dType);
		append(currObject, "controllerId", controllerId);
		append(currObject, "path", path);
		append(currObject, "protocolEndpoint", protocolEndpoint);
		return finishBuilder(currObject);
	}
}
