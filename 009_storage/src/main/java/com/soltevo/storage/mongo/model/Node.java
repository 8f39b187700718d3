/*
 * Mutable holder for a node's name, home and owner UUIDs and a nullable isAFF flag, with no
 * equality override.
 */
package com.soltevo.storage.mongo.model;

public class Node {
	private String homeUuid;
	private String ownerUuid;
	private Boolean isAFF;
	private String name;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getHomeUuid() {
		return homeUuid;
	}

	public void setHomeUuid(String homeUuid) {
		this.homeUuid = homeUuid;
	}

	public String getOwnerUuid() {
		return ownerUuid;
	}

	public void setOwnerUuid(String ownerUuid) {
		this.ownerUuid = ownerUuid;
	}

	public Boolean getIsAFF() {
		return isAFF;
	}

	public void setIsAFF(Boolean isAFF) {
		this.isAFF = isAFF;
	}

	/**
	 * The isAFF Boolean is wrapped in quotes like the strings, so an unset flag prints as 'null'.
	 */
	@Override
	public String toString() {
		return "Node{" + "homeUuid='" + homeUuid + '\'' + ", ownerUuid='" + ownerUuid + '\'' + ", isAFF='" + isAFF
				+ '\'' + ", name='" + name + '\'' + '}';
	}
}
