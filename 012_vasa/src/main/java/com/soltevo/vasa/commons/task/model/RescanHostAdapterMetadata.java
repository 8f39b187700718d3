/*
 * Mutable holder for a rescan request: each setter stores the value as given and each getter
 * returns that same reference, so a list passed to setHosts stays shared with the caller.
 */
package com.soltevo.vasa.commons.task.model;

import java.util.List;
import java.util.UUID;

/**
 * Hosts (as "HostSystem:moref") of a vCenter whose storage adapters are to be rescanned.
 */
public class RescanHostAdapterMetadata {

	UUID vCenterGuid;

	/**
	 * Free text; nothing here checks it against a list of protocols.
	 */
	String protocol;

	List<String> hosts;

	public UUID getvCenterGuid() {
		return vCenterGuid;
	}

	public void setvCenterGuid(UUID vCenterGuid) {
		this.vCenterGuid = vCenterGuid;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public List<String> getHosts() {
		return hosts;
	}

	public void setHosts(List<String> hosts) {
		this.hosts = hosts;
	}

	@Override
	public String toString() {
		return "RescanHostAdapterMetadata [vCenterGuid=" + vCenterGuid + ", protocol=" + protocol + ", hosts=" + hosts + "]";
	}
}
