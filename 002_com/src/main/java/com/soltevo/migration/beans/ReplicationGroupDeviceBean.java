/*
 * Maps a REPLICATION_GROUP_DEVICE row through field access, since @Id sits on a field. The class
 * has no accessors, so only the provider and toString read these fields.
 */
package com.soltevo.migration.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "REPLICATION_GROUP_DEVICE")
public class ReplicationGroupDeviceBean {

	/**
	 * Shares the sequence named seq with PEBean, so the two tables never hand out the same id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq")
	@SequenceGenerator(name = "seq", sequenceName = "seq")
	private Long id;

	@Column
	private String vvolUuid;

	@Override
	public String toString() {
		return "ReplicationGroupDeviceBean [id=" + id + ", vvolUuid=" + vvolUuid + "]";
	}
}
