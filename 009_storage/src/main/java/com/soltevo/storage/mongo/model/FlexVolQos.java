/*
 * Holds QoS settings: a policy uuid and name, and maximum and minimum throughput as Double values.
 * It has no @Document or @Id, so it is not mapped to a collection of its own.
 */
package com.soltevo.storage.mongo.model;

public class FlexVolQos {
	private String policyUuid;
	private String policyName;
	/**
	 * Boxed Doubles, so either limit can be null when unset, and nothing checks that minThroughput
	 * is at most maxThroughput.
	 */
	private Double maxThroughput;
	private Double minThroughput;
	
	public String getPolicyUuid() {
		return policyUuid;
	}
	public void setPolicyUuid(String policyUuid) {
		this.policyUuid = policyUuid;
	}
	public String getPolicyName() {
		return policyName;
	}
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}
	public Double getMaxThroughput() {
		return maxThroughput;
	}
	public void setMaxThroughput(Double maxThroughput) {
		this.maxThroughput = maxThroughput;
	}
	public Double getMinThroughput() {
		return minThroughput;
	}
	public void setMinThroughput(Double minThroughput) {
		this.minThroughput = minThroughput;
	}
	/**
	 * Prints the throughput values in Double's default form, for example maxThroughput=1000.0, or
	 * null when unset.
	 */
	@Override
	public String toString() {
		return "FlexVolQos{" +
			"policyUuid='" + policyUuid + '\'' +
			", policyName='" + policyName + '\'' +
			", maxThroughput=" + maxThroughput +
			", minThroughput=" + minThroughput +
			'}';
	}
}
