/*
 * Mutable holder for three values: a list of igroup UUIDs, a flag for unmounting on all hosts, and
 * a list of target morefs. Plain getters and setters read and write them, and toString prints all
 * three.
 */
package com.soltevo.provisioning.model;

import java.util.List;

public class IgroupsToUnmount {

	/**
	 * The setters store the caller's list references without copying, so later changes to a passed
	 * list show through the getters; an unset list is null and toString prints it as null.
	 */
	List<String> igroupUUIDs;
	boolean unmountOnAllHosts;
	List<String> invalidTargetMorefs;

	public List<String> getIgroupUUIDs() {
		return igroupUUIDs;
	}
	public void setIgroupUUIDs(List<String> igroupUUIDs) {
		this.igroupUUIDs = igroupUUIDs;
	}
	public boolean isUnmountOnAllHosts() {
		return unmountOnAllHosts;
	}

	public void setUnmountOnAllHosts(boolean unmountOnAllHosts) {
		this.unmountOnAllHosts = unmountOnAllHosts;
	}
	public List<String> getInvalidTargetMorefs() {
		return invalidTargetMorefs;
	}
	public void setInvalidTargetMorefs(List<String> invalidTargetMorefs) {
		this.invalidTargetMorefs = invalidTargetMorefs;
	}
	@Override
	public String toString() {
		return "IgroupsToUnmount [igroupUUIDs=" + igroupUUIDs + ", unmountOnAllHosts=" + unmountOnAllHosts
				+ ", invalidTargetMorefs=" + invalidTargetMorefs + "]";
	}




}
