/*
 * Describes a volume by uuid, name and a nullable isAff flag.
 */
package com.soltevo.storage.mongo.model;

public class Volume {
	private String uuid;
	private String name;
	private Boolean isAff;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * getIsAff/setIsAff and getAff/setAff both read and write isAff, so either pair sees what the
	 * other sets.
	 */
	public Boolean getIsAff() {
		return isAff;
	}

	public void setIsAff(Boolean isAff) {
		this.isAff = isAff;
	}

	public Boolean getAff() {
		return isAff;
	}

	public void setAff(Boolean aff) {
		isAff = aff;
	}

	@Override
	public String toString() {
		return "Volume{" +
				"uuid='" + uuid + '\'' +
				", name='" + name + '\'' +
				", isAff=" + isAff +
				'}';
	}
}
