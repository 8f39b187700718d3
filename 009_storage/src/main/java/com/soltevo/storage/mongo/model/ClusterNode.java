/*
 * Holds one cluster node's identity, model, serial number, state, LUN counts and a set of hardware
 * flags. It is a plain bean with no @Document, so it is stored embedded inside another document.
 * Each value is kept exactly as set, and nothing relates one flag to another.
 */
package com.soltevo.storage.mongo.model;

public class ClusterNode {
	
	private String uuid;
	private String name;
	/**
	 * Both LUN counts are Doubles, so a comparison such as currentLunCount >= maxLunCount needs
	 * both values to be non-null before unboxing, or it throws a NullPointerException.
	 */
	private Double maxLunCount;
	private Double currentLunCount;
	private String state;
	/**
	 * None of these optimization flags excludes the others, and nothing stops more than one from
	 * being true at the same time.
	 */
	private Boolean isAFF;
	private String systemModel;
	private String serialNumber;
	private Boolean isAllFlashOptimized;
	private Boolean isCapacityOptimized;
	private Boolean isPerfOptimized;
	private Boolean disaggregated;

	public String getSystemModel() {
		return systemModel;
	}

	public void setSystemModel(String systemModel) {
		this.systemModel = systemModel;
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

	public Double getMaxLunCount() {
		return maxLunCount;
	}

	public void setMaxLunCount(Double maxLunCount) {
		this.maxLunCount = maxLunCount;
	}

	public Double getCurrentLunCount() {
		return currentLunCount;
	}

	public void setCurrentLunCount(Double currentLunCount) {
		this.currentLunCount = currentLunCount;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Boolean getIsAFF() {
		return isAFF;
	}

	public void setIsAFF(Boolean isAFF) {
		this.isAFF = isAFF;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public Boolean getIsAllFlashOptimized() {
		return isAllFlashOptimized;
	}

	/**
	 * Like the other flag setters below, this writes straight to the field without using "this".
	 */
	public void setIsAllFlashOptimized(Boolean allFlashOptimized) {
		isAllFlashOptimized = allFlashOptimized;
	}

	public Boolean getIsCapacityOptimized() {
		return isCapacityOptimized;
	}

	public void setIsCapacityOptimized(Boolean capacityOptimized) {
		isCapacityOptimized = capacityOptimized;
	}

	public Boolean getIsPerfOptimized() {
		return isPerfOptimized;
	}

	public void setIsPerfOptimized(Boolean perfOptimized) {
		isPerfOptimized = perfOptimized;
	}

	public Boolean getDisaggregated() {
		return disaggregated;
	}

	public void setDisaggregated(Boolean disaggregated) {
		this.disaggregated = disaggregated;
	}

	@Override
	public String toString() {
		return "ClusterNode{" +
				"uuid='" + uuid + '\'' +
				", name='" + name + '\'' +
				", maxLunCount=" + maxLunCount +
				", currentLunCount=" + currentLunCount +
				", state='" + state + '\'' +
				", isAFF=" + isAFF +
				", systemModel='" + systemModel + '\'' +
				", serialNumber='" + serialNumber + '\'' +
				", isAllFlashOptimized=" + isAllFlashOptimized +
				", isCapacityOptimized=" + isCapacityOptimized +
				", isPerfOptimized=" + isPerfOptimized +
				", disaggregated=" + disaggregated +
				'}';
	}
}
