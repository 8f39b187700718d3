/*
 * Holds a nearly-full and a full limit. A threshold setting embeds one pair for volumes and
 * another for aggregates.
 */
package com.soltevo.compliance.mongo.model;

public class Threshold {
	/**
	 * Boxed Long, so an absent limit stays null. The upsert writes such nulls into the stored
	 * document as given.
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

	@Override
	public String toString() {
		return "Threshold [nearlyFullThreshold=" + nearlyFullThreshold + ", fullThreshold=" + fullThreshold + "]";
	}
	

}
