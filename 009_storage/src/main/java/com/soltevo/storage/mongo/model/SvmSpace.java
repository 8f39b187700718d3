/*
 * Carries three nullable byte counts for an Svm's space (used, available and total), with plain
 * accessors and a toString for logging.
 */
package com.soltevo.storage.mongo.model;

public class SvmSpace {
	/**
	 * The three counts are stored independently; nothing here checks that used plus available
	 * matches total, or that any count is non-negative.
	 */
	private Long usedInBytes;
	private Long availableInBytes;
	private Long totalInBytes;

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

	@Override
	public String toString() {
		return "SvmSpace{" +
				"usedInBytes=" + usedInBytes +
				", availableInBytes=" + availableInBytes +
				", totalInBytes=" + totalInBytes +
				'}';
	}
}
