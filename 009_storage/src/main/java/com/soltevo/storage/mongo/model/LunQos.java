package com.soltevo.storage.mongo.model;

/**
 * Holds a LUN's QoS policy settings. Every field is a wrapper type, so null means a value was
 * never set, which is distinct from false or zero.
 */
public class LunQos {

	private String policyGroupUuid;

	private Boolean capacityShared;

	/**
	 * Setters store throughput limits exactly as given. Min and max are never compared here, so
	 * callers must keep min at or below max.
	 */
	private Double minThroughput;

	private Double maxThroughput;

	private String policyGroupName;

	/**
	 * @return the policyGroupUuid
	 */
	public String getPolicyGroupUuid() {
		return policyGroupUuid;
	}

	/**
	 * @param policyGroupUuid the policyGroupUuid to set
	 */
	public void setPolicyGroupUuid(String policyGroupUuid) {
		this.policyGroupUuid = policyGroupUuid;
	}

	/**
	 * @return the capacityShared
	 */
	public Boolean getCapacityShared() {
		return capacityShared;
	}

	/**
	 * @param capacityShared the capacityShared to set
	 */
	public void setCapacityShared(Boolean capacityShared) {
		this.capacityShared = capacityShared;
	}

	/**
	 * @return the minThroughput
	 */
	public Double getMinThroughput() {
		return minThroughput;
	}

	/**
	 * @param minThroughput the minThroughput to set
	 */
	public void setMinThroughput(Double minThroughput) {
		this.minThroughput = minThroughput;
	}

	/**
	 * @return the maxThroughput
	 */
	public Double getMaxThroughput() {
		return maxThroughput;
	}

	/**
	 * @param maxThroughput the maxThroughput to set
	 */
	public void setMaxThroughput(Double maxThroughput) {
		this.maxThroughput = maxThroughput;
	}

	/**
	 * @return the policyGroupName
	 */
	public String getPolicyGroupName() {
		return policyGroupName;
	}

	/**
	 * @param policyGroupName the policyGroupName to set
	 */
	public void setPolicyGroupName(String policyGroupName) {
		this.policyGroupName = policyGroupName;
	}

	@Override
	public String toString() {
		return "LunQos{" + "policyGroupUuid='" + policyGroupUuid + '\'' + ", capacityShared=" + capacityShared
				+ ", minThroughput=" + minThroughput + ", maxThroughput=" + maxThroughput + ", policyGroupName='"
				+ policyGroupName + '\'' + '}';
	}
}
