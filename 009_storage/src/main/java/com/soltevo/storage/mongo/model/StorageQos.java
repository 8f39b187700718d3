/*
 * Describes a quality-of-service policy by type, an optional IOPS ceiling and floor, and an
 * adaptive QoS value held as a string.
 */
package com.soltevo.storage.mongo.model;

public class StorageQos {
	private String type;
	/**
	 * Both limits are boxed and unchecked, so either can be null and nothing enforces min <= max;
	 * a floor of 5000 with a ceiling of 1000 is accepted as is.
	 */
	private Long maxThroughputIops;
	private Long minThroughputIops;
	private String adaptiveQoS;
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public Long getMaxThroughputIops() {
		return maxThroughputIops;
	}
	
	public void setMaxThroughputIops(Long maxThroughputIops) {
		this.maxThroughputIops = maxThroughputIops;
	}
	
	public Long getMinThroughputIops() {
		return minThroughputIops;
	}
	
	public void setMinThroughputIops(Long minThroughputIops) {
		this.minThroughputIops = minThroughputIops;
	}

	public String getAdaptiveQoS() {
		return adaptiveQoS;
	}

	public void setAdaptiveQoS(String adaptiveQoS) {
		this.adaptiveQoS = adaptiveQoS;
	}

	@Override
	public String toString() {
		return "StorageQos [type=" + type + ", maxThroughputIops=" + maxThroughputIops + ", minThroughputIops="
				+ minThroughputIops + ", adaptiveQoS=" + adaptiveQoS + "]";
	}
}
