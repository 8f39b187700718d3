/*
 * Carries capacity figures for a storage object as boxed numbers, so any figure that was never set
 * stays null rather than zero.
 */
package com.soltevo.storage.mongo.model;

public class Space {
	private Long sizeInBytes;
	private Long usedInBytes;
	private Long availableInBytes;
	private Long totalLunSpaceUsedInBytes;
	/**
	 * Stored as given and never derived here: with sizeInBytes 200 and usedInBytes 50 this stays
	 * null until it is set, even though 25 would match.
	 */
	private Integer usedPercentage;
	
	public Long getSizeInBytes() {
		return sizeInBytes;
	}
	
	public void setSizeInBytes(Long sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}
	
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
	
	public Long getTotalLunSpaceUsedInBytes() {
		return totalLunSpaceUsedInBytes;
	}
	
	public void setTotalLunSpaceUsedInBytes(Long totalLunSpaceUsedInBytes) {
		this.totalLunSpaceUsedInBytes = totalLunSpaceUsedInBytes;
	}
	
	public Integer getUsedPercentage() {
		return usedPercentage;
	}
	
	public void setUsedPercentage(Integer usedPercentage) {
		this.usedPercentage = usedPercentage;
	}
	
	/**
	 * Prints every field and shows null for any that were never set.
	 */
	@Override
	public String toString() {
		return "Space [sizeInBytes=" + sizeInBytes + ", usedInBytes=" + usedInBytes + ", availableInBytes="
				+ availableInBytes + ", totalLunSpaceUsedInBytes=" + totalLunSpaceUsedInBytes + ", usedPercentage="
				+ usedPercentage + "]";
	}	
}
