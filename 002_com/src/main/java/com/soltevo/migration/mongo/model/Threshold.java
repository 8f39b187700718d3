/*
 * Holds two nullable Long limits, nearly full and full, stored inside ThresholdSetting once for
 * volumes and once for aggregates. Nothing here checks that either is set or how the two compare.
 */
package com.soltevo.migration.mongo.model;

public class Threshold {

	private Long nearlyFullThreshold;

	private Long fullThreshold;

	public Long getNearlyFullThreshold() {
		return nearlyFullThreshold;
	}

	public void setNearlyFullThreshold(Long nearlyFullThreshold) {
		this.nearlyFullThreshold = nearlyFullThreshold;
	}

	public Long getFullThreshold() {
		return fullThreshold;
	}

	public void setFullThreshold(Long fullThreshold) {
		this.fullThreshold = fullThreshold;
	}

	@Override
	public String toString() {
		return "Threshold [nearlyFullThreshold=" + nearlyFullThreshold + ", fullThreshold=" + fullThreshold + "]";
	}
	
}
