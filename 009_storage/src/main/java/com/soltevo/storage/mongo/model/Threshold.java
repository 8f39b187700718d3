/*
 * Holds two nullable Long limits, nearly full and full, with plain accessors and a toString.
 */
package com.soltevo.storage.mongo.model;

public class Threshold {
	/**
	 * No ordering between the two limits is enforced, so the nearly-full value may be set above
	 * the full value.
	 */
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

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Threshold [nearlyFullThreshold=" + nearlyFullThreshold + ", fullThreshold=" + fullThreshold + "]";
	}
}
