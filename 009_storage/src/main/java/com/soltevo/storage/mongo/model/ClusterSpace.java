/*
 * Holds a cluster's used, available and total space in bytes together with an embedded efficiency
 * object. The three byte counts are stored independently and never checked against each other.
 */
package com.soltevo.storage.mongo.model;

public class ClusterSpace {
	
	/**
	 * Long byte counts can hold sizes past 2 GiB, where an int would overflow.
	 */
	private Long usedInBytes;
	private Long availableInBytes;
	private Long totalInBytes;
	/**
	 * The efficiency object is a separate type, and it is nested inside this object when the
	 * object is saved.
	 */
	private SpaceEfficiency efficiency;
	
	
	
	public Long getUsedInBytes() {
		return usedInBytes;
	}



	public void setUsedInBytes(Long usedInBytes) {
		this.usedInBytes = usedInBytes;
	}



	public Long getAvailableInBytes() {
		return availableInBytes;
	}



	public void setAvailableInBytes(Long availableInBytes) {
		this.availableInBytes = availableInBytes;
	}



	public Long getTotalInBytes() {
		return totalInBytes;
	}



	public void setTotalInBytes(Long totalInBytes) {
		this.totalInBytes = totalInBytes;
	}



	public SpaceEfficiency getEfficiency() {
		return efficiency;
	}



	public void setEfficiency(SpaceEfficiency efficiency) {
		this.efficiency = efficiency;
	}



	@Override
	public String toString() {
		return "ClusterSpace{" +
				"usedInBytes=" + usedInBytes +
				", availableInBytes=" + availableInBytes +
				", totalInBytes=" + totalInBytes +
				", efficiency=" + efficiency +
				'}';
	}
}
