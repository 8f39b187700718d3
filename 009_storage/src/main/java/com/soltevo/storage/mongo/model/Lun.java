/*
 * Maps one LUN to a MongoDB document, with nested value objects for its volume, clone, capacity,
 * QoS, mappings, location and consistency groups. The document key is id, while uuid is a separate
 * field whose getter falls back to id when uuid is null. equals, hashCode and toString all read
 * through the getters, so that fallback shapes their results. Two Lun objects are equal only when
 * every field matches by its own equals, the nested objects included.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_LUN")
public class Lun
{
    
    /**
     * id is the document _id, and uuid is a separate stored field that may be absent; where present
     * it is unique, so a second discovery saving the same LUN gets a DuplicateKeyException.
     */
    @Id
    private String id;
    @Indexed(unique = true, sparse = true)
    private String uuid;
    private String name;
    private SvmConcise svm;
    private String clusterUuid;
    private String state;
    private String osType;
    private String serialNumber;
    private LunVolume volume;
    private LunClone clone;
    private LunCapacity capacity;
    private LunQos qos;
    /**
     * Unlike the lists in LogicalInterface, this has no default and stays null until setLunMap is
     * called.
     */
    private List<LunMap> lunMap;
    private String lunType;
    private LunLocation location;
    /**
     * The two group references share one type and are compared, hashed and printed separately;
     * either may be null.
     */
    private ConsistencyGroupConcise consistencyGroup;
    private ConsistencyGroupConcise parentConsistencyGroup;

	/**
	 * Returns id when uuid is null. For example, with id "L1" and no uuid, getUuid gives "L1"
	 * while the uuid field itself stays null. The method returns null only when both fields are
	 * null.
	 */
	public String getUuid() {
		if(null == uuid) {
			return id;
		}
		return uuid;
	}
	
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public SvmConcise getSvm() {
		return svm;
	}

	public String getClusterUuid() {
		return clusterUuid;
	}

	public String getState() {
		return state;
	}

	public String getOsType() {
		return osType;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public LunVolume getVolume() {
		return volume;
	}

	public LunClone getClone() {
		return clone;
	}

	public LunCapacity getCapacity() {
		return capacity;
	}

	public LunQos getQos() {
		return qos;
	}

	public List<LunMap> getLunMap() {
		return lunMap;
	}

	public String getLunType() {
		return lunType;
	}

	public LunLocation getLocation() {
		return location;
	}

	public ConsistencyGroupConcise getConsistencyGroup() {
		return consistencyGroup;
	}

	public ConsistencyGroupConcise getParentConsistencyGroup() {
		return parentConsistencyGroup;
	}

	/**
	 * Checks identity first, then type, then calls the other object's canEqual. A subclass that
	 * narrows canEqual can therefore refuse to match a plain Lun from either side. After that it
	 * compares each field in declaration order, treats two nulls as equal, and returns false at
	 * the first mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Lun)) return false;
		Lun other = (Lun) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$id = this.getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		// Reads through getUuid, not the field. A Lun with id "A" and no uuid therefore equals one
		// with id "A" and uuid "A" when all other fields match.
		Object this$uuid = this.getUuid();
		Object other$uuid = other.getUuid();
		if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid)) return false;
		Object this$name = this.getName();
		Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		Object this$svm = this.getSvm();
		Object other$svm = other.getSvm();
		if (this$svm == null ? other$svm != null : !this$svm.equals(other$svm)) return false;
		Object this$clusterUuid = this.getClusterUuid();
		Object other$clusterUuid = other.getClusterUuid();
		if (this$clusterUuid == null ? other$clusterUuid != null : !this$clusterUuid.equals(other$clusterUuid))
			return false;
		Object this$state = this.getState();
		Object other$state = other.getState();
		if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
		Object this$osType = this.getOsType();
		Object other$osType = other.getOsType();
		if (this$osType == null ? other$osType != null : !this$osType.equals(other$osType)) return false;
		Object this$serialNumber = this.getSerialNumber();
		Object other$serialNumber = other.getSerialNumber();
		if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
			return false;
		Object this$volume = this.getVolume();
		Object other$volume = other.getVolume();
		if (this$volume == null ? other$volume != null : !this$volume.equals(other$volume)) return false;
		// LunClone, LunCapacity and LunLocation define no equals, so for these fields Object
		// identity decides. Two Luns whose clone, capacity or location are separate objects with
		// the same values are not equal.
		Object this$clone = this.getClone();
		Object other$clone = other.getClone();
		if (this$clone == null ? other$clone != null : !this$clone.equals(other$clone)) return false;
		Object this$capacity = this.getCapacity();
		Object other$capacity = other.getCapacity();
		if (this$capacity == null ? other$capacity != null : !this$capacity.equals(other$capacity)) return false;
		Object this$qos = this.getQos();
		Object other$qos = other.getQos();
		if (this$qos == null ? other$qos != null : !this$qos.equals(other$qos)) return false;
		// List equality compares elements pairwise in order. LunMap defines no equals, so elements
		// match only when they are the same instances.
		Object this$lunMap = this.getLunMap();
		Object other$lunMap = other.getLunMap();
		if (this$lunMap == null ? other$lunMap != null : !this$lunMap.equals(other$lunMap)) return false;
		Object this$lunType = this.getLunType();
		Object other$lunType = other.getLunType();
		if (this$lunType == null ? other$lunType != null : !this$lunType.equals(other$lunType)) return false;
		Object this$location = this.getLocation();
		Object other$location = other.getLocation();
		if (this$location == null ? other$location != null : !this$location.equals(other$location)) return false;
		Object this$consistencyGroup = this.getConsistencyGroup();
		Object other$consistencyGroup = other.getConsistencyGroup();
		if (this$consistencyGroup == null ? other$consistencyGroup != null : !this$consistencyGroup.equals(
				other$consistencyGroup))
			return false;
		Object this$parentConsistencyGroup = this.getParentConsistencyGroup();
		Object other$parentConsistencyGroup = other.getParentConsistencyGroup();
		if (this$parentConsistencyGroup == null ? other$parentConsistencyGroup != null : !this$parentConsistencyGroup
				.equals(other$parentConsistencyGroup)) return false;
		return true;
	}

	/**
	 * Hook used by equals. A subclass that adds fields can override it to accept only its own
	 * type, so a comparison with a plain Lun fails in both directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof Lun;
	}

	/**
	 * Folds each field's hash into result as result * 59 + hash, using 43 for null. It uses the
	 * same order and getters as equals, so equal objects hash alike. With every field null, the
	 * first steps are 1*59+43 = 102, then 102*59+43 = 6061. The int wraps silently on overflow.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $id = this.getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $uuid = this.getUuid();
		result = result * PRIME + ($uuid == null ? 43 : $uuid.hashCode());
		Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		Object $svm = this.getSvm();
		result = result * PRIME + ($svm == null ? 43 : $svm.hashCode());
		Object $clusterUuid = this.getClusterUuid();
		result = result * PRIME + ($clusterUuid == null ? 43 : $clusterUuid.hashCode());
		Object $state = this.getState();
		result = result * PRIME + ($state == null ? 43 : $state.hashCode());
		Object $osType = this.getOsType();
		result = result * PRIME + ($osType == null ? 43 : $osType.hashCode());
		Object $serialNumber = this.getSerialNumber();
		result = result * PRIME + ($serialNumber == null ? 43 : $serialNumber.hashCode());
		Object $volume = this.getVolume();
		result = result * PRIME + ($volume == null ? 43 : $volume.hashCode());
		Object $clone = this.getClone();
		result = result * PRIME + ($clone == null ? 43 : $clone.hashCode());
		Object $capacity = this.getCapacity();
		result = result * PRIME + ($capacity == null ? 43 : $capacity.hashCode());
		Object $qos = this.getQos();
		result = result * PRIME + ($qos == null ? 43 : $qos.hashCode());
		Object $lunMap = this.getLunMap();
		result = result * PRIME + ($lunMap == null ? 43 : $lunMap.hashCode());
		Object $lunType = this.getLunType();
		result = result * PRIME + ($lunType == null ? 43 : $lunType.hashCode());
		Object $location = this.getLocation();
		result = result * PRIME + ($location == null ? 43 : $location.hashCode());
		Object $consistencyGroup = this.getConsistencyGroup();
		result = result * PRIME + ($consistencyGroup == null ? 43 : $consistencyGroup.hashCode());
		Object $parentConsistencyGroup = this.getParentConsistencyGroup();
		result = result * PRIME + ($parentConsistencyGroup == null ? 43 : $parentConsistencyGroup.hashCode());
		return result;
	}

	/**
	 * Changes the document key and, while uuid is null, also what getUuid, equals and hashCode see
	 * as the uuid.
	 */
	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * Setting null here makes getUuid fall back to id again.
	 */
	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setSvm(final SvmConcise svm) {
		this.svm = svm;
	}

	public void setClusterUuid(final String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}

	public void setState(final String state) {
		this.state = state;
	}

	public void setOsType(final String osType) {
		this.osType = osType;
	}

	public void setSerialNumber(final String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setVolume(final LunVolume volume) {
		this.volume = volume;
	}

	public void setClone(final LunClone clone) {
		this.clone = clone;
	}

	public void setCapacity(final LunCapacity capacity) {
		this.capacity = capacity;
	}

	public void setQos(final LunQos qos) {
		this.qos = qos;
	}

	public void setLunMap(final List<LunMap> lunMap) {
		this.lunMap = lunMap;
	}

	public void setLunType(final String lunType) {
		this.lunType = lunType;
	}

	public void setLocation(final LunLocation location) {
		this.location = location;
	}

	public void setConsistencyGroup(final ConsistencyGroupConcise consistencyGroup) {
		this.consistencyGroup = consistencyGroup;
	}

	public void setParentConsistencyGroup(final ConsistencyGroupConcise parentConsistencyGroup) {
		this.parentConsistencyGroup = parentConsistencyGroup;
	}

	/**
	 * Prints uuid through getUuid, so when no uuid is set the id value appears twice in the
	 * output.
	 */
	public String toString() {
		return "Lun(id=" + this.getId() + ", uuid=" + this.getUuid() + ", name=" + this.getName() + ", svm=" + this.getSvm() + ", clusterUuid=" + this.getClusterUuid() + ", state=" + this.getState() + ", osType=" + this.getOsType() + ", serialNumber=" + this.getSerialNumber() + ", volume=" + this.getVolume() + ", clone=" + this.getClone() + ", capacity=" + this.getCapacity() + ", qos=" + this.getQos() + ", lunMap=" + this.getLunMap() + ", lunType=" + this.getLunType() + ", location=" + this.getLocation() + ", consistencyGroup=" + this.getConsistencyGroup() + ", parentConsistencyGroup=" + this.getParentConsistencyGroup() + ")";
	}
}
