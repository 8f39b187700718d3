/*
 * Maps each tag constant to the tag key string that VPMetricsService attaches to its gauges
 * through value().
 */
package com.soltevo.vasa.commons.metrics;

public enum TagType {

	VVOLID("vvol_id"),
	VMID("vm_id"),
	API_PATH("api_path"),
	OBJECT_TYPE("object_type"),
	CLUSTER_UUID("cluster_uuid"),
	STATUS("status"),
	URI("uri");
	
	private String value;

	TagType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
