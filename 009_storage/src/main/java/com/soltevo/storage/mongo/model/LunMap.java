/*
 * Records one mapping of a LUN to an igroup by uuid and name; Lun keeps a list of these.
 */
package com.soltevo.storage.mongo.model;

public class LunMap {
    /**
     * These fields are public, so callers can bypass the getters and setters; both routes read and
     * write the same values.
     */
    public String igroupUuid;
    public String igroupName;
    
	public String getIgroupUuid() {
		return igroupUuid;
	}
	public void setIgroupUuid(String igroupUuid) {
		this.igroupUuid = igroupUuid;
	}
	public String getIgroupName() {
		return igroupName;
	}
	public void setIgroupName(String igroupName) {
		this.igroupName = igroupName;
	}
	@Override
	public String toString() {
		return "LunMap{" +
				"igroupUuid='" + igroupUuid + '\'' +
				", igroupName='" + igroupName + '\'' +
				'}';
	}
}
