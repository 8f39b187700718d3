/*
 * Holds a LUN's size and usage figures as a nested value inside Lun. It keeps them in two forms:
 * Double amounts next to a unit string, and Long byte counts, plus a used percentage and two
 * Boolean flags. Nothing here derives one form from another or checks that they agree, and each
 * setter stores exactly what it is given. All fields are wrapper types that may be null, and with
 * no equals or hashCode, Lun compares these objects by identity.
 */
package com.soltevo.storage.mongo.model;

public class LunCapacity
{

    
    
    /**
     * No code here converts between the unit-scaled Doubles and the InBytes Longs. A writer that
     * updates one form must update the other itself, or the two will disagree.
     */
    private String unit;
    private Double size;
    private Double used;
    private Double available;
    private Long sizeInBytes;
    private Long usedInBytes;
    private Long physicalUsedInBytes;
    private Long physicalUsedBySnapshotsInBytes;
    private Long availableInBytes;
    /**
     * Stored as given, not computed from used and size, and no range is enforced on it.
     */
    private Double percentageUsed;
    /**
     * Wrappers, so each flag can be true, false or null; callers unboxing them must allow for
     * null.
     */
    private Boolean thinProvisioned;
    private Boolean spaceAllocation;
    
    public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public Double getSize() {
		return size;
	}
	public void setSize(Double size) {
		this.size = size;
	}
	public Double getUsed() {
		return used;
	}
	public void setUsed(Double used) {
		this.used = used;
	}
	public Double getAvailable() {
		return available;
	}
	public void setAvailable(Double available) {
		this.available = available;
	}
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
	public Long getPhysicalUsedInBytes() {
		return physicalUsedInBytes;
	}
	public void setPhysicalUsedInBytes(Long physicalUsedInBytes) {
		this.physicalUsedInBytes = physicalUsedInBytes;
	}
	public Long getPhysicalUsedBySnapshotsInBytes() {
		return physicalUsedBySnapshotsInBytes;
	}
	public void setPhysicalUsedBySnapshotsInBytes(Long physicalUsedBySnapshotsInBytes) {
		this.physicalUsedBySnapshotsInBytes = physicalUsedBySnapshotsInBytes;
	}
	public Long getAvailableInBytes() {
		return availableInBytes;
	}
	public void setAvailableInBytes(Long availableInBytes) {
		this.availableInBytes = availableInBytes;
	}
	public Double getPercentageUsed() {
		return percentageUsed;
	}
	public void setPercentageUsed(Double percentageUsed) {
		this.percentageUsed = percentageUsed;
	}

	public Boolean getThinProvisioned() {
		return thinProvisioned;
	}
	
	
	public  void setThinProvisioned(Boolean val) {
		this.thinProvisioned= val;
	}
	public Boolean getSpaceAllocation() {
		return spaceAllocation;
	}
	
	public  void setSpaceAllocation(Boolean val) {
		this.spaceAllocation= val;
	}
	@Override
	public String toString() {
		return "LunCapacity [unit=" + unit + ", size=" + size + ", used=" + used + ", available=" + available
				+ ", sizeInBytes=" + sizeInBytes + ", usedInBytes=" + usedInBytes + ", physicalUsedInBytes="
				+ physicalUsedInBytes + ", physicalUsedBySnapshotsInBytes=" + physicalUsedBySnapshotsInBytes
				+ ", availableInBytes=" + availableInBytes + ", percentageUsed=" + percentageUsed + ", thinProvisioned="
				+ thinProvisioned  + ", spaceAllocation="
				+ spaceAllocation + "]";
	}
}
