/*
 * Holds a set of throughput limits together with the policy group they belong to, as plain mutable
 * properties with getters, setters and a text form. It has no @Document mapping, so it is not a
 * collection of its own. Every field is a wrapper type and starts null, so an unset value stays
 * distinct from zero or false.
 */
package com.soltevo.storage.mongo.model;

public class Qos {

	private String unit;
	private String policyGroupUuid;
	private String policyGroupName;
	private Boolean policyShared;
	/**
	 * Min and max are independent; nothing here checks that min stays at or below max, or that
	 * either is non-negative.
	 */
	private Double minThroughput;
	private Double maxThroughput;
	
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getPolicyGroupUuid() {
		return policyGroupUuid;
	}
	public void setPolicyGroupUuid(String policyGroupUuid) {
		this.policyGroupUuid = policyGroupUuid;
	}
	public String getPolicyGroupName() {
		return policyGroupName;
	}
	public void setPolicyGroupName(String policyGroupName) {
		this.policyGroupName = policyGroupName;
	}
	public Boolean getPolicyShared() {
		return policyShared;
	}
	public void setPolicyShared(Boolean policyShared) {
		this.policyShared = policyShared;
	}
	public Double getMinThroughput() {
		return minThroughput;
	}
	public void setMinThroughput(Double minThroughput) {
		this.minThroughput = minThroughput;
	}
	public Double getMaxThroughput() {
		return maxThroughput;
	}
	public void setMaxThroughput(Double maxThroughput) {
		this.maxThroughput = maxThroughput;
	}
	@Override
	public String toString() {
		return "Qos{" +
				"unit='" + unit + '\'' +
				", policyGroupUuid='" + policyGroupUuid + '\'' +
				", policyGroupName='" + policyGroupName + '\'' +
				", policyShared=" + policyShared +
				", minThroughput=" + minThroughput +
				", maxThroughput=" + maxThroughput +
				'}';
	}
}
