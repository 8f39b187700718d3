/*
 * Holds the automatic-sizing settings: a mode, upper and lower limits, and grow and shrink
 * thresholds, all kept as plain values with no conversion between them. The class has no @Document
 * annotation, so it is stored nested inside whichever document holds it.
 */
package com.soltevo.storage.mongo.model;

public class AutoSize {
	
	/**
	 * The maximum limit is kept twice, once in this field and once in maximumInBytes. No code here
	 * keeps the two in step, so a caller that sets one must also set the other.
	 */
	private Double maximum;
	private Long maximumInBytes;
	private String mode;
	private Double shrinkThreshold;
	/**
	 * Like maximum, the minimum sits beside a separate byte value, minimumInBytes. Each setter
	 * writes only its own field, so setting one does not update the other.
	 */
	private Double minimum;
	private Long minimumInBytes;
	private Double growThreshold;
	private String unit;
	
	public Double getMaximum() {
		return maximum;
	}
	public void setMaximum(Double maximum) {
		this.maximum = maximum;
	}
	public Long getMaximumInBytes() {
		return maximumInBytes;
	}
	public void setMaximumInBytes(Long maximumInBytes) {
		this.maximumInBytes = maximumInBytes;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public Double getShrinkThreshold() {
		return shrinkThreshold;
	}
	public void setShrinkThreshold(Double shrinkThreshold) {
		this.shrinkThreshold = shrinkThreshold;
	}
	public Double getMinimum() {
		return minimum;
	}
	public void setMinimum(Double minimum) {
		this.minimum = minimum;
	}
	public Long getMinimumInBytes() {
		return minimumInBytes;
	}
	public void setMinimumInBytes(Long minimumInBytes) {
		this.minimumInBytes = minimumInBytes;
	}
	public Double getGrowThreshold() {
		return growThreshold;
	}
	public void setGrowThreshold(Double growThreshold) {
		this.growThreshold = growThreshold;
	}
	
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * Prints unit before growThreshold, which is not the order the fields are declared in.
	 */
	@Override
	public String toString() {
		return "AutoSize{" +
				"maximum=" + maximum +
				", maximumInBytes=" + maximumInBytes +
				", mode='" + mode + '\'' +
				", shrinkThreshold=" + shrinkThreshold +
				", minimum=" + minimum +
				", minimumInBytes=" + minimumInBytes +
				", unit=" + unit +
				", growThreshold=" + growThreshold +
				'}';
	}
}
