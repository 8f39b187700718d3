/*
 * Describes a storage unit with its SVM uuid, name, clone, snapshot and QoS details, identified by
 * uuid alone.
 */
package com.soltevo.storage.service.model;

import java.util.Objects;

import lombok.Data;

@Data
public class StorageUnit {

    /**
     * Hand-written equals and hashCode stop Lombok generating its own, so only uuid decides
     * identity and two units with null uuids compare equal.
     */
    @Override
	public int hashCode() {
		return Objects.hash(uuid);
	}

    @Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StorageUnit other = (StorageUnit) obj;
		return Objects.equals(uuid, other.uuid);
	}
	private String svmUuid;
	private String name;
	private String uuid;
	private Clone clone;
	private SnapshotConcise snapshot;
	private QoS qos;

}
