/*
 * Holds a space figure as a unit code, total, used, available and percentage-used counts, plus
 * thin-provisioning and space-guarantee flags. It stores values exactly as they are set: nothing
 * here derives percentageUsed from used and total, or checks that used plus available equals
 * total.
 */
package com.soltevo.storage.mongo.model;

public class Capacity {

	/**
	 * The unit is an Integer code kept beside the Long amounts, and this class gives no meaning to
	 * its values.
	 */
	private Integer unit;
	private Long total;
	private Long used;
	private Long available;
	/**
	 * The percentage is a whole-number Long, so any fractional part must be dropped before it is
	 * set.
	 */
	private Long percentageUsed;
	private Boolean thinProvisioned;
	private Boolean spaceGuarenteeEnabled;

	
	/**
	 * The accessor names keep the spelling of the field, so a bean-style mapper reads and writes
	 * this property as spaceGuarenteeEnabled.
	 */
	public Boolean getSpaceGuarenteeEnabled() {
		return spaceGuarenteeEnabled;
	}
	public void setSpaceGuarenteeEnabled(Boolean spaceGuarenteeEnabled) {
		this.spaceGuarenteeEnabled = spaceGuarenteeEnabled;
	}
	public Integer getUnit() {
		return unit;
	}
	public void setUnit(Integer unit) {
		this.unit = unit;
	}
	public Long getTotal() {
		return total;
	}
	public void setTotal(Long total) {
		this.total = total;
	}
	public Long getUsed() {
		return used;
	}
	public void setUsed(Long used) {
		this.used = used;
	}
	public Long getAvailable() {
		return available;
	}
	public void setAvailable(Long available) {
		this.available = available;
	}
	public Long getPercentageUsed() {
		return percentageUsed;
	}
	public void setPercentageUsed(Long percentageUsed) {
		this.percentageUsed = percentageUsed;
	}
	public Boolean getThinProvisioned() {
		return thinProvisioned;
	}
	public void setThinProvisioned(Boolean thinProvisioned) {
		this.thinProvisioned = thinProvisioned;
	}
	@Override
	public String toString() {
		return "Capacity{" +
				"unit=" + unit +
				", total=" + total +
				", used=" + used +
				", available=" + available +
				", percentageUsed=" + percentageUsed +
				", thinProvisioned=" + thinProvisioned +
				", spaceGuarenteeEnabled=" + spaceGuarenteeEnabled +
				'}';
	}
}
